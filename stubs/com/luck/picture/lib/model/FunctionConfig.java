// Stand-in for PictureSelector 1.x (com.luck.picture.lib, old API with FunctionConfig/PictureConfig), served only by JitPack:
// the picker's settings. The picker stand-in uses the media type, the most pictures and those already chosen; the rest
// (grid, camera, preview, crop, compression, check box, theme) is the look and the after-work of the library's screens.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunctionConfig implements Serializable {
    int type = 1;
    int maxSelectNum = 9;
    List<LocalMedia> selectMedia = new ArrayList<LocalMedia>();

    public void setType(int type) {
        this.type = type;
    }

    public void setSelectMode(int selectMode) {
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia;
    }

    public void setImageSpanCount(int imageSpanCount) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setEnablePreview(boolean enablePreview) {
    }

    public void setEnableCrop(boolean enableCrop) {
    }

    public void setCompress(boolean compress) {
    }

    public void setCompressFlag(int compressFlag) {
    }

    public void setCompressQuality(int compressQuality) {
    }

    public void setCheckedBoxDrawable(int checkedBoxDrawable) {
    }

    public void setThemeStyle(int themeStyle) {
    }
}
