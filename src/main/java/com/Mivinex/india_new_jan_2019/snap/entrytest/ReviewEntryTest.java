/*
 * Shows a scrolling review list of the questions from an entry test, each with the user's recorded
 * answer. It reads static collections held by EntryTestActivity: allQuestions, attpemd_count,
 * your_answer_id, your_answer and final_status. onCreate sets up the window, inflates the layout
 * and calls IntView, which binds the views and attaches the nested adapter. The adapter's
 * constructor and every row bind read those statics. Tapping a row or either of its WebViews calls
 * send_question_pos, which returns the chosen question number to the caller and closes this
 * screen.
 */
package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.android.em.process.R;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class ReviewEntryTest extends AppCompatActivity {

    //variables
    private DisplayMetrics metrics;
    private int height;
    private int width;
    TextView btn_done;
    int btn_pos;
    SharedPreferences pref_user;
    public ArrayList<String> option_text=new ArrayList<String>();
    ImageView button_back;
    TextView title,title_counter,title_test_type;
    String chapter_title="";
    String from_which_screen="";

    /**
     * Maps a 1-based question number to the stored answer: "N/A" for skipped, one value, or
     * comma-separated option indexes. IntView replaces this empty map with a reference to
     * EntryTestActivity.final_status.
     */
    private HashMap<Integer, String> hash_map_final =    new HashMap();
    //View
    private RecyclerView mRecyclerView;
    /**
     * An inline CSS block that fixes font size, font family, margins, padding and colours for
     * question markup.
     */
    public static String htmlQuesScripts =
            "<style type=\"text/css\"> " +
                    ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, " +
                    "font, strong, spanxx, table, tr, td, " +
                    "body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { " +
                    "font-size:8px !important;font-family:verdana !important; verticalx-align:top !important; " +
                    "font-weight: formula_activity !important; " +
                    "margin:0;padding:5px; color:#000000;background-color:#FFFFFF;" +
                    ".ques_css span{font-size:12px!important;" +
                    " color:red!important} }" +
                    " </style>";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set Screen not capturable
        new PreventScreenCapture(this);
        Util.setOrientation(this);

        // The display size is read in physical pixels into height and width.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width=metrics.widthPixels;




        //color the status bar
        try {
            // setStatusBarColor exists only from API 21. It takes effect only once translucency is
            // cleared and the window draws the system bar background. Any exception is swallowed,
            // so a failure leaves the default bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        }
        catch (Exception e)
        {

        }


        // Must run before IntView, because findViewById returns null until the layout is inflated
        // and button_back would then fail at setOnClickListener.
        setContentView(com.Mivinex.Sysavan.R.layout.test_review_layout);
        //Assign Local variable


        IntView();

        // Closes the screen with the same slide-out transition that onBackPressed uses.
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReviewEntryTest.this.finish();
                overridePendingTransition(com.Mivinex.Sysavan.R.anim.slide_in_left, com.Mivinex.Sysavan.R.anim.slide_out_right);
            }
        });


    }

    /**
     * Binds the views, gives the list a vertical LinearLayoutManager and installs the adapter. The
     * adapter's constructor takes its snapshot of the EntryTestActivity data at this moment.
     */
    private void IntView() {


        pref_user = SharedPrefrences.getPreferences(this);

        // Shares the map reference rather than copying it, so later changes to final_status show
        // up in rows bound afterwards.
        hash_map_final=EntryTestActivity.final_status;

        button_back=(ImageView)findViewById(com.Mivinex.Sysavan.R.id.button_back);
        mRecyclerView=(RecyclerView) findViewById(com.Mivinex.Sysavan.R.id.list);
       title=(TextView)findViewById(butterknife.R.id.title);
       title_test_type=(TextView)findViewById(com.Mivinex.Sysavan.R.id.title_test_type);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());



        Adapter_taublarview adapterLeads =  new Adapter_taublarview(com.Mivinex.Sysavan.R.layout.test_review_row,this);
        mRecyclerView.setAdapter(adapterLeads);

        title_test_type.setVisibility(View.GONE);
        String board_name=pref_user.getString(PPUConstants.USER_BOARD_NAME, "");
         title.setText("Review Pre Achieve Assessment Test");



    }


    /**
     * Sends the question number back as a decimal string under "que_poss" with result code 2, then
     * finishes. For example, question 7 is sent as "7".
     */
    public void send_question_pos(int pos)
    {
        System.out.println("que_poss poss " +pos);
        Intent intent=new Intent();
      intent.putExtra("que_poss", ""+pos);
        setResult(2,intent);
        finish();
    }

    /**
     * Produces one row per entry in attpemd_count. question_no_list maps each adapter position to
     * the real question number shown in that row.
     */
    public class Adapter_taublarview extends RecyclerView.Adapter<Adapter_taublarview.ViewHolder> {
        private Intent i;
        private String[] values;
        private int rowLayout;
        private Context mContext;
        /**
         * Holds question numbers in ascending question order, parsed from the values of
         * attpemd_count.
         */
        ArrayList<Integer> question_no_list=new ArrayList();
        /**
         * The highest position animated so far. It starts at -1 so that the first row, at position
         * 0, animates.
         */
        int lastPosition = -1;
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txt_question_nu,txt_your_ans,question_no_txt,chapter_name_txt;
            LinearLayout lay_row;
             CardView cardview;
            WebView webview,webview1;
            /**
             * Sets up both WebViews the same way: JavaScript on, no cache, a hardware layer on
             * KitKat and later and a software layer before it, and hidden scrollbars.
             */
            public ViewHolder(View v) {
                super(v);
                txt_question_nu = (TextView)v.findViewById(com.Mivinex.Sysavan.R.id.txt_question_nu);
                txt_your_ans = (TextView)v.findViewById(com.Mivinex.Sysavan.R.id.txt_your_ans);
                question_no_txt = (TextView)v.findViewById(com.Mivinex.Sysavan.R.id.question_no_txt);
                chapter_name_txt = (TextView)v.findViewById(com.Mivinex.Sysavan.R.id.chapter_name_txt);
                lay_row=(LinearLayout)v.findViewById(com.Mivinex.Sysavan.R.id.lay_row);
                cardview=(CardView) v.findViewById(com.Mivinex.Sysavan.R.id.cardview);
                webview=(WebView)v.findViewById(com.Mivinex.Sysavan.R.id.webview);
                // The chapter label is hidden in every row.
                chapter_name_txt.setVisibility(View.GONE);
                webview.setWebChromeClient(new WebChromeClient());
                WebSettings settings2 = webview.getSettings();
                settings2.setJavaScriptEnabled(true);
                settings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else {
                    webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                webview.requestFocus();
                webview.setClickable(true);
                webview.setFocusableInTouchMode(true);
                webview.setFocusable(true);
                webview.setScrollbarFadingEnabled(true);
                webview.setVerticalScrollBarEnabled(false);
                webview.setHorizontalScrollBarEnabled(false);
                webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);

                webview1=(WebView)v.findViewById(com.Mivinex.Sysavan.R.id.webview1);
                webview1.setWebChromeClient(new WebChromeClient());
                 settings2 = webview1.getSettings();
                settings2.setJavaScriptEnabled(true);
                settings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webview1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else {
                    webview1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                webview1.requestFocus();
                webview1.setClickable(true);
                webview1.setFocusableInTouchMode(true);
                webview1.setFocusable(true);
                webview1.setScrollbarFadingEnabled(true);
                webview1.setVerticalScrollBarEnabled(false);
                webview1.setHorizontalScrollBarEnabled(false);
                webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webview1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);

            }

            public void clearAnimation()
            {
                itemView.clearAnimation();
            }
        }
        /**
         * Walks question numbers 1 to allQuestions.size() and, for each one that is a key of
         * attpemd_count, parses its value as an int and appends it. For example, 3 questions and
         * attpemd_count {1:"1", 3:"3"} give [1, 3]. A value that is not numeric throws
         * NumberFormatException.
         */
        public Adapter_taublarview(int rowLayout, Context context) {
            this.rowLayout = rowLayout;
            mContext = context;

            for(int kk=0;kk< EntryTestActivity.allQuestions.size();kk++)
            {
                int position_new=kk+1;
                if(  EntryTestActivity.attpemd_count.containsKey(position_new))
                {

                    question_no_list.add(Integer.parseInt(EntryTestActivity.attpemd_count.get(position_new)));
                    System.out.println("list KEYY VALUEE "+EntryTestActivity.attpemd_count.get(position_new));
                }

            }


        }

        @Override
        public Adapter_taublarview.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(rowLayout, parent, false);

            return new Adapter_taublarview.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Defaults to the 1-based row number, position + 1. When question_no_list has entries,
            // the number comes from it instead: with [1, 3], position 1 shows question 3.
            int pos=position+1;
            if(question_no_list.size()>0)
            {
                if(question_no_list!=null)
                {
                    pos=question_no_list.get(position);
                }

            }
            holder.question_no_txt.setText(Constants.question+" "+pos);
            System.out.println("Question pos " +pos);



            // A question is shown as skipped when it has no entry in your_answer_id or when
            // final_status holds "N/A" for it. It expects final_status to have an entry for every
            // key in your_answer_id, because a null from get would throw at equalsIgnoreCase.
            if(EntryTestActivity.your_answer_id.containsKey(pos))
            {
                if(hash_map_final.get(pos).equalsIgnoreCase("N/A"))
                {
                    String your_answer="<font color='#000000'>"+Constants.your_answer+": "+"</font>";
                     String your_answer_not_selected="<font color='#557BC8'>"+Constants.skipped+"</font>";

                    holder.txt_your_ans.setText(Html.fromHtml(your_answer+your_answer_not_selected));
                    holder.webview1.setVisibility(View.GONE);
                }
                else
                {

                    String your_ans_htmltext="";
                    if(EntryTestActivity.your_answer.containsKey(pos))
                    {
                        your_ans_htmltext="<font color='#000000'> ( "+Html.fromHtml(EntryTestActivity.your_answer.get(pos))+" )</font>";
                    }

                    String your_answer="<font color='#000000'>"+Constants.your_answer+": "+"</font>";
                    // A comma-separated answer holds 0-based option indexes. "0,2" becomes "A,C,",
                    // then the trailing comma is cut to give "A,C", shown in blue. Any index
                    // outside 0 to 3 shows as "A".
                    if((hash_map_final.get(pos)).contains(","))
                    {
                        String[] color_ans=(hash_map_final.get(pos)).split(",");
                        String alphabet_option= "";
                        for(int i=0;i<color_ans.length;i++)
                        {

                            alphabet_option=alphabet_option+ConvertAlphabate(color_ans[i])+",";

                        }
                        if(alphabet_option.endsWith(","))
                        {
                            int lastChar=alphabet_option.length()-1;
                            alphabet_option=alphabet_option.substring(0,lastChar);

                        }
                        alphabet_option= "<font color='#557BC8'>"+alphabet_option+""+"</font>";
                        holder.txt_your_ans.setText(Html.fromHtml(your_answer+alphabet_option ));

                    }
                    else
                    {
                        // A single value is shown exactly as stored, with no conversion to a
                        // letter.
                        String alphabet_option="";
                         alphabet_option=hash_map_final.get(pos);
                        String your_answer_value="<font color='#557BC8'>"+alphabet_option+""+"</font>";
                        holder.txt_your_ans.setText(Html.fromHtml(your_answer+your_answer_value ));
                    }

                    holder.webview1.setVisibility(View.VISIBLE);



                    System.out.println("Daaaaaaaaaaaa "+pos+" - "+EntryTestActivity.your_answer.get(pos));

                    // The answer markup is wrapped in a page and loaded with ServerUrl as the
                    // base, so relative resource paths resolve against the server. If your_answer
                    // has no entry for pos, the text "null" is embedded.
                    String answer = "<html><body><p>" + EntryTestActivity.your_answer.get(pos) + "</p></body></html>";
                    System.out.println("Question your_answer " +EntryTestActivity.your_answer.get(pos));
                    holder.webview1.loadDataWithBaseURL(PPUConstants.ServerUrl,answer, "text/html", "UTF-8","");
                }

            }
            else{

                    String your_answer="<font color='#000000'>"+Constants.your_answer+": "+"</font>";
                    String your_answer_not_selected="<font color='#557BC8'>"+Constants.skipped+"</font>";

                holder.txt_your_ans.setText(Html.fromHtml(your_answer+your_answer_not_selected));
                holder.webview1.setVisibility(View.GONE);


            }





            // pos is 1-based, so the question is read from allQuestions at index pos - 1. A pos
            // larger than the list size throws IndexOutOfBoundsException.
            String question = "<html><body><p>" + EntryTestActivity.allQuestions.get(pos - 1).questiondata.getQuestion() + "</p></body></html>";
            System.out.println("Question s_question " +question);
            holder.webview.loadDataWithBaseURL(PPUConstants.ServerUrl,question, "text/html", "UTF-8","");

            // pos is reassigned above, so the anonymous listeners can only capture this separate,
            // unchanged copy.
            int poss=pos;
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    send_question_pos(poss);
                }
            });
            // Returning false lets the WebView still handle the touch itself. Any gesture ending
            // in ACTION_UP, a scroll included, opens the question.
            holder.webview1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // User has touched the View
                        send_question_pos(poss);
                    }
                    return false;

                }

            });
            holder.webview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // User has touched the View
                        send_question_pos(poss);

                    }
                    return false;

                }

            });
           // The adapter position is stored as a tag on the row container and the card.
           holder.lay_row.setTag(position);
           holder.cardview.setTag(position);



            // Rows slide in only when bound at a higher position than the last one bound.
            // lastPosition is then set to this position even when no animation ran. So after
            // scrolling back up, rows animate again only once a bind goes past the current
            // position.
            setAnimation(holder.itemView, position);
            lastPosition = position;

        }

        @Override
        public int getItemCount() {
            // The row count is the size of attpemd_count, not the size of allQuestions.
            return EntryTestActivity.attpemd_count.size();
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            holder.clearAnimation();
        }

        /**
         * Uses the platform slide_in_left animation. The check against lastPosition keeps rows
         * that scroll back into view from re-animating.
         */
        private void setAnimation(View viewToAnimate, int position)
        {
            if (position > lastPosition)
            {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }


    //---------utility for getting option letters.. starts Here
    public String getOption(String option_value)
    {
        // Maps 1-based option values "1" to "4" to A to D. Any other value falls back to "A".
        String alphabet_option="A";
        if(option_value.equalsIgnoreCase("1"))
            alphabet_option="A";
        else if(option_value.equalsIgnoreCase("2"))
            alphabet_option="B";
        else if(option_value.equalsIgnoreCase("3"))
            alphabet_option="C";
        else if(option_value.equalsIgnoreCase("4"))
            alphabet_option="D";
        return alphabet_option;

    }

    /**
     * The 0-based variant: "0" to "3" map to A to D, and anything else returns "A". A null
     * argument throws NullPointerException.
     */
    protected String ConvertAlphabate(String mainpart) {
        String converted_alphabet = "A";

        if (mainpart.equalsIgnoreCase("0"))
            converted_alphabet = "A";
        else if (mainpart.equalsIgnoreCase("1"))
            converted_alphabet = "B";
        else if (mainpart.equalsIgnoreCase("2"))
            converted_alphabet = "C";
        else if (mainpart.equalsIgnoreCase("3"))
            converted_alphabet = "D";

        return converted_alphabet;
    }
    //---------utility for getting option letters.. Ends Here

    //---------function executed while the pressing back button---------//
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity by default. overridePendingTransition
        // after finish replaces the default close transition with a slide to the right.
        super.onBackPressed();

        finish();
        overridePendingTransition(com.Mivinex.Sysavan.R.anim.slide_in_left, com.Mivinex.Sysavan.R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        // Reports this screen to analytics each time it comes to the foreground. Exceptions are
        // swallowed so a tracking failure cannot stop the screen from resuming.
        super.onResume();
        //Track Screen -- Analytics
        try {
            // Get tracker.
            GlobalAppClass.getInstance().trackScreenView("Assessment Review Screen");
        } catch (Exception e) {
        }
    }




}
