/*
 * Shows one image full-screen under a title, with pinch zoom and pan provided by PhotoViewAttacher
 * on the image view. onCreate reads the "image" and "title" extras, finds the views and sets the
 * title. It then schedules a one-second delayed task that hides the progress dialog and starts the
 * Glide load of the URL into that view. Both back controls finish the activity, and onDestroy
 * cancels the pending task and hides the dialog so neither outlives the screen.
 */
package com.Mivinex.Sysavan.sma.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.bumptech.glide.Glide;
import com.com.em.util.Util;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImageDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txt_title;
    private String imageUrl = "";
    private ImageView ivBack, iv_homework;
    private RelativeLayout rl_back;
    private Dialog customDialog;
    private String title;
    PhotoViewAttacher pAttacher;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_details);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        // getStringExtra returns null when the key is absent, so imageUrl can end up null despite
        // its "" initializer.
        imageUrl = getIntent().getStringExtra("image");
        title = getIntent().getStringExtra("title");
        initView();
        initialpageSetup();
        // The attacher can only be built after initView has found iv_homework; update() recomputes
        // its matrix from the drawable present now, before the delayed Glide load.
        pAttacher = new PhotoViewAttacher(iv_homework);
        pAttacher.update();
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This replaces the listener initView registered on the same view, so tapping the back
        // image finishes the activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initialpageSetup() {
        txt_title.setText(title);
        customDialog = Util.CustomIndoProgress(ShowImageDetailsActivity.this);
        // Handler() binds to the calling thread's looper, here the main thread, so run() executes
        // on the UI thread where the dialog and Glide target can be touched.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.hideProgressDialog(customDialog);
                Glide.with(ShowImageDetailsActivity.this).load(imageUrl).into(iv_homework);
            }
        }, 1000);
    }

    private void initView() {
        ivBack = findViewById(R.id.back_img_btn);
        iv_homework = findViewById(R.id.iv_homework);
        txt_title = findViewById(R.id.txt_title);
        rl_back = findViewById(R.id.rl_back);
        ivBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback, so the delayed Glide load never runs
            // against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        // Covers destruction within the first second, before run() has hidden the dialog.
        Util.hideProgressDialog(customDialog);
        super.onDestroy();
    }

}
