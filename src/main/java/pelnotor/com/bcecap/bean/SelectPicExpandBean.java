/*
 * Holds a success flag and a list of DataBean items, each with four text fields and a check flag.
 * The list is null when unfilled.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class SelectPicExpandBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String npjbh;
        private String pname;
        private String hkscode;
        private String oecode;
        /**
         * The only field with a setter. It is false until setCheck is called, so a caller can mark
         * items after loading without altering their loaded fields.
         */
        private boolean check;

        public String getNpjbh() {
            return npjbh;
        }

        public String getPname() {
            return pname;
        }

        public String getHkscode() {
            return hkscode;
        }

        public String getOecode() {
            return oecode;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
