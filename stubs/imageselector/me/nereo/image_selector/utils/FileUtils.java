// Stand-in for the image selector's file helper: makes the temporary file a crop is written to.
package me.nereo.image_selector.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static File createTmpFile(Context context) throws IOException {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return File.createTempFile("crop_", ".jpg", dir);
    }
}
