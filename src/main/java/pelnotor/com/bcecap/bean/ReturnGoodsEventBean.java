/*
 * Wraps one boolean set in the constructor and changeable later through setReturn; isReturn reads
 * it back.
 */
package pelnotor.com.bcecap.bean;

//接收退货单页面刷新的信号
public class ReturnGoodsEventBean {
    boolean isReturn;

    public ReturnGoodsEventBean(boolean isReturn) {
        this.isReturn = isReturn;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }
}
