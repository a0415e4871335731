package pelnotor.com.bcecap.bean;

import java.util.List;

public class CarTypeDataBean {
    private List<CarTypeListBean> carTypeList;

    public List<CarTypeListBean> getCarTypeList() {
        return carTypeList;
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
