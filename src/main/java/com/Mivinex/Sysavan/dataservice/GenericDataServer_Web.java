/*
 * Runs a local socket server on loopback port 9087 that works as a decrypting proxy. Each accepted
 * connection gets its own reply thread, which reads lines until one contains "HTTP/" and takes the
 * request path from it. It then fetches the file of that name from a fixed HTTP base path,
 * decrypts the body with AES/CBC using Constants.key and Constants.iv, and streams the plaintext
 * back over the socket. getInstance gives the shared object, StartServer launches the accept loop
 * on a background thread, and shutDownServer closes the listening socket, which ends that loop.
 * serverState is written by the accept thread, by shutDownServer and by reply threads that fail.
 */
package com.Mivinex.Sysavan.dataservice;

import android.content.Context;
import android.util.Log;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class GenericDataServer_Web {

    /**
     * Tag that Logger uses for every line it prints.
     */
    private static String TAG = "EM";
    /**
     * Filled on each StartServer call with the text built by getIpAddress: one "SiteLocalAddress:
     * ..." line per site-local address.
     */
    private static String IP_ADDRESS;
    /**
     * The listening socket is bound to the loopback address, so only clients on the same device
     * can connect to this port.
     */
    private static final int SOCKET_SERVER_PORT = 9087;
    /**
     * Used both as the receive buffer size of each accepted socket and as the chunk size for
     * copying decrypted data.
     */
    private static final int BUFFER_SIZE = 2048;
    public static GenericDataServer_Web gssInstance;
    private String message = "";
    private Logger out = new Logger();
    private ServerSocket serverSocket;
    private GenericDataServerListener context;
    /**
     * When false, Logger prints nothing.
     */
    private boolean showLog = true;
    /**
     * Starts as CLOSED, which getServerState reports as "503" until the accept thread binds.
     */
    private ServerState serverState = ServerState.CLOSED;


    private GenericDataServer_Web() {

    }

    /**
     * @return instance of GenericDataServer_Web
     */
    public static GenericDataServer_Web getInstance() {
        // Created on the first call; every later call returns that same object and its state.
        if (gssInstance == null) {
            gssInstance = new GenericDataServer_Web();
        }
        return gssInstance;
    }

    /**
     * @return 0
     */
    public int StartServer() {
        IP_ADDRESS = getIpAddress();
        // SocketServerThread is a Thread, but here it is wrapped as a Runnable, so its run
        // executes on the new thread. The method returns 0 before the socket is bound, so a bind
        // failure shows up only later, as "500" from getServerState.
        Thread socketServerThread = new Thread(new SocketServerThread());
        socketServerThread.start();
        out.println("----->Server successfully acquired the socket with port<------");
        return 0;
    }

    /**
     * @return 0
     */
    public int KeepAlive() {
        // Only logs; it does not check or reopen the socket, and it always returns 0.
        out.println("----->Server Restarted successfully & acquired the socket with port<------");
        return 0;
    }

    /**
     * @return 0
     */
    public int isAlive() {
        out.println("----->Server is alive<------");
        return 0;
    }

    /**
     * @return state of server
     */
    public String getServerState() {
        // Returns the status-style code of the current state, for example "200" while the loop
        // waits in accept.
        return serverState.toString();
    }

    /**
     * Closes the running server socket.
     *
     * @return 1, or 0 if the socket could not be closed
     */
    public int shutDownServer() {
        out.println("This function shuts down the server. It's triggered  by SID signal ");
        // If the accept thread has not bound yet, serverSocket is null, so nothing is closed, the
        // state is unchanged and 1 is returned.
        if (serverSocket != null) {
            try {
                // Closing makes the blocked accept throw, which ends the accept loop; that loop's
                // catch then also sees isClosed and sets STOPPED.
                serverSocket.close();
                serverState = ServerState.STOPPED;
            } catch (IOException e) {
                out.println("Warning: could not shut down the socket. Maybe it was already closed?");
                e.printStackTrace();
                return 0;
            }
        }
        return 1;
    }

    private class SocketServerThread extends Thread {

        /**
         * Counts accepted connections from 0; each reply thread gets its number for log lines.
         */
        int count = 0;

        @Override
        public void run() {
            Socket socket = null;
            try {
                // Backlog of 50 pending connections. getByName(null) gives the loopback address.
                // If the port is taken, the IOException leads to FAILED.
                serverSocket = new ServerSocket(SOCKET_SERVER_PORT, 50, InetAddress.getByName(null));
                serverState = ServerState.RUNNING;
                out.println("#Server waiting here: " + serverSocket.getLocalPort());
                while (true) {
                    // Reset before every accept, so a FAILED set by an earlier reply thread is
                    // overwritten once the loop comes round again.
                    serverState = ServerState.STANDBY;
                    out.println("#Waiting......." + count);
                    socket = serverSocket.accept();
                    socket.setKeepAlive(false);
                    socket.setReceiveBufferSize(BUFFER_SIZE);
                    // Each client is served on its own thread so the loop can return to accept at
                    // once.
                    Thread socketServerReplyThread = new SocketServerReplyThread(
                            socket, count);
                    socketServerReplyThread.start();
                    count++;
                }
            } catch (IOException e) {
                // A close by shutDownServer maps to STOPPED ("404"); any other I/O error, such as
                // a failed bind, maps to FAILED ("500").
                serverState = (serverSocket != null && serverSocket.isClosed()) ? ServerState.STOPPED : ServerState.FAILED;
                out.println("#Exception 2:::" + e);
                e.printStackTrace();
            }
        }
    }

    private class SocketServerReplyThread extends Thread {

        private Socket clientSocket;
        int cnt;

        SocketServerReplyThread(Socket socket, int c) {

            this.clientSocket = socket;
            try {
                // Linger is on, so the close in the finally block waits, up to the timeout, for
                // queued output to be sent instead of dropping it.
                this.clientSocket.setSoLinger(true, 20 * 1000);
            } catch (SocketException e) {
                e.printStackTrace();
            }
            cnt = c;
        }

        @Override
        public void run() {
            out.println("#In Run::Processing requestid::" + cnt);
            // Stays null if no line contains "HTTP/". Both blocks below then throw, so the
            // listener is notified twice: first with "File not found!", then with "".
            String path = null;
            String basePath = null;
            try {
                basePath = "http://203.0.113.10/ftp/share/CTP/";
                Log.e("EM", "File base Path:::::" + basePath);
                final InputStream inputStream = clientSocket.getInputStream();
                BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                // Only lines up to the first one containing "HTTP/" are read; the headers after it
                // are never consumed.
                while ((line = rd.readLine()) != null) {
                    out.println("#Request Url::::" + line);
                    if (line.contains("HTTP/")) {
                        Log.e("Em", "Complete url path  GDS:::::::::::::" + line);
                        // For "GET /a%20b.enc HTTP/1.1" this takes the text between the first
                        // space and "HTTP", which gives "/a b.enc" after trim and the %20
                        // replacement. Other percent escapes are left as they are.
                        path = line.substring(line.indexOf(" ") + 1, line.indexOf("HTTP"));
                        path = path.trim();
                        path = path.replaceAll("%20", " ");
                        break;
                    }
                }
                if (path.contains("Mivinex")) {
                    if (path.contains("player")) {
                        // Cuts just after the first ".js": "/Mivinex/player.js?v=2" becomes
                        // "/Mivinex/player.js". With no ".js", indexOf gives -1, so only the first
                        // two characters are kept.
                        path = path.substring(0, path.indexOf(".js") + 3);
                        Log.e("Em", "Complete url path  GDS:::::JSSS::::::::" + path);
                    }
                    if (path.contains("?")) {
                        path = path.substring(0, path.indexOf("?"));
                    }
                } else {
                    // For other paths the query is dropped and basePath is prepended. The leading
                    // slash is stripped only when there was no query.
                    if (path.contains("?")) {
                        path = path.substring(0, path.indexOf("?"));
                        path = basePath + path;
                    } else {
                        if (path.startsWith("/")) {
                            path = basePath + path.substring(1, path.length());
                        } else {
                            path = basePath + path;
                        }
                    }
                }
                out.println("#Final Path   :    " + path);
            } catch (Exception e) {
                // Any failure while reading or parsing the request marks FAILED and reports "File
                // not found!" when a listener is set.
                serverState = ServerState.FAILED;
                if (context != null) {
                    context.onDataDeliveryFailed("File not found!");
                }
                out.println("Exception 2:::" + e);
            }
            try {
                // Only the text after the last "/" survives, so the prefixes built above are
                // discarded. basePath + "a b.enc" becomes "a b.enc", and the URL is rebuilt from
                // basePath and that file name alone.
                path = path.substring(path.lastIndexOf("/") + 1, path.length());

                Log.e("EM", "#READING FROM HTTP::::FilebasePAth:::" + basePath + "    ::::" + path);
                HttpURLConnection conn = (HttpURLConnection) new URL(basePath + path).openConnection();
                // 40-second limits for both connecting and each read.
                conn.setReadTimeout(40000);
                conn.setConnectTimeout(40000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("charset", "utf-8");
                Log.e("EM", "#READING FROM HTTP::::");
                conn.connect();
                // For error codes, getInputStream below throws, which the catch at the end of this
                // block handles.
                Log.e("EM", "#READING FROM HTTP::::>>" + conn.getResponseCode());
                InputStream inputStream = null;

                inputStream = conn.getInputStream();

                Log.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + inputStream);
                // Key and IV come from Constants, so every file is decrypted with the same key and
                // IV.
                final SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
                final IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                // Decrypts as it is read, so the file passes through in 2048-byte chunks and is
                // never held whole in memory; padding is removed at end of stream.
                CipherInputStream decryptionStream = new CipherInputStream(inputStream, cipher);
                OutputStream outputStream = clientSocket.getOutputStream();
                byte[] buffer = new byte[BUFFER_SIZE];
                int len = 0;
                // Writing read data from Decrypt Streams Through Socket to the Requested Caller
                while ((len = decryptionStream.read(buffer)) != -1) {
                    try {
                        outputStream.write(buffer, 0, len);
                    } catch (Exception e) {
                        Log.e("EM", "#Host Socket Closed::Closing Decryption ::" + e);
                        break;
                    }
                }
                out.println("#MasteryModel done for id::" + cnt);
            } catch (Exception e) {
                // HTTP errors, cipher setup errors and decryption errors land here, mark FAILED
                // and notify the listener with an empty message.
                serverState = ServerState.FAILED;
                out.println("Exception::3::" + e);
                out.println("Context::::" + context);
                if (context != null) {
                    context.onDataDeliveryFailed("");
                }
                e.printStackTrace();
                out.println("Something wrong! " + e.toString() + "\n");
            } finally {
                try {
                    // Half-closes first so the client sees end of data. Errors are ignored in both
                    // steps so that close is always attempted.
                    clientSocket.shutdownOutput();
                } catch (Exception el) {
                    ;
                }
                try {
                    clientSocket.close();
                } catch (Exception el) {
                    ;
                }
            }
        }
    }

    /**
     * The Context must implement GenericDataServerListener or this cast throws ClassCastException.
     * Reply threads read the field when they fail.
     */
    public void setContext(Context c) {
        context = (GenericDataServerListener) c;
    }

    /**
     * Walks every address of every network interface and returns one line per site-local address,
     * or an empty string if none. On SocketException it appends the error text to the result.
     */
    private String getIpAddress() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (enumNetworkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = enumNetworkInterfaces.nextElement();
                Enumeration<InetAddress> enumInetAddress = networkInterface
                        .getInetAddresses();
                while (enumInetAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumInetAddress.nextElement();
                    if (inetAddress.isSiteLocalAddress()) {
                        ip += "SiteLocalAddress: "
                                + inetAddress.getHostAddress() + "\n";
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
            ip += "Something Wrong! " + e.toString() + "\n";
            out.println(ip);
        }
        return ip;
    }

    /**
     * Both methods log at error level under TAG, and only while showLog is true.
     */
    protected class Logger {
        public void println(String str) {
            if (showLog) {
                Log.e(TAG, str);
            }
        }

        public void printf(String str) {
            if (showLog) {
                Log.e(TAG, str);
            }
        }
    }

}
