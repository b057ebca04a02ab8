/*
 * Runs one sitting of a timed test. Paper JSON handed over in PPUConstants.WEEKLY_PAPER is parsed
 * into the static allQuestions list. Each question is rendered as HTML in a WebView that typesets
 * math with MathJax and exposes a JavaScript bridge for option picks. Subjective questions take
 * typed text and up to five Base64-encoded camera photos. countdownview times the whole paper, and
 * countdown_reverse times each question when is_ques_time_bound is "1". Plain objective tests post
 * every answer at once through SubmitTest; objective-subjective tests post each question through
 * SubmitObjectiveSubjectiveQuestion, whose onPostExecute then performs the move, so navigation
 * waits on that task.
 */
package com.Mivinex.Sysavan.Assesment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.fragments.HomeworkSubmittedLatelyDialogFragment;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Weekly_Test_WiseAnalysis;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import dmax.dialog.SpotsDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen activity that also receives question-jump callbacks through Current_Question_Click and
 * the late-homework dialog's dismissal through HomeworkSubmittedLatelyListener. selected_position
 * (a 0-based index into allQuestions) and question_no (1-based) are meant to move together, and
 * most maps below are keyed by question_no.
 */
public class QuestionActivity_new extends AppCompatActivity implements Current_Question_Click, HomeworkSubmittedLatelyDialogFragment.HomeworkSubmittedLatelyListener {

    /**
     * Parsed questions in paper order. The list is static, so it is shared across instances; it is
     * cleared at the start of parseData and again in onDestroy.
     */
    public static ArrayList<Final_Question> allQuestions = new ArrayList<>();
    /**
     * Per question number, holds "N/A" until an option is picked, then the letter from getOption;
     * for example, option index "2" stores "C". The reset button writes "N/A" back.
     */
    public static HashMap<Integer, String> final_status = new HashMap<>();
    /**
     * Text of the chosen option per question number, filled by WebAppInterface.getvalue and
     * removed by reset.
     */
    public static HashMap<Integer, String> your_answer = new HashMap<>();
    /**
     * Id of the chosen option per question number; this is the same id that is later sent as
     * "answer".
     */
    public static HashMap<Integer, String> your_answer_id = new HashMap<>();
    /**
     * Question numbers that were visited or answered. The review button opens Review_Weekly_Test
     * only when this map is not empty.
     */
    public static HashMap<Integer, String> attpemd_count = new HashMap<>();
    /**
     * Per question number, a one-element list holding the last snapshot sent by
     * SubmitObjectiveSubjectiveQuestion: answer text, taken time and image copies. Its presence
     * means the question was already submitted, and it is used to restore text and thumbnails on a
     * revisit. onCreate clears it because it is static.
     */
    public static HashMap<Integer, ArrayList<ReSubmitModel>> timer_taken_subjective = new HashMap<>();
    /**
     * Elapsed seconds for the paper. It is incremented once per second by the paper countdown's
     * interval listener and by QuestionBoundTimer ticks, and it is used for time_taken and for
     * computing the end time.
     */
    public int totalTimeTakes = 0;

    private TextView current_question_number;
    private WebView txt_question;
    private WebView web_paragraph;
    private ImageView ic_para_down;
    private Current_Question_Click current_question_click;
    /**
     * Seconds counted by QuestionBoundTimer since the last saveTimePerQuestion call; that call
     * folds them into timer_taken_per_qstn and resets this to zero.
     */
    int dummy_timer;
    /**
     * Stored time of the question being restored by updatePreviousData. A value above zero renders
     * the options with the normal final flag; zero or less passes the alternate flag to
     * ConvertHtml.
     */
    Long questionTime_temp;
    /**
     * Stored time of the current question, read by updateAdapter to decide whether a timer-bound
     * question still allows removing an image.
     */
    Long questionTime_temp_new;

    private LinearLayout lv_paragraph_parent;
    private TextView subject_name;
    private TextView remainig_time2;
    private TextView unit_name_header;
    private TextView end_test;
    private TextView review_btn;
    private TextView timer_quest_txt;


    private TextView btn_reset;
    private String subscriptionSubjects = "";
    private String worksheetServiceId = "";
    private String sma_title = "";
    private CountdownView countdownview, countdown_reverse;
    private ProgressDialog progDailog;
    private ImageView left_button, right_button;
    private RecyclerView recycler_indicator;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView txt_upcoming_test;
    /**
     * 0-based index of the question on screen; question_no is normally selected_position + 1.
     */
    private int selected_position = 0;
    private HashMap<Integer, String> answer_status = new HashMap<>();
    /**
     * Time kept per question number as a decimal string. Navigation stores the per-question
     * countdown's remaining milliseconds here and saveTimePerQuestion adds seconds. The
     * submissions read the value as milliseconds and send whole seconds.
     */
    private HashMap<Integer, String> timer_taken_per_qstn = new HashMap<>();
    private HashMap<Integer, String> right_answer = new HashMap<>();
    private HashMap<Integer, String> correct_answer = new HashMap<>();
    private HashMap<Integer, String> wrong_answer = new HashMap<>();
    private HashMap<Integer, String> dummy_status = new HashMap<>();
    /**
     * Current answers, appended when the student ends the test or moves past the last question.
     */
    private ArrayList<String> allAnswers = new ArrayList<>();
    /**
     * One slot per question, seeded with "" in parseData so its indexes line up with allQuestions.
     * When the student moves away, a slot receives typed text or the picked option index. The list
     * is passed to MoveIndicatorAdapter.
     */
    private ArrayList<String> alloptions = new ArrayList<>();
    private String auto_ID = "";
    private String student_start_test_time = "";
    private RecyclerView rv_upload;


    /**
     * Option id of the most recent pick reported from the WebView, set by
     * WebAppInterface.getvalue.
     */
    private String answer = "";
    /**
     * Option index of the most recent pick, as a string. It is cleared to "" after each move so
     * the next question starts with no pending pick.
     */
    private String optionVal = "";
    private int question_no = 1;
    private TextView tvUpload;
    private TextView tvAttemted;
    private TextView tvActive;
    private EditText edt_answer;
    private TextView tvSkipped;
    private TextView tvTime;
    private RelativeLayout rel_subjectiveDetails;
    private long updatedTime = 0L;
    private View view_marks;
    private MoveIndicatorAdapter moveIndicatorAdapter;
    private SharedPreferences pref;
    private JSONObject jobj;
    private String from = "NA";
    private String assignedDate = "";
    /**
     * True when the intent extra is_subjective_type is "2". It selects per-question submission
     * instead of one submission at the end.
     */
    private boolean isObjectSubjective = false;
    private TextView tv_add_more;
    /**
     * Request code shared by the camera permission request and by the capture result handled in
     * onActivityResult.
     */
    private int CAMERA_REQUEST = 108;
    /**
     * Photos captured since the last submission. onActivityResult replaces it with a one-element
     * list for each new photo, and the submit task resets it.
     */
    private ArrayList<MultipleUploadImage> multpleImage;
    private AdapterMultipleImage adapterServiceSequence;
    /**
     * Full image list shown in rv_upload and sent as answer_image for the current subjective
     * question.
     */
    private ArrayList<MultipleUploadImage> multpleImage_reserve = new ArrayList<>();
    /**
     * Set when a thumbnail is removed, so getNextQuestion resubmits the question even if the text
     * is unchanged. requestNextQuestion clears it.
     */
    private boolean isUpdatedImage = false;
    /**
     * Set when is_ques_time_bound is "1". It enables the per-question countdown and the rules that
     * lock a question whose time has run out.
     */
    private boolean isQuestionTimerBound;
    private long startTime;
    /**
     * Seconds left, as last reported by QuestionBoundTimer.onTick; read by exit and by the
     * unchanged-answer path of getNextQuestion.
     */
    private long remainingTimeInSec;
    /**
     * Endpoint picked in onPreExecute of the submit tasks and used in their doInBackground.
     */
    private String Request = "";

    /**
     * Milliseconds to load into countdown_reverse for the question being shown; it is read back
     * from the countdown before each move.
     */
    private Long questionTime = 0L;
    /**
     * Direction state read by SubmitObjectiveSubjectiveQuestion.onPostExecute. "next" advances,
     * "previouss_store" restores the following question, and "prev" (or any other value) only
     * steps question_no back by one.
     */
    private String moveNextprevious = "next";

    /**
     * Answer text that SubmitObjectiveSubjectiveQuestion sends for a subjective question; it is
     * captured from the field before each submission.
     */
    private String editTextDatanew = "";
    /**
     * Normally "norm". onActivityResult sets "auto" when a photo is added to an already submitted
     * question, so the image list built there is not rebuilt from the stored copy before sending.
     * The submit task sets it back to "norm".
     */
    private String auto_submit = "norm";
    /**
     * Holds "timeup" after the paper countdown ends, which makes the submit tasks report the full
     * allowed time; cleared in their onPostExecute.
     */
    private String time_up = "";
    private String paper_name;

    /**
     * Handles two results: request code 2 from Review_Weekly_Test, with the chosen 1-based
     * question in "que_poss", and CAMERA_REQUEST from the camera, whose photo is read from
     * imageFilePath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            try {
                String que_poss = data.getStringExtra("que_poss");
                if (isObjectSubjective) {
                    try {
                        // Converts the per-question countdown to milliseconds and stores it for
                        // the current question, so the remaining time survives the jump; for
                        // example, 0 h 1 m 5 s gives 65000.
                        long millis = countdown_reverse.getHour() * 60 * 60 * 1000 + countdown_reverse.getMinute() * 60 * 1000 + countdown_reverse.getSecond() * 1000;
                        timer_taken_per_qstn.put(question_no, "" + millis);
                    } catch (Exception e) {
                        LogEm.e("EM", e.getMessage());
                    }
                    // Jumping to the question already shown just redraws it. Otherwise question_no
                    // is set one past the target and getPreviousQuestion steps back one: from
                    // question 5, choosing "3" sets question_no to 4, and the step back lands on
                    // 3.
                    if (!(que_poss == null || que_poss.isEmpty())) {
                        if (Integer.parseInt(que_poss) == question_no)
                            current_question_click.updatePreviousData(Integer.parseInt(que_poss), Integer.parseInt(que_poss));
                        else {

                            question_no = Integer.parseInt(que_poss) + 1;

                            getPreviousQuestion();
                        }

                    }
                } else {
                    // Plain objective tests jump straight to the chosen question, since nothing is
                    // submitted per question.
                    if (!(que_poss == null || que_poss.isEmpty())) {
                        System.out.println("que_poss " + que_poss);
                        current_ques_click(Integer.parseInt(que_poss));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            Bitmap photo = null;
            try {
                // decodeFile downsamples below 1024 pixels per side and applies EXIF rotation. It
                // returns null on failure, in which case nothing is added.
                Bitmap extractedBitmap = decodeFile(imageFilePath);
                if (extractedBitmap != null) {
                    photo = extractedBitmap;
                }
            } catch (Exception e) {
                Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT).show();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 3;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            if (photo != null) {
                try {
                    // PNG is lossless, so Bitmap.compress ignores the quality value 80.
                    photo.compress(Bitmap.CompressFormat.PNG, 80, stream);
                    byte[] byteArray;
                    MultipleUploadImage uploadImage = new MultipleUploadImage();
                    // Inserting the bitmap into MediaStore gives a content Uri whose DATA path
                    // supplies the file name. When the insert fails, the image is re-encoded
                    // without a name or path.
                    Uri footURI = getImageUri(getApplicationContext(), photo);
                    if (footURI != null) {
                        File finalFile = new File(getRealPathFromURI(footURI));
                        String path = String.valueOf(finalFile);
                        String imgName = path.substring(path.lastIndexOf("/") + 1);
                        uploadImage.setName(imgName);
                        uploadImage.setFilePath(path);
                        byteArray = stream.toByteArray();
                    } else {
                        ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.PNG, 100, stream2);
                        byteArray = stream2.toByteArray();
                    }
                    if (byteArray != null && byteArray.length > 0) {
                        System.gc();
                        // Base64.DEFAULT inserts line breaks every 76 characters; this string is
                        // what goes out as "img" in answer_image.
                        String imageName = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        uploadImage.setImageBase64(imageName);
                        // Holds only the photo just taken; the running list is
                        // multpleImage_reserve.
                        multpleImage = new ArrayList<>();
                        multpleImage.add(uploadImage);
                        // First photo: swap the upload button for the thumbnail strip and the
                        // add-more button.
                        if (tv_add_more.getVisibility() == View.GONE) {
                            tv_add_more.setVisibility(View.VISIBLE);
                        }
                        if (tvUpload.getVisibility() == View.VISIBLE) {
                            tvUpload.setVisibility(View.GONE);
                        }
                        if (rv_upload.getVisibility() == View.GONE) {
                            rv_upload.setVisibility(View.VISIBLE);
                        }
                        // For an already submitted question, the visible list restarts from the
                        // stored image list plus the new photo. auto_submit becomes "auto" so
                        // later navigation sends this list as it stands.
                        if (timer_taken_subjective != null && timer_taken_subjective.containsKey(question_no)) {
                            ArrayList<ReSubmitModel> reSubmitModels = timer_taken_subjective.get(question_no);
                            multpleImage_reserve = new ArrayList<>();
                            multpleImage_reserve = reSubmitModels.get(0).getMultipleUploadImageArrayList();
                            if (multpleImage != null && multpleImage.size() > 0)
                                multpleImage_reserve.addAll(multpleImage);
                            auto_submit = "auto";
                        } else {
                            // For a question not yet submitted, the photo is appended to the
                            // running list.
                            if (multpleImage.size() > 0)
                                multpleImage_reserve.addAll(multpleImage);
                        }
                        // Builds a new adapter each time rather than notifying the old one.
                        setAdapter(multpleImage_reserve);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Absolute path of the file the camera writes to; set by createImageFile and read in
     * onActivityResult.
     */
    String imageFilePath;

    /**
     * Inserts the bitmap into the device's MediaStore image collection and returns its content
     * Uri. Any exception is logged and yields null.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        return null;

    }

    /**
     * Looks up the DATA column of a MediaStore Uri to get its file path. Returns "" when there is
     * no content resolver or the query returns no cursor.
     */
    public String getRealPathFromURI(Uri uri) {
        String path = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Confirmation dialog shown when the student moves past the last question. count is the paper
     * time left in milliseconds, shown by the dialog's own countdown. Close only dismisses; submit
     * ends the test.
     */
    public void exit(Context context, long count) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.submit_weeklytest);
            dialog.setCanceledOnTouchOutside(false);
            TextView btn_submit = dialog.findViewById(R.id.btn_submit);
            TextView btn_close = dialog.findViewById(R.id.btn_close);
            TextView tv_submit_test_before_time = dialog.findViewById(R.id.tv_submit_test_before_time);
            TextView tv_note = dialog.findViewById(R.id.tv_note);
            TextView tv_description_weekly_test = dialog.findViewById(R.id.tv_description_weekly_test);
            //for setting width
            if (Device_info.isTablet(this)) {
                dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.3), (int) (getResources().getDisplayMetrics().heightPixels * 0.9));
            } else {
                dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), (int) (getResources().getDisplayMetrics().heightPixels * 0.9));
            }
            CountdownView countdownview_dialog = dialog.findViewById(R.id.countdownview_dialog);
            countdownview_dialog.start(count);
            try {
                // Nothing happens when the dialog countdown ends; the dialog stays until a button
                // is pressed.
                countdownview_dialog.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_submit_test_before_time.setText(Constants.ended_test_before_time);
            tv_note.setText(Constants.note);
            tv_description_weekly_test.setText(Constants.weekly_test_description);
            btn_submit.setText(Constants.submit_small);
            btn_close.setText(Constants.txt_close);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Objective-subjective tests send the current question as final (is_last
                        // "1") and open the report afterwards. With a per-question limit,
                        // auto_save is "0" while QuestionBoundTimer last reported time left and
                        // "1" otherwise; without a limit it is always "1".
                        if (isObjectSubjective) {
                            if (isQuestionTimerBound) {
                                if (remainingTimeInSec > 0) {

                                    new SubmitObjectiveSubjectiveQuestion("0", "1", selected_position, question_no, true).execute();
                                } else {

                                    new SubmitObjectiveSubjectiveQuestion("1", "1", selected_position, question_no, true).execute();

                                }
                            } else {

                                new SubmitObjectiveSubjectiveQuestion("1", "1", selected_position, question_no, true).execute();
                            }

                        } else {
                            // Plain objective tests send the whole paper in one request.
                            new SubmitTest(QuestionActivity_new.this).execute();

                        }
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    } catch (Exception e) {
                        LogEm.e("EM", e.getMessage());
                    }
                }
            });
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
            });
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Shown when the paper countdown reaches zero. Its only button submits, with auto_save "1" for
     * objective-subjective tests or as the whole paper otherwise; touches outside the dialog are
     * ignored.
     */
    public void timeUp(Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.weekly_test_time_up_dialog);
            dialog.setCanceledOnTouchOutside(false);
            //for setting width
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
            dialog.getWindow().setLayout(width, height);
            TextView btn_viewReport = dialog.findViewById(R.id.btn_viewReport);
            TextView tv_time_up = dialog.findViewById(R.id.tv_time_up);
            TextView timeup_description = dialog.findViewById(R.id.timeup_description);
            tv_time_up.setText(Constants.oops_time_up);
            timeup_description.setText("Detailed perfomance report will be made available after evaluation by your teacher");
            btn_viewReport.setText(Constants.view_report);
            btn_viewReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (isObjectSubjective) {
                            new SubmitObjectiveSubjectiveQuestion("1", "1", selected_position, question_no, true).execute();

                        } else {
                            new SubmitTest(QuestionActivity_new.this).execute();

                        }
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    } catch (Exception e) {
                        LogEm.e("EM", e.getMessage());
                    }
                }
            });
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Back is consumed (the method returns true) so the activity is not closed; the early-end
     * dialog is shown with the paper time left instead. Example: 0 h 12 m 30 s gives 750000 ms.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long remaining = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
            beforeTime(this, remaining);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Early-end confirmation. Its submit button first settles which answer text and which image
     * list the last question should send, then submits as in exit, but chooses auto_save from
     * questionTime instead of remainingTimeInSec.
     */
    public void beforeTime(Context context, long count) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.before_time_weekly_test_dialog);
            dialog.setCanceledOnTouchOutside(false);
            //for setting width
            if (Device_info.isTablet(this)) {
                dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.3), (int) (getResources().getDisplayMetrics().heightPixels * 0.9));
            } else {
                dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), (int) (getResources().getDisplayMetrics().heightPixels * 0.9));
            }
            CountdownView countdownview_dialog = dialog.findViewById(R.id.countdownview_dialog);
            TextView btn_viewReport = dialog.findViewById(R.id.btn_viewReport);
            TextView btn_close = dialog.findViewById(R.id.btn_close);
            TextView tv_submit_test_before = dialog.findViewById(R.id.tv_submit_test_before);
            TextView txt_time_remaining = dialog.findViewById(R.id.txt_time_remaining);
            tv_submit_test_before.setText(Constants.submit_test_before_time);
            btn_close.setText(Constants.drawer_close);
            txt_time_remaining.setText(Constants.remaining_time);
            btn_viewReport.setText(Constants.submit_small);
            countdownview_dialog.start(count);
            try {
                countdownview_dialog.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            btn_close.setOnClickListener(v -> {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }

            });

            btn_viewReport.setOnClickListener(v -> {
                try {
                    UtilCommon.logFireBaseEvents(QuestionActivity_new.this, pref, PPUConstants.FIREBASE_SUBMIT_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                    UtilCommon.logFireBaseEvents(QuestionActivity_new.this, pref, "end_test_popup", subscriptionSubjects, worksheetServiceId, sma_title);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // If a stored submission exists and the field still equals editTextDatanew, the
                // stored answer is sent; if the field differs, its current text is sent. Without a
                // stored submission, the field text is always sent.
                ArrayList<ReSubmitModel> reSubmitModels = timer_taken_subjective.get(question_no);
                if (reSubmitModels != null && reSubmitModels.size() > 0) {
                    String your_answer = reSubmitModels.get(0).getYour_answer();
                    if (editTextDatanew.equalsIgnoreCase(edt_answer.getText().toString())) {
                        editTextDatanew = your_answer;
                    } else {
                        editTextDatanew = edt_answer.getText().toString();
                    }
                } else {
                    editTextDatanew = edt_answer.getText().toString();
                }
                // In "norm" mode the image list is rebuilt as stored images plus new photos; in
                // "auto" mode onActivityResult has already built it.
                if (auto_submit.equalsIgnoreCase("norm")) {
                    multpleImage_reserve = new ArrayList<>();
                    try {
                        if (reSubmitModels != null && reSubmitModels.size() > 0)
                            multpleImage_reserve = reSubmitModels.get(0).getMultipleUploadImageArrayList();
                        if (multpleImage.size() > 0)
                            multpleImage_reserve.addAll(multpleImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                try {
                    if (isObjectSubjective) {
                        // auto_save is "0" while questionTime still holds time for the question,
                        // and "1" once it has run out or was never set.
                        if (questionTime != null && questionTime > 0) {
                            new SubmitObjectiveSubjectiveQuestion("0", "1", selected_position, question_no, true).execute();

                        } else {

                            new SubmitObjectiveSubjectiveQuestion("1", "1", selected_position, question_no, true).execute();

                        }
                    } else {

                        new SubmitTest(QuestionActivity_new.this).execute();

                    }
                    dialog.dismiss();
                    dialog.cancel();
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
            });
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Builds allQuestions from paperJson.sectionList[].questionArray[], reading only the first row
     * and first question of each entry. It then renders question 1, starts its per-question
     * countdown and builds the indicator strip.
     */
    private void parseData(JSONObject jobj) {
        SpotsDialog dialog = new SpotsDialog(this);
        dialog.show();
        allQuestions.clear();
        allAnswers.clear();
        try {
            this.jobj = jobj;
            // A null object, or one with no keys, leaves allQuestions empty.
            if (jobj == null) return;
            if (jobj.length() <= 0) return;

            // Only the value "1" (compared ignoring case) turns per-question timing on. Any other
            // non-empty value turns it off, and an absent or empty value leaves it false.
            if (this.jobj.has("is_ques_time_bound")) {
                String is_ques_time_bound = this.jobj.optString("is_ques_time_bound");
                if (is_ques_time_bound != null && !is_ques_time_bound.isEmpty()) {
                    isQuestionTimerBound = is_ques_time_bound.equalsIgnoreCase("1");
                }
            }

            //paper json object
            JSONObject paperJsonObject = this.jobj.optJSONObject("paperJson");
            JSONArray jsonArray_sectionlist = null;
            if (paperJsonObject != null && paperJsonObject.length() > 0) {
                jsonArray_sectionlist = paperJsonObject.optJSONArray("sectionList");
            }

            if (jsonArray_sectionlist != null && jsonArray_sectionlist.length() > 0) {
                for (int i = 0; i < jsonArray_sectionlist.length(); i++) {
                    JSONObject jobj_single_section = jsonArray_sectionlist.getJSONObject(i);

                    JSONArray jsonArray_questionArray = jobj_single_section.optJSONArray("questionArray");
                    // Sections without questions are skipped, not treated as errors.
                    if (jsonArray_questionArray == null) continue;
                    if (jsonArray_questionArray.length() <= 0) continue;
                    for (int k = 0; k < jsonArray_questionArray.length(); k++) {
                        Final_Question questionObject;


                        JSONObject jobj_single_QuestionArray = jsonArray_questionArray.optJSONObject(k);
                        String questionpatternName = jobj_single_QuestionArray.optString("patternName");

                        // Pattern "4" is a paragraph entry. The passage comes from the entry's own
                        // questiondata and the question itself from its first childQuestion;
                        // further child questions are not read.
                        if (questionpatternName != null && !questionpatternName.isEmpty() && questionpatternName.equalsIgnoreCase("4")) {
                            //added for paragraph

                            Final_Question paragraphObject = new Final_Question();
                            paragraphObject.setIsParagraphQuestion(true);
                            paragraphObject.setQuestionpatternName(questionpatternName);
                            JSONArray jsonArray_numberOfQnaRows = jobj_single_QuestionArray.optJSONArray("numberOfQnaRows");
                            // requireNonNull throws when a required array or object is absent. The
                            // outer catch then stops parsing, so questions already added stay and
                            // all later ones are dropped.
                            Objects.requireNonNull(jsonArray_numberOfQnaRows);
                            JSONObject jobj_single_numberOfQnaRows = (JSONObject) jsonArray_numberOfQnaRows.opt(0);
                            JSONArray jsonArray_questions = jobj_single_numberOfQnaRows.optJSONArray("questions");
                            Objects.requireNonNull(jsonArray_questions);
                            JSONObject jobj_single_questions = (JSONObject) jsonArray_questions.opt(0);
                            JSONObject jobj_single_qnadata = jobj_single_questions.optJSONObject("qnaData");
                            Objects.requireNonNull(jobj_single_qnadata);
                            JSONObject jobj_single_questiondata = jobj_single_qnadata.optJSONObject("questiondata");
                            // The passage HTML and its dbtype come from the entry's own
                            // questiondata.
                            if (jobj_single_questiondata != null) {

                                 /*add new paragraph*/

                                paragraphObject.setParagraphText(jobj_single_questiondata.optString("question"));
                                paragraphObject.setDbtype(jobj_single_questiondata.optString("dbtype"));
                            }

                            /*question data object*/

                            jsonArray_numberOfQnaRows = jobj_single_QuestionArray.optJSONArray("numberOfQnaRows");
                            Objects.requireNonNull(jsonArray_numberOfQnaRows);
                            jobj_single_numberOfQnaRows = (JSONObject) jsonArray_numberOfQnaRows.opt(0);
                            jsonArray_questions = jobj_single_numberOfQnaRows.optJSONArray("questions");
                            Objects.requireNonNull(jsonArray_questions);
                            JSONObject jobj_single_questions1 = (JSONObject) jsonArray_questions.opt(0);

                            // Without childQuestion, the paragraph entry adds nothing to
                            // allQuestions.
                            if (jobj_single_questions1.has("childQuestion")) {
                                JSONArray js_child = jobj_single_questions1.optJSONArray("childQuestion");
                                if (js_child != null) {
                                    JSONObject jsonObject_child = (JSONObject) js_child.opt(0);
                                    JSONObject js_child_qndadata = jsonObject_child.optJSONObject("qnaData");
                                    Objects.requireNonNull(js_child_qndadata);
                                    JSONObject jobj_questiondata = js_child_qndadata.optJSONObject("questiondata");
                                    Questiondata questionfinaldata_obj = new Questiondata();
                                    questionfinaldata_obj.setQuestionid(jobj_questiondata.optString("questionid"));
                                    questionfinaldata_obj.setQuestiontype(jobj_questiondata.optString("questiontype"));
                                    // Instant tests prefer "questime" and fall back to
                                    // "questiontime"; optLong gives 0 if that is absent too. Other
                                    // tests set the time only when "questiontime" exists.
                                    if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant")) {
                                        if (jobj_questiondata.has("questime")) {
                                            questionfinaldata_obj.setQuestiontime(jobj_questiondata.optLong("questime"));
                                        } else
                                            questionfinaldata_obj.setQuestiontime(jobj_questiondata.optLong("questiontime"));

                                    } else {
                                        if (jobj_questiondata.has("questiontime"))
                                            questionfinaldata_obj.setQuestiontime(jobj_questiondata.optLong("questiontime"));
                                    }
                                    questionfinaldata_obj.setQuestionmarks(jobj_questiondata.optString("questionmarks"));
                                    questionfinaldata_obj.setQuestion(jobj_questiondata.optString("question"));
                                    questionfinaldata_obj.setExplanatation(jobj_questiondata.optString("explanatation"));
                                    // -1 means no option chosen; the submissions send "" for it.
                                    questionfinaldata_obj.setSelectedOtion(-1);
                                    /*option data*/
                                    JSONArray js_option_data = jsonObject_child.optJSONArray("optiondata");
                                    Objects.requireNonNull(js_option_data);
                                    JSONObject jobj_single_optiondata = (JSONObject) js_option_data.opt(0);
                                    JSONArray js_options = jobj_single_optiondata.optJSONArray("options");
                                    ArrayList<OptionData> arrayListoptionData = new ArrayList<>();
                                    if (js_options != null && js_options.length() > 0) {
                                        for (int l = 0; l < js_options.length(); l++) {
                                            OptionData optionData = new OptionData();
                                            JSONObject jobj_singleoption = (JSONObject) js_options.opt(l);
                                            optionData.setOptionId(jobj_singleoption.optString("optionid"));
                                            optionData.setOptionText(jobj_singleoption.optString("optiontext"));
                                            arrayListoptionData.add(optionData);
                                        }


                                    }
                                    // Right-answer problems are caught here so the question is
                                    // still added. With no rightanswerdata the object stays null;
                                    // with an empty rightanswer it holds no id.
                                    RightAnswer rightanswerObject = null;
                                    try {
                                        JSONObject jobj_rightanswerdata = jsonObject_child.optJSONObject("rightanswerdata");
                                        Objects.requireNonNull(jobj_rightanswerdata);
                                        JSONObject jsonObj_rightAnswer = jobj_rightanswerdata.optJSONObject("rightanswer");
                                        rightanswerObject = new RightAnswer();
                                        if (jsonObj_rightAnswer != null && jsonObj_rightAnswer.length() > 0) {
                                            rightanswerObject.setAnswerId(jsonObj_rightAnswer.optString("answerid"));
                                            rightanswerObject.setAnsWer(jsonObj_rightAnswer.optString("answer"));
                                            rightanswerObject.setOrDer(jsonObj_rightAnswer.optString("order"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    paragraphObject.questiondata = questionfinaldata_obj;
                                    paragraphObject.arrayListoptionData = arrayListoptionData;
                                    paragraphObject.rightAnswer = rightanswerObject;
                                    // Adds one question per paragraph entry; alloptions gets a
                                    // matching "" so both lists keep the same indexes.
                                    allQuestions.add(paragraphObject);
                                    alloptions.add("");
                                }
                            }
                        } else {
                            // Any other pattern is a standalone question read from
                            // numberOfQnaRows[0].questions[0], with options and the right answer
                            // beside qnaData instead of inside a child.
                            questionObject = new Final_Question();
                            questionObject.setIsParagraphQuestion(false);
                            questionObject.setParagraphText("");
                            questionObject.setQuestionpatternName(questionpatternName);

                            JSONArray jsonArray_numberOfQnaRows1 = jobj_single_QuestionArray.optJSONArray("numberOfQnaRows");
                            Objects.requireNonNull(jsonArray_numberOfQnaRows1);
                            JSONObject jobj_single_numberOfQnaRows1 = (JSONObject) jsonArray_numberOfQnaRows1.opt(0);
                            JSONArray jsonArray_questions1 = jobj_single_numberOfQnaRows1.optJSONArray("questions");
                            Objects.requireNonNull(jsonArray_questions1);
                            JSONObject jobj_single_questions2 = (JSONObject) jsonArray_questions1.opt(0);
                            JSONObject jobj_single_qnadata1 = jobj_single_questions2.optJSONObject("qnaData");
                            Objects.requireNonNull(jobj_single_qnadata1);
                            JSONObject jobj_questiondata1 = jobj_single_qnadata1.optJSONObject("questiondata");
                            Questiondata questionfinaldata_obj1 = new Questiondata();
                            questionfinaldata_obj1.setQuestionid(jobj_questiondata1.optString("questionid"));
                            questionfinaldata_obj1.setQuestiontype(jobj_questiondata1.optString("questiontype"));
                            if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant")) {
                                if (jobj_questiondata1.has("questime")) {
                                    questionfinaldata_obj1.setQuestiontime(jobj_questiondata1.optLong("questime"));
                                } else
                                    questionfinaldata_obj1.setQuestiontime(jobj_questiondata1.optLong("questiontime"));

                            } else {
                                if (jobj_questiondata1.has("questiontime"))
                                    questionfinaldata_obj1.setQuestiontime(jobj_questiondata1.optLong("questiontime"));
                            }
                            questionObject.setDbtype(jobj_questiondata1.optString("dbtype"));
                            questionfinaldata_obj1.setQuestionmarks(jobj_questiondata1.optString("questionmarks"));
                            questionfinaldata_obj1.setQuestion(jobj_questiondata1.optString("question"));
                            questionfinaldata_obj1.setExplanatation(jobj_questiondata1.optString("explanatation"));
                            questionfinaldata_obj1.setSelectedOtion(-1);
                            /*option data*/
                            JSONArray js_option_data1 = jobj_single_questions2.optJSONArray("optiondata");
                            Objects.requireNonNull(js_option_data1);
                            JSONObject jobj_single_optiondata1 = (JSONObject) js_option_data1.opt(0);
                            JSONArray js_options1 = jobj_single_optiondata1.optJSONArray("options");
                            ArrayList<OptionData> arrayListoptionData1 = new ArrayList<>();
                            if (js_options1 != null && js_options1.length() > 0) {
                                for (int l = 0; l < js_options1.length(); l++) {
                                    OptionData optionData = new OptionData();
                                    JSONObject jobj_singleoption = (JSONObject) js_options1.opt(l);
                                    optionData.setOptionId(jobj_singleoption.optString("optionid"));
                                    optionData.setOptionText(jobj_singleoption.optString("optiontext"));
                                    arrayListoptionData1.add(optionData);
                                }


                            }
                            RightAnswer rightanswerObject = null;
                            try {
                                JSONObject jobj_rightanswerdata1 = jobj_single_questions2.optJSONObject("rightanswerdata");
                                Objects.requireNonNull(jobj_rightanswerdata1);
                                JSONObject rightanswerData1 = jobj_rightanswerdata1.optJSONObject("rightanswer");
                                rightanswerObject = new RightAnswer();
                                if (rightanswerData1 != null && rightanswerData1.length() > 0) {
                                    rightanswerObject.setAnswerId(rightanswerData1.optString("answerid"));
                                    rightanswerObject.setAnsWer(rightanswerData1.optString("answer"));
                                    rightanswerObject.setOrDer(rightanswerData1.optString("order"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            questionObject.questiondata = questionfinaldata_obj1;
                            questionObject.arrayListoptionData = arrayListoptionData1;
                            questionObject.rightAnswer = rightanswerObject;
                            allQuestions.add(questionObject);
                            alloptions.add("");
                        }


                    }


                }
            }
            // Status keys run 1..n, matching question_no, and every question starts as "N/A".
            if (allQuestions != null && allQuestions.size() > 0) {
                for (int k = 1; k <= allQuestions.size(); k++) {
                    final_status.put(k, "N/A");
                }
                Final_Question fq = allQuestions.get(0);


                // The first question's limit is in seconds and the countdown takes milliseconds;
                // for example, questiontime 90 starts the countdown at 90000.
                if (isQuestionTimerBound) {
                    countdown_reverse.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    view_marks.setVisibility(View.VISIBLE);

                    if (fq != null) {
                        long lengthq = fq.questiondata.getQuestiontime();
                        startTime = lengthq * 1000L;
                        countdown_reverse.start(Long.parseLong(String.valueOf(startTime)));

                    }
                } else {
                    tvTime.setVisibility(View.GONE);
                    view_marks.setVisibility(View.GONE);
                    countdown_reverse.setVisibility(View.GONE);
                }


                // txt_upcoming_test is bound to the max-marks view, so it shows this question's
                // marks.
                txt_upcoming_test.setText(fq.questiondata.getQuestionmarks());
                current_question_number.setText("Question " + (selected_position + 1));
                int ansStatus;
                try {
                    ansStatus = fq.questiondata.getSelectedOtion();
                    LogEm.e("EM", "::::::::::::::Answer Status:::::::" + ansStatus);
                } catch (Exception e) {
                    ansStatus = -1;
                }

                String getQuestiontype = fq.questiondata.getQuestiontype();

                // Only paragraph questions show the passage panel. The passage is loaded as HTML
                // with the server URL as base, so relative resource paths resolve against it.
                if (fq.getIsParagraphQuestion()) {
                    lv_paragraph_parent.setVisibility(View.VISIBLE);
                    String paragraphFinalText = ConvertHtml.getParagraphQuestion(fq.getParagraphText());
                    web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, paragraphFinalText, "text/html", "UTF-8", "");
                } else {
                    lv_paragraph_parent.setVisibility(View.GONE);
                }

                // Question type "2" is objective and renders options 0–3, so such a question needs
                // at least four options; with fewer, the call throws and the outer catch stops
                // setup. Other types hide the options and show the subjective answer area.
                if (getQuestiontype.equalsIgnoreCase("2")) {
                    isObjectiveCheckList();
                    String questonFinalData = ConvertHtml.getQuestonOptionIndo(fq.arrayListoptionData.get(0).getOptionText(), fq.arrayListoptionData.get(1).getOptionText(), fq.arrayListoptionData.get(2).getOptionText(), fq.arrayListoptionData.get(3).getOptionText(), this, fq.questiondata.getQuestion(), ansStatus, true, false);
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");
                } else {
                    isSubjectiveCheckList();
                    String questonFinalData = ConvertHtml.getQuestonOptionIndo("", "", "", "", this, fq.questiondata.getQuestion(), ansStatus, false, false);
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");
                }


                // The indicator adapter receives the question list, the current index and the
                // option slots; it is rebuilt rather than refreshed on every move.
                moveIndicatorAdapter = new MoveIndicatorAdapter(this, allQuestions, selected_position, alloptions, "next", isObjectSubjective);
                mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                recycler_indicator.setLayoutManager(mLayoutManager);
                recycler_indicator.setAdapter(moveIndicatorAdapter);

            }
            // Both the progress dialog from onCreate and the spots dialog are closed, on success
            // and on failure.
            try {
                if (progDailog != null && progDailog.isShowing())
                    progDailog.dismiss();
                if (dialog.isShowing())
                    dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            try {
                if (progDailog != null && progDailog.isShowing())
                    progDailog.dismiss();
                if (dialog.isShowing())
                    dialog.dismiss();
            } catch (Exception e1) {
                e.printStackTrace();
            }
            e.printStackTrace();
        }


    }


    /*Check answer Interface*/
    @Override
    public void current_ques_click(int que_poss) {
        // Jumps to the 1-based que_poss; the review result uses this in plain objective tests. It
        // credits pending seconds to the target, records the answer in the slot before the target,
        // then renders the target and rebuilds the indicator. A position past the end opens the
        // exit dialog instead.
        try {

            question_no = que_poss;
            // saveTimePerQuestion adds dummy_timer to the stored time of the target question, then
            // resets the counter and its label.
            saveTimePerQuestion(question_no);
            selected_position = question_no - 1;
            String typedAnswer = edt_answer.getText().toString();
            int previous_time;
            previous_time = que_poss;
            LogEm.d("EM ", " current_ques_click  previous_time next " + timer_taken_per_qstn);
            LogEm.d("EM ", " current_ques_click que_poss " + selected_position);
            LogEm.d("EM ", " current_ques_click allQuestions.size() " + allQuestions.size());
            left_button.setVisibility(View.VISIBLE);

            // Question 1 has no previous question, so the left arrow hides; the last index hides
            // the right arrow.
            if (previous_time <= 1) {
                left_button.setVisibility(View.GONE);
            } else {

                left_button.setVisibility(View.VISIBLE);
            }
            if ((allQuestions.size() - 1) == selected_position) {
                right_button.setVisibility(View.GONE);
            } else {
                right_button.setVisibility(View.VISIBLE);
            }
            if (selected_position < allQuestions.size()) {
                attpemd_count.put(question_no, "" + question_no);
                if (allQuestions.get(selected_position) != null) {
                    Final_Question fq = allQuestions.get(selected_position);
                    txt_upcoming_test.setText(fq.questiondata.getQuestionmarks());
                    current_question_number.setText("Question " + (selected_position + 1));
                    String getQuestiontype = "";
                    // The type of the question just before the target decides what is saved into
                    // that earlier slot. Type "1" saves typed text; other types save the pending
                    // option index, or keep the slot's old value when nothing was picked. At index
                    // 0, the target's own slot is used.
                    if (selected_position > 0) {
                        getQuestiontype = allQuestions.get(selected_position - 1).questiondata.getQuestiontype();
                    } else
                        getQuestiontype = allQuestions.get(selected_position).questiondata.getQuestiontype();

                    if (getQuestiontype.equals("1")) {
                        alloptions.set(selected_position - 1, typedAnswer);
                    } else {
                        if (optionVal.equals("")) {
                            if (selected_position > 0)
                                alloptions.set(selected_position - 1, alloptions.get(selected_position - 1));
                            else
                                alloptions.set(selected_position, alloptions.get(selected_position));
                        } else {
                            if (selected_position > 0)
                                alloptions.set(selected_position - 1, optionVal);
                            else
                                alloptions.set(selected_position, optionVal);

                        }

                    }
                    // The stored option index is passed to ConvertHtml so a previous pick is drawn
                    // as selected; -1 draws none.
                    int check;
                    try {
                        check = fq.questiondata.getSelectedOtion();
                        LogEm.d("EM", "::::::::::::::Answer Status:::::::" + check);
                    } catch (Exception e) {
                        check = -1;
                    }

                    String questiontype = fq.questiondata.getQuestiontype();



                    if (fq.getIsParagraphQuestion()) {
                        lv_paragraph_parent.setVisibility(View.VISIBLE);
                        String paragraphFinalText = ConvertHtml.getParagraphQuestion(fq.getParagraphText());
                        web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, paragraphFinalText, "text/html", "UTF-8", "");
                    } else {
                        lv_paragraph_parent.setVisibility(View.GONE);
                    }
                    if (questiontype.equalsIgnoreCase("2")) {
                        isObjectiveCheckList();
                        String questonFinalData = ConvertHtml.getQuestonOptionIndo(fq.arrayListoptionData.get(0).getOptionText(), fq.arrayListoptionData.get(1).getOptionText(), fq.arrayListoptionData.get(2).getOptionText(), fq.arrayListoptionData.get(3).getOptionText(), this, fq.questiondata.getQuestion(), check, true, false);
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");
                    } else {
                        isSubjectiveCheckList();
                        String questonFinalData = ConvertHtml.getQuestonOptionIndo("", "", "", "", this, fq.questiondata.getQuestion(), check, false, false);
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");

                    }
                    // Clears the pending pick so it cannot be written into another question's slot
                    // on the next move.
                    optionVal = "";

                    moveIndicatorAdapter = new MoveIndicatorAdapter(this, allQuestions, selected_position, alloptions, "next", isObjectSubjective);
                    mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager(mLayoutManager);
                    recycler_indicator.setAdapter(moveIndicatorAdapter);
                    // Smooth-scrolls toward the end and then jumps to the current index, so the
                    // strip ends on the question shown.
                    recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);
                    recycler_indicator.scrollToPosition(selected_position);
                }
            } else {
                long count = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
                exit(this, count);
                String getQuestiontype = allQuestions.get(selected_position).questiondata.getQuestiontype();
                if (getQuestiontype.equals("1")) {
                    allAnswers.add(edt_answer.getText().toString());
                } else {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePreviousData(int his_queposs, int que_poss) {
        try {
            question_no = his_queposs;
            // Long.valueOf throws when no time is stored for the question, and the catch at the
            // end then skips the whole redraw, so a time must be stored before this is called.
            questionTime_temp = Long.valueOf(timer_taken_per_qstn.get(his_queposs));
            selected_position = question_no - 1;
            System.out.println("que_poss " + selected_position);
            left_button.setVisibility(View.VISIBLE);

            if (selected_position == 0) {
                left_button.setVisibility(View.GONE);
            } else {

                left_button.setVisibility(View.VISIBLE);
            }
            if ((allQuestions.size() - 1) == selected_position) {
                right_button.setVisibility(View.GONE);
            } else {
                right_button.setVisibility(View.VISIBLE);
            }


            if (selected_position < allQuestions.size()) {
                attpemd_count.put(question_no, "" + question_no);

                if (allQuestions.get(selected_position) != null) {
                    Final_Question fq = allQuestions.get(selected_position);
                    txt_upcoming_test.setText(fq.questiondata.getQuestionmarks());
                    current_question_number.setText("Question " + (selected_position + 1));
                    String getQuestiontype = "";
                    if (selected_position > 0) {
                        getQuestiontype = allQuestions.get(selected_position - 1).questiondata.getQuestiontype();
                    } else
                        getQuestiontype = allQuestions.get(selected_position).questiondata.getQuestiontype();

                    // Same slot bookkeeping as in current_ques_click, except that typed text is
                    // not saved for type "1".
                    if (!getQuestiontype.equals("1")) {
                        if (optionVal.equals("")) {
                            if (selected_position > 0)
                                alloptions.set(selected_position - 1, alloptions.get(selected_position - 1));
                            else
                                alloptions.set(selected_position, alloptions.get(selected_position));
                        } else {
                            if (selected_position > 0)
                                alloptions.set(selected_position - 1, optionVal);
                            else
                                alloptions.set(selected_position, optionVal);

                        }

                    }
                    int check;
                    try {
                        check = fq.questiondata.getSelectedOtion();
                        LogEm.e("EM", "::::::::::::::Answer Status:::::::" + check);
                    } catch (Exception e) {
                        check = -1;
                    }
                    String questiontype = fq.questiondata.getQuestiontype();
                    if (fq.getIsParagraphQuestion()) {
                        lv_paragraph_parent.setVisibility(View.VISIBLE);
                        String paragraphFinalText = ConvertHtml.getParagraphQuestion(fq.getParagraphText());
                        web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, paragraphFinalText, "text/html", "UTF-8", "");
                    } else {
                        lv_paragraph_parent.setVisibility(View.GONE);
                    }
                    if (questiontype.equalsIgnoreCase("2")) {
                        isObjectiveCheckList();
                        // With a per-question limit, a question whose stored time is used up is
                        // rendered with the final ConvertHtml flag set to true instead of false.
                        if (isQuestionTimerBound) {
                            if (questionTime_temp > 0) {

                                String questonFinalData = ConvertHtml.getQuestonOptionIndo(fq.arrayListoptionData.get(0).getOptionText(), fq.arrayListoptionData.get(1).getOptionText(), fq.arrayListoptionData.get(2).getOptionText(), fq.arrayListoptionData.get(3).getOptionText(), this, fq.questiondata.getQuestion(), check, true, false);
                                txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");
                            } else {
                                String questonFinalData = ConvertHtml.getQuestonOptionIndo(fq.arrayListoptionData.get(0).getOptionText(), fq.arrayListoptionData.get(1).getOptionText(), fq.arrayListoptionData.get(2).getOptionText(), fq.arrayListoptionData.get(3).getOptionText(), this, fq.questiondata.getQuestion(), check, true, true);
                                txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");
                            }
                        } else {
                            String questonFinalData = ConvertHtml.getQuestonOptionIndo(fq.arrayListoptionData.get(0).getOptionText(), fq.arrayListoptionData.get(1).getOptionText(), fq.arrayListoptionData.get(2).getOptionText(), fq.arrayListoptionData.get(3).getOptionText(), this, fq.questiondata.getQuestion(), check, true, false);
                            txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");
                        }
                    } else {
                        isSubjectiveCheckList();
                        String questonFinalData = ConvertHtml.getQuestonOptionIndo("", "", "", "", this, fq.questiondata.getQuestion(), check, false, false);
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");

                    }
                    optionVal = "";

                    moveIndicatorAdapter = new MoveIndicatorAdapter(this, allQuestions, selected_position, alloptions, "next", isObjectSubjective);
                    mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager(mLayoutManager);
                    recycler_indicator.setAdapter(moveIndicatorAdapter);
                    recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);
                    recycler_indicator.scrollToPosition(selected_position);

                    // Restores the stored submission, if one exists, for this question number.
                    ArrayList<MultipleUploadImage> multipleUploadImages = new ArrayList<>();
                    ArrayList<ReSubmitModel> reSubmitList_sub = new ArrayList<>();
                    reSubmitList_sub = timer_taken_subjective.get(question_no);
                    if (reSubmitList_sub != null && reSubmitList_sub.size() > 0) {
                        multipleUploadImages = reSubmitList_sub.get(0).getMultipleUploadImageArrayList();
                        long resubmitList_previous_time = 0;
                        if (timer_taken_per_qstn.containsKey(question_no)) {
                            resubmitList_previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        }
                        // The stored value is the remaining milliseconds saved when the question
                        // was left; the countdown restarts from it.
                        if (timer_taken_per_qstn.containsKey(question_no)) {
                            String prev2 = timer_taken_per_qstn.get(question_no);
                            questionTime = Long.parseLong(prev2);
                        }
                        // With thumbnails present, show the strip and the add-more button; with
                        // none, show only the upload button.
                        if (multipleUploadImages != null && multipleUploadImages.size() > 0) {
                            setAdapter(multipleUploadImages);
                            if (tv_add_more.getVisibility() == View.GONE) {
                                tv_add_more.setVisibility(View.VISIBLE);
                            }
                            if (tvUpload.getVisibility() == View.VISIBLE) {
                                tvUpload.setVisibility(View.GONE);
                            }
                            if (rv_upload.getVisibility() == View.GONE) {
                                rv_upload.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (tv_add_more.getVisibility() == View.VISIBLE) {
                                tv_add_more.setVisibility(View.GONE);
                            }
                            if (tvUpload.getVisibility() == View.GONE) {
                                tvUpload.setVisibility(View.VISIBLE);
                            }
                            if (rv_upload.getVisibility() == View.VISIBLE) {
                                rv_upload.setVisibility(View.GONE);
                            }
                        }
                        // The stored answer text replaces whatever the field held.
                        String your_answer = reSubmitList_sub.get(0).getYour_answer();
                        edt_answer.setText(your_answer);
                        // Restarts the per-question countdown from the stored milliseconds, or
                        // shows zeros and blocks typing and photos when no time is left.
                        if (isQuestionTimerBound) {
                            if (questionTime > 0) {
                                countdown_reverse.stop();
                                countdown_reverse.start(questionTime);
                                edt_answer.setEnabled(true);
                            } else {
                                countdown_reverse.stop();
                                countdown_reverse.allShowZero();
                                edt_answer.setEnabled(false);
                                tv_add_more.setVisibility(View.GONE);
                                tvUpload.setVisibility(View.GONE);
                            }
                        }
                    }


                }
            } else {
                // Same end-of-paper handling as in current_ques_click.
                long count = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
                exit(this, count);
                String getQuestiontype = allQuestions.get(selected_position).questiondata.getQuestiontype();
                if (getQuestiontype.equals("1")) {
                    allAnswers.add(edt_answer.getText().toString());
                } else {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paper duration in milliseconds, as a decimal string from the intent; the submit tasks divide
     * it by 1000 when time is up.
     */
    String time_remaining = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multpleImage = new ArrayList<>();
        // Tablets are locked to landscape with a transparent window background, phones to
        // portrait.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = this.getWindow();

                Drawable background = getResources().getDrawable(android.R.color.transparent);
                if (window != null && background != null) {
                    window.setBackgroundDrawable(background);
                }
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_question_new);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);

        multpleImage_reserve = new ArrayList<>();
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // Defaults to objective; if the key is present with a null value, requireNonNull
            // throws.
            isObjectSubjective = false;
            if (extras.containsKey("is_subjective_type")) {
                String statusType = extras.getString("is_subjective_type");
                Objects.requireNonNull(statusType);
                isObjectSubjective = statusType.equalsIgnoreCase("2");
            }
            // from is "NA" when absent. The values "homework" and "worksheet" change the
            // image-removal rules and the after-submit flow.
            from = extras.getString("from");
            assignedDate = extras.getString("assignedDate");
            if (from == null)
                from = "NA";
            if (extras.containsKey("paper_name"))
                paper_name = extras.getString("paper_name");
            LogEm.e("EM", "QuestionActivity_new  isObjectSubjective " + isObjectSubjective);
            LogEm.e("EM", "QuestionActivity_new  from_which_screen " + from);
            LogEm.e("EM", "QuestionActivity_new  paper_name " + paper_name);
        }
        // The map is static, so answers stored by a previous test must be dropped before this one
        // starts.
        timer_taken_subjective.clear();

        // ADJUST_PAN moves the window instead of resizing it when the keyboard opens over the
        // answer field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        lv_paragraph_parent = findViewById(R.id.lv_paragraph_parent);
        ic_para_down = findViewById(R.id.img_para_down);
        web_paragraph = findViewById(R.id.web_paragraph);
        current_question_number = findViewById(R.id.current_question_number);
        // Collapses or expands the passage; the arrow is turned 180 degrees while the passage is
        // expanded.
        ic_para_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (web_paragraph.getVisibility() == View.GONE) {
                    web_paragraph.setVisibility(View.VISIBLE);
                    ic_para_down.setRotation(180);
                } else {
                    web_paragraph.setVisibility(View.GONE);
                    ic_para_down.setRotation(0);
                }
            }
        });


        recycler_indicator = findViewById(R.id.recycler_indicator);
        txt_upcoming_test = findViewById(R.id.txt_max_marks);
        timer_quest_txt = findViewById(R.id.timer_quest_txt);
        unit_name_header = findViewById(R.id.unit_name_header);
        txt_question = findViewById(R.id.txt_question);
        right_button = findViewById(R.id.right_button);
        left_button = findViewById(R.id.left_button);
        ImageView backButton = findViewById(R.id.back_button);
        btn_reset = findViewById(R.id.btn_reset);
        end_test = findViewById(R.id.end_test);
        review_btn = findViewById(R.id.review_btn);
        tvUpload = findViewById(R.id.tv_upload);
        subject_name = findViewById(R.id.subject_name);
        subject_name.setText(PPUConstants.subjectname_weekly);
        remainig_time2 = findViewById(R.id.remainig_time2);
        TextView remainig_time = findViewById(R.id.remainig_time);
        tvAttemted = findViewById(R.id.txt_attempted);
        tvActive = findViewById(R.id.txt_active);
        tvSkipped = findViewById(R.id.tv_skipped);
        tvTime = findViewById(R.id.allowed_time);
        view_marks = findViewById(R.id.view_marks);
        rv_upload = findViewById(R.id.rv_upload);
        edt_answer = findViewById(R.id.et_your_answer);
        // A long press on the answer field shows a toast and is consumed, which blocks the
        // text-selection menu used for copy and paste.
        edt_answer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(QuestionActivity_new.this, "Copy paste is not allowed during the test", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        edt_answer.setLongClickable(false);
        edt_answer.setEnabled(true);
        rel_subjectiveDetails = findViewById(R.id.rel_subjectiveDetails);
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraDialog();
            }
        });
        tv_add_more = findViewById(R.id.tv_add_more);
        tv_add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows at most five images per answer, counted from multpleImage_reserve.
                if (multpleImage_reserve != null && multpleImage_reserve.size() < 5)
                    openCameraDialog();
                else
                    Toast.makeText(QuestionActivity_new.this, "You Can Upload Maximum 5 Answer's Images", Toast.LENGTH_LONG).show();
            }
        });
        // Callbacks are routed to this activity's own current_ques_click and updatePreviousData.
        current_question_click = this;

        // Logs the screen view to Firebase Analytics; any failure here is caught, so it cannot
        // stop the screen from opening.
        try {
            Bundle params = new Bundle();
            params.putString("item_name", PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN);
            GlobalAppClass.getFirebaseAnalytics().logEvent(PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN, params);
            GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
            UtilCommon.logFireBaseEvents(this, pref, PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN, subscriptionSubjects, worksheetServiceId, sma_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*set local text*/

        remainig_time.setText(Constants.txttotaltime);
        tvAttemted.setText(Constants.attempted);
        tvActive.setText(Constants.txt_active);
        // When the localized SKIPPED constant still equals its key text, a readable "Skipped" is
        // shown instead.
        if (Constants.SKIPPED.equalsIgnoreCase("SKIPPED")) {
            tvSkipped.setText("Skipped");
        } else {
            tvSkipped.setText(Constants.SKIPPED);
        }
        tvTime.setText(Constants.question_time + " : ");
        btn_reset.setText(Constants.txt_msg_reset);
        review_btn.setText(Constants.review);
        end_test.setText(Constants.end_test);
        if (PPUConstants.isGoToSchoolMode) {
            end_test.setBackgroundResource(R.drawable.gradient_filled_btn_bg);
            end_test.setTextColor(Color.parseColor("#ffffff"));
        } else {
            end_test.setBackgroundResource(R.drawable.nd_rounded_blue_border);
            end_test.setTextColor(Color.parseColor("#3c6ecd"));

        }
        // JavaScript is enabled for MathJax and for the AndroidMsg bridge, through which page
        // script can call WebAppInterface.getvalue with an option index.
        txt_question.setWebChromeClient(new WebChromeClient());
        web_paragraph.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = txt_question.getSettings();
        WebSettings webSettings2 = web_paragraph.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings2.setJavaScriptEnabled(true);
        txt_question.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
        txt_question.getSettings().setUseWideViewPort(true);
        web_paragraph.getSettings().setUseWideViewPort(true);
        txt_question.getSettings().setLoadWithOverviewMode(true);
        web_paragraph.getSettings().setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings2.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings2.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings2.setDisplayZoomControls(false);
        // Pages are built from strings on every move, so caching is off for both views.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Uses hardware layers on KITKAT and newer, software layers below that.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            txt_question.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
            web_paragraph.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            txt_question.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
            web_paragraph.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        txt_question.requestFocus();
        web_paragraph.requestFocus();
        txt_question.setClickable(true);
        web_paragraph.setClickable(true);
        txt_question.setFocusableInTouchMode(true);
        web_paragraph.setFocusableInTouchMode(true);
        txt_question.setFocusable(true);
        web_paragraph.setFocusable(true);
        txt_question.setScrollbarFadingEnabled(true);
        web_paragraph.setScrollbarFadingEnabled(true);
        txt_question.setVerticalScrollBarEnabled(false);
        web_paragraph.setVerticalScrollBarEnabled(false);
        txt_question.setHorizontalScrollBarEnabled(false);
        web_paragraph.setHorizontalScrollBarEnabled(false);
        txt_question.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web_paragraph.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        txt_question.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        web_paragraph.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        // A long press on either WebView is consumed with a toast, so page text cannot be selected
        // and copied.
        txt_question.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(QuestionActivity_new.this, "Copy paste is not allowed during the test", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        web_paragraph.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(QuestionActivity_new.this, "Copy paste is not allowed during the test", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        txt_question.setLongClickable(false);
        txt_question.setHapticFeedbackEnabled(false);
        web_paragraph.setLongClickable(false);
        web_paragraph.setHapticFeedbackEnabled(false);
        // Each loadDataWithBaseURL finishes here; queuing a MathJax Typeset pass renders the
        // formulas in the freshly loaded HTML.
        txt_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebView", "onPageFinished " + url);
                view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });

        web_paragraph.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebView", "onPageFinished " + url);
                view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });

        // Closed by parseData once the first question is shown.
        progDailog = ProgressDialog.show(this, "Loading..", "Please wait.. ", true);
        auto_ID = getIntent().getStringExtra("assign_auto_id");
        student_start_test_time = getIntent().getStringExtra("student_start_test_time");
        String allowed_time_value = getIntent().getStringExtra("allowed_time");
        // Adds ":00" when the allowed time has no colon: "30" shows "/30:00", while "01:30" shows
        // "/01:30".
        if (allowed_time_value != null) {
            if (allowed_time_value.contains(":")) {
                remainig_time2.setText("/" + allowed_time_value);
            } else {
                remainig_time2.setText("/" + allowed_time_value + ":00");
            }

        }
        // The paper is handed over through a static string and emptied at once, so it is used only
        // once. A later onCreate would parse "", whose JSONException is caught below, leaving no
        // questions.
        String paperJSON = PPUConstants.WEEKLY_PAPER;
        PPUConstants.WEEKLY_PAPER = "";
        time_remaining = getIntent().getStringExtra("time_remaining");
        countdownview = findViewById(R.id.countdownview);
        countdown_reverse = findViewById(R.id.countdown_reverse);
        // When a question's own time ends, this captures its answer and images, stores its
        // remaining time and sends it with auto_save "1". is_last is "1", and the report opens,
        // only for the last index; otherwise moveNextprevious "next" makes onPostExecute advance.
        // Plain objective tests just advance.
        countdown_reverse.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                try {

                    // Forces "next" so the task's onPostExecute advances after this time-driven
                    // send.
                    moveNextprevious = "next";
                    editTextDatanew = edt_answer.getText().toString();
                    ArrayList<ReSubmitModel> reSubmitModels = timer_taken_subjective.get(question_no);
                    if (reSubmitModels != null && reSubmitModels.size() > 0) {
                        String your_answer = reSubmitModels.get(0).getYour_answer();
                        if (editTextDatanew.equalsIgnoreCase(edt_answer.getText().toString())) {
                            editTextDatanew = your_answer;
                        } else {
                            editTextDatanew = edt_answer.getText().toString();
                        }
                    } else {
                        editTextDatanew = edt_answer.getText().toString();
                    }
                    // Same image-list rule as the early-end dialog: the list is rebuilt from
                    // stored images plus new photos unless auto_submit is "auto".
                    if (auto_submit.equalsIgnoreCase("norm")) {
                        multpleImage_reserve = new ArrayList<>();
                        try {
                            if (reSubmitModels != null && reSubmitModels.size() > 0)
                                multpleImage_reserve = reSubmitModels.get(0).getMultipleUploadImageArrayList();
                            if (multpleImage.size() > 0)
                                multpleImage_reserve.addAll(multpleImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    try {
                        if (isObjectSubjective) {
                            questionTime = (long) (countdown_reverse.getHour() * 60 * 60 * 1000 + countdown_reverse.getMinute() * 60 * 1000 + countdown_reverse.getSecond() * 1000);
                            timer_taken_per_qstn.put(question_no, "" + questionTime);
                            if ((allQuestions != null && allQuestions.size() > selected_position) && allQuestions.get(selected_position) != null) {

                                if (selected_position != (allQuestions.size() - 1)) {
                                    new SubmitObjectiveSubjectiveQuestion("1", "0", selected_position, question_no, false).execute();
                                } else {
                                    new SubmitObjectiveSubjectiveQuestion("1", "1", selected_position, question_no, true).execute();
                                }
                            } else {
                                new SubmitObjectiveSubjectiveQuestion("1", "1", selected_position, question_no, true).execute();
                            }

                        } else {
                            requestNextQuestion();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Practice tests start from time_remaining. Other tests prefer the long extra
        // PAPER_LEFT_TIME and fall back to time_remaining.
        if (PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
            countdownview.start(Long.parseLong(time_remaining));
        } else {
            Bundle bundleObject = getIntent().getExtras();
            if (bundleObject != null && bundleObject.containsKey("PAPER_LEFT_TIME")) {
                long left_time_paper = getIntent().getLongExtra("PAPER_LEFT_TIME", 0);
                countdownview.start(left_time_paper);
            } else
                countdownview.start(Long.parseLong(time_remaining));

        }

        try {
            // Paper time is over: record totalTimeTakes for the current question, flag time_up so
            // the submission reports the full allowed time, and show the time-up dialog.
            countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    try {
                        timer_taken_per_qstn.put(question_no, "" + totalTimeTakes);
                        time_up = "timeup";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    timeUp(QuestionActivity_new.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called every 1000 ms while the paper countdown runs, so totalTimeTakes counts elapsed
        // seconds.
        countdownview.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {

                totalTimeTakes++;

            }
        });


        try {

            // Creates fresh maps for this test, including new instances for the static ones,
            // before parsing refills final_status.
            answer_status = new HashMap<>();
            final_status = new HashMap<>();
            correct_answer = new HashMap<>();
            wrong_answer = new HashMap<>();
            dummy_status = new HashMap<>();
            right_answer = new HashMap<>();
            your_answer = new HashMap<>();
            your_answer_id = new HashMap<>();
            timer_taken_per_qstn = new HashMap<>();
            attpemd_count = new HashMap<>();
            parseData(new JSONObject(paperJSON));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // pref is assigned only here, after the analytics call and the parsing above.
        pref = SharedPrefrences.getPreferences(this);
        // Reset clears the current question. Pending seconds are credited, every answer record for
        // its number is removed, its selection goes back to -1, and it is rendered again.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogEm.d("EM ", " QuestionActivity_new  Reset called on  " + selected_position);

                saveTimePerQuestion(question_no);

                Final_Question fq = allQuestions.get(selected_position);
                question_no = selected_position + 1;
                if (final_status.containsKey(question_no)) {
                    final_status.put(question_no, "N/A");
                }
                your_answer.remove(question_no);
                your_answer_id.remove(question_no);
                correct_answer.remove(question_no);
                wrong_answer.remove(question_no);
                right_answer.remove(question_no);
                dummy_status.remove(question_no);

                answer_status.remove(question_no);
                attpemd_count.remove("" + question_no);
                LogEm.d("EM ", "list final_status  " + final_status);
                LogEm.d("EM ", "list your_answer " + your_answer);
                LogEm.d("EM ", "list your_answer_id " + your_answer_id);
                LogEm.d("EM ", "list correct_answer" + String.valueOf(correct_answer));
                LogEm.d("EM ", "list wrong_answer " + String.valueOf(wrong_answer));
                LogEm.d("EM ", "list right_answer " + String.valueOf(right_answer));
                LogEm.d("EM ", "list dummy_status " + String.valueOf(dummy_status));
                LogEm.d("EM ", "list answer_status " + String.valueOf(answer_status));
                LogEm.d("EM ", "list attpemd_count " + attpemd_count);


                int check;
                try {
                    // The selection is set to -1 first, so the redraw shows no option selected.
                    fq.questiondata.setSelectedOtion(-1);
                    check = fq.questiondata.getSelectedOtion();
                    LogEm.e("EM", "::::::::::::::Answer Status:::::::" + check);
                } catch (Exception e) {
                    check = -1;
                }
                String getQuestiontype = fq.questiondata.getQuestiontype();

                if (fq.getIsParagraphQuestion()) {
                    lv_paragraph_parent.setVisibility(View.VISIBLE);
                    String paragraphFinalText = ConvertHtml.getParagraphQuestion(fq.getParagraphText());
                    web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, paragraphFinalText, "text/html", "UTF-8", "");
                } else {
                    lv_paragraph_parent.setVisibility(View.GONE);
                }

                if (getQuestiontype.equalsIgnoreCase("2")) {
                    // For an objective question, the hidden answer field is emptied as well.
                    edt_answer.setText("");
                    isObjectiveCheckList();
                    String questonFinalData = ConvertHtml.getQuestonOptionIndo(fq.arrayListoptionData.get(0).getOptionText(), fq.arrayListoptionData.get(1).getOptionText(),
                            fq.arrayListoptionData.get(2).getOptionText(), fq.arrayListoptionData.get(3).getOptionText(), QuestionActivity_new.this, fq.questiondata.getQuestion(), check, true, false);
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");

                } else {

                    // For a subjective question, every image is dropped, including the stored
                    // submission's list, so a revisit also shows none, and the upload button
                    // returns.
                    tv_add_more.setVisibility(View.GONE);
                    tvUpload.setVisibility(View.VISIBLE);
                    rv_upload.setVisibility(View.GONE);
                    if (multpleImage != null && multpleImage.size() > 0)
                        multpleImage.clear();
                    if (multpleImage_reserve != null && multpleImage_reserve.size() > 0)
                        multpleImage_reserve.clear();
                    ArrayList<ReSubmitModel> reSubmitModels = timer_taken_subjective.get(question_no);
                    if (reSubmitModels != null && reSubmitModels.size() > 0)
                        reSubmitModels.get(0).setMultipleUploadImageArrayList(multpleImage_reserve);

                    if (adapterServiceSequence != null) {
                        adapterServiceSequence.notifyDataSetChanged();
                    }
                    isSubjectiveCheckList();
                    String questonFinalData = ConvertHtml.getQuestonOptionIndo("", "", "", "", QuestionActivity_new.this, fq.questiondata.getQuestion(), check, false, false);
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");


                }
            }
        });
        // The left arrow steps back through getPreviousQuestion.
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPreviousQuestion();
            }
        });

        // The right arrow steps forward through getNextQuestion.
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNextQuestion();
            }
        });


        /*Click listener on End Test*/


        end_test.setOnClickListener(view -> {


            /*fire base event*/
            try {
                // End-test tap. The early-end dialog does not block, so the time and answer
                // bookkeeping below runs as soon as the dialog opens, before the student confirms.
                UtilCommon.logFireBaseEvents(this, pref, PPUConstants.FIREBASE_ENDTEST_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);

            } catch (Exception e) {
                e.printStackTrace();
            }
            long count = 0;
            try {
                count = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
                beforeTime(this, count);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // In either case, the current question's stored time is replaced by updatedTime.
            if (timer_taken_per_qstn.containsKey(question_no)) {
                int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                timer_taken_per_qstn.put(question_no, "" + updatedTime);
            } else {
                timer_taken_per_qstn.put(question_no, "" + updatedTime);
            }


            // Subjective questions (type "1") record typed text; others record the picked option
            // id and index.
            String getQuestiontype = allQuestions.get(selected_position).questiondata.getQuestiontype();
            if (getQuestiontype.equals("1")) {
                allAnswers.add(edt_answer.getText().toString());
            } else {
                allAnswers.add(answer);
                alloptions.add(optionVal);
            }


        });


        /*Back Button Click move to before time alert*/

        backButton.setOnClickListener(new View.OnClickListener() {
            // The on-screen back arrow opens the same early-end dialog as the hardware back key.
            @Override
            public void onClick(View view) {

                try {
                    long count = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
                    beforeTime(QuestionActivity_new.this, count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        /*Click Listener on Review*/
        review_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                /*fire base event*/
                try {
                    UtilCommon.logFireBaseEvents(QuestionActivity_new.this, pref, PPUConstants.FIREBASE_REVIEW_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Review needs at least one visited or answered question; it returns the chosen
                // question under request code 2.
                if (attpemd_count.size() > 0) {
                    Intent i = new Intent(QuestionActivity_new.this, Review_Weekly_Test.class);
                    i.putExtra("isSubjectiveObjective", isObjectSubjective);
                    i.putExtra("from_which_screen", from);
                    startActivityForResult(i, 2);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Toast.makeText(QuestionActivity_new.this, Constants.noAttempt, Toast.LENGTH_LONG).show();
                }


            }
        });
        // Only plain objective tests send the start status and apply custom fonts.
        if (!isObjectSubjective) {
            try {
                new StatusUpdate().execute();
                setCustomFont();
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }
        }
        // question_no starts at 1, so the left arrow starts hidden.
        if (question_no <= 1) {
            left_button.setVisibility(View.GONE);
        } else {

            left_button.setVisibility(View.VISIBLE);
        }

        pref = SharedPrefrences.getPreferences(this);
    }

    /**
     * Steps back one question. It saves the current text, image list and remaining time. If the
     * previous question has a stored time, it restores that question; otherwise it restarts the
     * countdown at startTime. It may then send the question just left through submitNextData.
     */
    private void getPreviousQuestion() {
        editTextDatanew = edt_answer.getText().toString();
        ArrayList<ReSubmitModel> temps = timer_taken_subjective.get(question_no);
        // With a stored submission, the image list becomes the stored images plus new photos,
        // unless onActivityResult already built it in "auto" mode.
        if (timer_taken_subjective != null && timer_taken_subjective.containsKey(question_no)) {
            ArrayList<ReSubmitModel> reSubmitModels = temps;
            if (reSubmitModels != null && reSubmitModels.size() > 0) {
                multpleImage_reserve = new ArrayList<>();
                multpleImage_reserve = reSubmitModels.get(0).getMultipleUploadImageArrayList();
                if (auto_submit.equalsIgnoreCase("norm")) {
                    if (multpleImage.size() > 0)
                        multpleImage_reserve.addAll(multpleImage);
                }
            }
        }
        // "prev" makes the submit task step question_no back by one afterwards instead of
        // advancing.
        moveNextprevious = "prev";
        questionTime = (long) (countdown_reverse.getHour() * 60 * 60 * 1000 + countdown_reverse.getMinute() * 60 * 1000 + countdown_reverse.getSecond() * 1000);
        timer_taken_per_qstn.put(question_no, "" + questionTime);
        int previous_time = question_no - 1;
        current_question_click = QuestionActivity_new.this;
        // updatePreviousData moves question_no to the previous number, so in this branch
        // question_no + 1 below means the question just left.
        if (timer_taken_per_qstn.containsKey(previous_time)) {
            questionTime = Long.valueOf(timer_taken_per_qstn.get(previous_time));
            current_question_click.updatePreviousData(previous_time, question_no);
            LogEm.e("EM", ":::Time Start Al:::" + questionTime + "::::::::Previous Q::::" + question_no);
        } else {
            questionTime = startTime;
            countdown_reverse.stop();
            countdown_reverse.start(questionTime);
            LogEm.e("EM", ":::Time Start New:::" + questionTime + "::::::::Previous Q::::" + question_no);

        }
        // With a per-question limit, the question just left is sent only if it still had time:
        // after restoring 3 from 4, question 4 is sent only when its stored time is above 0.
        // Without a limit it is always sent.
        if (isQuestionTimerBound) {

            if (Long.valueOf(timer_taken_per_qstn.get(question_no + 1)) > 0) {
                submitNextData();
            }
        } else {
            submitNextData();
        }
    }

    /**
     * Steps forward one question. It settles the text and image list to send, then stores the
     * remaining time. In objective-subjective tests it either sends the current question first,
     * letting the submit task advance, or advances directly when nothing changed or time is up.
     */
    private void getNextQuestion() {
        // After a back move, the field text is kept unless it equals editTextDatanew, in which
        // case the stored answer is sent. In "norm" mode the list is rebuilt from stored images
        // plus new photos; with no stored submission it stays empty.
        if (moveNextprevious.equalsIgnoreCase("prev")) {
            ArrayList<ReSubmitModel> reSubmitModels = timer_taken_subjective.get(question_no);
            if (reSubmitModels != null && reSubmitModels.size() > 0) {
                String your_answer = reSubmitModels.get(0).getYour_answer();
                if (editTextDatanew.equalsIgnoreCase(edt_answer.getText().toString())) {
                    editTextDatanew = your_answer;
                } else {
                    editTextDatanew = edt_answer.getText().toString();
                }
            }

            if (auto_submit.equalsIgnoreCase("norm")) {
                multpleImage_reserve = new ArrayList<>();
                try {
                    multpleImage_reserve = reSubmitModels.get(0).getMultipleUploadImageArrayList();
                    if (multpleImage.size() > 0)
                        multpleImage_reserve.addAll(multpleImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {

            // On a normal forward move the field text is sent, and in "norm" mode a stored
            // submission supplies the starting image list.
            editTextDatanew = edt_answer.getText().toString();
            ArrayList<ReSubmitModel> temps = timer_taken_subjective.get(question_no);
            if (timer_taken_subjective != null && timer_taken_subjective.containsKey(question_no)) {
                ArrayList<ReSubmitModel> reSubmitModels = temps;
                if (auto_submit.equalsIgnoreCase("norm")) {
                    multpleImage_reserve = new ArrayList<>();
                    try {
                        multpleImage_reserve = reSubmitModels.get(0).getMultipleUploadImageArrayList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        if (isObjectSubjective) {
            questionTime = (long) (countdown_reverse.getHour() * 60 * 60 * 1000 + countdown_reverse.getMinute() * 60 * 1000 + countdown_reverse.getSecond() * 1000);
            timer_taken_per_qstn.put(question_no, "" + questionTime);
            // Out of time on a timer-bound question: nothing is sent and the view just advances.
            if (questionTime <= 0 && isQuestionTimerBound) {
                requestNextQuestion();
            } else {
                // The next question was already submitted, so its stored time is loaded. Coming
                // from a back move, the current question is sent first with state
                // "previouss_store", so the task then restores the next one; otherwise the next
                // one is restored directly.
                if (timer_taken_subjective != null && timer_taken_subjective.containsKey(question_no + 1)) {

                    if (timer_taken_per_qstn.containsKey(question_no + 1)) {
                        questionTime = Long.valueOf(timer_taken_per_qstn.get(question_no + 1));
                    }
                    LogEm.e("EM", ":::Time Start Al:::" + questionTime + "::::::::Next Q::::" + question_no);
                    if (moveNextprevious.equalsIgnoreCase("prev")) {
                        moveNextprevious = "previouss_store";
                        if ((allQuestions != null && allQuestions.size() > selected_position) && allQuestions.get(selected_position) != null) {
                            if (selected_position != (allQuestions.size() - 1)) {
                                new SubmitObjectiveSubjectiveQuestion("0", "0", selected_position, question_no, false).execute();
                            } else {
                                new SubmitObjectiveSubjectiveQuestion("0", "1", selected_position, question_no, false).execute();
                            }
                        } else {
                            new SubmitObjectiveSubjectiveQuestion("0", "1", selected_position, question_no, false).execute();
                        }

                    } else {
                        moveNextprevious = "next";
                        current_question_click.updatePreviousData(question_no + 1, question_no + 1);
                    }
                } else {
                    // The next question has not been sent yet, so it starts from its stored time
                    // if it has one, otherwise from startTime.
                    if (timer_taken_per_qstn.containsKey(question_no + 1)) {
                        questionTime = Long.valueOf(timer_taken_per_qstn.get(question_no + 1));
                    } else {
                        questionTime = startTime;
                    }
                    moveNextprevious = "next";
                    LogEm.e("EM", ":::Time Start New:::" + questionTime + "::::::::Next Q::::" + question_no);

                    left_button.setVisibility(View.VISIBLE);
                    System.out.println("previous_time qq nxt qq " + updatedTime + "   " + question_no);
                    System.out.println("previous_time next " + timer_taken_per_qstn);
                    boolean isService = false;

                    // isService is true when the text matches the stored answer, the stored image
                    // count equals the new-photo count and no image was removed; only then is the
                    // network call skipped.
                    if ((timer_taken_subjective != null && timer_taken_subjective.containsKey(question_no))) {
                        /*if user and service text is same check then image with timer */
                        isService = edt_answer.getText().toString().equalsIgnoreCase(timer_taken_subjective.get(question_no).get(0).getYour_answer()) &&
                                timer_taken_subjective.get(question_no).get(0).getMultipleUploadImageArrayList().size() == multpleImage.size() && !isUpdatedImage;

                    }
                    // Something changed: send the current question with auto_save "0", with
                    // is_last "1" only for the final index. The task's onPostExecute then calls
                    // requestNextQuestion.
                    if (!isService) {
                        if ((allQuestions != null && allQuestions.size() > selected_position) && allQuestions.get(selected_position) != null) {
                            if (selected_position != (allQuestions.size() - 1)) {
                                new SubmitObjectiveSubjectiveQuestion("0", "0", selected_position, question_no, false).execute();
                            } else {
                                new SubmitObjectiveSubjectiveQuestion("0", "1", selected_position, question_no, false).execute();
                            }
                        } else {
                            new SubmitObjectiveSubjectiveQuestion("0", "1", selected_position, question_no, false).execute();
                        }
                    } else {
                        try {
                            ArrayList<ReSubmitModel> reSubmitList_sub = new ArrayList<>();
                            ArrayList<ReSubmitModel> reSubmitList_submain = new ArrayList<>();
                            ReSubmitModel reSubmitModel_suh = new ReSubmitModel();
                            // Nothing changed: rebuild the stored snapshot locally, then advance
                            // without a request. For example, questiontime 120 with
                            // remainingTimeInSec 45 gives a taken time of 75.
                            long actual_time = allQuestions.get(selected_position).questiondata.getQuestiontime();

                            long taken_time = actual_time - remainingTimeInSec;
                            reSubmitModel_suh.setRemainingTme(remainingTimeInSec);
                            reSubmitModel_suh.setTakenTime(taken_time);

                            ArrayList<ReSubmitModel> reSubmitModels = timer_taken_subjective.get(question_no);
                            if (reSubmitModels != null && reSubmitModels.size() > 0) {
                                String your_answer = reSubmitModels.get(0).getYour_answer();
                                edt_answer.setText(your_answer);
                                reSubmitModel_suh.setYour_answer(your_answer);
                                multpleImage_reserve = reSubmitModels.get(0).getMultipleUploadImageArrayList();

                            }
                            // The snapshot keeps fresh copies holding only Base64 data and name,
                            // so later edits to the visible list do not change it.
                            ArrayList<MultipleUploadImage> multpleImage_reserve_copies = new ArrayList<>();
                            for (int i = 0; i < multpleImage_reserve.size(); i++) {
                                MultipleUploadImage multipleUploadImage = new MultipleUploadImage();
                                multipleUploadImage.setImageBase64(multpleImage_reserve.get(i).getImageBase64());
                                multipleUploadImage.setName(multpleImage_reserve.get(i).getName());
                                multpleImage_reserve_copies.add(multipleUploadImage);
                            }
                            multpleImage_reserve = new ArrayList<>();
                            multpleImage_reserve.addAll(multpleImage_reserve_copies);


                            reSubmitModel_suh.setMultipleUploadImageArrayList(multpleImage_reserve);
                            reSubmitList_sub.add(reSubmitModel_suh);
                            reSubmitList_submain.addAll(reSubmitList_sub);
                            timer_taken_subjective.put(question_no, reSubmitList_submain);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        requestNextQuestion();


                    }
                }
                // Restarts the per-question countdown right away, before any submit task finishes.
                countdown_reverse.stop();
                countdown_reverse.start(questionTime);
            }

        } else {
            // Plain objective tests move forward locally and send nothing.
            requestNextQuestion();
        }
    }

    /**
     * Used after a back move. question_no is raised by one so that the submit task, which reads
     * question_no when it runs, sends the question just left; its onPostExecute, seeing "prev",
     * lowers question_no again. Both branches send the same request, and plain objective tests
     * send nothing.
     */
    private void submitNextData() {
        if (isObjectSubjective) {
            question_no += 1;

            if (timer_taken_subjective != null && timer_taken_subjective.containsKey(question_no + 1)) {
                LogEm.e("EM", ":::Time Start Al:::" + questionTime + "::::::::Next Q::::" + question_no);
                if ((allQuestions != null && allQuestions.size() > selected_position) && allQuestions.get(selected_position) != null) {
                    if (selected_position != (allQuestions.size() - 1)) {
                        new SubmitObjectiveSubjectiveQuestion("0", "0", selected_position, question_no, false).execute();
                    } else {
                        new SubmitObjectiveSubjectiveQuestion("0", "1", selected_position, question_no, false).execute();
                    }
                } else {
                    new SubmitObjectiveSubjectiveQuestion("0", "1", selected_position, question_no, false).execute();
                }

            } else {
                LogEm.e("EM", ":::Time Start New:::" + questionTime + "::::::::Next Q::::" + question_no);

                left_button.setVisibility(View.VISIBLE);
                if ((allQuestions != null && allQuestions.size() > selected_position) && allQuestions.get(selected_position) != null) {
                    if (selected_position != (allQuestions.size() - 1)) {
                        new SubmitObjectiveSubjectiveQuestion("0", "0", selected_position, question_no, false).execute();
                    } else {
                        new SubmitObjectiveSubjectiveQuestion("0", "1", selected_position, question_no, false).execute();
                    }
                } else {
                    new SubmitObjectiveSubjectiveQuestion("0", "1", selected_position, question_no, false).execute();
                }

            }
        }
    }

    /**
     * Applies font styles through GenericFontManager: style 2 for the headers and the end button,
     * style 3 for the labels and answer controls.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, subject_name, 1);
        GenericFontManager.setFontFamily(this, subject_name, 2);
        GenericFontManager.setFontFamily(this, unit_name_header, 2);
        GenericFontManager.setFontFamily(this, remainig_time2, 2);
        GenericFontManager.setFontFamily(this, end_test, 2);


        GenericFontManager.setFontFamily(this, tvAttemted, 3);
        GenericFontManager.setFontFamily(this, tvActive, 3);
        GenericFontManager.setFontFamily(this, tvSkipped, 3);


        GenericFontManager.setFontFamily(this, edt_answer, 3);
        GenericFontManager.setFontFamily(this, tvUpload, 3);
        GenericFontManager.setFontFamily(this, tv_add_more, 3);


    }

    /**
     * Clears the static question list so it does not outlive the screen, and detaches the
     * indicator adapter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        allQuestions.clear();
        recycler_indicator.setAdapter(null);
    }

    /**
     * Runs after a successful submission. Objective-subjective tests close the screen, except late
     * homework, which shows a dialog whose dismissal through onDismiss closes it. Plain objective
     * tests increment weeklyfreemiumcount, show the server message and open
     * Weekly_Test_WiseAnalysis with the assignment id; from is "practice_test" in practice mode
     * and the launching from value otherwise.
     */
    public void SuccessSubmit(Context context, String message) {
        try {
            UtilCommon.logFireBaseEvents(this, pref, "submission_successful", subscriptionSubjects, worksheetServiceId, sma_title);
            if (isObjectSubjective) {
                if (from.equalsIgnoreCase("homework") || from.equalsIgnoreCase("worksheet")) {
                    PPUConstants.IsFromHomeWork = true;
                }
                if (from.equalsIgnoreCase("homework"))
                    if (isHomeWorkSubmittedLately()) {
                        HomeworkSubmittedLatelyDialogFragment homeworkSubmittedLatelyDialogFragment = new HomeworkSubmittedLatelyDialogFragment();
                        homeworkSubmittedLatelyDialogFragment.show(getSupportFragmentManager(), "HomeworkLateSubmissionDialogFragment");
                    } else {
                        QuestionActivity_new.this.finish();
                    }
                else {
                    QuestionActivity_new.this.finish();
                }
            } else {
                PPUConstants.weeklyfreemiumcount = PPUConstants.weeklyfreemiumcount + 1;

                if (PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this, Weekly_Test_WiseAnalysis.class);
                    intent.putExtra("IsFromNewWeeklyFlow", false);
                    intent.putExtra("isFromGtsProctoring", false);
                    intent.putExtra("week_auto_id", auto_ID);
                    intent.putExtra("paper_name", paper_name);
                    intent.putExtra("from", "practice_test");
                    startActivity(intent);
                    QuestionActivity_new.this.finish();
                } else {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this, Weekly_Test_WiseAnalysis.class);
                    intent.putExtra("IsFromNewWeeklyFlow", false);
                    intent.putExtra("isFromGtsProctoring", false);
                    intent.putExtra("week_auto_id", auto_ID);
                    intent.putExtra("paper_name", paper_name);
                    intent.putExtra("from", from);
                    startActivity(intent);

                    QuestionActivity_new.this.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * assignedDate is in seconds, and homework is late once more than one day plus one minute
     * (86460000 ms) has passed. Example: homework assigned at 1000000 s is late once the clock
     * passes 1086460000 ms. A non-numeric value throws, and SuccessSubmit's catch then leaves the
     * screen open.
     */
    private boolean isHomeWorkSubmittedLately() {
        long assignedMillis = Long.parseLong(assignedDate) * 1000;
        return (Calendar.getInstance().getTimeInMillis() - assignedMillis > (24 * 60 * 60 * 1000) + 60000);
    }

    /**
     * Restores question pos only if it already has a stored submission; otherwise nothing happens.
     */
    public void attemptedDataUpdate(int pos) {
        int question_value;
        question_value = pos;
        if (timer_taken_subjective != null && timer_taken_subjective.containsKey(question_value)) {
            current_question_click.updatePreviousData(question_value, question_value + 1);
        }

    }


    /**
     * Maps option index strings to letters: "0"–"3" give A–D, and anything else gives "A".
     */
    private String getOption(String op) {
        if (op.equalsIgnoreCase("0")) {
            return "A";
        } else if (op.equalsIgnoreCase("1")) {
            return "B";
        } else if (op.equalsIgnoreCase("2")) {
            return "C";
        } else if (op.equalsIgnoreCase("3")) {
            return "D";
        }
        return "A";
    }

    /*Object and subjective if next*/
    private void requestNextQuestion() {
        //check condition for move in next screen.
        try {
            // Advances the view one question. In objective-subjective tests it first restores or
            // clears the answer area for the next question, marks the current one attempted and,
            // with a per-question limit, loads the next countdown value. It then moves the
            // indexes, saves the left question's slot, renders the new question and rebuilds the
            // indicator. At the last index it opens the exit dialog instead.
            if (isObjectSubjective) {
                ArrayList<MultipleUploadImage> multipleUploadImages = new ArrayList<>();
                ArrayList<ReSubmitModel> reSubmitList_sub = new ArrayList<>();
                // A new question starts with the removed-image flag cleared.
                isUpdatedImage = false;
                // The next question was already submitted: put back its text and thumbnails and
                // allow editing.
                if (timer_taken_subjective.containsKey(question_no + 1)) {
                    reSubmitList_sub = timer_taken_subjective.get(question_no + 1);

                    if (reSubmitList_sub != null && reSubmitList_sub.size() > 0) {
                        String your_answer = reSubmitList_sub.get(0).getYour_answer();
                        edt_answer.setText(your_answer);
                        multipleUploadImages = new ArrayList<>();
                        multipleUploadImages = reSubmitList_sub.get(0).getMultipleUploadImageArrayList();
                        if (multipleUploadImages != null && multipleUploadImages.size() > 0) {
                            setAdapter(multipleUploadImages);
                            if (tv_add_more.getVisibility() == View.GONE) {
                                tv_add_more.setVisibility(View.VISIBLE);
                            }
                            if (tvUpload.getVisibility() == View.VISIBLE) {
                                tvUpload.setVisibility(View.GONE);
                            }
                            if (rv_upload.getVisibility() == View.GONE) {
                                rv_upload.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (tv_add_more.getVisibility() == View.VISIBLE) {
                                tv_add_more.setVisibility(View.GONE);
                            }
                            if (tvUpload.getVisibility() == View.GONE) {
                                tvUpload.setVisibility(View.VISIBLE);
                            }
                            if (rv_upload.getVisibility() == View.VISIBLE) {
                                rv_upload.setVisibility(View.GONE);
                            }
                        }
                        moveNextprevious = "next";
                        edt_answer.setEnabled(true);
                    }


                } else {
                    multipleUploadImages = new ArrayList<>();
                    if (adapterServiceSequence != null) {
                        adapterServiceSequence.notifyDataSetChanged();
                    }

                    // After a back move question_no has not advanced yet, so the stored submission
                    // for the current number is put back; otherwise the field is emptied for a
                    // fresh question.
                    if (moveNextprevious.equalsIgnoreCase("prev")) {
                        reSubmitList_sub = timer_taken_subjective.get(question_no);
                        if (reSubmitList_sub != null && reSubmitList_sub.size() > 0) {
                            String your_answer = reSubmitList_sub.get(0).getYour_answer();
                            edt_answer.setText(your_answer);
                            multipleUploadImages = reSubmitList_sub.get(0).getMultipleUploadImageArrayList();
                            if (multipleUploadImages != null && multipleUploadImages.size() > 0) {
                                setAdapter(multipleUploadImages);
                                if (tv_add_more.getVisibility() == View.GONE) {
                                    tv_add_more.setVisibility(View.VISIBLE);
                                }
                                if (tvUpload.getVisibility() == View.VISIBLE) {
                                    tvUpload.setVisibility(View.GONE);
                                }
                                if (rv_upload.getVisibility() == View.GONE) {
                                    rv_upload.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (tv_add_more.getVisibility() == View.VISIBLE) {
                                    tv_add_more.setVisibility(View.GONE);
                                }
                                if (tvUpload.getVisibility() == View.GONE) {
                                    tvUpload.setVisibility(View.VISIBLE);
                                }
                                if (rv_upload.getVisibility() == View.VISIBLE) {
                                    rv_upload.setVisibility(View.GONE);
                                }
                            }
                            moveNextprevious = "next";
                        }


                    } else {
                        edt_answer.getText().clear();
                    }

                    // An empty image list shows only the upload button.
                    if (multipleUploadImages != null && multipleUploadImages.size() <= 0) {
                        if (tv_add_more.getVisibility() == View.VISIBLE) {
                            tv_add_more.setVisibility(View.GONE);
                        }
                        if (tvUpload.getVisibility() == View.GONE) {
                            tvUpload.setVisibility(View.VISIBLE);
                        }
                        if (rv_upload.getVisibility() == View.VISIBLE) {
                            rv_upload.setVisibility(View.GONE);
                        }
                    }

                    edt_answer.setEnabled(true);


                }
                // Flags the question being left as attempted on its shared Final_Question object.
                Final_Question fq_check = allQuestions.get(selected_position);
                fq_check.setAttemptedStatus(true);

            }
            // startTime is taken from the question at selected_position, which at this point is
            // still the one being left; for example, questiontime 60 gives 60000. The next
            // question then starts from its stored time if it has one.
            if (isQuestionTimerBound && allQuestions.get(selected_position) != null) {
                if (selected_position != (allQuestions.size() - 1)) {
                    Final_Question fq_quetiontime = allQuestions.get(selected_position);
                    long lengthq = fq_quetiontime.questiondata.getQuestiontime();
                    startTime = lengthq * 1000L;
                    if (timer_taken_per_qstn.containsKey(question_no + 1)) {
                        questionTime = Long.valueOf(timer_taken_per_qstn.get(question_no + 1));
                    } else {
                        questionTime = startTime;
                    }
                    LogEm.e("EM", ":::Time Start New:::" + questionTime + "::::::::Next Q::::" + question_no);
                    countdown_reverse.stop();
                    countdown_reverse.start(Long.parseLong(String.valueOf(questionTime)));
                }

            }


            left_button.setVisibility(View.VISIBLE);
            String typedAnswer = edt_answer.getText().toString();
            // Advances only when a later question exists.
            if (selected_position < allQuestions.size() - 1) {
                if (allQuestions.size() >= selected_position) {
                    selected_position = selected_position + 1;
                    question_no = selected_position + 1;

                }
                if ((allQuestions.size() - 1) == selected_position) {
                    right_button.setVisibility(View.GONE);
                }
                System.out.println("previous_time qq nxt qqqq " + selected_position + "   " + question_no);

                // The question now shown counts as visited for review.
                if (isObjectSubjective) {
                    attpemd_count.put(question_no, "" + question_no);
                } else {
                    attpemd_count.put(question_no, "" + question_no);
                }
                if (allQuestions.get(selected_position) != null) {
                    Final_Question fq = allQuestions.get(selected_position);
                    txt_upcoming_test.setText(fq.questiondata.getQuestionmarks());
                    current_question_number.setText("Question " + (selected_position + 1));
                    int check;
                    try {
                        check = fq.questiondata.getSelectedOtion();
                        LogEm.e("EM", "::::::::::::::Answer Status:::::::" + check);
                    } catch (Exception e) {
                        check = -1;
                    }
                    String questiontype = fq.questiondata.getQuestiontype();
                    if (fq.getIsParagraphQuestion()) {
                        lv_paragraph_parent.setVisibility(View.VISIBLE);
                        String paragraphFinalText = ConvertHtml.getParagraphQuestion(fq.getParagraphText());
                        web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, paragraphFinalText, "text/html", "UTF-8", "");
                    } else {
                        lv_paragraph_parent.setVisibility(View.GONE);
                    }
                    if (questiontype.equalsIgnoreCase("2")) {
                        isObjectiveCheckList();
                        String questonFinalData = ConvertHtml.getQuestonOptionIndo(fq.arrayListoptionData.get(0).getOptionText(), fq.arrayListoptionData.get(1).getOptionText(), fq.arrayListoptionData.get(2).getOptionText(), fq.arrayListoptionData.get(3).getOptionText(), this, fq.questiondata.getQuestion(), check, true, false);
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");

                    } else {
                        isSubjectiveCheckList();
                        String questonFinalData = ConvertHtml.getQuestonOptionIndo("", "", "", "", this, fq.questiondata.getQuestion(), check, false, false);
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData, "text/html", "UTF-8", "");
                    }
                    // Saves the left question's slot: typed text for type "1", otherwise the
                    // pending option index or the slot's old value.
                    String getQuestiontype = allQuestions.get(selected_position - 1).questiondata.getQuestiontype();

                    if (getQuestiontype.equals("1")) {
                        alloptions.set(selected_position - 1, typedAnswer);
                    } else {
                        if (optionVal.equals("")) {
                            alloptions.set(selected_position - 1, alloptions.get(selected_position - 1));

                        } else {
                            alloptions.set(selected_position - 1, optionVal);
                        }
                    }

                    optionVal = "";

                    moveIndicatorAdapter = new MoveIndicatorAdapter(this, allQuestions, selected_position, alloptions, "next", isObjectSubjective);
                    mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager(mLayoutManager);
                    recycler_indicator.setAdapter(moveIndicatorAdapter);
                    recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);
                    recycler_indicator.scrollToPosition(selected_position);
                    // Timer-bound: resume the countdown from questionTime, or show zeros and lock
                    // typing and photos when no time is left.
                    if (isQuestionTimerBound) {
                        if (questionTime > 0) {
                            countdown_reverse.stop();
                            countdown_reverse.start(questionTime);
                            edt_answer.setEnabled(true);
                        } else {
                            countdown_reverse.stop();
                            countdown_reverse.allShowZero();
                            edt_answer.setEnabled(false);
                            tv_add_more.setVisibility(View.GONE);
                            tvUpload.setVisibility(View.GONE);

                        }
                    }
                    // Objective questions are rendered a second time, replacing the first render,
                    // with the final flag set once the question's time is used up.
                    if (questiontype.equalsIgnoreCase("2")) {
                        isObjectiveCheckList();
                        if (isQuestionTimerBound) {
                            if (questionTime > 0) {
                                String questonFinalData_new = ConvertHtml.getQuestonOptionIndo(fq.arrayListoptionData.get(0).getOptionText(), fq.arrayListoptionData.get(1).getOptionText(), fq.arrayListoptionData.get(2).getOptionText(), fq.arrayListoptionData.get(3).getOptionText(), this, fq.questiondata.getQuestion(), check, true, false);
                                txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData_new, "text/html", "UTF-8", "");
                            } else {
                                String questonFinalData_new = ConvertHtml.getQuestonOptionIndo(fq.arrayListoptionData.get(0).getOptionText(), fq.arrayListoptionData.get(1).getOptionText(), fq.arrayListoptionData.get(2).getOptionText(), fq.arrayListoptionData.get(3).getOptionText(), this, fq.questiondata.getQuestion(), check, true, true);
                                txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData_new, "text/html", "UTF-8", "");
                            }
                        } else {

                            String questonFinalData_new = ConvertHtml.getQuestonOptionIndo(fq.arrayListoptionData.get(0).getOptionText(), fq.arrayListoptionData.get(1).getOptionText(), fq.arrayListoptionData.get(2).getOptionText(), fq.arrayListoptionData.get(3).getOptionText(), this, fq.questiondata.getQuestion(), check, true, false);
                            txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questonFinalData_new, "text/html", "UTF-8", "");

                        }
                    }


                }

            } else {
                // No later question: confirm ending the test with the paper time left, and record
                // the current answer.
                long count = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
                exit(this, count);
                String getQuestiontype = allQuestions.get(selected_position).questiondata.getQuestiontype();
                if (getQuestiontype.equals("1")) {
                    allAnswers.add(edt_answer.getText().toString());
                } else {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Dismissing the late-homework dialog ends the screen.
     */
    @Override
    public void onDismiss() {
        finish();
    }

    /**
     * Runs the status request through HttpConnector and returns its reply as JSON, or null if the
     * connector throws; it is called from doInBackground.
     */
    private JSONObject PrepareRequestHit(String[] data, String URL_, int flag) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new HttpConnector(URL_).postAssesmentStatusUpdate(QuestionActivity_new.this, URL_, data, QuestionActivity_new.this, auto_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;

    }


    /**
     * Sends the user id to WEEKLY_TEST_URL_V2 when a plain objective test opens, showing a
     * progress dialog meanwhile. The reply is kept in jobj_upcoming, and onPostExecute only hides
     * the dialog.
     */
    private class StatusUpdate extends AsyncTask<JSONObject, Void, Integer> {

        String[] data;
        String Request_Upcoming;
        private JSONObject jobj_upcoming;
        Dialog dialog;


        public StatusUpdate() {
            data = new String[]{};
            Request_Upcoming = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Progress dialog from Util, shown while the request runs and closed in
                // onPostExecute.
                dialog = Util.CustomIndoProgress(QuestionActivity_new.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Request_Upcoming = PPUConstants.WEEKLY_TEST_URL_V2;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected Integer doInBackground(JSONObject... params) {
            try {

                // The user id is read from preferences on the background thread; an empty string
                // is sent when none is saved.
                data = new String[]{pref.getString(PPUConstants.USERID, "")};
                jobj_upcoming = PrepareRequestHit(data, Request_Upcoming, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }


        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            try {
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Posts the whole objective paper in one request and handles the reply. Success leads to
     * SuccessSubmit; failure shows a message, may show the session dialog, and closes the screen
     * when the paper has expired.
     */
    private class SubmitTest extends AsyncTask {

        Dialog dialog;

        private WeakReference<QuestionActivity_new> activityWeakReference;

        public SubmitTest(QuestionActivity_new context) {
            activityWeakReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = Util.CustomIndoProgress(QuestionActivity_new.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Request = PPUConstants.WEEKLY_TEST_URL_V2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {


            try {
                String endTimeMillis = "";
                String retValues = "";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    // On time-up, timeLefts + totalTimeTakes equals the allowed seconds, so the
                    // full duration is reported: time_remaining "1800000" gives 1800 s, formatted
                    // as "00:30:00".
                    if (time_up.equalsIgnoreCase("timeup")) {
                        int timeLefts = Integer.parseInt(time_remaining) / 1000 - totalTimeTakes;

                        retValues = formatTime(timeLefts + totalTimeTakes);
                    } else {
                        retValues = formatTime(totalTimeTakes);
                    }
                    // The end time is the start time plus the elapsed seconds; an empty start time
                    // makes dateToMillis return 0. A parse error leaves both values as "".
                    endTimeMillis = sdf.format(dateToMillis(student_start_test_time) + totalTimeTakes * 1000);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("assign_auto_id", auto_ID);
                jsonObject.put("student_end_test_time", endTimeMillis);
                jsonObject.put("time_taken", retValues);
                jsonObject.put("app_name", "Learning App School Adaptive Test");
                jsonObject.put("platform", "Android");
                jsonObject.put("student_id", pref.getString(PPUConstants.USERID, ""));
                jsonObject.put("student_type", "2");
                jsonObject.put("student_start_test_time", student_start_test_time);
                jsonObject.put("auto_save", "0");
                jsonObject.put("action", "submit_weekly_test");
                // The checksum is the MD5 of these colon-joined fields in this order, uppercased
                // first; changing any field, its order or its case changes the hash.
                String qid = auto_ID + ":" + pref.getString(PPUConstants.USERID, "") + ":2:" + student_start_test_time + ":0:submit_weekly_test:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_KEY";
                String md5Passkey = WebUtils.getMD5EncryptedString(qid.toUpperCase());
                jsonObject.put("checksum", md5Passkey);
                //subjective
                JSONArray arr_question_obj = new JSONArray();

                for (int i = 0; i < allQuestions.size(); i++) {
                    JSONObject question_obj = new JSONObject();
                    question_obj.put("question_id", allQuestions.get(i).questiondata.getQuestionid());
                    // An answered question sends the id of the option at the selected index; an
                    // unanswered one sends "".
                    if (allQuestions.get(i).questiondata.getSelectedOtion() != -1) {
                        int selectedAnswer = allQuestions.get(i).questiondata.getSelectedOtion();
                        question_obj.put("answer", allQuestions.get(i).arrayListoptionData.get(selectedAnswer).getOptionId());
                    } else {

                        question_obj.put("answer", "");
                    }
                    try {
                        if (timer_taken_per_qstn != null && timer_taken_per_qstn.containsKey((i + 1))) {
                            String retValue = "";
                            // Stored values are read as milliseconds and sent as whole seconds
                            // padded to two digits: "45000" gives "45" and "5000" gives "05".
                            retValue = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(timer_taken_per_qstn.get((i + 1)))));
                            System.out.println("TIME TAKEN " + retValue);
                            question_obj.put("time_taken", retValue);
                        } else {
                            question_obj.put("time_taken", "");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    arr_question_obj.put(question_obj);

                }

                jsonObject.put("question_answer", arr_question_obj);
                System.out.println(jsonObject);
                // The reply is written into the shared jobj field, which onPostExecute reads.
                jobj = new HttpConnector(Request).submitTest(QuestionActivity_new.this, Request, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return jobj;

        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                time_up = "";
                if (jobj != null && jobj.length() > 0) {
                    // Status "0" is a rejection. An expired paper shows the message and closes the
                    // screen; any other non-empty message is just shown.
                    if (jobj.optString("status").equals("0")) {
                        if (jobj.optString("message").contains("Question paper has been expired")) {
                            Toast.makeText(QuestionActivity_new.this, jobj.optString("message"), Toast.LENGTH_SHORT).show();
                            QuestionActivity_new.this.finish();
                        } else if (!(jobj.optString("message").equalsIgnoreCase(""))) {
                            Toast.makeText(QuestionActivity_new.this, jobj.optString("message"), Toast.LENGTH_SHORT).show();
                        }

                        // session_out "0" shows the session dialog once, gated by SESSION_ENABLED
                        // and the global SESSION_POP_UP_SHOWN flag.
                        if (jobj.has("session_out") && jobj.optString("session_out").equals("0")) {
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment fragment = new SessionFragment();
                                fragment.setCancelable(false);
                                fragment.show(QuestionActivity_new.this.getSupportFragmentManager(), fragment.getTag());
                            }

                        }
                    } else {
                        // Any other status counts as success, but SuccessSubmit runs only when the
                        // reply carries a message.
                        if (!(jobj.optString("message").equalsIgnoreCase(""))) {
                            SuccessSubmit(QuestionActivity_new.this, jobj.optString("message"));
                        }
                    }
                }
                // The progress dialog is closed in every reply case, including an empty reply.
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default locale and time zone. Null or empty input gives
     * 0, and a badly formed string throws ParseException.
     */
    public static long dateToMillis(String date) throws ParseException {
        if (date != null && !date.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date mDate = sdf.parse(date);
            if (mDate != null)
                return mDate.getTime();

        }
        return 0;
    }


    /**
     * Full-screen translucent chooser; tapping the camera row closes it and starts the capture.
     */
    private void openCameraDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_camera);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setBackgroundDrawableResource(R.color.transparent_dialoog);
        }
        RelativeLayout rl_camera = dialog.findViewById(R.id.rl_camera);
        rl_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startCamera();
            }
        });

        dialog.show();

    }

    /**
     * Without camera permission, this only asks for camera and storage access under
     * CAMERA_REQUEST, and the capture is not started in this call. With permission, the camera
     * writes to a new file shared through FileProvider.
     */
    private void startCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    LogEm.e("EM", ex.getMessage());
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority string must match a provider declared by the app, or
                    // getUriForFile throws.
                    Uri photoURI = FileProvider.getUriForFile(this, "com.Mivinex.Sysavan.provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                }
            }
        }
    }

    /**
     * Attaches a new horizontal adapter over the given list; the parameter shadows the field of
     * the same name.
     */
    private void setAdapter(ArrayList<MultipleUploadImage> multpleImage) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_upload.setLayoutManager(linearLayoutManager);
        rv_upload.setNestedScrollingEnabled(false);
        adapterServiceSequence = new AdapterMultipleImage(this, multpleImage);
        rv_upload.setAdapter(adapterServiceSequence);

    }

    /**
     * Removes the image at position from the visible list. For an already submitted question,
     * homework and worksheet papers allow this only without a per-question limit and with paper
     * time left; other papers allow it when untimed or when the question still has stored time.
     * Unsubmitted questions always allow it.
     */
    public void updateAdapter(int position, ImageView img_close) {
        if (timer_taken_subjective != null && timer_taken_subjective.containsKey(question_no)) {
            ArrayList<ReSubmitModel> reSubmitList_sub = timer_taken_subjective.get(question_no);
            multpleImage_reserve = new ArrayList<>();
            multpleImage_reserve = reSubmitList_sub.get(0).getMultipleUploadImageArrayList();
            questionTime_temp_new = Long.valueOf(timer_taken_per_qstn.get(question_no));
            if (from.equalsIgnoreCase("homework") || from.equalsIgnoreCase("worksheet")) {
                long test_timerRem_hh = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
                if (!isQuestionTimerBound && test_timerRem_hh > 0) {
                    isUpdatedImage = true;
                    // Marks the change so getNextQuestion resubmits even when the text is the
                    // same.
                    multpleImage_reserve.remove(position);
                    adapterServiceSequence.notifyDataSetChanged();
                    // Once the last image is gone, only the upload button remains.
                    if (multpleImage_reserve != null && multpleImage_reserve.size() <= 0) {
                        if (tv_add_more.getVisibility() == View.VISIBLE) {
                            tv_add_more.setVisibility(View.GONE);
                        }
                        if (tvUpload.getVisibility() == View.GONE) {
                            tvUpload.setVisibility(View.VISIBLE);
                        }
                        if (rv_upload.getVisibility() == View.VISIBLE) {
                            rv_upload.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (isQuestionTimerBound) {
                    if (questionTime_temp_new > 0) {
                        isUpdatedImage = true;
                        multpleImage_reserve.remove(position);
                        adapterServiceSequence.notifyDataSetChanged();
                        if (multpleImage_reserve != null && multpleImage_reserve.size() <= 0) {
                            if (tv_add_more.getVisibility() == View.VISIBLE) {
                                tv_add_more.setVisibility(View.GONE);
                            }
                            if (tvUpload.getVisibility() == View.GONE) {
                                tvUpload.setVisibility(View.VISIBLE);
                            }
                            if (rv_upload.getVisibility() == View.VISIBLE) {
                                rv_upload.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    isUpdatedImage = true;
                    multpleImage_reserve.remove(position);
                    adapterServiceSequence.notifyDataSetChanged();
                    if (multpleImage_reserve != null && multpleImage_reserve.size() <= 0) {
                        if (tv_add_more.getVisibility() == View.VISIBLE) {
                            tv_add_more.setVisibility(View.GONE);
                        }
                        if (tvUpload.getVisibility() == View.GONE) {
                            tvUpload.setVisibility(View.VISIBLE);
                        }
                        if (rv_upload.getVisibility() == View.VISIBLE) {
                            rv_upload.setVisibility(View.GONE);
                        }
                    }
                }
            }

        } else {
            isUpdatedImage = true;
            multpleImage_reserve.remove(position);
            adapterServiceSequence.notifyDataSetChanged();
            if (multpleImage_reserve != null && multpleImage_reserve.size() <= 0) {
                if (tv_add_more.getVisibility() == View.VISIBLE) {
                    tv_add_more.setVisibility(View.GONE);
                }
                if (tvUpload.getVisibility() == View.GONE) {
                    tvUpload.setVisibility(View.VISIBLE);
                }
                if (rv_upload.getVisibility() == View.VISIBLE) {
                    rv_upload.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Shows the subjective answer area, with the text field and photos.
     */
    private void isSubjectiveCheckList() {
        if (rel_subjectiveDetails.getVisibility() == View.GONE) {
            rel_subjectiveDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the subjective answer area for objective questions.
     */
    private void isObjectiveCheckList() {
        if (rel_subjectiveDetails.getVisibility() == View.VISIBLE) {
            rel_subjectiveDetails.setVisibility(View.GONE);
        }
    }


    /**
     * Sends one question in an objective-subjective test and stores a snapshot of what was sent.
     * It then moves the view according to moveNextprevious, or opens the result. autoSave "1"
     * marks a time-driven send, isLast "1" marks the final question, and isReportVisible hands off
     * to SuccessSubmit.
     */
    private class SubmitObjectiveSubjectiveQuestion extends AsyncTask {
        Dialog dialog;
        private String isLast;
        private String autoSave;
        private int selectedPos;
        private int questionOrder;
        private boolean isReportVisible = false;


        public SubmitObjectiveSubjectiveQuestion(String autoSave, String isLast, int pos, int queOrder, boolean isReportVisible) {
            this.autoSave = autoSave;
            this.isLast = isLast;
            selectedPos = pos;
            questionOrder = queOrder;
            this.isReportVisible = isReportVisible;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Progress dialog shown for the duration of the send; onPostExecute hides it.
                dialog = Util.CustomIndoProgress(QuestionActivity_new.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Request = PPUConstants.WEEKLY_TEST_URL_V2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {


            try {
                String endTimeMillis = "";
                String retValues = "";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    if (time_up.equalsIgnoreCase("timeup")) {
                        int timeLefts = Integer.parseInt(time_remaining) / 1000 - totalTimeTakes;

                        retValues = formatTime(timeLefts + totalTimeTakes);
                    } else {
                        retValues = formatTime(totalTimeTakes);
                    }
                    endTimeMillis = sdf.format(dateToMillis(student_start_test_time) + totalTimeTakes * 1000);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("assign_auto_id", auto_ID);
                jsonObject.put("student_end_test_time", endTimeMillis);
                jsonObject.put("time_taken", retValues);
                jsonObject.put("app_name", "Learning App School Adaptive Test");
                jsonObject.put("platform", "Android");
                jsonObject.put("student_id", pref.getString(PPUConstants.USERID, ""));
                jsonObject.put("student_type", "2");
                jsonObject.put("auto_save", autoSave);
                jsonObject.put("is_last", isLast);

                jsonObject.put("student_name", pref.getString(PPUConstants.USERNAME, ""));
                jsonObject.put("student_start_test_time", student_start_test_time);
                jsonObject.put("action", "submit_weekly_test_questionwise");
                String qid = auto_ID + ":" + pref.getString(PPUConstants.USERID, "") + ":2:" + student_start_test_time + ":" + autoSave + ":submit_weekly_test_questionwise:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_KEY";
                String md5Passkey = WebUtils.getMD5EncryptedString(qid.toUpperCase());
                jsonObject.put("checksum", md5Passkey);
                //subjective
                JSONArray question_obj = new JSONArray();
                // The question sent is chosen from question_no as it is when the task runs, not
                // from the position given to the constructor.
                selectedPos = question_no - 1;

                JSONObject qustionAnsOBJNew = new JSONObject();
                qustionAnsOBJNew.put("question_id", allQuestions.get(question_no - 1).questiondata.getQuestionid());

                JSONArray imageArray = new JSONArray();
                // A subjective question (type "1") sends editTextDatanew and, only when images
                // exist, answer_image as a list of {"img": Base64}. An objective question sends
                // the chosen option id or "".
                if (allQuestions.get(question_no - 1).questiondata.getQuestiontype().equalsIgnoreCase("1")) {
                    String s = editTextDatanew;
                    qustionAnsOBJNew.put("answer", s);
                    /*added for multiple answers image*/
                    if (multpleImage_reserve != null && multpleImage_reserve.size() > 0) {
                        for (int p = 0; p < multpleImage_reserve.size(); p++) {
                            JSONObject imgObj = new JSONObject();
                            imgObj.put("img", multpleImage_reserve.get(p).getImageBase64());
                            imageArray.put(imgObj);
                        }
                        qustionAnsOBJNew.put("answer_image", imageArray);
                    }
                } else {
                    if (allQuestions.get(selectedPos).questiondata.getSelectedOtion() != -1) {
                        int selectedAnswer = allQuestions.get(selectedPos).questiondata.getSelectedOtion();
                        qustionAnsOBJNew.put("answer", allQuestions.get(selectedPos).arrayListoptionData.get(selectedAnswer).getOptionId());
                    } else {
                        qustionAnsOBJNew.put("answer", "");
                    }

                }
                qustionAnsOBJNew.put("question_type", allQuestions.get(selectedPos).questiondata.getQuestiontype());
                qustionAnsOBJNew.put("question_order", questionOrder);


                /*time taken*/
                try {
                    // Builds the snapshot stored in timer_taken_subjective. The taken time is the
                    // question's seconds minus the countdown's remaining seconds; for example, 120
                    // s with 45000 ms left gives 75.
                    if (isObjectSubjective) {
                        ArrayList<ReSubmitModel> reSubmitList_sub = new ArrayList<>();
                        ArrayList<ReSubmitModel> reSubmitList_submain = new ArrayList<>();
                        ReSubmitModel reSubmitModel_suh = new ReSubmitModel();
                        long actual_time = allQuestions.get(selectedPos).questiondata.getQuestiontime();
                        questionTime = (long) (countdown_reverse.getHour() * 60 * 60 * 1000 + countdown_reverse.getMinute() * 60 * 1000 + countdown_reverse.getSecond() * 1000);
                        long taken_time = actual_time - questionTime / 1000;
                        reSubmitModel_suh.setTakenTime(taken_time);
                        reSubmitModel_suh.setYour_answer(editTextDatanew);


                        // Copies carry only Base64 data and name, so the snapshot does not share
                        // image objects with the visible list.
                        ArrayList<MultipleUploadImage> mlt = new ArrayList<>();
                        if (multpleImage_reserve != null) {
                            for (int i = 0; i < multpleImage_reserve.size(); i++) {
                                MultipleUploadImage multipleUploadImage = new MultipleUploadImage();
                                multipleUploadImage.setImageBase64(multpleImage_reserve.get(i).getImageBase64());
                                multipleUploadImage.setName(multpleImage_reserve.get(i).getName());
                                mlt.add(multipleUploadImage);
                            }

                            reSubmitModel_suh.setMultipleUploadImageArrayList(mlt);


                            reSubmitList_sub.add(reSubmitModel_suh);
                            reSubmitList_submain.addAll(reSubmitList_sub);
                            // The snapshot is stored under question_no only when the image list is
                            // non-null; it is also attached to the question at selected_position.
                            timer_taken_subjective.put(question_no, reSubmitList_submain);
                        }

                        allQuestions.get(selected_position).setReSubmitModels(reSubmitList_submain);
                        // Timer-bound questions send the computed seconds. Otherwise the stored
                        // value is sent as whole seconds, or "20" when none is stored.
                        if (isQuestionTimerBound) {
                            qustionAnsOBJNew.put("time_taken", taken_time);
                        } else {
                            if (timer_taken_per_qstn != null && timer_taken_per_qstn.containsKey((question_no))) {
                                String retValue = "";
                                retValue = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(timer_taken_per_qstn.get((question_no)))));
                                System.out.println("TIME TAKEN " + retValue);
                                qustionAnsOBJNew.put("time_taken", retValue);
                            } else {
                                qustionAnsOBJNew.put("time_taken", "20");
                            }

                        }
                    } else {
                        if (timer_taken_per_qstn != null && timer_taken_per_qstn.containsKey((question_no))) {
                            String retValue = "";
                            retValue = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(timer_taken_per_qstn.get((question_no)))));
                            System.out.println("TIME TAKEN " + retValue);
                            qustionAnsOBJNew.put("time_taken", retValue);
                        } else {
                            qustionAnsOBJNew.put("time_taken", "20");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                question_obj.put(qustionAnsOBJNew);
                jsonObject.put("question_answer", question_obj);
                LogEm.e("EM::::::::jsonObject:::::", String.valueOf(jsonObject));
                jobj = new HttpConnector(Request).submitTest(QuestionActivity_new.this, Request, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return jobj;

        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Resets per-send state: time_up, the new-photo list and "auto" mode.
                time_up = "";
                multpleImage = new ArrayList<>();
                if (auto_submit.equalsIgnoreCase("auto")) {
                    auto_submit = "norm";
                }
                // Final send: hand the server message to SuccessSubmit.
                if (isReportVisible) {
                    SuccessSubmit(QuestionActivity_new.this, jobj.optString("message"));

                } else {
                    // "next" advances and starts an empty image list, and "previouss_store"
                    // restores the following question. Otherwise, after a back move, question_no
                    // is lowered to undo the raise made in submitNextData.
                    if (moveNextprevious.equalsIgnoreCase("next")) {
                        requestNextQuestion();
                        multpleImage_reserve = new ArrayList<>();
                    } else if (moveNextprevious.equalsIgnoreCase("previouss_store")) {
                        moveNextprevious = "next";
                        current_question_click.updatePreviousData(question_no + 1, question_no + 1);
                    } else {
                        multpleImage_reserve = new ArrayList<>();
                        question_no = question_no - 1;
                    }
                }
                // The progress dialog is closed after any of the moves above.
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats seconds as "HH:MM:SS"; 3725 gives "01:02:05". Hours above 99 simply take more
     * digits.
     */
    private String formatTime(long count) {
        long hours = count / 3600;
        long minutes = (count % 3600) / 60;
        long seconds = count % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /*save  time for each question*/
    private void saveTimePerQuestion(int q_no) {

        // Adds dummy_timer seconds to the stored time of q_no, or stores them as the first value,
        // then zeroes the counter; for example, stored "30" plus 12 gives "42". The per-question
        // label restarts at "00:00".
        timer_quest_txt.setText("00:00");
        if (timer_taken_per_qstn.containsKey(q_no)) {
            int previous_time = Integer.valueOf(timer_taken_per_qstn.get(q_no)) + dummy_timer;
            timer_taken_per_qstn.put(q_no, "" + previous_time);
        } else
            timer_taken_per_qstn.put(q_no, "" + dummy_timer);
        dummy_timer = 0;
    }

    /**
     * Countdown that tracks time spent on the current question. Each tick updates
     * remainingTimeInSec, dummy_timer and totalTimeTakes and redraws the per-question label; at
     * the end the question is sent automatically.
     */
    public class QuestionBoundTimer extends CountDownTimer {

        public QuestionBoundTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            remainingTimeInSec = l / 1000;
            dummy_timer = dummy_timer + 1;
            totalTimeTakes++;
            if (timer_taken_per_qstn.containsKey(question_no)) {
                // The label shows the stored time plus the ticks counted since the last save.
                int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no)) + dummy_timer;
                updatePerTimerTest(previous_time);
            } else
                updatePerTimerTest(dummy_timer);

        }

        /**
         * Shows minutes and seconds within the hour only: 75 s shows "01 m 15 s", and 3725 s shows
         * "02 m 05 s" because the hours are not printed.
         */
        private void updatePerTimerTest(long quetime) {
            long hours = TimeUnit.SECONDS.toHours(quetime);
            long minutes = TimeUnit.SECONDS.toMinutes(quetime) - (TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(quetime)));
            long seconds = TimeUnit.SECONDS.toSeconds(quetime) - (TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(quetime)));
            int hours_leng = (String.valueOf(hours)).length();

            String minis = String.format("%02d", minutes);
            String seconds_ere = String.format("%02d", seconds);
            timer_quest_txt.setText(minis + " m " + seconds_ere + " s ");
        }

        @Override
        public void onFinish() {
            // Time ran out: send with auto_save "1"; the last index is sent as final, with the
            // report.
            if (allQuestions != null && allQuestions.size() > selected_position && allQuestions.get(selected_position) != null) {

                if (selected_position != (allQuestions.size() - 1)) {
                    new SubmitObjectiveSubjectiveQuestion("1", "0", selected_position, question_no, false).execute();
                } else {
                    new SubmitObjectiveSubjectiveQuestion("1", "1", selected_position, question_no, true).execute();
                }
            } else {
                new SubmitObjectiveSubjectiveQuestion("1", "1", selected_position, question_no, true).execute();
            }

        }
    }

    /**
     * Loads a photo small enough to encode. A bounds-only pass reads the size, and the sample size
     * doubles until both sides are under 1024. The image is then decoded at that size and rotated
     * per EXIF. Returns null for an empty path, an unreadable EXIF block or any other failure.
     */
    public Bitmap decodeFile(String filePath) {
        try {

            if (filePath == null || filePath.isEmpty()) return null;
            final int MAX_HEIGHT = 1024;
            final int MAX_WIDTH = 1024;

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

            // Calculate inSampleSize
            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            int sampleSize = 1;
            // Halves until both sides drop below 1024: 4000×3000 goes to 2000×1500 and then
            // 1000×750, giving sample size 4. A side of exactly 1024 still halves.
            while (actualWidth >= MAX_WIDTH
                    || actualHeight >= MAX_HEIGHT) {
                actualHeight = actualHeight / 2;
                actualWidth = actualWidth / 2;
                sampleSize = sampleSize * 2;
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            bmp = BitmapFactory.decodeFile(filePath, options);
            // Create a matrix for the manipulation
            Matrix matrix = new Matrix();
            try {
                ExifInterface exif = new ExifInterface(filePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                int rotationAngle = 0;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                    rotationAngle = 90;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;

                // Rotates the pixels so the photo stands upright however the camera tagged it.
                if (rotationAngle != 0) {
                    int w = bmp.getWidth();
                    int h = bmp.getHeight();
                    matrix.preRotate(rotationAngle);
                    bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, false);
                }
            } catch (IOException ex) {
                return null;
            }
            // Returns a mutable ARGB_8888 copy of the decoded image.
            Bitmap scaledBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);

            return scaledBitmap;
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        return null;
    }

    /**
     * Creates a uniquely named empty .jpg in the app's external pictures folder and remembers its
     * path for onActivityResult. A null folder makes createTempFile use the default temporary
     * directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );
        // Save a file: path for use with ACTION_VIEW intents
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Bridge object exposed to the question page as "AndroidMsg"; the context argument is not
     * kept.
     */
    public class WebAppInterface {
        public WebAppInterface(Context c) {
        }

        /**
         * Receives an option index string from page script, on a thread other than the UI thread.
         * It records the selection on the current question and marks the question attempted. It
         * also stores the letter, option id and text in the status maps and classifies the pick as
         * correct or incorrect.
         */
        @JavascriptInterface
        public void getvalue(String option) {
            try {
                // A non-numeric index clears the selection to -1.
                allQuestions.get(selected_position).questiondata.setSelectedOtion(Integer.parseInt(option));
            } catch (Exception e) {
                allQuestions.get(selected_position).questiondata.setSelectedOtion(-1);
            }

            answer = allQuestions.get(selected_position).arrayListoptionData.get(Integer.parseInt(option)).getOptionId();
            optionVal = "" + option;

            question_no = selected_position + 1;

            attpemd_count.put(question_no, "" + question_no);
            final_status.put(question_no, getOption(optionVal));
            System.out.println("ANSWERRRR option pos " + option + " answerrr idd   " + answer + " selected poss  " + selected_position + " option " + getOption(optionVal));

            your_answer_id.put(question_no, answer);
            for (int i = 0; i < allQuestions.get(selected_position).arrayListoptionData.size(); i++) {
                if (answer.equalsIgnoreCase(allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionId())) {
                    your_answer.put(question_no, allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionText());
                    System.out.println("ANSWERRRR user option text " + allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionText());

                }
            }
            try {
                // The chosen id is compared with the right answer's id, trimmed and ignoring case.
                // A null right answer throws, and the catch then records neither result.
                if ((allQuestions.get(selected_position).rightAnswer.getAnswerId().trim()).equalsIgnoreCase(answer.trim())) {
                    answer_status.put(question_no, "correct");
                    correct_answer.put(question_no, "correct");
                    dummy_status.put(question_no, optionVal);
                    wrong_answer.remove(question_no);


                } else {
                    correct_answer.remove(question_no);
                    answer_status.put(question_no, "incorrect");
                    wrong_answer.put(question_no, "incorrect");
                    dummy_status.put(question_no, optionVal);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            System.out.println("list final_status  " + final_status);
            System.out.println("list your_answer " + your_answer);
            System.out.println("list your_answer_id " + your_answer_id);
            System.out.println("list correct_answer" + String.valueOf(correct_answer));
            System.out.println("list wrong_answer " + String.valueOf(wrong_answer));
            System.out.println("list right_answer " + String.valueOf(right_answer));
            System.out.println("list dummy_status " + String.valueOf(dummy_status));
        }
    }

}
