/*
 * A BaseFragment that supplies the fragment_xunjiaing layout and does nothing in init.
 */
package pelnotor.com.bcecap.fragment;

import pelnotor.com.bcecap.R;

public class XunjiaingFragment extends BaseFragment {
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_xunjiaing;
    }

    @Override
    protected void init() {
    }
}
