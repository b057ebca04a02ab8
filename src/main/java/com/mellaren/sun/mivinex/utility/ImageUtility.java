/*
 * Builds button drawables from image files on device storage. The constructor reads a skin name
 * and a base image path from stored preferences. An image name is prefixed with the skin name and
 * then the base path, and the file at that path is decoded into a Bitmap.
 */
package com.mellaren.sun.mivinex.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;

import java.io.File;

public class ImageUtility {
	/**
	 * This field is static, so each new instance overwrites the base path that the static methods
	 * use for every caller.
	 */
	private static String path ="";
	private Context context=null;
	private String skinName="";
	String rackNameId="";
	SharedPrefUtils sharedPrefUtils;
	public ImageUtility(Context context, String rackNameId) {
		this.context=context;
		sharedPrefUtils = new SharedPrefUtils(context);
		skinName = sharedPrefUtils.fetchStringValueFromSPF("skin_name");
		path = sharedPrefUtils.fetchStringValueFromSPF("image_path");
		this.rackNameId = rackNameId;
	}

	
	/**
	 * The pressed and focused states share one decoded bitmap, and the default state gets a second
	 * decode of the same file. The empty state array matches any state, so it is added last. If
	 * the file is missing, both drawables wrap null bitmaps.
	 */
	public StateListDrawable setDrawable(String imagename) {
		Log.e("Adapter", "image setDrawable path :"+imagename);
		
		Bitmap bitMap2 = getBitmap_of_Image_from_SDcard(skinName+imagename);
		Bitmap bm = getBitmap_of_Image_from_SDcard(skinName+imagename);

		StateListDrawable states = new StateListDrawable();
		     
		    states.addState(new int[]{android.R.attr.state_pressed},
		    		new BitmapDrawable(context.getResources(),bitMap2));
		    states.addState(new int[]{android.R.attr.state_focused},
		    		new BitmapDrawable(context.getResources(),bitMap2));
		    states.addState(new int[]{},
		    		new BitmapDrawable(context.getResources(),bm));
	      return states;
	}

			
	public static Bitmap getBitmap_of_Image_from_SDcard(String path2) {

	
		
		try {				
			
			Log.i("DATA ", " 1 Bitmap_of_Image_from_SDcard :: "+path);
			
			// With path "/img/" and path2 "blue/btn.png", the file checked is "/img/blue/btn.png".
			// A missing file returns null without decoding.
			String filePath = path+path2;
			
			File f=new File(filePath);
			if(f.exists())
			{
				return getBitmap_of_Image_from_SDcardg(path2);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Bitmap getBitmap_of_Image_from_SDcardg(String path2) {

		Bitmap retval = null; 

		
		try {
			
			
			String filePath = path+path2;
			Log.i("filepath", "filename w:: "+filePath);
			

			retval = BitmapFactory.decodeFile(filePath);
			Log.i("filepath", "filename 1:: "+filePath);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return retval;
	}
	

}
