/*
 * Shows the in-app help as a local HTML page in a WebView, opened at an anchor taken from
 * GlobalAppClass.onhelpbuttonclickservice. onCreateView sets up the WebView and copies that value
 * into the static webhelptag. When index.html exists on storage, it loads the page with the tag
 * after '#'; otherwise it shows a short inline error page. While the WebView has history, the Back
 * key goes through the Handler and steps back one page before the host gets Back.
 */
package com.com.em.api.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.Constants;

import java.io.File;

public class HelpFragment extends Fragment {
	
	 String str_user_guide_ms="<u>"+ Constants.txt_help_guide +"</u>"; 
	 String str_user_guide_pdf="";
	 /**
	  * Static, so its value is shared with other code. onCreateView overwrites it every time with
	  * the service value or an empty tag.
	  */
	 public static String webhelptag="dashboard";
	 SharedPreferences myInfoPrefs;
	 static int counttest;
	 WebView textmesssage,textmesssage1;
	 TextView textview;
	 /**
	  * Checked in onCreateView to choose between the help page and the inline error message. The
	  * path is built when the fragment object is created.
	  */
	 File filehelp  = new File( Constants.sdCard_Path + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/help/index.html");

	/**
	 * Receives what=1 from the WebView key listener and steps the WebView back; other message
	 * codes are ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if(msg.what==1){
				webViewGoBack();
			}
		};
	};

		
		
		  @Override
		     public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		   
		
		  }

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			Constants.SCREEN_CODE=11;
			View view = inflater.inflate(R.layout.help_layout_new, container, false);
		textmesssage = (WebView) view.findViewById(R.id.message_txt);
		textview = (TextView) view.findViewById(R.id.help_pdf_new);

		String onhelpbuttonclickservice = GlobalAppClass.onhelpbuttonclickservice;
		
		WebSettings settings = textmesssage.getSettings();
		// JavaScript and the app cache are enabled before any load call, so the first page load
		// already uses these settings.
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setAppCacheEnabled(true);
		
	
		if(!onhelpbuttonclickservice.equals("")){
			 webhelptag = onhelpbuttonclickservice;
		}else{
			webhelptag="";
		
		}
		
		if (filehelp.exists()) {
			// Copies the stored project name into the global Constants.projectName_fromxml, using
			// an empty string when the key is absent.
			myInfoPrefs = getActivity().getSharedPreferences("myPrefs", getActivity().MODE_PRIVATE);
			Constants.projectName_fromxml = myInfoPrefs.getString("projectName_fromxml", "");
		
			
			// The tag becomes the URL fragment: with webhelptag "dashboard" the page opens at
			// index.html?#dashboard.
			textmesssage.loadUrl("file://" + Constants.sdCard_Path + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/help/index.html?#"+webhelptag);
			textview.setText(Html.fromHtml(str_user_guide_ms));
			
			final File filehelp_guide = new File( Constants.sdCard_Path + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/Embedded Tab_V1.5.pdf");
			if(filehelp_guide.exists())
			{
				
				textmesssage.loadUrl("file://" + Constants.sdCard_Path + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/help/index.html?#"+webhelptag);
			}
			
			textview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Log.e("EM", "FILEPATH::::::::::::::::::::::::::::::::"
								+ filehelp_guide.getAbsolutePath());

						String absolute = filehelp_guide.getAbsolutePath();
						if (absolute.startsWith("/")) {
							absolute = absolute
									.substring(1, absolute.length());
						}
					} catch (Exception ex) {

					}
				}
			});
		
			// Consumes Back only while the WebView can go back. Returning false otherwise lets the
			// activity handle Back normally.
			textmesssage.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if ((keyCode == KeyEvent.KEYCODE_BACK) && textmesssage.canGoBack()) {
						handler.sendEmptyMessage(1);
						return true;
					}
					return false;
				}
			});
		}else{
			textmesssage.loadDataWithBaseURL("", "<HTML><BODY><p><font size=\"10\">index.html not found inside contents directory.</font</p></BODY></HTML>", "text/html", "utf-8", "");
		}
		return view;

	}
	
	private void webViewGoBack() {
		textmesssage.goBack();
	}

		@Override
		public void onResume() {
			super.onResume();
			((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(Constants.title_help);
		}

	}
