// Stand-in for EtRecogActivity of the Etop VIN OCR SDK (com.etop), a vendor library not served by any registry.
// The OCR engine is not here: the screen shows the picture's path and an input where the VIN on it is typed; "识别"
// answers RESULT_OK with the extra "recogResult" (the typed VIN, or "识别失败" when nothing was typed).
package com.etop.vincode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EtRecogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView path = new TextView(this);
        path.setText("图片：" + getIntent().getStringExtra("imageFilePath"));
        final EditText input = new EditText(this);
        input.setHint("图片上的VIN码");
        Button button = new Button(this);
        button.setText("识别");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String vin = input.getText().toString().trim();
                Intent data = new Intent();
                data.putExtra("recogResult", vin.length() == 0 ? "识别失败" : vin);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        layout.addView(path);
        layout.addView(input);
        layout.addView(button);
        setContentView(layout);
    }
}
