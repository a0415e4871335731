package pelnotor.com.bcecap.bean;

import java.util.List;

public class ClassifyDataBean {
    private List<ClassifyListBean> classifyList;

    public List<ClassifyListBean> getClassifyList() {
        return classifyList;
    }

    public static class ClassifyListBean {
        private String classify;

        public String getClassify() {
            return classify;
        }
    }
}
