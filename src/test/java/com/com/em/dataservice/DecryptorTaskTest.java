package com.com.em.dataservice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;

import com.com.em.bean.ContentFileMediaBean;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.ServiceTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Content on the card is AES/CBC encrypted with Constants.key and iv; DecryptorTask opens a folder of it. */
@RunWith(RobolectricTestRunner.class)
public class DecryptorTaskTest {

    private byte[] savedKey, savedIv, savedLcmsKey, savedLcmsIv;
    private String completed;

    @Before
    public void setKey() {
        savedKey = Constants.key;
        savedIv = Constants.iv;
        // The test's own key: the content format, not the product's key.
        Constants.key = "0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        Constants.iv = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);
        // The interactive video tasks read the same key from their own Constants.
        savedLcmsKey = com.galmenix.em.util.Constants.key;
        savedLcmsIv = com.galmenix.em.util.Constants.iv;
        com.galmenix.em.util.Constants.key = Constants.key;
        com.galmenix.em.util.Constants.iv = Constants.iv;
    }

    @After
    public void restoreKey() {
        Constants.key = savedKey;
        Constants.iv = savedIv;
        com.galmenix.em.util.Constants.key = savedLcmsKey;
        com.galmenix.em.util.Constants.iv = savedLcmsIv;
    }

    private static void writeEncrypted(File file, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Constants.key, "AES"), new IvParameterSpec(Constants.iv));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
    }

    private DataserviceListener listener() {
        return new DataserviceListener() {
            public void onDecryptionComplete(String data) { completed = data; }
            public void onDecryptionComplete(String data, String contentId, boolean showLodaer) { }
            public void onDecryptionCompletedFLASH2HTML(String data, String contentId, int showLoader) { }
            public void onDecryptionCompletedFLASH2HTML(String data, String contentId, int showLoader, ContentFileMediaBean m) { }
            public void onDecryptionCompletedAir(String data, String contentId) { }
            public void onDecryptionCompletedLcms(String data, String contentId, ServiceTypeEnum serviceType) { }
        };
    }

    private void run(File page) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DecryptorTask(activity, listener(), "mnt/extsd/").execute(page.getAbsolutePath());
        host.Background.settle(); // on the queue shared with other tasks, and it takes 300 ms itself
    }

    @Test
    public void decryptsEveryFileOfTheContentFolder() throws Exception {
        File content = new File(Environment.getExternalStorageDirectory(), "Mivinex/Proj/content/c1");
        File page = new File(content, "index.html");
        writeEncrypted(page, "<html>Photosynthesis</html>");
        writeEncrypted(new File(content, "js/player.js"), "var a = 1;");

        run(page);

        File out = new File(Environment.getExternalStorageDirectory(), "tempfiles");
        assertEquals(page.getAbsolutePath(), completed);
        assertEquals("<html>Photosynthesis</html>", read(new File(out, "index.html")));
        assertEquals("var a = 1;", read(new File(out, "js/player.js")));
    }

    @Test
    public void decryptsTheImageOfAnActivityQuestion() throws Exception {
        String savedProject = Constants.projectName_fromxml;
        Constants.projectName_fromxml = "CBSE_9";
        try {
            File activity = new File(Constants.sdCard_Path_App_Res + "CBSE_9/lms/a1");
            writeEncrypted(new File(activity, "index.html"), "<html>Cells</html>");
            writeEncrypted(new File(activity, "activityJsonData.js"), "activityJsonData = [{\"data\":[{"
                    + "\"questiondata\":{\"question\":\"<img src='/lms/a1/images/cell.png'>\"},"
                    + "\"optiondata\":{\"options\":[]},\"rightanswerdata\":{\"rightanswer\":[]}}]}]");
            writeEncrypted(new File(activity, "images/cell.png"), "cell picture");

            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            new DecryptorTaskLCMSCRSEMRNew(screen, listener(), "mnt/extsd/", "Cells", ServiceTypeEnum.TWENTY, 0, null, null)
                    .execute("", new File(activity, "index.html").getAbsolutePath());
            host.Background.settle();

            File out = new File(Environment.getExternalStorageDirectory(), "lcms/FLASH2HTML/0/content");
            assertEquals("cell picture", read(new File(out, "lms/a1/images/cell.png")));
        } finally {
            Constants.projectName_fromxml = savedProject;
        }
    }

    @Test
    public void decryptsTheInteractiveVideoFolderBelowTheTemplate() throws Exception {
        File js = new File(Environment.getExternalStorageDirectory(), "Mivinex/Proj/template/final/js");
        writeEncrypted(new File(js, "player.js"), "var b = 2;");

        new com.android.em.process.dataservice.DecryptorTaskInteractiveVideo(RuntimeEnvironment.getApplication(), null,
                "mnt/extsd/", "InteractiveVideo", com.galmenix.em.util.ServiceTypeEnum.NINETEEN)
                .doInBackground("", js.getAbsolutePath());

        File out = new File(Environment.getExternalStorageDirectory(), "lcms/iv/template/final");
        assertEquals("var b = 2;", read(new File(out, "player.js")));
    }

    @Test
    public void decryptsTheVideoFolderBelowTheTemplate() throws Exception {
        File js = new File(Environment.getExternalStorageDirectory(), "Mivinex/Proj/template/final/js");
        writeEncrypted(new File(js, "player.js"), "var b = 2;");

        new DecryptorTaskInteractiveVideo(RuntimeEnvironment.getApplication(), null, "mnt/extsd/", "InteractiveVideo",
                ServiceTypeEnum.NINETEEN).doInBackground("", js.getAbsolutePath());

        File out = new File(Environment.getExternalStorageDirectory(), "lcms/iv/template/final");
        assertEquals("var b = 2;", read(new File(out, "player.js")));
    }

    @Test
    public void decryptsTheMasterVideoFolderBelowTheTemplate() throws Exception {
        File js = new File(Environment.getExternalStorageDirectory(), "Mivinex/Proj/template/final/js");
        writeEncrypted(new File(js, "player.js"), "var b = 2;");

        new DecryptorTaskInteractiveVideoMaster(RuntimeEnvironment.getApplication(), null, "mnt/extsd/", "InteractiveVideo",
                com.galmenix.em.util.ServiceTypeEnum.NINETEEN).doInBackground("", js.getAbsolutePath());

        File out = new File(Environment.getExternalStorageDirectory(), "lcms/iv/template/final");
        assertEquals("var b = 2;", read(new File(out, "player.js")));
    }

    private static String read(File f) throws Exception {
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
    }
}
