package app.catalog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays a YouTube video of the catalog, search or related-videos lists (extras: "videoKey", the
 * YouTube id; "videoKeyId", the catalog's id of it; "classroomLecture" when a scheduled lecture is
 * a YouTube video). A plain stand-in for the YouTube player: the video's embed page in a WebView.
 */
public class VideoPlayerActivity extends ConnectivityActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        setContentView(webView);
        String videoKey = getIntent().getStringExtra("videoKey");
        if (videoKey != null) {
            webView.loadUrl("https://www.youtube.com/embed/" + videoKey + "?autoplay=1");
        }
    }
}
