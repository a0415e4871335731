/*
 * Four string values, including the parts count, are fixed in the constructor and read back
 * through getters. There are no setters, though the package-private fields stay writable from the
 * same package.
 */
package pelnotor.com.bcecap.bean;

public class ProductDetailToResultBean {
    String tid,orderno,ttime,partsCounts;

    public ProductDetailToResultBean(String tid, String orderno, String ttime, String partsCounts) {
        this.tid = tid;
        this.orderno = orderno;
        this.ttime = ttime;
        this.partsCounts = partsCounts;
    }

    public String getPartsCounts() {
        return partsCounts;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getTtime() {
        return ttime;
    }

    public String getTid() {
        return tid;
    }
}
