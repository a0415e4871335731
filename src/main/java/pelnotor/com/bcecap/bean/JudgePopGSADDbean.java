/*
 * Holds one row of nine values, eight Strings plus the boolean isCheck, all supplied together
 * through a single constructor. Most fields have a getter and a setter, but xmdm and isCheck have
 * getters only, so after construction they change only through direct field access.
 */
package pelnotor.com.bcecap.bean;

public class JudgePopGSADDbean {

   /**
    * These fields carry no access modifier, so any class in this package can read or write them
    * directly, bypassing the accessors.
    */
   String fldm;
   String xmmc;
   String gs;
   String tid;
   String price;
   String total;
   boolean isCheck;
    String xmdm;
    String ItemTid;

    public JudgePopGSADDbean(String fldm,
                             String xmmc, String gs, String tid, String price, String total, boolean isCheck, String xmdm, String itemTid) {
        this.fldm = fldm;
        this.xmmc = xmmc;
        this.gs = gs;
        this.tid = tid;
        this.price = price;
        this.total = total;
        this.isCheck = isCheck;
        this.xmdm = xmdm;
        // The field ItemTid and the parameter itemTid differ only in case, so this assignment
        // needs no this. prefix.
        ItemTid = itemTid;
    }

    public String getItemTid() {
        return ItemTid;
    }

    public void setItemTid(String itemTid) {
        ItemTid = itemTid;
    }

    public String getXmdm() {
        return xmdm;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getFldm() {
        return fldm;
    }

    public void setFldm(String fldm) {
        this.fldm = fldm;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
