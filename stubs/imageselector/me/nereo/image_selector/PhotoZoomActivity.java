// Stand-in for the system crop screen the image selector opens: crops the centre square at once, with no UI.
package me.nereo.image_selector;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoZoomActivity extends Activity {
    public static final String EXTRA_IN = "in";
    public static final String EXTRA_OUT = "out";
    private static final int MAX_SIZE = 600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap in = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_IN));
        if (in != null) {
            int side = Math.min(in.getWidth(), in.getHeight());
            Bitmap square = Bitmap.createBitmap(in, (in.getWidth() - side) / 2, (in.getHeight() - side) / 2, side, side);
            Bitmap out = Bitmap.createScaledBitmap(square, Math.min(side, MAX_SIZE), Math.min(side, MAX_SIZE), true);
            try (FileOutputStream os = new FileOutputStream(getIntent().getStringExtra(EXTRA_OUT))) {
                out.compress(Bitmap.CompressFormat.JPEG, 90, os);
                setResult(RESULT_OK);
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
