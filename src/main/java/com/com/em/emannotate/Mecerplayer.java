/*
 * Plays the video named by the "urldata" intent extra in a title-less VideoView with standard
 * media controls. If the path contains "crsemr", it is rewritten to an HTTP address on localhost
 * port 8087 before playback. A missing path shows a toast instead, and any exception during setup
 * is swallowed, leaving a blank screen.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

public class Mecerplayer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mp4playerformecer);

		final VideoView videoview = (VideoView) findViewById(R.id.video);
		try {
			final Intent intent = getIntent();
			String filePath = intent.getStringExtra("urldata");
			Log.e("EM", "Bfore::::::::::::::::" + filePath);
			if (filePath != null && filePath.contains("crsemr")) {
				String extPath = filePath.substring(filePath.lastIndexOf("crsemr",filePath.length()));
				filePath = "http://localhost:8087/"+extPath;
				Log.e("EM", "Converted:::::::::::::::::"+ filePath);
			}

			Log.e("EM", "FILEURIFROMINTENT::::::::::::::::::" + filePath);
			if (intent != null && filePath != null) {
				final Uri FileUri = Uri.parse(filePath);
				Log.e("EM", "FILEURI::::::::::::::::::" + filePath);
				videoview.setVideoURI(FileUri);
				final MediaController media = new MediaController(this);
				media.setAnchorView(videoview);
				videoview.setMediaController(media);
				// MediaController is anchored to the video view so its controls appear over it.
				videoview.start();
			} else {
				Toast.makeText(getApplicationContext(), Constants.txt_video_file, Toast.LENGTH_LONG).show();
			}
		} catch (final Exception e) {
		}
	}
}
