/*
 * Holds one shared WebSocket client and keeps it connected from a background thread. getInstance
 * creates the helper and its socket once, under a lock. startKeepAlive opens the socket and
 * reconnects it whenever it is closed or needsReconnect is set. disconnect closes the socket,
 * which ends the keep-alive loop, and clears the instance so the next getInstance builds a new
 * helper.
 */
package app.janus;

import android.util.Log;

import com.privitia.lecturecapturelib.activities.VCNativeActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketFactory;

public class WebSocketHelper {

    /**
     * Volatile, so the unlocked check in getInstance never sees a half-built helper.
     */
    public static volatile WebSocketHelper instance = null;
    private static final Object instanceLock = new Object();

    public volatile boolean needsReconnect = false;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public volatile WebSocket socket = null;

    private WebSocketFactory client;

    public VCNativeActivity activity = null;

    /**
     * The arguments matter only on the first call. Later calls return the existing helper whatever
     * endpoint or activity they pass.
     */
    public static WebSocketHelper getInstance(String endpoint, int port, VCNativeActivity activity) {
        Log.d("WebSocketHelper","inside getInstance");
        if (instance!=null){
            Log.d("WebSocketHelper","if websocket is not null");
            return instance;
        }

        synchronized (instanceLock){
            if (instance==null) {
                Log.d("WebSocketHelper","if websocket is null");
                instance = new WebSocketHelper(endpoint, port, activity);
            }
            return instance;
        }

    }

    private WebSocketHelper(String endpoint, int port, VCNativeActivity activity){
        this.activity = activity;
        client = new WebSocketFactory();
        try {
            Log.v("WebSocketHelper", "Chat: Connecting to endpoint"+endpoint);
            // createSocket builds the socket without connecting it; if it fails, socket stays
            // null.
            socket = client.createSocket(endpoint);
        } catch (Exception e) {
            Log.d("WebSocketHelper", e.toString());
            e.printStackTrace();
        }

    }

    public void disconnect(){
        if (socket!=null){
            socket.sendClose();
            socket.disconnect();
            socket = null;
        }

        instance = null;
    }

    public void startKeepAlive(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends only when socket is null at the check after each pass. Other
                // errors are logged and the loop goes on.
                while(true) {
                    try {
                        if(!activity.keepAlivePaused) {
                            if(needsReconnect){
                                reconnect();
                            }
                            if(!socket.isOpen()) {
                                // connectAsynchronously returns at once, so the five-second sleep
                                // gives the attempt time to finish before isOpen is checked again.
                                socket.connectAsynchronously();

                                // The thread sleeps only on this path. When isOpen() returns true, the
                                // loop repeats with no pause.
                                Thread.sleep(5000);
                            }
                        }
                    } catch (Exception e) {
                        Log.d("WebSocketHelperEx", e.toString());
                    }

                    if (socket==null){
                        Log.d("WebSocketHelper","null inside loop");
                        break;
                    }
                }

            }
        }).start();
    }

    /**
     * Sends queued frames, then swaps in a new unconnected socket with the same settings. The
     * keep-alive loop opens it on its next pass.
     */
    public void reconnect(){
        try {
            socket.flush();
            socket = socket.recreate();

        } catch (Exception e) {
            Log.d("WebSocketHelper", e.toString());
            e.printStackTrace();
        }
    }
}
