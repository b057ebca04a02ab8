/*
 * Keeps one process-wide list of text messages in a static field, created lazily on the first add.
 * Before any add or clear, reads behave as empty: getMessage returns null and getCount returns 0.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private static List<TextMessage> currentConversation;
    public static void clear() {
        // Replaces the list with a new empty one rather than emptying the old object.
        currentConversation = new ArrayList<>();
    }

    public static void add(TextMessage message) {
        if(currentConversation == null) {
            clear();
        }
        currentConversation.add(message);
    }

    public static TextMessage getMessage(int i) {
        if(currentConversation == null) {
            return null;
        }
        // An index outside 0 to getCount()-1 throws IndexOutOfBoundsException.
        return currentConversation.get(i);
    }

    public static int getCount() {
        if(currentConversation == null) {
            return 0;
        }
        return currentConversation.size();
    }

}
