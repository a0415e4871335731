/*
 * Wraps a list of car type entries in a public field with a getter and setter. toString prints the
 * list's own form, or null when it is unset.
 */
package pelnotor.com.bcecap.bean;

import java.util.ArrayList;

public class NewCarTypeDataBean {

    public ArrayList<NewCarType> newCarTypeList;

    public ArrayList<NewCarType> getNewCarTypeList() {
        return newCarTypeList;
    }

    public void setNewCarTypeList(ArrayList<NewCarType> newCarTypeList) {
        this.newCarTypeList = newCarTypeList;
    }

    @Override
    public String toString() {
        return "NewCarTypeDataBean{" +
            "newCarTypeList=" + newCarTypeList +
            '}';
    }
}
