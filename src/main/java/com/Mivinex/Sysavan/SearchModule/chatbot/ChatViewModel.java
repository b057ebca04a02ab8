/*
 * Exposes chat history stored through ChatRepository to the UI as LiveData, and forwards every
 * insert, delete and update straight to the repository. Four LiveData lists are requested once in
 * the constructor and held for the ViewModel's lifetime. Observers of those getters therefore
 * share the same stream across configuration changes.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatRepository;

import java.util.List;

public class ChatViewModel extends AndroidViewModel {
    private LiveData<List<ChatModel>> mAllChat;
    private LiveData<List<ChatModel>> mAllstarChat;
    private LiveData<List<String>> allstarChatSubjects;
    private LiveData<List<ChatModel>> allstarChatFreemium;
    private ChatRepository chatRepository;

    public ChatViewModel(Application application) {
        super(application);
        chatRepository = new ChatRepository(application);
        mAllChat = chatRepository.getAllChat();
        // Starred chats are requested from the repository with the value 1.
        mAllstarChat = chatRepository.getAllStarChat(1);
        allstarChatSubjects = chatRepository.getAllStarChatSubjects();
        allstarChatFreemium = chatRepository.getAllStarChatFreemium();

    }

    public LiveData<List<ChatModel>> getmAllChat() {
        return mAllChat;
    }


    /**
     * Returns the list requested with 1 in the constructor, whatever value low holds.
     */
    public LiveData<List<ChatModel>> getmAllStarChat(int low) {
        return mAllstarChat;
    }

    public LiveData<List<String>> getAllstarChatSubjects() {
        return allstarChatSubjects;
    }

    public void insertChat(ChatModel chat) {
        chatRepository.addChat(chat);
    }

  public void deleteChatDB() {
    chatRepository.deleteChatDB();
  }

  public void updateChat(int chatid, long isStar) {
    chatRepository.updateChat(chatid,isStar);
  }
    public void updatefeedback(int chatid, long fedBack) {
        chatRepository.updatefeedback(chatid,fedBack);
    }


  public void updatechatinerModel(String fromSaveInst, long isInsta) {
    chatRepository.updatechatinerModel(fromSaveInst,isInsta);
  }
  public void updatechatRowstill_doubt(int chatid, long still_doubt) {
        chatRepository.updatechatRowstill_doubt(chatid,still_doubt);
    }

    /**
     * Unlike the cached getters, each call asks the repository for a new LiveData for the given
     * subject instead of reusing one.
     */
    public LiveData<List<ChatModel>> getStarredChatBySubjectName(String subjectName) {
        return chatRepository.getStarChatForSubject(subjectName);
    }

    public LiveData<List<ChatModel>> getAllStarChatFreemium() {
        return allstarChatFreemium;
    }


}
