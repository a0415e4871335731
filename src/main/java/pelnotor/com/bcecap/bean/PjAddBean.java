/*
 * Holds a single int errcode, which reads 0 when the field was never filled.
 */
package pelnotor.com.bcecap.bean;

public class PjAddBean {
    private int errcode;

    public int getErrcode() {
        return errcode;
    }
}
