/*
 * Shows a scrollable review of a finished multiple-choice test, with one row per question, built
 * from static state held on McqActivity. array_list supplies the questions and options,
 * your_answer_pos and final_status hold the chosen answers keyed by one-based question number, and
 * attemped_count fixes the row count. onCreate reads the display size, sets the layout and the
 * window gradient, then IntView wires the views and attaches the adapter, and fonts are applied
 * only after that. Each row renders its question HTML in a WebView and shows the stored answer or
 * a skipped label. Tapping the row, or lifting a touch on the question, creates an
 * Explanation_dailog for that question, so McqActivity's fields must be filled before this screen
 * starts.
 */
package com.Mivinex.indonesia.mcqtest.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Explanation_dailog;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class MCQReviewActivity extends Activity implements View.OnClickListener {


    private RecyclerView mRecyclerView;
    ImageView button_back;
    /**
     * IntView replaces this with a reference to McqActivity.final_status. Its keys are question
     * numbers as strings starting at "1", and a value of "N/A" in any letter case is shown as
     * skipped.
     */
    private HashMap<String, String> hash_map_final = new HashMap<>();
    SharedPreferences pref_user;
    private int width;
    private int height;
    DisplayMetrics metrics;
    /**
     * Rebuilt on every tap with the four option texts of the tapped question, in order, and then
     * handed to Explanation_dailog.
     */
    public ArrayList<String> option_text = new ArrayList<>();
    private TextView tvMCQTestResultTitle, txtQuestionNo;
    private View toolbar;
    private LinearLayout llHeaderLayout;
    private ImageView ivIndoMCQBack;

    /**
     * All setup runs inside one try block, so an exception at any step is printed and swallowed.
     * The remaining steps are skipped and the screen stays open with whatever was built up to that
     * point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        try {
            Util.setOrientation(this);

            PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
            metrics = new DisplayMetrics();
            // width and height are read in pixels from the default display before the layout is
            // set.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            height = metrics.heightPixels;
            width = metrics.widthPixels;

            setContentView(R.layout.activity_mcq_review);
            setStatusBarGradiant(this);
            // IntView must run before setFont, because setFont uses tvMCQTestResultTitle and
            // txtQuestionNo, which IntView looks up; in the reverse order those fields would still
            // be null.
            IntView();

            //Setting the font in full text
            setFont();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * On Lollipop and later, this lets the window draw the system bar backgrounds, makes the
     * status bar transparent and sets the blue gradient as the window background, so the gradient
     * shows through the bar. Older versions keep their default look.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * set font family for all views
     */
    private void setFont(){
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestResultTitle,2);
        GenericFontManager.setFontFamily(getBaseContext(), txtQuestionNo,1);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txtQuestion),1);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_your_ans),1);
    }

    /**
     * Fills the column headings from Constants, binds the header views, and hides llHeaderLayout
     * in favour of the review title. hash_map_final is assigned before the adapter is attached
     * because the bind and click code read it.
     */
    private void IntView(){
        ((TextView)findViewById(R.id.txtQuestion)).setText(Constants.questions);
        ((TextView)findViewById(R.id.txt_your_ans)).setText(Constants.txt_youranswer);

        pref_user = SharedPrefrences.getPreferences(this);
        // hash_map_final now shares the same map object as McqActivity.final_status, so a change
        // made through either name is seen by both.
        hash_map_final = McqActivity.final_status;
        mRecyclerView = (RecyclerView)findViewById(R.id.list);
        tvMCQTestResultTitle = (TextView)findViewById(R.id.tvMCQTestResultTitle);
        tvMCQTestResultTitle.setTextColor(getResources().getColor(com.android.em.process.R.color.white_color));
        llHeaderLayout = findViewById(R.id.llHeaderLayout);
        toolbar = findViewById(R.id.toolbarLayout);
        ivIndoMCQBack = findViewById(R.id.ivIndoMCQBack);
        txtQuestionNo = (TextView)findViewById(R.id.txtQuestionNo);

        setClickListener();

        llHeaderLayout.setVisibility(View.GONE);
        tvMCQTestResultTitle.setVisibility(View.VISIBLE);
        tvMCQTestResultTitle.setText(Constants.txt_review);

        // On tablets, the title colour set above is replaced with a different white resource.
        if(Device_info.isTablet(this)){
            tvMCQTestResultTitle.setTextColor(getResources().getColor(com.torvirix.R.color.white));
        }
        toolbar.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
        txtQuestionNo.setText(Constants.txt_q_no);

        // A vertical LinearLayoutManager gives one full-width row per question.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        Adapter_taublarview mAdapter = new Adapter_taublarview(R.layout.inflater_mcq_review_item, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setClickListener(){
        ivIndoMCQBack.setOnClickListener(this);
    }

    /**
     * Only the back arrow is registered with this listener. It closes the screen with the same
     * slide-right transition that onBackPressed uses.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.ivIndoMCQBack:{
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            }

        }

    }

    /**
     * Binds row n of the list to question n of McqActivity.array_list.get(0), and shows that
     * question's stored answer from hash_map_final.
     */
    public class Adapter_taublarview extends RecyclerView.Adapter<Adapter_taublarview.ViewHolder> {
        private int rowLayout;
        private Context mContext;
        /**
         * Highest position animated so far. It starts at -1 so that the first row, position 0, is
         * animated.
         */
        int lastPosition = -1;
        private String values[];

        private Intent intent;

        public Adapter_taublarview(int rowLayout, Context context) {
            this.rowLayout = rowLayout;
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
            return new ViewHolder(v);


        }

        @Override
        public void onBindViewHolder(final ViewHolder viewholder, int postition) {
            int i = postition + 1;
            viewholder.txt_question_nu.setText(i + "");

            // The question HTML comes from ConvertHtml.getReviewQuestion and is loaded with the
            // value from PPUConstants.setContentDomainPrefix as its base URL, so relative
            // references in the HTML resolve against it.
            viewholder.webViewQuestion.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getReviewQuestion(McqActivity.array_list.get(0).getList_data().get(postition).getQuestion(),mContext), "text/html", "UTF-8", "");
            // There are three outcomes. A key present with value "N/A" shows Constants.SKIPPED in
            // gray; a key present with any other value shows that value rendered as HTML in blue;
            // an absent key also shows SKIPPED in gray. Example: if your_answer_pos has "3" and
            // final_status maps "3" to "B", row 3 shows B in blue.
            if (McqActivity.your_answer_pos.containsKey(i + "")) {

                if ((hash_map_final.get(i + ""))
                        .equalsIgnoreCase("N/A")) {
                    viewholder.txt_your_ans.setText(Constants.SKIPPED);
                    viewholder.txt_your_ans
                            .setTextColor(mContext.getResources().getColor(
                                    R.color.colorGrayNew));

                } else {
                    viewholder.txt_your_ans.setText(Html.fromHtml(hash_map_final.get(i + "")));
                    viewholder.txt_your_ans
                            .setTextColor(mContext.getResources().getColor(
                                    R.color.report_blue_light));

                }

            } else {

                viewholder.txt_your_ans.setText(Constants.SKIPPED);
                viewholder.txt_your_ans
                        .setTextColor(mContext.getResources().getColor(
                                R.color.colorGrayNew));
            }

            // The position goes into the tags because both listeners are set once, in the
            // ViewHolder constructor, and the holder is reused for other rows. Reading the tag at
            // tap time gives the question bound now, not the one bound when the holder was made.
            viewholder.lay_row.setTag(postition);
            viewholder.webViewQuestion.setTag(postition);
            setAnimation(viewholder.itemView, postition);


        }

        /**
         * The row count comes from McqActivity.attemped_count rather than from the size of the
         * question list, so every position below that count must exist in getList_data().
         */
        @Override
        public int getItemCount() {
            return McqActivity.attemped_count;
        }


        /**
         * Stops any running slide-in, so a view that scrolls off mid-animation is not still moving
         * when it is reused.
         */
        @Override
        public void onViewDetachedFromWindow(final ViewHolder holder) {
            holder.clearAnimation();
        }

        /**
         * lastPosition only grows, so rows slide in the first time they appear while scrolling
         * down, but not when scrolled back into view. Example: after positions 0 to 5 are bound,
         * lastPosition is 5; rebinding 3 skips the animation, while binding 6 animates it and
         * raises lastPosition to 6.
         */
        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils
                        .loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }

        }


        /**
         * Holds one row's views. The fonts, WebView settings and both listeners are set once here
         * rather than on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {


            public TextView txt_question_nu,txt_question_nu_label, txt_your_ans;
            public WebView webViewQuestion;
            LinearLayout lay_row;

            public ViewHolder(View view) {

                super(view);


                txt_question_nu = (TextView) view
                        .findViewById(R.id.txt_question_nu);
                txt_your_ans = (TextView) view
                        .findViewById(R.id.txt_your_ans);
                lay_row = (LinearLayout) view.findViewById(R.id.lay_row);
                txt_question_nu_label=(TextView)view.findViewById(R.id.txt_question_nu_label);
                txt_question_nu_label.setText(Constants.questionShort);
                GenericFontManager.setFontFamily(getBaseContext(), txt_question_nu_label,3);
                GenericFontManager.setFontFamily(getBaseContext(), txt_question_nu,3);
                GenericFontManager.setFontFamily(getBaseContext(), txt_your_ans,3);

                webViewQuestion = (WebView) view
                        .findViewById(R.id.webViewQuestion);
                webViewQuestion.setWebChromeClient(new WebChromeClient());
                final WebSettings setting = webViewQuestion.getSettings();
                setting.setJavaScriptEnabled(true);
                // With no cache, resources referenced by the question HTML are loaded fresh on
                // every bind.
                setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // KitKat and later render the WebView on a hardware layer; older versions use a
                // software layer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webViewQuestion.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else {
                    webViewQuestion.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }

                webViewQuestion.requestFocus();
                webViewQuestion.setClickable(true);
                webViewQuestion.setFocusableInTouchMode(true);
                webViewQuestion.setFocusable(true);

                webViewQuestion.setScrollbarFadingEnabled(true);
                webViewQuestion.setVerticalScrollBarEnabled(false);
                webViewQuestion.setHorizontalScrollBarEnabled(false);

                webViewQuestion.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                webViewQuestion.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                // The transparent background lets the row's own background show behind the
                // question.
                webViewQuestion.setBackgroundColor(getResources()
                        .getColor(com.android.em.process.R.color.md__transparent));

                // The row click and the touch handler below do the same work. The answer they pass
                // on follows different rules from the on-screen label: an absent key gives "N/A",
                // a key holding "N/A" gives "Skipped", and otherwise the stored value is passed
                // unchanged, without HTML rendering.
                lay_row.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        int pos = Integer.parseInt(v.getTag().toString());
                        int i = pos + 1;
                        String your_ans = "N/A";
                        if (McqActivity.your_answer_pos.containsKey(i+"")) {
                            if ((hash_map_final.get(i + ""))
                                    .equalsIgnoreCase("N/A")) {
                                your_ans = "Skipped";
                            } else {
                                your_ans = hash_map_final.get(i + "");
                            }
                        }
                        // Exactly the first four options are copied, indices 0 to 3, so each
                        // question needs at least four option entries.
                        option_text = new ArrayList<String>();
                        option_text.add((McqActivity.array_list.get(0)
                                .getList_data().get(pos).getList_option_data().get(0))
                                .getOptiontext());
                        option_text
                                .add((McqActivity.array_list.get(0)
                                        .getList_data().get(pos)
                                        .getList_option_data().get(1))
                                        .getOptiontext());
                        option_text
                                .add((McqActivity.array_list.get(0)
                                        .getList_data().get(pos)
                                        .getList_option_data().get(2))
                                        .getOptiontext());
                        option_text
                                .add((McqActivity.array_list.get(0)
                                        .getList_data().get(pos)
                                        .getList_option_data().get(3))
                                        .getOptiontext());
                        // Explanation_dailog receives, in order: the answer string, an empty
                        // string, the question, the four option texts, the test title, the
                        // explanation, the letter getOption gives for the question's getOrder(),
                        // the one-based number and "Review".
                        new Explanation_dailog(mContext, your_ans, "", (McqActivity.array_list.get(0)
                                .getList_data().get(pos)).getQuestion(), option_text, McqActivity.array_list.get(0).getTitle(), McqActivity.array_list.get(0)
                                .getList_data().get(pos).getExplanatation(), (getOption(McqActivity.array_list.get(0)
                                .getList_data().get(pos).getOrder())), i + "", "Review");
                    }
                });

                webViewQuestion.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Acts only when the finger lifts, so one touch creates the explanation
                        // once instead of on every move event.
                        if (event.getAction() == MotionEvent.ACTION_UP) {

                            int pos = Integer.parseInt(v.getTag().toString());
                            int i = pos + 1;
                            String your_ans = "N/A";
                            if (McqActivity.your_answer_pos.containsKey(i+"")) {
                                if ((hash_map_final.get(i + ""))
                                        .equalsIgnoreCase("N/A")) {
                                    your_ans = "Skipped";
                                } else {
                                    your_ans = hash_map_final.get(i + "");
                                }
                            }
                            option_text = new ArrayList<String>();
                            option_text.add((McqActivity.array_list.get(0)
                                    .getList_data().get(pos).getList_option_data().get(0))
                                    .getOptiontext());
                            option_text
                                    .add((McqActivity.array_list.get(0)
                                            .getList_data().get(pos)
                                            .getList_option_data().get(1))
                                            .getOptiontext());
                            option_text
                                    .add((McqActivity.array_list.get(0)
                                            .getList_data().get(pos)
                                            .getList_option_data().get(2))
                                            .getOptiontext());
                            option_text
                                    .add((McqActivity.array_list.get(0)
                                            .getList_data().get(pos)
                                            .getList_option_data().get(3))
                                            .getOptiontext());

                            new Explanation_dailog(mContext, your_ans, "", (McqActivity.array_list.get(0)
                                    .getList_data().get(pos)).getQuestion(), option_text, McqActivity.array_list.get(0).getTitle(), McqActivity.array_list.get(0)
                                    .getList_data().get(pos).getExplanatation(), (getOption(McqActivity.array_list.get(0)
                                    .getList_data().get(pos).getOrder())), i + "", "Review");
                        }

                        // Returning false leaves the event unconsumed, so the WebView still
                        // receives it for scrolling and focus.
                        return false;

                    }
                });


            }

            public void clearAnimation() {
                itemView.clearAnimation();
            }
        }


    }

    /**
     * Maps the order strings "1" to "4" to the letters "A" to "D", and any other value, such as
     * "5", falls back to "A". Example: "3" gives "C".
     */
    public String getOption(String order) {
        String option_asci = "";
        if (order.equalsIgnoreCase("1")) {
            option_asci = "A";
        } else if (order.equalsIgnoreCase("2")) {
            option_asci = "B";
        } else if (order.equalsIgnoreCase("3")) {
            option_asci = "C";
        } else if (order.equalsIgnoreCase("4")) {
            option_asci = "D";
        } else {
            option_asci = "A";
        }
        return option_asci;
    }

    /**
     * The default back handling ends the activity. This override adds the slide-in-left,
     * slide-out-right transition so that leaving matches the back arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    /**
     * Reports "Assessment Review Screen" to GlobalAppClass's tracker every time the screen comes
     * to the front, including on return from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();

        GlobalAppClass.getInstance().trackScreenView("Assessment Review Screen");
    }
}
