/*
 * A TextWatcher that rewrites the edited text into the string a MaskedFormatter returns for its
 * mask. All of its work happens after each change.
 */
package com.com.edittext.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class MaskedWatcher implements TextWatcher {
    private MaskedFormatter mMaskFormatter;

    public MaskedWatcher(String mask) {
        mMaskFormatter = new MaskedFormatter(mask);
    }

    public String getMask() {
        return mMaskFormatter.getMask();
    }

    public void setMask(String mask) {
        mMaskFormatter.setMask(mask);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Replacing the Editable fires the watchers again. The equality check ends that cycle once the
     * text already equals the formatted value.
     */
    public void afterTextChanged(Editable s) {
        String formattedInputText = mMaskFormatter.valueToString(s);
        if (!TextUtils.equals(s, formattedInputText)) {
            s.replace(0, s.length(), formattedInputText);
        }
    }
}
