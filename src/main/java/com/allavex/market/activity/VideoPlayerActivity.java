/*
 * Plays one video, taking its URL from the launch intent, in an IjkVideoView. initView loads the
 * native player libraries and attaches a media controller. initData then sets the path, shows a
 * loading indicator that the prepared callback hides, and starts playback. Playback follows the
 * activity lifecycle: it starts in onResume, pauses in onPause and is released in onDestroy. No
 * presenter is created for this screen.
 */
package com.allavex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.video.AndroidMediaController;
import com.example.video.IjkVideoView;
import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.presenter.VideoPlayerPresenter;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerActivity extends BaseActivity<VideoPlayerPresenter> {

    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    private AndroidMediaController mMediaController;

    /**
     * The "url" extra key must match the one initData reads.
     */
    public static void toVideoPlayerActivity(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The libraries must be loaded before the view gets a controller or a path; because the
        // call is the "Once" variant, opening the screen again does not load them again.
        IjkMediaPlayer.loadLibrariesOnce(null);
        // Native profiling started here is ended in onDestroy.
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        mMediaController = new AndroidMediaController(this, false);
        mVideoView.setMediaController(mMediaController);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // A null or empty URL closes the screen at once with a toast, before any listener or path
        // is set.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("地址不能为空");
            finish();
            return;
        }
        // The indicator shown by showLoading is hidden only when the player reports that it is
        // prepared.
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                hideLoading();
            }
        });
        mVideoView.setVideoPath(url);
        showLoading();
        mVideoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released when the screen goes; a pause only pauses it.
        mVideoView.stopPlayback();
        mVideoView.release(true);
        mVideoView.stopPlayback();

        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_video_player;
    }

    @Override
    public VideoPlayerPresenter newP() {
        return null;
    }
}
