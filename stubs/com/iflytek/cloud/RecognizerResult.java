// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar not served by any registry:
// one piece of dictation, a JSON string {"sn":..,"ls":..,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0,"w":"<word>"}]}]}.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
