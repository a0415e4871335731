/*
 * Expired-coupon list: sets couponUsedStatus to 2 before super.init, so the inherited request asks
 * for that status.
 */
package pelnotor.com.bcecap.fragment;

import pelnotor.com.bcecap.R;

/**
 * 过期券列表
 */

public class VoucherExpiredFragment extends VoucherNousedFragment {
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_voucher_expired;
    }

    @Override
    protected void init() {
        couponUsedStatus = 2;
        super.init();
    }

}
