/*
 * A Serializable type with no fields or methods, so its instances carry only their type.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;

public class PaySuccessCphOrderBean implements Serializable {
}
