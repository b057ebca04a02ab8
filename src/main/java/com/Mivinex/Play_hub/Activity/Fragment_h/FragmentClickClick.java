/*
 * Runs a click-to-select quiz screen: it downloads the play-hub JSON in the background, parses the
 * first entry into the model, and shows question cards and option cards in web views. onCreate
 * starts DownloadTask_Hub, whose onPostExecute fills modelLayoutPlayHub and calls getInitdata to
 * build the cards. Taps on option cards, their overlays or their web views all reach onClick,
 * which keeps one option highlighted and calls logicalCorrectWrong to update the counters. When
 * the counters meet the right-answer count, a Welldone or TryAgain dialog opens; TryAgain may
 * rebuild the screen once before it closes the activity.
 */
package com.Mivinex.Play_hub.Activity.Fragment_h;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.Mivinex.Play_hub.Activity.Map.MAPIPlayHubItem;
import com.Mivinex.Play_hub.Activity.Model.ModelLayoutPlayHub;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.com.em.util.Util;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks itself: every card and click overlay built in getInitdata registers this fragment
 * as its OnClickListener.
 */
public class FragmentClickClick extends FragmentBase implements View.OnClickListener {
    /**
     * Bundle key under which onSaveInstanceState stores the parsed model.
     */
    private static final String KEY = "key";
    /**
     * Holds every web view that getInitdata creates, so lifecycle calls and activity results can
     * reach each one; inflated creates the list.
     */
    ArrayList<AdvancedWebView> advancedWebViews;
    View containerNotification;
    LinearLayout containerOption;
    LinearLayout containerQuestion;
    CountDownTimer countDownTimer;
    /**
     * Progress dialog shown by DownloadTask_Hub while the download runs, and dismissed when the
     * result arrives.
     */
    Dialog dialog;
    private String domain_name;
    RelativeLayout drawingBoard;
    private String finalUrl;
    ImageView iconNotification;
    TextView notificationSubTitle;
    TextView notificationTitle;
    /**
     * Option id shown in each of the six option slots, in the order getInitdata adds them; onClick
     * compares the tapped option's id against these.
     */
    int opId1, opId2, opId3, opId4, opId5, opId6;
    private SharedPreferences pref;
    /**
     * Data entry whose options are on screen; logicalCorrectWrong reads its right answers.
     */
    MAPIPlayHubItem.Data selectedData;
    /**
     * Option card that is highlighted now, or null when none is; at most one card is selected at a
     * time.
     */
    CardView selectedOCardView;
    /**
     * Option that logicalCorrectWrong scores; onClick sets it to the option being added or removed
     * before each call.
     */
    MAPIPlayHubItem.Data.OptionData.Options selectedOption;
    CardView selectedQCardView;
    ModelLayoutPlayHub modelLayoutPlayHub = new ModelLayoutPlayHub();
    /**
     * Raw response body; doInBackground writes it and onPostExecute parses this field, not its
     * result argument.
     */
    String response = null;
    /**
     * One flag per option slot, true while that slot is selected; it keeps a slot from being
     * counted twice or undone twice.
     */
    boolean opcheck1 = false, opcheck2 = false, opcheck3 = false, opcheck4 = false, opcheck5 = false, opcheck6 = false;
    /**
     * Number of selected options whose id matches a right answer of selectedData.
     */
    private int AnsCount = 0;


    /**
     * CSS sizes appended to image option tags on phones.
     */
    private final String imageWidth = "60px", imageHeight = "60px";
    private String textSize = "16px";
    /**
     * Tablet CSS sizes; getInitdata also rebuilds the option text wrapper with the 25px font.
     */
    private final String imageWidthForTab = "180px", imageHeightForTab = "100px", textSizeForTab = "25px";

    public static FragmentClickClick newInstance() {
        FragmentClickClick f = new FragmentClickClick();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Reads the download URL and the content server name from location preferences;
            // domain_name later replaces CDNcontentPath inside image options.
            finalUrl = PPUConstants.hub_url;
            pref = SharedPrefrences.getPreferences_LocationInfo(getActivity());
            domain_name = pref.getString(PPUConstants.LOCATION_CONTENT_SERVERNAME, "");
            // Question text uses 24px on tablets and 16px otherwise, through content_prefix in
            // getInitdata.
            if (Device_info.isTablet(getActivity())) {
                textSize = "24px";
            } else {
                textSize = "16px";
            }
             // Starts the download here, so the fragment's views must be bound by inflated before
             // onPostExecute calls getInitdata.
             new DownloadTask_Hub().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the parsed model under KEY through Utils.Helper before the superclass saves its
        // own state.
        Utils.Helper.fragmentOnSaveInstanceState(outState, KEY, modelLayoutPlayHub);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the screen from the first parsed item: one card per question (at most five), then one
     * card per option of a single randomly chosen question (at most six). It also sets
     * selectedData and opId1 to opId6, which onClick and logicalCorrectWrong depend on. It needs
     * containerQuestion, containerOption and advancedWebViews from inflated, and it throws if the
     * model list is empty.
     */
    public void getInitdata() {


        // Wrapper for plain question text: a centred flex span at the phone or tablet font size
        // from onCreate.
        String content_prefix = "<span style=\"font-size:" + textSize + "; align-items:center; " +
                "justify-content:center;  display: flex; min-height:90vh;  min-width:90vh; text-align:center;\"  >";

        String image_prefix1;
        int count = 0, count1 = 0;
        View view1;
        ArrayList<MAPIPlayHubItem.Data.OptionData> optionDatumArrayList = new ArrayList<>();
        // Throws if the download produced no item; onPostExecute catches that.
        ArrayList<MAPIPlayHubItem.Data> itemArrayList = modelLayoutPlayHub.mapiPlayHubItems.get(0).data;
         for (MAPIPlayHubItem.Data item : itemArrayList) {
            // The option group is collected before the count check, so the list holds the groups
            // of exactly the questions shown.
            optionDatumArrayList.add(item.optiondata);

            try {
                view1 = LayoutInflater.from(getActivityBase()).inflate(R.layout.item_playhub_clickques, null);
            } catch (Exception e) {
                view1 = null;
                e.printStackTrace();
            }
             // view1 is left null when inflation throws, and the next line then throws.
             CardView card = view1.findViewById(R.id.card);
             // The question card is tagged with its Data entry; onClick takes no action for such
             // cards because it reacts only to Options tags.
             card.setTag(item);
             card.setOnClickListener(this);
             View clickView = view1.findViewById(R.id.view_click);
             // The overlay is tagged with its card, so a tap on the overlay resolves to the card
             // in onClick.
             clickView.setTag(card);
             clickView.setOnClickListener(this);

            AdvancedWebView webview = view1.findViewById(R.id.webview);
            // The web view is tagged with its card, and short taps on it are passed to onClick
            // through onTouchListener.
            webview.setTag(card);
             webview.setOnTouchListener(onTouchListener);
             webview.setVerticalScrollBarEnabled(true);
             webview.setHorizontalScrollBarEnabled(true);
             webview.setBackgroundColor(ContextCompat.getColor(getActivityBase(), R.color.transparent_solid));
            // Text holding both '<' and '>' counts as HTML and is used as is. Other text is
            // wrapped: "Cat" becomes content_prefix + "Cat" + "</span>".
            String finalContent = item.questiondata.question.contains("<") && item.questiondata.question.contains(">")
                    ? item.questiondata.question : content_prefix + item.questiondata.question + "</span>";


            // The base URL for relative links is the CDN base when the HTML mentions content_data,
            // and the domain name otherwise.
            if (item.questiondata.question != null && item.questiondata.question.contains("content_data")) {
                webview.loadHtml("" + finalContent, PPUConstants.CDN_BASE_URL);
            } else {
                webview.loadHtml("" + finalContent, PPUConstants.DOMAIN_NAME);
            }
            containerQuestion.addView(view1);
            advancedWebViews.add(webview);
            // The card is added before the check, so counts 0 to 4 give at most five question
            // cards.
            if (count >= 4) {
                break;
            }

            count++;

        }

        // After the shuffle, the first group decides which question's options are shown, so each
        // build may pick another question.
        Collections.shuffle(optionDatumArrayList);                        // for option suffle

        // On tablets the option wrapper gets the 25px font and an 80vh minimum size; on phones it
        // keeps the question wrapper.
        if (Device_info.isTablet(getContext())) {
            image_prefix1 = " style=\"width:" + imageWidthForTab + "; height:" + imageHeightForTab + ";\"  />";
            content_prefix = "<span style=\"font-size:" + textSizeForTab + "; align-items:center; justify-content:center; " +
                    " display: flex; min-height:80vh;  min-width:80vh; text-align:center;\"  >";
        } else {
            image_prefix1 = " style=\"width:" + imageWidth + "; height:" + imageHeight + ";\"  />";
        }

        boolean isImageOption = false;
        int maxStrLength = 0;


        // Only this one group's options become option cards.
        ArrayList<MAPIPlayHubItem.Data.OptionData.Options> options = optionDatumArrayList.get(0).getOptions();
        // Matches by reference to find the Data entry that owns the chosen option group; its right
        // answers drive the scoring.
        for (MAPIPlayHubItem.Data item : itemArrayList) {
            if (item.optiondata == optionDatumArrayList.get(0)) {
                selectedData = item;
            }
        }
        // One pass finds the longest option text, which later sets the web view height, and notes
        // whether any option is an image.
        for (MAPIPlayHubItem.Data.OptionData.Options option : options) {
            if (maxStrLength < option.optiontext.length()) {
                maxStrLength = option.optiontext.length();
            }
            if (option.optiontext.contains("img src")) {
                if (option.optiontext.contains("CDNcontentPath")) {
                    // Replaces the CDNcontentPath placeholder in image options with the server
                    // name from preferences; this changes the option object in the model itself.
                    option.optiontext = option.optiontext.replace("CDNcontentPath", domain_name);
                }

                isImageOption = true;
            }
        }

        for (MAPIPlayHubItem.Data.OptionData.Options option : options) {
            View view;
            try {
                view = LayoutInflater.from(getActivityBase()).inflate(R.layout.item_playhub_clickclick, null);
            } catch (Exception e) {
                view = null;
                e.printStackTrace();
            }
             CardView card = view.findViewById(R.id.card);

             ViewGroup.MarginLayoutParams lParm = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
             // Each of the six slots gets its own margins: top margins 250, 150, 40, 40, 150, 250,
             // and a left margin of 15 only in slot 3. Each slot also records its option id in the
             // matching opId field.
             if (count1 == 0) {
                opId1 = option.optionid;
                lParm.setMargins(5, 250, 15, 0);
            } else if (count1 == 1) {
                 opId2 = option.optionid;
                 lParm.setMargins(5, 150, 15, 0);
             } else if (count1 == 2) {
                opId3 = option.optionid;
                 lParm.setMargins(5, 40, 15, 0);
            } else if (count1 == 3) {
                opId4 = option.optionid;
                 lParm.setMargins(15, 40, 15, 0);
             } else if (count1 == 4) {
                opId5 = option.optionid;
                lParm.setMargins(5, 150, 15, 0);
            } else if (count1 == 5) {
                opId6 = option.optionid;
                 lParm.setMargins(5, 250, 15, 0);
             }
             card.setLayoutParams(lParm);

             // Option cards carry their Options object; onClick uses this tag to tell them apart
             // from question cards.
             card.setTag(option);
             card.setOnClickListener(this);
             View clickView1 = view.findViewById(R.id.view_click);
             clickView1.setTag(card);
             clickView1.setOnClickListener(this);
            AdvancedWebView webview = view.findViewById(R.id.webview);
            webview.setTag(card);

             webview.setOnTouchListener(onTouchListener);
            webview.setVerticalScrollBarEnabled(true);
             webview.setHorizontalScrollBarEnabled(true);
            // For an image option, the text up to its last '>' is kept and image_prefix1 closes
            // the tag. Example: <img src="a.png"> becomes <img src="a.png" style="width:60px;
            // height:60px;"  /> on a phone. Other HTML is used as is, and plain text is wrapped in
            // content_prefix.
            String finalContent = option.optiontext.contains("img src")
                    ? option.optiontext.substring(0, option.optiontext.lastIndexOf(">"))

                    + image_prefix1 :
                    option.optiontext.contains("<") && option.optiontext.contains(">")
                            ? option.optiontext
                            : content_prefix + option.optiontext + "</span>";


            // Scroll bars are off for image options and on for text options, unless the long-text
            // branch below turns them back on.
            boolean isSetHorizontalVertical = true;
            if (option.optiontext.contains("img src")) {
                isSetHorizontalVertical = false;
            }

            RelativeLayout.LayoutParams imageParam;
            webview.setHorizontalScrollBarEnabled(isSetHorizontalVertical);
             webview.setVerticalScrollBarEnabled(isSetHorizontalVertical);
             webview.setBackgroundColor(ContextCompat.getColor(getActivityBase(), R.color.transparent_solid));


            if (option.optiontext != null && option.optiontext.contains("content_data")) {
                webview.loadHtml("" + finalContent, PPUConstants.CDN_BASE_URL);
            } else {
                webview.loadHtml("" + finalContent, PPUConstants.DOMAIN_NAME);
            }

            // Height comes from the whole option set, not the single option: 300 if any option is
            // an image, 200 if the longest text is under 50 characters, and 300 otherwise.
            // Example: texts of 12 and 64 characters give 300 for every card.
            if (isImageOption) {
                imageParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        300);
                webview.setLayoutParams(imageParam);
            } else {
                if (maxStrLength < 50) {
                    imageParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            200);
                    webview.setLayoutParams(imageParam);
                } else {
                    webview.setVerticalScrollBarEnabled(true);
                     webview.setHorizontalScrollBarEnabled(true);
                     imageParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            300);
                     webview.setLayoutParams(imageParam);

                }
            }

            containerOption.addView(view);
            advancedWebViews.add(webview);
            // The card is added before the check, so counts 0 to 5 give at most six option cards,
            // one per opId slot.
            if (count1 >= 5) {
                break;
            }
            count1++;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Passes the resume to each web view; this assumes inflated has already created the list.
        for (AdvancedWebView view : advancedWebViews) {
            view.onResume();

        }
    }


    @Override
    public void onPause() {
        // Pauses each web view, then cancels the timer if one exists, before the superclass
        // pauses.
        for (AdvancedWebView view : advancedWebViews) {
            view.onPause();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }


    @Override
    public void onDestroy() {
        // The null check covers destruction before inflated has run.
        if (advancedWebViews != null) {
            for (AdvancedWebView view : advancedWebViews) {
                view.onDestroy();
            }
        }
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Passes the activity result to every web view so they can finish any request they
        // started.
        for (AdvancedWebView view : advancedWebViews) {
            view.onActivityResult(reqCode, resCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops taps while one is being handled; every path that leaves the option branch clears
        // the flag again.
        if (isProcessing) {
            return;
        }
        isProcessing = true;

        // Taps can come from a card, from its overlay or from its web view. The last two carry the
        // card as their tag, so all three resolve to the same card.
        Object object = v.getTag();
        if (v instanceof CardView) {
            object = v;
        }

        if (object instanceof CardView) {
            CardView card = (CardView) object;
            // Only option cards change the selection.
            if (card.getTag() instanceof MAPIPlayHubItem.Data.OptionData.Options) {
                selectedOption = (MAPIPlayHubItem.Data.OptionData.Options) card.getTag();

                if (selectedOCardView != null) {                                // undo the count of the previously selected option
                    // A second tap on the highlighted card clears it: its slot flag is reset, the
                    // scoring is undone, the card turns white and the selection is emptied.
                    if (selectedOCardView== card) {

                        if (selectedOption.optionid == opId1 && opcheck1){
                            opcheck1 = false;
                            logicalCorrectWrong(false);
                        }
                        else if (selectedOption.optionid == opId2 && opcheck2) {
                            opcheck2 = false;
                            logicalCorrectWrong(false);
                        }
                        else if (selectedOption.optionid == opId3 && opcheck3) {
                            opcheck3 = false;
                            logicalCorrectWrong(false);
                        }
                        else if (selectedOption.optionid == opId4 && opcheck4) {
                            opcheck4 = false;
                            logicalCorrectWrong(false);
                        }
                        else if (selectedOption.optionid == opId5 && opcheck5) {
                            opcheck5 = false;
                            logicalCorrectWrong(false);
                        }
                        else if (selectedOption.optionid == opId6 && opcheck6) {
                            opcheck6 = false;
                            logicalCorrectWrong(false);
                        }

                        selectedOCardView.setCardBackgroundColor(getResources().getColor(com.torvirix.R.color.white));
                        selectedOCardView = null;
                        selectedOption = null;
                        isProcessing = false;
                        return;
                    } else {
                        // To switch cards, selectedOption briefly points at the old option, so
                        // logicalCorrectWrong(false) undoes the old option's id and not the new
                        // one's.
                        selectedOption = (MAPIPlayHubItem.Data.OptionData.Options) selectedOCardView.getTag();

                        if (selectedOption.optionid == opId1 && opcheck1){
                            opcheck1 = false;
                            logicalCorrectWrong(false);
                        }
                        else if (selectedOption.optionid == opId2 && opcheck2)
                        {
                            opcheck2 = false;
                            logicalCorrectWrong(false);
                        }
                        else if (selectedOption.optionid == opId3 && opcheck3)
                        {
                            opcheck3 = false;
                            logicalCorrectWrong(false);
                        }
                        else if (selectedOption.optionid == opId4 && opcheck4)
                        {
                            opcheck4 = false;
                            logicalCorrectWrong(false);
                        }
                        else if (selectedOption.optionid == opId5 && opcheck5)
                        {
                            opcheck5 = false;
                            logicalCorrectWrong(false);
                        }
                        else if (selectedOption.optionid == opId6 && opcheck6)
                        {
                            opcheck6 = false;
                            logicalCorrectWrong(false);
                        }
                        selectedOCardView.setCardBackgroundColor(getResources().getColor(com.torvirix.R.color.white));
                        // Points selectedOption back at the tapped option before the new card is
                        // selected and scored.
                        selectedOption = (MAPIPlayHubItem.Data.OptionData.Options) card.getTag();

                    }

                }

                // The tapped card becomes the single selection and turns orange.
                selectedOCardView = card;                           // manage cardview selection
                selectedOCardView.setCardBackgroundColor(getResources().getColor(R.color.orange2));

                // The slot is found by comparing the option id with opId1 to opId6. The false
                // check makes sure each slot is counted only once.
                if(selectedOption.optionid == opId1 && opcheck1 == false) {
                    opcheck1 = true;                                                            // opcheck check user selection true or false
                    logicalCorrectWrong(true);
                }
                else if (selectedOption.optionid == opId2 && opcheck2 == false) {
                    opcheck2 = true;
                    logicalCorrectWrong(true);
                }
                else if (selectedOption.optionid == opId3 && opcheck3 == false) {
                    opcheck3 = true;
                    logicalCorrectWrong(true);
                }
                else if (selectedOption.optionid == opId4 && opcheck4 == false) {
                    opcheck4 = true;
                    logicalCorrectWrong(true);
                }
                else if (selectedOption.optionid == opId5 && opcheck5 == false) {
                    opcheck5 = true;
                    logicalCorrectWrong(true);
                }
                else if (selectedOption.optionid == opId6 && opcheck6 == false) {
                    opcheck6 = true;
                    logicalCorrectWrong(true);
                }
            }
        }


        // Clears the guard for every path except the deselect path, which clears it itself before
        // returning.
        isProcessing = false;
    }

    int counter = 0;                                            //to manage final count
    /**
     * Turns quick taps on option and question web views into clicks, because the web views take
     * the touch events themselves.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        private float prevX;
        private float prevY;

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // A release less than 200 ms after the press counts as a tap. Example: press at 1000
            // ms and release at 1150 ms calls onClick, while a 300 ms drag does not.
            if (MotionEvent.ACTION_UP == ev.getAction() && ev.getEventTime() - ev.getDownTime() < 200) {
                FragmentClickClick.this.onClick(v);
            }
            // Returns false so the web view still gets the event and can scroll.
            return false;
        }
    };

    /**
     * Scores a change in selection. counter tracks how many options are selected right now.
     * AnsCount tracks how many of those match a right answer of the data entry whose options are
     * shown. When the
     * correct picks equal the number of right answers, Welldone is shown. Otherwise, when the
     * number of picks reaches that size, TryAgain is shown. Example with 2 right answers: one
     * right and one wrong pick give counter 2 and AnsCount 1, so TryAgain.
     */
    void logicalCorrectWrong(boolean b)
    {
        // Example with one right answer whose id is 7: picking id 3 gives counter 1 and AnsCount
        // 0, so TryAgain. Moving to id 7 first undoes id 3 (counter 0, AnsCount 0, no dialog),
        // then adds id 7 (counter 1, AnsCount 1), so Welldone.
        ArrayList<MAPIPlayHubItem.Data.RightAnswerData.RightAnswer> list= selectedData.getRightanswerdata().rightanswer;

        // Because onClick keeps only one card selected, each switch is one decrement followed by
        // one increment.
        if(b==true)
        {
            counter++;
        }
        else
        {
            counter--;
        }

        if(list!=null && list.size()>0)
        {

            for(int i=0;i<list.size();i++)
            {
                // AnsCount changes once for each right-answer entry whose id equals the option
                // being added or removed.
                if(list.get(i).answerid == selectedOption.optionid)
                {
                    if(b==true)
                    {
                        AnsCount++;
                    }
                    else
                    {
                        AnsCount--;
                    }


                }
            }
        }

        // The Welldone check comes first, so when both counts equal the list size, only Welldone
        // is shown.
        if (list != null && AnsCount == list.size())
        {
           Welldone();
        }
        else if(list != null && counter == list.size())
        {
            TryAgain();
        }
    }


    HashMap<View,View> lineMap = new HashMap<>();
    HashMap<View,View> pairMap = new HashMap<>();
    boolean isProcessing = false;


    /**
     * Binds the views of the inflated layout; getInitdata and the lifecycle methods rely on the
     * fields set here.
     */
    @Override
    protected void inflated(View v) {
        super.inflated(v);

        ImageView imgBackBtn = v.findViewById(R.id.backBtn);
        imgBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivityBase().onBackPressed();
            }
        });


        notificationSubTitle = v.findViewById(R.id.txt_notif_subtitle);
        notificationTitle = v.findViewById(R.id.txt_notif_title);
        containerNotification = v.findViewById(R.id.container_notification);
        iconNotification = v.findViewById(R.id.icon_notification);
        // The web view list is created here; onResume, onPause and onActivityResult assume it
        // exists.
        advancedWebViews = new ArrayList<>();
        containerQuestion = v.findViewById(R.id.container_question);
        containerOption = v.findViewById(R.id.container_option);
         drawingBoard = v.findViewById(R.id.drawingboard);

        // Clears both containers so getInitdata starts from empty ones.
        containerOption.removeAllViews();
        containerQuestion.removeAllViews();
    }

    /**
     * Shows the success dialog; closing it in any way ends the activity.
     */
    public void Welldone()
    {
        View view = LayoutInflater.from(getActivityBase()).inflate(R.layout.dialog_welldone_clickclick, null);
        ImageView closeButton = view.findViewById(R.id.btn_close_dlg_rgt);
        // Closing the dialog, whether by back, outside tap, close button or container tap, runs
        // this listener and finishes the activity.
        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(getActivityBase())
                .customView(view, false)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        getActivityBase().finish();
                    }
                })
                .show();

        // The close button and the whole container both cancel the dialog, which leads to the
        // cancel listener above.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.cancel();
            }
        });
        view.findViewById(com.android.em.process.R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.cancel();
            }
        });


    }
    /**
     * Shows the failure dialog. Whether the quiz restarts or the activity closes depends on how
     * often PPUConstants.pag has been raised.
     */
    public void TryAgain(){

        // pag lives in PPUConstants, not in this fragment, so its value carries across instances.
        PPUConstants.pag++;

        View view = LayoutInflater.from(getActivityBase()).inflate(R.layout.dialog_welldone_clickclick, null);
        ImageView closeButton = view.findViewById(R.id.btn_close_dlg_rgt);
        ImageView image = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.text);
        image.setImageResource(R.drawable.ic_wrong_baloon);
        // At 1 after the increment the text is "Try Again!"; at 2 or more it is "Try Next Time!".
        if (PPUConstants.pag>1)
        {
            textView.setText("Try Next Time!");
        } else
        {
            textView.setText("Try Again!");
        }

        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(getActivityBase())
                .customView(view, false)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        // With pag at 1 or less, closing the dialog rebuilds the quiz. Above 1, it
                        // finishes the activity instead.
                        if (PPUConstants.pag <=1) {

                            if (advancedWebViews != null) {
                                // Destroys and forgets the old web views before the rebuild adds
                                // new ones to the same list.
                                for (AdvancedWebView view : advancedWebViews) {
                                    view.onDestroy();
                                }
                                advancedWebViews.clear();
                            }

                            containerOption.removeAllViews();
                            containerQuestion.removeAllViews();
                            // All scoring and selection state goes back to its start. opId1 to
                            // opId6 and selectedData are set again by getInitdata.
                            AnsCount=0 ;
                            counter = 0;

                            opcheck1 = false;
                            opcheck2 = false;
                            opcheck3 = false;
                            opcheck4 = false;
                            opcheck5 = false;
                            opcheck6 = false;
                            isProcessing = false;
                            selectedOCardView = null;
                            selectedOption = null;

                            if (modelLayoutPlayHub != null) {
                                // Rebuilds from the same model with a new shuffle, so a different
                                // question's options may appear.
                                getInitdata();
                            }
                        }else {
                            // Ends the activity after a second failed round.
                            getActivityBlank().finish();


                        }
                    }
                })
                .show();


        // Either tap target cancels the dialog, which runs the cancel listener above.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.cancel();
            }
        });
        view.findViewById(com.android.em.process.R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.cancel();
            }
        });

    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_playhub_clickclick;
    }

    /**
     * Downloads the play list off the main thread, then parses it and builds the screen on the
     * main thread.
     */
    private class DownloadTask_Hub extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(final String... strUrl) {
            try {
                if (finalUrl != null && finalUrl.length() > 0) {

                    Model_Lpt_Updated updated = new Model_Lpt_Updated();
                    response = updated.fetchPlay_List(finalUrl, getActivityBase());


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Opens the progress dialog before the fetch; onPostExecute dismisses it.
            dialog = Util.CustomIndoProgress(getContext());
        }

        @Override
        public void onPostExecute(final String result) {
            // Dismisses the progress dialog first, so it closes even when parsing fails.
            dialog.dismiss();
            Log.d("myonpost", "calling");
            ArrayList<MAPIPlayHubItem> mapiPlayHubItems = new ArrayList<>();
            MAPIPlayHubItem mapiPlayHubItem = new MAPIPlayHubItem();
            try {

                JSONArray jsonArray = null;

                // A null response leaves the item list empty.
                if (response != null) {
                    jsonArray = new JSONArray(response);
                }

                // An empty array also leaves the item list empty.
                if (jsonArray != null && jsonArray.length() > 0) {
                    // only the first entry of the response is used
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    MAPIPlayHubItem.DesignParamiter designParamiter = new MAPIPlayHubItem.DesignParamiter();


                    /*                   designparam start                       */
                    if (jsonObject.has("designParamiter")) {
                        // Once designParamiter is present, each of its keys is required; a missing
                        // key throws JSONException and ends all parsing.
                        JSONObject designParam = jsonObject.getJSONObject("designParamiter");

                        designParamiter.setHeader(designParam.getBoolean("header"));
                        designParamiter.setHeader_background_color(designParam.getString("header-background-color"));
                        designParamiter.setHeader_sado_color(designParam.getString("header-sado-color"));
                        designParamiter.setLogo(designParam.getBoolean("logo"));
                        designParamiter.setTitle(designParam.getString("title"));
                        designParamiter.setFullscreen(designParam.getBoolean("fullscreen"));
                        designParamiter.setHolder_color(designParam.getString("holder-color"));
                        designParamiter.setHolder_bg(designParam.getString("holder-bg"));
                        designParamiter.setTheem(designParam.getString("theem"));


                    }

                    mapiPlayHubItem.setDesignParamiter(designParamiter);
                    /*                   designparam  end                     */


                    // language start


                    MAPIPlayHubItem.Language language = new MAPIPlayHubItem.Language();
                    // The language block is optional, but when it is present every listed key must
                    // exist or parsing stops.
                    if (jsonObject.has("language")) {
                        JSONObject languageobj = jsonObject.getJSONObject("language");

                        language.setLanguage(languageobj.getString("language"));
                        language.setFont(languageobj.getString("font"));
                        language.setInstruction(languageobj.getString("instruction"));
                        language.setStart(languageobj.getString("start"));
                        language.set_continue(languageobj.getString("continue"));
                        language.setDivided(languageobj.getString("divided"));
                        language.setNext(languageobj.getString("next"));
                        language.setPrevious(languageobj.getString("previous"));
                        language.setSubmit(languageobj.getString("submit"));
                        language.setRightpopup(languageobj.getString("rightpopup"));
                        language.setWrongpopup(languageobj.getString("wrongpopup"));
                        language.setRightoption(languageobj.getString("rightoption"));
                        language.setExplaination(languageobj.getString("explaination"));
                        language.setPlayAgain(languageobj.getString("playAgain"));
                        language.setShortreport(languageobj.getString("shortreport"));
                        language.setTotalQuestions(languageobj.getString("totalQuestions"));
                        language.setTotalAttempted(languageobj.getString("totalAttempted"));
                        language.setTotalSkippedAnswers(languageobj.getString("totalSkippedAnswers"));
                        language.setTotalRightAnswers(languageobj.getString("totalRightAnswers"));
                        language.setPercentage(languageobj.getString("percentage"));
                        language.setRightAnserinfirstAttamped(languageobj.getString("rightAnserinfirstAttamped"));
                        language.setRightAnserinsecAttamped(languageobj.getString("rightAnserinsecAttamped"));
                        language.setTotalwrong(languageobj.getString("totalwrong"));
                        language.setDetailreport(languageobj.getString("detailreport"));
                        language.setQuestion(languageobj.getString("question"));
                        language.setYourAnswer(languageobj.getString("yourAnswer"));
                        language.setCorrectAnswer(languageobj.getString("correctAnswer"));
                        language.setRestart(languageobj.getString("restart"));
                        language.setNotAttemped(languageobj.getString("notAttemped"));
                        language.setMore(languageobj.getString("more"));
                        language.setTrueText(languageobj.getString("trueText"));
                        language.setFalseText(languageobj.getString("falseText"));

                    }
                    mapiPlayHubItem.setLanguage(language);
                    // language end
                    mapiPlayHubItem.setTitle(jsonObject.getString("title"));
                    // These top-level keys are required; a missing one throws before any data is
                    // read.
                    mapiPlayHubItem.setServiceTemplate(jsonObject.getString("ServiceTemplate"));
                    mapiPlayHubItem.setType(jsonObject.getString("type"));
                    mapiPlayHubItem.setQuizview(jsonObject.getString("quizview"));
                    mapiPlayHubItem.setInstructions(jsonObject.getString("instructions"));

                    MAPIPlayHubItem.PuzzelData puzzelData = new MAPIPlayHubItem.PuzzelData();

                    // Puzzle data is optional; when absent, a default PuzzelData is stored.
                    if (jsonObject.has("Puzzeldata")) {
                        JSONObject PuzzelDataobj = jsonObject.getJSONObject("Puzzeldata");
                        puzzelData.setRow(PuzzelDataobj.getInt("Row"));
                        puzzelData.setCol(PuzzelDataobj.getInt("col"));
                        puzzelData.setQuizimage(PuzzelDataobj.getString("Quizimage"));

                    }
                    mapiPlayHubItem.setPuzzeldata(puzzelData);
                    // questions and their options

                    if (jsonObject.has("data")) {
                        // The item is added to the list only inside this branch, so a response
                        // without data leaves the list empty.
                        ArrayList<MAPIPlayHubItem.Data> dataArrayList = new ArrayList<>();
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        if (dataArray != null && dataArray.length() > 0) {
                            for (int j = 0; j < dataArray.length(); j++) {
                                MAPIPlayHubItem.Data data = new MAPIPlayHubItem.Data();

                                MAPIPlayHubItem.Data.QuestionData questionData = new MAPIPlayHubItem.Data.QuestionData();
                                MAPIPlayHubItem.Data.OptionData optionData = new MAPIPlayHubItem.Data.OptionData();


                                JSONObject dataobj = dataArray.getJSONObject(j);
                                // questiondata, optiondata and rightanswerdata are required in
                                // every entry; a missing one ends the parse.
                                JSONObject questiondataobj = dataobj.getJSONObject("questiondata");

                                questionData.setQuestionid(questiondataobj.getInt("questionid"));
                                questionData.setQuestiontype(questiondataobj.getString("questiontype"));
                                questionData.setOptionBehaviour(questiondataobj.getString("optionBehaviour"));
                                questionData.setQuestionmarks(questiondataobj.getInt("questionmarks"));
                                questionData.setQuestionallowtime(questiondataobj.getString("questionallowtime"));
                                questionData.setNumQuestions(questiondataobj.getInt("numQuestions"));
                                questionData.setQuestionHead(questiondataobj.getString("questionHead"));
                                questionData.setExplanatation(questiondataobj.getString("explanatation"));
                                questionData.setQues_year(questiondataobj.getString("ques_year"));
                                questionData.setQuestion(questiondataobj.getString("question"));
                                questionData.setQues_difficulty((float) questiondataobj.getDouble("ques_difficulty"));
                                data.setQuestiondata(questionData);

                                JSONObject oPtionobj = dataobj.getJSONObject("optiondata");
                                JSONArray optionsArray = oPtionobj.getJSONArray("options");
                                JSONObject rightAnswerdataobj = dataobj.getJSONObject("rightanswerdata");
                                JSONArray rightAnswerArray = rightAnswerdataobj.getJSONArray("rightanswer");

                                // Option and right-answer objects are attached only when options
                                // is not empty; otherwise the entry keeps neither.
                                if (optionsArray != null && optionsArray.length() > 0) {
                                    ArrayList<MAPIPlayHubItem.Data.OptionData.Options> optionsArrayList = new ArrayList<>();
                                    for (int k = 0; k < optionsArray.length(); k++) {

                                        MAPIPlayHubItem.Data.OptionData.Options options = new MAPIPlayHubItem.Data.OptionData.Options();

                                        JSONObject options_obj = optionsArray.getJSONObject(k);
                                        options.setOptionid(options_obj.getInt("optionid"));
                                        options.setOptiontext(options_obj.getString("optiontext"));
                                        options.setAnstype(options_obj.getString("anstype"));
                                        optionsArrayList.add(options);
                                    }
                                    MAPIPlayHubItem.Data.RightAnswerData rightAnswerData = new MAPIPlayHubItem.Data.RightAnswerData();
                                    // The right-answer list is set only when at least one answer
                                    // exists.
                                    if (rightAnswerArray != null && rightAnswerArray.length() > 0) {
                                        ArrayList<MAPIPlayHubItem.Data.RightAnswerData.RightAnswer> rightAnswerList = new ArrayList<>();

                                        for (int l = 0; l < rightAnswerArray.length(); l++) {
                                            MAPIPlayHubItem.Data.RightAnswerData.RightAnswer rightAnswer = new MAPIPlayHubItem.Data.RightAnswerData.RightAnswer();

                                            JSONObject rightanswerobj = rightAnswerArray.getJSONObject(l);
                                            rightAnswer.setAnswerid(rightanswerobj.getInt("answerid"));
                                            rightAnswer.setAnswer(rightanswerobj.getString("answer"));
                                            rightAnswerList.add(rightAnswer);
                                        }
                                        rightAnswerData.setRightanswer(rightAnswerList);
                                    }
                                    optionData.setOptions(optionsArrayList);


                                    data.setOptiondata(optionData);
                                    data.setRightanswerdata(rightAnswerData);


                                }

                                // Every entry is added, even one whose options were empty.
                                dataArrayList.add(data);


                            }

                        }
                        mapiPlayHubItem.setData(dataArrayList);
                        // The item joins the list only after all its entries have parsed; a
                        // JSONException before this point leaves the list empty.
                        mapiPlayHubItems.add(mapiPlayHubItem);

                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // The model is replaced even when the list is empty. getInitdata then throws on
                // get(0), and the catch below logs it, leaving the containers empty.
                modelLayoutPlayHub.setMapiPlayHubItems(mapiPlayHubItems);
                if (modelLayoutPlayHub != null) {
                    getInitdata();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }




}
