// Stand-in for ijkplayer's sample AndroidMediaController: Android's MediaController.
package com.example.video;

import android.content.Context;
import android.widget.MediaController;

public class AndroidMediaController extends MediaController {

    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }
}
