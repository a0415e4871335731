/*
 * A full-screen popup that asks for an account name and, on confirm, posts it over EventBus as an
 * OfferPushEventBean. Cancel, or a touch released above the panel, closes it. Confirm does not
 * close it, so closing after a push is left to whoever holds the popup or receives the event.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.text.TextUtils;
import android.widget.EditText;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.OfferPushEventBean;
import pelnotor.com.bcecap.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 报价单推送给易车通账号的弹窗
 */
public class OfferPushPopWin extends PopupWindow {

    private View view;
    Context context;
    EditText etName;

    public OfferPushPopWin(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_offer_push, null);
        etName = (EditText) view.findViewById(R.id.offer_push_name);
        view.findViewById(R.id.offer_push_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.offer_push_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty: it shows the prompt
                // toast and posts nothing. An input of "abc " is sent as "abc".
                String yctname = etName.getText().toString().trim();
                if (TextUtils.isEmpty(yctname)) {
                    ToastUtil.show("请输入易车通账号");
                    return;
                }
                // The popup stays open after posting, and each further confirm tap posts another
                // event.
                EventBus.getDefault().post(new OfferPushEventBean(yctname));
            }
        });
        this.setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可聚焦
        this.setFocusable(true);
    }
}
