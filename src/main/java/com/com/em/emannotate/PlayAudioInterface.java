/*
 * Lets a web page play media by path through a JavaScript bridge method. PlayAudio first sends any
 * path containing ".mp4" or ".MP4" away from the shared MediaPlayer: it stops the player, then
 * either starts a DecryptorTask that reports through the listener or opens VideoPlayerActivity,
 * depending on a static streaming flag. Other paths lose a localhost:8087 prefix and are played on
 * the MediaPlayer given to the constructor. MainActivity.IS_HTML_ENC picks whether the file is
 * first AES-decrypted into a cache file or played as it stands. The caller owns the player, which
 * each audio call stops and resets before loading a new source.
 */
package com.com.em.emannotate;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.android.em.process.MainActivity;
import com.com.em.dataservice.DecryptorTask;
import com.com.em.listeners.DataserviceListener;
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

public class PlayAudioInterface {
    /**
     * Used to build the DecryptorTask, start the video activity and locate the cache directory.
     */
    private Context mContext ;
    /**
     * The audio branches call this player without a null check, so it must be non-null whenever a
     * non-mp4 path arrives.
     */
    private MediaPlayer mPlayer;
    /**
     * Passed to DecryptorTask so the result of a decryption reaches the caller.
     */
    private DataserviceListener dataserviceListener;


    /** Instantiate the interface and set the context */
    public PlayAudioInterface(Context c, MediaPlayer player, DataserviceListener dataserviceListener) {
        mContext = c;
        mPlayer = player;
        this.dataserviceListener = dataserviceListener;
    }

    /** Plays an audio file, or hands an mp4 over to decryption or the video player */
    @JavascriptInterface
    public void PlayAudio(String uri1) {

        String uri = uri1;
        Log.e("EM", "Play Audio Interface::::"+uri1);
        // The match is case-sensitive, so a name ending ".Mp4" falls through to the audio branch.
        if(uri1.contains(".mp4")||uri1.contains(".MP4")){
            try{
                if(uri1.indexOf("Video_url")!=-1){
                    // For example "…Video_url=x/crsemr/a.mp4" becomes "crsemr/a.mp4". Without
                    // "crsemr", indexOf gives -1, substring throws, the exception is swallowed and
                    // uri keeps the full string.
                    uri= uri1.substring(uri1.indexOf("crsemr"));
                }
            }catch(Exception e){

            }
            try {
                // Stops any audio before the video starts.
                if (mPlayer != null && mPlayer.isPlaying())
                    mPlayer.stop();
            }catch (Exception e){

            }

            // A value of 0 decrypts locally; any other value hands the path to the video player.
            if (Constants.isVideoStreamingEnabled==0)
            {
                DecryptorTask decryptorTask =
                        new DecryptorTask(mContext, dataserviceListener, "mnt/extsd/");
                // The full path is the sdcard path, then the project path, "/" and the trimmed
                // uri.
                decryptorTask.execute(DisplayFileTypeService.str_sdcard_path+ DisplayFileTypeService.str_project_path + "/"+uri);
            }else
            {
                Intent i = new Intent(mContext, VideoPlayerActivity.class);
                // "&ACTION=PROCESS" is appended to the path carried in the "URI" extra.
                i.putExtra("URI", DisplayFileTypeService.str_sdcard_path+DisplayFileTypeService.str_project_path+ "/" + uri +"&ACTION=PROCESS");
                i.putExtra("URI", DisplayFileTypeService.str_sdcard_path+DisplayFileTypeService.str_project_path+ "/" + uri +"&ACTION=PROCESS");
                mContext.startActivity(i);
            }

            // Returning here keeps mp4 paths away from the MediaPlayer code below.
            return;
        }


        if(uri1!=null && uri1.contains("localhost:8087/"))
          uri = uri1.substring(uri1.indexOf("8087/")+5);

        if(MainActivity.IS_HTML_ENC){
            FileInputStream inputs = null;
            CipherInputStream cipherInputStream = null;
            FileOutputStream fos = null;
            FileInputStream fileis = null;
            try {
                // Also strips paths that hold "8087/" without the "localhost:" form matched above.
                if (uri.indexOf("8087/") != -1)
                    uri = uri.substring(uri.indexOf("8087/") + 5);




                if (mPlayer.isPlaying()) {
                    mPlayer.stop();

                }
                // stop then reset returns the player to the idle state, so setDataSource is legal.
                mPlayer.reset();

                final File file = new File(uri);
                Log.e("EM","is exist :: " + file.exists() + "   path  " + file.getAbsolutePath());
                inputs = new FileInputStream(file);
                // placeholder key and IV
                byte[] kkey = new byte[32];
                byte[] iiv = new byte[16];


                SecretKeySpec key = new SecretKeySpec(kkey, "AES");
                IvParameterSpec ivspec = new IvParameterSpec(iiv);
                // The cipher stream removes the PKCS7 padding once the last block has been read.
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, ivspec);
                cipherInputStream = new CipherInputStream(inputs, cipher);
                // decrypt into a temporary file and play that
                File audioFileToPlay = mContext.getCacheDir();
                // The name is fixed, so each call truncates and overwrites the same cache file.
                File localTemp= new File(audioFileToPlay, "temp.mp3");
                localTemp.createNewFile();
                fos = new FileOutputStream(localTemp);
                byte[] block = new byte[2048];
                int length = -1;
                // Copies in 2048-byte chunks until read returns -1 at the end of the decrypted
                // data.
                while ((length = cipherInputStream.read(block)) != -1) {
                    fos.write(block, 0, length);
                }

                // Reopens the file just written, by path, for the player.
                File file1=new File(audioFileToPlay+"/"+"temp.mp3");
                fileis = new FileInputStream(file1);
                FileDescriptor localFileFD = fileis.getFD();
                mPlayer.setDataSource(localFileFD);
                mPlayer.prepare();
                mPlayer.start();


            }catch (Exception e){
                e.printStackTrace();
            }finally {
                try {
                    // The streams are closed in the reverse order of opening; an IOException here
                    // skips the remaining closes in this block.
                    if(fileis!=null) fileis.close();
                    if(fos!=null) fos.close();
                    if(cipherInputStream!=null) cipherInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(inputs!=null){
                    try {
                        inputs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


        }else{
            FileInputStream inputs = null;
            try {

                if (mPlayer.isPlaying()) {
                    mPlayer.stop();

                }
                mPlayer.reset();

                uri = uri.replace("file:///", "/");
                final File file = new File(uri);
                Log.e("EM","is FILE exist ::  " + file.exists() + "patha  " + file.getAbsolutePath());
                inputs = new FileInputStream(file);
                FileDescriptor localFileFD = inputs.getFD();
                mPlayer.setDataSource(localFileFD);
                mPlayer.prepare();
                mPlayer.start();

            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if(inputs!=null){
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
     * Not bridged to JavaScript; it forwards to the static activity reference, which must already
     * be set.
     */
    public void PlayVideo(String vidPath){
        MainActivity.mainActRef.PlayVideo(vidPath);
    }

}
