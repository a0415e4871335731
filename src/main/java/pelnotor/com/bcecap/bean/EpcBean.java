/*
 * Pairs two public String fields, id and epcId, which any caller may read or reassign.
 */
package pelnotor.com.bcecap.bean;

public class EpcBean {
    public String id;
    public String epcId;

    public EpcBean(String id, String epcId) {
        super();
        this.id = id;
        this.epcId = epcId;
    }

}
