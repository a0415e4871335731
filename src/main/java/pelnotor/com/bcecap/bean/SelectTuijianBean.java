/*
 * Models a response made of a string error code, a message and a list of DataInfoBean records.
 * Each record is a flat set of private String fields, each with a getter and setter, and no other
 * behavior. Any field never set reads back as null. Unlike SelectNewBean and SelectPicPjBean, the
 * outcome sits in errcode as text rather than in a boolean success flag.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class SelectTuijianBean {

    /**
     * Kept as a String, so checks against it are text comparisons; "0" and "00" are different
     * values under equals.
     */
    private String errcode;
    private String msg;
    /**
     * Null until setDataInfo runs.
     */
    private List<DataInfoBean> dataInfo;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataInfoBean> getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(List<DataInfoBean> dataInfo) {
        this.dataInfo = dataInfo;
    }

    /**
     * Each field is a String, including sort and picno, so a sort value of "10" orders before "9"
     * under String.compareTo.
     */
    public static class DataInfoBean {

        /**
         * The getters and setters below do not follow the field order, so look them up by name.
         */
        private String pjbh;
        private String pjmc;
        /**
         * simple_name and difference_code also appear, with the same String type, on
         * SelectNewBean's SecondTypeBean and SelectSearchBean's DataBean.
         */
        private String simple_name;
        private String bwm;
        private String pym;
        private String fl;
        private String jybh;
        private String ename;
        private String degree;
        private String picno;
        private String sort;
        private String unit;//单位
        private String thmc;//通用名称
        private String difference_code;

        public String getPjbh() {
            return pjbh;
        }

        public void setPjbh(String pjbh) {
            this.pjbh = pjbh;
        }

        public String getDifference_code() {
            return difference_code;
        }

        public void setDifference_code(String difference_code) {
            this.difference_code = difference_code;
        }

        public String getPjmc() {
            return pjmc;
        }

        public void setPjmc(String pjmc) {
            this.pjmc = pjmc;
        }

        public String getSimple_name() {
            return simple_name;
        }

        public void setSimple_name(String simple_name) {
            this.simple_name = simple_name;
        }

        public String getThmc() {
            return thmc;
        }

        public void setThmc(String thmc) {
            this.thmc = thmc;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getBwm() {
            return bwm;
        }

        public void setBwm(String bwm) {
            this.bwm = bwm;
        }

        public String getPym() {
            return pym;
        }

        public void setPym(String pym) {
            this.pym = pym;
        }

        public String getFl() {
            return fl;
        }

        public void setFl(String fl) {
            this.fl = fl;
        }

        public String getJybh() {
            return jybh;
        }

        public void setJybh(String jybh) {
            this.jybh = jybh;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getPicno() {
            return picno;
        }

        public void setPicno(String picno) {
            this.picno = picno;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
