// Stand-in for ijkplayer: the player the video view's listeners are told about.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }
}
