/*
 * Lets the user draw over an image handed in through the fragment arguments, then save the result
 * to external storage. onCreateView reads the "bitmap" and "flagswitch" arguments, shows the
 * bitmap as the background of the drawing pad and adds a PaintView on top for the strokes. The
 * colour, undo, redo, palette and folder listeners all share the flag field, which tracks whether
 * the palette (linearMainContent) is showing. Both dialogs save in the same order: they capture
 * the PaintView into bmfromcanvas, then call SaveImage, which writes the file and ends the
 * activity.
 */
package com.android.em.process;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FragmentAnnotate extends Fragment{


	private LinearLayout linearlayout, linearMainContent, linearannotate, linearmain;
	private ImageView blueannotate,yellowannoate,greenannotate,whiteannotate,pinkannotate, indigoannotate,
	orangeannotate,violetannotate,redannotate,blackannotae;
	private ImageView colorpicker;
	private ImageView imageredo,imageundo,editoption;
	private ImageView image_launcher;
	private ImageView folder,fontpicker;
	private ImageView clear;
	private ImageView imageview;
	private LinearLayout mDrawingPad;
	private TextView text,text2;
	private Paint mPaint;
	private MaskFilter mEmboss;
	private MaskFilter mBlur;
	/**
	 * Drawing surface built from the argument bitmap. Every colour, undo, redo and capture call
	 * goes through it.
	 */
	private PaintView canvasview;
	private Bitmap bitmap;
	/**
	 * Set by the dialogs' OK handlers just before SaveImage runs. SaveImage scales it and so needs
	 * it to be non-null.
	 */
	private Bitmap bmfromcanvas;
	private Bitmap bmp;
	private float upx = 0,downx = 0,downy = 0,upy = 0,left = 0,right = 0;
	private int Screen_height,Screen_width;
	private Bundle bundle;
	private Bitmap bitmapfrombundle;
	private int height,width;
	private int schedulerIdent = 0;
	/**
	 * flag is 1 while the colour palette is visible and 0 while it is hidden. flagswitch comes
	 * from the arguments, and a value of 1 opens the continue-without-saving dialog as soon as the
	 * view is built.
	 */
	private int flag = 0,flagswitch = 0;
	private Paint paint;
	private RelativeLayout relativeLayout;

	private LinearLayout linearImageDownArrow;

	private FrameLayout frame;
	private int count;


	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.annotationfrag, container, false);
		
		linearlayout = (LinearLayout) root.findViewById(R.id.linearannotatelmt);
		frame=(FrameLayout)root.findViewById(R.id.framelmt);

		linearMainContent = (LinearLayout) root.findViewById(R.id.linearMainContentlmt);
		blackannotae = (ImageView) root.findViewById(R.id.blackannotaelmt);
		blueannotate = (ImageView) root.findViewById(R.id.blueannotatelmt);
		greenannotate = (ImageView) root.findViewById(R.id.greenannotatelmt);
		indigoannotate = (ImageView) root.findViewById(R.id.indigoannotatelmt);
		whiteannotate = (ImageView) root.findViewById(R.id.whiteannotatelmt);
		orangeannotate = (ImageView) root.findViewById(R.id.orangeannotatelmt);
		pinkannotate = (ImageView) root.findViewById(R.id.pinkannotatelmt);
		redannotate = (ImageView) root.findViewById(R.id.redannotatelmt);
		violetannotate = (ImageView) root.findViewById(R.id.violetannotatelmt);
		yellowannoate = (ImageView) root.findViewById(R.id.yellowannoatelmt);
		relativeLayout = (RelativeLayout) root.findViewById(R.id.mainlmt);

		// With no arguments, bitmapfrombundle stays null and flagswitch keeps its default of 0.
		bundle=getArguments();

		if(bundle!=null){
			bitmapfrombundle=(Bitmap)bundle.getParcelable("bitmap");
			flagswitch = bundle.getInt("flagswitch");
			Log.e("Em", "bitmapfrombundle "+bitmapfrombundle+" "+flagswitch);
		}

		BitmapDrawable bitmapdrawable = new BitmapDrawable(bitmapfrombundle);

		imageundo = (ImageView)root.findViewById(R.id.imageundolmt);
		imageredo = (ImageView)root.findViewById(R.id.imageredolmt);
		colorpicker = (ImageView)root.findViewById(R.id.colorpickerlmt);
		folder = (ImageView)root.findViewById(R.id.folderlmt);

		mDrawingPad = (LinearLayout) root.findViewById(R.id.linearlmt);
		// The same bitmap goes both to the PaintView and to the pad's background drawable, so the
		// image shows behind the user's strokes.
		canvasview=new PaintView(getActivity(),bitmapfrombundle);
		mDrawingPad.addView(canvasview);
		mDrawingPad.setBackgroundDrawable(bitmapdrawable);

		// Runs during view creation, so the prompt appears before the user has drawn anything.
		if(flagswitch == 1){

			showDialogNew();
		}



		// Each colour button sets the paint colour, closes the palette and resets flag to 0, so
		// the next palette tap opens it again.
		blackannotae.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				canvasview.setPaintMode_black();
				linearMainContent.setVisibility(View.GONE);
				flag = 0;
			}
		});
		blueannotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				canvasview.setPaintMode_blue();
				linearMainContent.setVisibility(View.GONE);
				flag = 0;
			}
		});
		greenannotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				canvasview.setPaintMode_green();
				linearMainContent.setVisibility(View.GONE);
				flag = 0;
			}
		});
		indigoannotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				canvasview.setPaintMode_indigo();
				linearMainContent.setVisibility(View.GONE);
				flag = 0;
			}
		});
		whiteannotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				canvasview.setPaintMode_white();
				linearMainContent.setVisibility(View.GONE);
				flag = 0;
			}
		});
		pinkannotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				canvasview.setPaintMode_pink();
				linearMainContent.setVisibility(View.GONE);
				flag = 0;

			}
		});
		orangeannotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				canvasview.setPaintMode_orange();
				linearMainContent.setVisibility(View.GONE);
				flag = 0;

			}
		});
		redannotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				canvasview.setPaintMode_red();
				linearMainContent.setVisibility(View.GONE);
				flag = 0;

			}
		});
		violetannotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				canvasview.setPaintMode_violet();
				linearMainContent.setVisibility(View.GONE);
				flag = 0;
			}
		});
		yellowannoate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				canvasview.setPaintMode_yellow();
				linearMainContent.setVisibility(View.GONE);
				flag = 0;

			}
		});

		
		// Undo and redo close the palette only when it is open. Resetting flag afterwards keeps it
		// matched to the palette's visibility.
		imageundo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.onClickUndo();
				if(flag==1){
					linearMainContent.setVisibility(View.GONE);
				}
				flag = 0;
			}
			});
		
		imageredo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.onClickRedo();
				if(flag==1){
					linearMainContent.setVisibility(View.GONE);
				}
				flag = 0;
			}
			});
		
		// The palette toggle shows the palette and sets flag to 1 when flag is 0; otherwise it
		// hides the palette and sets flag to 0.
		colorpicker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Toggle the colour palette
				if(flag==0){
					linearMainContent.setVisibility(View.VISIBLE);
					flag = 1;
					Log.e("Em", ""+"flag "+flag);
				}
				else{
					Log.e("Em", ""+"flag "+flag);
					linearMainContent.setVisibility(View.GONE);
					flag = 0;
				}
			}
		});

		// Closes any open palette before showing the save dialog, so the palette and the dialog
		// never appear together.
		folder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(flag==1){
					linearMainContent.setVisibility(View.GONE);
				}
				flag = 0;
				showDialog();
			}
		});


		return root;

	}


	public void SaveImage(){	

		// Always scales to 1080x780, whatever the captured size. For example, a 1440x900 capture
		// is squeezed horizontally and stretched vertically to fit.
		Bitmap scaledBitmap=Bitmap.createScaledBitmap(bmfromcanvas, 1080, 780, true);
		File folder= Environment.getExternalStorageDirectory();
		// The Annotations folder sits directly under the external storage root. mkdir creates only
		// this last directory level.
		File dir=new File(folder.getAbsolutePath()+"/Annotations");
		if(!dir.exists()){

			dir.mkdir();
		}
		Date date = new Date(System.currentTimeMillis()) ;
		// The name uses a 14-digit timestamp down to the second. Two saves within the same second
		// get the same name, and the second save overwrites the first.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		String file_date = dateFormat.format(date);
		File screenshotfile =new File(dir,"Image"+file_date+".PNG");
		FileOutputStream fos=null;
		// If the file cannot be opened, the method returns with no toast, and the fragment and
		// activity stay open.
		try {
			fos=new FileOutputStream(screenshotfile);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}

		// The overlay matches the scaled bitmap's size and config. It is filled white, then the
		// image is drawn shifted 4 pixels up and left, so the image's top 4 rows and left 4
		// columns fall off and a 4-pixel white strip shows at the right and bottom.
		Bitmap bmOverlay = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), scaledBitmap.getConfig());
		Canvas canvas = new Canvas(bmOverlay);

		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(scaledBitmap,-4 , -4, null);
		// The pixels are written JPEG-encoded at quality 100 into the opened file.
		bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Toast.makeText(getActivity(), "Image Saved...", Toast.LENGTH_SHORT).show();

		// A successful save ends the screen: the fragment is removed and the hosting activity is
		// finished.
		getActivity().getFragmentManager().beginTransaction().remove(this).commit();
			getActivity().finish();
	}


	/**
	 * Returns the colour under a touch as "#RRGGBB". The touch point is mapped through the inverse
	 * of the ImageView's image matrix, so the x and y are bitmap pixel coordinates, not view
	 * coordinates. The view's drawable must be a BitmapDrawable, and getPixel throws when the
	 * mapped point falls outside the bitmap.
	 */
	public String PickColor(MotionEvent event, ImageView iv) {

		Matrix inverse = new Matrix();
		iv.getImageMatrix().invert(inverse);

		// Map touch point from ImageView to actual image
		float[] touchPoint = new float[] { event.getX(), event.getY() };
		inverse.mapPoints(touchPoint);
		Integer x = Integer.valueOf((int)touchPoint[0]);
		Integer y = Integer.valueOf((int)touchPoint[1]);

		Integer imageHeight = ((BitmapDrawable)iv.getDrawable()).getBitmap().getHeight();

		int pixelColor = ((BitmapDrawable)iv.getDrawable()).getBitmap().getPixel(x,y);
		int red = Color.red(pixelColor); 
		int green = Color.green(pixelColor); 
		int blue = Color.blue(pixelColor); 
		// Masking with 0xFFFFFF drops the alpha byte. For example, 0x8012AB34 formats as
		// "#12AB34".
		String hexColor = String.format("#%06X", (0xFFFFFF & pixelColor));
		Log.e("Em", "hexcolor "+hexColor);
		return hexColor;		
	}
	

	
	/**
	 * Builds a save confirmation that cannot be cancelled, using a custom layout with its own OK
	 * and cancel text views. OK captures the canvas and saves without dismissing the dialog,
	 * because a successful save finishes the activity anyway.
	 */
	public void showDialog() {

		
		final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				getActivity(),R.style.AlertDialogCustom);
		builder.setTitle("Sketchwise");
		builder.setCancelable(false);

		 LayoutInflater inflater = (LayoutInflater) getActivity()
                 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		 View view = inflater.inflate(R.layout.lmtannotatesave
		          , null);
		builder.setView(view);

		final TextView okText = (TextView) view.findViewById(R.id.lmtok);
		final TextView cancelText = (TextView) view.findViewById(R.id.lmtcancel);

		// The dialog is created before the listeners run, so the cancel listener can dismiss this
		// exact instance.
		final android.app.AlertDialog dialog = builder.create();

		okText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				bmfromcanvas = canvasview.getBitmapFromView(canvasview);
				SaveImage();
				

			}
		});
		cancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		dialog.show();
	}
	
	/**
	 * Prompt shown when flagswitch is 1. OK captures and saves exactly as the folder dialog does,
	 * while cancel finishes the activity without writing anything.
	 */
	public void showDialogNew() {

		
		final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				getActivity(),R.style.AlertDialogCustom);
		builder.setTitle("Sketchwise");
		builder.setMessage("Do you want to continue without saving ? ");
		builder.setCancelable (false);

		
		builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
				bmfromcanvas = canvasview.getBitmapFromView(canvasview);
				SaveImage();

				
			}
		});
		
		builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				dialog.dismiss();
				getActivity().finish();
			}
		});
		final android.app.AlertDialog dialog = builder.create();
		
		// setLayout is called after show so the 400x250 pixel size applies to the window the
		// dialog has just created.
		dialog.show();
		// set the dimensions here		
		dialog.getWindow().setLayout(400, 250);
	}
}
