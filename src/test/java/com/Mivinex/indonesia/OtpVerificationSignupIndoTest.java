package com.Mivinex.indonesia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The sign-up's code dialog shows the number it was sent to, its middle digits hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OtpVerificationSignupIndoTest {

    @Test
    public void theCodeDialogShowsTheNumberItWasSentTo() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new Otp_Verification_Signup_indo().show_OTP_Dialog_indo(screen, "8123456789", 3, "", screen.getApplication(), "62", 1, "8123456789", "ID");
        assertEquals("+62-81XXXXXX89", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_mobile)).getText().toString());
    }
}
