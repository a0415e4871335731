/*
 * Pairs an image URL with its type string, both stored by the constructor.
 */
package pelnotor.com.bcecap.bean;

public class NewHelpSearchImageBean {
    String imageUrl;
    String imageType;

    public NewHelpSearchImageBean(String imageUrl, String imageType) {
        this.imageUrl = imageUrl;
        this.imageType = imageType;
    }
}
