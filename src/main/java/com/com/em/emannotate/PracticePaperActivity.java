/*
 * Shows the user's earlier practice-paper results and reports the user's choice back to the
 * activity that started it. onCreate fills the labels from Constants and reads an optional McqBean
 * list from the mcq_pp extra. It then either lists the results through PracticePaperAdapter or
 * shows a no-test message. Both exits use setResult with MESSAGE set to 200: back sends code 500
 * and the start button sends 2, so the caller tells them apart by result code.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.PracticePaperAdapter;
import com.com.em.bean.McqBean;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

public class PracticePaperActivity extends Activity
{
    private TextView txt_pract_testtakenmessage, s_no, date, mcq_total_ques, mcq_total_marks, Percentage_Obtained, headerText, practice_paper, mcq_pract_total_alloted_time;
    /**
     * Holds the results from the mcq_pp extra; it stays null when the extra is missing, which
     * selects the empty layout.
     */
    private ArrayList<McqBean> mcqBean;
    LinearLayout listheader ;
    private TextView time;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, otherwise Android throws when the window feature is
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        GlobalAppClass.getInstance().addActivityToStack(this);
        setContentView(R.layout.practicepaper);
        ListView listView; Button btn_pract_take_test;

        headerText = (TextView) findViewById(R.id.headerText);
        listView = (ListView) findViewById(R.id.lst_pract);
        btn_pract_take_test = (Button) findViewById(R.id.btn_pract_take_test);
        Button helpbuttonn = (Button) findViewById(R.id.helpbtnn);
        TextView txt_pract_testtakenmessage_1 = (TextView) findViewById(R.id.txt_pract_testtakenmessage_1);
        mcq_total_ques = (TextView) findViewById(R.id.mcq_total_ques);
        mcq_total_marks = (TextView) findViewById(R.id.mcq_total_marks);
        date = (TextView) findViewById(R.id.date);
        time = (TextView) findViewById(R.id.time);
        Percentage_Obtained = (TextView) findViewById(R.id.Percentage_Obtained);
        practice_paper = (TextView) findViewById(R.id.practice_paper);
        txt_pract_testtakenmessage = (TextView) findViewById(R.id.txt_pract_testtakenmessage);
        mcq_pract_total_alloted_time = (TextView) findViewById(R.id.mcq_pract_total_alloted_time);
        listheader= (LinearLayout) findViewById(R.id.listheader);

        headerText.setText(Constants.txtx_mcq);
        practice_paper.setText(Constants.practice_paper);
        mcq_pract_total_alloted_time.setText(Constants.mcq_pract_total_alloted_time);
        mcq_total_ques.setText(Constants.mcq_tag_total_questions);
        mcq_total_marks.setText(Constants.total_marks);
        btn_pract_take_test.setText(Constants.Practice_Paper);
        txt_pract_testtakenmessage_1.setText(Constants.previous_test);
        txt_pract_testtakenmessage.setText(Constants.no_test);

        s_no = (TextView) findViewById(R.id.s_no);
        s_no.setText(Constants.text_S_No);
        date.setText(Constants.Date);
        time.setText(Constants.Time);
        Percentage_Obtained.setText(Constants.Percentage_obtained);

        // The no-test message is hidden as soon as the extra exists, but is shown again below if
        // the list turns out to be empty.
        if (getIntent().hasExtra("mcq_pp"))
        {
            Bundle extras = getIntent().getExtras();
            // This is an unchecked cast: the extra must hold an ArrayList of McqBean, or a
            // ClassCastException ends onCreate.
            mcqBean = (ArrayList<McqBean>) extras.get("mcq_pp");
            txt_pract_testtakenmessage.setVisibility(View.GONE);
        }

        // A non-empty list shows the list and its header and keeps Practice_Paper as the button
        // text. Null or empty hides both and relabels the button with take_test.
        if (mcqBean != null && mcqBean.size() > 0)
        {
            txt_pract_testtakenmessage_1.setGravity(Gravity.LEFT);
            btn_pract_take_test.setText(Constants.Practice_Paper);
            listView.setVisibility(View.VISIBLE);
            listheader.setVisibility(View.VISIBLE);
            PracticePaperAdapter ma = new PracticePaperAdapter(this,	mcqBean);
            listView.setAdapter(ma);
        }
        else
        {
            listView.setVisibility(View.GONE);
            listheader.setVisibility(View.GONE);
            txt_pract_testtakenmessage.setVisibility(View.VISIBLE);
            Log.e("Em", "Constants.take_test " + Constants.take_test);
            btn_pract_take_test.setText(Constants.take_test);
        }

        helpbuttonn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // The help dialog is built from a fresh Util with the service value held in
                // GlobalAppClass.onhelpbuttonclickservice.
                Util util = new Util();
                util.helpAlertBox(PracticePaperActivity.this, GlobalAppClass.onhelpbuttonclickservice);
            }
        });

        ((ImageView) findViewById(R.id.mivinex_logo)).setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // finish only schedules the close, so the home activity's logo callback still runs
                // right after it.
                finish();
                GlobalAppClass.HomeActRef.onTitleLogoClicked();

            }
        });

    }

    /**
     * Result code 500 lets the caller tell a back press apart from the start button, which sends
     * 2.
     */
    @Override
    public void onBackPressed()
    {
        Log.e("EM", "Called onBack");
        Intent in = new Intent();
        in.putExtra("MESSAGE", "200");
        setResult(500, in);
        this.finish();
    }

    /**
     * The public void method with a single View parameter is the signature Android needs for a
     * handler named in a layout onClick attribute. Result code 2 marks this exit for the caller.
     */
    public void startPract(View view)
    {
        Log.e("EM","Practice started");
        Intent in = new Intent();
        in.putExtra("MESSAGE", "200");
        setResult(2, in);
        this.finish();
    }
}
