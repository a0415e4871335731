/*
 * Gathers the fields listed in the comment block below into one object built by a six-argument
 * constructor, with a getter and setter for each field. The constructor takes userTid fifth, after
 * applyReason and type, while the declaration lists it second, so positional callers must follow
 * the constructor's order.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class ReturnSendGsonBean {
//    orderDetailTid:订单详情id
//    count:申请数量
//    applyReason:申请原因
//    type:申请类型
//    userTid:申请人
//    imageTemp:申请人上传图片，json格式
//    [
//    {
//      "imageUrl":"string",
//            "miniImageUrl":"string"
//    }
//  ]

    int orderDetailTid,userTid,count;
    /**
     * type is a plain String, so no set of allowed values is enforced here.
     */
    String applyReason,type;
    /**
     * imageTemp is stored as passed, and getImageTemp returns that same list; it is null if the
     * caller passes null.
     */
    List<ReturSendImgBean> imageTemp;

    public ReturnSendGsonBean(int orderDetailTid, int count, String applyReason, String type, int userTid, List<ReturSendImgBean> imageTemp) {
        this.orderDetailTid = orderDetailTid;
        this.count = count;
        this.applyReason = applyReason;
        this.type = type;
        this.userTid = userTid;
        this.imageTemp = imageTemp;
    }

    public int getOrderDetailTid() {
        return orderDetailTid;
    }

    public void setOrderDetailTid(int orderDetailTid) {
        this.orderDetailTid = orderDetailTid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserTid() {
        return userTid;
    }

    public void setUserTid(int userTid) {
        this.userTid = userTid;
    }

    public List<ReturSendImgBean> getImageTemp() {
        return imageTemp;
    }

    public void setImageTemp(List<ReturSendImgBean> imageTemp) {
        this.imageTemp = imageTemp;
    }


}
