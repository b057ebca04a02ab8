package com.Mivinex.india_new_jan_2019.captcha;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.List;
import java.util.Random;

/**
 * Base of the image captchas: the rendered image, its size, the expected answer, and random
 * background colours that are not repeated within one captcha.
 */
public abstract class Captcha {
    protected Bitmap image;
    protected String answer = "";
    protected int width;
    protected int height;
    protected int x = 0;
    protected int y = 0;
    protected List<Integer> usedColors;

    protected abstract Bitmap image();

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        // A width of 0 or less cannot hold a bitmap; the 300 px fallback fits the three drawn parts.
        this.width = width > 0 ? width : 300;
    }

    /** A random opaque colour not handed out before by this captcha. */
    protected int color() {
        Random random = new Random();
        int color;
        do {
            color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        } while (usedColors.contains(color));
        usedColors.add(color);
        return color;
    }
}
