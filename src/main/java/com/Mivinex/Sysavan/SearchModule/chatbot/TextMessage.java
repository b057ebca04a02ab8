package com.Mivinex.Sysavan.SearchModule.chatbot;

/** One line of the conversation kept in Conversation: its text and whether the user wrote it. */
public class TextMessage {

    private final String text;
    private final boolean fromUser;

    public TextMessage(String text, boolean fromUser) {
        this.text = text;
        this.fromUser = fromUser;
    }

    public String getText() {
        return text;
    }

    public boolean isFromUser() {
        return fromUser;
    }
}
