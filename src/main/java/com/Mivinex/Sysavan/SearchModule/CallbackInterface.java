/*
 * Callback that receives a chosen position together with the chat model list it indexes.
 */
package com.Mivinex.Sysavan.SearchModule;

import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;

import java.util.List;

public interface CallbackInterface
{
    void onHandleSelection(int position, List<ChatModel> chatModelList);
}
