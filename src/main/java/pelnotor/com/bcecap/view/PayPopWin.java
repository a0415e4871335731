/*
 * Payment popup built from the pop_pay layout in two modes. The first constructor shows the list
 * layout and fetches payment methods with a bearer token and a signed Key header. On a status 1
 * reply it fills the list, and item clicks go to the caller. The second constructor shows the
 * fixed-option layout. It shows or hides rows by user type, pay type, order source, a stored flag
 * and the credit balance, and routes their clicks to one listener. Both modes close on a tv_bg
 * click or on a touch released above the pay_popitem panel.
 */
package pelnotor.com.bcecap.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.PayListItemAdapter;
import pelnotor.com.bcecap.bean.PayMethodBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.http.OkHttpUtils;
import pelnotor.com.bcecap.http.callback.StringCallback;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.widget.MyListview;

import com.netease.nim.uikit.common.util.string.StringUtil;

import okhttp3.Call;

public class PayPopWin extends PopupWindow {
    Context context;
    private View view;
    TextView goodsprice;
    TextView tv_onaccount;
    LinearLayout zfb;
    LinearLayout wx;
    LinearLayout pay_hdfk;
    LinearLayout pay_maletoright;
    MyListview listPay;
    LinearLayout tv_bg;
    LinearLayout pay_onaccount;
    ImageView img_onaccount;
    ScrollView newLay;
    LinearLayout orgLay;
    /*用户类型*/
    int usertype;
    /*支付方式*/
    String paytype;
    /*用户的账期金额*/
    double onaccount;

    /*是否来源于报价单（0不是，1是）*/
    int isOrderInto;
    /**
     * Set only by the first constructor, which shows it and passes it to the list adapter; the
     * second constructor leaves it null.
     */
    String price;
    int VoucherPrice;

    public void setVoucherPrice(int voucherPrice) {
        VoucherPrice = voucherPrice;
    }

    /**
     * Created only after a successful payment-method reply, so it stays null until then.
     */
    private PayListItemAdapter payListItemAdapter;

    /*弹窗构造函数*/
    public PayPopWin(Context context, AdapterView.OnItemClickListener itemsetonClick, String price) {
        this.context = context;
        this.price = price;
        view = LayoutInflater.from(context).inflate(R.layout.pop_pay, null);
        newLay = (ScrollView) view.findViewById(R.id.new_lay);
        orgLay = (LinearLayout) view.findViewById(R.id.org_lay);
        listPay = (MyListview) view.findViewById(R.id.list_pay);
        goodsprice = (TextView) view.findViewById(R.id.pay_price);
        tv_bg = (LinearLayout) view.findViewById(R.id.tv_bg);
        // The request is asynchronous: the popup can be shown before the list is filled, and the
        // list stays empty if the call fails or the status is not 1.
        getListForPay(itemsetonClick);
        goodsprice.setText(price);
        // Being focusable as well as outside-touchable lets a tap outside the window dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.pay_popitem).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // The list mode shows the scrolling list layout and hides the fixed-option layout.
        newLay.setVisibility(View.VISIBLE);
        orgLay.setVisibility(View.GONE);
        tv_bg.setClickable(true);
        tv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /*支付方式弹窗*/
    public PayPopWin(Context context, View.OnClickListener itemsetonClick,
                     double price, int usertype, String paytype, double onaccount, int isOrderInto) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_pay, null);
        this.usertype = usertype;
        this.paytype = paytype;
        this.onaccount = onaccount;
        this.isOrderInto = isOrderInto;
        newLay = (ScrollView) view.findViewById(R.id.new_lay);
        orgLay = (LinearLayout) view.findViewById(R.id.org_lay);
        listPay = (MyListview) view.findViewById(R.id.list_pay);
        goodsprice = (TextView) view.findViewById(R.id.pay_price);
        tv_onaccount = (TextView) view.findViewById(R.id.continue_onaccount);
        zfb = (LinearLayout) view.findViewById(R.id.pay_zfb);
        wx = (LinearLayout) view.findViewById(R.id.pay_wx);
        pay_hdfk = (LinearLayout) view.findViewById(R.id.pay_hdfk);
        tv_bg = (LinearLayout) view.findViewById(R.id.tv_bg);
        pay_onaccount = (LinearLayout) view.findViewById(R.id.pay_onaccount);
        pay_maletoright = (LinearLayout) view.findViewById(R.id.pay_maletoright);
        img_onaccount = (ImageView) view.findViewById(R.id.img_onaccount);
        /*判断是否是货到付款*/
        if (usertype == 2 && !paytype.equals("codpay")) {
            pay_hdfk.setVisibility(View.VISIBLE);
        } else {
            pay_hdfk.setVisibility(View.GONE);
        }
        pay_maletoright.setClickable(true);
        pay_maletoright.setOnClickListener(itemsetonClick);
        /*判断是否来源于报价单（0不是，1是）展示开票按钮*/
        if (isOrderInto == 1) {
            pay_maletoright.setVisibility(View.VISIBLE);
        } else {
            pay_maletoright.setVisibility(View.GONE);
        }

        /*判断账期支付在企业内部是否关闭*/
        newLay.setVisibility(View.GONE);
        orgLay.setVisibility(View.VISIBLE);
        // The stored USER_JOINCSB flag decides whether the credit row is visible at all; the
        // balance check below decides whether it responds to taps.
        boolean joinCSB = DataBase.getBoolean(GlobalContant.USER_JOINCSB);
        if (joinCSB) {
            pay_onaccount.setVisibility(View.VISIBLE);
        } else {
            pay_onaccount.setVisibility(View.GONE);
        }

        /*判断账期余额*/
        if (onaccount >= price) {
            img_onaccount.setImageResource(R.mipmap.icon_onaccount_on);
            pay_onaccount.setClickable(true);
            pay_onaccount.setOnClickListener(itemsetonClick);
            tv_onaccount.setText("剩余额度" + AppUtils.doubleToString(onaccount));
        } else {
            img_onaccount.setImageResource(R.mipmap.icon_onaccount_no);
            tv_onaccount.setText("剩余额度" + AppUtils.doubleToString(onaccount) + " (额度不足)");
        }
        // A balance of -1 hides both the credit row and the cash-on-delivery row. This check must
        // stay after the visibility checks above so that it overrides them.
        if (onaccount == -1) {
            pay_onaccount.setVisibility(View.GONE);
            pay_hdfk.setVisibility(View.GONE);
        }

        /*继续的弹窗设置*/
        setOutsideTouchable(true);
        setFocusable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same rule as the list mode: releasing a touch above the panel's top closes the
                // popup.
                int height = view.findViewById(R.id.pay_popitem).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        tv_bg.setClickable(true);
        tv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Every fixed option row shares itemsetonClick, so that listener must tell the rows apart
        // by view id.
        zfb.setClickable(true);
        wx.setClickable(true);
        pay_hdfk.setClickable(true);
        pay_maletoright.setClickable(true);
        zfb.setOnClickListener(itemsetonClick);
        wx.setOnClickListener(itemsetonClick);
        pay_hdfk.setOnClickListener(itemsetonClick);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /*获取支付方式列表*/
    private void getListForPay(final AdapterView.OnItemClickListener onClickListener) {
        // Builds the Key header as the MD5 of user id + time + salt, followed by the same user id
        // and time in plain text; for user id 42 and time T it is md5("42"+T+salt) + "42" + T.
        final String token = DataBase.getString(GlobalContant.USER_ECAP_TOKEN);
        String time = AppUtils.getTime();
        String md5org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String md5 = StringUtil.makeMd5(md5org);
        String key = md5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpUtils
                .get()
                .addHeader("Authorization", "Bearer " + token)
                .addHeader("Key", key)
                .url(GlobalContant.QUERYPAYMETHOD)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the list stays empty and the user gets no
                        // message.
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("--------------get成功", "-------res->" + response + "<-");
                        // A null parse result is skipped silently. Status 1 fills the list, and
                        // any other status shows the server's message as a toast.
                        PayMethodBean payMethodBean = GsonUtil.parseJson(response.toString(), PayMethodBean.class);
                        if (payMethodBean != null) {
                            if (payMethodBean.getStatus() == 1) {
                                setView(payMethodBean, onClickListener);
                            } else {
                                AppUtils.showToast(payMethodBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new adapter from the reply and the price string on each call, and passes list item
     * clicks to the caller's listener.
     */
    private void setView(PayMethodBean bean, AdapterView.OnItemClickListener onClickListener) {
        payListItemAdapter = new PayListItemAdapter(context, bean, price);
        listPay.setAdapter(payListItemAdapter);
        listPay.setOnItemClickListener(onClickListener);
    }


}
