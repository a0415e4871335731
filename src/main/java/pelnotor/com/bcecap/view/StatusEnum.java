/*
 * Three states of a load: in progress, succeeded or failed.
 */
package pelnotor.com.bcecap.view;

public enum StatusEnum {
    Loading, LoadSuccess, LoadFailure;
}
