/*
 * Second registration step: shows the phone number passed in the intent and collects a password
 * typed twice. The activity registers itself with MyApplication in onCreate, before any click can
 * reach onClick. Clicking next checks the length and then the match, and forwards phone and
 * password to RegisterSecondActivity; the login button hands control to MyApplication.delete().
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.utils.AppUtils;

/**
 * 注册：设置密码（手机号由 RegisterPhoneActivity 传入）
 */
public class RegisterNewActivity extends BaseActivity {

    TextView tv_phone, btn_next, btn_login;
    EditText et_pwd, et_pwd2;
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        setTopView(true, "注册");
        ((MyApplication) getApplication()).addList(this);
        // phone is whatever the caller put in the extra, possibly null, and is displayed and
        // forwarded unchanged.
        phone = getIntent().getStringExtra("phone");
        tv_phone = (TextView) findViewById(R.id.reg_new_phone);
        et_pwd = (EditText) findViewById(R.id.reg_new_pwd);
        et_pwd2 = (EditText) findViewById(R.id.reg_new_pwd2);
        btn_next = (TextView) findViewById(R.id.btn_next);
        btn_login = (TextView) findViewById(R.id.btn_login);
        tv_phone.setText(phone);
        btn_next.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first; this switch then handles only the two ids
        // registered above.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_next:
                String pwd = et_pwd.getText().toString();
                String pwd2 = et_pwd2.getText().toString();
                // Length is checked before equality, so "12345" in both boxes reports the length
                // error, while "123456" against "123457" reports the mismatch.
                if (pwd.length() < 6) {
                    AppUtils.showToast("密码不能少于6位");
                } else if (!pwd.equals(pwd2)) {
                    AppUtils.showToast("两次输入的密码不一致");
                } else {
                    Intent intent = new Intent(this, RegisterSecondActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("password", pwd);
                    startActivity(intent);
                }
                break;
            case R.id.btn_login:
                ((MyApplication) getApplication()).delete();
                break;
        }
    }
}
