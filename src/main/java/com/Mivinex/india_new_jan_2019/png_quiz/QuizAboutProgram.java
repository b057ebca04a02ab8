package com.Mivinex.india_new_jan_2019.png_quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.InstructAdapterWeekly;
import com.com.em.util.Util;

import java.util.ArrayList;

public class QuizAboutProgram extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView Rcv_about_program;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.procter_about_program);
        Util.setOrientation(this);

        initViews();
    }

    private void initViews(){
        Rcv_about_program = findViewById(R.id.Rcv_about_program);

        ImageView img_backbtn = findViewById(R.id.back_img_btn);
        img_backbtn.setClickable(true);
        img_backbtn.setOnClickListener(this);

        TextView txt_ok_btn = findViewById(R.id.ok_btn);
        txt_ok_btn.setClickable(true);
        txt_ok_btn.setOnClickListener(this);

        initializeDataInViews();
    }

    private void initializeDataInViews(){

        ArrayList<String> aboutProgram = new ArrayList<>();
        aboutProgram.add("Lorem ipsum dolor sit amet, consectetur adipiscing\u000belit consectetur adipiscing.");
        aboutProgram.add("Lorem ipsum dolor sit amet, consectetur adipiscing\u000belit consectetur adipiscing.");
        aboutProgram.add("Lorem ipsum dolor sit amet, consectetur adipiscing\u000belit consectetur adipiscing.");

        Rcv_about_program.setNestedScrollingEnabled(false);
        Rcv_about_program.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Rcv_about_program.setItemAnimator(new DefaultItemAnimator());
        InstructAdapterWeekly adapter = new InstructAdapterWeekly(this, aboutProgram, "about_program");
        Rcv_about_program.setAdapter(adapter);
        Rcv_about_program.invalidate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_img_btn:
                onBackPressed();
                break;
            case R.id.ok_btn:
                Toast.makeText(this, "Getting back to previous screen", Toast.LENGTH_SHORT).show();
                onBackPressed();
                break;
        }
    }
}
