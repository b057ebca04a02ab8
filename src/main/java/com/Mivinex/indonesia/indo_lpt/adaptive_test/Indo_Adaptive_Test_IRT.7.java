package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class Indo_Adaptive_Test_IRT extends AppCompatActivity implements View.OnClickListener, InstructionDialog {
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
    public static int total_question;
    public static HashMap<String, String> answer_status = new HashMap<>();
    public static int time_of_test;
    Model_For_Adaptive_Question_Data current_ques_model;
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    public static HashMap<String, String> final_status = new HashMap<>();
    public static HashMap<Integer, String> hashFinalStatus = new HashMap<>();
    public static HashMap<Integer, String> hashMapRight = new HashMap<>();
    public static HashMap<String, String> correct_answer = new HashMap<>();
    public static HashMap<String, String> wrong_answer = new HashMap<>();
    public static HashMap<String, String> dummy_status = new HashMap<>();
    public static HashMap<String, String> question_id = new HashMap<>();
    public static String total_time = "0";
    public static HashMap<String, String> total_que_list = new HashMap<>();
    private TextView tvRightLevel1, tvRightLevel2,
            tvRightLevel3, tvRightLevel4, tvMiddleLevel;
    TextView txt_notifctn;
    private String currentQuestionId;
    private HashMap<String, Model_For_Adaptive_Question_Data>
            hashMapArrayList;

    public static HashMap<String, Model_For_Adaptive_Question_Data>
            questionMap;
    int qstn_nu;
    String rigt_ans;
    private TextView tvMCQTestReview;
    private Dialog dialog;
    private long startTime;
    private CountDownTimer countDownTimer;
    int diff_ques_size, easy_que_size, pos, easy_pos, very_easy_pos, diff_pos, unattempted_pos, very_diffi_pos;
    ArrayList<Model_For_Adaptive_Question_Data> easy_que_list;

    ArrayList<Model_For_Adaptive_Question_Data> diff_que_list;
    View lay_mcq;
    WebView webview1;
    private int currentQuestionNo;
    RelativeLayout rlMCQTestOverlayLayout;

    /**
     * Loads the test questions and prepares the test screen before the test starts.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            pos = 0;
            int i;
            qstn_nu = 1;


            // The shared static maps get new instances rather than being cleared. Any other holder
            // of the old maps keeps the old data.
            answer_status = new HashMap<>();
            time_of_test = 0;
            System.out.println("DEV2: "+ time_of_test);
            final_status = new HashMap<>();
            hashFinalStatus = new HashMap<>();
            correct_answer = new HashMap<>();
            wrong_answer = new HashMap<>();
            dummy_status = new HashMap<>();
            total_que_list = new HashMap<>();
            easy_pos = 0;
            diff_pos = 0;
            very_diffi_pos = 0;
            very_easy_pos = 0;

            // The ten "N/A" slots match total_question = 10 set after loading, keyed "1".."10" in
            // final_status and 1..10 in hashFinalStatus.
            for (i = 1; i <= 10; i++) {
                final_status.put(i + "", "N/A");
                hashFinalStatus.put(i, "N/A");
            }
            // The question layout stays hidden until a non-empty load shows it again.
            lay_mcq.setVisibility(View.GONE);
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... params) {

            // Any failure is only printed. onPostExecute still runs and decides from
            // array_list_main alone.
            try {
                if (array_list_main != null && array_list_main.size() > 0) {
                    System.out.println("set id as " + array_list_main.get(0).getSetID());

                    Singleton.getInstance().set_id = array_list_main.get(0).getSetID();
                    if (PPUConstants.isAvoidUnableTOCommunicat) {
                        if (array_list_main != null && array_list_main.size() > 0) {
                            // This runs only when the flag is set, and it drops the first
                            // question's entry from hashMapArrayList.
                            hashMapArrayList.remove(array_list_main.get(0).getQuestionid());
                        }
                    }
                    for (Model_For_Adaptive_Question_Data modelAdaptiveQuestionData : array_list_main) {
                        // Keyed by question id, so a duplicate id keeps only the later question.
                        // questionMap is never reset here, so entries from earlier loads stay.
                        questionMap.put(modelAdaptiveQuestionData.getQuestionid(), modelAdaptiveQuestionData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // The progress dialog is dismissed on both the loaded and the empty path.
            Util.hideProgressDialog(dialog);
            if (array_list_main != null && array_list_main.size() > 0) {
                if (!Device_info.isTablet(Indo_Adaptive_Test_IRT.this)) {
                    // The indicator shows five consecutive 1-based numbers from the 0-based index,
                    // e.g. index 0 gives 1 to 5.
                    tvMiddleLevel.setText(String.valueOf(currentQuestionNo + 1));
                    tvRightLevel1.setText(String.valueOf(currentQuestionNo + 2));
                    tvRightLevel2.setText(String.valueOf(currentQuestionNo + 3));
                    tvRightLevel3.setText(String.valueOf(currentQuestionNo + 4));
                    tvRightLevel4.setText(String.valueOf(currentQuestionNo + 5));
                }

                tvMCQTestReview.setEnabled(true);
                questionsList = new ArrayList<Model_For_Adaptive_Question_Data>();
                total_question = 10;

                int i;
                lay_mcq.setVisibility(View.VISIBLE);
                txt_notifctn.setVisibility(View.GONE);


                // The easy and difficult lists must already exist, since their sizes are read
                // unguarded.
                diff_ques_size = diff_que_list.size();
                easy_que_size = easy_que_list.size();
                easy_pos = 0;
                diff_pos = 0;
                very_diffi_pos = 0;
                very_easy_pos = 0;
                unattempted_pos = 0;
                current_ques_model = array_list_main.get(0);
                rigt_ans = current_ques_model.getOrder();


                questionsList.add(current_ques_model);


                currentQuestionId = current_ques_model.getQuestionid();

                // This needs at least four options, and option ids and the answer id that parse as
                // integers. Otherwise it throws here, outside any try block.
                String currentQuestionText = ConvertHtml.Indo_setQuestion(currentQuestionNo, current_ques_model.getQuestion(), "", Integer
                        .parseInt(((ModelMcqOptionData) current_ques_model.getList_option_data().get
                                (0)).getOptionid()), Integer.parseInt(((ModelMcqOptionData) current_ques_model.getList_option_data
                        ().get(1))
                        .getOptionid()), Integer.parseInt(((ModelMcqOptionData) current_ques_model.getList_option_data().get(2))
                        .getOptionid()), Integer.parseInt(((ModelMcqOptionData) current_ques_model.getList_option_data().get(3))
                        .getOptionid()), Integer.parseInt(current_ques_model.getAnswerid()),
                        ((ModelMcqOptionData) current_ques_model.getList_option_data().get(0)).getOptiontext(), ((ModelMcqOptionData) current_ques_model.getList_option_data()
                                .get(1)).getOptiontext(), ((ModelMcqOptionData) current_ques_model.getList_option_data().get(2)).getOptiontext(),
                        ((ModelMcqOptionData) current_ques_model.getList_option_data().get(3)).getOptiontext(), current_ques_model.getQuestionmarks());

                webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(com.Mivinex.Sysavan.dataservice.Constants.context),
                        currentQuestionText, "text/html", "UTF-8", "");

                System.out.println("total_que_list first " + total_que_list);

                // question_id is not reset per load, so key "1" is overwritten while higher keys
                // may remain.
                question_id.put("" + qstn_nu, current_ques_model.getQuestionid());


                // If the first question has an empty duration, total_time keeps its earlier static
                // value, which is "0" at first or whatever an earlier test left there.
                if (array_list_main != null && !array_list_main.isEmpty()
                        && array_list_main.get(0).getTimeDuration().length() > 0)
                    total_time = array_list_main.get(0).getTimeDuration();

                // The duration is taken as minutes and turned into milliseconds, e.g. "30" gives
                // 30 * 1000 * 60 = 1,800,000 ms. A value that is not a whole number throws here on
                // the UI thread.
                startTime = Long.parseLong(total_time) * 1000 * 60;

                countDownTimer = new MyCountDownTimer(startTime, 1000);

                // While the overlay is showing, the timer is only created here and not started.
                if(rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                    countDownTimer.start();
                }
                for (i = 0; i < array_list_main.size(); i++) {
                    // Keys are 1-based positions in array_list_main. This map is not reset in
                    // onPreExecute, so keys past the current list size can hold older answers.
                    hashMapRight.put(i + 1, convertRightAnswer(array_list_main.get(i).getOrder()));
                }
                handleLevelIndicator();

            } else {
                txt_notifctn.setVisibility(View.VISIBLE);
                txt_notifctn.setText(Constants.noAdaptiveTest);

            }
            super.onPostExecute(s);
        }
    }
}
