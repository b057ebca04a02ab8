/*
 * Shows a missing-block quiz. On creation it downloads JSON from a fixed hub URL in a background
 * task, parses the first array element into one model, and lists that model's questions in a
 * vertical RecyclerView. Each question row renders its text as HTML in a web view, with the blank
 * drawn as an underscore line, and holds a horizontal list of option rows. Tapping an option locks
 * that question, compares the option text with the first right answer, and recolours the option
 * card. It then rewrites the question with the chosen text underlined and plays a chain of
 * animations and sounds that shows, then hides, a success or failure notification.
 */
package com.Mivinex.Play_hub.Activity.Fragment_h;

import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Play_hub.Activity.Map.MAPIPlayHubMissingBlockModel;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utils;
import com.com.em.util.Util;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentPlayHubMissingBlocks extends FragmentBase implements View.OnClickListener {

  private View containerNotification;
  private TextView notificationSubTitle;
  private ImageView iconNotification;
  private TextView notificationTitle;
  private TextView txtPage;
  /**
   * Holds one web view for each question holder created, in creation order. They are forwarded
   * onResume, onPause and onDestroy.
   */
  private ArrayList<AdvancedWebView> advancedWebViews;
  private RecyclerView list;
  private AdapterList adapterList;
  /**
   * Written by the background task and returned from it. It stays null when the URL is null or
   * empty, or when the fetch throws.
   */
  private String response = null;
  /**
   * Each download adds at most one parsed model. Both the question adapter and the option click
   * handler read element 0.
   */
  private ArrayList<MAPIPlayHubMissingBlockModel> music_list = new ArrayList<>();
  private String finalUrl;
  /**
   * Shared by every answer animation. Each new answer cancels the running timer, onPause cancels
   * it, and onResume can restart it.
   */
  private CountDownTimer countDownTimer;
  /**
   * Progress dialog created in onPreExecute and dismissed in onPostExecute or onDestroy.
   */
  private Dialog dialog;
  private DownloadTask_Hub downloadTask;
  /**
   * CSS font sizes spliced into the question and option HTML. The larger value is used when the
   * device is a tablet.
   */
  private String fontSize = "12pt", tabFontSize = "16pt";

  /**
   * Attaches an empty argument bundle. No arguments are read back in this class.
   */
  public static FragmentPlayHubMissingBlocks newInstance() {

    FragmentPlayHubMissingBlocks fra = new FragmentPlayHubMissingBlocks();
    Bundle arg = new Bundle();
    fra.setArguments(arg);
    return fra;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The download starts in onCreate, before the views are inflated. onPostExecute later sets the
    // adapter on list, so it relies on inflated having assigned that field by the time the task
    // finishes.
    finalUrl = PPUConstants.hub_url;

    downloadTask = new DownloadTask_Hub();
    downloadTask.execute();

  }

  private class DownloadTask_Hub extends AsyncTask<String, Void, String> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Kept in a fragment field so onDestroy can dismiss it if the fragment goes away while the
      // task is still running.
      dialog = Util.CustomIndoProgress(getContext());


    }

    @Override
    protected String doInBackground(String... params) {
      try {
        // With a null or empty URL no request is made and response keeps its current value, which
        // is null on the first run.
        if (finalUrl != null && finalUrl.length() > 0) {
          response = new Model_Lpt_Updated().fetchPlay_List(finalUrl, getActivityBase());
        }

      } catch (Exception e) {
        e.printStackTrace();
      }


      return response;
    }

    @Override
    protected void onPostExecute(String respons) {
      super.onPostExecute(respons);
      // Dismissed before parsing so the dialog goes away even when the parsing below throws.
      dialog.dismiss();
      MAPIPlayHubMissingBlockModel mapiPlayHubMissingBlockModel = new MAPIPlayHubMissingBlockModel();
      try {

        // A null response leaves jsonArray null, which skips all parsing. Only the first element
        // of the array is ever read.
        JSONArray jsonArray = null;
        if (respons != null) {
          jsonArray = new JSONArray(respons);
        }
        if (jsonArray != null && jsonArray.length() > 0) {
          JSONObject obj = jsonArray.getJSONObject(0);
          MAPIPlayHubMissingBlockModel.DesignParamiter designParamiter = new MAPIPlayHubMissingBlockModel.DesignParamiter();
          // Without designParamiter a blank DesignParamiter is stored. When it is present, all
          // nine keys are required, because getBoolean and getString throw JSONException on a
          // missing key and the whole parse then jumps to the catch.
          if (obj.has("designParamiter")) {
            JSONObject objDesign = obj.getJSONObject("designParamiter");

            designParamiter.setHeader(objDesign.getBoolean("header"));
            designParamiter.setHeader_background_color(objDesign.getString("header-background-color"));
            designParamiter.setHeader_sado_color(objDesign.getString("header-sado-color"));
            designParamiter.setLogo(objDesign.getBoolean("logo"));
            designParamiter.setTitle(objDesign.getString("title"));
            designParamiter.setFullscreen(objDesign.getBoolean("fullscreen"));
            designParamiter.setHolder_color(objDesign.getString("holder-color"));
            designParamiter.setHolder_bg(objDesign.getString("holder-bg"));
            designParamiter.setTheem(objDesign.getString("theem"));
          }
          mapiPlayHubMissingBlockModel.setDesignParamiter(designParamiter);

          MAPIPlayHubMissingBlockModel.Language language = new MAPIPlayHubMissingBlockModel.Language();
          if (obj.has("language")) {
            JSONObject objLanguage = obj.getJSONObject("language");
            language.setLanguage(objLanguage.getString("language"));
            // Keys read with optString may be absent and become empty strings. Every key read with
            // getString, from explaination onward, is required.
            language.setFont(objLanguage.optString("font"));
            language.setInstruction(objLanguage.optString("instruction"));
            language.setStart(objLanguage.optString("start"));
            language.set_continue(objLanguage.optString("continue"));
            language.setDivided(objLanguage.optString("divided"));
            language.setNext(objLanguage.optString("next"));
            language.setPrevious(objLanguage.optString("previous"));
            language.setSubmit(objLanguage.optString("submit"));
            language.setRightpopup(objLanguage.optString("rightpopup"));
            language.setWrongpopup(objLanguage.optString("wrongpopup"));
            language.setRightoption(objLanguage.optString("rightoption"));


            language.setExplaination(objLanguage.getString("explaination"));
            language.setPlayAgain(objLanguage.getString("playAgain"));
            language.setShortreport(objLanguage.getString("shortreport"));
            language.setTotalQuestions(objLanguage.getString("totalQuestions"));
            language.setTotalAttempted(objLanguage.getString("totalAttempted"));
            language.setTotalSkippedAnswers(objLanguage.getString("totalSkippedAnswers"));
            language.setTotalRightAnswers(objLanguage.getString("totalRightAnswers"));
            language.setPercentage(objLanguage.getString("percentage"));
            language.setRightAnserinfirstAttamped(objLanguage.getString("rightAnserinfirstAttamped"));
            language.setRightAnserinsecAttamped(objLanguage.getString("rightAnserinsecAttamped"));
            language.setTotalwrong(objLanguage.getString("totalwrong"));
            language.setDetailreport(objLanguage.getString("detailreport"));
            language.setQuestion(objLanguage.getString("question"));
            language.setYourAnswer(objLanguage.getString("yourAnswer"));
            language.setCorrectAnswer(objLanguage.getString("correctAnswer"));
            language.setRestart(objLanguage.getString("restart"));
            language.setNotAttemped(objLanguage.getString("notAttemped"));
            language.setMore(objLanguage.getString("more"));
            language.setTrueText(objLanguage.getString("trueText"));
            language.setFalseText(objLanguage.getString("falseText"));
          }

          mapiPlayHubMissingBlockModel.setLanguage(language);

          // These five top-level keys are required. A missing one aborts parsing before any
          // question is added.
          mapiPlayHubMissingBlockModel.setTitle(obj.getString("title"));
          mapiPlayHubMissingBlockModel.setServiceTemplate(obj.getString("ServiceTemplate"));
          mapiPlayHubMissingBlockModel.setType(obj.getString("type"));
          mapiPlayHubMissingBlockModel.setQuizview(obj.getString("quizview"));
          mapiPlayHubMissingBlockModel.setInstructions(obj.getString("instructions"));

          MAPIPlayHubMissingBlockModel.PuzzelData puzzelData = new MAPIPlayHubMissingBlockModel.PuzzelData();
          // Without Puzzeldata a blank PuzzelData is stored. With it, Row and col must be integers
          // and Quizimage must be present.
          if (obj.has("Puzzeldata")) {
            JSONObject jsonObject = obj.getJSONObject("Puzzeldata");
            puzzelData.setRow(jsonObject.getInt("Row"));
            puzzelData.setCol(jsonObject.getInt("col"));
            puzzelData.setQuizimage(jsonObject.getString("Quizimage"));
          }
          mapiPlayHubMissingBlockModel.setPuzzeldata(puzzelData);


          // A model is only added to music_list when it has a data array. Without one, nothing is
          // published.
          if (obj.has("data")) {
            // This local list shadows the RecyclerView field of the same name until the block
            // ends. The later setAdapter call uses the field again.
            ArrayList<MAPIPlayHubMissingBlockModel.Data> list = new ArrayList<>();
            JSONArray jsonArray1 = obj.getJSONArray("data");
            if (jsonArray1 != null && jsonArray1.length() > 0) {
              for (int i = 0; i < jsonArray1.length(); i++) {

                MAPIPlayHubMissingBlockModel.Data data = new MAPIPlayHubMissingBlockModel.Data();
                MAPIPlayHubMissingBlockModel.Data.QuestionData questiondata = new MAPIPlayHubMissingBlockModel.Data.QuestionData();
                MAPIPlayHubMissingBlockModel.Data.OptionData optiondata = new MAPIPlayHubMissingBlockModel.Data.OptionData();


                JSONObject obj2 = jsonArray1.getJSONObject(i);
                // Each question needs questiondata, optiondata with an options array, and
                // rightanswerdata with a rightanswer array. Any missing key aborts the whole
                // parse.
                JSONObject jsonObject = obj2.getJSONObject("questiondata");
                questiondata.setQuestionid(jsonObject.getInt("questionid"));
                questiondata.setQuestiontype(jsonObject.getString("questiontype"));
                questiondata.setOptionBehaviour(jsonObject.getString("optionBehaviour"));
                questiondata.setQuestionmarks(jsonObject.getInt("questionmarks"));
                questiondata.setQuestionallowtime(jsonObject.getString("questionallowtime"));
                questiondata.setNumQuestions(jsonObject.getInt("numQuestions"));
                questiondata.setQuestionHead(jsonObject.getString("questionHead"));
                questiondata.setExplanatation(jsonObject.getString("explanatation"));
                questiondata.setQues_year(jsonObject.getString("ques_year"));
                questiondata.setType(jsonObject.getString("type"));
                questiondata.setQuestion(jsonObject.getString("question"));
                questiondata.setQues_difficulty(jsonObject.getInt("ques_difficulty"));
                data.setQuestiondata(questiondata);


                JSONObject jsonObjectOption = obj2.getJSONObject("optiondata");
                JSONArray jsonArrayOptions = jsonObjectOption.getJSONArray("options");

                JSONObject jsonObjectRightAnswer = obj2.getJSONObject("rightanswerdata");
                JSONArray jsonArrayRightAnswers = jsonObjectRightAnswer.getJSONArray("rightanswer");


                ArrayList<MAPIPlayHubMissingBlockModel.Data.OptionData.Option> option = new ArrayList<>();

                if (jsonArrayOptions != null && jsonArrayOptions.length() > 0) {
                  for (int k = 0; k < jsonArrayOptions.length(); k++) {
                    MAPIPlayHubMissingBlockModel.Data.OptionData.Option op = new MAPIPlayHubMissingBlockModel.Data.OptionData.Option();

                    JSONObject jsonObject2 = jsonArrayOptions.getJSONObject(k);
                    op.setOptionid(jsonObject2.getString("optionid"));
                    op.setOptiontext(jsonObject2.getString("optiontext"));
                    op.setAnstype(jsonObject2.getString("anstype"));
                    option.add(op);

                  }
                }


                MAPIPlayHubMissingBlockModel.Data.RightAnswerData rightAnswerData = new MAPIPlayHubMissingBlockModel.Data.RightAnswerData();

                // With an empty rightanswer array no list is set on rightAnswerData. The option
                // click handler treats a null or empty list as nothing to check.
                if (jsonArrayRightAnswers != null && jsonArrayRightAnswers.length() > 0) {
                  ArrayList<MAPIPlayHubMissingBlockModel.Data.RightAnswerData.RightAnswer> rightAnswers = new ArrayList<>();
                  for (int k = 0; k < jsonArrayRightAnswers.length(); k++) {
                    MAPIPlayHubMissingBlockModel.Data.RightAnswerData.RightAnswer rightAnswer = new MAPIPlayHubMissingBlockModel.Data.RightAnswerData.RightAnswer();

                    JSONObject jsonObject2 = jsonArrayRightAnswers.getJSONObject(k);

                    rightAnswer.setAnswerid(jsonObject2.getInt("answerid"));
                    rightAnswer.setAnswer(jsonObject2.getString("answer"));
                    rightAnswer.setType(jsonObject2.getString("type"));
                    rightAnswers.add(rightAnswer);

                  }
                  rightAnswerData.setRightanswer(rightAnswers);
                }


                optiondata.setOptions(option);
                data.setOptiondata(optiondata);
                data.setRightanswerdata(rightAnswerData);

                list.add(data);
              }


            }

            mapiPlayHubMissingBlockModel.setData(list);
            // Added only after every question has parsed, so a failure in any one question adds no
            // model at all.
            music_list.add(mapiPlayHubMissingBlockModel);

          }
        }

        Log.e("DevLog", "missing block list  = " + music_list.size());

        if (music_list != null) {

          // The adapter wraps the same ArrayList the model holds. The text search in
          // ViewHolderOptions.onClick therefore walks exactly the adapter's rows, in adapter
          // order.
          ArrayList<MAPIPlayHubMissingBlockModel.Data> data = music_list.get(0).data;
          adapterList = new AdapterList(data);
          list.setAdapter(adapterList);

        }


      } catch (Exception e) {
        // JSON and binding exceptions are only printed. If one happens before setAdapter, the
        // screen shows no questions.
        e.printStackTrace();
      }


    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_play_hub_missing_blocks;
  }

  @Override
  protected void inflated(View view) {
    super.inflated(view);

    ImageView backBtn = view.findViewById(R.id.backBtn);
    backBtn.setOnClickListener(this);

    // Must exist before any row holder is created, because each ViewHolderList constructor adds
    // its web view here. onResume, onPause and onDestroy all iterate this list.
    advancedWebViews = new ArrayList<>();
    notificationSubTitle = view.findViewById(R.id.txt_notif_subtitle);
    notificationTitle = view.findViewById(R.id.txt_notif_title);
    containerNotification = view.findViewById(R.id.container_notification);
    iconNotification = view.findViewById(R.id.icon_notification);

    list = view.findViewById(R.id.list);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityBase());
    list.setLayoutManager(linearLayoutManager);
    containerNotification.setOnClickListener(this);
    view.findViewById(R.id.btn_sent).setOnClickListener(this);

  }

  protected String getTitlePage() {
    return "Play Hub - Missing Blocks";
  }

  @Override
  public void onResume() {
    super.onResume();
    for (AdvancedWebView view : advancedWebViews) {
      view.onResume();
    }
    // Restarted only while the notification is showing. start() runs the full one-second countdown
    // again, so a notification interrupted by a pause still scales down after resume.
    if (countDownTimer != null && containerNotification.getVisibility() == View.VISIBLE) {
      countDownTimer.start();
    }
  }

  @Override
  public void onDestroy() {

    for (AdvancedWebView view : advancedWebViews) {
      view.onDestroy();
    }
    // cancel(true) stops onPostExecute from running against a destroyed fragment; AsyncTask calls
    // onCancelled instead.
    if (downloadTask != null) {
      downloadTask.cancel(true);
    }
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.backBtn:
        getActivityBase().onBackPressed();
        break;
      case R.id.container_notification:
        removeCardNotificationSuccessFail();
        break;
    }
  }

  @Override
  public void onPause() {
    // Web views are paused before super.onPause, and the timer is cancelled afterwards so no
    // scale-down starts while paused.
    for (AdvancedWebView view : advancedWebViews) {
      view.onPause();
    }

    super.onPause();
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  /**
   * Hides the notification with GONE, whereas the timer path uses INVISIBLE. The next answer makes
   * it visible again when its scale-up starts.
   */
  void removeCardNotificationSuccessFail() {
    containerNotification.clearAnimation();
    iconNotification.clearAnimation();
    containerNotification.setVisibility(View.GONE);
  }

  /**
   * rightoptionid and selectedoptionid are compared as text, ignoring case. questionNumber is the
   * adapter position of the question row, and question is that question's raw HTML.
   */
  void checkOption(final CardView cardView, final AdvancedWebView advancedWebView, final String
     rightoptionid, final String selectedoptionid, int
                      questionNumber, String question) {
    // play sound as per the answer
    containerNotification.clearAnimation();
    iconNotification.clearAnimation();
    boolean success;
    iconNotification.setVisibility(View.INVISIBLE);
    // Hidden, and the timer cancelled, before the new result is set so a notification left from an
    // earlier answer does not show stale text.
    containerNotification.setVisibility(View.INVISIBLE);

    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // For example, a right answer of "Paris" and a tapped option "paris" count as correct and turn
    // the card green.
    if (!rightoptionid.equalsIgnoreCase(selectedoptionid)) {
      iconNotification.setImageResource(R.drawable.icon_wrong);
      containerNotification.setBackgroundResource(R.drawable.rectangle_rounded_wrong);
      notificationTitle.setText("Oops!");
      notificationSubTitle.setText("Your answer is wrong");
      cardView.setCardBackgroundColor(getResources().getColor(R.color.notif_wrong));
      advancedWebView.setBackgroundColor(getResources().getColor(R.color.notif_wrong));
      success = false;
    } else {
      iconNotification.setImageResource(R.drawable.icon_correct);
      notificationTitle.setText("Hurray!");
      notificationSubTitle.setText("Your answer is correct");
      containerNotification.setBackgroundResource(R.drawable.rectangle_rounded_correct);
      cardView.setCardBackgroundColor(getResources().getColor(R.color.text_green));
      advancedWebView.setBackgroundColor(getResources().getColor(R.color.text_green));
      success = true;
    }


    // The web view comes from the holder currently bound at adapter position questionNumber.
    RecyclerView.ViewHolder questionHolder = list.findViewHolderForAdapterPosition(questionNumber);
    // When the question row is scrolled off or recycled there is no holder, so the card is
    // recoloured but the question text is not rewritten.
    AdvancedWebView advancedWebViewQuestion = questionHolder instanceof ViewHolderList
       ? ((ViewHolderList) questionHolder).webView : null;
    // fill the blank in the question with the selected option, underlined
    if (!question.contains("<span style")) {
      String startM_text = "";
      String endM_text = "";

      // Keeps the text before the first tag, plus the text after the first closing span or,
      // failing that, after the first self-closing tag. For "Water <img/> at 100" with "boils"
      // chosen, the span holds "Water <u>boils</u>  at 100".
      if (question.contains("<")) {
        int ind = question.indexOf("<");
        startM_text = question.substring(0, ind);
      }

      if (question.contains("</span>")) {
        // 7 is the length of "</span>" and 2 the length of "/>", so the tail starts just past the
        // marker. With neither marker the tail stays empty.
        int ind = question.indexOf("</span>") + 7;
        endM_text = question.substring(ind);
      } else if (question.contains("/>")) {
        int ind = question.indexOf("/>") + 2;
        endM_text = question.substring(ind);
      }
      // Tablets get the larger font size. The markup is otherwise identical.
      if (Device_info.isTablet(getContext()))
        question =
           "<span style=\"padding: 5px; font-size:" + tabFontSize + "; \" >" +
              startM_text +
              "<u>" +
              selectedoptionid +
              "</u> " +
              endM_text +
              "</span>";
      else
        question =
           "<span style=\"padding: 5px; font-size:" + fontSize + "; \" >" +
              startM_text +
              "<u>" +
              selectedoptionid +
              "</u> " +
              endM_text +
              "</span>";
    }

    Log.e("DevLog", "question text ************* " + question);
    if (advancedWebViewQuestion == null) {
      // the question row is not bound, so there is no view to fill
    } else if (question.contains("content_data")) {
      // Questions containing content_data resolve relative links against the CDN base URL; all
      // others use the domain base URL.
      advancedWebViewQuestion.loadHtml("" + question, PPUConstants.CDN_BASE_URL);
    } else {
      advancedWebViewQuestion.loadHtml("" + question, PPUConstants.DOMAIN_NAME);
    }


    // The tapped card's animation starts the chain. Sounds and the notification follow from its
    // listener.
    animationCorrect(cardView, success);
  }

  /**
   * Runs in three stages. First the container scales with a click sound. When that ends, the
   * correct or incorrect sound plays while the notification scales up and its icon fades in. When
   * both of those end, a one-second timer starts and then scales the notification down.
   */
  private void animationCorrect(final View container, final boolean sucessFail) {
    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.question_scale_upper);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation arg0) {


        Utils.playSound(getActivityBase(), R.raw.question_sound_click);

      }

      @Override
      public void onAnimationRepeat(Animation arg0) {
      }

      @Override
      public void onAnimationEnd(Animation arg0) {


        if (sucessFail)
          Utils.playSound(getActivityBase(), R.raw.question_sound_correct);
        else
          Utils.playSound(getActivityBase(), R.raw.question_sound_incorrect);

        performAnimation();
      }

      // Each animationCorrect call creates a new listener, so this counter starts at zero and
      // counts only the two animations that performAnimation starts. onEndAnimation returns on the
      // first end, so the timer waits for whichever of the two finishes last.
      int counter;

      // runs once both the scale-up and the fade-in animations have ended
      public void onEndAnimation() {
        counter++;
        if (counter < 2)
          return;


        if (countDownTimer != null) {
          countDownTimer.cancel();
        }
        containerNotification.clearAnimation();
        iconNotification.clearAnimation();
        // One second in total with 500 ms ticks. onTick does nothing; only onFinish acts.
        countDownTimer = new CountDownTimer(1000, 500) {
          public void onTick(long millisUntilFinished) {
          }

          public void onFinish() {


            containerNotification.clearAnimation();
            iconNotification.clearAnimation();
            if (countDownTimer != null) {
              countDownTimer.cancel();
            }

            // If a tap made the notification GONE, or a newer answer hid it, the scale-down is
            // skipped.
            if (containerNotification.getVisibility() != View.VISIBLE)
              return;

            // A fragment with no activity cannot load the animation, so the notification is left
            // as it is.
            if (getActivityBase() != null) {
              Animation animation = AnimationUtils.loadAnimation(getActivityBase(), R.anim
                 .question_scale_down);
              animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {


                  containerNotification.clearAnimation();
                  iconNotification.clearAnimation();
                  if (countDownTimer != null) {
                    countDownTimer.cancel();
                  }

                  // Ends as INVISIBLE, keeping the notification's layout space.
                  containerNotification.setVisibility(View.INVISIBLE);
                  iconNotification.setVisibility(View.INVISIBLE);
                }
              });
              containerNotification.startAnimation(animation);
            }
          }
        }.start();
      }

      Animation.AnimationListener animationListenerScaleUp = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation arg0) {
          // The container turns visible only when the scale-up begins, so it never flashes at full
          // size first.
          containerNotification.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }

        @Override
        public void onAnimationEnd(Animation arg0) {
          onEndAnimation();
        }
      };

      Animation.AnimationListener animationListenerFadeIn = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation arg0) {
          iconNotification.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }

        @Override
        public void onAnimationEnd(Animation arg0) {
          onEndAnimation();
        }
      };

      // Resets both views to hidden and cancels any pending timer before starting, so each answer
      // replays the notification from the start.
      private void performAnimation() {
        containerNotification.clearAnimation();
        iconNotification.clearAnimation();
        iconNotification.setVisibility(View.INVISIBLE);
        containerNotification.setVisibility(View.INVISIBLE);


        if (countDownTimer != null) {
          countDownTimer.cancel();
        }


        Animation animationScaleUp = AnimationUtils.loadAnimation(getActivity(), R.anim
           .question_scale_up);
        animationScaleUp.setAnimationListener(animationListenerScaleUp);

        Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        animation2.setAnimationListener(animationListenerFadeIn);

        // Both animations start together. Each listener's onAnimationEnd calls onEndAnimation
        // once.
        containerNotification.startAnimation(animationScaleUp);
        iconNotification.startAnimation(animation2);
      }
    });
    container.startAnimation(animation);
  }


  /**
   * Item count is read once in the constructor. Rows added to or removed from the list afterwards
   * are not counted by this adapter.
   */
  class AdapterList extends RecyclerView.Adapter<ViewHolderList> {
    int count;
    ArrayList<MAPIPlayHubMissingBlockModel.Data> datas;

    public AdapterList(ArrayList<MAPIPlayHubMissingBlockModel.Data> datas) {
      this.datas = datas;
      this.count = datas.size();


    }

    @Override
    public ViewHolderList onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
         .item_playhub_missing_blocks, parent, false);
      return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderList holder, int position) {
      // Passes the question's adapter position. The option click handler later recovers the same
      // position by searching for the question text.
      holder.updateAsset(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
      return this.count;
    }
  }

  class ViewHolderList extends RecyclerView.ViewHolder {

    AdvancedWebView webView;
    LinearLayout questionContainer;
    RecyclerView optionsList;


    /**
     * Runs only when the RecyclerView creates a holder, not on rebinds, so advancedWebViews grows
     * by one web view per holder rather than one per question.
     */
    public ViewHolderList(View itemView) {
      super(itemView);


      webView = itemView.findViewById(R.id.webview);
      questionContainer = itemView.findViewById(R.id.question_container);

      webView.setBackgroundColor(getActivityBase().getResources().getColor(com.torvirix.R
         .color.white));

      if (com.Mivinex.Sysavan.Utility.Device_info.isTablet(getContext())) {
        // On tablets the default font size comes from a dimension resource in pixels, truncated to
        // int.
        webView.getSettings().setDefaultFontSize((int) getResources().getDimension(R.dimen.dp_12));

      }
      optionsList = itemView.findViewById(R.id.options_list);

      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityBase());
      // Options are laid out side by side in a horizontal list.
      linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      optionsList.setLayoutManager(linearLayoutManager);
      advancedWebViews.add(webView);


    }

    public void updateAsset(MAPIPlayHubMissingBlockModel.Data datas, int pos) {


      // A fresh options adapter is built on every bind, so a recycled row shows the options of its
      // new question.
      AdapterOptionsList adapterList = new AdapterOptionsList(datas, pos);
      optionsList.setAdapter(adapterList);



      String text1 = "";
      String startM_text = "";
      String endM_text = "";
      // Uses the same splitting as checkOption, but the blank becomes an underscore line. On a
      // phone, "Water <img/> at 100" becomes "Water  ____  at 100" inside the styled span.
      if (datas.questiondata.question != null && !datas.questiondata.question.contains("<span " +
         "style")) {
        String question = datas.questiondata.question;

        if (question.contains("<")) {
          int ind = question.indexOf("<");
          startM_text = question.substring(0, ind);
        }

        if (question.contains("</span>")) {
          int ind = question.indexOf("</span>") + 7;
          endM_text = question.substring(ind);
        } else if (question.contains("/>")) {
          int ind = question.indexOf("/>") + 2;
          endM_text = question.substring(ind);
        }
        if (Device_info.isTablet(getContext()))
          text1 =
             "<span style=\"padding: 5px; font-size:" + tabFontSize + ";\" >" +
                startM_text +
                " ____ " +
                endM_text +
                "</span>";
        else
          text1 =
             "<span style=\"padding: 5px;" + "font-size:" + fontSize + ";\" >" + startM_text + " " +
                "____ " + endM_text + "</span>";
      } else {
        text1 = datas.questiondata.question;
      }


      // Uses the same base URL choice as checkOption, keyed on content_data in the raw question
      // text.
      if (datas.questiondata.question != null && datas.questiondata.question.contains("content_data"))
        webView.loadHtml("" + text1, PPUConstants.CDN_BASE_URL);
      else
        webView.loadHtml("" + text1, PPUConstants.DOMAIN_NAME);

      // Resumes this web view on every bind, on top of the fragment-wide forwarding in onResume.
      webView.onResume();

    }
  }

  /**
   * One adapter per question row. pos is the question's position, while each option row receives
   * its own option index when bound.
   */
  class AdapterOptionsList extends RecyclerView.Adapter<ViewHolderOptions> {
    MAPIPlayHubMissingBlockModel.Data data;
    int count, pos;

    public AdapterOptionsList(MAPIPlayHubMissingBlockModel.Data data, int pos) {


      this.data = data;
      this.pos = pos;
      // Option count is fixed when the adapter is built.
      this.count = data.optiondata.options.size();


    }

    @Override
    public ViewHolderOptions onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
         .item_missing_block_option, parent, false);
      return new ViewHolderOptions(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderOptions holder, int position) {
      // position here is the option's index within this question.
      holder.updateOptionData(data, position);
    }

    @Override
    public int getItemCount() {
      return this.count;
    }
  }

  class ViewHolderOptions extends RecyclerView.ViewHolder implements View.OnClickListener {

    CardView cardLeft;
    View clickLeft;
    AdvancedWebView txtLeft;
    RelativeLayout option1Container;

    /**
     * All three views send clicks to the same handler, so tapping the card, its web view or the
     * overlay behaves the same.
     */
    public ViewHolderOptions(View view) {
      super(view);
      clickLeft = view.findViewById(R.id.click_left);
      cardLeft = view.findViewById(R.id.card_left);
      txtLeft = view.findViewById(R.id.txt_left);
      option1Container = view.findViewById(R.id.option1_container);
      txtLeft.setBackgroundColor(getActivityBase().getResources().getColor(R.color.missing_block_blue));


      cardLeft.setOnClickListener(this);
      txtLeft.setOnClickListener(this);
      clickLeft.setOnClickListener(this);

    }

    public void updateOptionData(MAPIPlayHubMissingBlockModel.Data datas, int pos) {

      // Each clickable view carries the question model. The option index is tagged on
      // option1Container, which onClick reaches through the clicked view's parent.
      clickLeft.setTag(datas);
      cardLeft.setTag(datas);
      txtLeft.setTag(datas);
      option1Container.setTag(pos);

      String text2 = "";
      // Option text is wrapped in white, sized text. As with questions, options containing
      // content_data load with the CDN base URL.
      if (Device_info.isTablet(getContext()))
        text2 = "<span style=\"color: white; font-size:" + tabFontSize + ";\">" + datas
           .optiondata.options.get(pos).optiontext + "</span>";
      else
        text2 = "<span style=\"color: white; font-size:" + fontSize + ";\">" + datas.optiondata
           .options.get(pos).optiontext + "</span>";


      if (datas.optiondata.options.get(pos).optiontext != null && datas.optiondata.options.get
         (pos).optiontext.contains("content_data"))
        txtLeft.loadHtml("" + text2, PPUConstants.CDN_BASE_URL);
      else
        txtLeft.loadHtml("" + text2, PPUConstants.DOMAIN_NAME);


      if (com.Mivinex.Sysavan.Utility.Device_info.isTablet(getContext())) {
        txtLeft.getSettings().setDefaultFontSize((int) getResources().getDimension(R.dimen.dp_10));

      }
      txtLeft.onResume();


    }

    @Override
    public void onClick(View v) {
      MAPIPlayHubMissingBlockModel.Data datas = (MAPIPlayHubMissingBlockModel.Data) v.getTag();
      // Reads the option index from the clicked view's direct parent. This works only while that
      // parent is the RelativeLayout tagged in updateOptionData.
      int pos = Integer.parseInt(((RelativeLayout) v.getParent()).getTag().toString());
      // The first tap on any option marks the whole question answered, so later taps on it or its
      // sibling options do nothing, even when the check below returns early.
      if (datas.rightanswerdata.isAnswered)
        return;
      else {
        datas.rightanswerdata.isAnswered = true;
      }
      if (datas.rightanswerdata.rightanswer == null || datas.rightanswerdata
         .rightanswer.size() <= 0)
        return;
      // Only the first right answer counts. Its text is what checkOption compares with the tapped
      // option's text.
      String rightAnswer = datas.rightanswerdata.rightanswer.get(0).answer;
      String question = "";
      int index = 0;
      // Finds the question's adapter position by matching question text, ignoring case, and the
      // first match wins. For example, with identical questions at positions 2 and 5, a tap in row
      // 5 recolours row 5's card but rewrites the question in row 2.
      for (int i = 0; i < music_list.get(0).data.size(); i++) {

        if (music_list.get(0).data.get(i).questiondata.question.equalsIgnoreCase(datas.questiondata.question)) {
          question = datas.questiondata.question;
          index = i;
          break;
        }
      }

      // All three ids lead to the same check against this holder's card and web view.
      switch (v.getId()) {

        case R.id.card_left:
        case R.id.click_left:
        case R.id.txt_left:
          checkOption(cardLeft, txtLeft, rightAnswer, datas.optiondata.options.get(pos).optiontext, index, question);
          break;
      }
    }
  }
}
