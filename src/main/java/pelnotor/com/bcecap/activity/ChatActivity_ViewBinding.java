/*
 * Wires the chat activity's seven view fields, including the unread badge, to views in an inflated
 * layout, and nulls them again on unbind. The constructor looks up each view by id and checks its
 * type. unbind clears the fields and the target, so calling it twice throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.drop.DropFake;

/**
 * Binds one ChatActivity or subclass instance, which is kept until unbind.
 */
public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The quoted name
    // identifies the field in the error.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.msg_bg = Utils.findRequiredViewAsType(source, R.id.system_msg, "field 'msg_bg'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.system_title, "field 'tv_title'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_msg'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_time'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.unread_number_tip, "field 'tvUnread'", DropFake.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.chat_fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbind has run, target is null, so repeat calls are rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbind.
    target.title_back = null;
    target.msg_bg = null;
    target.tv_title = null;
    target.tv_msg = null;
    target.tv_time = null;
    target.tvUnread = null;
    target.fl = null;

    this.target = null;
  }
}
