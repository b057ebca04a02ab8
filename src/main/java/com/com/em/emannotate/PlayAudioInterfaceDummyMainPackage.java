/*
 * Exposes a JavaScript-callable PlayAudio that routes a web page's media path to decryption, a
 * video player or the shared MediaPlayer. mp4 paths are rewritten to start at "crsemr", or get
 * "crsemr/" put before a "public" segment, then handed to a DecryptorTask or VideoPlayerActivity.
 * The choice depends on MainActivity.IS_STREAMING, the device model and the SDK level. Audio paths
 * drop a localhost:8087 prefix and resolve "../../../" forms against storage roots. They are
 * played either after AES decryption into a cache file or directly, as MainActivity.IS_HTML_ENC
 * directs. Failures are appended to an internal-storage log, and Constants.DisableCustomAudio
 * leaves the player prepared but not started.
 */
package com.com.em.emannotate;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.android.em.process.MainActivity;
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

public class PlayAudioInterfaceDummyMainPackage {
    /**
     * Used for the decryptor, the activity start, the cache directory and the exception log.
     */
    private Context mContext;
    /**
     * The caller owns this player; each audio call stops and resets it, so earlier playback is cut
     * off.
     */
    private MediaPlayer mPlayer;
    private DataserviceListener dataserviceListener;


    /**
     * Instantiate the interface and set the context
     */
    public PlayAudioInterfaceDummyMainPackage(Context c, MediaPlayer player, DataserviceListener dataserviceListener) {
        mContext = c;
        mPlayer = player;
        this.dataserviceListener = dataserviceListener;
    }

    /**
     * Plays an audio file, or hands an mp4 over to decryption or the video player
     */
    @JavascriptInterface
    public void PlayAudio(String uri1) {
        // Set only when the plain branch maps a path into the external "lcms" folder; only then
        // does that branch start playback.
        boolean isPublic = false;
        String uri = uri1;
        Log.e("EM", "Play Audio Interface Status::::" + MainActivity.IS_HTML_ENC);


        if (uri1.contains(".mp4") || uri1.contains(".MP4")) {
            try {
                if (uri1.indexOf("Video_url") != -1) {
                    // For example "…Video_url=x/crsemr/v.mp4" becomes "crsemr/v.mp4", while
                    // "…Video_url=x/public/v.mp4" becomes "crsemr/public/v.mp4". If neither
                    // segment is present, substring(-1) throws, the exception is logged and uri
                    // stays unchanged.
                    if (uri1.contains("crsemr")) {
                        uri = uri1.substring(uri1.indexOf("crsemr"));
                    } else {
                        uri = uri1.substring(uri1.indexOf("public"));
                        uri = "crsemr/" + uri;
                    }
                }
            } catch (Exception e) {
                try {
                    // Errors while logging are swallowed so they cannot hide the original failure.
                    com.android.em.process.util.Constants.WriteFiletoInternalStorage(mContext, "Exception:::::" + e.getMessage() + "\n" );
                } catch (Exception e1) {

                }
            }
            try {
                if (mPlayer != null && mPlayer.isPlaying())
                    mPlayer.stop();
            } catch (Exception e) {

            }


            Log.e("EM", "Video Path::::::::::" + MainActivity.str_sdcard_path + MainActivity.str_project_path + "/" + uri+"     :::MainActivity.IS_STREAMING:::::"+MainActivity.IS_STREAMING);
            // Local decryption happens here only with streaming off and a model other than SM-T561
            // or SM-T116.
            if (MainActivity.IS_STREAMING == 0 && !Build.MODEL.equalsIgnoreCase("SM-T561")&& !Build.MODEL.equalsIgnoreCase("SM-T116")) {

                DecryptorTask decryptorTask =
                        new DecryptorTask(mContext, dataserviceListener, "mnt/extsd/");
                decryptorTask.execute(MainActivity.str_sdcard_path + MainActivity.str_project_path + "/" + uri);
            } else {
                // An SM-T561 on API 23 or later still decrypts, whatever the streaming flag is. On
                // API 22 it opens the player, as SM-T116 and streaming devices do.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.MODEL.equalsIgnoreCase("SM-T561")){
                    DecryptorTask decryptorTask =
                            new DecryptorTask(mContext, dataserviceListener, "mnt/extsd/");
                    decryptorTask.execute(MainActivity.str_sdcard_path + MainActivity.str_project_path + "/" + uri);

                }else{
                    Intent i = new Intent(mContext, VideoPlayerActivity.class);
                    i.putExtra("URI", MainActivity.str_sdcard_path + MainActivity.str_project_path + "/" + uri + "&ACTION=PROCESS");
                    mContext.startActivity(i);
                }
            }


            // Returning keeps mp4 paths out of the MediaPlayer code below.
            return;
        }


        if (uri1 != null && uri1.contains("localhost:8087/"))
            uri = uri1.substring(uri1.indexOf("8087/") + 5);

        if (MainActivity.IS_HTML_ENC ) {
            FileInputStream inputs = null;
            try {

                if (uri.indexOf("8087/") != -1)
                    uri = uri.substring(uri.indexOf("8087/") + 5);

                // "../../../media/a.mp3" becomes "/media/a.mp3", which is then placed under the
                // sdcard path, the project path and "/crsemr/".
                if(uri.indexOf("../../../")!=-1){
                    uri = uri.replace("../../../","/");
                    uri = MainActivity.str_sdcard_path+MainActivity.str_project_path+"/crsemr/"+uri;
                }


                if (mPlayer.isPlaying()) {
                    mPlayer.stop();

                }
                // Stopping and resetting puts the player in the idle state that setDataSource
                // requires.
                mPlayer.reset();

                final File file = new File(uri);
                Log.e("EM", "is exist :: " + file.exists() + "   path  " + file.getAbsolutePath());
                inputs = new FileInputStream(file);
                // placeholder key and IV
                byte[] kkey = new byte[32];
                byte[] iiv = new byte[16];


                SecretKeySpec key = new SecretKeySpec(kkey, "AES");
                IvParameterSpec ivspec = new IvParameterSpec(iiv);
                // The cipher stream removes the PKCS7 padding after the final block.
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, ivspec);
                CipherInputStream cipherInputStream = new CipherInputStream(inputs, cipher);
                // decrypt into a temporary file and play that
                File audioFileToPlay = mContext.getCacheDir();
                // The name is fixed, so every call overwrites the same cache file.
                File localTemp = new File(audioFileToPlay, "temp.mp3");
                localTemp.createNewFile();
                FileOutputStream fos = new FileOutputStream(localTemp);
                byte[] block = new byte[2048];
                int length = -1;
                // Closing the output in finally makes the whole decrypted file land on disk before
                // it is reopened, even if reading fails partway.
                try {
                    while ((length = cipherInputStream.read(block)) != -1) {
                        fos.write(block, 0, length);
                    }
                } finally {
                    fos.close();
                }

                File file1 = new File(audioFileToPlay + "/" + "temp.mp3");
                FileInputStream fileis = new FileInputStream(file1);
                // The descriptor is closed right after prepare; playback then relies on the
                // player's own handle.
                try {
                    FileDescriptor localFileFD = fileis.getFD();
                    mPlayer.setDataSource(localFileFD);
                    mPlayer.prepare();
                } finally {
                    fileis.close();
                }
                // With custom audio disabled, the track stays prepared but never starts.
                if(!Constants.DisableCustomAudio)
                    mPlayer.start();

            } catch (Exception e) {
                try {
                    com.android.em.process.util.Constants.WriteFiletoInternalStorage(mContext, "Exception:::::" + e.getMessage() + "\n" );
                } catch (Exception e1) {

                }
                e.printStackTrace();
            } finally {
                // Only the encrypted source is closed here; fos and fileis have already been
                // closed in their own finally blocks.
                if (inputs != null) {
                    try {
                        inputs.close();
                    } catch (IOException e) {
                        try {
                            com.android.em.process.util.Constants.WriteFiletoInternalStorage(mContext, "Exception:::::" + e.getMessage() + "\n" );
                        } catch (Exception e1) {

                        }
                        e.printStackTrace();
                    }
                }
            }


        } else {
            FileInputStream inputs = null;
            try {

                if (mPlayer.isPlaying()) {
                    mPlayer.stop();

                }
                mPlayer.reset();

                uri = uri.replace("file:///", "/");

                // Every "../../../" is removed, so "../../../public/resources/a.mp3" becomes
                // external storage + "/lcms/public/resources/a.mp3".
                if(uri.contains("../../../public/resources")){
                    uri = uri.replace("../../../", "");

                    uri = Environment.getExternalStorageDirectory()+"/lcms/"+uri;
                    isPublic = true;
                }
                final File file = new File(uri);
                Log.e("EM", "is FILE exist ::  " + file.exists() + "patha  " + file.getAbsolutePath());
                inputs = new FileInputStream(file);
                FileDescriptor localFileFD = inputs.getFD();
                mPlayer.setDataSource(localFileFD);
                // Every plain file is prepared, but the check below decides whether it starts.
                mPlayer.prepare();

                // Only public-resource paths containing ".mp3" start, and only if custom audio is
                // not disabled; any other plain path stays prepared but silent.
                if(isPublic && uri.contains(".mp3") && file.exists()){
                    if(!Constants.DisableCustomAudio) {
                        mPlayer.start();
                    }
                }

            } catch (Exception e) {
                // Logged to internal storage as well as the stack trace, so the failure can be
                // seen on the device afterwards.
                try {
                    com.android.em.process.util.Constants.WriteFiletoInternalStorage(mContext, "Exception:::::" + e.getMessage() + "\n" );
                } catch (Exception e1) {

                }
                e.printStackTrace();

            } finally {
                if (inputs != null) {
                    try {
                        inputs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Not annotated for JavaScript; it forwards to MainActivity's static reference, which must be
     * set first.
     */
    public void PlayVideo(String vidPath) {

        MainActivity.mainActRef.PlayVideo(vidPath);
    }

}
