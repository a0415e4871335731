/*
 * Mutable list of DataBean entries, each pairing a funName string with an int icon; every field
 * has a setter, so callers can build the whole list in code.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class MainGvClassBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String funName;
        private int icon;

        public String getFunName() {
            return funName;
        }

        public int getIcon() {
            return icon;
        }

        public void setFunName(String funName) {
            this.funName = funName;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }
}
