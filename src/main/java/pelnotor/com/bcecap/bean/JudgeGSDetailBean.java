/*
 * Holds only an empty nested DataBean with no fields or methods.
 */
package pelnotor.com.bcecap.bean;

public class JudgeGSDetailBean {
    public static class DataBean {
    }
}
