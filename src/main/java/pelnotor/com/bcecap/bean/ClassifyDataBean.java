package pelnotor.com.bcecap.bean;

import java.util.List;

public class ClassifyDataBean {
    // the caller wraps the server's answer {errcode, errmsg, data} as {"classifyList": answer}
    private Answer classifyList;

    public List<ClassifyListBean> getClassifyList() {
        return classifyList.data;
    }

    static class Answer {
        private List<ClassifyListBean> data;
    }

    public static class ClassifyListBean {
        private String classify;

        public String getClassify() {
            return classify;
        }
    }
}
