/*
 * Read-only response with a success flag and a list of entries, each holding a versions string and
 * a download link.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class VersionBean {
    /**
     * Entries come back in source order; nothing here picks the newest version or sorts them.
     */
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String versions;
        private String downloadlink;

        public String getVersions() {
            return versions;
        }

        public String getDownloadlink() {
            return downloadlink;
        }
    }
}
