/*
 * Collects a phone number for registration and, once it is exactly 11 characters long, passes it
 * to RegisterNewActivity under the extra key "phone". onCreate sets the layout, binds the views,
 * then wires click handling in initData and input feedback in initView. Both of those use the
 * bound fields, so ButterKnife.bind must run first. A text watcher keeps the clear icon and the
 * next button's colour in step with the field, and touching the field fades the underline colour
 * through startAnimation.
 */
package pelnotor.com.bcecap.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.application.MyApplication;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RegisterPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText tv_phone;
    @BindView(R.id.select_search_del)
    ImageView SearchDel;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.login_name_line)
    View name_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);
        setTtileHide();
        ((MyApplication)getApplication()).addList(this);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        tv_phone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Length counts any characters, not only digits. For example, "12345678901" has 11
                // characters and turns the button blue; deleting one leaves 10 and turns it grey.
                boolean equals = s.toString().equals("");
                if(s !=null && !equals){
                    SearchDel.setVisibility(View.VISIBLE);
                    if (s.toString().length() == 11) {

                        btn_next.setBackgroundColor(Color.parseColor("#5882FF"));
                    } else {
                        btn_next.setBackgroundColor(Color.parseColor("#D1D8DD"));
                    }
                }else{
                    // Empty text hides the icon and greys the button. This includes the empty text
                    // set by the clear icon.
                    SearchDel.setVisibility(View.GONE);
                    btn_next.setBackgroundColor(Color.parseColor("#D1D8DD"));
                }
            }
        });

        tv_phone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // onTouch fires for every event of a gesture, so down, move and up each restart
                // the 700 ms fade from grey to blue.
                startAnimation(name_line, Color.parseColor("#D1D8DD"), Color.parseColor("#5882FF"));
                tv_phone.setFocusableInTouchMode(true);
                tv_phone.setFocusable(true);
                // Returning false lets the EditText still handle the touch itself, so the cursor
                // and keyboard behave as usual.
                return false;
            }
        });
    }

    private void initData() {
        btn_next.setClickable(true);
        btn_login.setClickable(true);
        SearchDel.setClickable(true);
        btn_next.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        SearchDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String phone = tv_phone.getText().toString();
                // Applies the same 11-character rule as the watcher, so shorter or longer input
                // makes the tap do nothing.
                if (phone !=null && phone.length() == 11) {
                    Intent intent = new Intent(this, RegisterNewActivity.class);
                    intent.putExtra("phone", tv_phone.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.btn_login:
                ((MyApplication)getApplication()).delete();
                break;
            case R.id.select_search_del:
                // Setting empty text also fires the watcher above, which greys the next button as
                // well.
                tv_phone.setText("");
                SearchDel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 提供颜色的渐变动画
     */
    public void startAnimation(final View view , int startColor , int endColor){
        // ArgbEvaluator blends alpha, red, green and blue separately, so at fraction 0.5 each
        // channel sits halfway between its start and end values.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                view.setBackgroundColor(color);
            }
        });
        animator.setDuration(700);
        animator.start();
    }
}
