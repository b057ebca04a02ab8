/*
 * Holds chat messages for the UI as LiveData backed by one list that grows in place. getMessages
 * or refresh must run first so the LiveData holds that list. addMessage and updateLiveData both
 * append to it and post the change, so either can be called from any thread.
 */
package app.janus;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChatViewModel extends ViewModel {

    private MutableLiveData<List<ChatMessage>> messages  =  new MutableLiveData<>();
    private final List<ChatMessage> messageList = new ArrayList<>();

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public LiveData<List<ChatMessage>> getMessages() {
        refresh();
        return messages;
    }

    public void refresh() {
        messages.setValue(messageList);
    }

    public void addMessage(ChatMessage msg) {
        List<ChatMessage> currentMessages = messages.getValue();
        currentMessages.add(msg);
        messages.postValue(currentMessages);
    }

    public void updateLiveData(ChatMessage msg) {
        Log.d("ChatActivityViewModel", "updateLiveData");
        List<ChatMessage> currentMessages = messages.getValue();
        currentMessages.add(msg);
        messages.postValue(currentMessages);
    }
}
