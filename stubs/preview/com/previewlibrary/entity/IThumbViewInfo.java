// Stand-in for the previewlibrary image preview: one picture (or video cover) to preview.
package com.previewlibrary.entity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    /** Where the thumbnail sits on screen (null: none). */
    Rect getBounds();

    /** The video this picture is the cover of, or null. */
    String getVideoUrl();
}
