/*
 * Creates uniquely named temporary files in the external cache directory, deletes single files or
 * whole directory trees, finds a URI's file extension and turns a byte count into a readable size
 * string. The methods are independent and keep no state.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

  public static File createTempFileWithExtension(Context context, String extension) {
    File image;
    try {
      // File.createTempFile inserts a generated number between this prefix and the suffix, so two
      // calls in the same second still get distinct names.
      String imageFileName = "A_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
      // If the external cache is unavailable this is null, and File.createTempFile then uses the
      // system default temporary directory.
      File storageDir = context.getExternalCacheDir();
      extension = "." + extension;
      image = File.createTempFile(imageFileName, extension, storageDir);
      return image;
    } catch (IOException e) {
      // Returns null when the file cannot be created, so callers must check the result.
      return null;
    }
  }

  public static File createTempImageFile(Context context) {
    File image;
    try {
      String imageFileName = "A_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
      File storageDir = context.getExternalCacheDir();
      image = File.createTempFile(imageFileName, ".jpg", storageDir);
      return image;
    } catch (IOException e) {
      return null;
    }
  }

  public static boolean deleteRecursively(File dir) {
    if (dir != null && dir.isDirectory()) {
      String[] children = dir.list();
      if (children != null) {
        for (int i = 0; i < children.length; i++) {
          // Children go first because File.delete fails on a non-empty directory; the first
          // failure stops the walk and leaves the remaining entries in place.
          boolean success = deleteRecursively(new File(dir, children[i]));
          if (!success) {
            return false;
          }
        }
      }
      return dir.delete();
    } else if (dir != null && dir.isFile()) {
      return dir.delete();
    } else {
      // null, or a path that is neither a directory nor a file such as one that does not exist,
      // returns false.
      return false;
    }
  }

  public static void deleteFile(String path) {
    try {
      File file = new File(path);
      // Both the boolean result and any exception are discarded, so a missing file passes
      // silently.
      file.delete();
    } catch (Exception ignored) {}
  }

  public static String getFileExtension(Context context, Uri uri) {
    String fileExtension;
    // content URIs take the extension from the MIME type the resolver reports; other schemes
    // derive it from the path text.
    if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
      fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
          context.getContentResolver().getType(uri));
    } else {
      fileExtension = MimeTypeMap.getFileExtensionFromUrl(
          Uri.fromFile(new File(uri.getPath())).toString());
    }
    return fileExtension;
  }

  public static String formatFileSize(long sizeInBytes) {
    double size = sizeInBytes / 1024.0;
    double gb = size / 1024 / 1024;
    double mb = size / 1024;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    String sizeDetail;
    // Thresholds are strict: 1,572,864 bytes gives 1.5 MB and prints "1.50MB", while exactly
    // 1,048,576 bytes leaves mb at 1 and prints "1024.00KB".
    if (gb > 1) {
      sizeDetail = decimalFormat.format(gb) + "GB";
    } else if (mb > 1) {
      sizeDetail = decimalFormat.format(mb) + "MB";
    } else {
      sizeDetail = decimalFormat.format(size) + "KB";
    }
    return sizeDetail;
  }
}
