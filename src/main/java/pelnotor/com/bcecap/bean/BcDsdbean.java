/*
 * Collects in one object the loss-list and report identifiers, the car's paint number, license and
 * price, the repairer's user and true names, five money amounts with two remarks, the caller's
 * user id, token and app, a flag, and two nested lists. The twenty-argument constructor assigns
 * every field in one call; getters and setters then read or replace single values, and nothing
 * checks one field against another. Each ImageCertificateInfoBean holds one image URL; each
 * AskReplyDetailInfoBean describes one part line, with its prices kept as strings rather than
 * doubles.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * 递送单保存和提交
 */

public class BcDsdbean {

    /**
     * Identifier fields here are Strings, while the nested entries mix String ids with an int
     * updateAskReplyDetailTid, so values moved between them need converting.
     */
    private String lossListTid;
    private String paintNum;
    private String carLicense;
    /**
     * carPrice and the amounts below are doubles, so decimal values such as 0.1 are stored only
     * approximately and a sum of amounts can show a tiny rounding difference.
     */
    private double carPrice;
    private String repairUserName;
    private String repairTrueName;
    private String reportNum;

    // 工时工时费
    private double workHourAmount;

    // 送修费
    private double sendAmount;

    /**
     * Each amount is kept exactly as passed in; the bean never totals or checks them, so a
     * negative or NaN value is stored unchanged.
     */
    private double extraAmount;
    private double scrapAmount;
    private double otherAmount;
    /**
     * Remarks are stored as given; null and empty text are both accepted.
     */
    private String otherRemark;
    private String lossRemark;
    /**
     * The caller's user id and token travel with every instance; the constructor takes the token
     * through its parameter usertoken.
     */
    private String userTid;
    private String userToken;

    /**
     * Stored as given and not checked against any set of values.
     */
    private String app;
    /**
     * Both lists are held by reference: the constructor and setters store the caller's list
     * itself, so adding to that list later also changes what this bean holds, and a null list
     * stays null.
     */
    private List<ImageCertificateInfoBean> imageCertificateInfo;
    private List<AskReplyDetailInfoBean> askReplyDetailInfo;

    /**
     * flag is a free String set only by the constructor or setFlag; no value is checked.
     */
    private String flag;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Several doubles sit next to each other, and their order here (sendAmount, extraAmount,
     * scrapAmount, workHourAmount, otherAmount) differs from the field order, so a swapped
     * argument compiles without error. For example, passing 50.0, 0, 0, 120.0, 0 after reportNum
     * gives sendAmount 50.0 and workHourAmount 120.0.
     */
    public BcDsdbean(String lossListTid, String paintNum, String carLicense, double carPrice, String repairUserName, String repairTrueName, String reportNum, double sendAmount, double extraAmount, double scrapAmount, double workHourAmount, double otherAmount, String otherRemark, String lossRemark, String userTid, String usertoken, String app, List<ImageCertificateInfoBean> imageCertificateInfo, List<AskReplyDetailInfoBean> askReplyDetailInfo, String flag) {
        this.lossListTid = lossListTid;
        this.paintNum = paintNum;
        this.carLicense = carLicense;
        this.carPrice = carPrice;
        this.repairUserName = repairUserName;
        this.repairTrueName = repairTrueName;
        this.reportNum = reportNum;
        this.sendAmount = sendAmount;
        this.extraAmount = extraAmount;
        this.scrapAmount = scrapAmount;
        this.workHourAmount = workHourAmount;
        this.otherAmount = otherAmount;
        this.otherRemark = otherRemark;
        this.lossRemark = lossRemark;
        this.userTid = userTid;
        // The parameter is spelled usertoken, so the sixteenth argument is the one that lands in
        // userToken.
        this.userToken = usertoken;
        this.app = app;
        this.imageCertificateInfo = imageCertificateInfo;
        this.askReplyDetailInfo = askReplyDetailInfo;
        this.flag = flag;
    }

    /**
     * Every amount getter returns exactly the last value stored; since the only constructor sets
     * all amounts, none of them is left at an untouched 0.0 default.
     */
    public double getWorkHourAmount() {
        return workHourAmount;
    }

    public void setWorkHourAmount(double workHourAmount) {
        this.workHourAmount = workHourAmount;
    }

    public double getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(double sendAmount) {
        this.sendAmount = sendAmount;
    }

    public String getPaintNum() {
        return paintNum;
    }

    public void setPaintNum(String paintNum) {
        this.paintNum = paintNum;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public double getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(double carPrice) {
        this.carPrice = carPrice;
    }

    public String getRepairUserName() {
        return repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    public String getRepairTrueName() {
        return repairTrueName;
    }

    public void setRepairTrueName(String repairTrueName) {
        this.repairTrueName = repairTrueName;
    }

    public String getReportNum() {
        return reportNum;
    }

    public void setReportNum(String reportNum) {
        this.reportNum = reportNum;
    }

    public String getLossListTid() {
        return lossListTid;
    }

    public void setLossListTid(String lossListTid) {
        this.lossListTid = lossListTid;
    }

    public double getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(double extraAmount) {
        this.extraAmount = extraAmount;
    }

    public double getScrapAmount() {
        return scrapAmount;
    }

    public void setScrapAmount(double scrapAmount) {
        this.scrapAmount = scrapAmount;
    }

    public double getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public String getLossRemark() {
        return lossRemark;
    }

    public void setLossRemark(String lossRemark) {
        this.lossRemark = lossRemark;
    }

    public String getUserTid() {
        return userTid;
    }

    public void setUserTid(String userTid) {
        this.userTid = userTid;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean's contents.
     */
    public List<ImageCertificateInfoBean> getImageCertificateInfo() {
        return imageCertificateInfo;
    }

    public void setImageCertificateInfo(List<ImageCertificateInfoBean> imageCertificateInfo) {
        this.imageCertificateInfo = imageCertificateInfo;
    }

    public List<AskReplyDetailInfoBean> getAskReplyDetailInfo() {
        return askReplyDetailInfo;
    }

    public void setAskReplyDetailInfo(List<AskReplyDetailInfoBean> askReplyDetailInfo) {
        this.askReplyDetailInfo = askReplyDetailInfo;
    }

    /**
     * One image entry; its only constructor requires the URL, which may still be null since
     * nothing checks it.
     */
    public static class ImageCertificateInfoBean {
        private String imageUrl;

        public ImageCertificateInfoBean(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * One part line: lossDetailTid, askReplyDetailTid, partCount, origin, factory, sellPrice and
     * partPrice are set by every constructor, while directsupply, lossPrice,
     * updateAskReplyDetailTid and partName are set only by the overloads that take them and
     * otherwise stay 0 or null.
     */
    public static class AskReplyDetailInfoBean {

        private String lossDetailTid;
        private String askReplyDetailTid;
        /**
         * partCount is an int with no range check; zero or negative counts are stored as given.
         */
        private int partCount;
        private String origin;
        private String factory;
        /**
         * The three prices are strings, so they must be parsed before arithmetic;
         * Double.parseDouble throws on null or non-numeric text.
         */
        private String sellPrice;
        private String partPrice;
        /**
         * directsupply is 0 unless a constructor taking it, or setDirectsupply, was used, so 0
         * cannot tell a missing value from an explicit 0.
         */
        private int directsupply;

        public String getPartPrice() {
            return partPrice;
        }

        public void setPartPrice(String partPrice) {
            this.partPrice = partPrice;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }


        /**
         * lossPrice is null unless one of the six constructors with a lossPrice argument, or
         * setLossPrice, supplied it.
         */
        public String getLossPrice() {
            return lossPrice;
        }

        public void setLossPrice(String lossPrice) {
            this.lossPrice = lossPrice;
        }

        private String lossPrice;

        /**
         * updateAskReplyDetailTid is an int while askReplyDetailTid is a String; it is 0 unless
         * passed to one of the three constructors taking it or set afterwards.
         */
        public int getUpdateAskReplyDetailTid() {
            return updateAskReplyDetailTid;
        }

        public void setUpdateAskReplyDetailTid(int updateAskReplyDetailTid) {
            this.updateAskReplyDetailTid = updateAskReplyDetailTid;
        }

        private int updateAskReplyDetailTid;

        public int getDirectsupply() {
            return directsupply;
        }

        public void setDirectsupply(int directsupply) {
            this.directsupply = directsupply;
        }

        /**
         * partName is set only by the last two constructors or by setPartName; every other
         * constructor leaves it null.
         */
        public String getPartName() {

            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        private String partName;

        /**
         * Base form: sets only the seven shared values, leaving directsupply and
         * updateAskReplyDetailTid at 0 and lossPrice and partName null.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount,
                                      String origin, String factory, String sellPrice, String partPrice) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
        }

        /**
         * The eighth argument's type picks the overload: an int chooses this one and sets
         * directsupply, while a String chooses the lossPrice form below. For example, passing 1
         * gives directsupply 1 and lossPrice null; passing "85" gives lossPrice "85" and
         * directsupply 0.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount,
                                      String origin, String factory, String sellPrice, String partPrice,
                                      int directsupply) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
            this.directsupply = directsupply;
        }

        /**
         * Sets both directsupply and lossPrice; partName stays null.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount,
                                      String origin, String factory, String sellPrice, String partPrice,
                                      int directsupply, String lossPrice) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
            this.directsupply = directsupply;
            this.lossPrice = lossPrice;
        }

        /**
         * Fullest form without a part name: directsupply, lossPrice and updateAskReplyDetailTid
         * are all set, and partName stays null.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount,
                                      String origin, String factory, String sellPrice, String partPrice,
                                      int directsupply, String lossPrice, int updateAskReplyDetailTid) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
            this.directsupply = directsupply;
            this.lossPrice = lossPrice;
            this.updateAskReplyDetailTid = updateAskReplyDetailTid;
        }

        /**
         * Sets lossPrice but not directsupply, which therefore stays 0.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount,
                                      String origin, String factory, String sellPrice, String partPrice,
                                      String lossPrice) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
            this.lossPrice = lossPrice;
        }

        /**
         * Like the form above plus updateAskReplyDetailTid; directsupply still stays 0.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount,
                                      String origin, String factory, String sellPrice, String partPrice,
                                      String lossPrice, int updateAskReplyDetailTid) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
            this.lossPrice = lossPrice;
            this.updateAskReplyDetailTid = updateAskReplyDetailTid;
        }

        /**
         * Adds partName after lossPrice; a call with two trailing Strings selects this overload,
         * while a String followed by an int selects the one above.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount,
                                      String origin, String factory, String sellPrice, String partPrice,
                                      String lossPrice, String partName) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
            this.lossPrice = lossPrice;
            this.partName = partName;
        }

        /**
         * The only form setting partName and updateAskReplyDetailTid together; directsupply stays
         * 0.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount,
                                      String origin, String factory, String sellPrice, String partPrice,
                                      String lossPrice, String partName, int updateAskReplyDetailTid) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
            this.lossPrice = lossPrice;
            this.partName = partName;
            this.updateAskReplyDetailTid = updateAskReplyDetailTid;
        }

        public String getAskReplyDetailTid() {
            return askReplyDetailTid;
        }

        public void setAskReplyDetailTid(String askReplyDetailTid) {
            this.askReplyDetailTid = askReplyDetailTid;
        }

        public String getLossDetailTid() {
            return lossDetailTid;
        }

        public void setLossDetailTid(String lossDetailTid) {
            this.lossDetailTid = lossDetailTid;
        }

        public int getPartCount() {
            return partCount;
        }

        public void setPartCount(int partCount) {
            this.partCount = partCount;
        }
    }
}
