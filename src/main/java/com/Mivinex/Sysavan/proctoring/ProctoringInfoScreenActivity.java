/*
 * Shows a static proctoring information screen with a toolbar title. Both the bottom button and
 * the back arrow close it through normal back navigation.
 */
package com.Mivinex.Sysavan.proctoring;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Util;

public class ProctoringInfoScreenActivity extends AppCompatActivity {

    private TextView mTvToolbarTitle;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proctoring_info_screen);
        Util.setOrientation(this);
        initView();
    }

    private void initView() {
        Util.setStatusBar(this);
        mTvToolbarTitle = findViewById(R.id.tv_common_toolbar_title);
        // Both controls go through onBackPressed, so they behave exactly like the system back
        // button.
        findViewById(R.id.tv_comman_button).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        mTvToolbarTitle.setText(getText(R.string.proctoring));
    }
}
