package app.janus;

/**
 * The live class's chat connection as the screens use it: client sends chat messages and
 * moderation requests, chatService sends poll answers. Both write to the same chat socket.
 */
public class ChatSession {
    private final WebSocketHelper helper;
    public final Client client = new Client();
    public final ChatService chatService = new ChatService();

    public ChatSession(WebSocketHelper helper) {
        this.helper = helper;
    }

    /**
     * Messages sent while the socket is missing or closed are dropped; the keep-alive loop of
     * WebSocketHelper reconnects it.
     */
    private void send(String text) {
        if (text != null && helper.socket != null && helper.socket.isOpen()) {
            helper.socket.sendText(text);
        }
    }

    public class Client {
        public void sendMessage(String message) {
            send(message);
        }
    }

    public class ChatService {
        public void sendPollResponse(String response) {
            send(response);
        }
    }
}
