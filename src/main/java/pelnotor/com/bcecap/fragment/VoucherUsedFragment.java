/*
 * Used-coupon list: sets couponUsedStatus to 1 before super.init, so the inherited request asks
 * for that status.
 */
package pelnotor.com.bcecap.fragment;

import pelnotor.com.bcecap.R;

/**
 * 使用过的优惠券列表
 */

public class VoucherUsedFragment extends VoucherNousedFragment {
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_voucher_used;
    }

    @Override
    protected void init() {
        couponUsedStatus = 1;
        super.init();
    }

}
