// Stand-in for the multi-image selector: the pick intent goes to the platform's picker; the app
// reads the chosen paths from the "select_result" extra.
package me.nereo.image_selector;

import android.app.Activity;
import android.content.Intent;

public class PictureIntentHelper {

    public static Intent getSelectMultiImageIntent(Activity activity, boolean showCamera, int maxCount) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
    }
}
