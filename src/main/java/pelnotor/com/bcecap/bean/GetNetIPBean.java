/*
 * Holds one netIp string, given to the constructor and replaceable through setNetIp.
 */
package pelnotor.com.bcecap.bean;

public class GetNetIPBean {
    String netIp;

    public GetNetIPBean(String netIp) {
        this.netIp = netIp;
    }

    public String getNetIp() {
        return netIp;
    }

    public void setNetIp(String netIp) {
        this.netIp = netIp;
    }
}
