/*
 * Listener for a password-entry flow: completed input, forgotten password, cancel, and correct
 * password.
 */
package com.dramevan.alipay;

public interface Callback{
    /**
     * 输入完毕
     * @param password
     */
    public void onInputCompleted(CharSequence password);
    public void onForgetPassword();
    public void onCancel();
    public void onPasswordCorrectly();
}
