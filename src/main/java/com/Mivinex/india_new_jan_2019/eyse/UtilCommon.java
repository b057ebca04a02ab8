/*
 * Groups static helpers for lists, package lookups, images and calendar URIs with instance helpers
 * that show, dismiss or cancel dialogs. Each instance dialog helper first checks the Activity
 * given to the constructor: it must be non-null and its decor root view must be shown. With the
 * no-arg constructor that Activity is null, so those dialog helpers do nothing. Overloads for
 * Dialog and ProgressDialog are chosen by the argument's static type.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UtilCommon {
	
	/**
	 * Read only by the private isActivityRunning, which gates every instance dialog helper.
	 */
	private Activity activity;
	
	public UtilCommon() {}
	
	public UtilCommon(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Any exception from dismiss is logged and swallowed.
	 */
	public static void hideProgressLoader(Dialog dialog) {
		try {
			if(dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isListEmptyOrNull(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean doesListContainData(List<?> list) {
		return !isListEmptyOrNull(list);
	}

	/**
	 * Returns the app's versionName, or null when the package lookup fails.
	 */
	public static String getPackageName(Context context) {
		PackageInfo pInfo = null;
		String version = null;
		try {
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		if (pInfo != null)
			version = pInfo.versionName;
		return version;
	}

	public static Uri saveChatImage(Bitmap croppedImage) {

		// The name has one-second resolution, so two saves within the same second overwrite each
		// other.
		String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
		String imageFileName = "ChatBot" + timeStamp + ".JPG";

		// The image lands in the app-private "Images" directory, which Android names with an
		// "app_" prefix.
		ContextWrapper cw = new ContextWrapper(FacebookSdk.getApplicationContext());
		File directory = cw.getDir("Images", Context.MODE_PRIVATE);
		File mypath = new File(directory, imageFileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(mypath);
			// 100 means no compression, the lower you go, the stronger the compression
			croppedImage.compress(Bitmap.CompressFormat.JPEG, 20, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The Uri is a plain path with no file scheme, and it is returned even when writing
		// failed.
		Uri image_mag_uri = Uri.parse(mypath.getAbsolutePath());

		return image_mag_uri;
	}

	public static String getCalendarUriBase(boolean eventUri) {
		Uri calendarURI = null;
		try {
			// API 7 and below used the older calendar authority.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
				//api <= 7
				calendarURI = eventUri ? Uri.parse("content://calendar/") : Uri.parse("content://calendar/calendars");
			} else {
				//api > 7
				calendarURI = eventUri ? Uri.parse("content://com.android.calendar/") : Uri.parse("content://com.android.calendar/calendars");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return calendarURI.toString();
	}

	/**
	 * The first decode fills only outWidth and outHeight. The second decodes pixels at the
	 * computed sample size with RGB_565.
	 */
	public static Bitmap decodeSampledBitmapFromFile(String imagePath,int width,int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inDither = true;
		BitmapFactory.decodeFile(imagePath, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, width, height);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		Bitmap bitImage = BitmapFactory.decodeFile(imagePath, options);
		return bitImage;
	}

	/**
	 * For 4000x3000 with 1000x1000 requested, the height ratio is 3 and the width ratio is 4, so 3
	 * is used. An image no larger than requested in both dimensions keeps 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height / (float)reqHeight);
			final int widthRatio = Math.round((float) width / (float)reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Any installed package returns true; only NameNotFoundException gives false.
	 */
	public static boolean checkPackage(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	/**
	 * Decodes at full size in ARGB_8888 and returns null on any failure. The stream is closed in
	 * finally even if decoding throws.
	 */
	public static Bitmap getBitmap(String path) {

		Bitmap bitmap = null;
		try {
			File f = new File(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			FileInputStream fis = new FileInputStream(f);
			try {
				bitmap = BitmapFactory.decodeStream(fis, null, options);
			} finally {
				fis.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;

	}
	
	/**
	 * The fragment must be non-null; only the activity is checked.
	 */
	public boolean isActivityRunningAndFragmentAdded(Activity activity, Fragment fragment ) {
		return isActivityNotNull(activity) && fragment.isAdded();
	}

	private boolean isActivityRunning() {
		return isActivityNotNull(activity) && activity.getWindow().getDecorView().getRootView().isShown();
	}
	
	/**
	 * Same check as the private overload, but on the given activity rather than the stored one.
	 */
	public boolean isActivityRunning(Activity activity) {
		return isActivityNotNull(activity) && activity.getWindow().getDecorView().getRootView().isShown();
	}

	private boolean isDialogShowing(Dialog dialog) {
		return isDialogNotNull(dialog) && dialog.isShowing();
	}

	private boolean isDialogNotShown(Dialog dialog) {
		return isDialogNotNull(dialog) && !dialog.isShowing();
	}

	public void cancelDialog(Dialog dialog) {
		if(dialog != null) {
			if (isDialogShowing(dialog)) {
				dialog.cancel();
			}
		}
	}

	/**
	 * These ProgressDialog overloads have no try/catch, unlike the Dialog versions below.
	 */
	private boolean isDialogNotNull(ProgressDialog dialog) {
		return isActivityRunning() && dialog != null;
	}

	private boolean isDialogShowing(ProgressDialog dialog) {
		return isDialogNotNull(dialog) && dialog.isShowing();
	}

	private boolean isDialogNotShown(ProgressDialog dialog) {
		return isDialogNotNull(dialog) && !dialog.isShowing();
	}

	public void showDialog(ProgressDialog dialog) {
		if (isDialogNotShown(dialog)) {
			dialog.show();
		}
	}

	public void dismissDialog(ProgressDialog dialog) {
		if (isDialogShowing(dialog)) {
			dialog.dismiss();
		}
	}
	
	public void cancelDialog(ProgressDialog dialog) {
		if (isDialogShowing(dialog)) {
			dialog.cancel();
		}
	}

	/**
	 * A failure while checking the window is logged and treated as not showing.
	 */
	private boolean isDialogNotNull(Dialog dialog) {
		try{
			return isActivityRunning() && dialog != null;
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	public void showDialog(Dialog dialog) {
		try {
			if (activity != null && isDialogNotShown(dialog)) {
				dialog.show();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismissDialog(Dialog dialog) {
		try {
			if (isDialogShowing(dialog)) {
				dialog.dismiss();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On API 24 and above, StrictMode's hidden disableDeathOnFileUriExposure is called by
	 * reflection so a file Uri can be passed in an Intent. Launch is limited to one fixed package,
	 * and after logging the exception is rethrown, so the caller sees ActivityNotFoundException
	 * when that package is absent.
	 */
	private void loadDocInReader(Context context, String filename) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			try {
				Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
				m.invoke(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			Intent intent = new Intent();
			intent.setPackage("com.adobe.reader");
			intent.setDataAndType(Uri.fromFile(new File(filename)), "application/pdf");
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	private boolean isActivityNotNull(Activity activity) {
		return activity != null;
	}
}
