/*
 * Mutable holder for two int values and a type string, each read and written through a plain
 * getter and setter; unset ints read 0 and type reads null.
 */
package pelnotor.com.bcecap.bean;

public class JpushBean {

    int askList;
    int lossListTid;
    String type;

    public int getAskList() {
        return askList;
    }

    public void setAskList(int askList) {
        this.askList = askList;
    }

    public int getLossListTid() {
        return lossListTid;
    }

    public void setLossListTid(int lossListTid) {
        this.lossListTid = lossListTid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
