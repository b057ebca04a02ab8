package com.Mivinex.india_new_jan_2019.png_quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Assesment.InternetStatus;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetQuestions;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.InstructAdapterWeekly;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

public class QuizLetsGo extends AppCompatActivity implements View.OnClickListener {


    private RecyclerView Rcv_lets_go;
  private  CardView card_lestsgo;
    private RelativeLayout rel_letsgo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.procter_lets_go);
        Util.setOrientation(this);
        initViews();
    }

    private void initViews() {
   ImageView back_img_btn= (ImageView)findViewById(R.id.back_img_btn);
   Rcv_lets_go=(RecyclerView)findViewById(R.id.Rcv_lets_go);
        CardView cardHowToPlay= (CardView)findViewById(R.id.card_how_to_play);
        TextView checkleaderboard_btn=findViewById(R.id.checkleaderboard_btn);
        checkleaderboard_btn.setClickable(true);
        checkleaderboard_btn.setOnClickListener(this);
        cardHowToPlay.setOnClickListener(this);
        back_img_btn.setClickable(true);
        back_img_btn.setOnClickListener(this);

        card_lestsgo= (CardView)findViewById(R.id.card_lestsgo);
        card_lestsgo.setOnClickListener(this);

        rel_letsgo=(RelativeLayout)findViewById(R.id.rel_letsgo);
        rel_letsgo.setOnClickListener(this);
        rel_letsgo.setEnabled(true);

        initializeDataInViews();
    }

    private void initializeDataInViews() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Lorem ipsum dolor sit amet, consectetur adipiscing\u000belit consectetur adipiscing.");
        arrayList.add("Lorem ipsum dolor sit amet, consectetur adipiscing\u000belit consectetur adipiscing.");
        arrayList.add("Lorem ipsum dolor sit amet, consectetur adipiscing\u000belit consectetur adipiscing.");
        Rcv_lets_go.setNestedScrollingEnabled(false);
        Rcv_lets_go.setLayoutManager(new LinearLayoutManager(QuizLetsGo.this, LinearLayoutManager.VERTICAL, false));
        Rcv_lets_go.setItemAnimator(new DefaultItemAnimator());
        InstructAdapterWeekly instructAdapterWeekly = new InstructAdapterWeekly(QuizLetsGo.this, arrayList, "lets_Go");
        Rcv_lets_go.setAdapter(instructAdapterWeekly);
        Rcv_lets_go.invalidate();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.back_img_btn:
                onBackPressed();
                break;

            case R.id.checkleaderboard_btn:
                Toast.makeText(QuizLetsGo.this,"No Leaderboard attached",Toast.LENGTH_SHORT).show();
                break;

            case R.id.rel_letsgo:
                rel_letsgo.setEnabled(false);
                InternetStatus internetStatus = new InternetStatus(this);
                try {
                    if(internetStatus.isConnectingToInternet()){

                        GetQuestions questions = new GetQuestions(this, PPUConstants.PNG_AUTO_ID,
                                0,
                                null, null, true,"", null,
                                "", "Quiz");
                        questions.execute();
                    }else{
                        Toast.makeText(this, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();
                        rel_letsgo.setEnabled(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }

}
