// Stand-in for the umlibrary share listener: told when a share ends.
package com.umeng.umlibrary.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class SimpleShareListener {

    public abstract void onComplete(SHARE_MEDIA platform);

    public abstract void onError(SHARE_MEDIA platform, Throwable t);
}
