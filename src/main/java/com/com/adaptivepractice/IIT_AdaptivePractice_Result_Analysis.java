package com.com.adaptivepractice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.AdaptiveTestModule.Adaptive_LaodAssessment_new;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Singleton;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.HashMap;

public class IIT_AdaptivePractice_Result_Analysis extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;

    private int Numboftabs = 3;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    Toolbar toolbar;
    Adapter_Fragment_Analysis adpter_fragment_analysis;
    TextView title_chapter, title;
    TextView continue_text, end_text;
    Context _context;
    RelativeLayout tab_right, tab_wrong, tab_skipped;
    View view_right, view_wrong, view_skipped;
    ImageView button_back;
    TextView txt_count_right_, txt_count_wrong, txt_count_skipped;
    int right, _wrng, skipd_;
    LinearLayout bottom_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        addActivities("IIT_AdaptivePractice_Result_Analysis", this);
        super.onCreate(savedInstanceState);
        System.out.println("MarksScored");
        setContentView(R.layout.iit_advance_marked_scored);
        IntvIew();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                tabSelected(i);
                System.out.println("ERRRORRRRRRRRRR viewpager "+i);
            }

            @Override
            public void onPageScrollStateChanged(int position)
            {

            }
        });
    }

    public void IntvIew() {
        _context = this;
        viewPager = (ViewPager) findViewById(R.id.viewpager_package);
        title_chapter = (TextView) findViewById(R.id.title_chapter);
        title = (TextView) findViewById(butterknife.R.id.title);
        continue_text = (TextView) findViewById(R.id.continue_text);
        end_text = (TextView) findViewById(R.id.end_text);
        txt_count_right_ = (TextView) findViewById(R.id.txt_count_right_);
        txt_count_wrong = (TextView) findViewById(R.id.txt_count_wrong);
        txt_count_skipped = (TextView) findViewById(R.id.txt_count_skipped);
        tab_right = (RelativeLayout) findViewById(R.id.tab_right);
        tab_wrong = (RelativeLayout) findViewById(R.id.tab_wrong);
        tab_skipped = (RelativeLayout) findViewById(R.id.tab_skipped);
        view_right = findViewById(R.id.view_right);
        view_wrong = findViewById(R.id.view_wrong);
        view_skipped = findViewById(R.id.view_skipped);
        button_back = (ImageView) findViewById(R.id.button_back);
        bottom_layout = (LinearLayout) findViewById(com.torvirix.R.id.bottom_layout);
        bottom_layout.setVisibility(View.VISIBLE);

        tab_right.setOnClickListener(this);
        tab_wrong.setOnClickListener(this);
        tab_skipped.setOnClickListener(this);
        button_back.setOnClickListener(this);
        continue_text.setOnClickListener(this);
        end_text.setOnClickListener(this);

        title.setText("Adaptive Practice Analysis");
        title_chapter.setVisibility(View.GONE);
        skipd_ = Singleton.getInstance().total_skipped_que;
        right = Singleton.getInstance().total_correct_que;
        _wrng = Singleton.getInstance().total_wrong_que;

        adpter_fragment_analysis = new Adapter_Fragment_Analysis(getSupportFragmentManager(), _context,Numboftabs);

        viewPager.setAdapter(adpter_fragment_analysis);
        txt_count_right_.setText("" + right);
        txt_count_wrong.setText("" + _wrng);
        txt_count_skipped.setText("" + skipd_);

        tabSelected(0);
        System.out.println("ERRRORRRRRRRRRR index " + Singleton.getInstance().chart_index);

    }

    private void addActivities(String className, Activity activity) {
        if (Adaptive_LaodAssessment_new.screenStack == null) {
            Adaptive_LaodAssessment_new.screenStack = new HashMap<>();
        }
        if (activity != null)
            Adaptive_LaodAssessment_new.screenStack.put(className, activity);
    }

    @Override
    public void onBackPressed() {
        removeActivity("LoadQuestionActivity");
        removeActivity("Adaptive_SingleChapter");
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.e("ERRRORRRRRRRRRR ", "BACKPRESSESSSSSSS");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_text:
                finish();
                break;
            case R.id.tab_right:
                tabSelected(0);
                break;
            case R.id.tab_wrong:
                tabSelected(1);
                break;
            case R.id.tab_skipped:
                tabSelected(2);
                break;
            case R.id.end_text:
                onBackPressed();
                break;
            case R.id.button_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    public void tabSelected(int index) {
        viewPager.setCurrentItem(index);
        System.out.println("ERRRORRRRRRRRRR tabselect "+index);
        if (index == 0) {
            view_right.setBackgroundColor(Color.WHITE);
            view_wrong.setBackgroundColor(Color.parseColor("#3C6ECD"));
            view_skipped.setBackgroundColor(Color.parseColor("#3C6ECD"));
        } else if (index == 1) {
            view_right.setBackgroundColor(Color.parseColor("#3C6ECD"));
            view_wrong.setBackgroundColor(Color.WHITE);
            view_skipped.setBackgroundColor(Color.parseColor("#3C6ECD"));
        } else if (index == 2) {
            view_right.setBackgroundColor(Color.parseColor("#3C6ECD"));
            view_wrong.setBackgroundColor(Color.parseColor("#3C6ECD"));
            view_skipped.setBackgroundColor(Color.WHITE);
        }
    }

    public static void removeActivity(String className)
    {
        System.out.println("screenStack anal "+Adaptive_LaodAssessment_new.screenStack);
        if (Adaptive_LaodAssessment_new.screenStack == null || Adaptive_LaodAssessment_new.screenStack.isEmpty()) {
        } else {
            for (int counter = 0; counter < Adaptive_LaodAssessment_new.screenStack.size(); counter++) {
                if (Adaptive_LaodAssessment_new.screenStack.containsKey("Adaptive_SingleChapter")){
                    Activity activity = Adaptive_LaodAssessment_new.screenStack.get(className);
                    if (activity != null)
                        activity.finish();
                } else {
                    Activity activity = Adaptive_LaodAssessment_new.screenStack.get(className);
                    if (activity != null)
                        activity.finish();
                }
            }
        }
    }

}
