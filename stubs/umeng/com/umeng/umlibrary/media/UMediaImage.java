// Stand-in for the umlibrary image share: no platform is reached and nobody listens, so sharing does nothing.
package com.umeng.umlibrary.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMediaImage {

    public void share(SHARE_MEDIA platform) {
    }
}
