/*
 * Holds a byte array, a file name and a File. All three can be set through the three-argument
 * constructor, but only the array and the name have setters, so after the no-argument constructor
 * file stays null.
 */
package pelnotor.com.bcecap.bean;

import java.io.File;

public class ImageBean {
    private byte[] str;
    private String fileName;
    private File file;

    public ImageBean() {
    }

    public ImageBean(byte[] str, String fileName, File file) {
        // The array reference is stored as given, not copied, so later writes to the caller's
        // array change this bean's bytes.
        this.str = str;
        this.fileName = fileName;
        this.file = file;
    }

    public byte[] getStr() {
        return str;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    public void setStr(byte[] str) {
        this.str = str;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
