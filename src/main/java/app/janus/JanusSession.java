/*
 * Manages one Janus gateway session for a WebRTC client, talking to the server either over a
 * WebSocket (when the URL starts with "ws") or over HTTP with a long-poll loop. Constructing it
 * builds the ICE server list and at once starts session creation; the id the server assigns lands
 * in sessionId, and each later request sent through sendRequest carries a fresh transaction id
 * whose callback waits in transactions. Incoming messages, from the socket's text handler or from
 * the long poll, all pass through handleMessage, which routes plugin events to the
 * JanusPluginHandle that attachPlugin registered under the sender id and resolves pending
 * transactions. A keepalive timer runs only in socket mode, while destroy and reconnect tear the
 * session down, reconnect then requesting a new one.
 */
package app.janus;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.Request;

import callbacks.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import app.util.AppPrefs;
import volley.helpers.VolleyRequests;
import app.core.AppContext;

public class JanusSession
{
    /**
     * Log tag, also reached from the inner classes through getTag.
     */
    private static String      TAG           = "JanusSession";
    /**
     * Set by destroy before it disconnects, so the socket's onDisconnected stays silent for a
     * requested shutdown instead of reporting a lost connection.
     */
    private Boolean            destroyed;
    public  PeerConnectionFactory peerConnectionFactory;
    private Boolean                     websocketMode = true;
    /**
     * Created in connectWebSocket and null in HTTP mode, which sendRequest and the keepalive task
     * both check before use.
     */
    private WebSocket                        webSocket;
    private WebSocketFactory                        webSocketFactory;
    /**
     * Null while no keepalive runs; startKeepAlive and stopKeepAlive use that null as the started
     * flag, so repeated starts never stack timers.
     */
    private Timer                       keepAliveTimer;

    /**
     * 0 means no session: createSession only creates one while it is 0, attachPlugin refuses to
     * work and the keepalive skips its send. Set from data.id of a create reply and reset by
     * destroy, reconnect, a socket disconnect and several failure paths.
     */
    public long                      sessionId     = 0L;
    /**
     * Loop condition of LongPollTask; set true only after an HTTP create succeeds, and cleared by
     * destroy, a 458 error reply or more than 10 poll failures in a row.
     */
    private Boolean                  sessionActive = false;
    private List<PeerConnection.IceServer> iceServers    = new ArrayList<PeerConnection.IceServer>();

    /**
     * Consecutive long-poll failures; handleMessage zeroes it on every message it receives, above
     * 1 the poll waits 2 s between attempts, and above 10 polling stops.
     */
    private Integer                  errorCount;

    /**
     * Base of every HTTP endpoint (serverUrl + "/janus...") and the socket address in socket mode.
     */
    private String                   serverUrl;
    /**
     * Passed unchanged to each JanusPluginHandle that attachPlugin creates.
     */
    int                              verbosity;
    /**
     * Handle id to handle, filled by attachPlugin; handleMessage looks up the "sender" of events
     * and hangups here.
     */
    private Map<Long, JanusPluginHandle> pluginHandles;
    /**
     * Pending transaction id to callback. It is a concurrent map because entries are added by
     * callers and the keepalive timer thread and removed from socket and network callbacks.
     */
    private Map<String, PollDataListener> transactions;
    /**
     * Receives session-level outcomes: onResponse when a session exists, onError on failure,
     * onRefresh when the connection is lost.
     */
    private PollEventListener             listener;


    /**
     * Stores the settings, substitutes a logging listener when none is given, then builds the ICE
     * list and calls createSession, so the connection attempt starts during construction and its
     * outcome arrives later through listener.
     */
    public JanusSession(String    serverUrl,
                        String[]  iceServers,
                        String    respool,
                        PeerConnectionFactory factory,
                        int       verbosity,
                        PollEventListener listener) {
        this.verbosity = verbosity;

        this.serverUrl = serverUrl;
        this.listener = listener;
        this.peerConnectionFactory = factory;
        this.destroyed = false;
        // Any other scheme, such as http or https, uses the HTTP long-poll path.
        this.websocketMode = serverUrl.startsWith("ws");

        this.pluginHandles = new HashMap<>();
        this.transactions = new ConcurrentHashMap<String, PollDataListener>();

        this.errorCount = 0;
        this.webSocketFactory = new WebSocketFactory();

        // Replacing a null listener here lets the rest of the class call listener without null
        // checks.
        if(listener == null)  {
            this.listener = new PollEventListener() {
                @Override
                public void onError(String error) {
                    Log.e(TAG, "Error: Default handler : " + error);
                }

                @Override
                public void onResponse(JSONObject response) {
                    Log.w(TAG, "Connected: Default handler");
                }

                @Override
                public void onRefresh() {
                    Log.w(TAG, "Disconnected: Default handler");
                }
            };
        }

        buildIceServers(iceServers, respool);
        // Called last, after every field that it and its callbacks read has been set.
        createSession();
    }

    /**
     * Schedules a task that first fires after 30 s and then every 30 s, sending
     * {"janus":"keepalive"} through sendRequest with an empty callback; only the successful socket
     * create calls it.
     */
    private void startKeepAlive() {
        if(keepAliveTimer == null)  {
            keepAliveTimer = new Timer();
            keepAliveTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // A tick is skipped, without stopping the timer, while the socket is closed or
                    // no session id exists, for example between a disconnect and a reconnect.
                    if (webSocket != null && webSocket.isOpen() && (sessionId != 0)) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("janus", "keepalive");
                            sendRequest("", 0, object, new PollDataListener() {

                                @Override
                                public void onResponseReceived(JSONObject data) {

                                }

                                @Override
                                public void onMessage(String error) {

                                }
                            });
                        }
                        catch (Exception e) {
                            // Nothing to do
                        }
                    }
                }
            }, 30000, 30000);
        }
    }

    /**
     * cancel stops future ticks, purge drops the cancelled task, and clearing the field lets
     * startKeepAlive create a new timer later.
     */
    private void stopKeepAlive() {
        if(keepAliveTimer != null)  {
            keepAliveTimer.cancel();
            keepAliveTimer.purge();
            keepAliveTimer = null;
        }
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Opens the socket and, once connected, sends the create request; results go to callback:
     * onSuccess with the create reply, onError with a VolleyError whose message is "Disconnected"
     * on a failed connect or a drop, or other text for a rejected create or a setup exception.
     */
    private void connectWebSocket(final ApiCallback callback) {
        /*
         ** Initialize websocket
         */
        try {
            String server = serverUrl;
            Log.d(TAG, "@connectWebSocket connecting to server at " + server);
            webSocket = webSocketFactory.createSocket(server);
            // The Janus WebSocket transport expects this subprotocol name in the handshake.
            webSocket.addProtocol("janus-protocol");

            webSocket.addListener(new WebSocketAdapter() {
                @Override
                public void onTextMessage(WebSocket websocket, String serverMsg) throws Exception {
                    super.onTextMessage(websocket, serverMsg);

                    /*
                     ** Janus websocket signalling server reply
                     */
                    try {
                        Log.v(getTag(),  "@onTextMessage: " + serverMsg);
                        // Every text frame is parsed as JSON and handed to handleMessage, the same
                        // entry point the long poll uses; frames that do not parse are only
                        // logged.
                        JSONObject json = new JSONObject(serverMsg);
                        handleMessage(json);
                    }
                    catch (Exception e)  {
                        Log.w(getTag(), "Invalid JSON recvd from server" + serverMsg);
                    }
                }

                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame ClientCode, WebSocketFrame serverCode,
                              boolean closedByServer) throws Exception {
                    /*
                     ** Janus websocket server disconnected
                     */
                    Log.w(getTag(), "websocket disconnected...");
                    super.onDisconnected(websocket, ClientCode, serverCode, closedByServer);
                    // An unexpected close reports "Disconnected", which the createSession callback
                    // turns into a cleared session id and listener.onRefresh.
                    if(!destroyed) {
                        callback.onError(new VolleyError("Disconnected"));
                    }
                }

                @Override
                public void onPingFrame(WebSocket websocket, WebSocketFrame finalFragment) throws Exception {
                    super.onPingFrame(websocket, finalFragment);
                    Log.d(getTag(), "onPingFrame is called");
                }

                @Override
                public void onFrameSent(WebSocket websocket, WebSocketFrame finalFragment) throws Exception {
                    super.onFrameSent(websocket, finalFragment);
                    Log.d(getTag(), "onFrameSent is called");
                }

                @Override
                public void onConnectError(WebSocket websocket, WebSocketException cause) {
                    Log.w(getTag(), "onConnectError is called");
                    // Reported with the same "Disconnected" text and without checking destroyed,
                    // so a failed connect also ends in onRefresh.
                    callback.onError(new VolleyError("Disconnected"));
                }

                @Override
                public void onConnected(WebSocket websocket, java.util.Map<String, List<String>> headers) throws Exception {
                    Log.d(getTag(), "@onConnected called");
                    super.onConnected(websocket, headers);

                    // The create request goes out as soon as the handshake finishes; its callback
                    // is put into transactions before sendText so the reply, which comes back
                    // through onTextMessage and handleMessage, can find it.
                    JSONObject request = new JSONObject();
                    String    transaction = generateTransactionId();
                    request.put("transaction", transaction);
                    request.put("janus", "create");

                    transactions.put(transaction, new PollDataListener() {
                        @Override
                        public void onResponseReceived(JSONObject data) {
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onMessage(String error) {
                            // For an "error" reply handleMessage passes the whole reply text here,
                            // and it becomes the VolleyError message.
                            callback.onError(new VolleyError(error));
                        }
                    });

                    Log.d(getTag(), "creating session: " + request.toString());
                    // Unlike sendRequest, this adds neither session_id nor handle_id.
                    webSocket.sendText(request.toString());
                }

                @Override
                public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
                    super.onError(websocket, cause);
                    Log.w(getTag(), "onError is called " + cause.getMessage());
                }
            });
            // Setup exceptions are logged and reported to the callback.
            webSocket.connect();
        }
        catch (Exception e) {
            Log.w(TAG, "Exception @connectWebsocket : " + e.getMessage());
            e.printStackTrace();
            callback.onError(new VolleyError("Exception @connectWebsocket : " + e.getMessage()));
        }
    }
    /*
     ** Create Janus session
     */
    private void createSession()
    {
        /*
         ** Create janus gateway session
         */
        if (sessionId == 0) {
            // Both branches send {"janus":"create"} with a transaction id; the HTTP reply comes
            // back as the POST response, while the socket reply arrives later through
            // handleMessage.
            try {

                if (websocketMode == false) {
                    String endpoint = serverUrl + "/janus";
                    JSONObject postObj = new JSONObject();
                    // This transaction is not put into transactions, because the POST callback
                    // handles its own reply.
                    postObj.put("transaction", generateTransactionId());
                    postObj.put("janus", "create");

                    Log.v(TAG, "@createSession, endpoint=" + endpoint + ",request=" + postObj.toString());
                    VolleyRequests.postJsonObjectBody(endpoint,
                            AppPrefs.getUserToken(AppContext.getContext()),
                            Request.Method.POST,
                            postObj.toString(),
                            new ApiCallback() {
                                @Override
                                public void onSuccess(JSONObject resp) {
                                    try {
                                        Log.v(getTag(), "@createSession, response=" + resp.toString());
                                        // data.id of a "success" reply is the session id used in
                                        // every later URL and request.
                                        if ((resp.getString("janus").equals("success"))) {
                                            /*
                                             ** Session ID from server
                                             */
                                            sessionId = resp.getJSONObject("data").getLong("id");
                                            listener.onResponse(resp);
                                            // sessionActive must be true before the poll thread
                                            // starts, since LongPollTask leaves its loop at once
                                            // when it reads false.
                                            sessionActive = true;
                                            new Thread(new LongPollTask()).start();
                                        } else {
                                            listener.onError("session creation failed; response=" + resp.toString());
                                        }
                                    }
                                    catch (Exception e) {
                                        // A success reply without data or id lands here and leaves
                                        // the session unset.
                                        sessionId = 0;
                                        sessionActive = false;
                                        listener.onError("session ID not available, Exception=" + e);
                                    }
                                }

                                @Override
                                public void onError(VolleyError error) {
                                    listener.onError("Error:" + error.toString());
                                }

                                @Override
                                public void onHeaders(Map<String, String> Headers) {
                                }
                    });
                }
                else {
                    /*
                     ** Janus websocket gateway session
                     */
                    connectWebSocket(new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject resp) {
                            try {
                                Log.v(getTag(), "@createSession, response=" + resp.toString());
                                if ((resp.getString("janus").equals("success"))) {
                                    /*
                                     ** Session ID from server
                                     */
                                    sessionId = resp.getJSONObject("data").getLong("id");
                                    listener.onResponse(resp);
                                    // Keepalive starts only once a session id exists; no poll
                                    // thread starts in this mode, since replies arrive through
                                    // onTextMessage.
                                    startKeepAlive();
                                } else {
                                    listener.onError("session creation failed; response=" + resp.toString());
                                }
                            }
                            catch (Exception e) {
                                sessionId = 0;
                                sessionActive = false;
                                listener.onError("session ID not available, Exception=" + e);
                            }
                        }

                        @Override
                        public void onError (VolleyError error) {
                            // Only the exact text "Disconnected" from connectWebSocket counts as a
                            // lost connection: the id is cleared so a later createSession makes a
                            // new session, and the owner is told through onRefresh.
                            if (error.getMessage().equals("Disconnected")) {
                                sessionId = 0;
                                listener.onRefresh();
                            } else {
                                listener.onError("Error:" + error.toString());
                            }
                        }

                        @Override
                        public void onHeaders(Map<String, String> Headers) {
                        }
                    });
                }
            }
            catch (Exception ex) {
            }
        }
        else {
            /*
             ** Already connected
             */
            listener.onResponse(null);
        }
    }

    /*
     ** Generated a string of 10 alpha-numeric characters as transactionID
     ** Caution: may not be super random
     */
    private String generateTransactionId() {
        // Math.random() * 20 lies in [0, 20), so the floor picks index 0 to 19 of this 20-symbol
        // table; for example 0.37 gives 7.4 and '7', and 0.96 gives 19.2 and 'j'.
        char[] chars = {
                '0','1','2','3','4','5','6','7','8','9',
                'a','b','c','d','e','f','g','h','i','j'
        };
        String transactionId = "";
        // Ten picks make an id such as "3a9j0cc17e"; a repeat while an earlier id is still pending
        // would replace that entry in transactions.
        for (int i = 0; i < 10; i++) {
            transactionId += chars[(int) Math.floor(Math.random() * 20)];
        }
        return transactionId;
    }

    /*
     ** Long poll implementation
     */
    private class LongPollTask implements Runnable
    {
        /**
         * Keeps GETs from overlapping: the loop wakes every 100 ms or 2 s, but issues a new
         * request only after the callback of the previous one has cleared this flag.
         */
        private Boolean pollInFlight = false;
        @Override
        public void run() {

            Log.v(getTag(), "*** Long polling ***");
            // Only the HTTP transport needs polling; in socket mode messages arrive through
            // onTextMessage.
            if (websocketMode == true) {
                Log.e(getTag(), "Long poll start called in websocket mode");
                return;
            }
            while (sessionActive != false) {
                try {
                    /*
                     ** Short interval between successive calls, longer after repeated errors
                     */
                    Thread.sleep((errorCount > 1) ? 2000 : 100);
                    // While a request is pending the loop just keeps sleeping, so the time to the
                    // next poll is at most one sleep after the reply.
                    if (pollInFlight) {
                        continue;
                    }
                    pollInFlight = true;

                    // sessionId is read fresh for each request, so session 1234 gives serverUrl +
                    // "/janus/1234?maxEv=1&rid=" plus the current milliseconds; the 120000 ms
                    // timeout below lets the server hold the GET for up to two minutes.
                    String endpoint = serverUrl + "/janus/" + sessionId + "?maxEv=1&rid=" + System.currentTimeMillis();
                    /*
                     ** Longpolling API
                     ** maxEv - max events' limit from server
                     ** rid - current time, keeps each request distinct
                     */
                    VolleyRequests.getJsonObjectWithTimeout(endpoint,
                            AppPrefs.getUserToken(AppContext.getContext()),
                            Request.Method.GET,
                            120000,
                            new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject resp) {
                            pollInFlight = false;
                            // Replies go through handleMessage, which also resets errorCount to 0.
                            handleMessage(resp);
                        }

                        @Override
                        public void onError(VolleyError error) {
                            pollInFlight = false;
                            errorCount++;
                            // The eleventh failure in a row ends the loop and reports a lost
                            // connection through onRefresh; failures 2 through 10 only slow the
                            // loop to 2 s.
                            if (errorCount > 10) {
                                Log.e(getTag(), "Long poll errorCount>10, Disconnected!, error=", error);
                                sessionActive = false;
                                pollInFlight = false;
                                listener.onRefresh();
                            } else {
                                Log.w(getTag(), "Long poll error: errorCount=" + String.valueOf(errorCount));
                            }
                        }

                        @Override
                        public void onHeaders(Map<String, String> Headers) {
                        }
                    });
                }
                catch (Exception e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * The "janus" type maps to a code: event 1, ack 2, success 3, keepalive 4, error 5, hangup 0,
     * anything else -1. Hangup detaches the sender's handle, events go to that handle's listener,
     * and event, ack, success and error then resolve their transaction, while keepalive and
     * unknown types stop after the mapping.
     */
    private void handleMessage(JSONObject resp) {
        try {
            /*
             ** Longpolling response
             */
            Log.v(TAG, "Longpoll response=" + resp);

            // Any received message clears the long-poll error streak, an "error" reply included.
            errorCount = 0;
            // A missing "janus" field throws, and the outer catch drops the whole message.
            String respType = resp.getString("janus");
            String transaction = null;

            int code = 0;
            switch (respType) {
                case "ack": {
                    code = 2;
                    break;
                }

                case "keepalive": {
                    code = 4;
                    break;
                }

                case "hangup": {
                    // Handled below by detaching the sending plugin
                    break;
                }

                case "success": {
                    code = 3;
                    break;
                }

                case "event": {
                    code = 1;
                    break;
                }

                case "error": {
                    code = 5;
                    break;
                }

                default:
                    code = -1;
            }

            if (code != 0) {
                // Events are routed by "sender", the handle id that attachPlugin stored;
                // plugindata goes to the handle's listener first, then any jsep is applied as the
                // remote description.
                if (code == 1) {
                    Long pluginId = resp.getLong("sender");
                    JSONObject pluginData = resp.getJSONObject("plugindata");

                    Log.v(TAG, "pluginId=" + pluginId + ", pluginData=" + pluginData);

                    if (pluginId != null) {
                        JanusPluginHandle handle = pluginHandles.get(pluginId);
                        if (handle != null) {
                            handle.listener.onPluginEvent(handle, resp.getJSONObject("plugindata"));
                            try {
                                // getJSONObject throws when jsep is absent, which the catch below
                                // treats as an event without SDP.
                                JSONObject jsep = resp.getJSONObject("jsep");
                                if (jsep != null) {
                                    // Any type other than "offer", such as "answer", is treated as
                                    // ANSWER.
                                    Boolean isOffer = jsep.getString("type").equals("offer");
                                    SessionDescription.Type type = (isOffer) ?
                                            SessionDescription.Type.OFFER : SessionDescription.Type.ANSWER;
                                    SessionDescription jsepSdp = new SessionDescription(type, jsep.getString("sdp"));
                                    handle.setRemoteSdp(jsepSdp, isOffer, null);
                                }
                            } catch (Exception ex) {
                                /* No JSEP */
                            }
                        } else {
                            Log.w(TAG, "Event on unknown plugin");
                        }
                    }
                }
                // Keepalive (4) and unknown types (-1) end here; events fall through so that an
                // event carrying a transaction also completes its request.
                if ((code != 1) && (code != 2) && (code != 3) && (code != 5)) {
                    return;
                }

                try {
                    // A message without a transaction field throws here, and the lookup is
                    // skipped.
                    transaction = resp.getString("transaction");
                } catch (Exception ex) {
                    transaction = null;
                    // Ignore
                }

                if (transaction != null) {
                    PollDataListener listener = transactions.get(transaction);
                    if (listener != null) {
                        // Error replies reach onMessage with the full reply text; every other code
                        // gets the JSON object.
                        if (code == 5) {
                            listener.onMessage(resp.toString());
                        } else {
                            listener.onResponseReceived(resp);
                        }
                    }
                    // The entry is removed after the first matching reply of any of these types,
                    // ack included, so a later message with the same transaction finds no
                    // callback.
                    transactions.remove(transaction);
                }
            }
            else {
                try {
                    // Only "hangup" reaches this branch: the sender's handle, if known and not
                    // already closed, is detached with detach(false).
                    Long pluginId = resp.getLong("sender");
                    if (pluginId != null ) {
                        JanusPluginHandle handle = pluginHandles.get(pluginId);
                        if (handle != null && !handle.closed) {
                            handle.detach(false);
                        }
                    }
                } catch (Exception ex) {
                    // Ignore
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "@Longpoll, Exception: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to attach plugin to this session and, on the reply, wraps data.id in a
     * JanusPluginHandle built with pcb and verbosity, registers it in pluginHandles so
     * handleMessage can route its events, then passes the data object to rcb. rcb.onMessage gets
     * the failure text for no session, a send exception, an error reply or a malformed reply.
     */
    public void attachPlugin(String plugin,
                             PollDataListener rcb,
                             PublisherListener pcb) {
        String error = null;
        if (sessionId != 0) {

            JSONObject attachPlugin = new JSONObject();
            try {
                attachPlugin.put("janus", "attach");
                attachPlugin.put("plugin", plugin);

                // Captured because inside the anonymous listener this refers to the listener, not
                // the session.
                JanusSession session = this;

                // pluginId 0 leaves handle_id out of the socket request, as no handle exists yet.
                sendRequest("", 0, attachPlugin, new PollDataListener() {
                    @Override
                    public void onResponseReceived(JSONObject data) {

                        try {
                            Log.v(getTag(), "@attachPlugin:success,response=" + data.toString());
                            JSONObject json = data.getJSONObject("data");
                            long pluginId = json.getLong("id");
                            Log.v(getTag(), "@attachPlugin pluginId=" + pluginId);
                            JanusPluginHandle pluginHandle = new JanusPluginHandle(session,
                                    plugin, pluginId, pcb, verbosity);
                            /*
                             * Inserting into collection for further use
                             */
                            Log.v(getTag(), "@attachPlugin pluginId=" + pluginId);
                            // Registered before rcb is told, so the handle can already be found by
                            // id when rcb runs.
                            pluginHandles.put(pluginId, pluginHandle);
                            rcb.onResponseReceived(json);
                        } catch (Exception e) {
                            rcb.onMessage(e.toString());
                        }
                    }

                    @Override
                    public void onMessage(String error) {
                        rcb.onMessage(error);
                    }
                });
                // Returning here skips the final rcb.onMessage, which serves only the no-session
                // and exception paths.
                return;
            } catch (Exception e) {
                error = "attachPlugin failed: " + e.toString();
            }
        } else {
            error = "No valid session found!";
        }
        rcb.onMessage(error);
    }

    /**
     * Returns the field's list, which buildIceServers clears and refills in place.
     */
    public List<PeerConnection.IceServer> getIceServers() {
        return iceServers;
    }

    /**
     * Null when no handle with that id has been attached.
     */
    public JanusPluginHandle getPluginHandle(Long handleId) {
        return pluginHandles.get(handleId);
    }

    /**
     * Marks the session destroyed first, so the coming socket close is not reported, and clears
     * sessionActive to end any poll loop. The destroy request is sent while sessionId still holds
     * the old id, because sendRequest puts it in the URL and in session_id; the id is set to 0
     * only after the socket is disconnected.
     */
    public void destroy() {
        destroyed = true;
        sessionActive = false;
        JSONObject destroy = new JSONObject();
        try {
            // Keepalive stops before the destroy is sent, so no further tick uses this session.
            stopKeepAlive();
            destroy.put("janus", "destroy");
            sendRequest("", 0, destroy, new PollDataListener() {

                @Override
                public void onResponseReceived(JSONObject data) {

                }

                @Override
                public void onMessage(String error) {

                }
            });
        }
        catch (Exception e) {
        }
        // In HTTP mode there is no socket, and the POST above is the only cleanup.
        if (webSocket != null) {
            webSocket.disconnect();
        }
        sessionId = 0;
    }

    /**
     * Resets the id first because createSession only creates a session while it is 0 and otherwise
     * just reports onResponse(null). Each handle is detached with detach(false), then a new
     * session is requested on the same transport; in socket mode connectWebSocket creates a new
     * socket object.
     */
    public void reconnect() {
        /*
         ** Assume session is not valid
         */
        sessionId = 0;
        errorCount = 0;

        /*
         ** Detach all handles
         */
        for (Map.Entry<Long, JanusPluginHandle> entry : pluginHandles.entrySet()) {
            // A failing detach does not stop the loop, so every handle gets its attempt.
            try {
                JanusPluginHandle p = entry.getValue();
                p.detach(false);
            }
            catch (Exception e) {
                // Nothing to do
            }
        }

        createSession();
    }

    /*
     ** Send request to Janus server
     */
    public void sendRequest(String        urlSuffix,
                            long          pluginId,
                            JSONObject    request,
                            PollDataListener callback) {

        // The endpoint is serverUrl/janus/<sessionId><urlSuffix>, for example session 42 with
        // suffix "/77" gives .../janus/42/77, but only the HTTP path sends to it; in socket mode
        // urlSuffix is not used and pluginId goes into handle_id.
        String endpoint = serverUrl + "/janus/" + sessionId + urlSuffix;
        String transaction = generateTransactionId();

        // Registered before sending so a reply that arrives through handleMessage can find it;
        // with a null callback handleMessage finds no entry.
        if (callback != null) {
            transactions.put(transaction, callback);
        }

        try {
            // The same id is written into the caller's request object, which is how handleMessage
            // matches the reply to the callback.
            request.put("transaction", transaction);

            Log.v(TAG, "@sendAsyncRequest endpoint=" + endpoint + ",req=" + request);
            if (websocketMode == false) {
                VolleyRequests.postJsonObjectBody(endpoint,
                        AppPrefs.getUserToken(AppContext.getContext()),
                        Request.Method.POST,
                        request.toString(),
                        new ApiCallback() {
                            @Override
                            public void onSuccess(JSONObject resp) {
                                Log.v(getTag(), "@sendJsonObjectWithBodyToServer response=" + resp);
                                try {
                                    String respType = resp.getString("janus");
                                    // Ack replies are not forwarded here. Their callback stays in
                                    // transactions and is only invoked through handleMessage. A
                                    // success reply is the synchronous answer and goes to the
                                    // callback at once.
                                    if (respType.equals("success")) {
                                        // Removed here because this reply completes the request,
                                        // leaving nothing for handleMessage to match.
                                        transactions.remove(transaction);
                                        if (callback != null) {
                                            callback.onResponseReceived(resp);
                                        }
                                    } else if (!respType.equals("ack")) {
                                        if (respType.equals("error")) {
                                            JSONObject error = resp.optJSONObject("error");
                                            // Code 458 is handled as the session being gone: the
                                            // id is cleared and the poll loop stops.
                                            if (error != null && error.optInt("code") == 458) {
                                                // destroySession
                                                sessionId = 0;
                                                sessionActive = false;
                                            }
                                        }
                                        if (callback != null) {
                                            callback.onMessage("sendAsyncRequest failed, response=" + resp.toString());
                                        }
                                    }
                                } catch (Exception e) {
                                    // A reply that fails while being inspected, such as one
                                    // without a "janus" field, repeats the 458 check with strict
                                    // getters, then sessionId is cleared in every case.
                                    try {
                                        String respType = resp.getString("janus");
                                        if (respType.equals("error")) {
                                            JSONObject error = resp.getJSONObject("error");
                                            int code = error.getInt("code");
                                            if (code == 458) {
                                                // destroySession
                                                sessionId = 0;
                                                sessionActive = false;
                                            }
                                        }
                                    } catch (Exception ex) {
                                        Log.e(getTag(), "Error reaching janus" + ex.getMessage());
                                    }
                                    sessionId = 0;
                                    if (callback != null) {
                                        callback.onMessage("@sendAsyncRequest: endpoint=" + endpoint + ",exception=" + e);
                                    }
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                // Transport errors reach only the callback; the transaction entry
                                // remains in transactions.
                                if (callback != null) {
                                    callback.onMessage("sendAsyncRequest failed, error=" + error.toString());
                                }
                            }

                            @Override
                            public void onHeaders(Map<String, String> Headers) {
                            }
                        });
            }
            else {
                // Socket replies come back only through onTextMessage and handleMessage, so the
                // callback stays registered until then.
                if (webSocket != null) {
                    if (sessionId != 0) {
                        // session_id and handle_id are added only when non-zero; attachPlugin, for
                        // example, passes 0 and sends no handle_id.
                        request.put("session_id", sessionId);
                    }
                    if (pluginId != 0) {
                        request.put("handle_id", pluginId);
                    }
                    Log.d(TAG, "sending message:" + request.toString());
                    webSocket.sendText(request.toString());
                }
                else {
                    Log.e(TAG, "@sendAsyncRequest, websocket not connected");
                    // Without a socket the entry is removed at once and the failure is reported
                    // synchronously.
                    transactions.remove(transaction);
                    callback.onMessage("Websocket not connected");
                }
            }
        }
        catch (Exception e) {
            Log.e(TAG, "@sendAsyncRequest, Error=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds iceServers in place from urls: entries starting with "stun", which includes
     * "stuns", are added without credentials, entries starting with "turns" get the username and
     * password below, and null or other entries, plain "turn:" URLs included, are skipped. urls
     * itself must not be null, or the loop throws.
     */
    public void buildIceServers(String[] urls, String respool) {
        iceServers.clear();
        for (String url : urls) {
            Log.v(TAG, "IceServer=" + url);
            if (url != null && url.startsWith("stun")) {
                iceServers.add(PeerConnection.IceServer.builder(url).createIceServer());
            }
            else if (url != null && url.startsWith("turns")) {
                iceServers.add(PeerConnection.IceServer.builder(url)
                        .setUsername("TURN_USERNAME")
                        .setPassword("TURN_PASSWORD")
                        .createIceServer());
            }
        }
    }
}
