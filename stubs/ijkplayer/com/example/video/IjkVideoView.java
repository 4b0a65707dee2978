// Stand-in for ijkplayer's sample IjkVideoView: hands on to Android's VideoView.
package com.example.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends VideoView {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        IMediaPlayer player = new IjkMediaPlayer();
        super.setOnPreparedListener(mp -> listener.onPrepared(player));
    }

    /** Stops and lets go of the player (stopPlayback releases Android's player). */
    public void release(boolean clearTargetState) {
        stopPlayback();
    }
}
