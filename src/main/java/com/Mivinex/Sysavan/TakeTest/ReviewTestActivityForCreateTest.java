/*
 * Shows a scrollable review of a test's questions and lets the user jump back to one of them. Each
 * question is drawn as an HTML card in its own WebView. The adapter copies the questions from the
 * Singleton's modelReviewQuestionArrayList once, when it is built, and sorts them by number.
 * Intent extras choose the header background, the title and what a tap does. Each bound row works
 * out a status and an answer text and passes them to getReviewQuestionHtml, whose page loads
 * MathJax from app assets. A tap stores a zero-based target in Singleton changeTab and changeTabNo
 * and then finishes the activity, so the choice reaches the next screen through that shared
 * object.
 */
package com.Mivinex.Sysavan.TakeTest;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.models.ModelReviewQuestionForCreateTest;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.torvirix.utils.UtilsFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ReviewTestActivityForCreateTest extends AppCompatActivity {

    /**
     * Builds the HTML card for a reviewed question, showing its status marker and the given answer.
     */
    public static String getReviewQuestionHtml(String questionNumStr, String questionStatus, String questionStr, String answerText, boolean isRightAnswer) {
        // questionStatus and answerText must not be null, because equalsIgnoreCase and contains
        // are called on them directly. The marker colour starts at the first value, and Attempted
        // sets that same value again. Skipped and Active pick their own colours, and any other
        // status, including an empty one, keeps the first.
        String backgroundBlue_color = "#615afd";
        if (questionStatus.equalsIgnoreCase("Attempted")) {
            backgroundBlue_color = "#615afd";
        } else if (questionStatus.equalsIgnoreCase("Skipped")) {
            backgroundBlue_color = "#808080";
        } else if (questionStatus.equalsIgnoreCase("Active")) {
            backgroundBlue_color = "#fd9b00";
        }
        // Only opening paragraph tags are removed here. Closing tags are removed later, inside the
        // concatenation. For example, "<p>x</p>" ends up as "x" in the answer div.
        if (answerText.contains("<p>"))
            answerText = answerText.replace("<p>","");

        final String strModfiedQuestionStrUnZip = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Card Design</title>\n" +
                "<meta name=\"description\" content=\"ExampleLearn\">\n" +
                "  <meta name=\"keywords\" content=\"HTML, CSS, JavaScript\">\n" +
                "  <meta name=\"author\" content=\"ExampleLearn\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                " <link href=\"https://fonts.googleapis.com/css2?family=Open+Sans:wght@400;600;700&display=swap\" rel=\"stylesheet\">\n" +
                "<style>\n" +

                "\n" +
                "body{font-family: 'Open Sans', sans-serif;color:#333;}\n" +
                ".card-ui{display: block;background: #FFF;border:1px solid #CCC;border-radius: 4px;padding: 15px 10px;margin-bottom: 5px;box-sizing: border-box;}\n" +
                ".qIndex{font-size: 16px;color:#265FC4;font-weight:600;}\n" +
                ".card-marks{float:right;display:inline-flex;align-items: center;font-size: 14px;}\n" +
                ".card-marks .round-ticker{display: inline-block;background:" + backgroundBlue_color + ";width:12px;height: 12px;border-radius:80px;margin-right:5px;}\n" +
                ".answerdiv,.answerdiv span,.answerdiv p,.answerdiv font{font-size:14px !important;font-weight:400 !important;margin:0 !important}\n" +
                ".questiondiv,.questiondiv span,.questiondiv p,.questiondiv font{font-size:14px !important;font-weight:600;}\n" +
                ".questiondiv{margin-top:10px; margin-bottom: 15px;}\n" +
                ".yourans{font-size: 16px;font-weight:600;margin-bottom:10px;}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div class=\"card-ui\">\n" +
                "<div class=\"question-header\">\n" +
                "<span class=\"qIndex\">Question " + questionNumStr + ":</span>\n" +
                "<div class=\"card-marks\">\n" +
                "<span class=\"round-ticker\"></span>\n" +
                "<span>" + questionStatus + "</span>\n" +
                "</div>\n" +
                "</div>\n" +
                "<div class=\"questiondiv\">" + questionStr + "</div>\n" +
                "<div class=\"yourans\">Your Answer:</div>\n" +
                "<div class=\"answerdiv\">" + (answerText.contains("</p>") ?
                 answerText.replace("</p>", "") : answerText)
                + "</div>\n" +
                "</div>\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({\n" +
                "    messageStyle: 'none',\n" +
                "\n" +
                "    \"fast-preview\": {\n" +
                "\n" +
                "      Chunks: {EqnChunk: 10000, EqnChunkFactor: 1, EqnChunkDelay: 0},\n" +
                "\n" +
                "      color: \"inherit!important\",\n" +
                "\n" +
                "      updateTime: 30, updateDelay: 6,\n" +
                "\n" +
                "      disabled: false\n" +
                "\n" +
                "    },\n" +
                "\n" +
                "    \"HTML-CSS\": {\n" +
                "\n" +
                "      linebreaks: { automatic: true, width: \"container\" }\n" +
                "\n" +
                "    },\n" +
                "\n" +
                "    tex2jax: {\n" +
                "\n" +
                "      inlineMath: [ ['$','$'] ],\n" +
                "\n" +
                "      displayMath: [ ['$$','$$'] ],\n" +
                "\n" +
                "      processEscapes: true\n" +
                "\n" +
                "    },\n" +
                "\n" +
                "    TeX: {\n" +
                "\n" +
                "      extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"]\n" +
                "\n" +
                "    }\n" +
                "\n" +
                "});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>\n" + UtilsFunction.getMathMlData()
                + "</body>\n" +
                "</html>";


        return strModfiedQuestionStrUnZip;
    }


    /**
     * The layout manager is kept as a field so that the delayed runnable in IntView can scroll it.
     */
    private RecyclerView mRecyclerView;
    LinearLayoutManager layoutManager;
    ImageView button_back;

    /**
     * Read in the row click handler to compare the stored user category id when the test came from
     * a mock test.
     */
    SharedPreferences pref_user;
    int courseTypeId;
    String type;

    TextView title;

    String from_which_screen = "";

    /**
     * Comes from the "isEyse" intent extra. It picks the fallback title, and it picks which
     * expression supplies the question number in the Active check.
     */
    private boolean isEyse = false;


    /**
     * Only on API 21 and later: the flag lets the window draw behind the system bars, the status
     * bar becomes transparent, and the window background becomes the gradient drawable, so the
     * gradient shows through the status bar.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.create_new_test_blue_gradient_without_rounded_border);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Order matters here. setContentView must run before IntView because IntView looks up views.
     * The back button listener must be set after IntView, because button_back is only assigned
     * there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds a PreventScreenCapture bound to this activity. The local variable is never read
        // again.
        PreventScreenCapture _screenCaptureHandler = new PreventScreenCapture(ReviewTestActivityForCreateTest.this);

        Util.setOrientation(this);

        setContentView(R.layout.activity_review_test);

        try {
            // On KitKat alone the status bar is made translucent. From KitKat on, the content is
            // laid out full-screen under the status bar. From Lollipop on, the translucent flag is
            // cleared again and the bar colour is set to transparent. Any exception from these
            // window calls is printed and the screen continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        IntView();
        // The back arrow closes the screen with the same slide animation as onBackPressed.
        button_back.setOnClickListener(
                view ->
                {
                    finish();//finishing current activity
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); //left
                });


    }

    /**
     * Finds the views, attaches the adapter and then sets the header and title from the intent
     * extras. It must run after setContentView.
     */
    private void IntView() {
        courseTypeId = 0;

        pref_user = SharedPrefrences.getPreferences(this);

        button_back = findViewById(R.id.button_back);

        mRecyclerView = findViewById(R.id.list);
        title = findViewById(R.id.title);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter reads the shared question map in its constructor, so the list shows whatever
        // the Singleton held at this moment.
        ReviewQuestionAdapter adapter = new ReviewQuestionAdapter(R.layout.test_review_item_layout, this);
        mRecyclerView.setAdapter(adapter);

        // Three seconds after setup, the list is scrolled back to its first row at offset zero.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(0, 0);

            }
        }, 3000);


        type = getIntent().getStringExtra("test_type");

        boolean isCustomTest = getIntent().getBooleanExtra("isCustomTest", false);
        isEyse = getIntent().getBooleanExtra("isEyse", false);

        RelativeLayout rel_header_main_result_mock = (RelativeLayout) findViewById(R.id.rel_header_main_result_mock);

        // With the "isCustomTest" extra the header gets the custom-test gradient. Without it, the
        // default is false and the header gets the toolbar gradient.
        if (isCustomTest) {
            rel_header_main_result_mock.setBackgroundResource(R.drawable.create_new_test_blue_gradient_without_rounded_border);
        } else {
            rel_header_main_result_mock.setBackgroundResource(R.drawable.nd_toolbar_gradient);
        }


        // For test_type "1" the title becomes "Review Mock Test (name)" only when test_name is
        // non-empty; otherwise the layout's own text stays. For other types a non-empty test_name
        // is used as it is. Without a name the title is the EYSE label or Constants.review,
        // depending on isEyse.
        if (type != null && type.equals("1")) {
            if (getIntent().getStringExtra("test_name") != null && getIntent().getStringExtra("test_name").length() > 0) {
                title.setText("Review Mock Test" + " (" + getIntent().getStringExtra("test_name") + ")");
            }

        } else {
            if (getIntent().getStringExtra("test_name") != null && getIntent().getStringExtra("test_name").length() > 0) {
                title.setText(getIntent().getStringExtra("test_name"));
            } else {
                if (isEyse)
                    title.setText("Review EYSE test");
                else
                    title.setText(Constants.review);
            }
        }

        title.setTextColor(Color.WHITE);

        title.setVisibility(View.VISIBLE);

    }


    /**
     * Maps a zero-based option index string to its letter followed by a space: "0" gives "A " and
     * "3" gives "D ". Any other value, including "" and "4", gives "Skipped". The argument must
     * not be null.
     */
    protected String ConvertAlphabate(String selectedAns) {


        if (selectedAns.equalsIgnoreCase("0")) {
            return "A ";
        } else if (selectedAns.equalsIgnoreCase("1")) {
            return "B ";
        } else if (selectedAns.equalsIgnoreCase("2")) {
            return "C ";
        } else if (selectedAns.equalsIgnoreCase("3")) {
            return "D ";
        }

        return "Skipped";
    }


    /**
     * super.onBackPressed already finishes the activity. The explicit finish and
     * overridePendingTransition apply the same left-slide exit as the back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();//finishing current activity
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); //left
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Inner, non-static adapter. It reads the activity's intent, pref_user, isEyse and
     * ConvertAlphabate, and it ends the activity when a row is tapped.
     */
    public class ReviewQuestionAdapter extends RecyclerView.Adapter<ReviewQuestionAdapter.ViewHolder> {

        private int rowLayout;
        private Context mContext;
        /**
         * A private copy of the shared map's values. Later changes to the Singleton map do not
         * reach this list.
         */
        ArrayList<ModelReviewQuestionForCreateTest> modelReviewQuestionArrayListAdapter = new ArrayList<>();

        public ReviewQuestionAdapter(int rowLayout, Context context) {
            this.rowLayout = rowLayout;
            this.mContext = context;

            modelReviewQuestionArrayListAdapter.addAll(Singleton.getInstance().modelReviewQuestionArrayList.values());

            // Sorts numerically, so "10" comes after "9" instead of after "1" as in a string sort.
            // Every getQuestionNum value must parse as an int, or the constructor throws
            // NumberFormatException.
            Collections.sort(modelReviewQuestionArrayListAdapter, new Comparator<ModelReviewQuestionForCreateTest>() {
                @Override
                public int compare(ModelReviewQuestionForCreateTest lhs, ModelReviewQuestionForCreateTest rhs) {
                    return Integer.valueOf(lhs.getQuestionNum()).compareTo(Integer.valueOf(rhs.getQuestionNum()));
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position makes every row its own view type. RecyclerView reuses a holder
         * only for the same type, so a row's WebView is never rebound to another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }


        /**
         * The highest position animated so far. It starts at -1 so that row 0 animates the first
         * time it is bound.
         */
        private int lastPosition = -1;

        /**
         * Builds two answer forms from the comma-separated selected indexes: a letter list and the
         * joined option texts. It then chooses a status and an answer and loads the card HTML into
         * the row's WebView.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            ModelReviewQuestionForCreateTest ModelReviewQuestion = modelReviewQuestionArrayListAdapter.get(position);

            // For example, selectedAns "0,2" becomes "A ,C ". An empty selectedAns splits into one
            // empty element, which turns into "Skipped". getSelectedAns must not be null.
            String answerNumArr[] = ModelReviewQuestion.getSelectedAns().split(",");
            StringBuilder ans = new StringBuilder();
            StringBuilder answerTextBuilder = new StringBuilder();


            for (int ins = 0; ins < answerNumArr.length; ins++) {

                if (ins != 0)
                    ans.append(",");

                ans.append(ConvertAlphabate(answerNumArr[ins]));


                // Option texts are matched to answer indexes by loop position and appended with no
                // separator. If the text array is shorter than the index list, the out-of-range
                // read throws, is caught and printed, and that entry adds nothing while the loop
                // goes on.
                if (ModelReviewQuestion.getSelectedAnswerTextArr() != null) {


                    try {

                        String[] tempSelectedAnswerTextArr = ModelReviewQuestion.getSelectedAnswerTextArr();
                        if (tempSelectedAnswerTextArr != null && tempSelectedAnswerTextArr.length > 0 && tempSelectedAnswerTextArr[0] != null) {
                            answerTextBuilder.append((removeNewLine(tempSelectedAnswerTextArr[ins])));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }


            if (ModelReviewQuestion != null) {
                // A stored non-empty status is shown as it is. The answer shown is the selected
                // answer text when it is non-null and non-empty. When that text is an empty
                // string, the letter list is shown instead. When the text is null, the joined
                // option texts are shown.
                if (ModelReviewQuestion.getQuestionStatus() != null &&
                        !ModelReviewQuestion.getQuestionStatus().isEmpty()) {

                    holder.txt_mark_for_review.setVisibility(View.VISIBLE);
                    holder.questionWebView.setBackgroundColor(Color.TRANSPARENT);
                    holder.cardview.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_test_card));

                    if (ModelReviewQuestion.getSelectedAnswerText() != null) {
                        Log.e("Chweck", "====1===if===");
                        holder.questionWebView.loadDataWithBaseURL(PPUConstants.ServerUrl,
                                ReviewTestActivityForCreateTest.getReviewQuestionHtml(ModelReviewQuestion.getQuestionNum(),
                                        ModelReviewQuestion.getQuestionStatus(), ModelReviewQuestion.getQuestion(),
                                        !(ModelReviewQuestion.getSelectedAnswerText().isEmpty()) ? ModelReviewQuestion.getSelectedAnswerText() : ans.toString(), false),
                                "text/html", "UTF-8", "");

                    } else {
                        Log.e("Chweck", "====1===else===");
                        holder.questionWebView.loadDataWithBaseURL(PPUConstants.ServerUrl,
                                ReviewTestActivityForCreateTest.getReviewQuestionHtml(ModelReviewQuestion.getQuestionNum(),
                                        ModelReviewQuestion.getQuestionStatus(), ModelReviewQuestion.getQuestion(), answerTextBuilder.toString(), false),
                                "text/html", "UTF-8", "");
                    }
                } else {

                    // a question with neither a selected option nor answer text counts as skipped
                    String questionStatus = "Attempted";
                    // Otherwise the status is derived. A question is Attempted unless both the
                    // selected index and the answer text are empty, in which case it is Skipped.
                    if (ModelReviewQuestion.getSelectedAns().equalsIgnoreCase("") &&
                            (ModelReviewQuestion.getSelectedAnswerText() == null || ModelReviewQuestion.getSelectedAnswerText().equalsIgnoreCase(""))) {
                        if (ModelReviewQuestion.getSelectedAns().equalsIgnoreCase(""))
                            questionStatus = "Skipped";
                        else
                            questionStatus = "";
                    }

                    // In both branches the question whose number equals eyseCurrentPos + 1 is
                    // marked Active, replacing Attempted or Skipped. For example, eyseCurrentPos 4
                    // marks question 5. The number must parse as an int.
                    if (isEyse) {
                        if (Integer.parseInt(ModelReviewQuestion.getQuestionNum()) == PPUConstants.eyseCurrentPos + 1)//current question
                            questionStatus = "Active";
                    } else {
                        if (Integer.parseInt(modelReviewQuestionArrayListAdapter.get(position).getQuestionNum()) == PPUConstants.eyseCurrentPos + 1)//current question
                            questionStatus = "Active";
                    }

                    Log.e("Chweck", "====1==Last==else==" + answerTextBuilder.toString());
                    Log.e("Chweck", "====1==Last==else=answerNum=" + ans);
                    // For derived statuses the letter list is never shown. A null or empty answer
                    // text falls back to the joined option texts, which may themselves be empty.
                    if (ModelReviewQuestion.getSelectedAnswerText() == null || ModelReviewQuestion.getSelectedAnswerText().equalsIgnoreCase("")) {
                        holder.questionWebView.loadDataWithBaseURL(PPUConstants.ServerUrl,
                                ReviewTestActivityForCreateTest.getReviewQuestionHtml(ModelReviewQuestion.getQuestionNum(),
                                        questionStatus, ModelReviewQuestion.getQuestion(), answerTextBuilder.toString(), false),
                                "text/html", "UTF-8", "");

                    } else {
                        holder.questionWebView.loadDataWithBaseURL(PPUConstants.ServerUrl,
                                ReviewTestActivityForCreateTest.getReviewQuestionHtml(ModelReviewQuestion.getQuestionNum(),
                                        questionStatus, ModelReviewQuestion.getQuestion(), ModelReviewQuestion.getSelectedAnswerText(), false),
                                "text/html", "UTF-8", "");

                    }

                }
            }


            // Tapping a row records which question to return to in the Singleton and finishes this
            // screen.
            holder.lay_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    boolean isFromMockvice = getIntent().getBooleanExtra("mock_test", false);

                    // Applies only when the "mock_test" extra is true and the stored user category
                    // id matches this one value. In that case questions from earlier sections
                    // cannot be reopened.
                    if (isFromMockvice == true &&
                            pref_user.getString(PPUConstants.USER_CATEGORY_ID_BANK_PO, "").equals("522531")) {
                        // Question numbers run across all sections, so the count of earlier
                        // sections' questions is subtracted. If the number fails to parse, it
                        // stays 0, which is never greater than a non-negative count, so the toast
                        // is shown.
                        int previousSectionQuestionCount = getIntent().getIntExtra("previousSectionQuestionCount", 0);
                        int currentQuestionNumber = 0;
                        try {
                            currentQuestionNumber = Integer.valueOf(modelReviewQuestionArrayListAdapter.get(position).getQuestionNum());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (currentQuestionNumber > previousSectionQuestionCount) {
                            // Turns the number into a zero-based tab index within the current
                            // section. For example, with 20 earlier questions, question 23 gives
                            // 23 - 20 - 1 = 2.
                            int changeTabToNumber = Integer.valueOf(modelReviewQuestionArrayListAdapter.get(position).getQuestionNum()) - previousSectionQuestionCount;
                            Singleton.getInstance().changeTab = true;
                            Singleton.getInstance().changeTabNo = changeTabToNumber - 1;
                            finish();
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            Toast.makeText(mContext, R.string.restricted_question_screen_section_over, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Without the restriction the tab index is simply the question number
                        // minus one, so question 5 gives 4. A number that cannot be parsed throws
                        // here, because this branch has no try block.
                        int currentQuestionNumber = Integer.valueOf(modelReviewQuestionArrayListAdapter.get(position).getQuestionNum());
                        Singleton.getInstance().changeTab = true;
                        Singleton.getInstance().changeTabNo = currentQuestionNumber - 1;
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }

                }

            });
            holder.lay_row.setTag(position);

            // lastPosition is raised both inside setAnimation and here, so it always holds the
            // largest position bound so far.
            setAnimation(holder.itemView, position);
            lastPosition = Math.max(lastPosition, position);

            int size = modelReviewQuestionArrayListAdapter.size();


        }

        /**
         * Strips the paragraph tags from an option text so that joined options run inline. The
         * last pattern also removes opening tags that have attributes, such as <p style="...">.
         * The text must not be null.
         */
        public String removeNewLine(String text) {

            text = text.replaceAll("<p>", "");
            text = text.replaceAll("</p>", "");
            text = text.replaceAll("<p[^>]*>", ""); //for attributes and start tag
            return text;
        }

        @Override
        public int getItemCount() {
            return modelReviewQuestionArrayListAdapter.size();
        }

        /**
         * Each holder configures its WebView once, when it is created. Because every position has
         * its own view type, this happens once per position.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

            LinearLayout lay_row;

            CardView cardview;

            WebView questionWebView;
            private TextView txt_mark_for_review;
            WebSettings webSettings;

            public ViewHolder(View itemView) {
                super(itemView);

                lay_row = itemView.findViewById(R.id.lay_row);
                cardview = itemView.findViewById(R.id.cardview);

                questionWebView = itemView.findViewById(R.id.webview);
                txt_mark_for_review = itemView.findViewById(R.id.txt_mark_for_review);

                webSettings = questionWebView.getSettings();
                // JavaScript must be on for the MathJax config and scripts in the card HTML to
                // run.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                // Overview mode with a wide viewport fits the page to the view width. Pinch zoom
                // stays enabled while the on-screen zoom buttons are hidden.
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);


                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);


                Device_info.isTablet(mContext);


            }

            /**
             * Forwards the event to the activity's onTouchEvent. Returning false leaves the event
             * unconsumed, so the view's normal handling still runs.
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouchEvent(event);
                return false;
            }

            public void clearAnimation() {
                itemView.clearAnimation();
            }

        }

        /**
         * Slides in only rows that are further down than any row animated before, so scrolling
         * back up does not replay the animation.
         */
        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);

                lastPosition = position;

            }
        }

        /**
         * Clears any running slide animation when a row leaves the window, so the view does not
         * keep it when it is shown again.
         */
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            holder.clearAnimation();
        }


    }


    /**
     * Builds a table page with the question number, the question and the user's answer, all in the
     * given colour. The font size is 9px on tablets and 16px otherwise. MathML support comes from
     * Util.getMathMlData() in the head. s_questionStatus must not be null.
     */
    public String ndQuestionAnswerFormat(String questionNum, String question, String s_questionStatus, String s_answerText, String selectedColor) {
        String css = "";
        if (Device_info.isTablet(this) == true) {
            css = "9px";
        } else {
            css = "16px";
        }
        // A status that equals "Skipped" after trimming, in any case, replaces the answer with the
        // status text itself. For example, " skipped " is shown instead of s_answerText.
        String answerText = s_questionStatus.trim().equalsIgnoreCase("Skipped") ? s_questionStatus : s_answerText;

        // table of question number, question text and the user's answer
        return "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<title>Untitled Document</title>\n" +
                "    <style>\n" +
                "        .shadowBox{padding: 15px;box-shadow: 0px 0 10px 0 rgba(0, 0, 0, 0.22);border-radius: 5px;font-family: arial;}\n" +
                "        .shadowBox h4{font-size: 50px; margin: 0 0 10px 0;color: #222;}\n" +
                "        .quesStatus{ position: relative; padding:0 0 0 12px;font-size:" + css + "; margin-bottom:10px;}\n" +
                "        .quesStatus label{ width: 100%; position: absolute; left: 0; top:0;font-weight: normal;}\n" +
                "        .quesStatus label:after{content: ':'; position: absolute; right:0; top: 0;}\n" +
                ".ppHead p{margin:0 !important;display:block;display:inline;font-size:" + css + ";color: " + selectedColor + ";}\n" +
                ".ppHead h2{color: " + selectedColor + ";}" +
                ".ppHead table{margin:0 !important;width:100%;}\n" +
                ".quesStatus p{margin:0; display:inline;}" +


                ".margin0 p{margin:0 !important;}\n" +
                "    </style>\n" +
                Util.getMathMlData() +
                "</head>\n" +
                "\n" +
                "<body>\n" +

                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 20%;vertical-align: top;padding: 5px 0; font-size:" + css + "; ;" +
                "font-weight:600;color:" + selectedColor + ";\"" +
                "+>" + questionNum + "</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;font-size:" + css + "; ;color:" + selectedColor + ";\">:</td>\n" +
                "      <td class=\"margin0\" style=\"width: 75%;vertical-align: top;padding: 5px 0 45px;font-size:" + css + "; ;color:" + selectedColor + ";\">" + question + "</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td colspan=\"3\" style=\"border-top:1px solid " + selectedColor + ";padding:25px 0;\"></td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 20%;vertical-align: top;padding: 5px 0;font-weight:600;font-size:" + css + "; ;color:" + selectedColor + ";\"> Your Answer</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;font-size:" + css + "; ;color:" + selectedColor + ";\">:</td>\n" +
                "      <td style=\"width: 75%;vertical-align: top;padding: 5px 0;font-size:" + css + "; ;color:" + selectedColor + ";\"> " + answerText + "</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +

                "</body>\n" +
                "</html>";
    }


}
