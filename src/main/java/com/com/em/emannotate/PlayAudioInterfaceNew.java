/*
 * Receives a media string from JavaScript, turns it into a local path and plays it. Strings
 * containing .mp4 are normalised under crsemr/ and handed to a DecryptorTask or to
 * VideoPlayerActivity, depending on a streaming flag, the device model and the SDK level. Other
 * strings go to the shared MediaPlayer, first through a direct-play attempt for .mp3 files when
 * Constants.isLendYourEarAudio is set and DisableCustomAudio is not. After that come either an AES
 * decrypt-to-cache path when IS_HTML_ENC is set, or plain file playback. With DisableCustomAudio
 * set, those last two paths leave the player prepared but not started.
 */
package com.com.em.emannotate;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.android.em.process.dataservice.DecryptorTask;
import com.android.em.process.listeners.DataserviceListener;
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

public class PlayAudioInterfaceNew
{
    private Context mContext;
    private DataserviceListener dataserviceListener;
    /**
     * Supplied by the caller and reused for every request; the audio paths stop, reset and reload
     * it, while the video path only stops it.
     */
    private MediaPlayer mPlayer;

    public PlayAudioInterfaceNew(Context mContext,MediaPlayer mPlayer,DataserviceListener dataserviceListener)
    {
        this.mContext= mContext;
        this.mPlayer= mPlayer;
        this.dataserviceListener= dataserviceListener;
    }

    /**
     * The annotation exposes this method to JavaScript once the object is added to a WebView with
     * addJavascriptInterface; path starts as the raw string and each branch rewrites it.
     */
    @JavascriptInterface
    public void PlayAudio(String Audio)
    {
        String path= Audio;
        Log.e("EM","Play Audio Interface Status::::"+ Constants.IS_HTML_ENC+"::::::Audio::::"+Audio);
        // Only .mp4 and .MP4 count as video; any other spelling, or any other extension, takes the
        // audio branch.
        if (Audio.contains(".mp4") || Audio.contains(".MP4"))
        {
            try
            {
                // A Video_url string is cut to start at crsemr, or at public with crsemr/ put in
                // front. For example ...Video_url=.../public/resources/video/a.mp4 gives
                // crsemr/public/resources/video/a.mp4. With neither marker present, substring(-1)
                // throws, the empty catch swallows it, and path keeps the raw string.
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
            // Any audio still playing is stopped before the video starts; errors are ignored so
            // the video request still goes ahead.
            try{
            if (mPlayer != null && mPlayer.isPlaying())
            {
                mPlayer.stop();
            }
            }catch (Exception e){}

            // A path without crsemr is treated as a bare name in the default video folder, so
            // a.mp4 becomes crsemr/public/resources/video/a.mp4.
            if(!path.contains("crsemr")){
                path = "crsemr/public/resources/video/" +path ;
            }
            Log.e("EM","Video Path::::::::::"+ Constants.str_sdcard_path+ Constants.str_project_path+"/"+path + "     :::MainActivity.IS_STREAMING:::::"+Constants.IS_STREAMING);
            // The decrypt task runs when IS_STREAMING is 0 on a device that is neither listed
            // model, and also on the first listed model from API 23 (M) up regardless of
            // IS_STREAMING. All other cases, including the second listed model, launch
            // VideoPlayerActivity.
            if(Constants.IS_STREAMING==0 && !Build.MODEL.equalsIgnoreCase("SM-T561")&& !Build.MODEL.equalsIgnoreCase("SM-T116"))
            {
                // The task gets the context, the listener, the fixed mnt/extsd/ string and the
                // full path under sdCard_Path and projectName_fromxml.
                DecryptorTask task = new DecryptorTask(mContext,dataserviceListener,"mnt/extsd/");
                task.execute(Constants.sdCard_Path+ Constants.projectName_fromxml +"/"+path);
            }
            else if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && Build.MODEL.equalsIgnoreCase("SM-T561")) {
                DecryptorTask task = new DecryptorTask(mContext, dataserviceListener, "mnt/extsd/");
                task.execute(Constants.sdCard_Path + Constants.projectName_fromxml + "/" + path);
            }
            else
            {
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                // The activity gets the same full path with &ACTION=PROCESS appended in its URI
                // extra.
                intent.putExtra("URI", Constants.sdCard_Path+ Constants.projectName_fromxml+ "/"+path + "&ACTION=PROCESS");
                mContext.startActivity(intent);
            }
        }
        else
        {
            // This one variable is shared by all three audio paths: each path assigns its own
            // stream to it, and each finally closes whatever it currently holds.
            FileInputStream fileInputStream=null;


            // Direct play runs only for .mp3 strings while isLendYourEarAudio is true and
            // DisableCustomAudio is false. On success it returns, skipping the localhost and
            // decryption handling below.
            if (Audio.contains(".mp3") && Constants.isLendYourEarAudio && !Constants.DisableCustomAudio)
            {

            try
            {
                if (mPlayer.isPlaying())
                {
                    mPlayer.stop();
                }
                mPlayer.reset();
                {
                    path= path.replaceAll("file:///","");
                    File file = new File(path);
                    fileInputStream = new FileInputStream(file);
                    FileDescriptor fileDescriptor = fileInputStream.getFD();
                    mPlayer.setDataSource(fileDescriptor);
                    mPlayer.prepare();
                    Log.e("EM","::::Playing path::::::"+ path);
                    mPlayer.start();
                    // The finally block still runs on this return and closes the stream; the
                    // player has already taken the descriptor in setDataSource.
                    return;
                }
            } catch (Exception e)
            {Log.e("EM","::::Playing path::::::" + e.getMessage());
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

            if (path != null && path.contains("localhost:8087/"))
            {
                path = path.substring(path.indexOf("8087/") + 5);
            }

           if (Constants.IS_HTML_ENC)
           {
               try
               {
                   // This strips a port prefix that came without localhost, which the check above
                   // does not catch.
                   if(path.indexOf("8087/") != -1)
                       path= path.substring(path.indexOf("8087/") + 5);

                   // The example continues as str_sdcard_path + str_project_path +
                   // /crsemr//public/a.mp3, rebasing the relative web path onto the project
                   // folder.
                   if(path.indexOf("../../../") != -1)
                   {
                       path= Constants.str_sdcard_path+ Constants.str_project_path+ "/crsemr/"+path.replace("../../../","/");
                   }

                   // MediaPlayer takes a new data source only in the Idle state, hence the stop if
                   // busy and then reset.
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
                       // The cipher is AES in CBC mode with the 32-byte key and 16-byte IV; PKCS7
                       // padding is stripped at end of stream, leaving plain audio.
                       Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                       cipher.init(Cipher.DECRYPT_MODE, newKey, ivecps);
                       CipherInputStream cis = new CipherInputStream(fileInputStream, cipher);

                       // Decrypt the audio into a temporary file and play that file
                       File sdCard = mContext.getCacheDir();
                       // The same cache file name is reused each time, so every request overwrites
                       // the previously decrypted audio.
                       File localFile = new File(sdCard, "temp.mp3");
                       localFile.createNewFile();
                       FileOutputStream fos = new FileOutputStream(localFile);
                       byte b[] = new byte[2048];
                       int i;
                       // The inner try closes both streams as soon as copying ends, even if read
                       // or write throws, and before the file is reopened for reading.
                       try
                       {
                           while ((i = cis.read(b )) != -1)
                           {
                               fos.write(b, 0, i);
                           }
                       } finally
                       {
                           fos.close();
                           cis.close();
                       }

                       File f = new File(sdCard + "/temp.mp3");
                       // The descriptor is needed only during setDataSource, so this stream is
                       // closed right after, before prepare.
                       FileInputStream fileInputStream1 = new FileInputStream(f);
                       try
                       {
                           FileDescriptor fileDescriptor = fileInputStream1.getFD();
                           mPlayer.setDataSource(fileDescriptor);
                       } finally
                       {
                           fileInputStream1.close();
                       }
                       mPlayer.prepare();
                       // With DisableCustomAudio set, the player stays in the Prepared state but
                       // is not started.
                       if(!Constants.DisableCustomAudio) mPlayer.start();

                   }
               }
               catch (Exception e)
               {
                   // Missing files, bad padding and player-state errors are all only logged; the
                   // page gets no feedback.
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
                       // The same flag decides here whether the prepared audio starts.
                       if(!Constants.DisableCustomAudio) mPlayer.start();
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
