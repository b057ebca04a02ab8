package com.com.em.emannotate;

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

import com.torvirix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <h1>CanVasView</h1> CanVasView class is used to draw an interactive canvas containing lines drawn by touch events. This class contains the methods which are responsible to undo and redo the
 * drawn paths, and to change the pen color and the canvas background.
 */
@SuppressWarnings("deprecation")
public class CanVasView extends View {
    private static final float TOUCH_TOLERANCE = 8;
    /**
     * Static, so the pen color is shared by every CanVasView instance. onDraw and touch_up take
     * the stroke color from here, not from mPaint.
     */
    public static int selectedcolor;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Path mPath;
    private Paint mPaint;
    private float mX, mY;
    private Paint mBitmapPaint;
    private ArrayList<Path> paths = new ArrayList<Path>();
    private ArrayList<Path> undonePaths = new ArrayList<Path>();
    /**
     * Entries are kept when a stroke is undone, so a redone stroke is drawn in its original color.
     */
    private Map<Path, Integer> colorsMap = new HashMap<Path, Integer>();
    private int flag = 9;
    private Bitmap bmp;

    public CanVasView(Context context, Bitmap selectedbmp) {
        this(context, (AttributeSet) null);
        bmp = selectedbmp;
    }

    public CanVasView(Context context, AttributeSet Attrs) {
        super(context, Attrs);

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
     * method to change the attributes of paint and setting it to the black pen.
     */
    public void setPaintMode() {
        mPaint.setColor(0xFF000000);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(R.color.black);
    }

    /**
     * method to change the attributes of paint and setting it to a transparent pen.
     */
    public void set_PaintModetrans() {
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(6);
        selectedcolor = 0;
    }

    /**
     * method to change the attributes of paint and setting violet color to the pen.
     */
    public void setPaintMode_violet() {
        mPaint.setColor(0xFF8B00FF);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(com.Mivinex.Sysavan.R.color.violet);
    }

    /**
     * method to change the attributes of paint and setting indigo color to the pen.
     */
    public void setPaintMode_indigo() {
        mPaint.setColor(0xFF000066);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(com.Mivinex.Sysavan.R.color.indigo);
    }

    /**
     * method to change the attributes of paint and setting blue color to the pen.
     */
    public void setPaintMode_blue() {
        mPaint.setColor(0xFF0000FF);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(com.Mivinex.Sysavan.R.color.blue);
    }

    /**
     * method to change the attributes of paint and setting green color to the pen.
     */
    public void setPaintMode_green() {
        mPaint.setColor(0xFF00FF00);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(com.Mivinex.Sysavan.R.color.green);
    }

    /**
     * method to change the attributes of paint and setting yellow color to the pen.
     */
    public void setPaintMode_yellow() {
        mPaint.setColor(0xFFFFFF00);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(com.Mivinex.Sysavan.R.color.yellow);
    }

    /**
     * method to change the attributes of paint and setting orange color to the pen.
     */
    public void setPaintMode_orange() {
        mPaint.setColor(0xFFFF7F00);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(com.Mivinex.Sysavan.R.color.orange);
    }

    /**
     * method to change the attributes of paint and setting red color to the pen.
     */
    public void setPaintMode_red() {
        mPaint.setColor(0xFFFF0000);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(com.Mivinex.Sysavan.R.color.red);
    }

    /**
     * method to fill the canvas background with red color and setting the pen transparent.
     */
    public void setPaintMode_redbg() {
        // Background fills paint the backing bitmap beneath all strokes. Undo and redo do not
        // affect them; only resetcanvas or another fill does.
        mCanvas.drawColor(0xFFFF0000);
        mPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * method to change the attributes of paint and setting pink color to the pen.
     */
    public void setPaintMode_pink() {
        mPaint.setColor(0xFFFF33CC);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(com.Mivinex.Sysavan.R.color.pink);
    }

    /**
     * method to change the attributes of paint and setting white color to the pen.
     */
    public void setPaintMode_white() {
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(R.color.white);
    }

    /**
     * method to change the attributes of paint and setting black color to the pen.
     */
    public void setPaintMode_black() {
        mPaint.setColor(0xFF000000);
        mPaint.setStrokeWidth(6);
        selectedcolor = getResources().getColor(R.color.black);
    }

    /**
     * method setting black color to the canvas background.
     */
    public void setPaintMode_blackbg() {
        mCanvas.drawColor(0xFF000000);

    }

    /**
     * method setting white color to the canvas background.
     */
    public void setPaintMode_whitebg() {
        mCanvas.drawColor(0xFFFFFFFF);

    }

    /**
     * method setting pink color to the canvas background.
     */
    public void setPaintMode_pinkbg() {
        mCanvas.drawColor(0xFFFF33CC);

    }

    /**
     * method setting orange color to the canvas background.
     */
    public void setPaintMode_orangebg() {
        mCanvas.drawColor(0xFFFF7F00);

    }

    /**
     * method setting yellow color to the canvas background.
     */
    public void setPaintMode_yellowbg() {
        mCanvas.drawColor(0xFFFFFF00);

    }

    /**
     * method setting green color to the canvas background.
     */
    public void setPaintMode_greenbg() {
        mCanvas.drawColor(0xFF00FF00);

    }

    /**
     * method setting blue color to the canvas background.
     */
    public void setPaintMode_bluebg() {
        mCanvas.drawColor(0xFF0000FF);

    }

    /**
     * method setting indigo color to the canvas background.
     */
    public void setPaintMode_indigobg() {
        mCanvas.drawColor(0xFF000066);

    }

    /**
     * method setting violet color to the canvas background.
     */
    public void setPaintMode_violetbg() {
        mCanvas.drawColor(0xFF8B00FF);

    }


    /**
     * Setting paint to the white color for eraser the drawn objects.
     */
    public void setEraseMode() {
        selectedcolor = getResources().getColor(R.color.white);
        mPaint.setColor(0xFFFFFFFF);


    }

    /*
     * Creates a fixed size backing bitmap and the canvas drawing into it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is fixed at 1280 x 800 whatever w and h are. Each size change starts a new
        // blank bitmap, so earlier background fills are not carried over.
        mBitmap = Bitmap.createBitmap(1280, 800,
                Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);

        for (Path p : paths) {
            // All strokes share one Paint, so each committed stroke is recolored just before it is
            // drawn.
            mPaint.setColor(colorsMap.get(p));
            canvas.drawPath(p, mPaint);
        }
        // This leaves mPaint on selectedcolor. A color set only on mPaint, as in
        // setPaintMode_redbg, lasts only until the next draw.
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
        // Moves under 8 px on both axes are skipped. For example, a 5 px step is dropped, but it
        // still counts toward the next check against the last accepted point.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The curve uses the previous point as control and ends at the midpoint. For example,
            // from (0,0) to (10,4): dx 10 >= 8, control (0,0), end (5,2).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;

        }

    }

    private void touch_up() {
        // Ends the stroke at the last accepted point, so a final movement under the tolerance is
        // not drawn.
        mPath.lineTo(mX, mY);
        paths.add(mPath);
        colorsMap.put(mPath, selectedcolor);

        // A fresh Path is needed because the finished one is now held in paths and keyed in
        // colorsMap. Resetting it in place would wipe that committed stroke.
        mPath = new Path();
        mPath.reset();
        invalidate();
    }

    public void eraseAll() {
        if (null != mPath) {
            // Only the committed strokes go. undonePaths is kept, so redo can bring strokes back,
            // and the bitmap background stays.
            paths.clear();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Any other action, such as cancel, leaves the pending stroke as is until the next down
        // resets it.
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
        // Returning true on ACTION_DOWN keeps the MOVE and UP events of that gesture coming to
        // this view.
        return true;
    }

    // clear everything drawn into the backing canvas
    public void resetcanvas() {
        // Clears only the backing bitmap, meaning background fills and captured views. Strokes in
        // paths are still drawn over it.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    // move the last drawn path to the undone list

    public void onClickUndo() {

        if (paths.size() > 0) {
            undonePaths.add(paths.remove(paths.size() - 1));
            invalidate();
        }

    }

    public void onClickRedo() {

        if (undonePaths.size() > 0) {
            // Redo is last-in first-out. A new stroke does not empty undonePaths, so redo can
            // append an older stroke after newer ones.
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            invalidate();
        }
    }

    public Bitmap getBitmapFromView(View RootView) {
        Drawable bgDrawable = RootView.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(mCanvas);
        else {
            // With no view background, the bitmap from the first constructor is scaled to 1080 x
            // 700 and drawn at the top-left as the base.
            mCanvas.drawBitmap(Bitmap.createScaledBitmap(bmp, 1080, 700, false), 0, 0, null);
        }
        // The view is rendered into the backing canvas itself, so the capture stays on screen
        // under the strokes. The returned bitmap is that same backing bitmap, not a snapshot.
        RootView.draw(mCanvas);
        return this.mBitmap;
    }


}
