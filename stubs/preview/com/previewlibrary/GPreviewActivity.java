// Stand-in for the previewlibrary image preview: pages through the pictures full screen, with a
// "n/total" indicator and a play button on video covers.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.previewlibrary.entity.IThumbViewInfo;

import java.util.List;

public class GPreviewActivity extends Activity {
    static final String KEY_DATA = "imagePaths";
    static final String KEY_INDEX = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_TYPE = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<IThumbViewInfo> data = getIntent().getParcelableArrayListExtra(KEY_DATA);
        boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTag("indicator");
        boolean number = GPreviewBuilder.IndicatorType.Number.name().equals(getIntent().getStringExtra(KEY_TYPE));
        // This stub shows an indicator only for the Number type and hides it for Dot, unlike
        // previewlibrary, which draws a row of dots for Dot.
        indicator.setVisibility(number && data.size() > 1 ? View.VISIBLE : View.GONE);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                IThumbViewInfo info = data.get(position);
                FrameLayout page = new FrameLayout(container.getContext());
                // This stub's page is a plain ImageView that cannot be pinched or dragged, unlike
                // previewlibrary's zoomable pages. The thumbnail bounds from getBounds are never
                // read, so this stub has no enter or exit animation.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (ZoomMediaLoader.getInstance().getLoader() != null) {
                    ZoomMediaLoader.getInstance().getLoader().displayImage(container.getContext(), info.getUrl(), image);
                }
                if (singleFling) {
                    image.setOnClickListener(v -> finish());
                }
                page.addView(image);
                if (info.getVideoUrl() != null) {
                    TextView play = new TextView(container.getContext());
                    play.setText("▶");
                    play.setTextSize(48);
                    play.setTextColor(Color.WHITE);
                    play.setTag("play");
                    play.setOnClickListener(v -> {
                        if (GPreviewBuilder.sVideoClickListener != null) {
                            GPreviewBuilder.sVideoClickListener.onPlayerVideo(info.getVideoUrl());
                        }
                    });
                    page.addView(play, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + data.size());
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        pager.setCurrentItem(index);
        indicator.setText((index + 1) + "/" + data.size());
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ZoomMediaLoader.getInstance().getLoader() != null) {
            ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        }
    }
}
