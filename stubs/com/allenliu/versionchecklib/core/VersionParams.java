// Stand-in for CheckVersionLib 1.x (com.allenliu.versionchecklib), not served by Maven Central:
// what the version check asks (URL, method) and which activity shows the update dialog; put in the service's Intent under
// AVersionService.VERSION_PARAMS_KEY.
package com.allenliu.versionchecklib.core;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;

import java.io.Serializable;

public class VersionParams implements Serializable {
    private String requestUrl;
    private HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    private Class<? extends VersionDialogActivity> customDownloadActivityClass = VersionDialogActivity.class;

    public String getRequestUrl() {
        return requestUrl;
    }

    public HttpRequestMethod getRequestMethod() {
        return requestMethod;
    }

    public Class<? extends VersionDialogActivity> getCustomDownloadActivityClass() {
        return customDownloadActivityClass;
    }

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setRequestMethod(HttpRequestMethod requestMethod) {
            params.requestMethod = requestMethod;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<? extends VersionDialogActivity> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
