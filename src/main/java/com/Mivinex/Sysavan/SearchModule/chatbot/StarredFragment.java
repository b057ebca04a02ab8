/*
 * Shows one subject's starred chat messages as a list inside a pager page. newInstance puts the
 * subject into the arguments, onCreate reads it back and makes the backing list, and onCreateView
 * builds the RecyclerView, hands the adapter that same list, and subscribes to the view model's
 * starred chats for the subject. Each non-empty update replaces the list contents in place and
 * scrolls to the last item.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;

import java.util.ArrayList;
import java.util.List;

public class StarredFragment extends Fragment {
    /**
     * Key for the subject in the arguments; newInstance and onCreate write and read the same text
     * as a literal, so all three must change together.
     */
    public static final String SUBJECT_ID = "subject_id";
    private ChatBotAdapterStarred chatBotAdapter;
    public ChatViewModel chatViewModel;
    RecyclerView rv_star;
    private List<ChatModel> starrredChatList;
    private String subjectName;

    public static StarredFragment newInstance(String subjectName) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectName);
        StarredFragment starredFragment = new StarredFragment();
        starredFragment.setArguments(bundle);
        return starredFragment;
    }

    @Override 
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments subjectName stays null, and that null is what the view model query
        // below receives.
        if (getArguments() != null) {
            this.subjectName = getArguments().getString("subject_id");
        }
        // Made here rather than in onCreateView, so the list and its contents outlive a destroyed
        // view and a recreated view starts out with the chats loaded last time.
        this.starrredChatList = new ArrayList<>();
    }

    @Override 
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.layout_starred_fragement, viewGroup, false);
        // Scoped to this fragment, so each page of the pager gets its own view model instance.
        this.chatViewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        this.rv_star = (RecyclerView) rootView.findViewById(R.id.rv_star);
        // The cast needs the hosting activity to be a StarredActivity; any other host makes it
        // throw ClassCastException.
        this.chatBotAdapter = new ChatBotAdapterStarred(getContext(), (StarredActivity) getActivity());
        this.rv_star.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter gets this very list object, which the observer later refills in place, so it
        // is handed a list only once.
        this.chatBotAdapter.setChat(this.starrredChatList);
        this.rv_star.setAdapter(this.chatBotAdapter);
        this.rv_star.scrollToPosition(this.chatBotAdapter.getItemCount() - 1);
        this.rv_star.setLayoutManager(new LinearLayoutManager(getContext()));
        System.out.println("StarredFragment.onCreateView " + this.subjectName);
        // The observer is tied to this fragment's view lifecycle.
        this.chatViewModel.getStarredChatBySubjectName(this.subjectName).observe(getViewLifecycleOwner(), new Observer<List<ChatModel>>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(List<ChatModel> list) {
                // A null or empty result hides the list and leaves the previous contents in
                // place.
                if (list == null || list.size() <= 0) {
                    StarredFragment.this.rv_star.setVisibility(View.GONE);
                    return;
                }
                // Undoes an earlier hide.
                StarredFragment.this.rv_star.setVisibility(View.VISIBLE);
                StarredFragment.this.starrredChatList.clear();
                StarredFragment.this.starrredChatList.addAll(list);
                StarredFragment.this.chatBotAdapter.notifyDataSetChanged();
                // Moves to the last item after each refresh, so ten chats scroll to position 9.
                StarredFragment.this.rv_star.scrollToPosition(StarredFragment.this.chatBotAdapter.getItemCount() - 1);
            }
        });
        return rootView;
    }
}
