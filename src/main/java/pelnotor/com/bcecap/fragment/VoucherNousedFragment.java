package pelnotor.com.bcecap.fragment;

import pelnotor.com.bcecap.R;

/**
 * 未使用的优惠券列表
 */

public class VoucherNousedFragment extends BaseFragment {
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_voucher_noused;
    }

    @Override
    protected void init() {

    }

}
