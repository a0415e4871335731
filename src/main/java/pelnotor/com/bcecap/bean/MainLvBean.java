/*
 * Holds a list of entries, each with five string values read only through getters; nothing in
 * either class assigns a field, so all stay null unless filled from outside.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class MainLvBean {
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String carLic;
        private String carPart;
        private String carTtime;
        private String catType;
        private String company;

        public String getCarLic() {
            return carLic;
        }

        public String getCarPart() {
            return carPart;
        }

        public String getCarTtime() {
            return carTtime;
        }

        public String getCatType() {
            return catType;
        }

        public String getCompany() {
            return company;
        }
    }
}
