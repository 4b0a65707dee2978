// Stand-in for the previewlibrary image preview: told when the play button of a video page is tapped.
package com.previewlibrary.loader;

public interface VideoClickListener {
    void onPlayerVideo(String url);
}
