// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar not served by any registry.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
