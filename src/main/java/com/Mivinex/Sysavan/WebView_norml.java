package com.Mivinex.Sysavan;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;

/**
 * A web page under a title bar: the page of extra WEB_URL, the title of extra title_name, the bar
 * in the colour the opener put in Singleton.theme_color before starting it (e.g. the e-mail update
 * page a push notification opens). The back arrow and the back key leave the page's history first.
 */
public class WebView_norml extends AppCompatActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        int color = Singleton.getInstance().theme_color;
        bar.setBackgroundColor(color != 0 ? color : Color.parseColor("#3F51B5"));

        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.ic_left);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back);

        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title_name"));
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(padding, 0, 0, 0);
        bar.addView(title);
        layout.addView(bar);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        String url = getIntent().getStringExtra("WEB_URL");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
