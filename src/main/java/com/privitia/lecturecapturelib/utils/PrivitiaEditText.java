/*
 * Text input that layers three behaviours onto AppCompatEditText during construction and input
 * setup: it loads the app font, appends a filter that drops any inserted text containing surrogate
 * characters, and wraps the keyboard's input connection so offered image content is intercepted
 * rather than inserted.
 */
package com.privitia.lecturecapturelib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import java.util.Arrays;

import app.resources2.SingleIds;

/**
 * EditText which applies the app font.
 *
 * For blocking surrogate characters it uses surrogateFilter.
 *
 * Committed image content (gif, picture) is rejected with a toast.
 */
public class PrivitiaEditText extends androidx.appcompat.widget.AppCompatEditText {
    /**
     * Scans source from start to end; if any char is a surrogate half, the whole inserted chunk is
     * replaced by an empty string, otherwise null keeps the input unchanged. Example: pasting
     * "hi😀" is four chars, the last two surrogates, so all four are dropped, not just the emoji.
     */
    public static InputFilter surrogateFilter = new InputFilter () {
        @Override
        public CharSequence filter (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType (source.charAt (i));
                if (type == Character.SURROGATE)
                    return "";
            }
            return null;
        }

    };

    public PrivitiaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAndFilter();
    }

    /**
     * The filter is appended to a copy of the current filters rather than replacing them.
     */
    private void applyFontAndFilter() {
        // surrogateFilter is added after any filters set from XML, such as maxLength, which stay
        // active.
        InputFilter[] filters = Arrays.copyOf (getFilters (), getFilters ().length + 1);
        filters[filters.length - 1] = surrogateFilter;
        setFilters (filters);
        Typeface boldTypeface = ResourcesCompat.getFont(getContext(), SingleIds.rootViewId);
        setTypeface(boldTypeface);

    }

    @Override
    public InputConnection onCreateInputConnection (EditorInfo editorInfo) {
        final InputConnection ic = super.onCreateInputConnection (editorInfo);
        // Declaring these MIME types tells keyboards that this field accepts image content, so
        // they deliver it through commitContent instead of refusing it.
        String[] mimeTypes = { "image/*", "image/png", "image/gif", "image/jpeg" };
        EditorInfoCompat.setContentMimeTypes (editorInfo, mimeTypes);
        final InputConnectionCompat.OnCommitContentListener callback = new InputConnectionCompat.OnCommitContentListener () {
            @Override
            public boolean onCommitContent (InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
                Toast.makeText (PrivitiaEditText.this.getContext (), "Images are not supported", Toast.LENGTH_SHORT).show ();
                // Returning true reports the content as handled, so the keyboard does not try
                // another way to insert it; the content itself is never read.
                return true;
            }
        };

        // The wrapper sends commitContent calls to the callback and forwards every other call to
        // the original connection.
        return InputConnectionCompat.createWrapper (ic, editorInfo, callback);
    }

}
