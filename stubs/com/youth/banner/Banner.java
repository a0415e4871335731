// Stand-in for Banner 1.4.x (com.youth.banner), served only by JCenter (Maven Central has 2.x with another API).
// A ViewPager of the images, each shown through the ImageLoader; a click calls OnBannerClick(position); with auto play it
// turns to the next page every delay time. The indicator (style, gravity) is not drawn.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager mViewPager;
    private final List<ImageView> mImageViews = new ArrayList<ImageView>();
    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<Object>();
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            if (mImageViews.size() > 1) {
                // After the last page this jumps straight back to page 0, while Banner 1.4 adds
                // extra pages at both ends so that it scrolls round without a jump.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImageViews.size());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerStyle(int bannerStyle) {
    }

    public void setIndicatorGravity(int type) {
    }

    /**
     * Here this setter and the others return nothing, while in Banner 1.4 they return the banner
     * itself so that calls can be chained, so chained calls do not compile against this stub.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setImages(List<?> imageUrls) {
        mImages = imageUrls;
    }

    public void setBannerAnimation(ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(true, transformer);
    }

    public void isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    public void start() {
        mImageViews.clear();
        for (int i = 0; i < mImages.size(); i++) {
            final int position = i;
            ImageView imageView = mImageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            mImageViews.add(imageView);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mImageViews.get(position));
                return mImageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(mTask);
        if (mAutoPlay) {
            postDelayed(mTask, mDelayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTask);
    }
}
