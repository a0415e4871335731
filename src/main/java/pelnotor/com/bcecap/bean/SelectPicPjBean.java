/*
 * Models a response of a success flag and a list of part records. Each DataBean holds descriptive
 * strings such as names, codes, a price and a catalog. It also has three package-private fields
 * beside them: an expandData list, an isExpand flag and an isCheck flag. The private fields change
 * only through getters and setters, while same-package code can also write the package-private
 * ones directly. Each private field of DataBean is a String, including price_4s and loadnum, so
 * numeric use needs parsing first.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class SelectPicPjBean {

    private boolean success;
    /**
     * Null until setData runs.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String brandname;
        private String ename;
        private String degree;
        /**
         * Text such as "12.50" stays exactly as set; Double.parseDouble throws
         * NumberFormatException on an empty or non-numeric value.
         */
        private String price_4s;
        private String hkscode;
        private String oecode;
        private String pname;
        private String remark;
        private String filename;
        /**
         * Package-private list of SelectPicExpandBean entries attached to this record; null until
         * setExpandData is called.
         */
        List<SelectPicExpandBean.DataBean> expandData;
        /**
         * Defaults to false, so a new record starts unexpanded whatever expandData holds.
         */
        boolean isExpand;//判断是否要展开
        private String npjbh;//如果是零件号 这个地址传回来的是零件号
        private String catalog;//分类
        private String imglist;//点击图片进Urls
        private String owncode;
        /**
         * Kept as a String, so a value like "3" must go through Integer.parseInt before it can be
         * used as a number.
         */
        private String loadnum;//数量

        /**
         * Checked state kept beside the data; false by default and set through setCheck.
         */
        boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getOwncode() {
            return owncode;
        }

        public void setOwncode(String owncode) {
            this.owncode = owncode;
        }

        public String getLoadnum() {
            return loadnum;
        }

        public void setLoadnum(String loadnum) {
            this.loadnum = loadnum;
        }

        /**
         * Declared among the accessors, but it is a private String field like the others above.
         */
        private String suitcartype;

        public String getSuitcartype() {
            return suitcartype;
        }

        public void setSuitcartype(String suitcartype) {
            this.suitcartype = suitcartype;
        }

        public String getCatalog() {
            return catalog;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }

        public String getImglist() {
            return imglist;
        }

        public void setImglist(String imglist) {
            this.imglist = imglist;
        }

        public List<SelectPicExpandBean.DataBean> getExpandData() {
            return expandData;
        }

        public void setExpandData(List<SelectPicExpandBean.DataBean> expandData) {
            this.expandData = expandData;
        }

        public String getNpjbh() {
            return npjbh;
        }

        public void setNpjbh(String npjbh) {
            this.npjbh = npjbh;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public String getOecode() {
            return oecode;
        }

        public void setOecode(String oecode) {
            this.oecode = oecode;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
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

        public String getPrice_4s() {
            return price_4s;
        }

        public void setPrice_4s(String price_4s) {
            this.price_4s = price_4s;
        }

        public String getHkscode() {
            return hkscode;
        }

        public void setHkscode(String hkscode) {
            this.hkscode = hkscode;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
