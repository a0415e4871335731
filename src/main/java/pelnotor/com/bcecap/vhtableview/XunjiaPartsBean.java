/*
 * Mutable holder for one part-quote row: text cells, a price, several int and boolean selection
 * flags, and plan and quote IDs. Each field has a plain getter and setter, with no checks and no
 * derived values. isHeader starts true. Every other field starts at Java's default (null, 0, 0.0
 * or false) until it is set.
 */
package pelnotor.com.bcecap.vhtableview;

public class XunjiaPartsBean {
    private String rowTitle;
    private String name;
    private String partName;
    private String origin;
    /**
     * Kept as a double, so sums of prices can carry binary rounding error and should be rounded
     * before display or comparison.
     */
    private double partPrice;
    /**
     * NeedType, Oecode and Woodfee are plain strings, so a caller that needs a number from them
     * must parse it itself.
     */
    private String NeedType;
    private String Oecode;
    private String Woodfee;
    /**
     * Starts true, so a freshly built bean counts as a header until setHeader(false) is called.
     */
    private boolean isHeader = true;
    private boolean isCheck;
    private boolean isSame;
    /**
     * None of the int flags here are range-checked; each setter stores whatever value it is given,
     * not only 0 or 1.
     */
    private int isSelect;//选定／报价方案选定状态isSelect=1为默认最优方案ID
    private int isLowest;//方案选项是否为最低价0不选定 1 选定
    private int isOptimal;//方案选项是否为最优解 0不选定 1 选定
    private int isCart;// 零件是否被选定

    /**
     * ZeroSelectPrice and ZeroSelectPartOrigin are stored apart from partPrice and origin, so
     * setting one pair leaves the other unchanged.
     */
    private double ZeroSelectPrice;
    private String ZeroSelectPartOrigin;

    private int isGoodPlan; //是否是优选方案  0 11 22 33 44   0 1 2 3 4 方案

    private int QpsID;//零件报价方案ID

    private int askReplyDetailTid; //报价方案Tid

    public int getIsCart() {
        return isCart;
    }

    public void setIsCart(int isCart) {
        this.isCart = isCart;
    }

    public String getZeroSelectPartOrigin() {
        return ZeroSelectPartOrigin;
    }

    public void setZeroSelectPartOrigin(String zeroSelectPartOrigin) {
        ZeroSelectPartOrigin = zeroSelectPartOrigin;
    }

    public double getZeroSelectPrice() {
        return ZeroSelectPrice;
    }

    public void setZeroSelectPrice(double zeroSelectPrice) {
        ZeroSelectPrice = zeroSelectPrice;
    }

    public int getAskReplyDetailTid() {
        return askReplyDetailTid;
    }

    public void setAskReplyDetailTid(int askReplyDetailTid) {
        this.askReplyDetailTid = askReplyDetailTid;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getIsLowest() {
        return isLowest;
    }

    public void setIsLowest(int isLowest) {
        this.isLowest = isLowest;
    }

    public int getIsOptimal() {
        return isOptimal;
    }

    public void setIsOptimal(int isOptimal) {
        this.isOptimal = isOptimal;
    }

    public int getIsGoodPlan() {
        return isGoodPlan;
    }

    public void setIsGoodPlan(int isGoodPlan) {
        this.isGoodPlan = isGoodPlan;
    }

    public int getQpsID() {
        return QpsID;
    }

    public void setQpsID(int qpsID) {
        QpsID = qpsID;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    /**
     * Follows the boolean bean naming style: isCheck() and setCheck() read and write the isCheck
     * field.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getOecode() {
        return Oecode;
    }

    public void setOecode(String oecode) {
        Oecode = oecode;
    }

    public String getWoodfee() {
        return Woodfee;
    }

    public void setWoodfee(String woodfee) {
        Woodfee = woodfee;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getNeedType() {
        return NeedType;
    }

    public void setNeedType(String needType) {
        NeedType = needType;
    }

    public double getPartPrice() {
        return partPrice;
    }

    public void setPartPrice(double partPrice) {
        this.partPrice = partPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRowTitle() {
        return rowTitle;
    }

    public void setRowTitle(String rowTitle) {
        this.rowTitle = rowTitle;
    }

    /**
     * Returns true for any bean that has never been passed to setHeader(false).
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isSame() {
        return isSame;
    }

    public void setSame(boolean same) {
        isSame = same;
    }
}
