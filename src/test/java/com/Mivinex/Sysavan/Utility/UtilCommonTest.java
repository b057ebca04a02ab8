package com.Mivinex.Sysavan.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.Mivinex.Sysavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilCommonTest {

    @Test
    public void aPasswordNeedsSixCharactersWithALetterAndADigitAndNoSpace() {
        assertTrue(UtilCommon.isValidPassword("asha1234"));
        assertFalse(UtilCommon.isValidPassword("ab12"));
        assertFalse(UtilCommon.isValidPassword("abcdefgh"));
        assertFalse(UtilCommon.isValidPassword("12345678"));
        assertFalse(UtilCommon.isValidPassword("asha 1234"));
        assertFalse(UtilCommon.isValidPassword(null));
    }

    @Test
    public void theFirstWordOfAReportLabelIsColouredAndBold() {
        SpannableString label = UtilCommon.setTwoStringsWithDiffFonts(R.color.Orange,
                RuntimeEnvironment.getApplication(), "12 Correct", true, "Space");
        ForegroundColorSpan[] colours = label.getSpans(0, label.length(), ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals(0, label.getSpanStart(colours[0]));
        assertEquals(2, label.getSpanEnd(colours[0]));
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.Orange), colours[0].getForegroundColor());
        StyleSpan[] bold = label.getSpans(0, label.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // without the separator the whole score is coloured, and not bold when not asked
        SpannableString score = UtilCommon.setTwoStringsWithDiffFonts(R.color.Orange,
                RuntimeEnvironment.getApplication(), "18/40", false, "");
        ForegroundColorSpan[] all = score.getSpans(0, score.length(), ForegroundColorSpan.class);
        assertEquals(5, score.getSpanEnd(all[0]));
        assertEquals(0, score.getSpans(0, score.length(), StyleSpan.class).length);
    }

    @Test
    public void anEventGoesToTheEventServiceWithTheScreensValues() {
        UtilCommon.logFireBaseEvents(RuntimeEnvironment.getApplication(), null, "take_test", "3401,3402", "Algebra", "77");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.Mivinex.Sysavan.Utility.SyncEventDataServices", started.getComponent().getClassName());
        assertEquals("take_test", started.getStringExtra("eventName"));
        assertEquals("3401,3402", started.getStringExtra("subScriptSubjects"));
        assertEquals("Algebra", started.getStringExtra("smaTitle"));
        assertEquals("77", started.getStringExtra("worksheetServiceId"));
        // an event without a name is not sent
        UtilCommon.logFireBaseEvents(RuntimeEnvironment.getApplication(), "", "", "", "");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
