/*
 * Wires the views of GujiaActivity's layout to its fields. The constructor looks up every view by
 * id in the source view and writes it into the activity's field of the same name, and unbind
 * clears the same fields in the same order. The activity can rely on these fields only between the
 * two calls, and the binding keeps its reference to the activity only for that span.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Generic on T, so a subclass of GujiaActivity can be bound by this same class. The protected
 * target is the only state, and it is null after unbind.
 */
public class GujiaActivity_ViewBinding<T extends GujiaActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. A missing id or a mismatched type throws at once with the field
   * name in the message, so a layout that drops or retypes one of these views fails when the
   * screen is bound rather than on first use.
   */
  @UiThread
  public GujiaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Field names and ids do not always match: title_back is bound to judgebj_back. Renaming
    // either side means checking the other.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.gujia_sl, "field 'mScrollView'", ScrollView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.gujia_vin, "field 'tvVin'", TextView.class);
    target.tvCartype = Utils.findRequiredViewAsType(source, R.id.gujia_cartype, "field 'tvCartype'", TextView.class);
    target.tvCarnumber = Utils.findRequiredViewAsType(source, R.id.gujia_carnumber, "field 'tvCarnumber'", TextView.class);
    target.tvCarage = Utils.findRequiredViewAsType(source, R.id.gujia_carage, "field 'tvCarage'", TextView.class);
    target.tvIdnumber = Utils.findRequiredViewAsType(source, R.id.gujia_idnumber, "field 'tvIdnumber'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.gujia_factory, "field 'tvFactory'", TextView.class);
    target.sg_bg = Utils.findRequiredViewAsType(source, R.id.gujia_sg_bg, "field 'sg_bg'", LinearLayout.class);
    target.rv_sg = Utils.findRequiredViewAsType(source, R.id.gujia_rv_img, "field 'rv_sg'", RecyclerView.class);
    target.pj_bg = Utils.findRequiredViewAsType(source, R.id.gujia_pj_bg, "field 'pj_bg'", LinearLayout.class);
    target.rv_pj = Utils.findRequiredViewAsType(source, R.id.gujia_rv_pj, "field 'rv_pj'", RecyclerView.class);
    target.tvPjAllPrice = Utils.findRequiredViewAsType(source, R.id.gujia_pj_allprice, "field 'tvPjAllPrice'", TextView.class);
    target.gs_bg = Utils.findRequiredViewAsType(source, R.id.gujia_gs_bg, "field 'gs_bg'", LinearLayout.class);
    // et_workhours comes from the gujia_elseworkhours id and is typed EditText, so the activity
    // can read typed input from it.
    target.et_workhours = Utils.findRequiredViewAsType(source, R.id.gujia_elseworkhours, "field 'et_workhours'", EditText.class);
    target.rv_gs = Utils.findRequiredViewAsType(source, R.id.gujia_rv_gs, "field 'rv_gs'", RecyclerView.class);
    target.tvGsAllPrice = Utils.findRequiredViewAsType(source, R.id.gujia_gs_allprice, "field 'tvGsAllPrice'", TextView.class);
    target.tvDjMsg = Utils.findRequiredViewAsType(source, R.id.gujia_djmsg, "field 'tvDjMsg'", TextView.class);
    target.tvDjTime = Utils.findRequiredViewAsType(source, R.id.gujia_djtime, "field 'tvDjTime'", TextView.class);
    target.tvDjNum = Utils.findRequiredViewAsType(source, R.id.gujia_dj_num, "field 'tvDjNum'", TextView.class);
    target.tvDjPrice = Utils.findRequiredViewAsType(source, R.id.gujia_dj_price, "field 'tvDjPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.gujia_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.gujia_num, "field 'tvNum'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.gujia_carprice, "field 'tvCarPrice'", TextView.class);
    target.tvYouqimian = Utils.findRequiredViewAsType(source, R.id.gujia_youqimian, "field 'tvYouqimian'", TextView.class);
    target.tvFjfSm = Utils.findRequiredViewAsType(source, R.id.gujia_fjf_sm, "field 'tvFjfSm'", TextView.class);
    target.tvFjf = Utils.findRequiredViewAsType(source, R.id.gujia_fjf, "field 'tvFjf'", TextView.class);
    // tvPartsAllIncome is bound to the gujia_fwf view, whose id does not follow the field name.
    target.tvPartsAllIncome = Utils.findRequiredViewAsType(source, R.id.gujia_fwf, "field 'tvPartsAllIncome'", TextView.class);
    target.typeBbg = Utils.findRequiredViewAsType(source, R.id.gujia_typeb_bg, "field 'typeBbg'", LinearLayout.class);
    target.tvGlf = Utils.findRequiredViewAsType(source, R.id.gujia_glf, "field 'tvGlf'", TextView.class);
    target.tvMlv = Utils.findRequiredViewAsType(source, R.id.gujia_mlv, "field 'tvMlv'", TextView.class);
    target.typeAbg = Utils.findRequiredViewAsType(source, R.id.gujia_typea_bg, "field 'typeAbg'", LinearLayout.class);
    target.tvDiya = Utils.findRequiredViewAsType(source, R.id.gujia_diya, "field 'tvDiya'", TextView.class);
    target.tvAjlx = Utils.findRequiredViewAsType(source, R.id.gujia_ajlx, "field 'tvAjlx'", TextView.class);
    target.tvPfe = Utils.findRequiredViewAsType(source, R.id.gujia_pfe, "field 'tvPfe'", TextView.class);
    target.tv_clcz = Utils.findRequiredViewAsType(source, R.id.gujia_clcz, "field 'tv_clcz'", TextView.class);
    // pfe_bg here and main_right further down use ids without the gujia prefix. They must still be
    // present in this layout, or binding throws.
    target.pfe_bg = Utils.findRequiredViewAsType(source, R.id.main_pfe_bg, "field 'pfe_bg'", LinearLayout.class);
    target.subtype_bg = Utils.findRequiredViewAsType(source, R.id.gujia_subtype_bg, "field 'subtype_bg'", LinearLayout.class);
    // tv_yf, tv_je and tv_jesm are bound as EditText despite the tv prefix, so they accept user
    // input. tv_jesm takes the gujia_explain id.
    target.tv_yf = Utils.findRequiredViewAsType(source, R.id.gujia_yf, "field 'tv_yf'", EditText.class);
    target.tv_je = Utils.findRequiredViewAsType(source, R.id.gujia_je, "field 'tv_je'", EditText.class);
    target.tv_jesm = Utils.findRequiredViewAsType(source, R.id.gujia_explain, "field 'tv_jesm'", EditText.class);
    target.rv_xgzm = Utils.findRequiredViewAsType(source, R.id.gujia_rv_xgzm, "field 'rv_xgzm'", RecyclerView.class);
    target.gujia_sure_bg = Utils.findRequiredViewAsType(source, R.id.gujia_sure_bg, "field 'gujia_sure_bg'", LinearLayout.class);
    target.tv_hjje = Utils.findRequiredViewAsType(source, R.id.gujia_hjje, "field 'tv_hjje'", TextView.class);
    target.tv_elesegs = Utils.findRequiredViewAsType(source, R.id.gujia_elesegs, "field 'tv_elesegs'", TextView.class);
    target.tv_paint = Utils.findRequiredViewAsType(source, R.id.gujia_paint, "field 'tv_paint'", TextView.class);
    target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
    // gujia_pzsm is the only ImageView in this binding, so the activity must declare that field as
    // an ImageView or a supertype of it.
    target.gujia_pzsm = Utils.findRequiredViewAsType(source, R.id.gujia_pzsm, "field 'gujia_pzsm'", ImageView.class);
    target.ll_xgzm = Utils.findRequiredViewAsType(source, R.id.ll_xgzm, "field 'll_xgzm'", LinearLayout.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.gujia_shop, "field 'tv_shop'", TextView.class);
  }

  /**
   * Clears each field assigned in the constructor, one for one. Any binding added above needs a
   * matching null here, or the activity keeps holding that view after unbinding. Overrides must
   * call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.mScrollView = null;
    target.tvVin = null;
    target.tvCartype = null;
    target.tvCarnumber = null;
    target.tvCarage = null;
    target.tvIdnumber = null;
    target.tvFactory = null;
    target.sg_bg = null;
    target.rv_sg = null;
    target.pj_bg = null;
    target.rv_pj = null;
    target.tvPjAllPrice = null;
    target.gs_bg = null;
    target.et_workhours = null;
    target.rv_gs = null;
    target.tvGsAllPrice = null;
    target.tvDjMsg = null;
    target.tvDjTime = null;
    target.tvDjNum = null;
    target.tvDjPrice = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvCarPrice = null;
    target.tvYouqimian = null;
    target.tvFjfSm = null;
    target.tvFjf = null;
    target.tvPartsAllIncome = null;
    target.typeBbg = null;
    target.tvGlf = null;
    target.tvMlv = null;
    target.typeAbg = null;
    target.tvDiya = null;
    target.tvAjlx = null;
    target.tvPfe = null;
    target.tv_clcz = null;
    target.pfe_bg = null;
    target.subtype_bg = null;
    target.tv_yf = null;
    target.tv_je = null;
    target.tv_jesm = null;
    target.rv_xgzm = null;
    target.gujia_sure_bg = null;
    target.tv_hjje = null;
    target.tv_elesegs = null;
    target.tv_paint = null;
    target.main_right = null;
    target.gujia_pzsm = null;
    target.ll_xgzm = null;
    target.tv_shop = null;

    // Dropping the target last ends this binding's own reference to the activity.
    this.target = null;
  }
}
