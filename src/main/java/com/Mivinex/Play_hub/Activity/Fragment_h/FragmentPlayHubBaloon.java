/*
 * Runs one page of a balloon quiz. The question is shown in a web view, and each answer option
 * rides up the screen inside its own balloon until it is tapped. On the first page
 * (PPUConstants.pag is 0), onCreate downloads the quiz JSON in DownloadTask_Hub, whose
 * onPostExecute parses it into a MAPIRespPlayhubBaloon, publishes it in PPUConstants.PlayhubBaloon
 * and calls getInitdata; on later pages the stored model is reused and inflated calls getInitdata
 * directly. getInitdata builds the question HTML through setStyleParams and adds one balloon per
 * option, each started by startAnimation once laid out. A tap cancels that balloon's animators and
 * checkIfCorrect opens a right or wrong dialog; closing it either restarts the balloon or bumps
 * PPUConstants.pag and calls nextPage, which opens the next page's activity when one remains and
 * finishes this one.
 */
package com.Mivinex.Play_hub.Activity.Fragment_h;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mivinex.Play_hub.Activity.Map.MAPIRespPlayhubBaloon;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.com.em.util.Util;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPlayHubBaloon extends FragmentBase {
    private static final String KEY_PARAM = "param";
    /**
     * Takes no arguments; the page shown is chosen by the static PPUConstants.pag, not by fragment
     * arguments.
     */
    public static FragmentPlayHubBaloon newInstance() {
        return new FragmentPlayHubBaloon();
    }

    /**
     * Shows only the question number, pag + 1 followed by a dot; the question text itself goes to
     * webViewQuestion.
     */
    TextView txtQuestion;
    AdvancedWebView webViewQuestion;
    /**
     * Every option web view created by getInitdata, kept so the lifecycle methods below can
     * forward to them; it is created empty in inflated, so those methods rely on inflated having
     * run.
     */
    ArrayList<AdvancedWebView> options;
    View container;
    ImageView imgWheel;
    Dialog dialog;
    /**
     * Screen size in pixels from Utils.getScreenSize, read in inflated; screenY sets where a
     * flight begins and screenX bounds the random x positions.
     */
    float screenY;
    float screenX;
    /**
     * A third of the screen width, the furthest one sideways leg may move from its start x.
     */
    float thresholdX;
    /**
     * Receives every balloon view; all balloons share the one wrap-content layoutParams below.
     */
    RelativeLayout relativeLayout;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Raw JSON text written by doInBackground and parsed from this field in onPostExecute; it
     * stays null if no URL is set or the fetch throws.
     */
    String response = null;
    /**
     * Set by the first dialog cancel that acts, so a second cancel, for example from another
     * balloon's dialog, cannot advance the page twice; it is cleared again only when a wrong
     * answer lets the balloon fly again.
     */
    boolean processNext = false;
    /**
     * The rise and sideways legs of every flight, so that onDestroy can cancel those still
     * running.
     */
    ArrayList<Animator> animators = new ArrayList<>();
    /**
     * Model for the whole quiz, either parsed here or taken from PPUConstants.PlayhubBaloon; its
     * incorrect field counts wrong taps on the current page.
     */
    MAPIRespPlayhubBaloon mapiRespPlayhubBaloon;
    /**
     * Copied from PPUConstants.hub_url in onCreate; a null or empty value skips the download.
     */
    private String finalUrl;
    /**
     * Starts true and is only ever set to false, by setStyleParams when the question text holds
     * markup.
     */
    boolean addStyleElement = true;
    String styleElementBegin = "";
    String styleElementEnd = "";
    String styledHtml = "";
    /**
     * Appended after an img tag whose last '>' has been cut off, so the tag gets a minimum size of
     * 80 percent of the viewport height and is closed with '/>'.
     */
    String imageStyle = " style=\"min-width:80vh; min-height:80vh; \"  />";
    String startText = "";
    String endText = "";
    /**
     * Base URL for the question HTML, picked by setStyleParams from where the shown text points.
     */
    String baseUrl = "";

    /**
     * Draws a double in [min, max) with Math.random, clamps it to the same range and rounds to the
     * nearest int; for (8000, 12000) a draw of 0.5 gives 10000, and rounding can reach max. If max
     * is below min the clamps leave min, so a balloon wider than the screen starts at x 0.
     */
    int generateRandomX(int min, int max) {
        double d = min + (Math.random() * (max - min));
        if (d > max) {
            d = max;
        }
        if (d < min) {
            d = min;
        }
        return Integer.valueOf("" + Math.round(d));
    }

    /**
     * Draws in [min, max) like the two-argument form but clamps to [min1, max2] instead. With
     * createrX1 100, thresholdX 360 and an upper bound of 780, the draw runs from -260 to 460 and
     * a draw of -200 is clamped to 0, keeping the balloon on screen.
     */
    int generateRandomX(int min, int max, int min1, int max2) {
        double d = min + (Math.random() * (max - min));
        if (d > max2) {
            d = max2;
        }
        if (d < min1) {
            d = min1;
        }
        return Integer.valueOf("" + Math.round(d));
    }

    /**
     * Fetches and parses the quiz off the main thread; onPreExecute shows a progress dialog that
     * onPostExecute dismisses before parsing.
     */
    class DownloadTask_Hub extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                // With no URL nothing is fetched and the current value of response is returned
                // unchanged.
                if (finalUrl != null && finalUrl.length() > 0) {
                    Model_Lpt_Updated model = new Model_Lpt_Updated();

                    // Runs on the background thread; the activity is passed along to
                    // fetchPlay_List.
                    response = model.fetchPlay_List(finalUrl, getActivityBase());

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            return response;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The progress dialog is only created while the fragment is attached to a context.
                if (getContext() != null)
                    dialog = Util.CustomIndoProgress(getContext());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                dialog.dismiss();
                // The model is created before parsing, so even if a JSONException stops parsing
                // part way it is still published below with whatever fields were already set.
                mapiRespPlayhubBaloon = new MAPIRespPlayhubBaloon();

                try {
                    // Parses the response field, which holds the same text as s; only the first
                    // element of the top-level array is read, and an empty array leaves the model
                    // empty.
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        // getString, getInt and getBoolean throw JSONException when a key is
                        // missing, so each of these keys is required; only the blocks guarded by
                        // has() below are optional.
                        mapiRespPlayhubBaloon.setActivityType(jsonObject.getString("activityType"));
                        mapiRespPlayhubBaloon.setTitle(jsonObject.getString("title"));
                        mapiRespPlayhubBaloon.setServices(jsonObject.getString("Services"));
                        mapiRespPlayhubBaloon.setServiceTemplate(jsonObject.getString("ServiceTemplate"));
                        mapiRespPlayhubBaloon.setType(jsonObject.getString("type"));
                        mapiRespPlayhubBaloon.setQuizview(jsonObject.getString("quizview"));
                        mapiRespPlayhubBaloon.setInstructions(jsonObject.getString("instructions"));
                        // designParamiter, language and Puzzeldata are each stored as an empty
                        // object when absent from the JSON.
                        MAPIRespPlayhubBaloon.DesignParamiter designParamiter = new MAPIRespPlayhubBaloon.DesignParamiter();
                        if (jsonObject.has("designParamiter")) {

                            JSONObject designParamiterObj = jsonObject.getJSONObject("designParamiter");
                            designParamiter.setHeader(designParamiterObj.getBoolean("header"));
                            designParamiter.setHeader_background_color(designParamiterObj.getString("header-background-color"));
                            designParamiter.setHeader_sado_color(designParamiterObj.getString("header-sado-color"));

                            designParamiter.setHolder_color(designParamiterObj.getString("holder-color"));
                            designParamiter.setLogo(designParamiterObj.getBoolean("logo"));
                            designParamiter.setTitle(designParamiterObj.getString("title"));
                            designParamiter.setFullscreen(designParamiterObj.getBoolean("fullscreen"));
                            designParamiter.setHolder_bg(designParamiterObj.getString("holder-bg"));
                            designParamiter.setTheem(designParamiterObj.getString("theem"));
                        }
                        mapiRespPlayhubBaloon.setDesignParamiter(designParamiter);

                        MAPIRespPlayhubBaloon.Language language = new MAPIRespPlayhubBaloon.Language();
                        if (jsonObject.has("language")) {

                            JSONObject languageObj = jsonObject.getJSONObject("language");
                            language.setLanguage(languageObj.getString("language"));
                            language.setFont(languageObj.getString("font"));
                            language.setInstruction(languageObj.getString("instruction"));
                            language.setStart(languageObj.getString("start"));
                            language.set_continue(languageObj.getString("continue"));
                            language.setDivided(languageObj.getString("divided"));
                            language.setNext(languageObj.getString("next"));
                            language.setPrevious(languageObj.getString("previous"));
                            language.setSubmit(languageObj.getString("submit"));
                            language.setRightpopup(languageObj.getString("rightpopup"));
                            language.setWrongpopup(languageObj.getString("wrongpopup"));
                            language.setRightoption(languageObj.getString("rightoption"));
                            language.setExplaination(languageObj.getString("explaination"));
                            language.setPlayAgain(languageObj.getString("playAgain"));
                            language.setShortreport(languageObj.getString("shortreport"));
                            language.setTotalQuestions(languageObj.getString("totalQuestions"));
                            language.setTotalAttempted(languageObj.getString("totalAttempted"));
                            language.setTotalSkippedAnswers(languageObj.getString("totalSkippedAnswers"));
                            language.setTotalRightAnswers(languageObj.getString("totalRightAnswers"));
                            language.setPercentage(languageObj.getString("percentage"));
                            language.setRightAnserinfirstAttamped(languageObj.getString("rightAnserinfirstAttamped"));
                            language.setRightAnserinsecAttamped(languageObj.getString("rightAnserinsecAttamped"));
                            language.setTotalwrong(languageObj.getString("totalwrong"));
                            language.setDetailreport(languageObj.getString("detailreport"));
                            language.setQuestion(languageObj.getString("question"));
                            language.setYourAnswer(languageObj.getString("yourAnswer"));
                            language.setCorrectAnswer(languageObj.getString("correctAnswer"));
                            language.setRestart(languageObj.getString("restart"));
                            language.setNotAttemped(languageObj.getString("notAttemped"));
                            language.setMore(languageObj.getString("more"));
                            language.setTrueText(languageObj.getString("trueText"));
                            language.setFalseText(languageObj.getString("falseText"));

                            // scoreCard is the one optional key inside language.
                            if (languageObj.has("scoreCard")) {
                                language.setScoreCard(languageObj.getString("scoreCard"));
                            }
                        }
                        mapiRespPlayhubBaloon.setLanguage(language);
                        MAPIRespPlayhubBaloon.PuzzelData puzzelData = new MAPIRespPlayhubBaloon.PuzzelData();
                        if (jsonObject.has("Puzzeldata")) {
                            JSONObject puzzelObj = jsonObject.getJSONObject("Puzzeldata");
                            puzzelData.setRow(puzzelObj.getInt("Row"));
                            puzzelData.setCol(puzzelObj.getInt("col"));
                            puzzelData.setQuizimage(puzzelObj.getString("Quizimage"));
                        }
                        mapiRespPlayhubBaloon.setPuzzeldata(puzzelData);
                        // Without a data key no list is set here; getInitdata's null check on data
                        // covers that case.
                        if (jsonObject.has("data")) {
                            ArrayList<MAPIRespPlayhubBaloon.Data> dataArrayList = new ArrayList<>();
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            if (dataArray != null && dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    MAPIRespPlayhubBaloon.Data data = new MAPIRespPlayhubBaloon.Data();
                                    MAPIRespPlayhubBaloon.Data.QuestionData questionData = new MAPIRespPlayhubBaloon.Data.QuestionData();
                                    MAPIRespPlayhubBaloon.Data.OptionData optionData = new MAPIRespPlayhubBaloon.Data.OptionData();
                                    // Each entry needs questiondata, optiondata.options and
                                    // rightanswerdata.rightanswer, or the whole parse stops at
                                    // that entry.
                                    JSONObject jsonObject1 = dataArray.getJSONObject(i);
                                    JSONObject obj = jsonObject1.getJSONObject("questiondata");
                                    questionData.setQuestionid(obj.getInt("questionid"));
                                    questionData.setQuestiontype(obj.getString("questiontype"));
                                    questionData.setOptionBehaviour(obj.getString("optionBehaviour"));
                                    questionData.setQuestionmarks(obj.getInt("questionmarks"));
                                    questionData.setQuestionallowtime(obj.getInt("questionallowtime"));
                                    questionData.setNumQuestions(obj.getInt("numQuestions"));
                                    questionData.setQuestionHead(obj.getString("questionHead"));
                                    questionData.setExplanatation(obj.getString("explanatation"));
                                    questionData.setQues_year(obj.getString("ques_year"));
                                    questionData.setStartText(obj.getString("startText"));
                                    questionData.setEndText(obj.getString("endText"));
                                    questionData.setCorrectOpt(obj.getString("correctOpt"));
                                    questionData.setQuestion(obj.getString("question"));
                                    questionData.setQues_difficulty(obj.getInt("ques_difficulty"));
                                    data.setQuestiondata(questionData);
                                    JSONArray jsonArray1 = jsonObject1.getJSONObject("optiondata").getJSONArray("options");
                                    JSONArray jsonArray2 = jsonObject1.getJSONObject("rightanswerdata").getJSONArray("rightanswer");


                                    // Option and right-answer data are attached only when the
                                    // entry has at least one option; an entry with no options gets
                                    // neither, and an empty rightanswer array leaves that list
                                    // unset on rightAnswerData.
                                    if (jsonArray1 != null && jsonArray1.length() > 0) {
                                        ArrayList<MAPIRespPlayhubBaloon.Data.OptionData.Option> optionArrayList = new ArrayList<>();
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            MAPIRespPlayhubBaloon.Data.OptionData.Option option = new MAPIRespPlayhubBaloon.Data.OptionData.Option();
                                            JSONObject obj1 = jsonArray1.getJSONObject(j);
                                            option.setOptionid(obj1.getString("optionid"));
                                            option.setOptiontext(obj1.getString("optiontext"));
                                            option.setAnstype(obj1.getString("anstype"));
                                            optionArrayList.add(option);
                                        }
                                        MAPIRespPlayhubBaloon.Data.RightAnswerData rightAnswerData = new MAPIRespPlayhubBaloon.Data.RightAnswerData();
                                        if (jsonArray2 != null && jsonArray2.length() > 0) {
                                            ArrayList<MAPIRespPlayhubBaloon.Data.RightAnswerData.RightAnswer> rightAnswerArrayList = new ArrayList<>();
                                            for (int k = 0; k < jsonArray2.length(); k++) {
                                                MAPIRespPlayhubBaloon.Data.RightAnswerData.RightAnswer rightAnswer = new MAPIRespPlayhubBaloon.Data.RightAnswerData.RightAnswer();
                                                JSONObject object2 = jsonArray2.getJSONObject(k);
                                                rightAnswer.setAnswerid(object2.getString("answerid"));
                                                rightAnswer.setAnswer(object2.getString("answer"));
                                                rightAnswerArrayList.add(rightAnswer);

                                            }
                                            rightAnswerData.setRightanswer(rightAnswerArrayList);
                                        }
                                        optionData.setOptions(optionArrayList);
                                        data.setOptiondata(optionData);
                                        data.setRightanswerdata(rightAnswerData);
                                    }
                                    // Entries keep server order, so a list index is the page index
                                    // that PPUConstants.pag walks through.
                                    dataArrayList.add(data);

                                }

                            }
                            mapiRespPlayhubBaloon.setData(dataArrayList);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Always true here, since the model is created above; the static holder lets later
                // pages, which skip the download, read the same model.
                if (mapiRespPlayhubBaloon != null) {
                    PPUConstants.PlayhubBaloon = mapiRespPlayhubBaloon;
                    getInitdata();

                }

            } catch (Exception e) {
                // Any other failure, including one thrown while building the views in getInitdata,
                // is only logged.
                e.printStackTrace();
            }

        }
    }

    /**
     * Flies one balloon from just below the bottom edge to just above the top edge at a random x.
     * It takes 8 to 12 seconds and drifts sideways in two random legs. When the rise ends without
     * a cancel, it starts again with new random values, so it loops until the balloon is tapped or
     * the page is destroyed.
     */
    void startAnimation(View opt, View overlay, int optWidth, int optHeight, View containerBaloon) {
        try {
            // The start x is random across the screen width less the balloon width, so the whole
            // balloon starts within the screen.
            int createrX1 = generateRandomX(0, Math.round(screenX - optWidth));
            int duration = generateRandomX(8000, 12000);// 8000 12000
            // Each of the two sideways legs takes half of the rise less 100 ms: for a 10000 ms
            // rise each leg runs 4950 ms, so the drift ends 100 ms before the balloon leaves the
            // top.
            int durationToPick = (duration - 100) / 2;
            // Placed one balloon height past the screen height, below the bottom edge, and made
            // visible only now; getInitdata keeps it invisible until this point.
            opt.setTranslationY(screenY + optHeight);
            opt.setTranslationX(createrX1);
            opt.setVisibility(View.VISIBLE);

            final ObjectAnimator animatorY = ObjectAnimator.ofFloat(opt, "translationY", -optHeight);
            animators.add(animatorY);
            animatorY.setDuration(duration);
            animatorY.start();

            animatorY.addListener(new Animator.AnimatorListener() {
                // Animator.cancel calls onAnimationCancel and then onAnimationEnd, so this flag is
                // how onAnimationEnd tells a finished rise, which loops, from a tap or onDestroy,
                // which fades the balloon out.
                boolean isCancel = false;

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isCancel) {
                        startAnimation(opt, overlay, optWidth, optHeight, containerBaloon);
                    } else {
                        // Fades the balloon container over DURATION_FADEOUT; fillAfter keeps it at
                        // zero alpha until the fade-in in checkIfCorrect replaces it.
                        Animation a = new AlphaAnimation(1.00f, 0.00f); // Fade out

                        a.setInterpolator(new AccelerateInterpolator());
                        a.setDuration(DURATION_FADEOUT);

                        AnimationSet set = new AnimationSet(false);
                        set.addAnimation(a);
                        containerBaloon.startAnimation(set);
                        set.setFillAfter(true);

                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    isCancel = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // The first sideways target lies within thresholdX of the start x and the second
            // within thresholdX of the first, both clamped between 0 and the screen width less the
            // balloon width.
            int random_i = generateRandomX(Math.round(createrX1 - thresholdX), Math.round(createrX1 + thresholdX), 0, Math.round(screenX - optWidth));
            int random_i_j = generateRandomX(Math.round(random_i - thresholdX), Math.round(random_i + thresholdX), 0, Math.round(screenX - optWidth));
            final ObjectAnimator animatorX_i = ObjectAnimator.ofFloat(opt, "translationX", random_i);
            final ObjectAnimator animatorX_i_j = ObjectAnimator.ofFloat(opt, "translationX", random_i_j);
            animators.add(animatorX_i);
            animators.add(animatorX_i_j);

            // Only the first leg starts now; the second is started by its end listener, so the
            // legs run one after the other.
            animatorX_i.setDuration(durationToPick);
            animatorX_i.start();

            animatorX_i_j.setDuration(durationToPick);

            animatorX_i.addListener(new Animator.AnimatorListener() {
                boolean isCancel = false;

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A cancelled first leg does not start the second.
                    if (!isCancel) {
                        animatorX_i_j.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    isCancel = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

            });
            // Shared by the balloon and its overlay; both carry the same option as their tag, set
            // in getInitdata.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MAPIRespPlayhubBaloon.Data.OptionData.Option option = (MAPIRespPlayhubBaloon.Data.OptionData.Option) view.getTag();


                    // Cancelling the rise fades this balloon out through its listener before the
                    // result dialog appears; the sideways legs are cancelled so the second leg
                    // cannot start afterwards.
                    animatorY.cancel();
                    animatorX_i.cancel();
                    animatorX_i_j.cancel();

                    checkIfCorrect(opt, overlay, optWidth, optHeight, containerBaloon, option);
                }
            };
            opt.setOnClickListener(onClickListener);
            overlay.setOnClickListener(onClickListener);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the tapped option's optionid, ignoring case, with only the first right answer of
     * the current page. A correct answer advances once its dialog is cancelled; a wrong one lets
     * the balloon fly again once and advances on the second wrong tap of the page.
     */
    private void checkIfCorrect(View opt, View overlay, int optWidth, int optHeight, View containerBaloon, MAPIRespPlayhubBaloon.Data.OptionData.Option option) {
        if (mapiRespPlayhubBaloon.data.get(PPUConstants.pag).rightanswerdata.rightanswer.get(0).answerid.equalsIgnoreCase(option.optionid)) {
            View view = LayoutInflater.from(getActivityBase()).inflate(R.layout.dialog_baloon_correct, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.btn_close_dlg_rgt);
            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivityBase())
                    .customView(view, false)
                    .cancelListener(new DialogInterface.OnCancelListener() {
                        // Both the close icon and a tap on the dialog's container go through
                        // cancel, so this listener is where the page advances; processNext lets
                        // only the first cancel act.
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {

                            if (processNext) return;
                            processNext = true;

                            // The page index is bumped before nextPage, which compares it with the
                            // number of entries.
                            PPUConstants.pag++;
                            nextPage();


                        }
                    })
                    .show();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog.cancel();
                }
            });
            view.findViewById(com.android.em.process.R.id.container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog.cancel();
                }
            });
        } else {
            View view = LayoutInflater.from(getActivityBase()).inflate(R.layout.dialog_baloon_wrong, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.btn_close_dlg_wrg);
            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivityBase())
                    .customView(view, false)
                    .cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            if (processNext) return;
                            processNext = true;
                            // incorrect is shared by every balloon on the page: the first wrong
                            // tap makes it 1 and the balloon flies again, the second makes it 2
                            // and the page moves on, even if the two taps hit different balloons.
                            mapiRespPlayhubBaloon.incorrect = mapiRespPlayhubBaloon.incorrect + 1;
                            if (mapiRespPlayhubBaloon.incorrect >= 2) {
                                PPUConstants.pag++;
                                nextPage();
                            } else {
                                // Fades the container back in, replacing the fade-out left by the
                                // cancel, then clears processNext so the next tap's dialog can
                                // act.
                                Animation a = new AlphaAnimation(0.00f, 1.00f);// Fade in
                                a.setInterpolator(new AccelerateInterpolator());
                                a.setDuration(DURATION_FADEOUT);
                                AnimationSet set = new AnimationSet(false);
                                set.addAnimation(a);
                                containerBaloon.startAnimation(set);
                                set.setFillAfter(true);

                                processNext = false;

                                // Starts a fresh flight from below the screen with new random
                                // values, new animators and new click listeners.
                                startAnimation(opt, overlay, optWidth, optHeight, containerBaloon);
                            }


                        }
                    })
                    .show();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog.cancel();
                }
            });
            view.findViewById(com.android.em.process.R.id.container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog.cancel();
                }
            });
        }

    }

    /**
     * Clears the wrong-tap count before the model is handed on. While pag still points at an entry
     * it starts a new activity for that page with the model; after the last page it only finishes,
     * so the quiz ends by leaving this activity.
     */
    void nextPage() {
        mapiRespPlayhubBaloon.incorrect = 0;
        if (PPUConstants.pag < mapiRespPlayhubBaloon.data.size()) {
            Utils.startActivityBlank(getActivityBase(), mapiRespPlayhubBaloon);
        }
        getActivityBase().finish();

    }

    /**
     * Length in milliseconds of both the fade-out after a tap and the fade-in after a wrong
     * answer.
     */
    static final int DURATION_FADEOUT = 500;

    /**
     * Only the first page downloads; later pages take the model an earlier page published in
     * PPUConstants.PlayhubBaloon and build their views in inflated instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setHasOptionsMenu(true);
            finalUrl = PPUConstants.hub_url;

            if (PPUConstants.pag == 0) {
                new DownloadTask_Hub().execute();
            } else
                mapiRespPlayhubBaloon = PPUConstants.PlayhubBaloon;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards resume to the question web view and every option web view; failures are only
     * logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            webViewQuestion.onResume();
            for (AdvancedWebView view : options) {
                view.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the web views before the fragment itself; unlike onResume this is not wrapped in a
     * try, so it needs the views set up in inflated.
     */
    @Override
    public void onPause() {
        webViewQuestion.onPause();
        for (AdvancedWebView view : options) {
            view.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A cancelled rise fades its balloon out instead of starting it again.
        for (Animator animator : animators) {
            animator.cancel();
        }
        // Each option web view in options gets the same teardown as the question view.
        webViewQuestion.onDestroy();
        for (AdvancedWebView view : options) {
            view.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Passes every activity result to the question and option web views so each can pick up
     * results meant for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        webViewQuestion.onActivityResult(requestCode, resultCode, intent);
        for (AdvancedWebView view : options) {
            view.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Builds the current page: question HTML, number and one balloon per option. It returns
     * without doing anything when the model or its data list is missing or pag is past the last
     * entry. It uses the views, list and sizes set up in inflated, so it must run after inflated.
     */
    public void getInitdata() {
        if (mapiRespPlayhubBaloon == null || mapiRespPlayhubBaloon.data == null || mapiRespPlayhubBaloon.data.size() <= PPUConstants.pag)
            return;
        MAPIRespPlayhubBaloon.Data data = mapiRespPlayhubBaloon.data.get(PPUConstants.pag);
        setStyleParams(data);
        webViewQuestion.loadHtml(styledHtml, baseUrl);

        // The page index is zero-based, so page 0 shows "1.".
        txtQuestion.setText((PPUConstants.pag + 1) + ".");
        for (MAPIRespPlayhubBaloon.Data.OptionData.Option option : data.optiondata.options) {
            // Each option gets its own balloon view, inflated without a parent and added to
            // relativeLayout below.
            View v = LayoutInflater.from(getActivityBase()).inflate(R.layout.item_insidebaloon, null);
            v.setTag(option);
            View containerBaloon = v.findViewById(R.id.container_baloon);
            View overlay = v.findViewById(R.id.view_overlay);
            overlay.setTag(option);

            AdvancedWebView webViewAnswer = (AdvancedWebView) v.findViewById(R.id.webview_answer);
            webViewAnswer.getSettings().setLoadWithOverviewMode(true);
            // Scale 200 is applied unless the question's startText, not the option, holds an image
            // tag.
            if (!data.questiondata.startText.contains("img src"))
                webViewAnswer.setInitialScale(200);

            options.add(webViewAnswer);
            // Option HTML that mentions content_data resolves against the CDN base URL, other HTML
            // against DOMAIN_NAME. For an image the text is cut at its last '>' and imageStyle
            // appended, so <img src="a.png"> becomes <img src="a.png" followed by the style
            // attribute and '/>'.
            if (option.optiontext != null && option.optiontext.contains("content_data")) {
                if (option.optiontext.contains("<img"))
                    webViewAnswer.loadHtml("<center>" + option.optiontext.substring(0, option.optiontext.lastIndexOf(">")) + imageStyle + "</center>", PPUConstants.CDN_BASE_URL);
                else
                    webViewAnswer.loadHtml("<center>" + option.optiontext + "</center>", PPUConstants.CDN_BASE_URL);
            } else {
                if (option.optiontext.contains("<img"))
                    webViewAnswer.loadHtml("<center>" + option.optiontext.substring(0, option.optiontext.lastIndexOf(">")) + imageStyle + "</center>", PPUConstants.DOMAIN_NAME);
                else
                    webViewAnswer.loadHtml("<center>" + option.optiontext + "</center>", PPUConstants.DOMAIN_NAME);

            }

            // Kept invisible until startAnimation has positioned it below the screen.
            v.setVisibility(View.INVISIBLE);
            v.setLayoutParams(layoutParams);
            relativeLayout.addView(v);
            // Width and height are 0 until layout, so the flight waits for the first global
            // layout; isProcessed keeps later layout passes from starting extra flights.
            v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                boolean isProcessed = false;

                @Override
                public void onGlobalLayout() {
                    if (!isProcessed) {
                        isProcessed = true;
                        int optWidth = v.getWidth();
                        int optHeight = v.getHeight();
                        startAnimation(v, overlay, optWidth, optHeight, containerBaloon);

                    }

                }


            });
        }

    }

    /**
     * Builds styledHtml and baseUrl for the question from startText and endText, with '____'
     * marking the gap. Plain text is wrapped in a 20px span; if either part holds '<' or '>' no
     * span is added and img tags get imageStyle instead. For 'Capital of' and 'is Paris' the
     * result is the span around 'Capital of ____ is Paris'.
     */
    private void setStyleParams(MAPIRespPlayhubBaloon.Data data) {
        startText = "" + data.questiondata.startText;
        endText = "" + data.questiondata.endText;
        if (!endText.isEmpty() && (endText.contains("<") || endText.contains(">"))
                || !startText.isEmpty() && (startText.contains("<") || startText.contains(">"))) {
            addStyleElement = false;
        }


        if (addStyleElement) {
            styleElementBegin = "<span style=\"font-size: 20px;" + "\" align:\"center;\">";
            styleElementEnd = "</span>";
            if (Device_info.isTablet(getContext()))
                styleElementBegin = "<span style=\"font-size: 20px;" + "\" align:\"center;\">";
        } else {
            if (startText.contains("<img")) {
                startText = startText.substring(0, startText.lastIndexOf(">")) + imageStyle;
            }

            if (endText.contains("<img")) {
                endText = endText.substring(0, endText.lastIndexOf(">")) + imageStyle;
            }

        }


        // With an empty startText the blank goes before endText; with an empty endText it also
        // goes first, before startText. The base URL follows the part shown: the CDN when it
        // mentions content_data, DOMAIN_NAME otherwise; with both parts present only endText
        // decides.
        if ("".equals(startText)) {
            styledHtml = styleElementBegin + "____ " + endText + styleElementEnd;
            if (endText.contains("content_data"))
                baseUrl = PPUConstants.CDN_BASE_URL;
            else
                baseUrl = PPUConstants.DOMAIN_NAME;
        } else if ("".equals(endText)) {
            styledHtml = styleElementBegin + "____ " + startText + styleElementEnd;
            if (startText.contains("content_data"))
                baseUrl = PPUConstants.CDN_BASE_URL;
            else
                baseUrl = PPUConstants.DOMAIN_NAME;
        } else {
            styledHtml = styleElementBegin + startText + " ____ " + endText + styleElementEnd;
            if (endText.contains("content_data"))
                baseUrl = PPUConstants.CDN_BASE_URL;
            else
                baseUrl = PPUConstants.DOMAIN_NAME;
        }
    }

    /**
     * Binds views, reads the screen size and prepares the balloon container; on later pages, where
     * no download runs, it builds the page straight away.
     */
    @Override
    protected void inflated(View v) {
        try {
            ImageView imageView = (ImageView) v.findViewById(R.id.backBtn);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivityBase().onBackPressed();
                }
            });
            options = new ArrayList<>();
            txtQuestion = (TextView) v.findViewById(R.id.txt_num);
            webViewQuestion = (AdvancedWebView) v.findViewById(R.id.webview_question);
            webViewQuestion.getSettings().setLoadWithOverviewMode(true);
            imgWheel = (ImageView) v.findViewById(R.id.img_wheel);

            Utils.animImageView(getActivityBase(), imgWheel, R.drawable.ferris_wheel);


            container = v.findViewById(com.android.em.process.R.id.container);
            Point point = Utils.getScreenSize(getActivityBase());
            screenY = point.y;
            screenX = point.x;
            // On a 1080 px wide screen this is 360 px, the most one sideways leg can move.
            thresholdX = screenX / 3;
            relativeLayout = (RelativeLayout) v.findViewById(R.id.container_baloon);
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // On page 0 the download's onPostExecute calls getInitdata instead.
            if (PPUConstants.pag > 0 && mapiRespPlayhubBaloon != null)
                getInitdata();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_playhub_baloon;
    }
}
