// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar not served by any registry:
// the screens only declare a field of this type and never create one.
package com.iflytek.cloud;

public class SpeechRecognizer {
}
