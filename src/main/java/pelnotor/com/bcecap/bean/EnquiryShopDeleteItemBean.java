/*
 * Wraps a single int tid set by the constructor, with no accessors.
 */
package pelnotor.com.bcecap.bean;

public class EnquiryShopDeleteItemBean {

    int tid;

    public EnquiryShopDeleteItemBean(int tid) {
        this.tid = tid;
    }

}
