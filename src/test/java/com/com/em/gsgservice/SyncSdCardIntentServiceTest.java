package com.com.em.gsgservice;

import static org.junit.Assert.assertEquals;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card sync's scan reads each json_path entry's file list from the content server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class SyncSdCardIntentServiceTest {

    @Test
    public void aFileListWithHindiNamesIsReadWhole() throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 40; i++) { // Hindi folder and file names, three bytes a letter; the list runs past one 2048-byte read
            json.append(i == 0 ? "" : ",").append("{\"file_path\":\"data/कक्षा 8/विज्ञान/प्रकाश/पाठ ").append(i).append(".mp4\"}");
        }
        String body = json.append("]").toString();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            String read = SyncSdCardIntentService.fetchData("http://127.0.0.1:" + server.getAddress().getPort() + "/list.json");
            assertEquals(body, read);
        } finally {
            server.stop(0);
        }
    }
}
