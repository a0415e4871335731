// Stand-in for CheckVersionLib 1.x (com.allenliu.versionchecklib), not served by Maven Central.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET
}
