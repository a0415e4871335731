/*
 * Carries a success value and three row lists, responseData1, responseData2 and responseData3,
 * each holding a different nested row type. ResponseData1Bean and ResponseData3Bean both have an
 * fldm field, so their rows can be related through it. ResponseData3Bean is the widest row and
 * adds a selection flag alongside its data. No constructors exist, so every list is null and every
 * int 0 until its setter runs. Lists are stored and returned by reference.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class GSALLBean {

    /**
     * success is a String here, unlike the boolean success in GSADDBean, so it must be compared as
     * text.
     */
    private String success;
    private List<ResponseData3Bean> responseData3;
    private List<ResponseData2Bean> responseData2;
    private List<ResponseData1Bean> responseData1;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ResponseData3Bean> getResponseData3() {
        return responseData3;
    }

    public void setResponseData3(List<ResponseData3Bean> responseData3) {
        this.responseData3 = responseData3;
    }

    public List<ResponseData2Bean> getResponseData2() {
        return responseData2;
    }

    public void setResponseData2(List<ResponseData2Bean> responseData2) {
        this.responseData2 = responseData2;
    }

    public List<ResponseData1Bean> getResponseData1() {
        return responseData1;
    }

    public void setResponseData1(List<ResponseData1Bean> responseData1) {
        this.responseData1 = responseData1;
    }

    public static class ResponseData3Bean {

        private String bw;
        private String degree;
        private String fldm;
        private String gs;
        private String wxxm;
        private String xmdm;
        private String bz;
        private String id;
        private String gz;
        /**
         * price can be read through getPrice, but this class declares no setPrice.
         */
        private String price;
        /**
         * tid is an int and id is a String; they are separate fields, and both exist on the same
         * row.
         */
        private int tid;
        /**
         * Every new row starts unchecked. The flag changes only through setCheck and is
         * independent of the other fields.
         */
        private boolean isCheck = false;

        public String getPrice() {
            return price;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getXmdm() {
            return xmdm;
        }

        public void setXmdm(String xmdm) {
            this.xmdm = xmdm;
        }

        public String getWxxm() {
            return wxxm;
        }

        public void setWxxm(String wxxm) {
            this.wxxm = wxxm;
        }

        public String getGs() {
            return gs;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }

        public String getFldm() {
            return fldm;
        }

        public void setFldm(String fldm) {
            this.fldm = fldm;
        }

        public String getBw() {
            return bw;
        }

        public void setBw(String bw) {
            this.bw = bw;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGz() {
            return gz;
        }

        public void setGz(String gz) {
            this.gz = gz;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }
    }

    /**
     * Row of five values. tid is an int that reads 0 until set; the other four are strings.
     */
    public static class ResponseData2Bean {

        private int tid;
        private String pjbh;
        private String gsbh;
        private String pname;
        private String jybh;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getPjbh() {
            return pjbh;
        }

        public void setPjbh(String pjbh) {
            this.pjbh = pjbh;
        }

        public String getGsbh() {
            return gsbh;
        }

        public void setGsbh(String gsbh) {
            this.gsbh = gsbh;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getJybh() {
            return jybh;
        }

        public void setJybh(String jybh) {
            this.jybh = jybh;
        }
    }

    /**
     * Row with an int tid and three strings. Its fldm can be compared with the fldm on
     * ResponseData3Bean rows.
     */
    public static class ResponseData1Bean {

        private int tid;
        private String fldm;
        private String nflno;
        private String flname;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getNflno() {
            return nflno;
        }

        public void setNflno(String nflno) {
            this.nflno = nflno;
        }

        public String getFldm() {
            return fldm;
        }

        public void setFldm(String fldm) {
            this.fldm = fldm;
        }

        public String getFlname() {
            return flname;
        }

        public void setFlname(String flname) {
            this.flname = flname;
        }
    }
}
