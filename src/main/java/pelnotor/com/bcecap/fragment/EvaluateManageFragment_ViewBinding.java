/*
 * Connects EvaluateManageFragment to its inflated layout. The constructor finds the search box and
 * the refresh view, assigns them to the fragment's fields and sends clicks on the refresh view to
 * onViewClicked. unbind clears those fields and the click listener, and it may run only once.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.widget.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.refreshview.CustomRefreshView;

public class EvaluateManageFragment_ViewBinding<T extends EvaluateManageFragment> implements Unbinder {
  protected T target;

  private View fragmentEvaluateCrvView;

  @UiThread
  public EvaluateManageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a ClearEditText.
    target.evaluate_ce_search = Utils.findRequiredViewAsType(source, R.id.evaluate_ce_search, "field 'evaluate_ce_search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_evaluate_crv, "field 'mFragmentEvaluateCrv' and method 'onViewClicked'");
    target.mFragmentEvaluateCrv = Utils.castView(view, R.id.fragment_evaluate_crv, "field 'mFragmentEvaluateCrv'", CustomRefreshView.class);
    // Kept so that unbind can remove the click listener it sets.
    fragmentEvaluateCrvView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the one being handled is
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evaluate_ce_search = null;
    target.mFragmentEvaluateCrv = null;

    fragmentEvaluateCrvView.setOnClickListener(null);
    fragmentEvaluateCrvView = null;

    this.target = null;
  }
}
