/*
 * Replacement for uCrop's UCrop (com.yalantis.ucrop, served by no registry here): builds the
 * intent of a crop of the source image into the destination Uri, with a fixed shape and a largest
 * size, run by the image cropper's activity (CropImageActivity, see stubs/com/theartofdev); its
 * result: RESULT_OK with the output Uri, or RESULT_ERROR.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(CropImage.EXTRA_SOURCE, source).putExtra(CropImageActivity.EXTRA_OUTPUT, destination)
                .putExtra(CropImageActivity.EXTRA_ERROR_RESULT_CODE, RESULT_ERROR);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(CropImageActivity.EXTRA_ASPECT_RATIO, x / y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(CropImageActivity.EXTRA_MAX_WIDTH, width).putExtra(CropImageActivity.EXTRA_MAX_HEIGHT, height);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(intent).setClass(context, CropImageActivity.class);
    }

    public static Uri getOutput(Intent result) {
        CropImage.ActivityResult r = CropImage.getActivityResult(result);
        return r == null ? null : r.getUri();
    }
}
