/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package pelnotor.com.bcecap.bean;

public class NewHelpSearchCarInfoBean {
}
