package com.privitia.lecturecapturelib.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.Request;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.vcnative.ParticipantAdapter;
import com.privitia.lecturecapturelib.vcnative.ParticipantModelClass;
import com.privitia.lecturecapturelib.vcnative.PermissionModel;
import com.privitia.lecturecapturelib.vcnative.VCManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import app.core.AppContext;
import app.janus.ChatAdapter;
import app.janus.ChatMessage;
import app.janus.ChatSession;
import app.janus.ChatViewModel;
import app.janus.HandoutAdapter;
import app.janus.ItemClickListener;
import app.janus.MessageListViewModel;
import app.janus.PermissionAdapter;
import app.janus.PollOption;
import app.janus.PollOptionAdapter;
import app.janus.PollResponseAdapter;
import app.janus.RemoteStream;
import app.janus.RemoteViewAdapter;
import app.janus.StudentPollAdapter;
import app.janus.StudentPollAdapter2;
import app.janus.VideoPresenter;
import app.janus.WebSocketHelper;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;
import callbacks.ApiCallback;
import callbacks.JsonArrayCallback;
import volley.helpers.VolleyRequests;

/**
 * The native live class. The intent names the class ("ttid"), the server ("BASEURL") and the
 * user's token ("TOKEN"); "SECURE_ACTIVITY" true blocks screenshots. The screen reads the class's
 * room from the server, then joins its Janus video room and audio bridge (VCManager, through the
 * server's gateway socket /api/videoconf/vc/ws/{roomId}) and its chat room (the socket
 * /api/videoconf/chat/ws/{roomId}). It ends with RESULT_OK and an ExitReason under "code".
 *
 * Server calls, all with the user's token:
 * GET  /api/videoconf/{ttid}           the room: roomId, pin, chatId, status ("live", "not-started"
 *                                      or "over"), user (the profile), iceServers, the flags
 *                                      disableInteractiveVc and disableStudentScreenShare, and
 *                                      muteAll (the room-wide mic, camera, desktop, whiteboard)
 * GET  /api/videoconf/{roomId}/handouts, GET /api/videoconf/{roomId}/poll, GET /api/videoconf/issues,
 * POST /api/videoconf/{roomId}/issue, POST /api/videoconf/{roomId}/image (multipart "image").
 *
 * Chat socket messages are JSON objects {"t":"chat","s":subtype,"roomid",...}; the sender adds
 * chatId, userId, userType and name. Subtypes: join, message (text, uuid, recipientId), image
 * (imageUrl, uuid, recipientId), joined, left, participants (participants, muteAll), delete-chat
 * (uuid), block-user (blockedUserId), mute (mutedChatId, mute), mute-all (mute), manual_kick
 * (kickedUserId), raise-hand (raised), poll (questionid, title, answers, duration, pollType),
 * poll-response (questionid, respondedBy, response), handout (filePath) and end.
 */
public class VCNativeActivity extends AppCompatActivity implements ChatAdapter.ChatCallbacks,
        ChatAdapter.PrivateMessageListener, ItemClickListener {

    /**
     * Why the screen closed, returned under "code".
     */
    public enum ExitReason {
        INTERNET_ERROR,
        LECTURE_NOT_STARTED,
        ACCESS_DENIED,
        USER_BLOCKED,
        LECTURE_OVER,
        USER_EXIT
    }

    private static final String TAG = "VCNativeActivity";
    private static final int BITRATE = 400;
    private static final int PICK_IMAGE = 7001;
    private static final int SCREEN_CAPTURE = 5899;
    private static final int USER_TYPE_PROFESSOR = 2;

    /**
     * The chat connection of the class on screen, for the adapters that send through it.
     */
    public static ChatSession chatSession;
    /**
     * The remote video tiles, shared with VideoPresenter.
     */
    public static MessageListViewModel participantViewModel;
    public static Boolean disableInteractiveVc = false;
    public static Boolean disableStudentScreenShare = false;
    /**
     * Set once this user's uploaded image has been sent, so its echo from the chat room is not
     * shown a second time.
     */
    public static boolean imageSent = false;

    /**
     * Read by the chat socket's keep-alive loop; true stops it reconnecting.
     */
    public volatile boolean keepAlivePaused = false;

    UserProfile userProfile;
    String baseUrl;
    String accessToken;
    int roomId;
    /**
     * The user a private message goes to; 0 sends to the whole class.
     */
    int recipientId = 0;
    ChatViewModel chatAdapter;
    ChatAdapter callController;

    private int ttid;
    private String pin;
    private String chatId;
    private VCManager vcManager;
    private VideoPresenter presenter;
    private RemoteStream localTile;
    private WebSocketHelper chatSocket;
    private ParticipantAdapter participantAdapter;
    private final List<ParticipantModelClass> participants = new ArrayList<>();
    private Boolean micMuteAll = true, cameraMuteAll = true, desktopMuteAll = true, whiteboardMuteAll = true;
    private boolean micMuted = true, cameraOn = false, sharing = false, handRaised = false;
    private boolean micAllowed, cameraAllowed, desktopAllowed;
    private final ArrayList<Pair<Integer, JSONObject>> pollQuestions = new ArrayList<>();
    private PollResponseAdapter pollResponseAdapter;
    private HandoutAdapter handoutAdapter;

    private View root;
    private SurfaceViewRenderer mainRenderer;
    private TextView statusText;
    private TextView privateRecipientText;
    private RecyclerView remoteVideoList;
    private RecyclerView chatList;
    private RecyclerView participantList;
    private View chatPanel;
    private EditText chatInput;
    private ImageButton micToggle;
    private ImageButton cameraToggle;
    private ImageButton screenShareToggle;
    private TextView raiseHandButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppContext.getInstance() == null) {
            AppContext.init(getApplication());
        }
        Intent intent = getIntent();
        ttid = intent.getIntExtra("ttid", 0);
        accessToken = intent.getStringExtra("TOKEN");
        baseUrl = intent.getStringExtra("BASEURL");
        if (intent.getBooleanExtra("SECURE_ACTIVITY", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LayoutIds2.activityVcNative);

        root = findViewById(ViewIds.vcNativeRoot);
        mainRenderer = findViewById(ViewIds.mainRenderer);
        statusText = findViewById(ViewIds.statusText);
        privateRecipientText = findViewById(ViewIds.privateRecipientText);
        remoteVideoList = findViewById(ViewIds.remoteVideoList);
        chatList = findViewById(ViewIds.chatList);
        participantList = findViewById(ViewIds.participantList);
        chatPanel = findViewById(ViewIds.chatPanel);
        chatInput = findViewById(ViewIds.chatInput);
        micToggle = findViewById(ViewIds.micToggle);
        cameraToggle = findViewById(ViewIds.cameraToggle);
        screenShareToggle = findViewById(ViewIds.screenShareToggle);
        raiseHandButton = findViewById(ViewIds.raiseHandButton);

        remoteVideoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chatList.setLayoutManager(new LinearLayoutManager(this));
        participantList.setLayoutManager(new LinearLayoutManager(this));

        participantViewModel = new ViewModelProvider(this).get(MessageListViewModel.class);
        chatAdapter = new ViewModelProvider(this).get(ChatViewModel.class);

        micToggle.setOnClickListener(v -> toggleMic());
        cameraToggle.setOnClickListener(v -> toggleCamera());
        screenShareToggle.setOnClickListener(v -> toggleScreenShare());
        raiseHandButton.setOnClickListener(v -> setHandRaised(!handRaised));
        findViewById(ViewIds.handoutsButton).setOnClickListener(v -> fetchHandouts());
        findViewById(ViewIds.pollButton).setOnClickListener(v -> openPolls());
        findViewById(ViewIds.reportButton).setOnClickListener(v -> reportIssue());
        findViewById(ViewIds.permissionsButton).setOnClickListener(v -> editRoomPermissions());
        findViewById(ViewIds.leaveButton).setOnClickListener(v -> finishWithResult("User Exit", ExitReason.USER_EXIT));
        findViewById(ViewIds.sendButton).setOnClickListener(v -> sendChatText());
        findViewById(ViewIds.attachButton).setOnClickListener(v -> pickImage());
        findViewById(ViewIds.chatPanelButton).setOnClickListener(v -> showChatPanel(true));
        findViewById(ViewIds.participantsPanelButton).setOnClickListener(v -> showChatPanel(false));
        privateRecipientText.setOnClickListener(v -> {
            recipientId = 0;
            privateRecipientText.setVisibility(View.GONE);
        });

        requestMissingPermissions();
        if (ttid <= 0 || baseUrl == null || accessToken == null) {
            finishWithResult("No class to join", ExitReason.LECTURE_NOT_STARTED);
            return;
        }
        statusText.setText("Joining the class...");
        fetchRoom();
    }

    private void requestMissingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE}) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 200);
        }
    }

    private void fetchRoom() {
        VolleyRequests.getJsonObject(baseUrl + "/api/videoconf/" + ttid, accessToken, Request.Method.GET, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject room) {
                if (isFinishing()) {
                    return;
                }
                try {
                    joinRoom(room);
                } catch (JSONException e) {
                    Log.e(TAG, "Invalid room " + room, e);
                    finishWithResult("Invalid class details", ExitReason.INTERNET_ERROR);
                }
            }

            @Override
            public void onError(VolleyError error) {
                int status = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                finishWithResult("Unable to reach the class: " + error,
                        status == 401 || status == 403 ? ExitReason.ACCESS_DENIED : ExitReason.INTERNET_ERROR);
            }

            @Override
            public void onHeaders(Map<String, String> headers) {
            }
        });
    }

    private void joinRoom(JSONObject room) throws JSONException {
        String status = room.optString("status", "live");
        if (status.equals("not-started")) {
            finishWithResult("Lecture not started", ExitReason.LECTURE_NOT_STARTED);
            return;
        }
        if (status.equals("over")) {
            finishWithResult("Lecture over", ExitReason.LECTURE_OVER);
            return;
        }
        roomId = room.getInt("roomId");
        pin = room.getString("pin");
        chatId = room.getString("chatId");
        userProfile = new Gson().fromJson(room.getJSONObject("user").toString(), UserProfile.class);
        disableInteractiveVc = room.optBoolean("disableInteractiveVc", false);
        disableStudentScreenShare = room.optBoolean("disableStudentScreenShare", false);
        JSONObject muteAll = room.optJSONObject("muteAll");
        if (muteAll != null) {
            setRoomMuteAll(muteAll);
        }
        JSONArray iceServers = room.optJSONArray("iceServers");
        if (iceServers != null && iceServers.length() > 0) {
            String[] urls = new String[iceServers.length()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = iceServers.getString(i);
            }
            VCManager.setStunServers(urls);
        }
        boolean professor = isProfessor();
        findViewById(ViewIds.permissionsButton).setVisibility(professor ? View.VISIBLE : View.GONE);
        raiseHandButton.setVisibility(professor ? View.GONE : View.VISIBLE);
        findViewById(ViewIds.pollButton).setVisibility(professor ? View.VISIBLE : View.GONE);

        String socketBase = baseUrl.replaceFirst("^http", "ws");
        setupVideo();
        setupChat(socketBase + "/api/videoconf/chat/ws/" + roomId);
        vcManager = new VCManager(getApplicationContext(), this, BITRATE);
        vcManager.start(socketBase + "/api/videoconf/vc/ws/" + roomId, roomId, pin, userProfile.getUserId(),
                professor ? 1 : 0, chatId, accessToken, professor ? 1 : 0);
        applyMyPermissions();
        statusText.setText("");
    }

    private boolean isProfessor() {
        return userProfile != null && userProfile.getUserType() == USER_TYPE_PROFESSOR;
    }

    // ----------------------------------------------------------------------------------- video

    private void setupVideo() {
        presenter = new VideoPresenter(mainRenderer, null, 0, false);
        List<RemoteStream> tiles = participantViewModel.getMessages().getValue();
        presenter.setVideoList(tiles);
        RemoteViewAdapter remoteViewAdapter = new RemoteViewAdapter(this, tiles, this);
        remoteVideoList.setAdapter(remoteViewAdapter);
        participantViewModel.getMessages().observe(this, streams -> {
            remoteViewAdapter.items = streams;
            remoteViewAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Called from the subscriber's peer connection thread; the tile is shown on the UI thread.
     * A presenter's stream (isPresenter) takes the main view.
     */
    public RemoteStream addVideoToView(VideoTrack track, boolean mirror, Boolean isPresenter, String name,
                                       String streamType, long id) {
        final RemoteStream stream = new RemoteStream(track, name, mirror, streamType, id);
        stream.selected = isPresenter != null && isPresenter;
        runOnUiThread(() -> {
            if (presenter != null) {
                presenter.displayVideo(stream);
            }
        });
        return stream;
    }

    public void removeVideoTile(RemoteStream stream) {
        if (stream != null && presenter != null) {
            presenter.removeVideoFromView(stream);
        }
    }

    public void showLocalVideo(VideoTrack track) {
        localTile = new RemoteStream(track, userProfile.getFullname(), true, "local", -1);
        presenter.displayVideo(localTile);
    }

    @Override
    public void onItemClick(RemoteStream item) {
        // The tapped tile swaps into the main view.
        presenter.removeVideo(item, true);
    }

    /**
     * Brings the controls in line with what is streaming; the camera streamer calls it when it
     * stops, from any thread.
     */
    public void refreshUi() {
        runOnUiThread(() -> {
            boolean streaming = vcManager != null && vcManager.localStream != null
                    && Boolean.TRUE.equals(vcManager.localStream.streaming);
            if (!streaming && localTile != null && presenter != null) {
                presenter.removeVideoFromView(localTile);
                localTile = null;
            }
            cameraOn = streaming;
            tint(micToggle, micAllowed, !micMuted);
            tint(cameraToggle, cameraAllowed, cameraOn);
            tint(screenShareToggle, desktopAllowed, sharing);
            raiseHandButton.setText(handRaised ? "Lower hand" : "Raise hand");
        });
    }

    private static void tint(ImageButton button, boolean allowed, boolean on) {
        button.setEnabled(allowed || on);
        button.setColorFilter(!allowed && !on ? Color.GRAY : on ? Color.parseColor("#3AAD54") : Color.parseColor("#646464"));
    }

    private void toggleMic() {
        if (vcManager == null) {
            return;
        }
        if (micMuted && micAllowed) {
            vcManager.disableAudio();
            micMuted = false;
        } else if (!micMuted) {
            vcManager.enableAudio();
            micMuted = true;
        }
        refreshUi();
    }

    private void toggleCamera() {
        if (vcManager == null) {
            return;
        }
        if (cameraOn) {
            vcManager.stopLocalStream();
        } else if (cameraAllowed && !vcManager.startLocalStream(true)) {
            showSnackbar("No camera available");
        }
        refreshUi();
    }

    private void toggleScreenShare() {
        if (vcManager == null) {
            return;
        }
        if (sharing) {
            vcManager.stopScreenShare();
            sharing = false;
        } else if (desktopAllowed) {
            vcManager.startScreenShare();
            sharing = true;
        }
        refreshUi();
    }

    /**
     * The screen share stopped: a student's turn to present is over, so the raised hand goes
     * down.
     */
    public void resetRaiseHand() {
        runOnUiThread(() -> {
            sharing = false;
            if (handRaised) {
                setHandRaised(false);
            }
            refreshUi();
        });
    }

    private void setHandRaised(boolean raised) {
        handRaised = raised;
        try {
            JSONObject message = chatEnvelope("raise-hand");
            message.put("raised", raised);
            sendChat(message);
        } catch (JSONException e) {
            Log.e(TAG, "raise-hand", e);
        }
        refreshUi();
    }

    // ------------------------------------------------------------------------------------ chat

    private void setupChat(String endpoint) {
        callController = new ChatAdapter(roomId, String.valueOf(roomId), chatAdapter, userProfile,
                chatAdapter.getMessages().getValue(), this, this, this, chatList);
        chatList.setAdapter(callController);
        chatAdapter.getMessages().observe(this, messages -> {
            callController.notifyDataSetChanged();
            if (!messages.isEmpty()) {
                chatList.scrollToPosition(messages.size() - 1);
            }
        });
        chatSocket = WebSocketHelper.getInstance(endpoint, Uri.parse(baseUrl).getPort(), this);
        participantAdapter = new ParticipantAdapter(participants, this, roomId, chatSocket, userProfile);
        participantList.setAdapter(participantAdapter);
        chatSession = new ChatSession(chatSocket);
        if (chatSocket.socket == null) {
            showSnackbar("Chat is not available");
            return;
        }
        chatSocket.socket.addHeader("Authorization", "Bearer " + accessToken);
        chatSocket.socket.addListener(new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                chatSocket.needsReconnect = false;
                try {
                    sendChat(chatEnvelope("join"));
                } catch (JSONException e) {
                    Log.e(TAG, "join", e);
                }
            }

            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                runOnUiThread(() -> onChatMessage(text));
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                       WebSocketFrame clientCloseFrame, boolean closedByServer) {
                // A recreated socket is needed; the keep-alive loop makes and connects it.
                if (!keepAlivePaused) {
                    chatSocket.needsReconnect = true;
                }
            }
        });
        chatSocket.startKeepAlive();
    }

    private JSONObject chatEnvelope(String subtype) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("t", "chat");
        message.put("s", subtype);
        message.put("roomid", roomId);
        message.put("chatId", chatId);
        message.put("userId", userProfile.getUserId());
        message.put("userType", userProfile.getUserType());
        message.put("name", userProfile.getFullname());
        return message;
    }

    private void sendChat(JSONObject message) {
        if (chatSession != null) {
            chatSession.client.sendMessage(message.toString());
        }
    }

    /**
     * Time of a chat row as ChatAdapter reads it, e.g. "02:30:05 pm".
     */
    private static String chatTime() {
        return new SimpleDateFormat("hh:mm:ss a", Locale.US).format(new Date()).toLowerCase(Locale.US);
    }

    private void sendChatText() {
        String text = chatInput.getText().toString().trim();
        if (text.isEmpty() || userProfile == null) {
            return;
        }
        try {
            JSONObject message = chatEnvelope("message");
            String uuid = UUID.randomUUID().toString();
            message.put("text", text);
            message.put("uuid", uuid);
            message.put("recipientId", recipientId);
            sendChat(message);
            chatAdapter.addMessage(new ChatMessage(userProfile.getUserId(), text, recipientId == 0 ? 0 : 5, null,
                    userProfile.getFullname(), chatTime(), chatId, true, uuid, userProfile.getUserType()));
            chatInput.setText("");
        } catch (JSONException e) {
            Log.e(TAG, "message", e);
        }
    }

    /**
     * Sends the address of an image this user uploaded to the class, or privately.
     */
    void sendImageChat(String imageUrl) {
        try {
            JSONObject message = chatEnvelope("image");
            message.put("imageUrl", imageUrl);
            message.put("uuid", UUID.randomUUID().toString());
            message.put("recipientId", recipientId);
            sendChat(message);
        } catch (JSONException e) {
            Log.e(TAG, "image", e);
        }
    }

    @Override
    public void onPrivateMessage(ChatMessage message) {
        recipientId = message.userId;
        privateRecipientText.setText("Private to " + message.subtitle + " (tap to cancel)");
        privateRecipientText.setVisibility(View.VISIBLE);
        showChatPanel(true);
    }

    private void showChatPanel(boolean chat) {
        chatPanel.setVisibility(chat ? View.VISIBLE : View.GONE);
        participantList.setVisibility(chat ? View.GONE : View.VISIBLE);
    }

    private boolean isMine(JSONObject message) {
        return chatId != null && chatId.equalsIgnoreCase(message.optString("chatId"));
    }

    /**
     * A message for someone else privately (recipientId set and not this user) is not shown.
     */
    private boolean isForMe(JSONObject message) {
        int recipient = message.optInt("recipientId", 0);
        return recipient == 0 || recipient == userProfile.getUserId();
    }

    void onChatMessage(String text) {
        if (userProfile == null || isFinishing()) {
            return;
        }
        try {
            JSONObject message = new JSONObject(text);
            String subtype = message.optString("s");
            switch (subtype) {
                case "message":
                    if (!isMine(message) && isForMe(message)) {
                        boolean isPrivate = message.optInt("recipientId", 0) != 0;
                        chatAdapter.addMessage(new ChatMessage(message.optInt("userId"), message.optString("text"),
                                isPrivate ? 6 : 2, null, message.optString("name"), chatTime(), message.optString("chatId"),
                                true, message.optString("uuid"), message.optInt("userType")));
                    }
                    break;
                case "image":
                    if (isMine(message) && imageSent) {
                        imageSent = false;
                    } else if (isForMe(message)) {
                        showChatImage(message);
                    }
                    break;
                case "participants":
                    participants.clear();
                    JSONObject muteAll = message.optJSONObject("muteAll");
                    if (muteAll != null) {
                        setRoomMuteAll(muteAll);
                    }
                    JSONArray list = message.optJSONArray("participants");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        addParticipant(list.getJSONObject(i));
                    }
                    participantAdapter.notifyDataSetChanged();
                    applyMyPermissions();
                    break;
                case "joined":
                    if (getParticipant(message.optString("chatId")) == null) {
                        addParticipant(message);
                        participantAdapter.notifyItemInserted(participants.size() - 1);
                    }
                    chatAdapter.addMessage(new ChatMessage(message.optInt("userId"), message.optString("name") + " joined",
                            4, null, "", chatTime(), message.optString("chatId"), true, "", message.optInt("userType")));
                    break;
                case "left":
                    removeParticipant(message.optString("chatId"));
                    break;
                case "delete-chat":
                    callController.markMessageDeleted(message.optString("uuid"));
                    break;
                case "block-user":
                    if (message.optInt("blockedUserId") == userProfile.getUserId()) {
                        chatInput.setEnabled(false);
                        findViewById(ViewIds.sendButton).setEnabled(false);
                        findViewById(ViewIds.attachButton).setEnabled(false);
                        showSnackbar("You have been blocked from the chat");
                    }
                    break;
                case "mute":
                    participantAdapter.applyMuteUpdate(message.getJSONObject("mute"), message.getString("mutedChatId"));
                    applyMyPermissions();
                    break;
                case "mute-all":
                    setRoomMuteAll(message.getJSONObject("mute"));
                    participantAdapter.applyRoomMuteAll(micMuteAll, cameraMuteAll, desktopMuteAll, whiteboardMuteAll);
                    applyMyPermissions();
                    break;
                case "manual_kick":
                    if (message.optInt("kickedUserId") == userProfile.getUserId()) {
                        finishWithResult("Removed from the class", ExitReason.USER_BLOCKED);
                    } else {
                        for (ParticipantModelClass participant : new ArrayList<>(participants)) {
                            if (participant.userID == message.optInt("kickedUserId")) {
                                removeParticipant(participant.chatId);
                            }
                        }
                    }
                    break;
                case "raise-hand":
                    ParticipantModelClass participant = getParticipant(message.optString("chatId"));
                    if (participant != null) {
                        participant.handRaised = message.optBoolean("raised");
                        int position = participants.indexOf(participant);
                        if (participant.handRaised) {
                            participantAdapter.moveParticipant(position, true, 0);
                        } else {
                            participantAdapter.notifyItemChanged(position);
                        }
                    }
                    break;
                case "poll":
                    if (!isProfessor()) {
                        showPoll(message);
                    }
                    break;
                case "poll-response":
                    if (pollResponseAdapter != null) {
                        pollResponseAdapter.addResponse(message);
                    }
                    break;
                case "handout":
                    if (handoutAdapter != null) {
                        handoutAdapter.addHandout(message);
                    }
                    showSnackbar("New handout shared");
                    break;
                case "end":
                    finishWithResult("Lecture over", ExitReason.LECTURE_OVER);
                    break;
                default:
                    Log.v(TAG, "Chat message not handled: " + text);
            }
        } catch (JSONException e) {
            Log.w(TAG, "Invalid chat message " + text, e);
        }
    }

    private void showChatImage(final JSONObject message) {
        final boolean isPrivate = message.optInt("recipientId", 0) != 0;
        final String time = chatTime();
        AppContext.getInstance().getImageLoader().get(message.optString("imageUrl"), new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    chatAdapter.addMessage(new ChatMessage(message.optInt("userId"), "", isPrivate ? 8 : 3,
                            response.getBitmap(), message.optString("name"), time, message.optString("chatId"), true,
                            message.optString("uuid"), message.optInt("userType")));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w(TAG, "Chat image not loaded: " + error);
            }
        });
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Send an image"), PICK_IMAGE);
    }

    /**
     * Uploads the picked image as a JPEG; ImageUploadListener then shows and sends it.
     */
    private void uploadImage(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                showSnackbar("Not an image");
                return;
            }
            File file = new File(getCacheDir(), "chat-" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + accessToken);
            headers.put("appVersion", String.valueOf(110));
            VolleyRequests.uploadFile(baseUrl + "/api/videoconf/" + roomId + "/image", headers, new HashMap<>(), file,
                    file.getName(), "image/jpeg", "image", new ImageUploadListener(this, bitmap, chatTime(), uri));
        } catch (Exception e) {
            Log.e(TAG, "Image upload", e);
            showSnackbar("Couldn't send the image");
        }
    }

    // ---------------------------------------------------------------------------- participants

    public ParticipantModelClass getParticipant(String participantChatId) {
        for (ParticipantModelClass participant : participants) {
            if (participant.chatId != null && participant.chatId.equalsIgnoreCase(participantChatId)) {
                return participant;
            }
        }
        return null;
    }

    /**
     * Individual mute flags are present only when set ("mute": {mic, camera, desktop,
     * whiteboard}).
     */
    private void addParticipant(JSONObject json) {
        JSONObject mute = json.optJSONObject("mute");
        ParticipantModelClass participant = new ParticipantModelClass(json.optString("pic"), json.optString("name"),
                json.optString("chatId"), flag(mute, "mic"), flag(mute, "camera"), flag(mute, "desktop"),
                flag(mute, "whiteboard"), json.optBoolean("handRaised"), json.optInt("userId"), json.optInt("userType"));
        participant.setMuteAllValue(micMuteAll, cameraMuteAll, desktopMuteAll, whiteboardMuteAll);
        participants.add(participant);
    }

    private static Boolean flag(JSONObject json, String key) {
        return json != null && json.has(key) ? json.optBoolean(key) : null;
    }

    private void removeParticipant(String participantChatId) {
        ParticipantModelClass participant = getParticipant(participantChatId);
        if (participant != null) {
            int position = participants.indexOf(participant);
            participants.remove(position);
            participantAdapter.notifyItemRemoved(position);
        }
    }

    /**
     * A missing room-wide flag keeps its value.
     */
    private void setRoomMuteAll(JSONObject muteAll) {
        micMuteAll = muteAll.optBoolean("mic", micMuteAll);
        cameraMuteAll = muteAll.optBoolean("camera", cameraMuteAll);
        desktopMuteAll = muteAll.optBoolean("desktop", desktopMuteAll);
        whiteboardMuteAll = muteAll.optBoolean("whiteboard", whiteboardMuteAll);
    }

    /**
     * A professor may always speak, show the camera and share the screen. A student may when the
     * individual setting, or else the room-wide one, unmutes it and interactive class is on; what
     * is no longer allowed is switched off.
     */
    private void applyMyPermissions() {
        if (isProfessor()) {
            micAllowed = cameraAllowed = desktopAllowed = true;
        } else {
            ParticipantModelClass me = getParticipant(chatId);
            boolean interactive = !Boolean.TRUE.equals(disableInteractiveVc);
            micAllowed = interactive && allowed(me != null ? me.muteMic : null, micMuteAll);
            cameraAllowed = interactive && allowed(me != null ? me.muteCamera : null, cameraMuteAll);
            desktopAllowed = interactive && !Boolean.TRUE.equals(disableStudentScreenShare)
                    && allowed(me != null ? me.muteDesktop : null, desktopMuteAll);
        }
        if (vcManager != null) {
            if (!micAllowed && !micMuted) {
                vcManager.enableAudio();
                micMuted = true;
            }
            if (!cameraAllowed && cameraOn) {
                vcManager.stopLocalStream();
            }
            if (!desktopAllowed && sharing) {
                vcManager.stopScreenShare();
                sharing = false;
            }
        }
        refreshUi();
    }

    private static boolean allowed(Boolean individualMute, Boolean roomMute) {
        return individualMute != null ? !individualMute : roomMute != null && !roomMute;
    }

    /**
     * The professor's room-wide switches; a switch "on" mutes that channel for every student.
     */
    private void editRoomPermissions() {
        final ArrayList<PermissionModel> permissions = PermissionModel.getAllPermissionInstances(micMuteAll,
                cameraMuteAll, desktopMuteAll, whiteboardMuteAll);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new PermissionAdapter(permissions, this, chatSession));
        new AlertDialog.Builder(this)
                .setTitle("Class permissions")
                .setView(list)
                .setPositiveButton("Apply", (dialog, which) -> {
                    micMuteAll = permissions.get(PermissionModel.MIC).getState();
                    cameraMuteAll = permissions.get(PermissionModel.CAM).getState();
                    desktopMuteAll = permissions.get(PermissionModel.SCREEN_SHARE).getState();
                    whiteboardMuteAll = permissions.get(PermissionModel.WHITE_BOARD).getState();
                    try {
                        JSONObject mute = new JSONObject();
                        mute.put("mic", micMuteAll);
                        mute.put("camera", cameraMuteAll);
                        mute.put("desktop", desktopMuteAll);
                        mute.put("whiteboard", whiteboardMuteAll);
                        JSONObject message = chatEnvelope("mute-all");
                        message.put("mute", mute);
                        sendChat(message);
                    } catch (JSONException e) {
                        Log.e(TAG, "mute-all", e);
                    }
                    participantAdapter.applyRoomMuteAll(micMuteAll, cameraMuteAll, desktopMuteAll, whiteboardMuteAll);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // ---------------------------------------------------------------------------------- polls

    /**
     * A student's poll: one answer before the time runs out. Poll type 1 shows the class's
     * results after answering.
     */
    private void showPoll(JSONObject poll) throws JSONException {
        final int questionId = poll.getInt("questionid");
        final String title = poll.getString("title");
        ArrayList<Pair<String, Integer>> options = new ArrayList<>();
        JSONArray answers = poll.getJSONArray("answers");
        for (int i = 0; i < answers.length(); i++) {
            JSONObject answer = answers.getJSONObject(i);
            options.add(new Pair<>(answer.getString("answer"), answer.getInt("answerid")));
        }
        StudentPollAdapter adapter = new StudentPollAdapter(options, this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(list)
                .setCancelable(false)
                .setPositiveButton("Submit", null)
                .create();
        CountDownTimer timer = new CountDownTimer(poll.optInt("duration", 60) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                dialog.setTitle(title + " (" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        };
        JSONObject responseJson = chatEnvelope("poll-response");
        responseJson.put("questionid", questionId);
        responseJson.put("respondedBy", userProfile.getFullname());
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PollSubmitListener(this, adapter,
                responseJson, new JSONObject(), questionId, timer, dialog, poll.optInt("pollType", 1), title));
        timer.start();
    }

    void showPollResultDialog(JSONArray polls, String title) {
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < polls.length(); i++) {
            JSONObject poll = polls.optJSONObject(i);
            if (poll != null) {
                list.add(poll);
            }
        }
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(new StudentPollAdapter2(list, this));
        new AlertDialog.Builder(this).setTitle(title).setView(view).setPositiveButton("Close", null).show();
    }

    /**
     * The professor's polls: the answers coming in, newest poll first, and a new poll.
     */
    private void openPolls() {
        if (pollQuestions.isEmpty()) {
            createPoll();
            return;
        }
        if (pollResponseAdapter == null) {
            pollResponseAdapter = new PollResponseAdapter(this, pollQuestions);
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(pollResponseAdapter);
        new AlertDialog.Builder(this)
                .setTitle("Poll responses")
                .setView(list)
                .setPositiveButton("New poll", (dialog, which) -> createPoll())
                .setNegativeButton("Close", null)
                .show();
    }

    private void createPoll() {
        final ArrayList<PollOption> options = new ArrayList<>();
        options.add(new PollOption(1, ""));
        options.add(new PollOption(2, ""));
        final PollOptionAdapter adapter = new PollOptionAdapter(options, this, this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText titleInput = new EditText(this);
        titleInput.setHint("Question");
        titleInput.setInputType(InputType.TYPE_CLASS_TEXT);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        TextView addOption = new TextView(this);
        addOption.setText("+ Add option");
        addOption.setPadding(24, 24, 24, 24);
        addOption.setOnClickListener(v -> {
            options.add(new PollOption(options.size() + 1, ""));
            adapter.notifyItemInserted(options.size() - 1);
        });
        form.addView(titleInput);
        form.addView(list);
        form.addView(addOption);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("New poll")
                .setView(form)
                .setPositiveButton("Start", null)
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (startPoll(titleInput.getText().toString().trim(), options)) {
                dialog.dismiss();
                openPolls();
            }
        });
    }

    /**
     * False, with a message, when the question or an option is empty or two options repeat.
     */
    private boolean startPoll(String title, List<PollOption> options) {
        List<String> texts = new ArrayList<>();
        for (PollOption option : options) {
            String text = option.getText().trim();
            for (String other : texts) {
                if (other.equalsIgnoreCase(text)) {
                    text = "";
                }
            }
            if (text.isEmpty()) {
                showSnackbar("Options must be filled in and different");
                return false;
            }
            texts.add(text);
        }
        if (title.isEmpty()) {
            showSnackbar("The poll needs a question");
            return false;
        }
        try {
            int questionId = (int) (System.currentTimeMillis() / 1000);
            JSONArray answers = new JSONArray();
            for (int i = 0; i < texts.size(); i++) {
                JSONObject answer = new JSONObject();
                answer.put("answer", texts.get(i));
                answer.put("answerid", i + 1);
                answers.put(answer);
            }
            JSONObject poll = chatEnvelope("poll");
            poll.put("questionid", questionId);
            poll.put("title", title);
            poll.put("answers", answers);
            poll.put("duration", 60);
            poll.put("pollType", 1);
            sendChat(poll);
            JSONObject question = new JSONObject();
            question.put("title", title);
            question.put("answers", answers);
            question.put("response", new JSONArray());
            if (pollResponseAdapter != null) {
                // The adapter moves the answers queued for the poll before into it first.
                pollResponseAdapter.addResponse(question.put("questionid", questionId));
            } else {
                pollQuestions.add(0, new Pair<>(questionId, question));
            }
            return true;
        } catch (JSONException e) {
            Log.e(TAG, "poll", e);
            return false;
        }
    }

    // ------------------------------------------------------------------------ handouts, issues

    private void fetchHandouts() {
        if (userProfile == null) {
            return;
        }
        ProgressDialog progressDialog = ProgressDialog.show(this, null, "Loading handouts", true);
        VolleyRequests.getJsonArray(baseUrl + "/api/videoconf/" + roomId + "/handouts", accessToken,
                new HandoutFetchCallback(this, progressDialog, "Handouts"));
    }

    void showHandouts(JSONArray handouts, String title) {
        handoutAdapter = new HandoutAdapter(new ArrayList<>(), this, this);
        for (int i = 0; i < handouts.length(); i++) {
            JSONObject handout = handouts.optJSONObject(i);
            if (handout != null) {
                handoutAdapter.addHandout(handout);
            }
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(handoutAdapter);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(list)
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> handoutAdapter = null)
                .show();
    }

    private void reportIssue() {
        if (userProfile == null) {
            return;
        }
        final ArrayList<String> issues = new ArrayList<>();
        final HashMap<String, Pair<Integer, Integer>> issueMap = new HashMap<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, issues);
        final Spinner spinner = new Spinner(this);
        final EditText details = new EditText(this);
        details.setHint("Details");
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(spinner);
        form.addView(details);
        VolleyRequests.getJsonArray(baseUrl + "/api/videoconf/issues", accessToken,
                new IssueListCallback(this, issues, issueMap, adapter, spinner));
        new AlertDialog.Builder(this)
                .setTitle("Report an issue")
                .setView(form)
                .setPositiveButton("Send", (dialog, which) -> {
                    Pair<Integer, Integer> issue = issueMap.get(spinner.getSelectedItem());
                    if (issue == null) {
                        return;
                    }
                    try {
                        JSONObject body = new JSONObject();
                        body.put("issueId", issue.first);
                        body.put("userType", issue.second);
                        body.put("description", details.getText().toString());
                        body.put("roomId", roomId);
                        VolleyRequests.postJsonObject(baseUrl + "/api/videoconf/" + roomId + "/issue", accessToken, Request.Method.POST, body,
                                new ApiCallback() {
                                    @Override
                                    public void onSuccess(JSONObject response) {
                                        showSnackbar("Issue reported");
                                    }

                                    @Override
                                    public void onError(VolleyError error) {
                                        showSnackbar("Couldn't report the issue");
                                    }

                                    @Override
                                    public void onHeaders(Map<String, String> headers) {
                                    }
                                });
                    } catch (JSONException e) {
                        Log.e(TAG, "issue", e);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    void showSnackbar(String text) {
        Snackbar.make(root, text, Snackbar.LENGTH_SHORT).show();
    }

    // ------------------------------------------------------------------------------- lifecycle

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCREEN_CAPTURE && vcManager != null) {
            vcManager.onActivityResult(requestCode, resultCode, data);
            if (resultCode != RESULT_OK) {
                sharing = false;
                refreshUi();
            }
        } else if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadImage(data.getData());
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult("Back Pressed", ExitReason.USER_EXIT);
    }

    private void finishWithResult(String reason, ExitReason code) {
        Log.d(TAG, "Leaving the class: " + reason);
        Intent data = new Intent();
        data.putExtra("code", code);
        data.putExtra("reason", reason);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keepAlivePaused = true;
        try {
            if (vcManager != null) {
                vcManager.release();
                vcManager = null;
            }
            if (presenter != null) {
                presenter.release();
                presenter = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Release", e);
        }
        if (chatSocket != null) {
            chatSocket.disconnect();
            chatSocket = null;
        }
        chatSession = null;
    }
}
