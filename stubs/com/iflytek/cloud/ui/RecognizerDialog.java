// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar not served by any registry.
// No microphone or cloud engine here: the dialog has an input where the words the engine would have heard are typed.
// "说完了" hands them to the listener as the engine does: one result with the words (isLast false), then a last, empty
// one (isLast true), in the JSON shape of RecognizerResult. The engine parameters (setParameter) have nothing to set.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener mListener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        setTitle("语音输入");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(context);
        input.setHint("请说话");
        Button done = new Button(context);
        done.setText("说完了");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String words = input.getText().toString();
                input.setText("");
                dismiss();
                if (mListener != null) {
                    mListener.onResult(new RecognizerResult(result(1, false, words)), false);
                    mListener.onResult(new RecognizerResult(result(2, true, "")), true);
                }
            }
        });
        layout.addView(input);
        layout.addView(done);
        setContentView(layout);
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
    }

    private static String result(int sn, boolean last, String words) {
        try {
            JSONObject cw = new JSONObject().put("sc", 0).put("w", words);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(cw));
            return new JSONObject().put("sn", sn).put("ls", last).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void setParameter(String key, String value) {
    }

    public void setListener(RecognizerDialogListener listener) {
        mListener = listener;
    }
}
