/*
 * Configures Glide's application module and turns off loading modules declared in the manifest.
 */
package com.netease.nim.uikit.common.util;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule{
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
