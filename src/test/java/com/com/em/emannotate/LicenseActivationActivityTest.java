package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tablet's licence activation screen: each field says what goes in it, and the licence server
 * (its stand-in) refuses the licences entered, so the gate stays shut.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-mdpi")
public class LicenseActivationActivityTest {

    private final byte[] savedKey = Constants.key, savedIv = Constants.iv;
    private final String savedStatus = Constants.status, savedLicenceId = Constants.licenseId;

    /** Also the licence id typed and the refusal's status, which the screen keeps in Constants (they outlive a test in Robolectric). */
    @After
    public void restoreKey() {
        Constants.key = savedKey;
        Constants.iv = savedIv;
        Constants.status = savedStatus;
        Constants.licenseId = savedLicenceId;
    }

    @Test
    public void theFieldsSayWhatTheyTakeAndTwoLicencesAreRefused() throws Exception {
        // The card's project configuration, encrypted with the test's own key.
        Constants.key = "0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        Constants.iv = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);
        File config = new File(Environment.getExternalStorageDirectory(), "Mivinex/" + Constants.projectName_fromxml + "/Configuration.xml");
        config.getParentFile().mkdirs();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Constants.key, "AES"), new IvParameterSpec(Constants.iv));
        try (FileOutputStream out = new FileOutputStream(config)) {
            out.write(cipher.doFinal("<Config><ProjectID>77</ProjectID></Config>".getBytes(StandardCharsets.UTF_8)));
        }

        LicenseActivationActivity screen = Robolectric.buildActivity(LicenseActivationActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.edtActivationName);
        EditText licenceId = screen.findViewById(R.id.edtActivationLicenseId);
        EditText key = screen.findViewById(R.id.edtActivationKey);
        assertEquals("Enter Licence ID", licenceId.getHint().toString());
        assertEquals("Enter activation key", key.getHint().toString());
        assertEquals("I agree to", ((CheckBox) screen.findViewById(R.id.checkBoxActivation)).getText().toString());

        String[][] licences = {{"LIC-20417", "4821907355126684"}, {"LIC-88310", "1029384756473829"}};
        for (String[] licence : licences) {
            name.setText("Ravi Kumar");
            licenceId.setText(licence[0]);
            key.setText(licence[1]);
            ((CheckBox) screen.findViewById(R.id.checkBoxActivation)).setChecked(true);
            host.Finger.tap(screen.findViewById(R.id.btnLoginWithActivation));
            for (int i = 0; i < 300 && (ShadowAlertDialog.getLatestAlertDialog() == null
                    || ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertTrue("no answer from the licence server for " + licence[0], ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
            assertEquals("Licence activation refused", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            ShadowAlertDialog.reset();
        }
        assertEquals(0, new LicenseActivationService(screen).checkActivationStatus());
    }
}
