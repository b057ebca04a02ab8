package com.android.em.process;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.Mivinex.Sysavan.dataservice.GenericDataServerListener;
import com.Mivinex.Sysavan.dataservice.ServerState;
import com.android.em.process.listeners.DataserviceListener;
import com.com.em.dataservice.GenericDataServer;
import com.em.extramarksplayer.VideoPlayerActivity;
import com.galmenix.em.util.ServiceTypeEnum;


/**
 * The content player: shows an HTML content page of the card (extra HTML_PATH) full screen in a
 * web view whose pages reach the player through the "Android" bridge (audio and video of the
 * page). Encrypted content (IS_HTML_ENC) is loaded through the local content server on port 8087,
 * which decrypts the project's files as the page asks for them; plain content is loaded from the
 * file. Videos of the page are decrypted into the temporary folder and played, or streamed when
 * IS_STREAMING is set. The card's path (SDCARD_PATH, PROJECT_PATH) and the content flags are kept
 * in static fields for the bridge.
 */
public class MainActivity extends Activity implements DataserviceListener, GenericDataServerListener {

	public static String str_sdcard_path = "";
	public static String str_project_path = "";
	public static boolean IS_HTML_ENC = false;
	public static int IS_STREAMING = 0;
	public static MainActivity mainActRef;

	private static final String CONTENT_HOST = "http://localhost:8087/";

	private VideoEnabledWebView mWebView;
	private MediaPlayer emPlayer;
	private String breadCrumb;
	private final Fullscreen_old fullScreen = new Fullscreen_old(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_viewer);
		mainActRef = this;
		emPlayer = new MediaPlayer();

		Bundle extras = getIntent().getExtras();
		String htmlPath = null;
		if (extras != null) {
			htmlPath = extras.getString("HTML_PATH");
			breadCrumb = extras.getString("BREADCRUMB");
			str_sdcard_path = valueOrEmpty(extras.getString("SDCARD_PATH"));
			str_project_path = valueOrEmpty(extras.getString("PROJECT_PATH"));
			IS_HTML_ENC = extras.getBoolean("IS_HTML_ENC", false);
			IS_STREAMING = extras.getInt("IS_STREAMING", 0);
		}
		Log.e("EM", "Content player::::" + htmlPath + "::::" + breadCrumb);
		if (htmlPath == null) {
			finish();
			return;
		}
		mWebView = (VideoEnabledWebView) findViewById(R.id.webview);
		prepareWebView();
		mWebView.loadUrl(contentUrl(htmlPath));
	}

	private static String valueOrEmpty(String value) {
		return value == null ? "" : value;
	}

	/**
	 * Encrypted content goes through the content server, addressed by its path below the
	 * project's folder; plain content is opened as a file.
	 */
	private String contentUrl(String htmlPath) {
		String path = htmlPath.startsWith("file://") ? htmlPath.substring("file://".length()) : htmlPath;
		if (IS_HTML_ENC) {
			GenericDataServer server = GenericDataServer.getInstance();
			server.setContext(this);
			String state = server.getServerState();
			if (!ServerState.RUNNING.toString().equals(state) && !ServerState.STANDBY.toString().equals(state)) {
				server.StartServer();
			}
			String base = str_sdcard_path + str_project_path + "/";
			if (path.startsWith(base)) {
				path = path.substring(base.length());
			}
			return CONTENT_HOST + (path.startsWith("/") ? path.substring(1) : path);
		}
		return path.startsWith("http") ? path : "file://" + path;
	}

	private void prepareWebView() {
		mWebView.setBackgroundColor(Color.WHITE);
		mWebView.setFocusable(true);
		mWebView.setFocusableInTouchMode(true);
		mWebView.setWebChromeClient(fullScreen);
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		settings.setAllowFileAccess(true);
		settings.setMediaPlaybackRequiresUserGesture(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setSupportMultipleWindows(false);
		mWebView.addJavascriptInterface(new PlayAudioInterfaceDummy(this, emPlayer, this), "Android");
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.contains(".mp4")) {
					PlayVideo(url.replace("file:///", "/").replaceAll("%20", " "));
					return true;
				}
				return false;
			}
		});
	}

	/** Plays a video of the page: streamed through the video player, or decrypted first. */
	public void PlayVideo(String filename) {
		if (filename == null || filename.length() == 0) {
			return;
		}
		String path = filename;
		int server = path.indexOf("8087/");
		if (server != -1) {
			path = str_sdcard_path + str_project_path + "/" + path.substring(server + 5);
		}
		if (IS_STREAMING != 0) {
			Intent intent = new Intent(this, VideoPlayerActivity.class);
			intent.putExtra("URI", path + "&ACTION=PROCESS");
			startActivity(intent);
		} else if (IS_HTML_ENC) {
			new com.android.em.process.dataservice.DecryptorTask(this, this, "mnt/extsd/").execute(path);
		} else {
			playFile(path);
		}
	}

	private void playFile(String path) {
		startActivity(new Intent(this, VideoPlayerForOffline.class).setData(Uri.parse(path))
				.putExtra("content_id", 1233).putExtra("content_type", 3));
	}

	@Override
	public void onDecryptionComplete(String path) {
		if (path != null && (path.contains(".mp4") || path.contains(".MP4"))) {
			String name = path.substring(path.lastIndexOf("/") + 1);
			playFile(Environment.getExternalStorageDirectory() + "/tempfiles/" + name);
		}
	}

	@Override
	public void onDecryptionComplete(String data, String fileName, boolean isHtml) {
	}

	@Override
	public void onDecryptionCompletedIspringHtml(WebResourceResponse intercept, String interceptPath, String data,
			ServiceTypeEnum serviceTypeEnum) {
	}

	@Override
	public void onDecryptionCompletedLcms(String data, String filename, ServiceTypeEnum serviceTypeEnum) {
	}

	@Override
	public void onDecryptionCompletedAir(String data, String filename) {
	}

	@Override
	public void onDataDelivered() {
	}

	@Override
	public void onDataDeliveryFailed(String message) {
		Log.e("EM", "Content server::::" + message);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && HtmlPlayer.isfullscreenebaled && HtmlPlayer.onbackpressvideo) {
			fullScreen.onHideCustomView();
			HtmlPlayer.isfullscreenebaled = false;
			HtmlPlayer.onbackpressvideo = false;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		try {
			if (emPlayer != null && emPlayer.isPlaying()) {
				emPlayer.pause();
			}
		} catch (Exception e) {
		}
		if (mWebView != null) {
			mWebView.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mWebView != null) {
			mWebView.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		if (mWebView != null) {
			mWebView.stopLoading();
			ViewGroup parent = (ViewGroup) mWebView.getParent();
			if (parent != null) {
				parent.removeView(mWebView);
			}
			mWebView.destroy();
			mWebView = null;
		}
		if (emPlayer != null) {
			emPlayer.release();
			emPlayer = null;
		}
		if (mainActRef == this) {
			mainActRef = null;
		}
		super.onDestroy();
	}
}
