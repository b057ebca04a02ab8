/*
 * Plays a local audio file through a MediaPlayer supplied by the caller, so one player is reused
 * across PlayAudio calls; the file is opened, its descriptor is handed to the player, and the
 * stream is closed once playback has started.
 */
package com.com.em.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class PlayAudioInterface {
	private MediaPlayer mp;
	private Context mContext;
	private File file;
	private FileInputStream fileInputStream;
	private FileDescriptor fd;
	
	public PlayAudioInterface(Context mContext, MediaPlayer mp) {
		this.mContext=mContext;
		this.mp=mp;
		Log.v("TAG -"
				+ PlayAudioInterface.class.getName(),
				PlayAudioInterface.class.getName()
						+ " Object Created");
	}
	
	public void PlayAudio(String audioPath) {

		Log.v("TAG -"
				+ PlayAudioInterface.class.getName(),
				"audioPath :: " + audioPath);

		try {
			if (mp != null) {
				if (mp.isPlaying())
					mp.stop();

				// reset returns the player to the idle state, the only state in which
				// setDataSource is allowed, whether or not it was playing before.
				mp.reset();

				audioPath = audioPath.replace("file:///", "/");
				
				file = new File(audioPath);
				fileInputStream = new FileInputStream(file);
				
				fd = fileInputStream.getFD();
				mp.setDataSource(fd);
				
				mp.prepare();
				mp.start();
			}

		} catch (Exception e) {
			e.printStackTrace();
			if(mp!=null){
				// After any failure the player is returned to idle, so later PlayAudio calls can
				// still use this instance.
				mp.reset();
			}
		}
		finally{
			if(fileInputStream!=null)
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if(fd!=null)
				fd=null;
		}
	}
	
	
	MediaPlayer.OnCompletionListener medialistener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			try {
				if (mp != null) {
					mp.stop();
					mp.release();
					mp = null;
				}
			} catch (Exception e) {
			}
		}
	};
}
