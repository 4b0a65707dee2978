// Stand-in for the image selector's intent helper: intents for the stand-in picker and cropper activities.
package me.nereo.image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;

public class PictureIntentHelper {

    /** Picks one image; the result carries the path in the "select_result" string list. */
    public static Intent getSelectSingleImageIntent(Activity activity, boolean showCamera) {
        return new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    /** Picks up to maxCount images; this stand-in's picker answers one path per pick. */
    public static Intent getSelectMultiImageIntent(Activity activity, boolean showCamera, int maxCount) {
        return getSelectSingleImageIntent(activity, showCamera);
    }

    /** Crops the image in to a square written to out. */
    public static Intent getPhotoZoomIntent(Context context, File in, File out) {
        return new Intent(context, PhotoZoomActivity.class)
                .putExtra(PhotoZoomActivity.EXTRA_IN, in.getAbsolutePath())
                .putExtra(PhotoZoomActivity.EXTRA_OUT, out.getAbsolutePath());
    }
}
