package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Environment;

import com.com.em.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The download of an ebook's PDF into the Others folder (DownloadPdfFilesOthers), as the ebook
 * update starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadPdfFilesOthersTest {

    @Test
    public void aPdfTheServerDoesNotHaveIsReportedAndNotKept() {
        String server = System.getProperty("sysavan.server", "http://127.0.0.1:8090/").replaceAll("/+$", "");
        Intent intent = new Intent()
                .putExtra("pdf_folder", "/Class 8/Science")
                .putExtra("pdf_name", "light.pdf")
                .putExtra("str_pdf_path_from_db", server + "/files/ebooks/class8/science/light.pdf");

        DownloadPdfFilesOthers service = Robolectric.buildService(DownloadPdfFilesOthers.class).create().get();
        service.onHandleIntent(intent); // as the service's worker thread does
        ShadowLooper.idleMainLooper();

        assertEquals(Constants.str_pdf_unable_download, ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Others/Class 8/Science/light.pdf").exists());
    }
}
