// Stand-in for Banner 1.4.x (com.youth.banner), served only by JCenter (Maven Central has 2.x with another API):
// how the banner makes a page's view and puts a picture (resource id, path or URL) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
