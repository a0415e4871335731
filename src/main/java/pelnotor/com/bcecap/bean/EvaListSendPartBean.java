/*
 * Holds four strings and two star-count ints with no accessors, so only code in this package reads
 * them.
 */
package pelnotor.com.bcecap.bean;

public class EvaListSendPartBean {

    String parts;
    String function;
    String orderid;
    int starnum_fastmail;
    int starnum_service;
    String username;
    /**
     * parts is the last argument though it is the first field, so callers must pass it after
     * username.
     */
    public EvaListSendPartBean(String function, String orderid, int starnum_fastmail, int starnum_service, String username, String parts) {
        this.function = function;
        this.orderid = orderid;
        this.starnum_fastmail = starnum_fastmail;
        this.starnum_service = starnum_service;
        this.username = username;
        this.parts = parts;
    }


}
