/*
 * Read-only response holding a success flag and a list of records, each with six string fields and
 * two integers.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class ZpzzFinishBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * One record with getters only; tid and status are ints, so a missing value reads as 0, not
     * null.
     */
    public static class DataBean {
        private String bankaccount;
        private String bankname;
        private String companyname;
        private String regaddress;
        private String regtel;
        /**
         * Integer status; callers compare it against specific codes.
         */
        private int status;
        private String taxpayerid;
        /**
         * Integer tid, unlike the string fields beside it.
         */
        private int tid;

        public String getBankaccount() {
            return bankaccount;
        }

        public String getBankname() {
            return bankname;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getRegaddress() {
            return regaddress;
        }

        public String getRegtel() {
            return regtel;
        }

        public int getStatus() {
            return status;
        }

        public String getTaxpayerid() {
            return taxpayerid;
        }

        public int getTid() {
            return tid;
        }
    }
}
