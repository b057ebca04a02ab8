package com.com.edittext.watcher;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The licence key field's mask: keys are typed in groups of four, the dashes put in by the field. */
@RunWith(RobolectricTestRunner.class)
public class MaskedWatcherTest {

    private static String typed(String mask, String text) {
        SpannableStringBuilder editable = new SpannableStringBuilder(text);
        new MaskedWatcher(mask).afterTextChanged(editable);
        return editable.toString();
    }

    @Test
    public void groupsAKeyAndDropsWhatDoesNotFit() {
        assertEquals("AB12-CD34-EF56-GH78", typed("AAAA-AAAA-AAAA-AAAA", "AB12CD34EF56GH78"));
        assertEquals("AB12-C", typed("AAAA-AAAA-AAAA-AAAA", "AB12C"));
        assertEquals("AB12-CD34", typed("AAAA-AAAA-AAAA-AAAA", "AB-12 CD#34"));
        assertEquals("12-34", typed("##-##", "1a2b34x"));
        assertEquals("AB12-CD34-EF56-GH78", typed("AAAA-AAAA-AAAA-AAAA", "AB12CD34EF56GH78ZZ"));
    }
}
