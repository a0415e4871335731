// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar not served by any registry.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
