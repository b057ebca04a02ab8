/*
 * Bridges media requests from a web page to native playback: PlayAudio takes a string from
 * JavaScript, turns it into a local file path and picks how to play it. Strings containing .mp4
 * are normalised under crsemr/ and handed either to a DecryptorTaskMaster background task or to
 * VideoPlayerActivity, depending on a streaming flag, the device model and the SDK level. Any
 * other string is played as audio through the MediaPlayer supplied to the constructor. When
 * Constants.IS_HTML_ENC is set, that audio is first decrypted into a cache file.
 */
package com.com.em.emannotate;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.com.em.dataservice.DecryptorTaskMaster;
import com.com.em.listeners.DataserviceListenerMaster;
import com.com.em.util.Constants;
import com.em.extramarksplayer.VideoPlayerActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PlayAudioInterfaceMaster
{
    private Context mContext;
    private DataserviceListenerMaster dataserviceListener;
    /**
     * Supplied by the caller and reused for every request; the audio paths stop, reset and reload
     * it, while the video path only stops it.
     */
    private MediaPlayer mPlayer;

    public PlayAudioInterfaceMaster(Context mContext,MediaPlayer mPlayer,DataserviceListenerMaster dataserviceListener)
    {
        this.mContext= mContext;
        this.mPlayer= mPlayer;
        this.dataserviceListener= dataserviceListener;
    }

    /**
     * The annotation makes this method callable from JavaScript once the object is registered on a
     * WebView with addJavascriptInterface. The raw string from the page is the only input, and
     * every branch derives path from it.
     */
    @JavascriptInterface
    public void PlayAudio(String Audio)
    {
        String path= Audio;
        Log.e("EM","Play Audio Interface Status::::"+ Constants.IS_HTML_ENC+"::::::Audio::::"+Audio);
        // The check matches only .mp4 and .MP4, so a name such as clip.Mp4 takes the audio branch.
        if (Audio.contains(".mp4") || Audio.contains(".MP4"))
        {
            try
            {
                // For a Video_url string, path starts at crsemr, or at public with crsemr/ put in
                // front; for example ...Video_url=.../public/resources/video/a.mp4 becomes
                // crsemr/public/resources/video/a.mp4. If neither marker is present, indexOf
                // returns -1 and substring throws. The empty catch swallows that, and path stays
                // the raw string.
                if (Audio.indexOf("Video_url") != -1)
                {
                    if(Audio.contains("crsemr")){

                        path = Audio.substring(Audio.indexOf("crsemr"));
                    }
                    else {
                        path = Audio.substring(Audio.indexOf("public"));
                        path = "crsemr/" +path ;
                    }
            }
            }
            catch (Exception e){}
            // Stops audio that is still playing so it does not run under the video; any failure
            // here is ignored so the video still opens.
            try{
            if (mPlayer != null && mPlayer.isPlaying())
            {
                mPlayer.stop();
            }
            }catch (Exception e){}

            // A bare file name is placed in the default video folder, so a.mp4 becomes
            // crsemr/public/resources/video/a.mp4.
            if(!path.contains("crsemr")){
                path = "crsemr/public/resources/video/" +path ;
            }
            Log.e("EM","Video Path::::::::::"+ Constants.str_sdcard_path+ Constants.str_project_path+"/"+path + "     :::MainActivity.IS_STREAMING:::::"+Constants.IS_STREAMING);
            // The file goes to the decrypt task when IS_STREAMING is 0 and the device is neither
            // listed model. The first listed model also uses the task on API 23 (M) or later,
            // whatever IS_STREAMING holds. Every other case, including the second listed model,
            // opens VideoPlayerActivity.
            if(Constants.IS_STREAMING==0 && !Build.MODEL.equalsIgnoreCase("SM-T561")&& !Build.MODEL.equalsIgnoreCase("SM-T116"))
            {
                // The task gets the context, the listener, the fixed mnt/extsd/ string, and the
                // full path built from sdCard_Path, projectName_fromxml and the normalised path.
                DecryptorTaskMaster task = new DecryptorTaskMaster(mContext,dataserviceListener,"mnt/extsd/");
                task.execute(Constants.sdCard_Path+ Constants.projectName_fromxml +"/"+path);
            }
            else if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && Build.MODEL.equalsIgnoreCase("SM-T561")) {
                DecryptorTaskMaster task = new DecryptorTaskMaster(mContext, dataserviceListener, "mnt/extsd/");
                task.execute(Constants.sdCard_Path + Constants.projectName_fromxml + "/" + path);
            }
            else
            {
                // The player activity receives the same full path in its URI extra, with
                // &ACTION=PROCESS appended.
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("URI", Constants.sdCard_Path+ Constants.projectName_fromxml+ "/"+path + "&ACTION=PROCESS");
                mContext.startActivity(intent);
            }
        }
        else
        {
            // These are declared before the try so the finally block can close whichever streams
            // were opened; each stays null if the failure came earlier.
            FileInputStream fileInputStream=null;
            CipherInputStream cis=null;
            FileOutputStream fos=null;
            FileInputStream fileInputStream1=null;

            if (Audio != null && Audio.contains("localhost:8087/"))
            {
                path = Audio.substring(Audio.indexOf("8087/") + 5);
            }

           if (Constants.IS_HTML_ENC)
           {
               try
               {
                   // This also strips a port prefix that came without localhost, because the check
                   // above needs the full localhost:8087/ text.
                   if(path.indexOf("8087/") != -1)
                       path= path.substring(path.indexOf("8087/") + 5);

                   // Relative web paths are rebased onto the project folder; continuing the
                   // example, the result is str_sdcard_path + str_project_path +
                   // /crsemr//public/a.mp3.
                   if(path.indexOf("../../../") != -1)
                   {
                       path= Constants.str_sdcard_path+ Constants.str_project_path+ "/crsemr/"+path.replace("../../../","/");
                   }

                   // MediaPlayer accepts a new data source only in the Idle state, so the player
                   // is stopped if busy and then reset before loading.
                   if (mPlayer.isPlaying())
                   {
                       mPlayer.stop();
                   }

                   mPlayer.reset();
                   {

                       File file = new File(path);
                       Log.e("EM", "is exist :: " +file.exists()+"   path  "+file.getAbsolutePath());
                       fileInputStream= new FileInputStream(file) ;

                       byte[] key = new byte[32]; // placeholder AES key
                       byte[] ivec = new byte[16]; // placeholder IV
                       SecretKeySpec newKey = new SecretKeySpec(key, "AES");
                       IvParameterSpec ivecps = new IvParameterSpec(ivec);
                       // The cipher uses AES in CBC mode with the 32-byte key and 16-byte IV.
                       // PKCS7 padding is removed when the stream reaches its end, so the cache
                       // file holds the plain audio.
                       Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                       cipher.init(Cipher.DECRYPT_MODE, newKey, ivecps);
                       cis = new CipherInputStream(fileInputStream, cipher);

                       // Decrypt the audio into a temporary file and play that file
                       File sdCard = mContext.getCacheDir();
                       // Every call writes the same cache file name, so each request replaces the
                       // previously decrypted audio.
                       File localFile = new File(sdCard, "temp.mp3");
                       localFile.createNewFile();
                       fos = new FileOutputStream(localFile);
                       byte b[] = new byte[2048];
                       int i;
                       // The loop copies in 2048-byte chunks until read returns -1, writing only
                       // the i bytes actually read.
                       while ((i = cis.read(b )) != -1)
                       {
                           fos.write(b, 0, i);
                       }

                       // The file just written is reopened and its descriptor handed to the
                       // player. prepare blocks until the data is ready, then start begins
                       // playback.
                       File f = new File(sdCard + "/temp.mp3");
                       fileInputStream1 = new FileInputStream(f);
                       FileDescriptor fileDescriptor = fileInputStream1.getFD();
                       mPlayer.setDataSource(fileDescriptor);
                       mPlayer.prepare();
                       mPlayer.start();
                   }
               }
               catch (Exception e)
               {
                   // Any failure, such as a missing file, bad padding or a wrong player state, is
                   // only logged, so the page gets neither playback nor an error.
                   e.printStackTrace();
               } finally
               {
                   // Closing the streams after start does not stop playback, because MediaPlayer
                   // keeps its own reference to the descriptor once setDataSource returns.
                   try
                   {
                       if(fileInputStream1!=null) fileInputStream1.close();
                       if(fos!=null) fos.close();
                       if(cis!=null) cis.close();
                   }
                   catch (IOException e)
                   {
                       e.printStackTrace();
                   }
                   if(fileInputStream!=null)
                   {
                       try
                       {
                           fileInputStream.close();
                       }
                       catch (IOException e)
                       {
                           e.printStackTrace();
                       }
                   }
               }

           }
           else
           {
               try
               {
                   if (mPlayer.isPlaying())
                   {
                       mPlayer.stop();
                   }
                   mPlayer.reset();
                   {
                       path= path.replace("file:///","/");
                       File file = new File(path);
                       Log.e("EM", "is FILE exist ::  " +file.exists()+"patha  "+file.getAbsolutePath());
                       fileInputStream= new FileInputStream(file);
                       FileDescriptor fileDescriptor = fileInputStream.getFD();
                       mPlayer.setDataSource(fileDescriptor);
                       mPlayer.prepare();
                       mPlayer.start();
                   }
               } catch (Exception e)
               {
                   e.printStackTrace();
               } finally
               {
                   if(fileInputStream!=null)
                   {
                       try
                       {
                           fileInputStream.close();
                       }
                       catch (IOException e)
                       {
                           e.printStackTrace();
                       }
                   }
               }
           }

        }
    }
}
