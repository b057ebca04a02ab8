package com.com.em.dataservice;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.com.em.util.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * Streams one content folder to the player's web view from a local HTTP server on port 8084.
 * The server starts when it is created; "/" gives the folder's index.html. Files are decrypted
 * while they are sent (AES/CBC with Constants.key and Constants.iv), except player.js when
 * Constants.isPlayerJsEncrypted is false, which is sent as it is stored.
 */
public class JavaHTTPServer {

    public interface ServerStartListener {
        void onServerStarted();
    }

    private static final String TAG = "JavaHTTPServer";
    private static final int PORT = 8084;
    private static final int BUFFER_SIZE = 2048;

    private final Context context;
    private final ServerStartListener listener;
    private final File baseDir;
    private final MediaPlayer player;
    private volatile ServerSocket serverSocket;
    private volatile boolean running = true;

    public JavaHTTPServer(Context context, ServerStartListener listener, String basePath, MediaPlayer player) {
        this.context = context;
        this.listener = listener;
        this.baseDir = new File(basePath);
        this.player = player;
        Thread serverThread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, TAG);
        serverThread.start();
    }

    private void serve() {
        try {
            serverSocket = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
            if (!running) {
                serverSocket.close();
                return;
            }
            if (listener != null) {
                listener.onServerStarted();
            }
            while (running) {
                Socket socket = serverSocket.accept();
                try {
                    reply(socket);
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "Request failed: " + e);
                } finally {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (IOException e) {
            if (running) {
                Log.e(TAG, "Server stopped: " + e);
            }
        }
    }

    private void reply(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        OutputStream out = socket.getOutputStream();
        String requestLine = in.readLine();
        if (requestLine == null) {
            return;
        }
        String[] parts = requestLine.split(" ");
        if (parts.length < 2 || !"GET".equals(parts[0])) {
            writeStatus(out, "405 Method Not Allowed");
            return;
        }
        String path = parts[1];
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
        if (path.equals("/") || path.isEmpty()) {
            path = "/index.html";
        }
        File file = new File(baseDir, path).getCanonicalFile();
        String base = baseDir.getCanonicalPath() + File.separator;
        if (!file.getPath().startsWith(base) || !file.isFile()) {
            writeStatus(out, "404 Not Found");
            return;
        }
        InputStream body = new FileInputStream(file);
        try {
            if (!(file.getName().equals("player.js") && !Constants.isPlayerJsEncrypted)) {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Constants.key, "AES"), new IvParameterSpec(Constants.iv));
                body = new CipherInputStream(body, cipher);
            }
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + contentType(file.getName())
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = body.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            Log.e(TAG, "Could not serve " + file + ": " + e);
        } finally {
            body.close();
        }
    }

    private static void writeStatus(OutputStream out, String status) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".html") || lower.endsWith(".htm")) return "text/html; charset=utf-8";
        if (lower.endsWith(".js")) return "application/javascript";
        if (lower.endsWith(".css")) return "text/css";
        if (lower.endsWith(".json")) return "application/json";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".svg")) return "image/svg+xml";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".woff")) return "font/woff";
        return "application/octet-stream";
    }

    /**
     * Closes the server socket and releases the player handed to the server.
     */
    public void onDestroy() {
        running = false;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
    }
}
