/*
 * Carries a string code and a boolean flag, both fixed by the constructor and read back through
 * the two getters.
 */
package pelnotor.com.bcecap.bean;

public class SelectPicPJEventBean {
    String oecode;
    boolean check;

    public SelectPicPJEventBean(String oecode, boolean check) {
        this.oecode = oecode;
        this.check = check;
    }

    public String getOecode() {
        return oecode;
    }

    public boolean isCheck() {
        return check;
    }
}
