// Stand-in for PictureSelector 1.x (com.luck.picture.lib, old API with FunctionConfig/PictureConfig), served only by JitPack:
// the full-screen preview, a ViewPager of the pictures in "previewList" (paths or URLs, loaded with Glide) opened at
// "position". The selection bar (previewSelectList, function_config, bottom_preview, hide_bottom) and saving are left out.
package com.luck.picture.lib.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PicturePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<LocalMedia> previewList = (List<LocalMedia>) getIntent().getSerializableExtra("previewList");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return previewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                Glide.with(PicturePreviewActivity.this).load(previewList.get(position).getPath()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
