/*
 * Fetches a quiz as JSON when the fragment is created and shows its questions as a list of
 * true/false rows, each answerable once. onCreate starts DownloadTask_Hub, which fetches the raw
 * text off the UI thread, parses the first array element into a MAPIPlayHubItem, stores it in
 * modelLayoutPlayHub and hands that item's question list to AdapterList. Each ViewHolderList
 * renders its question and two options in AdvancedWebViews and adds them to the shared
 * advancedWebViews list, so the fragment's lifecycle callbacks reach them. A tap runs checkOption,
 * which colours the chosen card and starts a chain of animations that shows a correct/wrong banner
 * and hides it again through the shared countDownTimer.
 */
package com.Mivinex.Play_hub.Activity.Fragment_h;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Play_hub.Activity.Map.MAPIPlayHubItem;
import com.Mivinex.Play_hub.Activity.Model.ModelLayoutPlayHub;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.com.em.util.Util;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPlayHubTrueFalse extends FragmentBase implements View.OnClickListener {
    /**
     * Bundle key under which onSaveInstanceState stores modelLayoutPlayHub.
     */
    private static final String KEY = "key";
    /**
     * Every web view created by the row holders in the current view; inflated replaces it, and
     * onResume, onPause, onDestroy and onActivityResult forward their events to each entry.
     */
    ArrayList<AdvancedWebView> advancedWebViews;
    AdapterList adapterList;
    RecyclerView list;
    /**
     * Raw download text, written by doInBackground and read directly by onPostExecute instead of
     * its result parameter; both hold the same value.
     */
    String response = null;
    /**
     * One timer shared by all answers; it hides the banner after the show animations end, and
     * every new answer, pause or re-run of the animation cancels it first so an older answer's
     * timer cannot hide a newer banner.
     */
    CountDownTimer countDownTimer;
    /**
     * Holds the parsed quiz items that onPostExecute fills and that are saved with the instance
     * state.
     */
    ModelLayoutPlayHub modelLayoutPlayHub = new ModelLayoutPlayHub();
    /**
     * Set in onCreate before the download starts; doInBackground fetches nothing when it is null
     * or empty.
     */
    private String finalUrl;
    /**
     * Progress dialog created in onPreExecute and dismissed in onPostExecute.
     */
    Dialog dialog;
    /**
     * Banner that shows whether the last answer was right; its visibility decides whether the hide
     * timer may restart or the scale-down may run.
     */
    View containerNotification;
    ImageView iconNotification;
    TextView txtPage;
    TextView notificationSubTitle;
    TextView notificationTitle;

    @Override
    protected int getLayout() {
        return R.layout.fragment_playhub_truefalse;
    }

    public static FragmentPlayHubTrueFalse newInstance() {
        FragmentPlayHubTrueFalse fragmentPlayHubTrueFalse = new FragmentPlayHubTrueFalse();
        return fragmentPlayHubTrueFalse;
    }

    /**
     * Text placed in txtPage by inflated.
     */
    protected String getTitlePage() {
        return "Play Hub - True False";
    }

    /**
     * Compares the right answer's id with the pressed option's id, e.g. correct 12 and pressed 12
     * gives the green path, while correct 12 and pressed 11 gives the red one. Any banner still
     * showing or animating is reset and its hide timer cancelled first, so it starts fresh for
     * this answer. The tapped card and its web view are recoloured, and then animationCorrect
     * animates the card and brings up the banner.
     */
    void checkOption(CardView cardView, AdvancedWebView textView, int correct, int pressed) {
        containerNotification.clearAnimation();
        iconNotification.clearAnimation();
        iconNotification.setVisibility(View.INVISIBLE);
        containerNotification.setVisibility(View.INVISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Starts true and is cleared only when the ids differ; it picks the result sound in
        // animationCorrect.
        boolean isCorrect = true;
        if (correct != pressed) {
            isCorrect = false;
            iconNotification.setImageResource(R.drawable.icon_wrong);
            containerNotification.setBackgroundResource(R.drawable.rectangle_rounded_wrong);
            notificationTitle.setText("Oops!");
            notificationSubTitle.setText("Your answer is wrong");
            cardView.setCardBackgroundColor(getResources().getColor(R.color.notif_wrong));
            textView.setBackgroundColor(getResources().getColor(R.color.notif_wrong));

        } else {
            iconNotification.setImageResource(R.drawable.icon_correct);
            notificationTitle.setText("Hurray!");
            notificationSubTitle.setText("Your answer is correct");
            containerNotification.setBackgroundResource(R.drawable.rectangle_rounded_correct);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.text_green));
            textView.setBackgroundColor(getResources().getColor(R.color.text_green));
        }
        animationCorrect(cardView, isCorrect);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the banner leaves the layout, and the pending hide
     * timer's visibility check then skips the scale-down.
     */
    void removeCardNotificationSuccessFail() {
        containerNotification.clearAnimation();
        iconNotification.clearAnimation();
        containerNotification.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to every registered web view so each resumes with the fragment.
        for (AdvancedWebView advancedWebView : this.advancedWebViews) {
            advancedWebView.onResume();
        }
        // onPause cancelled the hide timer, so it is restarted only while the banner is still on
        // screen; start() runs the full one-second countdown again rather than resuming where it
        // stopped.
        if (countDownTimer != null && containerNotification.getVisibility() == View.VISIBLE) {
            countDownTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        // Web views are destroyed before super.onDestroy so none outlives the fragment.
        for (AdvancedWebView advancedWebView : this.advancedWebViews) {
            advancedWebView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Hands activity results to each web view, so a web view that launched an activity gets
        // its result.
        for (AdvancedWebView advancedWebView : this.advancedWebViews) {
            advancedWebView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void inflated(View view) {
        super.inflated(view);
        // Web views from the earlier view are destroyed and the list replaced, so lifecycle calls
        // reach only the holders of the current view.
        if (advancedWebViews != null) {
            for (AdvancedWebView advancedWebView : advancedWebViews) {
                advancedWebView.onDestroy();
            }
        }
        advancedWebViews = new ArrayList<>();
        txtPage = view.findViewById(R.id.txt_page);
        view.findViewById(R.id.backBtn).setOnClickListener(this);
        txtPage.setText(getTitlePage());
        notificationSubTitle = view.findViewById(R.id.txt_notif_subtitle);
        notificationTitle = view.findViewById(R.id.txt_notif_title);
        containerNotification = view.findViewById(R.id.container_notification);
        containerNotification.setOnClickListener(this);
        iconNotification = view.findViewById(R.id.icon_notification);
        list = view.findViewById(R.id.list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivityBase());
        list.setLayoutManager(mLayoutManager);
        // The adapter is null until onPostExecute has run; in that case onPostExecute attaches it
        // to the list itself.
        if (adapterList != null) {
            list.setAdapter(adapterList);
        }
        view.findViewById(R.id.btn_sent).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.container_notification:
                removeCardNotificationSuccessFail();
                break;
            case R.id.backBtn:
                getActivityBase().onBackPressed();
                break;
        }
    }

    @Override
    public void onPause() {
        // Pauses each web view and cancels the hide timer so it cannot fire while the fragment is
        // paused; onResume restarts it if the banner is still visible.
        for (AdvancedWebView advancedWebView : this.advancedWebViews) {
            advancedWebView.onPause();
        }
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            finalUrl = PPUConstants.hub_url;
            new DownloadTask_Hub().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the model under KEY before the superclass saves its own state.
        Utils.Helper.fragmentOnSaveInstanceState(outState, KEY, modelLayoutPlayHub);
        super.onSaveInstanceState(outState);
    }

    /**
     * Plays question_scale_upper on the tapped card; a click sound plays when it starts, and when
     * it ends the right/wrong sound plays and performAnimation scales up the banner while the icon
     * fades in. Both of those listeners call onEndAnimation, and only the second call starts the
     * one-second timer that scales the banner down and hides it. Each call creates its own
     * listener, so each answer has its own counter.
     */
    private void animationCorrect(View view, boolean isCorrect) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.question_scale_upper);

        animation.setAnimationListener(new Animation.AnimationListener() {
            // Number of finished banner animations in this chain, from 0 to 2.
            int counter = 0;

            // Makes the icon visible when its fade-in starts, since performAnimation hid it.
            Animation.AnimationListener animationListenerFadeIn = new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    iconNotification.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onEndAnimation();
                }
            };

            // Makes the banner visible when its scale-up starts, since performAnimation hid it.
            Animation.AnimationListener animationListenerScaleUp = new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    containerNotification.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onEndAnimation();
                }
            };

            @Override
            public void onAnimationStart(Animation animation) {
                Utils.playSound(getActivityBase(), R.raw.question_sound_click);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chooses the result sound from the answer checked in checkOption.
                if (isCorrect) {
                    Utils.playSound(getActivityBase(), R.raw.question_sound_correct);
                } else {
                    Utils.playSound(getActivityBase(), R.raw.question_sound_incorrect);
                }

                performAnimation();
            }

            // Runs once both the scale-up and the fade-in animations have ended.
            private void onEndAnimation() {
                // The scale-up and the fade-in end in either order, so the hide timer starts only
                // when the count reaches 2.
                counter++;
                if (counter >= 2) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    containerNotification.clearAnimation();
                    iconNotification.clearAnimation();
                    // Finishes after 1000 ms; the 500 ms ticks do nothing, so only onFinish
                    // matters.
                    countDownTimer = new CountDownTimer(1000, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            containerNotification.clearAnimation();
                            iconNotification.clearAnimation();
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // The banner is no longer visible when it was dismissed by a tap, so
                            // it is left as is without a scale-down.
                            if (containerNotification.getVisibility() != View.VISIBLE) {
                                return;
                            }
                            // getActivityBase is null once the fragment is detached, and then no
                            // animation can be loaded.
                            if (getActivityBase() != null) {
                                Animation anim = AnimationUtils.loadAnimation(getActivityBase(),
                                        R.anim.question_scale_down);
                                anim.setAnimationListener(new Animation.AnimationListener() {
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
                                        // Once the scale-down ends, the banner and the icon are
                                        // hidden but keep their place in the layout.
                                        containerNotification.setVisibility(View.INVISIBLE);
                                        iconNotification.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }
                                });
                                containerNotification.startAnimation(anim);
                            }
                        }
                    }.start();
                }
            }

            private void performAnimation() {
                // Both views are cleared, hidden and the timer cancelled, so the banner starts
                // from a hidden state; the start listeners make it visible again.
                containerNotification.clearAnimation();
                iconNotification.clearAnimation();
                iconNotification.setVisibility(View.INVISIBLE);
                containerNotification.setVisibility(View.INVISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.question_scale_up);
                anim.setAnimationListener(animationListenerScaleUp);

                Animation anim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                anim1.setAnimationListener(animationListenerFadeIn);
                // The scale-up and the fade-in run together; onEndAnimation counts both ends.
                containerNotification.startAnimation(anim);
                iconNotification.startAnimation(anim1);
            }
        });
        view.startAnimation(animation);
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground's network fetch,
     * so onPostExecute can update the list directly.
     */
    private class DownloadTask_Hub extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            try {
                super.onPreExecute();
                // getContext is null when the fragment is not attached, and then no dialog is
                // created.
                if (getContext() != null) {
                    dialog = Util.CustomIndoProgress(getContext());
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... params) {
            try {
                // With no URL, response stays null and onPostExecute builds an empty list.
                if (finalUrl != null && finalUrl.length() > 0) {
                    response = new Model_Lpt_Updated()
                            .fetchPlay_List(finalUrl, getActivityBase());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;

        }

        @Override
        public void onPostExecute(String result) {
            // Stays empty when the response is null, an empty array, lacks a data key, or a parse
            // error is thrown before the item is added.
            ArrayList<MAPIPlayHubItem> mapiPlayHubItems = new ArrayList<MAPIPlayHubItem>();
            try {
                dialog.dismiss();
                Log.d("myonpost", "calling");
                JSONArray array = null;
                MAPIPlayHubItem item = new MAPIPlayHubItem();
                if (response != null) {
                    array = new JSONArray(response);
                }
                if (array != null && array.length() > 0) {
                    // Only the first array element is read; any further elements are ignored.
                    JSONObject main = array.getJSONObject(0);
                    MAPIPlayHubItem.DesignParamiter designParamiter = new MAPIPlayHubItem.DesignParamiter();
                    // Optional sections: when a key is missing, an empty object is still set on
                    // the item, but a present section needs every key read below, or
                    // getBoolean/getString throw JSONException and the whole parse jumps to the
                    // catch.
                    if (main.has("designParamiter")) {
                        JSONObject designParamiterobj = main.getJSONObject("designParamiter");
                        designParamiter.setHeader(designParamiterobj.getBoolean("header"));
                        designParamiter.setHeader_background_color(designParamiterobj.getString("header-background-color"));
                        designParamiter.setHeader_sado_color(designParamiterobj.getString("header-sado-color"));
                        designParamiter.setLogo(designParamiterobj.getBoolean("logo"));
                        designParamiter.setTitle(designParamiterobj.getString("title"));
                        designParamiter.setFullscreen(designParamiterobj.getBoolean("fullscreen"));
                        designParamiter.setHolder_color(designParamiterobj.getString("holder-color"));
                        designParamiter.setHolder_bg(designParamiterobj.getString("holder-bg"));
                        designParamiter.setTheem(designParamiterobj.getString("theem"));
                    }
                    item.setDesignParamiter(designParamiter);
                    MAPIPlayHubItem.Language language = new MAPIPlayHubItem.Language();
                    if (main.has("language")) {
                        JSONObject languageobj = main.getJSONObject("language");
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

                    item.setLanguage(language);
                    // These top-level keys are required; a missing one ends parsing with the list
                    // still empty.
                    item.setTitle(main.getString("title"));
                    item.setServiceTemplate(main.getString("ServiceTemplate"));
                    item.setType(main.getString("type"));
                    item.setQuizview(main.getString("quizview"));
                    item.setInstructions(main.getString("instructions"));
                    MAPIPlayHubItem.PuzzelData puzzelData = new MAPIPlayHubItem.PuzzelData();
                    if (main.has("Puzzeldata")) {
                        JSONObject puzzelDataobj = main.getJSONObject("Puzzeldata");
                        puzzelData.setRow(puzzelDataobj.getInt("Row"));
                        puzzelData.setCol(puzzelDataobj.getInt("col"));
                        puzzelData.setQuizimage(puzzelDataobj.getString("Quizimage"));
                    }
                    item.setPuzzeldata(puzzelData);
                    // The item is added to the result list only when a data array is present.
                    if (main.has("data")) {
                        ArrayList<MAPIPlayHubItem.Data> datas = new ArrayList<MAPIPlayHubItem.Data>();
                        JSONArray dataArray = main.getJSONArray("data");
                        if (dataArray != null && dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                MAPIPlayHubItem.Data data = new MAPIPlayHubItem.Data();
                                MAPIPlayHubItem.Data.QuestionData questionData = new MAPIPlayHubItem.Data.QuestionData();
                                MAPIPlayHubItem.Data.OptionData optionData = new MAPIPlayHubItem.Data.OptionData();
                                JSONObject temp = dataArray.getJSONObject(i);
                                // Each entry needs questiondata, optiondata and rightanswerdata
                                // objects; a missing one ends the whole parse.
                                JSONObject questiondataobj = temp.getJSONObject("questiondata");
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
                                // ques_difficulty is read as a double and narrowed to float.
                                questionData.setQues_difficulty((float) questiondataobj.getDouble("ques_difficulty"));
                                data.setQuestiondata(questionData);
                                JSONObject optiondata = temp.getJSONObject("optiondata");
                                JSONArray options = optiondata.getJSONArray("options");
                                JSONArray rightanswers = temp.getJSONObject("rightanswerdata").getJSONArray("rightanswer");

                                // Options and right answers are set on the entry only when it has
                                // at least one option; entries without options are still added.
                                if (options != null && options.length() > 0) {
                                    ArrayList<MAPIPlayHubItem.Data.OptionData.Options> optionsArrayList = new ArrayList<MAPIPlayHubItem.Data.OptionData.Options>();
                                    for (int j = 0; j < options.length(); j++) {
                                        MAPIPlayHubItem.Data.OptionData.Options options1 = new MAPIPlayHubItem.Data.OptionData.Options();
                                        JSONObject optionobj = options.getJSONObject(j);
                                        options1.setOptionid(optionobj.getInt("optionid"));
                                        options1.setOptiontext(optionobj.getString("optiontext"));
                                        options1.setAnstype(optionobj.getString("anstype"));
                                        optionsArrayList.add(options1);
                                    }

                                    MAPIPlayHubItem.Data.RightAnswerData rightAnswerData = new MAPIPlayHubItem.Data.RightAnswerData();
                                    // With no right answers the list stays unset, and the row's
                                    // onClick then returns without marking the question answered.
                                    if (rightanswers != null && rightanswers.length() > 0) {
                                        ArrayList<MAPIPlayHubItem.Data.RightAnswerData.RightAnswer> rightAnswers = new ArrayList<MAPIPlayHubItem.Data.RightAnswerData.RightAnswer>();
                                        for (int k = 0; k < rightanswers.length(); k++) {
                                            MAPIPlayHubItem.Data.RightAnswerData.RightAnswer rightAnswer = new MAPIPlayHubItem.Data.RightAnswerData.RightAnswer();
                                            JSONObject rightanswersobj = rightanswers.getJSONObject(k);
                                            rightAnswer.setAnswerid(rightanswersobj.getInt("answerid"));
                                            rightAnswer.setAnswer(rightanswersobj.getString("answer"));
                                            rightAnswers.add(rightAnswer);
                                        }
                                        rightAnswerData.setRightanswer(rightAnswers);
                                    }
                                    optionData.setOptions(optionsArrayList);
                                    data.setOptiondata(optionData);
                                    data.setRightanswerdata(rightAnswerData);
                                }
                                datas.add(data);

                            }
                        }
                        item.setData(datas);
                        mapiPlayHubItems.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A separate try, so the list is set even after a JSON error; get(0) then throws on an
            // empty list and the exception is only printed, leaving no adapter attached.
            try {
                modelLayoutPlayHub.setMapiPlayHubItems(mapiPlayHubItems);
                if (modelLayoutPlayHub != null) {
                    // Rows come from the first item's data entries, one per question.
                    ArrayList<MAPIPlayHubItem.Data> data = modelLayoutPlayHub.mapiPlayHubItems.get(0).data;
                    adapterList = new AdapterList(data);
                    list.setAdapter(adapterList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One row per question; the views whose ids end in _true act on option 1 and those with left
     * ids on option 0, with the card, the web view and a separate click area all treated alike.
     */
    class ViewHolderList extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView cardLeft;
        CardView cardRight;
        View clickTrue;
        View clickLeft;
        AdvancedWebView txtLeft;
        AdvancedWebView txtRight;
        AdvancedWebView webView;

        public ViewHolderList(View itemView) {
            super(itemView);
            clickTrue = itemView.findViewById(R.id.click_true);
            clickLeft = itemView.findViewById(R.id.click_left);
            cardLeft = itemView.findViewById(R.id.card_left);
            cardRight = itemView.findViewById(R.id.card_true);
            txtLeft = itemView.findViewById(R.id.txt_left);
            txtRight = itemView.findViewById(R.id.txt_true);
            webView =itemView.findViewById(R.id.webview);
            // setInitialScale takes a percentage, so content starts at 300 percent.
            webView.setInitialScale(300);

            txtLeft.setInitialScale(300);
            txtRight.setInitialScale(300);
            webView.setBackgroundColor(getActivityBase().getResources().getColor(com.android.em.process.R.color.transparent));

            cardLeft.setOnClickListener(this);
            cardRight.setOnClickListener(this);
            txtLeft.setOnClickListener(this);
            txtRight.setOnClickListener(this);
            clickTrue.setOnClickListener(this);
            clickLeft.setOnClickListener(this);
            // Registers this holder's three web views with the fragment so its lifecycle calls
            // reach them; the list grows with every holder created.
            advancedWebViews.add(webView);
            advancedWebViews.add(txtLeft);
            advancedWebViews.add(txtRight);
        }

        /**
         * Binds one question to a recycled holder. Every clickable view is tagged with the current
         * item, so onClick acts on the question now shown, not the one first bound. Options 0 and
         * 1 must exist, or get throws.
         */
        public void updateAsset(MAPIPlayHubItem.Data item) {
            clickTrue.setTag(item);
            clickLeft.setTag(item);
            cardLeft.setTag(item);
            cardRight.setTag(item);
            txtLeft.setTag(item);
            txtRight.setTag(item);

            // HTML that mentions content_data loads against CDN_BASE_URL and other HTML against
            // DOMAIN_NAME, so relative links inside it resolve against that base.
            if (item.questiondata.question != null && item.questiondata.question.contains("content_data")){
                String path = PPUConstants.CDN_BASE_URL;
                webView.loadHtml(""+ item.questiondata.question, path);
            } else {
                String path = PPUConstants.DOMAIN_NAME;
                webView.loadHtml(""+ item.questiondata.question, path);
            }

            // Option 0 is shown on the left and option 1 on the right, each with the same choice
            // of base URL as the question.
            if (item.optiondata.options.get(0).optiontext != null
                    && item.optiondata.options.get(0).optiontext.contains("content_data")){
                String path1 = PPUConstants.CDN_BASE_URL;
                txtLeft.loadHtml(item.optiondata.options.get(0).optiontext, path1);

            } else {
                String path2 = PPUConstants.DOMAIN_NAME;
                txtLeft.loadHtml(item.optiondata.options.get(0).optiontext, path2);

            }
            if (item.optiondata.options.get(1).optiontext != null
                    && item.optiondata.options.get(1).optiontext.contains("content_data")){
                String path3 = PPUConstants.CDN_BASE_URL;
                txtRight.loadHtml(item.optiondata.options.get(1).optiontext, path3);

            } else {
                String path4 = PPUConstants.DOMAIN_NAME;
                txtRight.loadHtml(item.optiondata.options.get(1).optiontext, path4);

            }

            // Resumes the views after loading, since holders bound after the fragment's own
            // onResume otherwise would not get that call.
            webView.onResume();
            txtLeft.onResume();
            txtRight.onResume();
        }

        @Override
        public void onClick(View v) {
            MAPIPlayHubItem.Data item = (MAPIPlayHubItem.Data) v.getTag();
            if (item.rightanswerdata.isAnswered) {
                return;
            }
            // Questions without right-answer data ignore taps and stay unanswered.
            if (item.rightanswerdata.rightanswer == null || item.rightanswerdata.rightanswer.isEmpty()) {
                return;
            }
            item.rightanswerdata.isAnswered = true;
            int correct = item.rightanswerdata.rightanswer.get(0).answerid;
            switch (v.getId()) {
                case R.id.txt_true:
                case R.id.card_true:
                case R.id.click_true:
                    // Passes this holder's card and web view, so only the tapped side is
                    // recoloured.
                    checkOption(cardRight, txtRight, correct, item.optiondata.options.get(1).optionid);
                    break;
                case R.id.txt_left:
                case R.id.card_left:
                case R.id.click_left:
                    checkOption(cardLeft, txtLeft, correct, item.optiondata.options.get(0).optionid);
                    break;
            }
        }
    }

    /**
     * Supplies one ViewHolderList per question entry of the downloaded quiz.
     */
    class AdapterList extends RecyclerView.Adapter<ViewHolderList> {
        ArrayList<MAPIPlayHubItem.Data> mapiPlayHubItem;
        int count;


        public AdapterList(ArrayList<MAPIPlayHubItem.Data> mapiPlayHubItem) {
            this.mapiPlayHubItem = mapiPlayHubItem;
            // The item count is fixed when the adapter is built; getItemCount returns this value
            // and not the list's current size.
            count = mapiPlayHubItem.size();
        }


        @Override
        public ViewHolderList onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playhub_truefalse, parent, false);
            return new ViewHolderList(v);
        }

        @Override
        public void onBindViewHolder(ViewHolderList viewHolderList, int i) {
            // Binds the question at position i to the recycled holder.
            viewHolderList.updateAsset(mapiPlayHubItem.get(i));
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
