/*
 * Draws circular progress charts into new bitmaps: a coloured base disc, a wedge sized by the
 * percentage, a white centre disc that leaves a ring, and the percentage as text near the middle.
 * The two methods differ in bitmap format, fixed colours, inner-disc and text sizes, and whether
 * the wedge box is inset. Neither method keeps state between calls. Colour strings go through
 * Color.parseColor, which throws on a string it cannot parse, so callers must pass forms such as a
 * hash-prefixed hex code.
 */
package com.mellaren.sun.mivinex.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public class CustomChart {
	
	
	
	public Bitmap drawSubjectProgressPieChar(int circleHeight, int circleWidth, String color, String systemColor,int percentage)
    {
        // ARGB_4444 stores each pixel in half the memory of ARGB_8888, at the cost of coarser
        // colour.
        Bitmap b = Bitmap.createBitmap(circleWidth, circleHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(b);
        
        
        
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
        
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#ffffff"));
        
        Paint paint3 = new Paint();
        paint3.setTextSize(22);
        paint3.setAntiAlias(true);
        paint3.setColor(Color.GRAY);
        
        Paint paint1 = new Paint();
        paint1.setColor(Color.parseColor(systemColor));
        paint1.setAntiAlias(true);
        
        // The radius comes from the height alone; for example, a bitmap 200 wide by 100 high gives
        // centre (100, 50) and radius 50.
        int mRadio = circleHeight/2;       
        int mRadio2= circleWidth/2;
        // The disc is centred in the bitmap with a radius of half the height.
        canvas.drawCircle(mRadio2, mRadio, mRadio, paint);
         
        
        Rect r = new Rect(0, 0, circleWidth, circleHeight);
       
        RectF rectF = new RectF(r);
       
        // The arc box is inset 10 pixels inside the disc.
        rectF.set(mRadio2-mRadio+10, 10, mRadio2+mRadio-10, circleHeight-10);
        // The sweep uses integer math, starting at three o'clock and turning clockwise: 37 percent
        // gives 360*37/100 = 133 degrees, and 100 gives a full circle; multiplying first keeps
        // small percentages from truncating to zero.
        canvas.drawArc(rectF, 0, 360*percentage/100, true, paint1);
        
        
        // inner white circle turns the pie into a ring
        canvas.drawCircle(mRadio2, mRadio, circleHeight/6, paint2);
        
        // From here these two values hold the centre point used to anchor the label; the text
        // starts left of centre and the +7 lowers the baseline so the label sits near mid-height.
        circleHeight =circleHeight/2;
        circleWidth = circleWidth/2;
        
      // One-digit labels shift left less so they stay roughly centred.
      if(percentage <10)
      {
    	  canvas.drawText((int)percentage+"%", circleWidth-10, circleHeight+7, paint3);
      }
      
      else
      {
    	  canvas.drawText((int)percentage+"%", circleWidth-15, circleHeight+7, paint3);
      }
        
        

        return b;
    
        
    }
	
	
	/**
	 * Unlike the method above, the base disc and text colours are fixed, and the white centre has
	 * radius height/3.3, which leaves a thinner ring: a 100-pixel height gives a hole of about
	 * 30.3 against 16 above.
	 */
	public Bitmap drawSubjectAndChpaterPieChart(int circleHeight, int circleWidth,int percentage, String systemColor)
    {
        Bitmap b = Bitmap.createBitmap(circleWidth, circleHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        
        
        
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#D1DCE4"));
        paint.setStrokeWidth(8);
        paint.setAntiAlias(true);
        
        Paint paint5 = new Paint();
        paint5.setColor(Color.parseColor("#D1DCE4"));
        paint5.setStrokeWidth(8);
        paint5.setAntiAlias(true);
        
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#ffffff"));
        
        Paint paint3 = new Paint();
        paint3.setTextSize(42);
        paint3.setAntiAlias(true);
        paint3.setColor(Color.BLACK);
        
        Paint paint1 = new Paint();
        // Logging before parsing means an unparsable colour appears in the log just before
        // parseColor throws.
        Log.e("Em","::::::::Color Code:::::::"+systemColor);
        paint1.setColor(Color.parseColor(systemColor));
        paint1.setAntiAlias(true);
        
        int mRadio = circleHeight/2;       
        int mRadio2= circleWidth/2;
        
        canvas.drawCircle(mRadio2, mRadio, mRadio, paint5);
        Rect r = new Rect(0, 0, circleWidth, circleHeight);
        
        RectF rectF= new RectF(r);
        
        // The wedge box is the whole bitmap, not inset, so on a non-square bitmap the wedge is an
        // ellipse that spans the full width and does not match the round base disc.
        canvas.drawArc(rectF,0,360*percentage/100, true, paint1);
        
        
        // inner white circle turns the pie into a ring
        canvas.drawCircle(mRadio2, mRadio, circleHeight/3.3f, paint2);
        
        circleHeight =circleHeight/2;
        circleWidth = circleWidth/2;
        
      // The larger text needs larger offsets: 20 or 30 pixels left of centre and 14 down.
      if(percentage <10)
      {
        canvas.drawText(""+(int)percentage+"%", circleWidth-20, circleHeight+14, paint3);
      }
      else
      {
        canvas.drawText(""+(int)percentage+"%", circleWidth-30, circleHeight+14, paint3);
      }
        return b;
        
    }
	
	
}
