/*
 * Reports a row position together with a string value.
 */
package pelnotor.com.bcecap.listener;

/**
 * 列表中输入框文字变化监听
 */
public interface OnTextChangeListener {
    void onTextChanged(int pos, String str);
}
