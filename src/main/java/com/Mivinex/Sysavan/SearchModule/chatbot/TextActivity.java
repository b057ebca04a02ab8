package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ChatAutoSuggestion;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.Model_for_search;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatRepository;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.DataTypeConverter;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.PlayContentForChatBot;
import com.com.em.util.Constants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chatbot: the student asks in words and gets the learning content of the class that answers
 * it (the server's search), as cards to open; a question it cannot answer goes to a mentor. The
 * conversation is kept on the device (ChatInfoDb) and shown as it changes; messages can be
 * starred (StarredActivity lists them), words looked up, and a chapter quiz taken (subject, then
 * chapter, then the quiz's questions).
 *
 * Message types (ChatBotAdapter): 0 bot text, 1 user text, 3 content cards, 4 mentor offer, 8 quiz
 * score.
 */
public class TextActivity extends AppCompatActivity implements ChatBoatLinstener, FreshDeskLinstener {

    /** A row to highlight once it is bound (StarredActivity's choice); -1 for none. */
    public static int position_select = -1;
    /** The open chatbot, for StarredActivity to scroll. */
    public static Context ctx;
    /** Whether typing may fetch more suggestions from the server. */
    public static boolean api_call = true;
    /** The length of the text the last suggestions were fetched for. */
    public static int character_count;

    static final int TYPE_BOT_TEXT = 0;
    static final int TYPE_USER_TEXT = 1;
    static final int TYPE_CONTENT = 3;
    static final int TYPE_MENTOR = 4;

    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ChatRepository repository;
    private SharedPreferences pref;
    private ChatBotAdapter chatAdapter;
    private ChatBoatSUggestionAdapter suggestionAdapter;
    private final ArrayList<ChatAutoSuggestion> suggestions = new ArrayList<>();
    private final ArrayList<ChatAutoSuggestion> suggestionPhrases = new ArrayList<>();
    private RecyclerView rvChat, rvSuggestions, rvChoices;
    private EditText edtMessage;
    private List<ChatModel> conversation = new ArrayList<>();
    private ChatBotQuizAsync quizTask;
    private ChatModel pendingMentor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_text_chatbot);
        ctx = this;
        pref = SharedPrefrences.getPreferences(this);
        repository = new ChatRepository(getApplicationContext());

        ((TextView) findViewById(R.id.txt_chat_header)).setText(Constants.recentSearche_chatbot);
        findViewById(R.id.img_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.img_chat_starred).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TextActivity.this, StarredActivity.class));
            }
        });

        rvChat = (RecyclerView) findViewById(R.id.rv_chat);
        LinearLayoutManager chatLayout = new LinearLayoutManager(this);
        chatLayout.setStackFromEnd(true);
        rvChat.setLayoutManager(chatLayout);
        chatAdapter = new ChatBotAdapter(this, this);
        rvChat.setAdapter(chatAdapter);

        rvSuggestions = (RecyclerView) findViewById(R.id.rv_chat_suggestions);
        rvSuggestions.setLayoutManager(new LinearLayoutManager(this));
        suggestionAdapter = new ChatBoatSUggestionAdapter(this, suggestions, suggestionPhrases, suggestionPhrases, new ArrayList<ChatAutoSuggestion>());
        rvSuggestions.setAdapter(suggestionAdapter);
        rvChoices = (RecyclerView) findViewById(R.id.rv_chat_choices);
        rvChoices.setLayoutManager(new LinearLayoutManager(this));

        edtMessage = (EditText) findViewById(R.id.edt_chat_message);
        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                suggestionAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.img_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String question = edtMessage.getText().toString().trim();
                if (!question.isEmpty()) {
                    edtMessage.setText("");
                    ask(question);
                }
            }
        });

        repository.getAllChat().observe(this, new Observer<List<ChatModel>>() {
            @Override
            public void onChanged(List<ChatModel> chats) {
                conversation = chats;
                chatAdapter.setChat(chats);
                if (!chats.isEmpty()) {
                    rvChat.scrollToPosition(chats.size() - 1);
                }
            }
        });
        background.execute(new Runnable() {
            @Override
            public void run() {
                greetOnce();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (ctx == this) {
            ctx = null;
        }
        background.shutdown();
        super.onDestroy();
    }

    /** A new conversation opens with the bot's greeting. */
    private void greetOnce() {
        if (getSharedPreferences("chatbot", MODE_PRIVATE).getBoolean("greeted_" + userId(), false)) {
            return;
        }
        getSharedPreferences("chatbot", MODE_PRIVATE).edit().putBoolean("greeted_" + userId(), true).apply();
        repository.addChat(message(TYPE_BOT_TEXT, "Hi " + pref.getString(PPUConstants.USERNAME, "")
                + ", ask me anything from your subjects."));
    }

    private String userId() {
        return pref.getString(PPUConstants.USERID, "");
    }

    /** A message of the conversation, stamped now, about the user's board and class. */
    private ChatModel message(int type, String text) {
        ChatModel chat = new ChatModel();
        chat.setMessageType(type);
        chat.setMessageText(text);
        chat.setMessageId(String.valueOf(System.nanoTime()));
        chat.setTimeStamp(System.currentTimeMillis());
        chat.setUserId(userId());
        chat.setBoard_id(pref.getString(PPUConstants.USER_BOARD_ID, ""));
        chat.setClass_id(pref.getString(PPUConstants.USER_CLASS_ID, ""));
        chat.setClass_name(pref.getString(PPUConstants.USER_CLASS_NAME, ""));
        return chat;
    }

    /** The question is kept, then answered with the content the server finds for it, or offered to a mentor. */
    void ask(final String question) {
        showRecyclerView("hide");
        background.execute(new Runnable() {
            @Override
            public void run() {
                repository.addChat(message(TYPE_USER_TEXT, question));
                ArrayList<Model_for_search> found = new Model_for_search().fetchSearchchapterList(searchUrl("data", question), TextActivity.this);
                repository.addChat(answer(question, found));
            }
        });
    }

    /** The content found as cards, or, with nothing found, the offer to ask a mentor (the question kept with it). */
    ChatModel answer(String question, List<Model_for_search> found) {
        if (found == null || found.isEmpty()) {
            ChatModel mentor = message(TYPE_MENTOR, Constants.oops_seems_query_out);
            mentor.setExtraData1(question);
            return mentor;
        }
        ArrayList<ChatMultiDataModelDetails> cards = new ArrayList<>();
        for (Model_for_search item : found) {
            ChatMultiDataModelDetails card = new ChatMultiDataModelDetails();
            card.setMessageType(TYPE_CONTENT);
            card.setTimeStamp(System.currentTimeMillis());
            card.setUserId(userId());
            card.setTitleName(item.getTopic());
            card.setMessageText(item.getTopic());
            card.setMediaUrl(item.getUrl());
            card.setMediaUrlThumb(item.getIcon_path());
            card.setSubject_id(item.getSubject_id());
            card.setSubject_name(item.getSubject_name());
            card.setContainer_id(item.getChapter_id());
            card.setLeaf_rack_name(item.getChapter_name());
            card.setService_id(item.getService_id());
            card.setService_name(item.getService_name());
            card.setService_type(item.getService_type());
            card.setContent_id(item.getContent_id());
            card.setBoard_id(item.getBoard_id());
            card.setClass_id(item.getClass_id());
            cards.add(card);
        }
        ChatModel reply = message(TYPE_CONTENT, question);
        reply.setSubject_name(found.get(0).getSubject_name());
        reply.setSubject_id(found.get(0).getSubject_id());
        reply.setChatMultiDataModelDetails(cards);
        return reply;
    }

    private String searchUrl(String action, String text) {
        String encoded;
        try {
            encoded = URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            encoded = text;
        }
        String checksum = WebUtils.getMD5EncryptedString(userId() + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
        return PPUConstants.Fetch_domainname(this) + "search?action=" + action + "&text=" + encoded
                + "&board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "")
                + "&user_id=" + userId() + "&start=0&offset=20&apikey=YOUR_API_KEY&checksum=" + checksum;
    }

    /** Stars (any flag but 0) or unstars a message, keeping the starred state of its cards. */
    public void savemsg(final ChatModel chatModel, final int star) {
        background.execute(new Runnable() {
            @Override
            public void run() {
                repository.updatefeedback(star == 0 ? 0 : 1, chatModel.get_id());
                if (chatModel.getChatMultiDataModelDetails() != null) {
                    repository.updatechatinerModel(DataTypeConverter.ListToString(chatModel.getChatMultiDataModelDetails()), chatModel.get_id());
                }
            }
        });
    }

    /**
     * 3 opens a content card; 4 (and "mentor" on a doubt card, 5 or 10) sends the question to a
     * mentor; 5, 7 and 10 show a solution; 6 asks for the chapter quiz; 8 shows a quiz's score.
     */
    @Override
    public void onItemClick(int item_postion, String type, ChatModel chatModel, int value) {
        switch (item_postion) {
            case 3:
                PlayContentForChatBot.PlayContent(this, chatModel.getMediaUrl(), chatModel.getTitleName(), chatModel.getService_name(),
                        chatModel.getService_id(), chatModel.getContent_id(), "chatbot");
                break;
            case 4:
                askMentor(chatModel);
                break;
            case 5:
            case 10:
                if ("mentor".equalsIgnoreCase(type)) {
                    askMentor(chatModel);
                    break;
                }
                // fall through: show the solution
            case 7:
                startActivity(new Intent(this, SolutionActivity.class).putExtra("allVal", chatModel));
                break;
            case 6:
                new Chatbot_Dialog_Dout().show_Dialog_For_chatbot_quiz(this, "1");
                break;
            case 8:
                startActivity(new Intent(this, TestResultChatBotQuiz.class)
                        .putExtra("score", chatModel.getExtraData3())
                        .putExtra("rank", chatModel.getExtraData2())
                        .putExtra("message", chatModel.getMessageText()));
                break;
            default:
                break;
        }
    }

    /** The question of the message goes to the mentors' help desk; once sent, the message shows it as done. */
    private void askMentor(final ChatModel chatModel) {
        final String question = chatModel.getExtraData1() != null && !chatModel.getExtraData1().isEmpty()
                ? chatModel.getExtraData1() : chatModel.getMessageText();
        new SendFreshDeskFeedbackServer(this, userId(), question, question, pref.getString(PPUConstants.USER_EMAIL, ""),
                pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""), chatModel.getSubject_name(), chatModel.getSubject_id(),
                pref.getString(PPUConstants.USER_BOARD_NAME, ""), chatModel.getBoard_id(), chatModel.getLeaf_rack_name(),
                chatModel.getContainer_id(), chatModel.getMediaUrlThumb(), chatModel.getClass_id(), this).execute();
        pendingMentor = chatModel;
    }

    @Override
    public void onFinishData(int status) {
        if (status == 1) {
            final ChatModel sent = pendingMentor;
            if (sent != null) {
                background.execute(new Runnable() {
                    @Override
                    public void run() {
                        repository.updateChat(1, sent.get_id());
                    }
                });
            }
            new Chatbot_Dialog_Dout().show_Dialog_For_Mentor(this, "1");
        } else {
            Toast.makeText(this, PPUConstants.server_error, Toast.LENGTH_SHORT).show();
        }
    }

    /** The chatbot's short-cuts (NCERT solutions, previous papers, revision video) are asked as questions. */
    public void moduleClickAction(String module) {
        switch (module) {
            case "ncert":
                ask("NCERT solutions");
                break;
            case "previous":
                ask("Previous year papers");
                break;
            default:
                ask(module);
                break;
        }
    }

    /** Shows and highlights the message with this row id (chosen among the starred ones). */
    public void scrolltoposition(long id) {
        for (int position = 0; position < conversation.size(); position++) {
            if (conversation.get(position).get_id() == id) {
                position_select = position;
                chatAdapter.notifyDataSetChanged();
                rvChat.scrollToPosition(position);
                return;
            }
        }
    }

    // Suggestions

    /** More phrases for what is being typed, from the server's search suggestions. */
    public void getDataFromSolor(final String text) {
        api_call = false;
        background.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ChatAutoSuggestion> found = new Model_for_search().getSuggestionsSolar(searchUrl("keyword", text), TextActivity.this);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        api_call = true;
                        suggestionPhrases.clear();
                        for (ChatAutoSuggestion suggestion : found) {
                            suggestionPhrases.add(suggestion);
                        }
                        suggestionAdapter.getFilter().filter(edtMessage.getText());
                    }
                });
            }
        });
    }

    public void textEnteredfromSuggestion(ChatAutoSuggestion suggestion) {
        edtMessage.setText("");
        ask(suggestion.getPhrase());
    }

    public void showRecyclerView(final String show) {
        main.post(new Runnable() {
            @Override
            public void run() {
                rvSuggestions.setVisibility("show".equalsIgnoreCase(show) ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setRecyclerHeight(final int height) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = rvSuggestions.getLayoutParams();
                params.height = height;
                rvSuggestions.setLayoutParams(params);
            }
        });
    }

    // Dictionary

    /** The meanings of a word or phrase picked from a message (the server's dictionary). */
    public void showMeaning(final String text) {
        final String word = text.trim();
        if (word.isEmpty()) {
            return;
        }
        background.execute(new Runnable() {
            @Override
            public void run() {
                String encoded;
                try {
                    encoded = URLEncoder.encode(word, "UTF-8").replace("+", "%20");
                } catch (Exception e) {
                    encoded = word.replace(" ", "%20");
                }
                String url = PPUConstants.Fetch_domainname(TextActivity.this) + "dictionary?word=" + encoded;
                final ArrayList<DictionaryModel> entries = parseDictionary(new HttpConnector(url).fetchData(TextActivity.this, "Chatbot", "Dictionary"));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (entries.isEmpty()) {
                            Toast.makeText(TextActivity.this, Constants.no_data_found, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        View view = getLayoutInflater().inflate(R.layout.dialog_chat_meaning, null);
                        ((TextView) view.findViewById(R.id.txt_meaning_word)).setText(word);
                        RecyclerView list = (RecyclerView) view.findViewById(R.id.rv_meaning);
                        list.setLayoutManager(new LinearLayoutManager(TextActivity.this));
                        list.setAdapter(new DictionaryAdapter(TextActivity.this, entries, word));
                        new AlertDialog.Builder(TextActivity.this).setView(view).setPositiveButton(android.R.string.ok, null).show();
                    }
                });
            }
        });
    }

    /** {"entries": [{entry, lexemes: [{partOfSpeech, senses: [{definition}]}], pronunciations}]}. */
    static ArrayList<DictionaryModel> parseDictionary(String response) {
        ArrayList<DictionaryModel> entries = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(response).optJSONArray("entries");
            for (int i = 0; array != null && i < array.length(); i++) {
                entries.add(new Gson().fromJson(array.getJSONObject(i).toString(), DictionaryModel.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entries;
    }

    // Chapter quiz: subject, chapter, questions

    /** The subjects of the user's class, to pick the quiz's subject. */
    public void SeletcSubjectData() {
        background.execute(new Runnable() {
            @Override
            public void run() {
                String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
                String checksum = WebUtils.getMD5EncryptedString("0" + ":" + classId + ":" + userId() + ":" + "class" + ":" + "0" + ":" + 50
                        + ":" + "mcq" + ":" + "YOUR_WEBGATE_CODE" + ":" + PPUConstants.SALT);
                String url = PPUConstants.Fetch_domainname_forBoardClass_list(TextActivity.this) + "boardclasslists?all_board_id=0&parent_id="
                        + classId + "&user_id=" + userId() + "&parent=class&start=0&offset=50&type=mcq" + PPUConstants.Post_fix_url + "&checksum=" + checksum;
                final ArrayList<ModelSubjectList> subjects = new ModelSubjectList().getSubjectData(url, TextActivity.this, classId, userId(),
                        pref.getString(PPUConstants.USER_BOARD_ID, ""));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (subjects == null || subjects.isEmpty()) {
                            Toast.makeText(TextActivity.this, Constants.no_data_found, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        rvChoices.setAdapter(new ChatBotSuggetionAdapter(subjects, TextActivity.this, TextActivity.this));
                        rvChoices.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    public void onSuggestionItemClick(ModelSubjectList subject, int position) {
        if (subject.getList_chapter() == null || subject.getList_chapter().isEmpty()) {
            rvChoices.setVisibility(View.GONE);
            Toast.makeText(this, Constants.no_data_found, Toast.LENGTH_SHORT).show();
            return;
        }
        rvChoices.setAdapter(new ChatBotSuggetionChapterAdapter(subject.getList_chapter(), this, this));
    }

    public void onSuggestionChapterItemClick(ModelChapterList chapter, int position) {
        rvChoices.setVisibility(View.GONE);
        quizTask = new ChatBotQuizAsync(this, this);
        quizTask.execute(PPUConstants.quiz_service_id, chapter.getChapterId());
    }

    /** The quiz's questions came: its instructions are shown before it starts. */
    public void loadQuizData(ArrayList<Model_For_Adaptive_Question_Data> questions) {
        quizTask.showAdaptiveInstructionDialog(questions.get(0).getTimeDuration(), String.valueOf(questions.size()), PPUConstants.quiz_service_id);
    }
}
