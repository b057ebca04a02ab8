package com.Mivinex.india_new_jan_2019.snap;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;

/**
 * The SNAAP board drawn as a path with its steps (CustomViewSnapBoard). The board's sizes are
 * taken from the space it gets on the screen: snaapHeight its height, finalHeight its width,
 * before it is first drawn.
 */
public class SnapBoardingActivity extends AppCompatActivity {

    public static int snaapHeight;
    public static int finalHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_boarding);
        View board = findViewById(R.id.snap_board);
        board.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                board.getViewTreeObserver().removeOnPreDrawListener(this);
                snaapHeight = board.getMeasuredHeight();
                finalHeight = board.getMeasuredWidth();
                return true;
            }
        });
    }
}
