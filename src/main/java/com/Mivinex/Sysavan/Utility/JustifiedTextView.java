package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Text set flush with both margins (a text view cannot justify on older systems, so the text is
 * shown in a WebView with justified alignment).
 */
public class JustifiedTextView extends WebView {

    private String text = "";
    private int textColor = Color.BLACK;
    private float textSize = 16;

    public JustifiedTextView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        render();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        render();
    }

    public void setTextSize(float size) {
        this.textSize = size;
        render();
    }

    private void render() {
        String color = String.format("#%06X", 0xFFFFFF & textColor);
        loadDataWithBaseURL(null, "<html><body style='margin:0;text-align:justify;color:" + color + ";font-size:"
                + textSize + "px;'>" + text + "</body></html>", "text/html", "UTF-8", null);
    }
}
