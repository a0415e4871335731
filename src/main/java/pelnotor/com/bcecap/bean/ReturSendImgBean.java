/*
 * A class with no fields or methods, so its instances carry only their type.
 */
package pelnotor.com.bcecap.bean;

public class ReturSendImgBean {
}
