/*
 * Every callback returns without touching the text, so a subclass reacts only in the callbacks it
 * overrides and the rest cost nothing.
 */
package pelnotor.com.bcecap.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，按需重写
 */
public class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
