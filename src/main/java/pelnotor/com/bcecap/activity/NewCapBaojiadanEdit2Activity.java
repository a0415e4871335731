/*
 * Lets the quote editor work on the self-purchase order's current plan instead of the preferred
 * plan. It loads current-plan parts and fills the parent's editable prices from each part's loss
 * price. It then answers the parent's part hooks (size, 4S price, count, tid, removal) from
 * curPlanBean, so the parent's totals and submit logic need no changes.
 */
package pelnotor.com.bcecap.activity;

import pelnotor.com.bcecap.adapter.NewCapBaojiadanEditListAdapter;
import pelnotor.com.bcecap.adapter.NewCapBaojiadanListAdapter;
import pelnotor.com.bcecap.bean.NewCapZicaiCurPlanBean;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.GsonUtil;

/**
 * 报价单编辑（自采单的当前方案）：控件与操作同 NewCapBaojiadanEditActivity，配件取当前方案
 */
public class NewCapBaojiadanEdit2Activity extends NewCapBaojiadanEditActivity {

    /**
     * Null until a PARTS response parses. partSize guards against that, but the other accessors
     * assume the parts have loaded.
     */
    NewCapZicaiCurPlanBean curPlanBean;

    @Override
    void loadParts() {
        post(NEWCAP_CUR_PLAN, null, PARTS);
    }

    @Override
    void parseParts(String data) {
        curPlanBean = GsonUtil.parseJson(data, NewCapZicaiCurPlanBean.class);
        if (curPlanBean == null || curPlanBean.getStatus() != 1 || curPlanBean.getData() == null) {
            AppUtils.showToast(curPlanBean == null || curPlanBean.getMessage() == null ? "服务器异常" : curPlanBean.getMessage());
            return;
        }
        prices.clear();
        for (NewCapZicaiCurPlanBean.DataBean bean : curPlanBean.getData()) {
            prices.add("" + Math.round(toDouble(bean.getLossPrice())));
        }
        setAdapters();
    }

    private void setAdapters() {
        NewCapBaojiadanEditListAdapter editAdapter = new NewCapBaojiadanEditListAdapter(this, curPlanBean, "plan", this);
        editAdapter.setOnTextChangeListenerPrice(this);
        lvOrder.setAdapter(editAdapter);
        lv.setAdapter(new NewCapBaojiadanListAdapter(this, curPlanBean, "plan"));
    }

    @Override
    int partSize() {
        // Returns 0 before loading or after a failed parse. That makes the parent's totals loop
        // run zero times and blocks submit.
        return curPlanBean == null || curPlanBean.getData() == null ? 0 : curPlanBean.getData().size();
    }

    @Override
    double part4s(int i) {
        return toDouble(curPlanBean.getData().get(i).getPrice_4s());
    }

    @Override
    int partCount(int i) {
        return toInt(curPlanBean.getData().get(i).getPartCount());
    }

    @Override
    String partTid(int i) {
        return curPlanBean.getData().get(i).getAskReplyDetailTid();
    }

    @Override
    void removePart(int pos) {
        // Removes the part and its price at the same index, which keeps prices aligned with the
        // parts list.
        curPlanBean.getData().remove(pos);
        prices.remove(pos);
        setAdapters();
    }
}
