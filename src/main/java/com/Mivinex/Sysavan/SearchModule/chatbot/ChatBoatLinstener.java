/*
 * Callback for a click on a chat item, carrying its position, a type, the ChatModel and an int
 * value.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;

public interface ChatBoatLinstener {
    void onItemClick(int item_postion, String type, ChatModel chatModel, int value);
}
