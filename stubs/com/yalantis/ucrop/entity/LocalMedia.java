// Stand-in for LocalMedia of the uCrop fork bundled with PictureSelector 1.x (com.yalantis.ucrop.entity), served only by
// JitPack: a picked or shown picture, its path (file path or URL) and type.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private int type;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public LocalMedia(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}
