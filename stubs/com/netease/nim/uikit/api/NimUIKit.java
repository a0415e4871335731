// Stand-in for NimUIKit of the NetEase NIM UIKit (com.netease.nim.uikit), a source module never published to a registry.
// The chat screen of the NIM service (needs sign-in with NetEase) is not here: opening a session shows a toast naming the account.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.widget.Toast;

public class NimUIKit {

    public static void startP2PSession(Context context, String account) {
        Toast.makeText(context, "发起聊天：" + account, Toast.LENGTH_SHORT).show();
    }
}
