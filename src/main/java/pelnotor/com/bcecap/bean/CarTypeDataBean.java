package pelnotor.com.bcecap.bean;

import java.util.List;

public class CarTypeDataBean {
    // the caller wraps the server's answer {errcode, errmsg, data} as {"carTypeList": answer}
    private Answer carTypeList;

    public List<CarTypeListBean> getCarTypeList() {
        return carTypeList.data;
    }

    static class Answer {
        private List<CarTypeListBean> data;
    }

    public static class CarTypeListBean {
        private String cartype;
        private String engineDesc;

        public String getCartype() {
            return cartype;
        }

        public String getEngineDesc() {
            return engineDesc;
        }
    }
}
