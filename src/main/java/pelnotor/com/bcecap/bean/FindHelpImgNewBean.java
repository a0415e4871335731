/*
 * Read-only response with message and status strings and a result list whose entries each hold one
 * imageUrl string; a list that was never set comes back null, not empty.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class FindHelpImgNewBean {
    private String message;
    private List<ResultBean> result;
    private String status;

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public static class ResultBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
