/*
 * Hosts the EYSE test report screens in one fragment container. onCreate copies the board, class,
 * reward, voucher and certificate extras into a shared bundle and adds the dashboard fragment.
 * When both from_screen_key and assign_auto_id are present it copies those too, titles the screen
 * as an Emat report and tints the status bar. Fragments call back through EyseReportsListener to
 * swap in subject detail or question-wise analysis, each pushed on the back stack so back returns
 * to the previous report.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.fragments.EyseReportsDashboardFragment;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.fragments.QuestionWiseAnalysisFragment;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.fragments.SubjectDetailAnalysisFragment;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.listeners.EyseReportsListener;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionWiseAnalysisModel;
import com.com.em.util.Util;

public class EyseReportActivity extends AppCompatActivity implements EyseReportsListener {
    private LinearLayout img_btn_back;
    private TextView txt_title;
    /**
     * One bundle instance feeds both the dashboard and subject-detail factories;
     * showDetailedSubjectAnalysis overwrites its ids before building the detail fragment.
     */
    private Bundle bundle = new Bundle();
    private View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.img_back1:
                onBackPressed();
                break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_eyse_report);
        try {
            Util.setOrientation(this);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            img_btn_back = findViewById(R.id.img_back1);
            txt_title = findViewById(R.id.header_text);
            // getStringExtra returns null for a missing extra, and that null is stored in the
            // bundle as it is.
            String board_id = getIntent().getStringExtra("board_id");
            String class_id = getIntent().getStringExtra("class_id");
            String reward_message = getIntent().getStringExtra("reward_message");
            String voucher_code = getIntent().getStringExtra("voucher_code");
            String CERTIFICATE_KEY = getIntent().getStringExtra("CERTIFICATE_KEY");

            bundle.putString("board_id", board_id);
            bundle.putString("class_id", class_id);
            bundle.putString("reward_message", reward_message);
            bundle.putString("voucher_code", voucher_code);
            bundle.putString("CERTIFICATE_KEY", CERTIFICATE_KEY);


            if (getIntent().hasExtra("from_screen_key") && getIntent().hasExtra("assign_auto_id")) {
                // Window.setStatusBarColor exists only from API 21, hence the version check.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    setBlueStatusBar();
                }
                String from_screen_key = getIntent().getStringExtra("from_screen_key");
                String assign_auto_id = getIntent().getStringExtra("assign_auto_id");
                bundle.putString("from_screen_key", from_screen_key);
                bundle.putString("assign_auto_id", assign_auto_id);
                txt_title.setText("Emat Test Report");

            } else
                txt_title.setText("EYSE Test Report");

            // The dashboard is added without a back-stack entry, so it is the base screen and back
            // from it leaves the activity.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, EyseReportsDashboardFragment.newInstance(bundle)).commit();
            img_btn_back.setOnClickListener(onClickListener);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showDetailedSubjectAnalysis(String assign_auto_id, String from_screen_key) {
        bundle.putString("assign_auto_id", assign_auto_id);
        bundle.putString("from_screen_key", from_screen_key);
        replaceFragment(SubjectDetailAnalysisFragment.newInstance(bundle));
    }

    public void setBlueStatusBar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_blue));
    }

    @Override
    public void showQuestionWiseAnalysis(QuestionWiseAnalysisModel questionWiseAnalysisModel) {
        replaceFragment(QuestionWiseAnalysisFragment.newInstance(questionWiseAnalysisModel));
    }

    private void replaceFragment(Fragment replaceFragment) {
        try {
            {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Every replacement uses the activity class name as both its fragment tag and its
                // back-stack name.
                fragmentTransaction.replace(R.id.frame_container, replaceFragment, EyseReportActivity.class.getName());
                fragmentTransaction.addToBackStack(EyseReportActivity.class.getName());
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
