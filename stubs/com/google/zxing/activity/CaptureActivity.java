// Stand-in for CaptureActivity of a local zxing scanner module (com.google.zxing.activity), not served by any registry.
// The camera scan is not here: the text the QR code holds is typed, and "确定" answers RESULT_OK with it in the extras
// the caller reads ("result" and "qr_scan_result").
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint("二维码内容");
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = input.getText().toString().trim();
                Intent data = new Intent();
                data.putExtra("result", text);
                data.putExtra("qr_scan_result", text);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        layout.addView(input);
        layout.addView(button);
        setContentView(layout);
    }
}
