/*
 * Bundles a help search request: user name, region, invoice flag, car details, a parts message, an
 * image list of any element type, and an app string. All are package-private fields assigned in
 * the constructor, with no getters.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class NewHelpSearchBean {
    String ecapUserName;
    String province;
    String city;
    boolean isNeedInvoice;
    NewHelpSearchCarInfoBean carInfo;
    String partsMessage;
    List<?> partsMatterImagesList;
    String app;

    /**
     * The argument order differs from the field order: partsMessage comes fourth, before
     * isNeedInvoice.
     */
    public NewHelpSearchBean(String ecapUserName, String province, String city,String partsMessage, boolean isNeedInvoice, NewHelpSearchCarInfoBean carInfo, List<?> partsMatterImagesList, String app) {
        this.ecapUserName = ecapUserName;
        this.province = province;
        this.city = city;
        this.isNeedInvoice = isNeedInvoice;
        this.carInfo = carInfo;
        this.partsMessage = partsMessage;
        this.partsMatterImagesList = partsMatterImagesList;
        this.app = app;
    }
}
