package pelnotor.com.bcecap.fragment;

import pelnotor.com.bcecap.R;

/**
 * 过期券列表
 */

public class VoucherExpiredFragment extends BaseFragment {
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_voucher_expired;
    }

    @Override
    protected void init() {

    }

}
