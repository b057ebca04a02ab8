/*
 * Replacement for html-textview's HtmlTextView (org.sufficientlysecure, served by no registry
 * here): a TextView that shows an HTML string as styled text, with its links clickable and its
 * <img> pictures from the given ImageGetter.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        CharSequence text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        int end = text.length();   // fromHtml ends each paragraph with newlines: drop the last ones
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) end--;
        setText(text.subSequence(0, end));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
