/*
 * Pairs a string name with an int LogisticsTid, both set by the constructor and replaceable later
 * through the setters.
 */
package pelnotor.com.bcecap.bean;

public class LogisticsEventBean {
    String logisticsName;
    /**
     * The field name starts with a capital, but the constructor parameter is spelled logisticsTid,
     * so the unqualified assignments below reach this field without any shadowing.
     */
    int LogisticsTid;

    public LogisticsEventBean(String logisticsName, int logisticsTid) {
        this.logisticsName = logisticsName;
        LogisticsTid = logisticsTid;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public int getLogisticsTid() {
        return LogisticsTid;
    }

    public void setLogisticsTid(int logisticsTid) {
        LogisticsTid = logisticsTid;
    }

}
