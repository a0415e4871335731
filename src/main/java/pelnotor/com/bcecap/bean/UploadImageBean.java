/*
 * Read-only upload result: a status string and a nested result holding one file name.
 */
package pelnotor.com.bcecap.bean;

public class UploadImageBean {
    /**
     * Null when the source carried no result, so getResult().getFileName() needs a null check.
     */
    private ResultBean result;
    private String status;

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public static class ResultBean {
        private String fileName;

        public String getFileName() {
            return fileName;
        }
    }
}
