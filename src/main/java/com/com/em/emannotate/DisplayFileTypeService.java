package com.com.em.emannotate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.dataservice.GenericDataServerListener;
import com.Mivinex.Sysavan.dataservice.ServerState;
import com.android.em.process.VideoEnabledWebView;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.dataservice.GenericDataServer;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;

/**
 * Plays the file of a file-type service item (extra "bundle" holding the PaperMasterBean under
 * "data"): the item's file is looked up in the content database and shown in a web view through
 * the local content server (port 8087, which decrypts the card's files): an HTML page as it is, a
 * video in a video tag, a Flash file embedded, with the item's template when it has one (the
 * template gets the content folder as its "path"). A PDF opens in the PDF viewer. The page reaches
 * the app through the "Android" bridge (PlayAudioInterface), which reads the card's path here.
 */
public class DisplayFileTypeService extends Activity implements DataserviceListener, GenericDataServerListener {

	public static String str_sdcard_path = "";
	public static String str_project_path = "";
	public static boolean isfullscreenebaled = false;
	public static boolean onbackpressvideo = false;

	private static final String CONTENT_HOST = "http://localhost:8087/";

	private PaperMasterBean paper;
	private VideoEnabledWebView webView;
	private MediaPlayer mediaPlayer;
	private final Fullscreen_old fullScreen = new Fullscreen_old(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.display_file_type_service);
		GlobalAppClass.getInstance().addActivityToStack(this);
		str_sdcard_path = Constants.sdCard_Path;
		str_project_path = Constants.projectName_fromxml;

		Bundle bundle = getIntent().getBundleExtra("bundle");
		paper = bundle != null ? (PaperMasterBean) bundle.getSerializable("data") : null;
		if (paper == null || paper.getObjPaperServiceDetailBean() == null) {
			Toast.makeText(this, Constants.file_not_found, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		((TextView) findViewById(R.id.headerText)).setText(paper.getObjPaperServiceDetailBean().getmService_Name());
		((ImageView) findViewById(R.id.btnFileTypeBack)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mediaPlayer = new MediaPlayer();
		webView = (VideoEnabledWebView) findViewById(R.id.fileTypeWebView);
		prepareWebView();
		new GetFilePath().execute();
	}

	private void prepareWebView() {
		webView.setBackgroundColor(Color.WHITE);
		webView.setWebChromeClient(fullScreen);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setMediaPlaybackRequiresUserGesture(false);
		webView.addJavascriptInterface(new PlayAudioInterface(this, mediaPlayer, this), "Android");
	}

	/** Looks up the item's file (and template) in the content database. */
	private class GetFilePath extends AsyncTask<Void, Void, ContentFileMediaBean[]> {
		@Override
		protected ContentFileMediaBean[] doInBackground(Void... voids) {
			Util util = new Util();
			String serviceType = paper.getObjPaperServiceDetailBean().getmService_Type();
			try {
				ContentFileMediaBean file = ServiceTypeEnum.TWO.toString().equalsIgnoreCase(serviceType)
						|| ServiceTypeEnum.THREE.toString().equalsIgnoreCase(serviceType)
						? util.getSelectedCrsPath(DisplayFileTypeService.this, paper.getContent_id(), serviceType)
						: util.getSelectedFilePath(DisplayFileTypeService.this, paper.getContent_id(), serviceType);
				ContentFileMediaBean template = util.getSelectedFilePathHtmlTemplates(DisplayFileTypeService.this,
						paper.getContent_id(), serviceType);
				return new ContentFileMediaBean[]{file, template};
			} catch (Exception e) {
				LogEm.e("EM", "DisplayFileTypeService file lookup::::" + e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(ContentFileMediaBean[] files) {
			if (isFinishing()) {
				return;
			}
			if (files == null || files[0] == null || files[0].getFile_path() == null) {
				Toast.makeText(DisplayFileTypeService.this, Constants.file_not_found, Toast.LENGTH_SHORT).show();
				return;
			}
			showFile(files[0], files[1]);
		}
	}

	/** The file's path below the project folder: the content folder's, or crsemr's for videos. */
	private String relativePath(ContentFileMediaBean file) {
		String name = EmCryptoService.decryptString(file.getFile_path()).replaceAll("[^\\p{Print}]", "");
		if (name.contains(".mp4") && !name.contains("crsemr/public/resources/video")) {
			return "crsemr/public/resources/video/" + name;
		}
		String folder = paper.getObjPaperServiceDetailBean().getmContent_Folder_Name();
		return folder == null || folder.length() == 0 ? name : folder + "/" + name;
	}

	private void showFile(ContentFileMediaBean file, ContentFileMediaBean template) {
		String relative = relativePath(file);
		String lower = relative.toLowerCase();
		LogEm.e("EM", "DisplayFileTypeService::::" + relative);
		if (lower.endsWith(".pdf")) {
			MediaFileTypeDisplayHelper.startPdfViewerApp(this, str_sdcard_path + str_project_path + "/" + relative);
			finish();
			return;
		}
		startContentServer();
		String templatePath = template != null && template.getTemplate_path() != null ? template.getTemplate_path().replaceAll("[^\\p{Print}]", "") : "";
		if (lower.contains(".htm")) {
			webView.loadUrl(CONTENT_HOST + relative);
		} else if (lower.contains(".mp4")) {
			webView.loadDataWithBaseURL(CONTENT_HOST, page("<video src=\"" + CONTENT_HOST + relative
					+ "\" controls autoplay style=\"width:100%;height:100%\"></video>"), "text/html", "UTF-8", null);
		} else {
			String movie = templatePath.length() > 0 ? CONTENT_HOST + "template/" + templatePath : CONTENT_HOST + relative;
			String folder = relative.contains("/") ? relative.substring(0, relative.lastIndexOf("/") + 1) : "";
			webView.loadDataWithBaseURL(CONTENT_HOST, page(flashObject(movie, CONTENT_HOST + folder)), "text/html", "UTF-8", null);
		}
	}

	private void startContentServer() {
		GenericDataServer server = GenericDataServer.getInstance();
		server.setContext(this);
		String state = server.getServerState();
		if (!ServerState.RUNNING.toString().equals(state) && !ServerState.STANDBY.toString().equals(state)) {
			server.StartServer();
		}
	}

	private String flashObject(String movie, String path) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		String width = (metrics.widthPixels * 0.9) + "px";
		String height = (metrics.heightPixels * 0.9) + "px";
		return "<object width=\"" + width + "\" height=\"" + height + "\">"
				+ "<param name=\"movie\" value=\"" + movie + "\"><param name=\"quality\" value=\"high\">"
				+ "<param name=\"FlashVars\" value=\"path=" + path + "\"><param name=\"wmode\" value=\"opaque\">"
				+ "<embed src=\"" + movie + "\" flashvars=\"path=" + path + "\" quality=\"high\" wmode=\"opaque\""
				+ " type=\"application/x-shockwave-flash\" width=\"" + width + "\" height=\"" + height + "\"></embed></object>";
	}

	private String page(String body) {
		return "<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">"
				+ Util.getMathMlData() + "</head><body style=\"margin:0\"><div align=\"center\">" + body
				+ "</div></body></html>";
	}

	@Override
	public void onDecryptionComplete(String data) {
		if (data != null && (data.contains(".mp4") || data.contains(".MP4"))) {
			String name = data.substring(data.lastIndexOf("/") + 1);
			startActivity(new Intent(this, VideoPlayerForOffline.class)
					.setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/tempfiles/" + name)))
					.putExtra("content_id", 1233).putExtra("content_type", 3));
		}
	}

	@Override
	public void onDecryptionComplete(String data, String contentId, boolean showLodaer) {
	}

	@Override
	public void onDecryptionCompletedFLASH2HTML(String data, String contentId, int showLoader) {
	}

	@Override
	public void onDecryptionCompletedFLASH2HTML(String data, String contentId, int showLoader, ContentFileMediaBean contentFileMedia) {
	}

	@Override
	public void onDecryptionCompletedAir(String data, String contentId) {
	}

	@Override
	public void onDecryptionCompletedLcms(String data, String contentId, ServiceTypeEnum serviceType) {
	}

	@Override
	public void onDataDelivered() {
	}

	@Override
	public void onDataDeliveryFailed(String message) {
		LogEm.e("EM", "Content server::::" + message);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && isfullscreenebaled && onbackpressvideo) {
			fullScreen.onHideCustomView();
			isfullscreenebaled = false;
			onbackpressvideo = false;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		try {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		} catch (Exception e) {
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.stopLoading();
			webView.destroy();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}
}
