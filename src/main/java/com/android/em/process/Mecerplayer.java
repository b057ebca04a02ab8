/*
 * Plays the video named by the "urldata" intent extra in a VideoView with a MediaController
 * attached; a missing extra only shows a toast, and any exception is swallowed.
 */
package com.android.em.process;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

public class Mecerplayer extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mp4playerformecer);
		VideoView videoView =(VideoView)findViewById(R.id.video);
		MediaController  mediaController=null;
		try{
			Intent intent=getIntent();
			String fileurl=intent.getStringExtra("urldata");
			
			Log.e("EM", "Bfore::::::::::::::::"+fileurl);
			
			if(fileurl!=null && fileurl.contains("crsemr")){
				// lastIndexOf searching back from the end finds the last "crsemr", so
				// "/mnt/x/crsemr/public/a.mp4" becomes the localhost HTTP base plus
				// "crsemr/public/a.mp4".
				fileurl="http://localhost:8087/"+fileurl.substring(fileurl.lastIndexOf("crsemr", fileurl.length()));
				Log.e("EM", "Converted:::::::::::::::::"+fileurl);
			}
			Log.e("EM", "FILEURIFROMINTENT::::::::::::::::::"+fileurl);
			Toast.makeText(getApplicationContext(), "FILE URL IN MECCER PLAYER::::"+fileurl,Toast.LENGTH_LONG).show();
			if(intent!=null && fileurl!=null){
				Uri vidUri =Uri.parse(fileurl);
				Log.e("EM", "FILEURI::::::::::::::::::"+fileurl);
				videoView.setVideoURI(vidUri); 				
				mediaController =new MediaController(this);
				mediaController.setAnchorView(videoView);
				videoView.setMediaController(mediaController);
				// VideoView accepts start before the video is prepared and begins playback once
				// preparation completes.
				videoView.start();
			}else{
				
				Toast.makeText(getApplicationContext(), ".", Toast.LENGTH_LONG).show();
			}
		}catch(Exception e){
			
		}
	}
}
