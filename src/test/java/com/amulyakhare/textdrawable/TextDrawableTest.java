package com.amulyakhare.textdrawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDrawableTest {

    private static Bitmap draw(String text) {
        TextDrawable drawable = TextDrawable.builder().buildRound(text, Color.RED);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 100, 100);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int whitePixels(Bitmap bitmap) {
        int n = 0;
        for (int x = 25; x < 75; x++) {
            for (int y = 25; y < 75; y++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) n++;
            }
        }
        return n;
    }

    @Test
    public void drawsTheLetterInWhiteOnARoundBadgeOfItsColour() {
        Bitmap badge = draw("M");
        assertEquals(Color.RED, badge.getPixel(50, 5));          // inside the circle
        assertEquals(Color.TRANSPARENT, badge.getPixel(2, 2));   // outside it
        assertTrue(whitePixels(badge) > 50);                     // the letter
        assertEquals(0, whitePixels(draw("")));                  // no text, only the colour
    }
}
