/*
 * Copies, finds, deletes and opens study files on local storage, and decodes images at a reduced
 * size. copyFile writes the copy into a directory and records its path in the shared
 * PPUConstants.lecture_file_path field. deleteLectureNote later reads that field to remove the
 * same file, so a copy must come first for the delete to have a target. openDownlodedFile picks a
 * viewer from the extension text found in the path: PDFs go to an in-app renderer on Lollipop and
 * later, and other types go to external apps through intents. decodeSampledBitmapFromFile first
 * reads only the image bounds and uses calculateInSampleSize to pick a downscale factor before the
 * real decode.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.FileOpenDefaulIntent;
import com.Mivinex.Sysavan.sma.activities.PdfRendererBasicActivity;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class FileUtil {

    /**
     * Returns false for a null or empty path without touching the file system; otherwise it
     * reports whether anything exists at the path, and that may be a directory as well as a file.
     */
    public boolean isFileExits(String path){
        if (path == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }
    /**
     * Copies sourcePath to dirPath/outFileName in 4 KB chunks, overwrites any existing file of
     * that name, and returns the destination path. mkdir creates only the last directory level, so
     * if a parent of dirPath is missing the copy fails. Failures are logged, not thrown.
     */
    public String copyFile(String sourcePath, String dirPath, String outFileName) {
        File src = new File(sourcePath);
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdir();
        String outPath = dirPath + File.separator+outFileName;
        File dest = new File(outPath);
        // FileOutputStream below would create the file as well; a createNewFile failure is only
        // printed and the copy still goes ahead.
        if (!dest.exists()) {
            if (!dest.isFile()) {
                try {
                    dest.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        InputStream in = null;
        OutputStream out = null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            in = fis = new FileInputStream(src);
            out = fos = new FileOutputStream(dest);

            byte[] buf = new byte[4096];
            int len = 0;
            // The loop ends when read returns -1 at end of stream; a 10,000-byte source takes
            // three reads here, of 4096, 4096 and 1808 bytes.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            LogEm.e("EM", "FileUtil copyFile io " + e.getMessage());
            dest.delete();
        } catch (Exception e) {
            LogEm.e("EM", "FileUtil copyFile exce " + e.getMessage());
        } finally {
            // Closing an already closed file stream has no effect, so this block matters only when
            // the copy left the try early.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                LogEm.e("EM", "FileUtil copyFile io " + e.getMessage());
            }
        }

        // The path is stored and returned even when the copy failed. A read or write failure
        // removes the partial file, so callers that need the file can check it with isFileExits.
        PPUConstants.lecture_file_path = outPath;
        return outPath;
    }

    /**
     * Deletes a single entry; File.delete removes a directory only when it is empty, and a failure
     * is logged rather than reported to the caller.
     */
    private void deleteFileDir(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                boolean deleted = file.delete();
                if (deleted)
                    LogEm.e("EM", "FileUtil deleted");
                else
                    LogEm.e("EM", "FileUtil Not deleted");
            }
        } catch (Exception e) {
            LogEm.e("EM", "FileUtil deleteFileDir" + e.getMessage());
        }
    }

    /**
     * Removes whatever file the last copyFile recorded; the shared path is not cleared afterwards,
     * so a second call finds nothing to delete.
     */
    public void deleteLectureNote() {
        try {
            if (PPUConstants.lecture_file_path != null && !TextUtils.isEmpty(PPUConstants.lecture_file_path))
                deleteFileDir(PPUConstants.lecture_file_path);
        } catch (Exception e) {
            Log.e("EM", "FileUtil " + e.getMessage());
        }
    }

    /**
     * Chooses the viewer with substring tests on the path, so a name such as notes.pdf.old still
     * counts as a PDF. The first matching test wins, in the order pdf, doc/docx, ppt/pptx, image.
     * A null or empty path shows a generic error toast instead.
     */
    public void openDownlodedFile(Context context, String filePath, String fileTitle) {

        if (filePath != null && !filePath.isEmpty()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    if (!TextUtils.isEmpty(filePath) && filePath.contains(".pdf")) {

                        // PdfRenderer exists from API 21, so from then on the path and title go as
                        // extras to the in-app viewer activity; older devices fall back to
                        // external readers.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Intent intent = new Intent(context, PdfRendererBasicActivity.class);

                            intent.putExtra("file_name", filePath);
                            intent.putExtra("file_title", fileTitle);

                            context.startActivity(intent);
                        } else {

                            // Prefers the Adobe reader when it is installed; if loadDocInReader
                            // cannot start it, the rethrown exception is caught by the outer
                            // catches here and only printed.
                            boolean reader = Util.checkPackage(context, "com.adobe.reader");
                            if (reader) {
                                loadDocInReader(context, filePath);
                            } else {
                                try {
                                    FileOpenDefaulIntent.openFile(context, new File(filePath));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "Please install pdf reader app.", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Toast.makeText(context, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    } else if (!TextUtils.isEmpty(filePath) && (filePath.contains(".doc") || filePath.contains(".docx"))) {
                        try {
                            // If the Word app is missing, its Play Store page opens instead of the
                            // file.
                            if (FileOpenDefaulIntent.appExists(context, "com.microsoft.office.word")) {
                                FileOpenDefaulIntent.openFile(context, new File(filePath));
                            } else {
                                FileOpenDefaulIntent.launchPlayStoreWithAppPackage(context, "com.microsoft.office.word");
                            }
                        } catch (Exception e) {
                            Toast.makeText(context, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                        }


                    } else if (!TextUtils.isEmpty(filePath) && filePath.contains(".ppt") || filePath.contains(".pptx")) {
                        try {
                            FileOpenDefaulIntent.openFile(context, new File(filePath));
                        } catch (Exception e) {
                            Toast.makeText(context, Constants.unsupprted_file_error, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(filePath) && filePath.contains(".jpg") || filePath.contains(".jpeg") || filePath.contains(".png")) {
                        FileOpenDefaulIntent.openFile(context, new File(filePath));
                    } else {
                        Toast.makeText(context, Constants.unsupprted_file_error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
        }
    }

    private void loadDocInReader(Context context, String file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            Intent i = new Intent();
            i.setPackage("com.adobe.reader");
            i.setDataAndType(Uri.fromFile(new File(file)), "application/pdf");
            context.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            //and this one if the reader is not installed
            throw anfe;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns the smaller of the rounded height and width ratios to the requested size, or 1 when
     * the image already fits. For example, a 4000x3000 image with 1000x1000 requested gives ratios
     * 3 (height) and 4 (width), so the result is 3. BitmapFactory rounds a value that is not a
     * power of two down to one, so 3 decodes as 2.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            // Use the smaller of the two rounded scale ratios
            inSampleSize = Math.min(halfHeight, halfWidth);
        }

        return inSampleSize;
    }
    /**
     * Two-pass decode: the first call with inJustDecodeBounds set returns no bitmap and only fills
     * outWidth and outHeight; the second call decodes the pixels at the chosen sample size.
     * RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha. If the file can't be decoded
     * as an image, the final decode returns null.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path,
                                                     int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        BitmapFactory.decodeFile(path,options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

}
