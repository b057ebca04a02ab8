/*
 * An EditText that formats its input through a MaskedWatcher built from a mask string. The mask
 * comes from the first attribute of its styleable in XML, or is set later through setMask.
 */
package com.com.edittext.watcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.Mivinex.Sysavan.R;

public class MaskedEditText extends EditText {
    private String mMask;
    private MaskedWatcher mMaskedWatcher;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is the first attribute declared in the MaskedEditText styleable. An absent or
        // empty value leaves the field without any watcher.
        TypedArray custom = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        if (custom.hasValue(0)) {
            mMask = custom.getString(0);
            if (mMask != null && !mMask.isEmpty()) {
                mMaskedWatcher = new MaskedWatcher(mMask);
                addTextChangedListener(mMaskedWatcher);
            }
        }
        // TypedArray instances are pooled, so this one must be recycled once it has been read.
        custom.recycle();
    }

    public String getMask() {
        return mMask;
    }

    /**
     * The previous watcher is removed first so that only one mask formats the text. Existing text
     * is reformatted only when it next changes.
     */
    public void setMask(String mask) {
        mMask = mask;
        if (mMaskedWatcher != null) {
            removeTextChangedListener(mMaskedWatcher);
        }

        mMaskedWatcher = new MaskedWatcher(mMask);
        addTextChangedListener(mMaskedWatcher);
    }
}
