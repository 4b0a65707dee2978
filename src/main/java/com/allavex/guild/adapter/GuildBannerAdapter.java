/*
 * Pages guild banner images for a ViewPager, each page a new ImageView with rounded corners that
 * fills the pager. getCount reports Integer.MAX_VALUE and instantiateItem wraps the position with
 * a modulo, so the banners repeat as the user swipes. Pages come from the activity list when it is
 * non-empty and from the built-in image array otherwise.
 */
package com.allavex.guild.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.guild.entity.GuildInfoBean;
import com.allavex.util.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 公会首页banner
 */
public class GuildBannerAdapter extends PagerAdapter {
    private Context context;
    private String[] images = new String[]{
            "https://dummyimage.com/222x97/ffdb47/EEE.png",
            "https://dummyimage.com/222x97/ff4d4d/EEE.png",
            "https://dummyimage.com/222x97/8d5ff5/EEE.png",
            "https://dummyimage.com/222x97/5ff598/EEE.png",
            "https://dummyimage.com/222x97/4faaff/EEE.png"
    };
    private List<GuildInfoBean.ActivityInfoListBean> list;

    public GuildBannerAdapter(Context context) {
        this.context = context;
    }

    public GuildBannerAdapter(Context context, List<GuildInfoBean.ActivityInfoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView img = new ImageView(container.getContext());
        String url;
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // Example: with 3 activities, position 7 shows list item 1 (7 % 3). With no list, position
        // 7 shows array image 2 (7 % 5).
        if (list != null && list.size() != 0) {
            url = list.get(position % list.size()).getActivityImgUrl();
            img.setOnClickListener((view) -> {

            });
        } else {
            url = images[position % images.length];
        }
        // The corners use a 5 dp radius converted to pixels for the current screen.
        ImageLoaderUtils.getInstance().loadRoundedImage(context
                , img
                , url
                , SizeUtils.dp2px(5));
        // The pager owns the page views: each is added here and removed in destroyItem.
        // isViewFromObject matches pages by identity because the view itself is the returned key.
        container.addView(img, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return img;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((View) object));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
