/*
 * Connects MainFragment to the views of its inflated layout and removes those links again. The
 * constructor looks up each view by id in the source view and stores it in a field of the
 * fragment. Three of those views also get a click listener that forwards the clicked view to the
 * fragment's onViewClicked, so one handler serves all three. unbind must run at most once, after
 * the constructor: it clears the fragment's fields, detaches the three listeners and then drops
 * the target.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * The three views that carry click listeners are kept here, two of them only here, so unbind can
   * detach exactly those listeners later.
   */
  private View mainLeftView;

  private View layRightView;

  private View layLeftView;

  /**
   * Every lookup throws if the id is missing from source or the view has a different class, so the
   * layout and these fields must change together; the quoted text names the field or method in
   * that error.
   */
  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each view that gets a listener; its value is copied into the
    // matching field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.main_left, "field 'mainLeft' and method 'onViewClicked'");
    target.mainLeft = Utils.castView(view, R.id.main_left, "field 'mainLeft'", TextView.class);
    mainLeftView = view;
    // The debouncing listener lets only one of several quick taps reach onViewClicked; the target
    // is final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.judgebjBack = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'judgebjBack'", LinearLayout.class);
    target.mainRight = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'mainRight'", TextView.class);
    target.chatReddot = Utils.findRequiredViewAsType(source, R.id.chat_reddot, "field 'chatReddot'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvFunLeft = Utils.findRequiredViewAsType(source, R.id.tv_fun_left, "field 'tvFunLeft'", TextView.class);
    target.tvCountFunLeft = Utils.findRequiredViewAsType(source, R.id.tv_count_fun_left, "field 'tvCountFunLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvFunRight = Utils.findRequiredViewAsType(source, R.id.tv_fun_right, "field 'tvFunRight'", TextView.class);
    target.tvCountFunRight = Utils.findRequiredViewAsType(source, R.id.tv_count_fun_right, "field 'tvCountFunRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.gvMain = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'gvMain'", GridView.class);
    target.mainSrl = Utils.findRequiredViewAsType(source, R.id.main_srl, "field 'mainSrl'", SmartRefreshLayout.class);
    target.mainFragBg = Utils.findRequiredViewAsType(source, R.id.main_frag_bg, "field 'mainFragBg'", FrameLayout.class);
    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lvMain'", ListView.class);
    // lay_right has no field in the fragment; it is found only to attach the shared click handler,
    // and onViewClicked tells it apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.lay_right, "method 'onViewClicked'");
    layRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_left, "method 'onViewClicked'");
    layLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLeft = null;
    target.judgebjBack = null;
    target.mainRight = null;
    target.chatReddot = null;
    target.rlTitle = null;
    target.banner = null;
    target.tvFunLeft = null;
    target.tvCountFunLeft = null;
    target.ivLeft = null;
    target.tvFunRight = null;
    target.tvCountFunRight = null;
    target.ivRight = null;
    target.gvMain = null;
    target.mainSrl = null;
    target.mainFragBg = null;
    target.lvMain = null;

    // Each listener holds the fragment, so removing them stops a late tap from calling
    // onViewClicked on a fragment whose view fields are now null.
    mainLeftView.setOnClickListener(null);
    mainLeftView = null;
    layRightView.setOnClickListener(null);
    layRightView = null;
    layLeftView.setOnClickListener(null);
    layLeftView = null;

    this.target = null;
  }
}
