/*
 * Bridges page JavaScript to native playback: PlayAudio carries @JavascriptInterface, so scripts
 * in a WebView that registers this object can call it with a media path. A ".mp4" path is
 * rewritten to a project path under "crsemr", rejected if it has a ".." segment, then either
 * handed to a DecryptorTask built with dataserviceListener or opened in VideoPlayerActivity. A
 * ".mp3" path plays on the shared MediaPlayer only while Constants.isLendYourEarAudio is set;
 * other values are ignored.
 */
package com.android.em.process;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.android.em.process.dataservice.DecryptorTask;
import com.android.em.process.listeners.DataserviceListener;
import com.android.em.process.util.Constants;
import com.em.extramarksplayer.VideoPlayerActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

public class PlayAudioInterface {
	private Context mContext;
    private MediaPlayer mPlayer;
    private DataserviceListener dataserviceListener;
    public PlayAudioInterface(Context c, MediaPlayer mPlayer, DataserviceListener dpt) {
        mContext = c;
        this.mPlayer = mPlayer;
        dataserviceListener = dpt;
    }
 
    /** 
     * 
     * @param value path of the audio or video file to play.
     * this method will be called from HTML file
     */

    @JavascriptInterface
    public void PlayAudio(String value) {
    	Log.e("EM", "Play Audio Interface Status::::"+MainActivity.IS_HTML_ENC+"::::::Audio::::"+value);
    	
        if(value.contains(".mp4") || value.contains(".MP4"))
        {
        	try{
        		// A value carrying "Video_url" is cut to start at "crsemr", or at "public" with
        		// "crsemr/" put in front, so ".../public/v/a.mp4" becomes "crsemr/public/v/a.mp4".
        		// If neither occurs, indexOf gives -1, substring throws, the message is written to
        		// internal storage and value goes on unchanged.
        		if(value.indexOf("Video_url")!=-1){
        			if(value.contains("crsemr")){
        				value = value.substring(value.indexOf("crsemr"));
        			}
        			else{
        				value = value.substring(value.indexOf("public"));
        				value = "crsemr/"+value;
        			}
               		}
        	}catch(Exception e)
        	{
        		try{
        			Constants.WriteFiletoInternalStorage(mContext, "Exception:::::"+e.getMessage()+"\n");
                }
                catch (Exception ex) {}
        	}
        	
        	try{
        		if (mPlayer.isPlaying()) {
         		
         		mPlayer.stop();
         	}
        	}catch(Exception e){}  
        	
        	String resourcePath="crsemr/public/resources/video/";
        	
        	
        	if( value.contains("crsemr"))
        	{
        		resourcePath="";
        	}
        	// A bare name gets the default folder: "a.mp4" becomes
        	// "crsemr/public/resources/video/a.mp4".
        	value = resourcePath+value;
        	
        	if(hasParentSegment(value))
        	{
        		Log.e("EM","Invalid video path::::"+value);
        		return;
        	}
        	
        	Log.e("EM","Video Path::::::::::"+MainActivity.str_sdcard_path+MainActivity.str_project_path+"/"+value+"     "+":::MainActivity.IS_STREAMING:::::"+MainActivity.IS_STREAMING);

        	// Decryption is chosen when IS_STREAMING is 0 and the model is neither listed one, or,
        	// whatever IS_STREAMING is, when the first listed model runs API 23 or later; every
        	// other case opens VideoPlayerActivity with the full path in the "URI" extra.
        	if( (MainActivity.IS_STREAMING ==0) && !Build.MODEL.equalsIgnoreCase("SM-T561") && !Build.MODEL.equalsIgnoreCase("SM-T116"))
        	{
            	new DecryptorTask(mContext, dataserviceListener, "mnt/extsd/").execute(MainActivity.str_sdcard_path+MainActivity.str_project_path+"/"+value);
        	}
        	else if((Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) &&Build.MODEL.equalsIgnoreCase("SM-T561"))
        	{
        		
        		new DecryptorTask(mContext, dataserviceListener, "mnt/extsd/").execute(MainActivity.str_sdcard_path+MainActivity.str_project_path+"/"+value);
        		
        	}
        	else
        	{
        			Intent iVideoIntent = new Intent(mContext, VideoPlayerActivity.class);
        			iVideoIntent.putExtra("URI", MainActivity.str_sdcard_path+MainActivity.str_project_path+"/"+value+"&ACTION=PROCESS");
        			mContext.startActivity(iVideoIntent);
        	}
  	}else if(value.contains(".mp3"))
        { 
 
            if(Constants.isLendYourEarAudio)
            { 
                try
                {
                    if(mPlayer.isPlaying())
                    {
                        mPlayer.stop();
                    }
                    // reset returns the player to its idle state, which setDataSource requires
                    // whatever state the last track left it in.
                    mPlayer.reset();
                    String filePath = value.replaceAll("file:///",""); 
                    File file = new File(filePath);
                    FileInputStream fis = new FileInputStream(file);  
                    try
                    {
                        FileDescriptor fd= fis.getFD();
                        mPlayer.setDataSource(fd);
                    }
                    finally
                    {
                        // The player keeps its own reference to the descriptor once setDataSource
                        // returns, so the stream can be closed here.
                        fis.close();
                    }
                    mPlayer.prepare();
                    Log.e("EM","::::Playing path::::::"+filePath);
                    mPlayer.start();
                }catch(Exception e)
                {
                    Log.e("EM","::::Playing path::::::"+e.getMessage());
                    e.printStackTrace();
               }
         }
        }
}
    
    public void PlayVideo(String filename)
    {
    	MainActivity.mainActRef.PlayVideo(filename);
    }

    /**
     * Splits on both slash kinds and matches whole segments only: "a/../b" and "a\..\b" return
     * true, while "a..b/c" returns false.
     */
    private static boolean hasParentSegment(String path) {
        for (String segment : path.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return true;
            }
        }
        return false;
    }
}
