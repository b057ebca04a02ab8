/*
 * Shows packaged HTML content in one WebView, served by a local JavaHTTPServer, and plays audio in
 * a second WebView. The first WebView's client reports MP3 URLs through onMp3Url, which loads them
 * into the second. The server is created and the first WebView pointed at it either directly on
 * releases before Android M, or once storage and Bluetooth permissions are held or granted. MP4
 * paths handed to onDecryptionComplete open an offline video player, and the other decryption
 * callbacks are ignored.
 */
package com.com.em;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.com.em.dataservice.JavaHTTPServer;
import com.com.em.dataservice.MyWebviewClient;
import com.com.em.emannotate.PlayAudioInterfaceMaster;
import com.com.em.listeners.DataserviceListenerMaster;
import com.com.em.util.LogEm;
import com.galmenix.em.util.ServiceTypeEnum;

public class ContentPlayerMaster
        extends AppCompatActivity
        implements
        MyWebviewClient.UrlListener,
        JavaHTTPServer.ServerStartListener,
        DataserviceListenerMaster {

    public static final String CONTENT_ID_EXTRA = "content_id";
    public static final String CONTENT_TYPE_EXTRA = "content_type";

    ProgressBar loader;
    String basePath;

    private MyWebviewClient client;
    WebView webView, webView2;

    /**
     * Address of the local server that the main WebView loads once the server exists.
     */
    private static String URL = "http://localhost:8084";
    private MediaPlayer emPlayer;
    private JavaHTTPServer server;
    private String previousUrl;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_playe_master);
        emPlayer = new MediaPlayer();

        loader = findViewById(R.id.progressBar);
        loader.setVisibility(View.GONE);

        webView = findViewById(R.id.webview);
        webView2 = findViewById(R.id.webview2);

        // Page JavaScript reaches PlayAudioInterfaceMaster as the Android object. It shares
        // emPlayer with the server and is also handed this activity.
        webView.addJavascriptInterface(new PlayAudioInterfaceMaster(this, emPlayer, this), "Android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView2.getSettings().setJavaScriptEnabled(true);


        client = new MyWebviewClient(this);
        client.setUrlListener(this);
        webView.setWebViewClient(client);
        // The path extra points at an index.html, and stripping that part leaves the folder given
        // to the server, e.g. /data/course/index.html becomes /data/course.
        basePath = getIntent().getStringExtra("path").replace("/index.html", "");
        System.out.println("basePath "+basePath);

        // The main view waits for a user gesture before playing media. The audio view may start
        // playback as soon as onMp3Url loads a URL into it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
            webView2.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        client.setAudioPlayerWebview(webView2);

        // From Android M on, permissions are checked at run time, so the server may only start
        // after they are granted. On earlier releases the server starts at once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            checkStoragePermission();


        } else {


            server = new JavaHTTPServer(this, this, basePath, emPlayer);

            webView.loadUrl(ContentPlayerMaster.URL);
        }


        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void performClick(String str) {
                Toast.makeText(ContentPlayerMaster.this, (str), Toast.LENGTH_SHORT).show();
            }
        }, "next slide");

        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void performClick(String str) {
                Toast.makeText(ContentPlayerMaster.this, (str), Toast.LENGTH_SHORT).show();
            }
        }, "previous slide");

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onMp3Url(final String url) {
        // Posting runs the load on the view's UI thread, which WebView calls require, whichever
        // thread the client reports from.
        webView2.post(new Runnable() {
            @Override
            public void run() {

                webView2.loadUrl(url);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // The server is only created once storage permissions are granted
        if (server != null) {
            server.onDestroy();
        }

        webView.onPause();
        webView.stopLoading();
        webView.destroy();

        webView2.onPause();
        webView2.stopLoading();
        webView2.destroy();

        super.onDestroy();
    }

    private void checkStoragePermission() {
        // All three permissions must already be held for the server to start here. Otherwise
        // request code 110 asks for them and onRequestPermissionsResult continues.
        if (ContextCompat.
                checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.
                        checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.
                        checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            {

                server = new JavaHTTPServer(this, this, basePath, emPlayer);


                webView.loadUrl(ContentPlayerMaster.URL);
            }

        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH}, 110);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 110) {

            // Only the first result is checked, and it belongs to WRITE_EXTERNAL_STORAGE because
            // that permission is first in the request. If it is denied, no server is created and
            // the first WebView loads nothing.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                server = new JavaHTTPServer(this, this, basePath, emPlayer);

                webView.loadUrl(ContentPlayerMaster.URL);

            }
        }


    }

    @Override
    public void onServerStarted() {
        System.out.println("MainActivity.onServerStarted");
    }

    @Override
    public void onDecryptionComplete(final String path) {

        String playPath = path;

        // Matching is by substring, so any path containing .mp4 or .MP4 opens the player. Other
        // paths are only logged.
        if (path.contains(".mp4") || path.contains(".MP4")) {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::" + path);
            String s = path.substring(path.lastIndexOf("/") + 1);

            // Only the file name is kept and placed under tempfiles in external storage, e.g.
            // /x/y/clip.mp4 becomes the storage root followed by /tempfiles/clip.mp4.
            playPath = Environment.getExternalStorageDirectory() + "/tempfiles/" + s;
            LogEm.e("Em", ":::::::::::::Play Path:::::::::::::::Main Ispring:::::::" + playPath);
            // The second CONTENT_ID_EXTRA put replaces the first, so the player receives a content
            // id of 1233 and a content type of 3.
            startActivity(new Intent(this, VideoPlayerForOffline.class).setData(Uri.parse(playPath)).putExtra(CONTENT_ID_EXTRA, 3).putExtra(CONTENT_ID_EXTRA, 1233).putExtra(CONTENT_TYPE_EXTRA, 3));

        }

        LogEm.e("EM", "-----------------onDecryptionComplete-----" + playPath);
    }

    /**
     * These listener callbacks are empty, so the activity takes no action on those decryption
     * events.
     */
    @Override
    public void onDecryptionCompletedLcms(String previousUrl, String currentUrl, ServiceTypeEnum serviceTypeEnum) {

    }

    @Override
    public void onDecryptionCompletedAir(String previousUrl, String currentUrl) {

    }

    @Override
    public void onDecryptionCompletedIspringHtml(WebResourceResponse previousUrl, String currentUrl, String strpath, ServiceTypeEnum serviceTypeEnum) {

    }

    @Override
    public void onDecryptionComplete(String key, String value, boolean isFullfileDecryption) {

    }
}
