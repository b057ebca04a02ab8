package com.com.em.dataservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.com.em.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class JavaHTTPServerTest {

    private static String get(String address) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        if (conn.getResponseCode() != 200) {
            return "HTTP " + conn.getResponseCode();
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void streamsTheContentFolderDecrypted() throws Exception {
        Constants.key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        Constants.iv = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);
        Constants.isPlayerJsEncrypted = false;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Constants.key, "AES"), new IvParameterSpec(Constants.iv));

        File folder = Files.createTempDirectory("content").toFile();
        Files.write(new File(folder, "index.html").toPath(), cipher.doFinal("<html>slide 1</html>".getBytes(StandardCharsets.UTF_8)));
        Files.write(new File(folder, "player.js").toPath(), "var player;".getBytes(StandardCharsets.UTF_8));

        final CountDownLatch started = new CountDownLatch(1);
        JavaHTTPServer server = new JavaHTTPServer(RuntimeEnvironment.getApplication(),
                new JavaHTTPServer.ServerStartListener() {
                    @Override
                    public void onServerStarted() {
                        started.countDown();
                    }
                }, folder.getPath(), null);
        try {
            assertTrue(started.await(5, TimeUnit.SECONDS));
            assertEquals("<html>slide 1</html>", get("http://127.0.0.1:8084/"));
            assertEquals("var player;", get("http://127.0.0.1:8084/player.js"));
            assertEquals("HTTP 404", get("http://127.0.0.1:8084/../outside.html"));
        } finally {
            server.onDestroy();
        }
    }

    @Test
    public void keepsServingAfterAClientDropsItsConnection() throws Exception {
        Constants.key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        Constants.iv = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Constants.key, "AES"), new IvParameterSpec(Constants.iv));

        File folder = Files.createTempDirectory("content").toFile();
        Files.write(new File(folder, "index.html").toPath(), cipher.doFinal("<html>slide 1</html>".getBytes(StandardCharsets.UTF_8)));

        final CountDownLatch started = new CountDownLatch(1);
        JavaHTTPServer server = new JavaHTTPServer(RuntimeEnvironment.getApplication(),
                new JavaHTTPServer.ServerStartListener() {
                    @Override
                    public void onServerStarted() {
                        started.countDown();
                    }
                }, folder.getPath(), null);
        try {
            assertTrue(started.await(5, TimeUnit.SECONDS));
            // A page left before its request was sent: the connection is reset.
            Socket dropped = new Socket("127.0.0.1", 8084);
            dropped.setSoLinger(true, 0);
            dropped.close();
            HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:8084/").openConnection();
            conn.setReadTimeout(5000);
            assertEquals(200, conn.getResponseCode());
        } finally {
            server.onDestroy();
        }
    }
}
