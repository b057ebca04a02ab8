package com.theartofdev.edmodo.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    /** A 200x100 photo: its left half red, its right half blue. */
    private static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        canvas.drawRect(0, 0, 100, 100, red);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the crop screen on the intent, presses Crop, returns its result. */
    private static ShadowActivity crop(Intent intent) {
        Activity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View cropButton = ((ViewGroup) screen.getChildAt(1)).getChildAt(1);   // under the picture: Cancel, Crop
        cropButton.performClick();
        return shadowOf(activity);
    }

    private static Bitmap read(Uri uri) {
        return BitmapFactory.decodeFile(uri.getPath());
    }

    @Test
    public void cropCutsTheWindowOutOfThePhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra(CropImage.EXTRA_SOURCE, photo());
        ShadowActivity result = crop(intent);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        Bitmap cropped = read(CropImage.getActivityResult(result.getResultIntent()).getUri());
        // the first window leaves 10% of each side out
        assertEquals(160, cropped.getWidth());
        assertEquals(80, cropped.getHeight());
        assertTrue(Color.red(cropped.getPixel(5, 40)) > 200 && Color.blue(cropped.getPixel(5, 40)) < 60);
        assertTrue(Color.blue(cropped.getPixel(155, 40)) > 200 && Color.red(cropped.getPixel(155, 40)) < 60);
    }

    @Test
    public void uCropGivesASquareNoLargerThanAsked() throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "profile.jpg");
        Intent intent = UCrop.of(photo(), Uri.fromFile(out)).withAspectRatio(1, 1).withMaxResultSize(40, 40)
                .getIntent(RuntimeEnvironment.getApplication());
        ShadowActivity result = crop(intent);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(Uri.fromFile(out), UCrop.getOutput(result.getResultIntent()));
        Bitmap cropped = read(Uri.fromFile(out));
        assertEquals(40, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
    }
}
