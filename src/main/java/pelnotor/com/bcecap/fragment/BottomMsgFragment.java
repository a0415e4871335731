/*
 * Chat-list screen. It inflates its layout and, in init(), binds views through ButterKnife and
 * sets the header bar's title.
 */
package pelnotor.com.bcecap.fragment;

import android.widget.FrameLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BottomMsgFragment extends BaseFragment {

    @BindView(R.id.hb_bottom_msg)
    HeaderBar headerBar;
    @BindView(R.id.fl_bottom_msg)
    FrameLayout fl;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_bottom_msg;
    }

    @Override
    protected void init() {
        ButterKnife.bind(getActivity());
        headerBar.setTitle("聊天列表");
    }
}
