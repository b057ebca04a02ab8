/*
 * Runs a small file server on a fixed port: StartServer starts an accept loop on a background
 * thread, and each accepted connection gets its own reply thread. That thread reads lines until it
 * finds the request line, takes the path from it, confines non-"Mivinex" paths to the project
 * folder on external storage, then streams the file back. The body goes out either as raw bytes or
 * AES-decrypted, with no status line or headers. stopRequested and serverSocket are guarded by the
 * instance lock so that shutDownServer may run before the socket is bound, and every thread writes
 * serverState. setContext must be called first for failures to reach the listener.
 */
package com.com.em.dataservice;

import android.content.Context;
import android.util.Log;

import com.Mivinex.Sysavan.dataservice.GenericDataServerListener;
import com.Mivinex.Sysavan.dataservice.ServerState;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * Class Name   : GenericDataServer
 * Description  : GenericDataServer is a class that runs an embedded web server on the client device.
 *                It is a HTTP server that is used to serve client HTML files.
 *                The server is a singleton: use getInstance() to retrieve an instance of the server
 *                The server will use a Server Socket to broadcast and serve HTML files on port (defined by SOCKET_SERVER_PORT)
 *                Best Usage as below:
 *                         GenericDataServer.getInstance().StartServer() -> uses a Server Socket to broadcast and serve HTML files on port 8087.
 *                         GenericDataServer.getInstance().shutDownServer() -> Shutdown server Socket
 */

public class GenericDataServer {

    // Listener (normally the Activity) that is told when a requested file can't be delivered
    private GenericDataServerListener context;

    private String message = "";
    private ServerSocket serverSocket;
    private Logger out = new Logger();
    private boolean showLog = true;

    private static String TAG="EM";
    /**
     * Written by the accept thread and every reply thread, so it reports the latest event rather
     * than a combined status; a reply failure shows FAILED until the next accept loop sets
     * STANDBY.
     */
    private ServerState serverState = ServerState.CLOSED;
    /**
     * Checked by the accept thread right after binding, so a shutdown that comes before the socket
     * exists still keeps the server from listening.
     */
    private boolean stopRequested = false;

    public static GenericDataServer gssInstance;
    private static final int SOCKET_SERVER_PORT = 8087;// server will alWAYS work on this port
    /**
     * Holds every private-range address found at start, as text lines from getIpAddress.
     */
    private static String IP_ADDRESS;
    private static final int BUFFER_SIZE = 2048;

    private GenericDataServer() {
    }

    /**
     * Creates the single instance lazily on first call; later calls return the same object and its
     * state.
     */
    public static GenericDataServer getInstance() {
        if (gssInstance == null) {

            gssInstance = new GenericDataServer();
        }
        return gssInstance;
    }

    /**
     * Returns 0 and logs success before the thread has bound the port, so a bind failure only
     * shows later as a FAILED state.
     */
    public int StartServer()
    {
        IP_ADDRESS = getIpAddress();
        synchronized (this) {
            stopRequested = false;
        }
        Thread socketServerThread = new Thread(new SocketServerThread());
        socketServerThread.start();
        out.println("----->Server successfully acquired the socket with port<------");
        return 0;
    }

    /**
     * Only logs and returns 0; nothing is restarted.
     */
    public int KeepAlive() {
        out.println("----->Server Restarted successfully & acquired the socket with port<------");
        return 0;
    }

    public int isAlive() {
        out.println("----->Server is alive<------");
        return 0;
    }

    public String getServerState() {
        return this.serverState.toString();
    }

    /**
     * Closing the socket makes the pending accept throw, which ends the accept loop. Returns 1
     * after a close or when no socket exists yet, and 0 when the close throws.
     */
    public synchronized int shutDownServer() {
        stopRequested = true;
        out.println("This function shuts down the server. It's triggered  by SID signal ");

        if (null != this.serverSocket) {
            try {
                this.serverSocket.close();
                this.serverState = ServerState.STOPPED;
            } catch (IOException e) {
                out.println("Warning: could not shut down the socket. Maybe it was already closed?");
                e.printStackTrace();
                return 0;
            }
        }

        return 1;
    }

    public void setContext(Context ctx) {
        // The Context must implement GenericDataServerListener, or this cast throws
        // ClassCastException.
        this.context = (GenericDataServerListener) ctx;

    }

    private class SocketServerThread extends Thread {

        /**
         * Request id, increased once per accepted connection and passed to the reply thread only
         * for logging.
         */
        int count = 0;

        @Override
        public void run() {
            try {
                ServerSocket ss = new ServerSocket(SOCKET_SERVER_PORT);
                // Same lock as StartServer and shutDownServer; a stop requested while binding
                // closes the new socket instead of storing it.
                synchronized (GenericDataServer.this) {
                    if (stopRequested) {
                        ss.close();
                        serverState = ServerState.STOPPED;
                        return;
                    }
                    serverSocket = ss;
                }
                serverState = ServerState.RUNNING;
                out.println("#Server waiting here: " + serverSocket.getLocalPort());
                // Zero means accept waits without a time limit.
                serverSocket.setSoTimeout(0);
                Socket socket;

                while (true) {

                    serverState = ServerState.STANDBY;
                    out.println("#Waiting......." + count);
                    socket = serverSocket.accept();
                    socket.setKeepAlive(false);
                    socket.setReceiveBufferSize(BUFFER_SIZE);

                    // each request is served on its own thread
                    new SocketServerReplyThread(socket, count).start();
                    count++;

                }
            } catch (IOException e) {
                // An accept that fails because shutDownServer closed the socket is recorded as
                // STOPPED; other errors, such as the port already being taken before any socket
                // was stored, are recorded as FAILED.
                serverState = (serverSocket != null && serverSocket.isClosed()) ? ServerState.STOPPED : ServerState.FAILED;
                out.println("#Exception 2:::" + e);
                e.printStackTrace();
            }
        }

    }

    private class SocketServerReplyThread extends Thread {
        private Socket clientSocket;
        int cnt;

        SocketServerReplyThread(Socket socket, int count) {
            clientSocket = socket;
            try {
                // Turns off linger, so close returns at once using the platform's default close
                // behaviour.
                clientSocket.setSoLinger(false, 0);
            } catch (SocketException sock) {
                sock.printStackTrace();
            }
            cnt = count;
        }

        @Override
        public void run() {
            out.println("#In Run::Processing requestid::" + cnt);
            String path = null;
            String sdCard_path = null;

            try {
                sdCard_path = Constants.sdCard_Path + Constants.projectName + "/";
                Log.e("EM", "File base Path:::::" + sdCard_path);
                InputStream IS = clientSocket.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(IS));
                String requestHeder = null;

                // Lines without "HTTP/" are skipped until the request line is found; header lines
                // after it are never read.
                while (true) {
                    requestHeder = br.readLine();
                    if (requestHeder != null) {
                        out.println("#Request Url::::" + requestHeder);
                        if (!requestHeder.contains("HTTP/")) {
                            continue;
                        }
                    }
                    // a request that ends without a request line fails here and is reported below
                    Log.e("Em", "Complete url path  GDS::::RequestPath:::::::::" + requestHeder);
                    // Takes the text between the first space and "HTTP", e.g. "GET /index.html
                    // HTTP/1.1" gives "/index.html".
                    path = requestHeder.substring(requestHeder.indexOf(" ") + 1, requestHeder.indexOf("HTTP")).trim();
                    // Only encoded spaces are decoded; other percent escapes stay as they are.
                    path = path.replaceAll("%20", " ");

                    // Paths containing "Mivinex" are opened as given, without the base folder or
                    // the folder check; a ".js" suffix is cut after player.js, e.g.
                    // "/a/Mivinex/player.js?v=2" becomes "/a/Mivinex/player.js".
                    if(path.contains("Mivinex")) {
                        if (path.contains("player.js") && path.indexOf(".js") != -1) {
                            path = path.substring(0, path.indexOf(".js") + 3);
                            Log.e("Em", "Complete url path  GDS:::::JSSS::::::::" + path);
                        }
                        if (path.contains("?")) {
                            path = path.substring(0, path.indexOf("?"));
                        }
                    }else {
                        if(path.contains("?")){
                            path = path.substring(0,path.indexOf("?"));
                            // Here the leading slash is kept; it still resolves inside the base
                            // folder, giving a base path with a double separator.
                            path = resolveInBase(sdCard_path, path);
                        }
                        else{
                            if (path.startsWith("/")) {
                                path = path.substring(1, path.length());
                            }
                            path = resolveInBase(sdCard_path, path);

                        }
                    }
                    break;
                }
                out.println("#Final Path   :    " + path);
            } catch (Exception e) {
                // With path null, the delivery block below also fails when opening the file and
                // lands in its own catch, so the listener can be told twice.
                path = null;
                serverState = ServerState.FAILED;
                if (null != context) {
                    context.onDataDeliveryFailed("File not found!");
                }
                out.println("Exception 2:::" + e);
            }
            FileInputStream fin = null;
            try {
                String filename = path;
                File file = new File(filename);
                fin = new FileInputStream(file.getAbsolutePath());
                // Logs only whether the base folder name contains "em_player", ignoring case; it
                // has no effect on what is served.
                Log.e("EM", "INDEX OF emPlayer:::>>>>>>::" + (sdCard_path.toLowerCase().indexOf("em_player".toLowerCase()) >= 0 ? true : false));

                // Only an unencrypted player.js is sent as stored; every other file is assumed to
                // be stored AES-encrypted.
                if(path.contains("player.js") && !Constants.isPlayerJsEncrypted) {
                    Log.e("EM", "IFF GDS Loading:11::Path:>>>>>>::" + file.getAbsolutePath());
                    byte[] bArray = new byte[BUFFER_SIZE];
                    OutputStream responseBody = clientSocket.getOutputStream();
                    int bytesRead = -1;
                    while ((bytesRead = fin.read(bArray)) != -1) {
                        try {
                            responseBody.write(bArray, 0, bytesRead);
                        } catch (Exception cls) {
                            Log.e("EM", "#Host Socket Closed::Closing Decryption ::"+cls);
                            break;
                        }
                    }
                    // Returning here skips the completion log, but the finally block still closes
                    // the file and the socket.
                    return;
                }else {
                    Log.e("EM", "--------IN ELSE GDS Loading:22:::>>>>>>::" + path);

                    SecretKeySpec sKeySpec = new SecretKeySpec(Constants.key, "AES");
                    IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);
                    // Uses the CBC key and IV from Constants; a wrong key or corrupt padding
                    // surfaces as an exception from the read loop and is reported through the
                    // catch below.
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    cipher.init(Cipher.DECRYPT_MODE, sKeySpec, ivSpec);
                    CipherInputStream cipherInputStream = new CipherInputStream(fin, cipher);

                    OutputStream responseBody = clientSocket.getOutputStream();
                    byte[] bArray = new byte[BUFFER_SIZE];
                    int bytesRead = -1;

                    // The cipher stream decrypts as it reads, so large files are sent in
                    // BUFFER_SIZE chunks without being loaded whole.
                    while ((bytesRead = cipherInputStream.read(bArray)) != -1) {
                        try {
                            responseBody.write(bArray, 0, bytesRead);
                        } catch (Exception cls) {
                            LogEm.e("EM", "#Host Socket Closed::Closing Decryption ::"+cls);
                            // A failed write means the client has gone, so the rest of the file is
                            // dropped.
                            break;
                        }
                    }
                }

                out.println("#MasteryModel done for id::" + cnt);
            } catch (Exception e) {
                serverState = ServerState.FAILED;
                out.println("Exception::3::" + e);
                out.println("Context::::" + context);

                if (null != context) {
                    context.onDataDeliveryFailed("");
                }
                e.printStackTrace();
                out.println("Something wrong! " + e.toString() + "\n");
            } finally {
                try {
                    if (fin != null) {
                        fin.close();
                    }
                } catch (IOException ex) {
                }
                try {
                    // The closes are done in separate try blocks so that a failure in one still
                    // lets the others run.
                    clientSocket.shutdownOutput();
                }catch(Exception ex){

                }
                try {
                    clientSocket.close();
                }catch(Exception ex){

                }

            }
        }
    }

    /**
     * Both paths are made canonical, so "..", "." and symbolic links are followed before the
     * check. The separator on the prefix stops a sibling folder from passing, e.g. "/sd/proj2/x"
     * does not start with "/sd/proj/". The returned string is the plain base plus relative path,
     * not the canonical one.
     */
    private String resolveInBase(String base, String relative) throws IOException {
        File baseDir = new File(base).getCanonicalFile();
        File target = new File(baseDir, relative).getCanonicalFile();
        String basePath = baseDir.getPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.equals(baseDir) && !target.getPath().startsWith(prefix)) {
            throw new IOException("Requested file is outside the base folder");
        }
        return base + relative;
    }

    /**
     * Collects every site-local address of every interface as "SiteLocalAddress: x" lines; on a
     * SocketException the error text is appended and the partial result is still returned.
     */
    private String getIpAddress() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface
                .getNetworkInterfaces();
            while (enumNetworkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = enumNetworkInterfaces
                    .nextElement();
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
     * Writes at error level under TAG, and only while showLog is true; printf does the same as
     * println and does no formatting.
     */
    protected class Logger {
        public void println(final String logtext) {
            if (showLog) {
                Log.e(TAG, logtext);
            }
        }
    public void printf(final String logtext) {
            if (showLog) {
                Log.e(TAG, logtext);
            }
        }

    }
}
