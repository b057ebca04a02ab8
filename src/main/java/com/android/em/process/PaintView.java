/*
 * A finger-drawing view: each gesture is built into a Path, smoothed with quadratic curves, and on
 * lift stored in paths with the static selectedcolor recorded in colorsMap. onDraw paints the
 * offscreen mBitmap, then every stored path in its own colour, then the stroke in progress. Undo
 * and redo move paths between two lists, while the "bg" methods fill mBitmap directly through
 * mCanvas, so undo leaves backgrounds alone. Being static, selectedcolor is shared by every
 * PaintView.
 */
package com.android.em.process;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PaintView extends View {

	private Bitmap mBitmap;
	private Canvas mCanvas;
	private Path mPath;
	private Paint mBitmapPaint;
	private float mX, mY;
	/**
	 * Minimum movement in pixels on either axis before a move event extends the stroke.
	 */
	private static final float TOUCH_TOLERANCE = 8;
	/**
	 * onDraw paints the live stroke in this colour, overriding whatever mPaint held, so the
	 * setPaintMode methods take effect through this field.
	 */
	public static int selectedcolor = 0;

	// the arraylists are set up for the undo and redo 
	private ArrayList<Path> paths = new ArrayList<Path>();
	private ArrayList<Path> undonePaths = new ArrayList<Path>();

	// map for the colors
	private Map<Path, Integer> colorsMap = new HashMap<Path, Integer>();
	private Paint mPaint;
	private Bitmap bmp;

	/**
	 * bmp is set only here; getBitmapFromView draws it when the captured view has no background.
	 */
	public PaintView(Context context, Bitmap temp) {
		this(context, (AttributeSet) null);
		bmp = temp;
	}

	public PaintView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(0xFF000000);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(6);

		mCanvas = new Canvas();
		mPath = new Path();
		selectedcolor = getResources().getColor(R.color.black);
	}

	/**
	 * The mPaint colour set in these methods is overwritten in onDraw; strokes actually take the
	 * resource colour stored in selectedcolor.
	 */
	public void setPaintMode(){

		mPaint.setColor(Color.BLACK);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.black);
	}

	public void set_PaintModetrans(){
		mPaint.setColor(Color.TRANSPARENT);
		mPaint.setStrokeWidth(6);
		selectedcolor = Color.TRANSPARENT;
	}

	public void setPaintMode_violet(){

		mPaint.setColor(0xFF8B00FF);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.violet);
	}
	public void setPaintMode_indigo(){

		mPaint.setColor(0xFF000066);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.indigo);
	}
	public void setPaintMode_blue(){

		mPaint.setColor(Color.BLUE);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.blue);
	}
	public void setPaintMode_green(){

		mPaint.setColor(Color.GREEN);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.green);
	}
	public void setPaintMode_yellow(){

		mPaint.setColor(Color.YELLOW);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.yellow);
	}
	public void setPaintMode_orange(){

		mPaint.setColor(0xFFFF7F00);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.orange);
	}
	public void setPaintMode_red(){

		mPaint.setColor(Color.RED);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.red);
	}

	public void setPaintMode_redbg(){

		// Fills the whole bitmap; selectedcolor is left unchanged, so the next stroke keeps its
		// previous colour.
		mCanvas.drawColor(Color.RED);
		mPaint.setColor(Color.TRANSPARENT);
	}
	public void setPaintMode_pink(){

		mPaint.setColor(0xFFFF33CC);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.pink);
	}

	public void setPaintMode_white(){

		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.white);
	}
	public void setPaintMode_black(){
		mPaint.setColor(Color.BLACK);
		mPaint.setStrokeWidth(6);
		selectedcolor = getResources().getColor(R.color.black);
	}

	public void setPaintMode_blackbg(){

		mCanvas.drawColor(Color.BLACK);

	}
	
	public void setPaintMode_whitebg(){

		mCanvas.drawColor(Color.WHITE);

	}
	public void setPaintMode_pinkbg(){

		mCanvas.drawColor(0xFFFF33CC);

	}
	public void setPaintMode_orangebg(){

		mCanvas.drawColor(0xFFFF7F00);

	}
	public void setPaintMode_yellowbg(){

		mCanvas.drawColor(Color.YELLOW);

	}
	public void setPaintMode_greenbg(){

		mCanvas.drawColor(Color.GREEN);

	}
	public void setPaintMode_bluebg(){

		mCanvas.drawColor(Color.BLUE);

	}
	public void setPaintMode_indigobg(){

		mCanvas.drawColor(0xFF000066);

	}
	public void setPaintMode_violetbg(){

		mCanvas.drawColor(0xFF8B00FF);

	}
	
	public void setEraseMode(){
		selectedcolor = getResources().getColor(R.color.white);
		
		mPaint.setColor(0xFFFFFFFF);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The bitmap is fixed at 1280 by 800 whatever w and h are, and a new one replaces the old
		// on every size change, losing any background already filled in.
		mBitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
	}

	// override the onDraw
	@Override
	protected void onDraw(Canvas canvas) {

		// draw the mBitmap with the canvas and set the filter
		canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);


		// draw the paths using the arraylists for the redraw on top
		for (Path path : paths) {
			// Every path in paths got an entry in touch_up, and undo and redo never remove
			// entries, so this lookup finds a colour.
			mPaint.setColor(colorsMap.get(path));
			canvas.drawPath(path, mPaint);
		}

		// now draw the new stuff...the current path and current color
		mPaint.setColor(selectedcolor);
		canvas.drawPath(mPath, mPaint);
	}

	private void touch_start(float x, float y) {
		mPath.reset();
		mPath.moveTo(x, y);
		mX = x;
		mY = y;
	}

	private void touch_move(float x, float y) {
		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);

		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			// The curve ends at the midpoint with the old point as control: from (100,100), a move
			// to (110,100) passes the tolerance with dx 10 and adds a curve ending at (105,100),
			// while a move to (105,103) is ignored with dx 5 and dy 3.
			mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);  
			mX = x;
			mY = y;
		}
	}

	private void touch_up() {
		// lineTo the x and y
		mPath.lineTo(mX, mY);		

		// add the current path to the arraylist
		paths.add(mPath);

		// add to the colorsMap the current color and path
		colorsMap.put(mPath, selectedcolor);

		// reset the path
		mPath = new Path();
		// A fresh Path is made so the stored one is not reset or extended by the next gesture.
		mPath.reset();

		// update
		invalidate();
	}

	public void eraseAll(){
		// Only committed strokes are cleared; backgrounds in mBitmap stay and undonePaths is kept,
		// so redo can still bring strokes back.
		if(!(mPath == null)){
			paths.clear();
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touch_start(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			touch_move(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			touch_up();
			invalidate();
			break;
		}
		// Returning true claims the gesture so move and up events keep arriving after the down.
		return true;
	}

	public void resetcanvas(){
		// CLEAR mode wipes every pixel of mBitmap to transparent, including filled backgrounds;
		// the stroke lists are untouched.
		mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	}
	// the methods for the undo and redo
	public void onClickUndo() {
		if (paths.size()>0 ) {
			// Undo takes the newest stroke and redo returns the most recently undone one; new
			// strokes do not empty undonePaths, so redo can place an old stroke above newer ones.
			undonePaths.add(paths.remove(paths.size()-1));                                   
			invalidate();
		}
	}

	public void onClickRedo(){
		if (undonePaths.size()>0) {
			paths.add(undonePaths.remove(undonePaths.size()-1));
			invalidate();
		}
	}

	/**
	 * Draws v's background, or bmp scaled to 1080 by 700 when v has none, then v itself into
	 * mCanvas and returns mBitmap, the same bitmap onDraw paints first, so the capture also stays
	 * on screen.
	 */
	public Bitmap getBitmapFromView(View v) {
		//Get the view's background
		Drawable bgDrawable =v.getBackground();
	    if (bgDrawable!=null) 
	        //has background drawable, then draw it on the canvas
	    	bgDrawable.draw(mCanvas);
	    else{ 
			 Bitmap mcanvasbg= Bitmap.createScaledBitmap(bmp, 1080, 700,false);
			 mCanvas.drawBitmap(mcanvasbg, 0, 0, null);
	    }
	        
	    //draw the view on the canvas
	    v.draw(mCanvas);
	  //return the bitmap
	    return mBitmap;
	}

}
