/*
 * Holds a message, a status and a nested ResultBean with file and vehicle text fields. getResult
 * is null when unfilled, so check it before reading any of its fields.
 */
package pelnotor.com.bcecap.bean;

public class SaasCarImageBean {
    private String message;
    private ResultBean result;
    private String status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Every field here is a String, including registerDate, so any date handling must parse the
     * text first. fileName and fileFullPath are separate fields with no link kept between them.
     */
    public static class ResultBean {
        private String fileName;
        private String fileFullPath;
        private String plateNo;
        private String vin;
        private String model;
        private String vehicieType;
        private String engineNo;
        private String registerDate;

        public String getFileName() {
            return fileName;
        }

        public String getFileFullPath() {
            return fileFullPath;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getVin() {
            return vin;
        }

        public String getModel() {
            return model;
        }

        public String getVehicieType() {
            return vehicieType;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public String getRegisterDate() {
            return registerDate;
        }
    }
}
