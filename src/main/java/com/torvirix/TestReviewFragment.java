/*
 * Full-screen activity that shows a finished test's questions for review inside a WebView.
 * onCreate makes the status bar transparent and draws the layout beneath it, reads the question
 * list and two test-type flags from the launching intent, then binds views. The flags pick the
 * toolbar gradient, the title and, for adaptive tests, an orange status bar; the list is turned
 * into one HTML page by QuestionWebViewHtml.
 */
package com.torvirix;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvirix.adapters.ReviewAdapter;
import com.torvirix.models.ModernDataModel;
import com.torvirix.utils.TestEngineConstants;

import java.util.List;

public class TestReviewFragment extends BaseActivity implements ReviewAdapter.OnRowItemClickListener {

    /**
     * Intent extra keys; the list under DATA_LIST_KEY is read as a parcelable list of
     * ModernDataModel.
     */
    public static final String DATA_LIST_KEY = "data_list_key";
    public static final String IS_ADAPTIVE_TEST_KEY = "is_Adaptive_test_key";
    public static final String IS_EMAT_TEST_KEY = "is_emat_test_key";
    private List<ModernDataModel> dataModelList;
    private WebView review_web_view;

    private ImageView backArrowButton;
    private TextView titleText;
    private RelativeLayout toolbarLinearLayout;
    private boolean isAdaptiveTest;
    private boolean isEmatTest;
    private boolean isClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // KitKat alone sets the translucent status flag; Lollipop and later clear it and paint the
        // status bar transparent instead, while both draw the layout behind the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT  && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.fragment_test_review);
        Bundle bundle = getIntent().getExtras();
        // With no extras the list stays null and both flags false, so nothing is loaded and the
        // blue weekly-test toolbar is shown.
        if (bundle != null) {
            dataModelList = bundle.getParcelableArrayList(DATA_LIST_KEY);
            isAdaptiveTest = bundle.getBoolean(IS_ADAPTIVE_TEST_KEY);
            isEmatTest = bundle.getBoolean(IS_EMAT_TEST_KEY);
        }
        setId();
    }

    /**
     * ORs the bits in when on and masks them out otherwise, e.g. flags 0x5 with bits 0x4 and on
     * false gives 0x1; setAttributes then applies the changed params to the window.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    private void setId() {

        // Runs after onCreate painted the status bar transparent, so adaptive tests end with an
        // orange bar.
        if (isAdaptiveTest && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOrangeStatusBar();
        }

        toolbarLinearLayout = findViewById(R.id.toolbar_linear_layout);
        backArrowButton = findViewById(R.id.back_arrow);
        titleText = findViewById(R.id.title_text);

        review_web_view = findViewById(R.id.review_web_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TestReviewFragment.this);
        linearLayoutManager.setAutoMeasureEnabled(false);
        if (dataModelList != null && dataModelList.size() > 0) {
            // The server image URL is the base, so relative image paths in the generated HTML
            // resolve against it; an empty or null list leaves the WebView blank.
            review_web_view.loadDataWithBaseURL(TestEngineConstants.SERVER_IMG_URL, QuestionWebViewHtml.getReviewQuestionHtml(dataModelList, isAdaptiveTest), "text/html", "UTF-8", "");
        }
        // Adaptive takes precedence; the emat flag only chooses between the two blue-toolbar
        // titles.
        if (isAdaptiveTest) {
            toolbarLinearLayout.setBackgroundResource(R.drawable.toolbar_gradient_orange);
            titleText.setText("Adaptive Test Review");
        } else {
            toolbarLinearLayout.setBackgroundResource(R.drawable.toolbar_gradient_blue);
            if (isEmatTest){
                titleText.setText("Emat Test Review");
            }else {
                titleText.setText("Weekly Test Review");
            }
        }

        backArrowButton.setOnClickListener(view -> {
            onBackPressed();
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemClick(int position) {

    }

}
