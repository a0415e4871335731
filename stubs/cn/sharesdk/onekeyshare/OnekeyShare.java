// Stand-in for OnekeyShare of ShareSDK (cn.sharesdk.onekeyshare), a vendor source module not served by any registry.
// The share platforms (WeChat, QQ, ...) need the vendor SDK and sign-in: show() only toasts "分享" with what would be shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    private String title;
    private String text;
    private String imagePath;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        String what = title != null ? title : text != null ? text : imagePath;
        Toast.makeText(context, what == null ? "分享" : "分享：" + what, Toast.LENGTH_SHORT).show();
    }
}
