/*
 * Runs a matching game in which question cards in one column are paired with option cards in the
 * other. onCreate reads a server name from location preferences and starts DownloadTask_Hub, which
 * fetches JSON in the background, parses it into modelLayoutPlayHub and calls getInitdata.
 * getInitdata builds at most five question cards plus the same items' first options in shuffled
 * order, each rendered in an AdvancedWebView. Taps select one card per column; once both columns
 * have a selection, logicalCorrectWrong checks the pair, colours it, draws a line on drawingBoard
 * and runs an animated notification that the shared countDownTimer hides. The containers that
 * getInitdata fills are looked up in inflated.
 */
package com.Mivinex.Play_hub.Activity.Fragment_h;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.Mivinex.Play_hub.Activity.Layout.CardViewMaxHeight5;
import com.Mivinex.Play_hub.Activity.Map.MAPIPlayHubItem;
import com.Mivinex.Play_hub.Activity.Model.ModelLayoutPlayHub;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utils;
import com.com.em.util.Util;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that cards, their click overlays and short taps on their web
 * views all reach the single onClick, which works on the selection fields declared further down.
 */
public class FragmentPlayHubMemoryMatch extends FragmentBase implements View.OnClickListener {
    /**
     * Key under which onSaveInstanceState hands modelLayoutPlayHub to the shared fragment helper.
     */
    private static final String KEY = "key";
    /**
     * Holds the parsed items: onPostExecute replaces its list and getInitdata reads the first item
     * from it.
     */
    ModelLayoutPlayHub modelLayoutPlayHub = new ModelLayoutPlayHub();
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute. It stays null when
     * the URL is empty or the fetch throws, which leads to an empty item list.
     */
    String response = null;
    private SharedPreferences pref;
    /**
     * Server name read from location preferences in onCreate, defaulting to empty. getInitdata
     * puts it in place of the CDNcontentPath token in question and option markup.
     */
    private String domain_name;
    private String finalUrl;
    LinearLayout containerQuestion, containerOption;
    RelativeLayout drawingBoard;
    /**
     * Every web view built by getInitdata, questions first and then options. The lifecycle methods
     * forward resume, pause, destroy and activity results to each one. The list is created in
     * inflated.
     */
    ArrayList<AdvancedWebView> advancedWebViews;
    /**
     * Shared timer that hides the result notification two seconds after its entrance animations
     * end. Each new result cancels and replaces it, onPause cancels it, and onResume restarts it
     * while the notification is visible.
     */
    CountDownTimer countDownTimer;
    TextView notificationSubTitle, notificationTitle;
    ImageView iconNotification;
    View containerNotification;
    /**
     * Progress dialog created in onPreExecute and dismissed at the start of onPostExecute; it
     * stays null if no context was available.
     */
    Dialog dialog;
    /**
     * Phone sizes for images and plain text inside the card web views. The Tab variants below are
     * used instead when Device_info reports a tablet.
     */
    private final String imageWidth = "150px";
    private final String imageHeight = "90px";
    private final String textSize = "16px";
    private final String imageWidthForTab = "120px";
    private final String imageHeightForTab = "80px";
    private final String textSizeForTab = "18px";

    /**
     * Factory with no arguments; the fragment loads its own content in onCreate.
     */
    public static FragmentPlayHubMemoryMatch newInstance() {
        return new FragmentPlayHubMemoryMatch();
    }

    /**
     * Starts the download as soon as the fragment is created, before any card view exists. Any
     * exception here, including a failed preference read, is only logged, and the screen then gets
     * no cards.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            finalUrl = PPUConstants.hub_url;
            pref = SharedPrefrences.getPreferences_LocationInfo(getActivity());
            domain_name = pref.getString(PPUConstants.LOCATION_CONTENT_SERVERNAME, "");
            new DownloadTask_Hub().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Utils.Helper.fragmentOnSaveInstanceState(outState, KEY, modelLayoutPlayHub);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds both columns from the first parsed item. It first scans every item that has options
     * to find the longest question or first-option text and whether any of them contains an image,
     * rewriting CDNcontentPath in place. It then inflates one card per question and one per
     * matching first option. The longest length and the image flag choose a single web view height
     * for all cards. The method needs the containers and advancedWebViews set, and an empty item
     * list throws at the first get(0).
     */
    public  void getInitdata() {
        ArrayList<MAPIPlayHubItem.Data> datas = modelLayoutPlayHub.getMapiPlayHubItems().get(0).getData();

        ArrayList<MAPIPlayHubItem.Data> questions = new ArrayList<>();
        ArrayList<MAPIPlayHubItem.Data> options = new ArrayList<>();
        String imgstyle = "";
        String span = "";
        // Both style fragments are built once per call. imgstyle ends with a self-closing bracket,
        // so it is appended in place of an img tag's own closing bracket. span opens a centred
        // flex wrapper for plain text.
        if (Device_info.isTablet(getContext())) {

            imgstyle = " style=\"width:"+imageWidthForTab+"; height:"+imageHeightForTab+"; align-self:center; align-items:center; justify-content:center;  display: flex;\"  />";
            span = "<span style=\"font-size:"+textSizeForTab+"; align-items:center; justify-content:center;  display: flex; min-height:100vh;  min-width:100vh; text-align:center;\"  >";
        } else {
            imgstyle = " style=\"width:"+imageWidth+"; height:"+imageHeight+";\"  />";
            span = "<span style=\"font-size:"+textSize+"; align-items:center; justify-content:center;  display: flex; min-height:90vh;  min-width:90vh; text-align:center;\"  >";
        }

        // largestText is a character count taken over all items that have options, not only the
        // five shown, and it includes any markup in the text.
        int largestText=0;
        boolean hasImage=false;

        //Find the longest question text, detect images and resolve the CDN path in questions
        for (MAPIPlayHubItem.Data data : datas) {
            // questions holds the Data objects of datas that have option data, in the same order.
            // The second loop therefore visits those items again to check their options.
            if (data.getOptiondata() == null) continue;
            // questions keeps only items whose optiondata was set during parsing. That happens
            // only when the item had a non-empty options array, so every later get(0) on options
            // finds an element.
            questions.add(data);
            if(largestText<data.getQuestiondata().getQuestion().length()){
                largestText=data.getQuestiondata().getQuestion().length();
            }
            // Any occurrence of img, even inside ordinary text, counts as an image and switches
            // phone cards to the 300-pixel height.
            if(data.getQuestiondata().getQuestion().contains("img")){
                // replace swaps every occurrence of the CDNcontentPath token for domain_name; with
                // an empty domain_name the token is simply removed.
                if(data.getQuestiondata().getQuestion().contains("CDNcontentPath")){
                    data.getQuestiondata().setQuestion(data.getQuestiondata().getQuestion().replace("CDNcontentPath",domain_name));
                }

                hasImage=true;
            }
        }

        //Same for the first option of every item
        for (MAPIPlayHubItem.Data data : questions) {
            // Only the first option of each item is measured, because it is the only option that
            // becomes a card.
            if(largestText<data.getOptiondata().getOptions().get(0).getOptiontext().length()){
                largestText=data.getOptiondata().getOptions().get(0).getOptiontext().length();
            }
            if(data.getOptiondata().getOptions().get(0).getOptiontext().contains("img")){
                if(data.getOptiondata().getOptions().get(0).getOptiontext().contains("CDNcontentPath")){
                    data.getOptiondata().getOptions().get(0).setOptiontext(data.getOptiondata().getOptions().get(0).getOptiontext().replace("CDNcontentPath",domain_name));
                }

                hasImage=true;
            }
        }



        //Question part add in container (max 5 cards)
        int cont = 0;
        // Each question card carries its Data as tag, and both the click overlay and the web view
        // carry the card as tag, so onClick can reach the Data from any of the three views.
        for (MAPIPlayHubItem.Data data : questions) {
            // An item is added to options only when its question card is made, so the option
            // column holds exactly the items shown as questions, at most five.
            options.add(data);
            View viewQues = null;
            try {
                viewQues = LayoutInflater.from(getActivityBase()).inflate(R.layout.item_playhub_memorymatch, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CardViewMaxHeight5 cardQuestion = viewQues.findViewById(R.id.card);
            cardQuestion.setupMaxHeight(getActivityBase());
            cardQuestion.setTag(data);
            cardQuestion.setOnClickListener(this);

            View viewQuesClickClick = viewQues.findViewById(R.id.view_click);
            viewQuesClickClick.setTag(cardQuestion);
            viewQuesClickClick.setOnClickListener(this);

            //Question page
            AdvancedWebView questionWebView = viewQues.findViewById(R.id.webview);
            questionWebView.setTag(cardQuestion);

            // Without this listener the web view would consume taps; the shared listener turns
            // short taps into onClick calls.
            questionWebView.setOnTouchListener(onTouchListener);
            String htmlQuestion=null;
            // Chooses how the question becomes HTML, checked in this order. Markup containing img
            // src has everything from its last > onward replaced by imgstyle, so <img src="a.png">
            // becomes <img src="a.png" style="width:150px; height:90px;"  /> on a phone. Other
            // text starting with <img that mentions height or width is rebuilt. Any other markup
            // is used unchanged, and plain text is wrapped in span.
            if (data.getQuestiondata().getQuestion()!=null&&data.getQuestiondata().getQuestion().contains("img src")) {
                htmlQuestion = data.getQuestiondata().getQuestion().substring(0, data.getQuestiondata().getQuestion().lastIndexOf(">")) + imgstyle;
                questionWebView.setHorizontalScrollBarEnabled(false);
                questionWebView.setVerticalScrollBarEnabled(false);

            } else if (data.getQuestiondata().getQuestion()!=null&&data.getQuestiondata().getQuestion().startsWith("<img") && (data.getQuestiondata().getQuestion().contains("height") || data.getQuestiondata().getQuestion().contains("width"))) {
                // Rebuilds the tag from the last space-separated token that contains src and drops
                // the other attributes. For <img width="100" src="a.png" height="50"> the chosen
                // token is src="a.png", giving <center><img src="a.png" style=...  /></center>.
                String[] tem_data = data.getQuestiondata().getQuestion().split(" ");
                String img_height = "";
                if (tem_data != null && tem_data.length > 0) {
                    for (int i = 0; i < tem_data.length; i++) {
                        if (tem_data[i].contains("src")) {
                            img_height = tem_data[i];
                        }
                    }
                }
                htmlQuestion = "<center><img " + img_height + imgstyle + "</center>";
                questionWebView.setHorizontalScrollBarEnabled(false);
                questionWebView.setVerticalScrollBarEnabled(false);
            } else if (data.getQuestiondata().getQuestion()!=null&&data.getQuestiondata().getQuestion().contains("<") && data.getQuestiondata().getQuestion().contains(">")) {
                htmlQuestion = data.getQuestiondata().getQuestion();
            } else {
                htmlQuestion = span + data.getQuestiondata().getQuestion() + "</span>";
            }
            // The transparent background lets the card colour, which onClick and
            // logicalCorrectWrong change, show through the web view.
            questionWebView.setBackgroundColor(ContextCompat.getColor(getActivityBase(), R.color.transparent_solid));


              // Text containing content_data loads with the CDN base URL and anything else with
              // the domain base URL. Relative paths in the markup resolve against the base URL
              // chosen.
              if(data.getQuestiondata().getQuestion()!=null&&data.getQuestiondata().getQuestion().contains("content_data")){
                questionWebView.loadHtml(htmlQuestion + "", PPUConstants.CDN_BASE_URL);
            }else{
                questionWebView.loadHtml(htmlQuestion + "", PPUConstants.DOMAIN_NAME);
            }
            // Heights are raw pixels. Tablets get 180. Phones get 300 when any item has an image,
            // 200 when the longest text is under 50 characters, and otherwise 300 with scroll
            // bars. For example, a 62-character longest text with no image gives 300 pixels with
            // scrolling.
            if (Device_info.isTablet(getContext())) {
                questionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 180));
            }else{
                if(hasImage){
                    questionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300));
                }else{
                    if(largestText<50){
                        questionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 200));
                    }else{
                        questionWebView.setVerticalScrollBarEnabled(true);
                        questionWebView.setHorizontalScrollBarEnabled(true);
                        questionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300));
                    }
                }
            }


            containerQuestion.addView(viewQues);
            advancedWebViews.add(questionWebView);

            // The card has already been added when this check runs, so cont values 0 to 4 yield
            // five cards before the loop stops.
            if (cont >= 4) {
                break;
            }
            cont++;
        }

        //Shuffle the items so options appear in a different order than questions
        Collections.shuffle(options);
        //Answer page
        int cont2 = 0;
        // options was shuffled just before this loop, so the option column shows the question
        // column's items in random order. The list never holds more than five items, and the cont2
        // check also stops the loop at five.
        for (MAPIPlayHubItem.Data data : options) {
            View viewOpt = null;
            try {
                viewOpt = LayoutInflater.from(getActivityBase()).inflate(R.layout.item_playhub_memorymatch, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            CardViewMaxHeight5 cardView = viewOpt.findViewById(R.id.card);
            cardView.setupMaxHeight(getActivityBase());
            // Option cards carry the first Options object as tag instead of the Data, which is how
            // onClick tells the two columns apart.
            cardView.setTag(data.getOptiondata().getOptions().get(0));
            cardView.setOnClickListener(this);

            View viewOrLayourClick = viewOpt.findViewById(R.id.view_click);
            viewOrLayourClick.setTag(cardView);
            viewOrLayourClick.setOnClickListener(this);

            AdvancedWebView optionWebView = viewOpt.findViewById(R.id.webview);
            optionWebView.setTag(cardView);
            String htmlOption=null;
            optionWebView.setOnTouchListener(onTouchListener);
            // Uses the same four-way choice as the question column, applied to the first option's
            // text.
            if (data.getOptiondata().getOptions() != null && data.getOptiondata().getOptions().size() > 0 && data.getOptiondata().getOptions().get(0).getOptiontext().contains("img src")) {
                htmlOption = data.getOptiondata().getOptions().get(0).getOptiontext().substring(0, data.getOptiondata().getOptions().get(0).getOptiontext().lastIndexOf(">")) + imgstyle;
                optionWebView.setHorizontalScrollBarEnabled(false);
                optionWebView.setVerticalScrollBarEnabled(false);
            } else if (data.getOptiondata().getOptions() != null && data.getOptiondata().getOptions().size() > 0 && data.getOptiondata().getOptions().get(0).getOptiontext().startsWith("<img") && (data.getOptiondata().getOptions().get(0).getOptiontext().contains("height") || data.getOptiondata().getOptions().get(0).getOptiontext().contains("width"))) {
                String[] tem_data = data.getOptiondata().getOptions().get(0).getOptiontext().split(" ");
                String img_height = "";
                if (tem_data != null && tem_data.length > 0) {
                    for (int i = 0; i < tem_data.length; i++) {
                        if (tem_data[i].contains("src")) {
                            img_height = tem_data[i];
                        }
                    }
                }
                htmlOption = "<center><img " + img_height + imgstyle + "</center>";
                optionWebView.setHorizontalScrollBarEnabled(false);
                optionWebView.setVerticalScrollBarEnabled(false);
            } else if (data.getOptiondata().getOptions() != null && data.getOptiondata().getOptions().size() > 0 && data.getOptiondata().getOptions().get(0).getOptiontext().contains("<") && data.getOptiondata().getOptions().get(0).getOptiontext().contains(">")) {
                htmlOption = data.getOptiondata().getOptions().get(0).getOptiontext();
            } else {
                htmlOption = span + data.getOptiondata().getOptions().get(0).getOptiontext() + "</span>";
            }
            optionWebView.setBackgroundColor(ContextCompat.getColor(getActivityBase(), R.color.transparent_solid));

           // Applies the same base URL rule as the question column.
           if(data.getOptiondata().getOptions().get(0).getOptiontext()!=null&&data.getOptiondata().getOptions().get(0).getOptiontext().contains("content_data")){
                optionWebView.loadHtml(htmlOption + "", PPUConstants.CDN_BASE_URL);
            }else{
                optionWebView.loadHtml(htmlOption + "", PPUConstants.DOMAIN_NAME);
            }
            if (Device_info.isTablet(getContext())) {
                optionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 180));
            }else{
                if(hasImage){
                    optionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300));
                }else{
                    if(largestText<50){
                        optionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 200));
                    }else{
                        optionWebView.setVerticalScrollBarEnabled(true);
                        optionWebView.setHorizontalScrollBarEnabled(true);
                        optionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300));
                    }
                }
            }

            containerOption.addView(viewOpt);
            advancedWebViews.add(optionWebView);

            if (cont2 >= 4) {
                break;
            }
            cont2++;
        }
    }

    /**
     * Resumes every web view. If a notification was on screen when the fragment paused, it
     * restarts the hide timer; CountDownTimer.start counts from the full two seconds again.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (AdvancedWebView advancedWebView : advancedWebViews) {
            advancedWebView.onResume();
        }
        if (countDownTimer != null && containerNotification != null && containerNotification.getVisibility() == View.VISIBLE) {
            countDownTimer.start();
        }
    }

    /**
     * Cancelling the hide timer leaves any visible notification on screen until onResume restarts
     * the timer.
     */
    @Override
    public void onPause() {
        for (AdvancedWebView advancedWebView : advancedWebViews) {
            advancedWebView.onPause();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }

    /**
     * The null check covers a fragment destroyed before inflated created the list.
     */
    @Override
    public void onDestroy() {
        if (advancedWebViews != null) {
            for (AdvancedWebView advancedWebView : advancedWebViews) {
                advancedWebView.onDestroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Passes the same result to every web view, in creation order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (AdvancedWebView advancedWebView : advancedWebViews) {
            advancedWebView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fetches the play list off the main thread, then parses it on the main thread in
     * onPostExecute, where getInitdata builds the views. It works through the fragment's fields
     * rather than task parameters or the result value.
     */
    private class DownloadTask_Hub extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... strings) {
            try {
                // An empty or null URL skips the fetch and leaves response unchanged. Failures are
                // logged, and the field is still returned.
                if (finalUrl != null && finalUrl.length() > 0) {
                    response = new Model_Lpt_Updated().fetchPlay_List(finalUrl, getActivityBase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                if (getContext() != null) {
                    // The dialog kept here is dismissed first thing in onPostExecute.
                    dialog = Util.CustomIndoProgress(getContext());
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Parses the first element of the response array into one MAPIPlayHubItem.
         * designParamiter, language and Puzzeldata are read only when present; otherwise empty
         * objects are stored. title, ServiceTemplate, type, quizview and instructions are
         * required. Any JSONException, such as an absent key inside a present section, skips the
         * rest of the parse and can leave the list empty. getInitdata then throws at get(0), the
         * outer catch logs it, and no cards appear.
         */
        @Override
        public void onPostExecute(String result) {
            try {
                if (dialog != null)
                    dialog.dismiss();
                Log.d("myonpost", "calling");
                JSONArray Jarray = null;
                ArrayList<MAPIPlayHubItem> mapiPlayHubItems = new ArrayList<>();
                MAPIPlayHubItem mapiPlayHubItem = new MAPIPlayHubItem();

                try {
                    // The field is parsed rather than result; both hold the same value. A null
                    // response leaves Jarray null and the item list empty.
                    if (response != null) {

                        Jarray = new JSONArray(response);
                    }
                    if (Jarray != null && Jarray.length() > 0) {
                        // Only the first array element is used; any further elements are ignored.
                        JSONObject object = Jarray.getJSONObject(0);

                        MAPIPlayHubItem.DesignParamiter designParamiter = new MAPIPlayHubItem.DesignParamiter();
                        if (object.has("designParamiter")) {
                            JSONObject jsonObject1 = object.getJSONObject("designParamiter");
                            designParamiter.setHeader(jsonObject1.getBoolean("header"));
                            designParamiter.setHeader_background_color(jsonObject1.getString("header-background-color"));
                            designParamiter.setHeader_sado_color(jsonObject1.getString("header-sado-color"));
                            designParamiter.setLogo(jsonObject1.getBoolean("logo"));
                            designParamiter.setTitle(jsonObject1.getString("title"));
                            designParamiter.setFullscreen(jsonObject1.getBoolean("fullscreen"));
                            designParamiter.setHolder_color(jsonObject1.getString("holder-color"));
                            designParamiter.setHolder_bg(jsonObject1.getString("holder-bg"));
                            designParamiter.setTheem(jsonObject1.getString("theem"));

                        }
                        mapiPlayHubItem.setDesignParamiter(designParamiter);

                        MAPIPlayHubItem.Language languageLayout = new MAPIPlayHubItem.Language();
                        if (object.has("language")) {
                            JSONObject jsonObject2 = object.getJSONObject("language");
                            languageLayout.setLanguage(jsonObject2.getString("language"));
                            languageLayout.setFont(jsonObject2.getString("font"));
                            languageLayout.setInstruction(jsonObject2.getString("instruction"));
                            languageLayout.setStart(jsonObject2.getString("start"));
                            languageLayout.set_continue(jsonObject2.getString("continue"));
                            languageLayout.setDivided(jsonObject2.getString("divided"));
                            languageLayout.setNext(jsonObject2.getString("next"));
                            languageLayout.setPrevious(jsonObject2.getString("previous"));
                            languageLayout.setSubmit(jsonObject2.getString("submit"));
                            languageLayout.setRightpopup(jsonObject2.getString("rightpopup"));
                            languageLayout.setWrongpopup(jsonObject2.getString("wrongpopup"));
                            languageLayout.setRightoption(jsonObject2.getString("rightoption"));
                            languageLayout.setExplaination(jsonObject2.getString("explaination"));
                            languageLayout.setPlayAgain(jsonObject2.getString("playAgain"));
                            languageLayout.setShortreport(jsonObject2.getString("shortreport"));
                            languageLayout.setTotalQuestions(jsonObject2.getString("totalQuestions"));
                            languageLayout.setTotalAttempted(jsonObject2.getString("totalAttempted"));
                            languageLayout.setTotalSkippedAnswers(jsonObject2.getString("totalSkippedAnswers"));
                            languageLayout.setTotalRightAnswers(jsonObject2.getString("totalRightAnswers"));
                            languageLayout.setPercentage(jsonObject2.getString("percentage"));
                            languageLayout.setRightAnserinfirstAttamped(jsonObject2.getString("rightAnserinfirstAttamped"));
                            languageLayout.setRightAnserinsecAttamped(jsonObject2.getString("rightAnserinsecAttamped"));
                            languageLayout.setTotalwrong(jsonObject2.getString("totalwrong"));
                            languageLayout.setDetailreport(jsonObject2.getString("detailreport"));
                            languageLayout.setQuestion(jsonObject2.getString("question"));
                            languageLayout.setYourAnswer(jsonObject2.getString("yourAnswer"));
                            languageLayout.setCorrectAnswer(jsonObject2.getString("correctAnswer"));
                            languageLayout.setRestart(jsonObject2.getString("restart"));
                            languageLayout.setNotAttemped(jsonObject2.getString("notAttemped"));
                            languageLayout.setMore(jsonObject2.getString("more"));
                            languageLayout.setTrueText(jsonObject2.getString("trueText"));
                            languageLayout.setFalseText(jsonObject2.getString("falseText"));
                        }
                        mapiPlayHubItem.setLanguage(languageLayout);

                        mapiPlayHubItem.setTitle(object.getString("title"));
                        mapiPlayHubItem.setServiceTemplate(object.getString("ServiceTemplate"));
                        mapiPlayHubItem.setType(object.getString("type"));
                        mapiPlayHubItem.setQuizview(object.getString("quizview"));
                        mapiPlayHubItem.setInstructions(object.getString("instructions"));

                        MAPIPlayHubItem.PuzzelData puzzelData = new MAPIPlayHubItem.PuzzelData();
                        if (object.has("Puzzeldata")) {
                            JSONObject jsonObject3 = object.getJSONObject("Puzzeldata");
                            puzzelData.setRow(jsonObject3.getInt("Row"));
                            puzzelData.setCol(jsonObject3.getInt("col"));
                            puzzelData.setQuizimage(jsonObject3.getString("Quizimage"));
                        }
                        mapiPlayHubItem.setPuzzeldata(puzzelData);

                        // Without a data key the item is never added to mapiPlayHubItems, so the
                        // model receives an empty list.
                        if (object.has("data")) {
                            ArrayList<MAPIPlayHubItem.Data> datas = new ArrayList<>();

                            JSONArray Jarray99 = object.getJSONArray("data");

                            if (Jarray99 != null && Jarray99.length() > 0) {

                                for (int i = 0; i < Jarray99.length(); i++) {
                                    MAPIPlayHubItem.Data data = new MAPIPlayHubItem.Data();
                                    MAPIPlayHubItem.Data.QuestionData questionData = new MAPIPlayHubItem.Data.QuestionData();
                                    MAPIPlayHubItem.Data.OptionData optionData = new MAPIPlayHubItem.Data.OptionData();
                                    JSONObject objectdata = Jarray99.getJSONObject(i);

                                    // Every data element must have questiondata, optiondata and
                                    // rightanswerdata objects with all the fields read here; one
                                    // absent field aborts the whole parse.
                                    JSONObject objectQuestiondata = objectdata.getJSONObject("questiondata");
                                    questionData.setQuestionid(objectQuestiondata.getInt("questionid"));
                                    questionData.setQuestiontype(objectQuestiondata.getString("questiontype"));
                                    questionData.setOptionBehaviour(objectQuestiondata.getString("optionBehaviour"));
                                    questionData.setQuestionmarks(objectQuestiondata.getInt("questionmarks"));
                                    questionData.setQuestionallowtime(objectQuestiondata.getString("questionallowtime"));
                                    questionData.setNumQuestions(objectQuestiondata.getInt("numQuestions"));
                                    questionData.setQuestionHead(objectQuestiondata.getString("questionHead"));
                                    questionData.setExplanatation(objectQuestiondata.getString("explanatation"));
                                    questionData.setQues_year(objectQuestiondata.getString("ques_year"));
                                    questionData.setQuestion(objectQuestiondata.getString("question"));
                                    questionData.setQues_difficulty((float) objectQuestiondata.getDouble("ques_difficulty"));
                                    data.setQuestiondata(questionData);

                                    JSONObject objectoptiondata = objectdata.getJSONObject("optiondata");
                                    JSONArray optionsJarray = objectoptiondata.getJSONArray("options");

                                    JSONObject objectrightdata = objectdata.getJSONObject("rightanswerdata");
                                    JSONArray rightoptionsarray = objectrightdata.getJSONArray("rightanswer");

                                    // Options and right answers are set on the item only when the
                                    // options array is non-empty. Otherwise neither is set here,
                                    // and getInitdata skips items whose optiondata is null.
                                    if (optionsJarray != null && optionsJarray.length() > 0) {
                                        ArrayList<MAPIPlayHubItem.Data.OptionData.Options> optionsArrayList = new ArrayList<>();
                                        for (int j = 0; j < optionsJarray.length(); j++) {
                                            MAPIPlayHubItem.Data.OptionData.Options options = new MAPIPlayHubItem.Data.OptionData.Options();
                                            JSONObject optionsobject = optionsJarray.getJSONObject(j);
                                            options.setOptionid(optionsobject.getInt("optionid"));
                                            options.setOptiontext(optionsobject.getString("optiontext"));
                                            options.setAnstype(optionsobject.getString("anstype"));
                                            optionsArrayList.add(options);
                                        }

                                        // An empty rightanswer array leaves this object without a
                                        // list set; logicalCorrectWrong treats a null or empty
                                        // list as a wrong answer.
                                        MAPIPlayHubItem.Data.RightAnswerData rightanswerdata = new MAPIPlayHubItem.Data.RightAnswerData();
                                        if (rightoptionsarray != null && rightoptionsarray.length() > 0) {
                                            ArrayList<MAPIPlayHubItem.Data.RightAnswerData.RightAnswer> rightAnswerArrayList = new ArrayList<>();
                                            for (int j = 0; j < rightoptionsarray.length(); j++) {
                                                MAPIPlayHubItem.Data.RightAnswerData.RightAnswer rightAnswer = new MAPIPlayHubItem.Data.RightAnswerData.RightAnswer();
                                                JSONObject rightanswerobject = rightoptionsarray.getJSONObject(j);
                                                rightAnswer.setAnswerid(rightanswerobject.getInt("answerid"));
                                                rightAnswer.setAnswer(rightanswerobject.getString("answer"));
                                                rightAnswerArrayList.add(rightAnswer);
                                            }
                                            rightanswerdata.setRightanswer(rightAnswerArrayList);
                                        }

                                        optionData.setOptions(optionsArrayList);

                                        data.setOptiondata(optionData);
                                        data.setRightanswerdata(rightanswerdata);

                                    }

                                    // Items without options are still added, so datas keeps the
                                    // order and length of the response array.
                                    datas.add(data);

                                }

                            }
                            mapiPlayHubItem.setData(datas);
                            mapiPlayHubItems.add(mapiPlayHubItem);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a JSON failure, replacing any earlier list with what was parsed.
                modelLayoutPlayHub.setMapiPlayHubItems(mapiPlayHubItems);
                if (modelLayoutPlayHub != null) {
                    getInitdata();


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Turns taps on a card's web view into onClick calls. On finger-up, a press shorter than 200
     * ms counts as a tap, and the web view is passed as the clicked view; its tag is its card.
     * Returning false lets the web view still handle the event, so longer presses and drags reach
     * the web content instead of selecting the card.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        private float prevX, prevY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                if (event.getEventTime() - event.getDownTime() < 200)
                    FragmentPlayHubMemoryMatch.this.onClick(v);
            }
            return false;
        }
    };

    /**
     * Maps each card of a drawn pair, on both sides, to the line between them, so a tap on either
     * card can remove the line.
     */
    HashMap<View, View> lineMap = new HashMap<>();
    /**
     * Maps each card of a drawn pair to its partner in both directions; onClick removes both
     * entries when a pair is broken.
     */
    HashMap<View, View> pairMap = new HashMap<>();

    /**
     * Adds a 2 dp coloured view to drawingBoard, stretched from the middle of the question card's
     * right edge to the middle of the answer card's left edge. It then records the line and the
     * pair in both maps. Screen coordinates minus the status bar height are used as positions on
     * drawingBoard.
     */
    void drawLineBetweenCard(View questionCard, View anserCard, int colorResId) {
        //Question Card Coordinates
        int[] QLocation = new int[2];
        questionCard.getLocationOnScreen(QLocation);
        QLocation[1] = QLocation[1] - Utils.getStatusBarHeight(getActivity());

        //Answer Card Coordinates
        int[] ALocation = new int[2];
        anserCard.getLocationOnScreen(ALocation);
        ALocation[1] = ALocation[1] - Utils.getStatusBarHeight(getActivity());

        int startX = QLocation[0] + questionCard.getWidth();
        int startY = QLocation[1] + (questionCard.getHeight() / 2);
        int stopX = ALocation[0];
        int stopY = ALocation[1] + (anserCard.getHeight() / 2);

        // horizontal and vertical distance between the start and end points
        double dX = stopX - startX;
        // Worked example: a start of (400,100) and a stop of (700,500) give dX 300, dY 400 and a
        // length of 500. The angle is atan(400/300), about 0.927 rad or 53 degrees, and the offset
        // is (500 - 500*0.6)/2 = 100.
        double dY = stopY - startY;

        // length of the line
        double ignoreWidth = Math.sqrt(dX * dX + dY * dY);

        // find the angle (in radian)
        double angle = Math.atan(dY / dX);

        // get the amount of width to lose due to the rotation
        // We need to subtract it from both sides (start & end) to keep the center aligned
        double offset = (ignoreWidth - (Math.cos(angle) * ignoreWidth)) / 2;

        View line = new View(getActivityBase()); // dummy view to act as a line

        // The view is as wide as the line is long and 2 dp high; it starts horizontal and is
        // turned below.
        line.setLayoutParams(new RelativeLayout.LayoutParams(Integer.parseInt(Math.round(ignoreWidth) + ""), Math.round(Utils.dpToPixel(getActivityBase(), 2))));
        line.setBackgroundColor(getResources().getColor(colorResId));

        // Rotation pivots on the view's centre, so the start point is set first and then
        // corrected: Y moves down by dY/2 and X moves left by offset. In the example the view sits
        // at X 300, Y 300, spanning 300 to 800 with its centre at 550. Rotated 53 degrees, its
        // ends land at about (400,100) and (700,500).
        line.setX(startX);
        line.setY(startY);

        // rotate the line to point directly to the button
        line.setRotation(Math.round(Math.toDegrees(angle)));

        // Set start change y accoring to diffrent of y between Question card & Answer card
        line.setY(line.getY() + Float.parseFloat(dY + "") / 2);

        // the line gets rotated from its center. If we want to maintain the line starting edge we have to fir this
        line.setX(Float.parseFloat(((Double.parseDouble(startX + "")) - offset) + ""));

        drawingBoard.addView(line);

        lineMap.put(questionCard, line);
        lineMap.put(anserCard, line);

        pairMap.put(questionCard, anserCard);
        pairMap.put(anserCard, questionCard);
    }

    /**
     * Current selection on each side: the card views and the objects in their tags. Each card
     * field is set and cleared together with its object.
     */
    CardView selectedQCardView, selectedOCardView;
    MAPIPlayHubItem.Data selectedData;
    MAPIPlayHubItem.Data.OptionData.Options selectedOption;
    /**
     * Set for the length of onClick and cleared on every exit path, so any call that arrives while
     * one is still running returns at once.
     */
    boolean isProcessing = false;

    /**
     * Resolves the tapped view to a card: a CardView is used itself, and any other view's tag is
     * taken, which is the card for click overlays and web views. The card's tag decides the
     * column. When both columns have a selection, logicalCorrectWrong evaluates them.
     */
    @Override
    public void onClick(View view) {
        if (isProcessing) return;

        isProcessing = true;
        Object object = view.getTag();
        if (view instanceof CardView) object = view;

        if (object instanceof CardView) {
            CardView cardView = (CardView) object;

            if (cardView.getTag() instanceof MAPIPlayHubItem.Data) {

                MAPIPlayHubItem.Data data = (MAPIPlayHubItem.Data) cardView.getTag();

                // Tapping an answered card again breaks its pair: its line leaves drawingBoard,
                // both pairMap entries go and the partner card turns white, while this card is
                // selected again below.
                if (data.getRightanswerdata().isAnswered) {
                    View line = lineMap.get(cardView);
                    if (line != null) drawingBoard.removeView(line);

                    CardView pairedView = (CardView) pairMap.get(cardView);
                    if (pairedView != null) {
                        pairMap.remove(pairedView);
                        pairMap.remove(cardView);
                        pairedView.setCardBackgroundColor(getResources().getColor(com.torvirix.R.color.white));
                    }
                }

                if (selectedQCardView != null) {
                    // Tapping the selected card a second time turns it white and clears the
                    // selection without evaluating.
                    if (selectedQCardView == cardView) {
                        selectedQCardView.setCardBackgroundColor(getResources().getColor(com.torvirix.R.color.white));
                        selectedQCardView = null;
                        selectedData = null;
                        isProcessing = false;
                        return;
                    } else {
                        selectedQCardView.setCardBackgroundColor(getResources().getColor(com.torvirix.R.color.white));
                    }
                }

                selectedQCardView = cardView;
                cardView.setCardBackgroundColor(getResources().getColor(R.color.orange2));
                selectedData = data;

                // Evaluation needs both sides. If no option is selected yet, this card stays
                // orange and waits.
                if (selectedOption != null) logicalCorrectWrong();
            } else if (cardView.getTag() instanceof MAPIPlayHubItem.Data.OptionData.Options) {
                MAPIPlayHubItem.Data.OptionData.Options options = (MAPIPlayHubItem.Data.OptionData.Options) cardView.getTag();

                if (options.isAnswered) {
                    View line = lineMap.get(cardView);
                    if (line != null) drawingBoard.removeView(line);

                    CardView pairedView = (CardView) pairMap.get(cardView);
                    if (pairedView != null) {
                        pairMap.remove(pairedView);
                        pairMap.remove(cardView);
                        pairedView.setCardBackgroundColor(getResources().getColor(com.torvirix.R.color.white));
                    }
                }

                if (selectedOCardView != null) {
                    if (selectedOCardView == cardView) {
                        selectedOCardView.setCardBackgroundColor(getResources().getColor(com.torvirix.R.color.white));
                        selectedOCardView = null;
                        selectedOption = null;
                        isProcessing = false;
                        return;
                    } else {
                        selectedOCardView.setCardBackgroundColor(getResources().getColor(com.torvirix.R.color.white));
                    }
                }

                selectedOCardView = cardView;
                cardView.setCardBackgroundColor(getResources().getColor(R.color.orange2));
                selectedOption = options;

                // Mirrors the question column: an option chosen after a question starts
                // evaluation.
                if (selectedData != null) logicalCorrectWrong();
            }
        }

        isProcessing = false;
    }

    /**
     * Checks the current pair, colours and connects it, starts the result animation on the
     * question card, marks both sides answered and clears the selection. Callers invoke it only
     * when selectedData and selectedOption are both set, and the card fields are set along with
     * them.
     */
    void logicalCorrectWrong() {
        containerNotification.clearAnimation();
        iconNotification.clearAnimation();
        // Any notification still showing from an earlier answer is hidden, and its timer
        // cancelled, before the new result takes its place.
        iconNotification.setVisibility(View.INVISIBLE);
        containerNotification.setVisibility(View.INVISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        boolean isCorrect = false;
        // An answer is correct when the first right answer's answerid equals the chosen option's
        // optionid; further right answers are not checked. For example, answerid 7 with an option
        // whose optionid is 7 is correct, while optionid 9, or an empty right answer list, is
        // wrong.
        if (selectedData.getRightanswerdata().getRightanswer() != null && !selectedData.getRightanswerdata().getRightanswer().isEmpty() && selectedData.getRightanswerdata().getRightanswer().get(0).getAnswerid() == selectedOption.getOptionid()) {
            selectedQCardView.setCardBackgroundColor(getResources().getColor(R.color.notif_correct));
            selectedOCardView.setCardBackgroundColor(getResources().getColor(R.color.notif_correct));
            drawLineBetweenCard(selectedQCardView, selectedOCardView, R.color.text_green);

            iconNotification.setImageResource(R.drawable.icon_correct);
            notificationTitle.setText("Hurray!");
            notificationSubTitle.setText("Your answer is correct");
            containerNotification.setBackgroundResource(R.drawable.rectangle_rounded_correct);
            isCorrect = true;
        } else {
            selectedQCardView.setCardBackgroundColor(getResources().getColor(R.color.notif_wrong));
            selectedOCardView.setCardBackgroundColor(getResources().getColor(R.color.notif_wrong));
            drawLineBetweenCard(selectedQCardView, selectedOCardView, R.color.text_red);


            iconNotification.setImageResource(R.drawable.icon_wrong);
            containerNotification.setBackgroundResource(R.drawable.rectangle_rounded_wrong);
            notificationTitle.setText("Oops!");
            notificationSubTitle.setText("Your answer is wrong");
        }
        // Texts, icon and background are set before the animation starts, so they are in place
        // when the container appears.
        animationCorrect(selectedQCardView, isCorrect);

        // These flags make a later tap on either card break the pair in onClick.
        selectedData.getRightanswerdata().isAnswered = true;
        selectedOption.isAnswered = true;

        // Clearing the selection lets the next pair start fresh; the two cards keep their result
        // colour.
        selectedQCardView = null;
        selectedOCardView = null;

        selectedData = null;
        selectedOption = null;

    }

    /**
     * Chains the result effects. The card plays question_scale_upper with a click sound. When that
     * ends, the correct or incorrect sound plays and performAnimation starts a scale-up on the
     * notification container and a fade-in on its icon. onEndAnimation waits for both to finish,
     * then starts the two-second timer whose onFinish scales the container down and hides it.
     */
    private void animationCorrect(View view, boolean isCorrect) {
        Animation animStart = AnimationUtils.loadAnimation(getActivity(), R.anim.question_scale_upper);
        animStart.setAnimationListener(new Animation.AnimationListener() {
            // Counts the ends of the container and icon animations for this one call; each answer
            // gets a new listener and so a new counter.
            int counter = 0;
            // Makes the container visible as its scale-up begins, after performAnimation has
            // hidden it.
            Animation.AnimationListener animationListenerScaleUp = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    containerNotification.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onEndAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

            };

            // Shows the icon as its fade-in begins.
            Animation.AnimationListener animationListenerFadeIn = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    iconNotification.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onEndAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

            };

            @Override
            public void onAnimationStart(Animation animation) {

                Utils.playSound(getActivityBase(), R.raw.question_sound_click);
            }


            @Override
            public void onAnimationEnd(Animation animation) {

                if (isCorrect) {
                    Utils.playSound(getActivityBase(), R.raw.question_sound_correct);
                } else {

                    Utils.playSound(getActivityBase(), R.raw.question_sound_incorrect);
                }
                // Starts only after the card animation ends, so the notification follows the card
                // effect.
                performAnimation();
            }

            // Runs once both the scale-up and fade-in animations have ended
            private void onEndAnimation() {
                // Example: the container animation ends first and counter becomes 1, so nothing
                // happens; the icon animation then ends, counter becomes 2 and the timer starts.
                counter++;
                if (counter >= 2) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    containerNotification.clearAnimation();
                    iconNotification.clearAnimation();
                    // Runs 2000 ms with unused 1000 ms ticks. It is stored in the shared field so
                    // that onPause and the next answer can cancel it.
                    countDownTimer = new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            containerNotification.clearAnimation();
                            iconNotification.clearAnimation();
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // The fragment may be detached when the timer fires; the scale-down is
                            // then skipped and the notification is left as it is.
                            if (getActivityBase() != null) {
                                Animation animScaleDown = AnimationUtils.loadAnimation(getActivityBase(), R.anim.question_scale_down);
                                animScaleDown.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        containerNotification.clearAnimation();
                                        iconNotification.clearAnimation();
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                        }


                                        // INVISIBLE hides the notification but keeps its space in
                                        // the layout.
                                        containerNotification.setVisibility(View.INVISIBLE);
                                        iconNotification.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                containerNotification.startAnimation(animScaleDown);
                            }
                        }
                    }.start();
                }
            }

            // Resets both notification views to hidden and stops the timer, so the entrance
            // animations always start from hidden. Their listeners make the views visible as they
            // begin.
            private void performAnimation() {
                containerNotification.clearAnimation();
                iconNotification.clearAnimation();
                iconNotification.setVisibility(View.INVISIBLE);
                containerNotification.setVisibility(View.INVISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                Animation Cor_animStart = AnimationUtils.loadAnimation(getActivity(), R.anim.question_scale_up);
                Cor_animStart.setAnimationListener(animationListenerScaleUp);
                Animation Cor_animStartFadIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                Cor_animStartFadIn.setAnimationListener(animationListenerFadeIn);
                containerNotification.startAnimation(Cor_animStart);
                iconNotification.startAnimation(Cor_animStartFadIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animStart);
    }


    /**
     * Binds the notification views, the back button and the three containers from the inflated
     * layout, creates the web view list and empties both card columns. getInitdata, the lifecycle
     * methods and the line drawing all use what is set here.
     */
    @Override
    protected void inflated(@NonNull View root) {
        super.inflated(root);
        notificationSubTitle = root.findViewById(R.id.txt_notif_subtitle);
        notificationTitle = root.findViewById(R.id.txt_notif_title);
        containerNotification = (root.findViewById(R.id.container_notification));
        iconNotification = root.findViewById(R.id.icon_notification);
        ((ImageView) root.findViewById(R.id.backBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityBase().onBackPressed();
            }
        });

        // The list is recreated each time the view is inflated, so it tracks only the web views
        // that getInitdata adds afterwards.
        advancedWebViews = new ArrayList<>();
        containerQuestion = root.findViewById(R.id.container_question);
        containerOption = root.findViewById(R.id.container_option);
        drawingBoard = root.findViewById(R.id.drawingboard);
        // Removing existing children leaves both columns empty, ready for getInitdata to add
        // cards.
        containerOption.removeAllViews();
        containerQuestion.removeAllViews();
    }

    /**
     * Layout resource this fragment supplies to FragmentBase.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_playhub_memorymatch;
    }

}
