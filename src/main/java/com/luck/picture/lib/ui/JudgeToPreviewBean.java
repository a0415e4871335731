/*
 * Holds one address string, set by the constructor and read through getAddr.
 */
package com.luck.picture.lib.ui;

public class JudgeToPreviewBean {
    String addr;

    public JudgeToPreviewBean(String addr) {
        this.addr = addr;
    }

    public String getAddr() {
        return addr;
    }
}
