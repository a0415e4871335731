// Stand-in for PictureSelector 1.x (com.luck.picture.lib, old API with FunctionConfig/PictureConfig), served only by JitPack.
// openPhoto shows a small dialog where the paths of the pictures to pick are typed, one a line (no gallery here); "确定"
// hands onSelectSuccess the pictures already chosen (setSelectMedia) followed by the typed ones, at most setMaxSelectNum
// (the earliest dropped first), as the library's picker returns its whole selection.
package com.luck.picture.lib.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureConfig {
    public static FunctionConfig config;
    private static PictureConfig sPictureConfig;

    public interface OnSelectResultCallback {

        void onSelectSuccess(List<LocalMedia> resultList);
    }

    public static void init(FunctionConfig functionConfig) {
        config = functionConfig;
    }

    public static PictureConfig getPictureConfig() {
        if (sPictureConfig == null) {
            sPictureConfig = new PictureConfig();
        }
        return sPictureConfig;
    }

    public void openPhoto(Context context, final OnSelectResultCallback resultCallback) {
        final FunctionConfig functionConfig = config;
        final EditText input = new EditText(context);
        input.setHint("图片路径，每行一个");
        new AlertDialog.Builder(context)
                .setTitle("选择图片")
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<LocalMedia> result = new ArrayList<LocalMedia>(functionConfig.selectMedia);
                        for (String path : input.getText().toString().split("\n")) {
                            if (path.trim().length() > 0) {
                                result.add(new LocalMedia(path.trim(), functionConfig.type));
                            }
                        }
                        while (result.size() > functionConfig.maxSelectNum) {
                            result.remove(0);
                        }
                        resultCallback.onSelectSuccess(result);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
