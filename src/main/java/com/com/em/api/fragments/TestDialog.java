/*
 * Lets the user draw over a bitmap passed in through the fragment arguments and save the result as
 * an image file. The bitmap is the background of a drawing pad that holds a CanVasView built on
 * the same bitmap. Colour swatches, undo and redo call into that view. The palette toggle and the
 * shared flag field keep the palette strip's visibility in step. Saving copies the canvas into
 * bmfromcanvas, scales it, writes it under the Annotations folder of external storage, then
 * removes this fragment and finishes the host activity.
 */
package com.com.em.api.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.Mivinex.Sysavan.R;
import com.com.em.emannotate.CanVasView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TestDialog extends Fragment
{
	private Bitmap bmp,bitmap,bmfromcanvas,bitmapfrombundle;
	private ImageView imageview,blackannotae,colorpicker,blueannotate,greenannotate,indigoannotate,whiteannotate,orangeannotate
	,pinkannotate,redannotate,violetannotate,yellowannoate,image_launcher,imageundo,imageredo,editoption,fontpicker,folder;
	private CanVasView canvasview;
	private LinearLayout linearlayout,linearmain,linearannotate,mDrawingPad,linearImageDownArrow,linearMainContent;
	private Paint mPaint;
	private int Screen_height , Screen_width;
	private RelativeLayout relativeLayout;
	private float upx=0 , downx=0 , downy=0 , upy=0 , left=0 , right=0;
	/**
	 * flag mirrors the palette strip: 0 while linearMainContent is gone, 1 while it is visible;
	 * flagswitch comes from the arguments and decides whether the save prompt opens at start.
	 */
	private int schedulerIdent=0,flag=0,flagswitch=0;
	private TextView text,text2;
	
	FragmentManager fragmentManager;
	private int count;
	Fragment fragment=null;
	private int height,width;
	private Paint paint;
	private MaskFilter mEmboss;
	private MaskFilter mBlur;
	private Bundle bundle;
	private FrameLayout frame;
	private int falgredo=9; 
	/**
	 * Builds the view, attaches the canvas and wires every button; when flagswitch is 1 it ends by
	 * opening the save prompt over the new view.
	 */
	public View onCreateView(LayoutInflater inflater, final ViewGroup
			container, Bundle savedInstanceState)
	{
		
		Log.e("Em", "test dialog");
		View v = inflater.inflate(R.layout.dialog_fragment, container,
				false);
		
		
		linearlayout=(LinearLayout)v.findViewById(R.id.linearannotate);
		frame=(FrameLayout)v.findViewById(R.id.frame);
		
		linearMainContent = (LinearLayout)v.findViewById(com.android.em.process.R.id.linearMainContent);
		blackannotae=(ImageView)v.findViewById(R.id.blackannotae);
		blueannotate=(ImageView)v.findViewById(R.id.blueannotate);
		greenannotate=(ImageView)v.findViewById(R.id.greenannotate);
		indigoannotate=(ImageView)v.findViewById(R.id.indigoannotate);
		whiteannotate=(ImageView)v.findViewById(R.id.whiteannotate);
		orangeannotate=(ImageView)v.findViewById(R.id.orangeannotate);
		pinkannotate=(ImageView)v.findViewById(R.id.pinkannotate);
		redannotate=(ImageView)v.findViewById(R.id.redannotate);
		violetannotate=(ImageView)v.findViewById(R.id.violetannotate);
		yellowannoate=(ImageView)v.findViewById(R.id.yellowannoate);
		relativeLayout=(RelativeLayout)v.findViewById(R.id.main);
		// With no arguments, bitmapfrombundle stays null and flagswitch stays 0, so the pad and
		// canvas get a null bitmap and no prompt opens.
		bundle=this.getArguments();
		if(bundle != null){
		bitmapfrombundle=bundle.getParcelable("bitmap");
		flagswitch=bundle.getInt("flagswitch");
		
		Log.e("Em", "bitmapfrombundle "+bitmapfrombundle+" "+flagswitch);
		}
		// The same bitmap is used twice: as the pad's background drawable here, and as the
		// CanVasView's bitmap below.
		BitmapDrawable d = new BitmapDrawable(bitmapfrombundle);
		imageview=(ImageView)v.findViewById(com.facebook.R.id.image);
		imageundo=(ImageView)v.findViewById(R.id.imageundo);
		imageredo=(ImageView)v.findViewById(R.id.imageredo);
		colorpicker=(ImageView)v.findViewById(R.id.colorpicker);
		folder=(ImageView)v.findViewById(R.id.folder);
		mDrawingPad=(LinearLayout)v.findViewById(com.mellaren.sun.mivinex.R.id.linear);
		canvasview = new CanVasView(getActivity(),bitmapfrombundle);
		mDrawingPad.addView(canvasview);
		mDrawingPad.setBackgroundDrawable(d);
		// The palette starts hidden, which matches the initial flag value of 0.
		linearMainContent.setVisibility(View.GONE);
			
		if(flagswitch==1)
			{
			showDialogNew();
			}
	    
		// Each swatch sets the canvas paint colour, hides the palette and resets flag to 0, so the
		// next colorpicker tap opens the palette again.
		blackannotae.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.setPaintMode_black();
				linearMainContent.setVisibility(View.GONE);	
				flag=0;
				
			}
		});
		
		blueannotate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.setPaintMode_blue();
				linearMainContent.setVisibility(View.GONE);	
				flag=0;
			}
		});
		
		greenannotate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.setPaintMode_green();
				linearMainContent.setVisibility(View.GONE);	
				flag=0;
			}
		});
		
		indigoannotate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.setPaintMode_indigo();
				linearMainContent.setVisibility(View.GONE);	
				flag=0;
			}
		});
		
		whiteannotate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.setPaintMode_white();
				linearMainContent.setVisibility(View.GONE);	
				flag=0;
			}
		});
		
		pinkannotate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.setPaintMode_pink();
				linearMainContent.setVisibility(View.GONE);	
				flag=0;
			}
		});
		
		orangeannotate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.setPaintMode_orange();
				linearMainContent.setVisibility(View.GONE);	
				flag=0;
			}
		});
		
		redannotate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.setPaintMode_red();
				linearMainContent.setVisibility(View.GONE);	
				flag=0;
			}
		});
		
		violetannotate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.setPaintMode_violet();
				linearMainContent.setVisibility(View.GONE);	
				flag=0;
			}
		});
		
		yellowannoate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.setPaintMode_yellow();
				linearMainContent.setVisibility(View.GONE);	
				flag=0;
			}
		});
		
		
		imageundo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				canvasview.onClickUndo();
				// The palette is hidden only if it was open; flag is reset either way so it stays
				// in step with the hidden strip.
				if(flag==1)
					linearMainContent.setVisibility(View.GONE);
				flag=0;
			}
		});
		
		imageredo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				canvasview.onClickRedo();
				if(flag==1)
					linearMainContent.setVisibility(View.GONE);
				flag=0;
				falgredo=10;
			}
		});
		
		// Toggles the colour palette
		colorpicker.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// If flag is 0 the palette is shown and flag becomes 1; the next tap sees 1, hides
				// it and sets flag back to 0.
				if(flag==0)
					{
					linearMainContent.setVisibility(View.VISIBLE);
					flag=1;
					Log.e("Em", "flag "+flag);
					}
				else
					{
					Log.e("Em", "flag "+flag);
					linearMainContent.setVisibility(View.GONE);
					flag=0;
					}
			}
		});
		
		folder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The save dialog opens first, and the palette is then closed behind it if it was
				// open.
				showDialog();
				
				if(flag==1)
					linearMainContent.setVisibility(View.GONE);
				flag=0;
			}
		});
		
		return v;
	}
	
	
	/**
	 * Expects bmfromcanvas to be set first, as both dialogs do just before calling this; it ends
	 * by removing this fragment and finishing the activity, whether the write worked or not.
	 */
	public void SaveImage() {
		
		// Scales to a fixed 1080 by 780 whatever the source shape; a 540 by 390 capture is doubled
		// in each direction, while a square one is stretched.
		Bitmap bitmap = Bitmap.createScaledBitmap(bmfromcanvas, 1080, 780, true);
		File sdcard = Environment.getExternalStorageDirectory();
        File folder = new File(sdcard.getAbsolutePath()+"/Annotations");
        if(!folder.exists())
        {
            // mkdir creates only the last folder level; the external storage root must already
            // exist.
            folder.mkdir();
        }

        Date date = new Date(System.currentTimeMillis()) ;
        // The name has second precision, e.g. Image20240101123005.PNG, so two saves within the
        // same second get the same name and the later one overwrites the earlier.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()) ;
        String dateTime = sdf.format(date) ;
        
        File outFile = new File(folder,"Image"+dateTime+ ".PNG");
		FileOutputStream outs=null;
        // If the stream cannot be opened, outs stays null and the else branch below shows the
        // failure toast.
        try{
             outs = new FileOutputStream(outFile);
            
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
       
        // A new bitmap of the same size is filled with white first, so transparent parts of the
        // capture come out white.
        Bitmap bmp = Bitmap.createBitmap (bitmap.getWidth (), bitmap.getHeight (), bitmap.getConfig());
         Canvas canvas = new Canvas(bmp);
       canvas.drawColor (Color.WHITE);
        
       // Drawing at -4,-4 moves the content 4 pixels up and left; that cuts a 4-pixel strip from
       // the top and left edges and leaves 4 white pixels along the right and bottom.
       canvas.drawBitmap (bitmap,-4, -4, null);
       
       if (outs != null) {
           try {
               // The pixels are encoded as JPEG at quality 100, whatever the file extension.
               bmp.compress (Bitmap.CompressFormat.JPEG, 100, outs);
               outs.flush();
           } catch (IOException e) {
               e.printStackTrace();
           } finally {
               try {
                   outs.close();
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
           Toast.makeText(getActivity(), "Image Saved...", Toast.LENGTH_SHORT).show();
       } else {
           Toast.makeText(getActivity(), "Image could not be saved", Toast.LENGTH_SHORT).show();
       }
		getActivity().getFragmentManager().beginTransaction().remove(TestDialog.this).commit();
		getActivity().finish();
		
	}
	
	/**
	 * Maps a touch point from view coordinates to bitmap coordinates with the inverted image
	 * matrix, then reads that pixel and returns it as #RRGGBB. The drawable must be a
	 * BitmapDrawable, and the mapped point must lie inside the bitmap or getPixel throws.
	 */
	public String PickColor(MotionEvent event,ImageView btn)
    {
        
       
        Matrix m =new Matrix();
        btn.getImageMatrix().invert(m);
        float[] pts={event.getX(),event.getY()};
        m.mapPoints(pts);
        // The cast truncates toward zero, so a mapped point of 12.9, 3.2 reads pixel 12, 3.
        int p0x=(int) pts[0];
        int p0y=(int) pts[1];
        
        Integer x=Integer.valueOf(p0x);
        Integer y=Integer.valueOf(p0y);
        BitmapDrawable drawable = (BitmapDrawable) btn.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        int hght=bitmap.getHeight();
        
        
        int pixel = ((BitmapDrawable)btn.getDrawable()).getBitmap().getPixel(x, y);

        int redValue = Color.red(pixel);
        int greenValue = Color.green(pixel);
        int blueValue = Color.blue(pixel);

       
       // The mask removes alpha, so pixel 0xFF3366CC gives "#3366CC".
       String hexString = String.format("#%06X", (0xFFFFFF & pixel));
       Log.e("Em", "hexcolor "+hexString);
     return hexString;
    }
	
	/**
	 * Asks for confirmation with a custom layout. The dialog cannot be cancelled, so only its two
	 * text buttons close it: OK captures the canvas and saves, which also finishes the activity,
	 * and Cancel only dismisses.
	 */
	public void showDialog()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
		alertDialog.setTitle("Mivinex");
		alertDialog.setCancelable(false);
		LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.dialogtosaveannotation, null);
		alertDialog.setView(layout);
		TextView ok = (TextView)layout.findViewById(R.id.ok);
		TextView cancel = (TextView)layout.findViewById(R.id.cancel);
		// The dialog is created before the listeners are set so the Cancel listener can refer to
		// it.
		final AlertDialog dialog= alertDialog.create();
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bmfromcanvas=canvasview.getBitmapFromView(canvasview);
				SaveImage();
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
			}
	/**
	 * Prompts at start when flagswitch is 1; the positive button captures and saves, the negative
	 * one dismisses and finishes the activity without writing anything.
	 */
	public void showDialogNew()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
		alertDialog.setTitle("Mivinex");
		alertDialog.setMessage("Do you want to continue without saving ? ");
		alertDialog.setCancelable(false);
		
		alertDialog.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				bmfromcanvas=canvasview.getBitmapFromView(canvasview);
				SaveImage();
				
			}
		}); 
		alertDialog.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				getActivity().finish();
				
			}
		});
		final AlertDialog alert= alertDialog.create();
	
		
		
		// The window size and button colours are set after show(), because before that the
		// dialog's buttons are not yet created and getButton returns null.
		alert.show();
		alert.getWindow().setLayout(400, 250);
		Button nbutton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
		nbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
		
		Button pbutton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
		pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
			}
	
}
