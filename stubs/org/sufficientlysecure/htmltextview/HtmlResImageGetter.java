/*
 * Replacement for html-textview's HtmlResImageGetter (served by no registry here): the picture
 * of <img src="name"> is the app's drawable resource of that name (else Android's own), at its
 * own size; null, so the text shows the missing-picture mark, when neither has it.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public class HtmlResImageGetter implements Html.ImageGetter {

    private final Context context;

    public HtmlResImageGetter(TextView textView) {
        context = textView.getContext();
    }

    @Override
    public Drawable getDrawable(String source) {
        int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        if (id == 0) id = context.getResources().getIdentifier(source, "drawable", "android");
        if (id == 0) return null;
        Drawable drawable = context.getResources().getDrawable(id, context.getTheme());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
