/*
 * Holds the current list of RemoteStream objects and publishes it through a LiveData that outlives
 * configuration changes. postCurrentMessages needs getMessages to have run first, since it writes
 * to liveMessages directly. On clearing, each stream's track and viewHolder references are dropped
 * and both fields are set to null.
 */
package app.janus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageListViewModel extends ViewModel {
    private MutableLiveData<List<RemoteStream>> liveMessages = null;
    private List<RemoteStream> messages = null;

    @Override
    protected void onCleared() {
        super.onCleared();
        if(messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                RemoteStream rs = messages.get(i);
                if (rs != null) {
                    rs.track = null;
                    rs.viewHolder = null;
                }
            }
        }
        messages = null;
        liveMessages = null;
    }

    /**
     * Creates the LiveData, and the list if none was set yet, on first call.
     */
    public LiveData<List<RemoteStream>> getMessages() {
        if (liveMessages == null) {
            if (messages == null)
                messages = new ArrayList<>();
            liveMessages = new MutableLiveData<>();
            postCurrentMessages();
        }
        return liveMessages;
    }

    public void postCurrentMessages(){
        // setValue must run on the main thread, unlike postValue in updateMessages, which may be
        // called from any thread and is delivered later.
        liveMessages.setValue(messages);
    }

    public void updateMessages(List<RemoteStream> messages){
        android.util.Log.d("RemoteViewsAdapterViewM", "called");
        this.messages = messages;
        // Before the first getMessages call the list is only stored; getMessages then publishes
        // it.
        if(liveMessages != null)
            liveMessages.postValue(messages);
    }

}
