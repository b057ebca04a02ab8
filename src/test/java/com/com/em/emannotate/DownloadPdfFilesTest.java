package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * An e-book (a chapter's PDF) downloaded by the tablet's DownloadPdfFiles service, from a school
 * server that sends /book.pdf whole (8000 bytes) and /cut.pdf cut off after 6000 of its 8000 bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class DownloadPdfFilesTest {

    private ServerSocket server;
    private Thread serving;

    @Before
    public void startSchoolServer() throws Exception {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        serving = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    String path = request.readLine().split(" ")[1];
                    for (String header = request.readLine(); header != null && !header.isEmpty(); header = request.readLine()) {
                        // the request's headers are read before the answer
                    }
                    OutputStream out = client.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/pdf\r\nContent-Length: 8000\r\n"
                            + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.write(new byte[path.endsWith("/cut.pdf") ? 6000 : 8000]); // the connection drops
                    out.flush();
                } catch (Exception closed) {
                    // the server was closed
                }
            }
        });
        serving.start();
        GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.clear();
        Constants.projectName_fromxml = "CBSE_8P";
    }

    @After
    public void stopSchoolServer() throws Exception {
        server.close();
        serving.join(5000);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getLocalPort() + path;
    }

    private static Intent book(String name, String path) {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(app, DownloadPdfFiles.class)
                .putExtra("pdf_name", name)
                .putExtra("str_pdf_path_from_db", path)
                .putExtra("str_temp_classText", "Class 8")
                .putExtra("str_temp_subjectText", "Science")
                .putExtra("str_temp_sub_subjectText", "")
                .putExtra("str_temp_chapterText", "Light");
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), "ncrtebook/CBSE_8P/" + name);
    }

    @Test
    public void aBookCutOffMidwayIsNotOpenedAsComplete() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadPdfFiles service = Robolectric.setupService(DownloadPdfFiles.class);
        service.onHandleIntent(book("pdfcut.pdf", url("/cut.pdf")));
        ShadowLooper.idleMainLooper();

        assertNull(shadowOf(app).getNextStartedActivity()); // no viewer opened on 6000 of 8000 bytes
        assertFalse(saved("pdfcut.pdf").exists());
        assertEquals(Constants.test_clcik_again_dwnld, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondBookWithoutAServerIsNotTheFirstBookAgain() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().remove("schoolServerIP").commit();
        DownloadPdfFiles service = Robolectric.setupService(DownloadPdfFiles.class);
        service.onHandleIntent(book("pdfA.pdf", url("/book.pdf")));
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(app).getNextStartedActivity()); // the first book is opened
        assertEquals(8000, saved("pdfA.pdf").length());

        // the next book is a path on the school server, whose address was never saved
        service.onHandleIntent(book("pdfB.pdf", "Class8/Science/Sound.pdf"));
        ShadowLooper.idleMainLooper();

        assertFalse(saved("pdfB.pdf").exists()); // not the first book again under the second's name
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
