package com.Mivinex.Sysavan.challenge_friends.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.challenge_friends.fragment.InviteFriendFragment;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

/**
 * Hosts InviteFriendFragment under a title bar with a back button.
 */
public class InviteFriendActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.img_btn_back)
    ImageView mBackButton;
    @BindView(R.id.txt_title)
    TextView txt_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_invite_friends_layout);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initView uses the bound title and back button.
        initView();

        try {
            // On KitKat the status bar is made translucent. From Lollipop that flag is cleared and
            // the status bar color is set to transparent instead. The layout flags let content
            // extend behind the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(InviteFriendActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                InviteFriendActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(InviteFriendActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                InviteFriendActivity.this.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        txt_title.setText(Constants.INVITE_FRIEND);
        GenericFontManager.setFontFamily(this, txt_title, 2);
        mBackButton.setOnClickListener(this);
        // Adds the fragment to R.id.container, which must exist in activity_invite_friends_layout.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new InviteFriendFragment()).commit();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_back:
                onBackPressed();
                break;
        }
    }
}
