/*
 * Shows a statistics screen with a title, a progress bar set to a constant value and a back button
 * that closes the activity. onCreate inflates the layout, binds the annotated fields with Butter
 * Knife, fills in the views, then paints the status bar area with a gradient.
 */
package com.Mivinex.indonesia.report.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.R;

public class StaticsActivity extends AppCompatActivity
{
    
    @BindView(R.id.myProgress)
    ProgressBar myProgress;
    @BindView(R.id.header_text)
    TextView    header_text;
    @BindView(R.id.tvAccuracyProgress)
    TextView    tvAccuracyProgress;
    @BindView(R.id.img_back)
    ImageView img_back;
    
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        
        super.onCreate( savedInstanceState );
        setContentView( R.layout.fragment_statics );
        // Binding must come after setContentView so the views exist, and before initializeUI,
        // which calls methods on header_text and img_back.
        ButterKnife.bind( this );
        
        initializeUI();
        setStatusBarGradiant(StaticsActivity.this);
    }
    
    private void initializeUI()
    {
        // init progress bar
        myProgress = findViewById( R.id.myProgress );
        tvAccuracyProgress = findViewById( R.id.tvAccuracyProgress );
        header_text.setText("Statistik");
        setAccuracyProgress();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
    }
    
    private void setAccuracyProgress()
    {
        // The value is constant; how full the bar looks depends on the maximum the layout gives
        // the bar.
        myProgress.setProgress( 30 );
    }
    /**
     * Acts only on API 21 and above. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw behind
     * the status bar, and a transparent status bar color lets the window's gradient background
     * show through. On older versions the method returns without changing anything.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }
}
