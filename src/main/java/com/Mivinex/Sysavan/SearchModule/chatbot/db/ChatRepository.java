/*
 * Thin wrapper over the chat DAO that callers use to insert, update, delete and observe ChatModel
 * rows in the shared Room database.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot.db;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.List;

public class ChatRepository {

    private final ChatDAO chatDAO;

    /**
     * The DAO comes from the process-wide database returned by DatabaseCreator, so every
     * repository instance works on the same database.
     */
    public ChatRepository(Context context) {
        chatDAO = DatabaseCreator.getChatDatabase(context).chatDAO();
    }

    /**
     * The row id returned by the insert is only logged, and callers get nothing back.
     */
    public void addChat(ChatModel chatModel) {
        long id = chatDAO.insertChatRow(chatModel);
        Log.e("db insert ", "chatBot added " + id);
    }

    public void updateChat(int like_dislike, long id) {
        chatDAO.updatechatRow(like_dislike,id);
        Log.e("db update ", "chatBot added ");
    }

    public void deleteChatDB() {
        chatDAO.deleteAllFromTable();
    }
    /**
     * Room refreshes LiveData results whenever the table changes, so observers see later writes
     * without calling again.
     */
    public LiveData<List<ChatModel>> getAllChat() {
        return chatDAO.getAllChat();
    }

    public LiveData<List<ChatModel>> getAllStarChat(int rating) {
        return chatDAO.getAllStarChat(rating);
    }

    public LiveData<List<ChatModel>> getStarChatForSubject(String subject) {
        return chatDAO.getStarChatForSubject(subject);
    }

    public LiveData<List<String>> getAllStarChatSubjects() {
        return chatDAO.getAllStarChatSubjects();
    }

    /**
     * The argument is passed unchanged to the DAO's message-id lookup, so it must match what that
     * query compares against.
     */
    public LiveData<ChatModel> getChatByMobile(String mobileNumber) {
        return chatDAO.getChatByMessageId(mobileNumber);
    }

    public void updatefeedback (int feedback_done, long id) {
        chatDAO.updatechatRowfeed(feedback_done, id);
    }
    public void updatechatinerModel (String chatinnerModel, long id){
        chatDAO.updatechatinerModel(chatinnerModel,id);
    }
    public void updatechatRowstill_doubt (int still_doubt, long id) {
        chatDAO.updatechatRowstill_doubt(still_doubt, id);
    }

    public LiveData<List<ChatModel>> getAllStarChatFreemium() {
        return chatDAO.getAllChatForFreemium();
    }
}
