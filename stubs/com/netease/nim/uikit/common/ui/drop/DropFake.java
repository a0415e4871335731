// Stand-in for DropFake of the NetEase NIM UIKit (com.netease.nim.uikit), a source module never published to a registry:
// the unread-count badge, here a plain TextView (setText / visibility), without the drag-to-dismiss effect.
package com.netease.nim.uikit.common.ui.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DropFake extends TextView {

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
