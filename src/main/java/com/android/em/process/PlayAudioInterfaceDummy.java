/*
 * Plays media on request from page JavaScript, using a MediaPlayer and listener supplied by the
 * constructor. A path containing ".mp4" is rewritten to a crsemr-relative form and then either
 * decoded by a DecryptorTask that reports to the listener, or handed to VideoPlayerActivity. Any
 * other path is treated as audio. It is either decrypted with AES/CBC into a cache file and played
 * from there, or played straight from disk, depending on MainActivity.IS_HTML_ENC. Errors are
 * caught and appended to an internal log file through Constants, so callers never see an
 * exception.
 */
package com.android.em.process;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.android.em.process.dataservice.DecryptorTask;
import com.android.em.process.listeners.DataserviceListener;
import com.android.em.process.util.Constants;
import com.em.extramarksplayer.VideoPlayerActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PlayAudioInterfaceDummy {

	private Context mContext;
	/**
	 * Shared player. The audio branches stop and reset it before each new source and do not
	 * null-check it, so it must be non-null for non-video paths.
	 */
	private MediaPlayer mPlayer;

	/**
	 * Handed to every DecryptorTask so its results reach the caller's listener.
	 */
	private DataserviceListener dataserviceListener;

	public PlayAudioInterfaceDummy(final Context mContext, MediaPlayer mPlayer, DataserviceListener dataserviceListener) {
		this.mContext = mContext;
		this.mPlayer = mPlayer;
		this.dataserviceListener=dataserviceListener;

	}

	/**
	 * strPath must not be null, because the extension test below dereferences it first. Routing is
	 * by substring only: any path containing ".mp4" or ".MP4" goes down the video branch, and
	 * everything else goes down the audio branch.
	 */
	@JavascriptInterface
	public void PlayAudio(String strPath) {
            
        
        String strFilePath = strPath;
    
        Log.e("EM", "Play Audio Interface Status::::" + MainActivity.IS_HTML_ENC);
        if (strPath.contains(".mp4") || strPath.contains(".MP4") ) {
            try {
                // For a Video_url path, the text from "crsemr" onward is kept, so
                // ".../crsemr/a.mp4" becomes "crsemr/a.mp4". Otherwise the text from "public"
                // onward gets "crsemr/" prefixed, so ".../public/v.mp4" becomes
                // "crsemr/public/v.mp4". If neither word is present, substring(-1) throws, the
                // catch logs it, and strFilePath keeps the raw path.
                if (strPath.indexOf("Video_url") != -1) {
                    if (strPath.contains("crsemr")) {
                        strFilePath = strPath.substring(strPath
                                .indexOf("crsemr"));
                    } else {
                        strFilePath = strPath.substring(strPath.indexOf("public"));
                        strFilePath = "crsemr/" + strFilePath;
                    }
                }
            } catch (Exception e1) {
                try {
                    Constants.WriteFiletoInternalStorage(mContext,"Exception:::::" + e1.getMessage() + "\n");
                } catch (Exception e) {}
            }
            
            // Stops any playing audio so it does not overlap the video; failures here are ignored.
            try {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                
            } catch (Exception exception) {}
             
            Log.e("EM","Video Path::::::::::" + MainActivity.str_sdcard_path + MainActivity.str_project_path + "/" + strFilePath + "     :::MainActivity.IS_STREAMING:::::" + MainActivity.IS_STREAMING);
            // DecryptorTask is used when not streaming on any model except SM-T561 and SM-T116,
            // and also on SM-T561 at API 23 or higher regardless of streaming. Every other case
            // goes to VideoPlayerActivity: streaming on other models, SM-T116 always, and SM-T561
            // below API 23.
            if(MainActivity.IS_STREAMING==0 && !Build.MODEL.equalsIgnoreCase("SM-T561") && !Build.MODEL.equalsIgnoreCase("SM-T116"))
            {
                DecryptorTask decrytorTask = new DecryptorTask(mContext, dataserviceListener, "mnt/extsd/"); 
                decrytorTask.execute((MainActivity.str_sdcard_path + MainActivity.str_project_path + "/" + strFilePath));
            }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M && Build.MODEL.equalsIgnoreCase("SM-T561"))
            {
                DecryptorTask decrytorTask = new DecryptorTask(mContext, dataserviceListener, "mnt/extsd/"); 
                decrytorTask.execute((MainActivity.str_sdcard_path + MainActivity.str_project_path + "/" + strFilePath));
                
            }else
            {
                Intent videoplayerintent = new Intent(mContext,VideoPlayerActivity.class);
                // The URI extra is the full path, sdcard path plus project path plus "/" plus the
                // rewritten path, with "&ACTION=PROCESS" appended.
                videoplayerintent.putExtra("URI",(MainActivity.str_sdcard_path + MainActivity.str_project_path + "/" + strFilePath)+ "&ACTION=PROCESS");
                mContext.startActivity(videoplayerintent);
            }
            
        } else {
            
            if (strPath != null && strPath.contains("localhost:8087/")) {
                int indx = strPath.indexOf("8087/");
                strFilePath = strPath.substring(indx + 5);
            }
            
            if (MainActivity.IS_HTML_ENC) {
                FileInputStream fis = null;
                CipherInputStream cis = null;
                FileOutputStream fos = null;
                FileInputStream stream = null;
                try { 
                    int indx = strFilePath.indexOf("8087/");
                    if (indx != -1) {
                        strFilePath = strFilePath.substring(indx + 5);

                    }
                    // Paths climbing three levels are rebased under the project's crsemr folder
                    // inside the sdcard path.
                    if(strFilePath.indexOf("../../../")!=-1){
                        strFilePath=strFilePath.replace("../../../","/"); 
                        strFilePath=MainActivity.str_sdcard_path + MainActivity.str_project_path+"/crsemr/"+strFilePath;
                    }
                    
                    // reset returns the player to its idle state, which setDataSource requires
                    // after any earlier playback.
                    if (mPlayer.isPlaying()) {
                        mPlayer.stop();
                    }
                    mPlayer.reset();
                    
                    File filetoRead = null;
                    filetoRead = new File(strFilePath);
                    Log.e("EM", "is exist :: " + filetoRead.exists() + "   path  " + filetoRead.getAbsolutePath());
                    fis = new FileInputStream(filetoRead);
                    // AES key and IV placeholders
                    byte[] secretKey = new byte[32];
                    byte[] initvector = new byte[16];

                    // The key and IV feed an AES/CBC/PKCS7Padding cipher in decrypt mode, and
                    // CipherInputStream decrypts as the file is read.
                    SecretKeySpec skeySpec = new SecretKeySpec(secretKey, "AES");
                    IvParameterSpec givenIvSpec = new IvParameterSpec( initvector);

                    // Instantiate the cipher
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec, givenIvSpec);
                    cis = new CipherInputStream(fis, cipher);
                    
                    // Every call writes to the same cache file, temp.mp3. createNewFile does
                    // nothing if it already exists, and FileOutputStream truncates it, so the
                    // previous clip is overwritten.
                    File f1 = mContext.getCacheDir();
                    File sdCard = new File(f1, "temp.mp3");
                    sdCard.createNewFile();
                    
                    fos = new FileOutputStream(sdCard);
                    // Copies in 2048-byte chunks until read returns -1. The last chunk carries the
                    // final block with padding removed.
                    byte[] buffer = new byte[2048];
                    int length;
                    while ((length = cis.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                   
                    // The decrypted file is reopened so the player can read it through a
                    // descriptor. MediaPlayer lets the caller close that descriptor once
                    // setDataSource returns, which is why finally closes stream.
                    File filetoFinalRead = new File(f1 + "/temp.mp3");
                    stream=new FileInputStream(filetoFinalRead);
                    final FileDescriptor fd = stream.getFD();
                
                    mPlayer.setDataSource(fd);
                    // prepare is synchronous and blocks the JavaScript bridge thread until the
                    // player is ready.
                    mPlayer.prepare();
                    mPlayer.start();
                    
                } catch (Exception e) {
                    try {
                        Constants.WriteFiletoInternalStorage(mContext,"Exception:::::" + e.getMessage() + "\n");
                    } catch (Exception e1) {}
                    e.printStackTrace();
                    
                } finally {
                
                    // Closes the streams in reverse order of use. fis is closed on its own so that
                    // its failure also reaches the internal log.
                    closeQuietly(stream);
                    closeQuietly(fos);
                    closeQuietly(cis);
                    if (fis != null) {
                        try {
                        fis.close();
                        } catch (IOException e) {
                            try {
                                Constants.WriteFiletoInternalStorage(mContext,"Exception:::::" + e.getMessage() + "\n");
                            } catch (Exception e1) {}
                        e.printStackTrace();
                        }
                    }
                    
                }
                
            } else {
            
                FileInputStream fis = null;
                // Set only for lcms resource paths. Other audio is loaded and prepared but not
                // started.
                boolean need_play_audio = false;
                try {
                    if (mPlayer.isPlaying()) {
                        mPlayer.stop();
                    }
                    mPlayer.reset();
                    strFilePath = strFilePath.replace("file:///", "/");
                    File filetoRead = null;
                    // "../../../public/resources/a.mp3" becomes external storage +
                    // "/lcms/public/resources/a.mp3".
                    if (strFilePath.contains("../../../public/resources")) {
                        strFilePath = strFilePath.replace("../../../", "");
                        strFilePath= Environment.getExternalStorageDirectory()+"/lcms/"+strFilePath;
                        need_play_audio = true;
                    }

                    filetoRead = new File(strFilePath);
                    Log.e("EM", "is FILE exist ::  " + filetoRead.exists() + "patha  " + filetoRead.getAbsolutePath());
                    fis = new FileInputStream(filetoRead);
                    final FileDescriptor fd = fis.getFD();
                    mPlayer.setDataSource(fd);
                    mPlayer.prepare();
                    // Playback starts only when all three conditions hold: the lcms rewrite
                    // happened, the path contains ".mp3", and the file exists.
                    if (need_play_audio && strFilePath.contains(".mp3") && filetoRead.exists()) {
                        mPlayer.start();
                    }

                } catch (Exception e) {
                    try {
                        Constants.WriteFiletoInternalStorage(mContext,"Exception:::::" + e.getMessage() + "\n");
                    } catch (Exception e1) {}
                    e.printStackTrace();

                } finally {

                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
        
    }
    
    	
    
    /**
     * Closes c if it is non-null. An IOException is printed rather than thrown, so later closes in
     * a finally block still run.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards the URL to the activity held in MainActivity.mainActRef, which must already be set.
     */
    public void PlayVideo(String str_video_url){
    	MainActivity.mainActRef.PlayVideo(str_video_url); 
    }
}
