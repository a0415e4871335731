/*
 * Holds a boolean and a string hkscode, both set by the constructor and read by isADD and
 * getHkscode. Both fields are package-private, so only code in the same package can change them
 * afterwards.
 */
package pelnotor.com.bcecap.bean;

public class MyJudgeGsBean {
    boolean isADD;
    String hkscode;

    public MyJudgeGsBean(boolean isADD,String hkscode) {
        this.isADD = isADD;
        this.hkscode=hkscode;
    }

    public boolean isADD() {
        return isADD;
    }
    public String getHkscode() {
        return hkscode;
    }
}
