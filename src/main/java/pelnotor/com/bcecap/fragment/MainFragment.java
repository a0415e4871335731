/*
 * Builds the home screen: a one-image banner, a three-entry function grid and header buttons, and
 * routes taps and QR scan results to other screens. init fills the grid data, then setView
 * configures the banner and attaches the grid adapter to views bound in onCreateView. Grid and
 * header taps check the stored user type before opening order screens. The scan button starts a
 * capture screen for result under ZXING_CODE, and onActivityResult turns the scanned text into a
 * web page, a payment screen or an error toast.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.EvaluateManageActivity;
import pelnotor.com.bcecap.activity.MainEpcFindActivity;
import pelnotor.com.bcecap.activity.NewOEfindActivity;
import pelnotor.com.bcecap.activity.NewOrderZicaiActivity;
import pelnotor.com.bcecap.activity.PayActivity;
import pelnotor.com.bcecap.activity.XieYiWebActivity;
import pelnotor.com.bcecap.adapter.GlideImageLoader;
import pelnotor.com.bcecap.adapter.MainGvAdapter;
import pelnotor.com.bcecap.adapter.MainLvAdapter;
import pelnotor.com.bcecap.bean.MainGvClassBean;
import pelnotor.com.bcecap.bean.MainLvBean;
import pelnotor.com.bcecap.bean.SwitchBarEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.MainGVClickObserver;
import pelnotor.com.bcecap.listener.MainLvClickObserver;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.CommonUtil;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.utils.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.activity.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment implements MainGVClickObserver, MainLvClickObserver {
    Unbinder unbinder;
    @BindView(R.id.lv_main)
    ListView lvMain;
    @BindView(R.id.gv_main)
    GridView gvMain;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rlTitle)
    LinearLayout rlTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.main_left)
    TextView mainLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.judgebj_back)
    LinearLayout judgebjBack;
    @BindView(R.id.main_frag_bg)
    FrameLayout mainFragBg;
    @BindView(R.id.main_srl)
    SmartRefreshLayout mainSrl;
    @BindView(R.id.tv_fun_left)
    TextView tvFunLeft;
    @BindView(R.id.tv_fun_right)
    TextView tvFunRight;
    @BindView(R.id.tv_count_fun_left)
    TextView tvCountFunLeft;
    @BindView(R.id.tv_count_fun_right)
    TextView tvCountFunRight;
    @BindView(R.id.chat_reddot)
    TextView chatReddot;
    private MainLvAdapter mainLvAdapter;
    private MainLvBean mainLvBean;
    private MainGvAdapter mainGvAdapter;
    /**
     * Grid entries built in init; the size of its data list also sets the grid's column count.
     */
    private MainGvClassBean mainGvClassBean = new MainGvClassBean();
    /**
     * Scratch bean reassigned for each grid entry in init.
     */
    private MainGvClassBean.DataBean mainGvClassDataBean = new MainGvClassBean.DataBean();
    /**
     * Loop count for the grid entries. Only indexes 0 to 2 create a bean, so a larger value adds
     * the last bean again; for example, 4 adds the 4S-price entry twice.
     */
    private int gvCount = 3;
    /**
     * Logged-in user name, compared with the user name in a scanned payment code.
     */
    private String username;
    /**
     * Request code sent with the capture screen and matched in onActivityResult.
     */
    private static final int ZXING_CODE = 104;//二维码
    /**
     * Banner image resource ids; init replaces this list and adds a single logo.
     */
    private List<Integer> images = new ArrayList<>();

    @Override
    protected int getContentResourseId() {
        // Layout id for the root view that the base class supplies to onCreateView.
        return R.layout.fragment_new_main;
    }

    @Override
    protected void init() {
        // This binds the host activity's own annotated fields; this fragment's fields are bound in
        // onCreateView.
        ButterKnife.bind(getActivity());
        images = new ArrayList<>();
        images.add(R.drawable.ic_main_logo_new);

        username = DataBase.getString(GlobalContant.USER_NAME);

        // Each iteration from 0 to 2 creates a fresh bean, so the grid positions 0, 1 and 2 match
        // the branches in itemGvClick.
        List<MainGvClassBean.DataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < gvCount; i++) {
            if (i == 0) {
                mainGvClassDataBean = new MainGvClassBean.DataBean();
                mainGvClassDataBean.setFunName("订单");
                mainGvClassDataBean.setIcon(R.drawable.ic_new_cap_home_order);
            }
            if (i == 1) {
                mainGvClassDataBean = new MainGvClassBean.DataBean();
                mainGvClassDataBean.setFunName("查询EPC");
                mainGvClassDataBean.setIcon(R.drawable.ic_new_cap_home_epc);
            }
            if (i == 2) {
                mainGvClassDataBean = new MainGvClassBean.DataBean();
                mainGvClassDataBean.setFunName("查询4S价格");
                mainGvClassDataBean.setIcon(R.drawable.ic_main_4s);
            }
            dataBeans.add(mainGvClassDataBean);
        }

        mainGvClassBean.setData(dataBeans);
        setView();
        // Runs the pattern extraction on a fixed string; the result is only written to the log.
        getStringTest("\u8ba2\u56af\u56af\u5929\u5427");

    }

    //正则获取汉字和数字
    private void getStringTest(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]+|\\d+");
        Matcher m = p.matcher(str);
        String trueStr = "";
        while (m.find()) {
            trueStr += m.group() + "\n";
        }
        LogUtil.e("-------trueStr-", trueStr);
    }

    /**
     * Only the banner and grid are filled here; the list view gets no adapter on this path.
     */
    private void setView() {
        getBanner();
        getGv();
    }

    private void getLv() {
        setLv();
    }

    private void getGv() {
        setGv();
    }

    private void getBanner() {
        setBanner();
    }


    private void setBanner() {
        // Style and gravity values are passed to the banner library as given; pages change every
        // 3000 ms.
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), XieYiWebActivity.class);
                // Every banner position opens the same manual page, built from the base address.
                String web = GlobalContant.H5_BASE_URL + "/h5/pdf/index.html";
                intent.putExtra("web", web);
                intent.putExtra("title", "操作手册");
                startActivity(intent);

            }
        });
        // Called last, after the images, loader, animation and listener are set.
        banner.start();
    }


    private void setLv() {
        mainLvAdapter = new MainLvAdapter(getActivity(), mainLvBean, this);
        lvMain.setAdapter(mainLvAdapter);
    }

    private void setGv() {
        mainGvAdapter = new MainGvAdapter(getActivity(), mainGvClassBean, this);
        // Columns are capped at 3; two entries give two columns, and five entries give three
        // columns in two rows.
        if (mainGvClassBean.getData().size() >= 3) {
            gvMain.setNumColumns(3);
        } else {
            gvMain.setNumColumns(mainGvClassBean.getData().size());
        }
        gvMain.setAdapter(mainGvAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void itemGvClick(View view, int i) {
        LogUtil.e("---------gv-", "--pos-" + i);
        if (i == 0) {
            // User type 0 blocks order access with a no-permission toast; any other value posts a
            // SwitchBarEventBean(true) on the default EventBus.
            if (DataBase.getInt(GlobalContant.USER_TYPE)==0){
                ToastUtil.show("暂无权限，请联系运营人员");
            }else{
                EventBus.getDefault().post(new SwitchBarEventBean(true));
            }
        } else if (i == 1) {
            //查询EPC
            Intent intent = new Intent(getActivity(), MainEpcFindActivity.class);
            startActivity(intent);

        } else if (i == 2) {
            //查询4S价格
            Intent intent = new Intent(getActivity(), NewOEfindActivity.class);
            // An empty OE extra opens the price lookup without a preset part number.
            intent.putExtra("OE", "");
            startActivity(intent);
        }
    }

    @Override
    public void itemLvClick(View view, int pos) {
        LogUtil.e("---------lv-", "--pos-" + pos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String scanResult;
        try {
            switch (requestCode) {
                case ZXING_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        scanResult = data.getStringExtra("result");
                        // The value read on the line above is overwritten; only the qr_scan_result
                        // extra is used.
                        scanResult = bundle.getString("qr_scan_result");
                        if (scanResult != null) {
                            // An exact match on one fixed address opens it in the web screen as a
                            // product-information check.
                            if (scanResult.equals("http://www.mp.myqr.cn/theme/8/index.aspx")) {
                                Intent intent = new Intent(getActivity(), XieYiWebActivity.class);
                                intent.putExtra("title", "商品信息验证");
                                intent.putExtra("web", scanResult);
                                startActivity(intent);
                                return;

                            } else if (scanResult.startsWith("http://china3-15.com/qr.aspx")) {
                                Intent intent = new Intent(getActivity(), XieYiWebActivity.class);
                                intent.putExtra("title", "防伪查询");
                                intent.putExtra("web", scanResult);
                                startActivity(intent);
                                return;

                            } else if (scanResult.contains("&")) {

                                // Expects text like "userName:abc&order:123": part 0 carries the
                                // user, part 1 the order, and any parts after the second are
                                // ignored.
                                String[] split = scanResult.split("&");
                                String zxUsername = split[0];
                                String zxPayorder = split[1];

                                // If the first part lacks "userName", no branch runs and no toast
                                // is shown.
                                if (zxUsername.contains("userName")) {
                                    // Keeps the text after the first colon; with no colon indexOf
                                    // gives -1, so the whole part is kept.
                                    zxUsername = zxUsername.substring(zxUsername.indexOf(":") + 1, zxUsername.length());
                                    // "userName:abc&order:123" with the stored name "abc" opens
                                    // PayActivity with payorder "123"; any other name gives a
                                    // no-such-order toast.
                                    if (zxUsername.equals(username)) {
                                        if (zxPayorder.contains("order")) {
                                            zxPayorder = zxPayorder.substring(zxPayorder.indexOf(":") + 1, zxPayorder.length());
                                            Intent intent = new Intent(getActivity(), PayActivity.class);
                                            intent.putExtra("payorder", zxPayorder);
                                            startActivity(intent);
                                            return;
                                        } else {
                                            AppUtils.showToast("暂无此订单");
                                            return;
                                        }

                                    } else {
                                        AppUtils.showToast("抱歉,暂无此订单");
                                        return;
                                    }


                                }
                            } else {
                                AppUtils.showToast("二维码格式错误");
                                return;
                            }


                        } else {
                            AppUtils.showToast("二维码识别错误");
                        }
                    } else {
                        AppUtils.showToast("二维码识别错误");

                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view comes from the base class; this fragment's annotated views are bound to it
        // and the Unbinder is kept.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Both order entries (lay_left and lay_right) refuse user type 0. lay_left opens evaluation
     * management on tab "0", and main_left starts scanning only when the camera is usable.
     */
    @OnClick({R.id.lay_left, R.id.lay_right, R.id.main_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_left:
                if (DataBase.getInt(GlobalContant.USER_TYPE)==0){
                    ToastUtil.show("暂无权限，请联系运营人员");
                }else {
                    Intent intent = new Intent(getActivity(), EvaluateManageActivity.class);
                    intent.putExtra("tab", "0");
                    startActivity(intent);
                }
                break;
            case R.id.lay_right:
                //自采单
                if (DataBase.getInt(GlobalContant.USER_TYPE)==0){
                    ToastUtil.show("暂无权限，请联系运营人员");
                }else {
                    Intent intentR = new Intent(getActivity(), NewOrderZicaiActivity.class);
                    startActivity(intentR);
                }
                break;
            case R.id.main_left:
                //扫描二维码
                if (CommonUtil.isCameraCanUse()) {
                    Intent intentleft = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intentleft, ZXING_CODE);
                } else {
                    AppUtils.showToast("请打开此应用的摄像头权限！");
                }
                break;
        }
    }
}
