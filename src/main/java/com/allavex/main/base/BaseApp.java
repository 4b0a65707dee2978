/*
 * Application class that sets global defaults: the pull-to-refresh header and footer style, the
 * network stack, the tag id Glide uses on views, and the list adapter's empty view.
 */
package com.allavex.main.base;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.allavex.base.LwBaseApplication;
import com.allavex.main.R;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class BaseApp extends LwBaseApplication {

    /**
     * 下拉刷新控件默认配置
     */
    static {
        // Set in a static block so the creators are registered when the class loads, before any
        // refresh layout builds its header or footer. Both use white and grey primary colours and
        // a title text size of 13.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((Context context, RefreshLayout layout) -> {
            layout.setPrimaryColors(0xffffffff, 0xff999999);//全局设置主题颜色
            ClassicsHeader classicsHeader = new ClassicsHeader(context);
            classicsHeader.setTextSizeTitle(13);
            return classicsHeader;
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((Context context, RefreshLayout layout) -> {
            layout.setPrimaryColors(0xffffffff, 0xff999999);//全局设置主题颜色
            ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20);
            classicsFooter.setTextSizeTitle(13);
            return classicsFooter;
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NetWorkBase.initNetConf(getContext());
        // Glide keeps its request under this tag id, which leaves the plain view tag free for
        // other code.
        ViewTarget.setTagId(R.id.glide_tag_id);
        LwAdapter.getConfig().setGlobalEmptyView(R.layout.empty_page);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex support on the base context as soon as it is attached, before onCreate
        // runs.
        MultiDex.install(base);
    }

    @Override
    public String getBuglyId() {
        return null;
    }

}
