package com.Mivinex.india_new_jan_2019.india_dashboard.global;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that keeps the first maxLines - 1 lines whole and fits the rest into one run, cut with
 * an ellipsis at a caller-given pixel width.
 */
public class EllipsizedMultilineTextView extends TextView {

  // Pass as ellipsis width to show the text without ellipsizing
  public static final int ALL_AVAILABLE = -1;
  private int mMaxLines;

  public EllipsizedMultilineTextView(Context context) {
    this(context, null);
  }

  public EllipsizedMultilineTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setMaxLines(int maxLines) {
    super.setMaxLines(maxLines);
    // Cached because setText(CharSequence, int) reads mMaxLines - 1. A value of at least 1 must be
    // set before that call.
    mMaxLines = maxLines;
  }

  public CharSequence setText(CharSequence text, int ellipsisWidth) {
    if (text == null || text.length() == 0) {
      return text;
    }
    // Ellipsizing is cleared so the full text lays out and the line starts reflect the whole text.
    setEllipsize(null);
    setText(text);
    if (ellipsisWidth == ALL_AVAILABLE) {
      return text;
    }
    Layout textLayout = getLayout();
    // getLayout() is null before the first layout pass. A StaticLayout at the view width minus
    // compound padding then gives the line starts, or at the ellipsis width if the view has no
    // width yet.
    if (textLayout == null) {
      int availableTextWidth =
          getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
      if (availableTextWidth <= 0) {
        availableTextWidth = ellipsisWidth;
      }
      textLayout =
          new StaticLayout(
              text,
              0,
              text.length(),
              getPaint(),
              availableTextWidth,
              Layout.Alignment.ALIGN_NORMAL,
              1,
              0,
              false);
    }
    // Keep the text up to the last allowed line and ellipsize the rest
    int lineOffset = textLayout.getLineStart(mMaxLines - 1);
    CharSequence remaining =
        TextUtils.ellipsize(
            text.subSequence(lineOffset, text.length()),
            getPaint(),
            ellipsisWidth,
            TextUtils.TruncateAt.END);
    SpannableStringBuilder finalText = new SpannableStringBuilder();
    finalText.append(text.toString(), 0, lineOffset);
    if (!TextUtils.isEmpty(remaining)) {
      finalText.append(remaining.toString());
    }
    // Appending toString() drops styling, so spans are copied back from the original. Spans
    // starting past the new end are dropped, and spans crossing it are clipped to the new length.
    if (text instanceof Spanned) {
      Spanned spanned = (Spanned) text;
      Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
      int len = finalText.length();
      for (Object o : spans) {
        int start = spanned.getSpanStart(o);
        int end = spanned.getSpanEnd(o);
        int flags = spanned.getSpanFlags(o);
        if (start <= len) {
          finalText.setSpan(o, start, Math.min(end, len), flags);
        }
      }
    }
    setText(finalText);
    return finalText;
  }
}
