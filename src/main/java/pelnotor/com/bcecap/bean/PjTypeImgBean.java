/*
 * Holds a type, a url and a boolean flag, all three set in the constructor and replaceable through
 * setters. Only type and url have getters. With no serialVersionUID declared, changing the fields
 * changes the derived serial identity.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;

public class PjTypeImgBean implements Serializable {
    private boolean flag;
    private String type;
    private String url;

    public PjTypeImgBean(String type, String url, boolean flag) {
        this.type = type;
        this.url = url;
        this.flag = flag;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
