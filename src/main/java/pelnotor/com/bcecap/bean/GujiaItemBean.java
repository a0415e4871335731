/*
 * Stores a function string and a parts string given at construction. No getters or setters are
 * declared.
 */
package pelnotor.com.bcecap.bean;

public class GujiaItemBean {
    String function;
    String parts;

    public GujiaItemBean(String function, String parts) {
        this.function = function;
        this.parts = parts;
    }

}
