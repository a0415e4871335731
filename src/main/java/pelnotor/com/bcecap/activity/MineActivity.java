/*
 * Hosts MineFragment under a "我的" title bar and passes it the argument type "mine".
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.fragment.MineFragment;

/**
 * 我的（从 MainActivity 进入，内容为 MineFragment）
 */
public class MineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        setTopView(true, "我的");
        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            MineFragment mineFragment = new MineFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "mine");
            mineFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.mine_frag, mineFragment).commit();
        }
    }
}
