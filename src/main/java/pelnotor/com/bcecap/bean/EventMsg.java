/*
 * Carries a message string plus optional extras: more strings, positions, a flag, an image list, a
 * byte array and a File. Nine constructors each set a different subset, and every field a
 * constructor skips keeps its default of null, 0 or false until a setter changes it.
 */
package pelnotor.com.bcecap.bean;

import java.io.File;
import java.util.List;

public class EventMsg {
    private String msg;
    private String type;
    /**
     * The only field without private, so code in this package can reach it directly; it is set by
     * the three-argument list constructor or by setImageBeans.
     */
    List<ImageBean> mImageBeans;
    private int position;
    private String msg2;
    private String msg3;
    private int position1;
    private int position2;
    private boolean check;
    private String msg4;
    /**
     * getStr and setStr read and write this byte array, as getFile and setFile do mFile; the array
     * is held by reference, so changes to its contents are seen by every holder.
     */
    private byte[] data;
    private File mFile;

    public EventMsg(String msg, String msg2, byte[] data, File file) {
        this.msg = msg;
        this.msg2 = msg2;
        this.data = data;
        this.mFile = file;
    }

    /**
     * Sets position, not position1 or position2, which only the six-argument constructor fills.
     */
    public EventMsg(String msg, String msg2, int position) {
        this.msg = msg;
        this.msg2 = msg2;
        this.position = position;
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File file) {
        mFile = file;
    }

    public byte[] getStr() {
        return data;
    }

    public void setStr(byte[] data) {
        this.data = data;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public EventMsg(String msg) {
        this.msg = msg;
    }

    public EventMsg(String msg, String msg2, String msg3, int position1, int position2, boolean check) {
        this.msg = msg;
        this.msg2 = msg2;
        this.msg3 = msg3;
        this.position1 = position1;
        this.position2 = position2;
        this.check = check;
    }

    public EventMsg(String msg, String msg2) {
        this.msg = msg;
        this.msg2 = msg2;
    }

    /**
     * A bare null third argument matches both this constructor and the List<ImageBean> one, so
     * such a call does not compile without a cast.
     */
    public EventMsg(String msg, String msg2, String msg3) {
        this.msg = msg;
        this.msg2 = msg2;
        this.msg3 = msg3;
    }

    public EventMsg(String msg, int position) {
        this.msg = msg;
        this.position = position;
    }

    public EventMsg(String msg, String msg2, String msg3, String msg4, int position) {
        this.msg = msg;
        this.msg2 = msg2;
        this.msg3 = msg3;
        this.msg4 = msg4;
        this.position = position;
    }

    public String getMsg4() {
        return msg4;
    }

    public void setMsg4(String msg4) {
        this.msg4 = msg4;
    }


    public int getPosition1() {
        return position1;
    }

    public void setPosition1(int position1) {
        this.position1 = position1;
    }

    public int getPosition2() {
        return position2;
    }

    public void setPosition2(int position2) {
        this.position2 = position2;
    }

    public int getPosition() {

        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMsg3() {
        return msg3;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    /**
     * The only constructor that sets type and the image list; the list is kept by reference, not
     * copied.
     */
    public EventMsg(String msg, String type, List<ImageBean> imageBeans) {
        this.msg = msg;
        this.type = type;
        mImageBeans = imageBeans;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ImageBean> getImageBeans() {
        return mImageBeans;
    }

    public void setImageBeans(List<ImageBean> imageBeans) {
        mImageBeans = imageBeans;
    }
}
