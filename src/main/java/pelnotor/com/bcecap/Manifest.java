/*
 * Holds the app's custom permission name strings, grouped in a nested permission class.
 */
package pelnotor.com.bcecap;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "pelnotor.com.bcecap.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "pelnotor.com.bcecap.permission.RECEIVE_MSG";
  }
}
