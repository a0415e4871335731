/*
 * Holds imagedata, filename and foldername as package-private Strings with no getters. The
 * constructor takes them in a different order than they are declared.
 */
package pelnotor.com.bcecap.bean;

public class ImgLoadBean {
    String imagedata;
    String filename;
    String foldername;

    public ImgLoadBean(String filename, String foldername, String imagedata) {
        this.filename = filename;
        this.foldername = foldername;
        this.imagedata = imagedata;
    }
}
