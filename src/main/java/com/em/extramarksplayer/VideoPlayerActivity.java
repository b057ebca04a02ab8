package com.em.extramarksplayer;

import android.app.Activity;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Plays a video file of the tablet content in full screen with the platform's player. The
 * "URI" extra is the file's path; "&ACTION=PROCESS" after it marks a file kept encrypted (AES/CBC
 * with the content key, as DecryptorTask reads it), which is decrypted as it is read instead of
 * into a copy first.
 */
public class VideoPlayerActivity extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        MediaController.MediaPlayerControl {

    private static final String TAG = "VideoPlayerActivity";
    private static final String ACTION_PROCESS = "&ACTION=PROCESS";

    private MediaPlayer mediaPlayer;
    private MediaController mediaController;
    private ResizeSurfaceView surfaceView;
    private View root, progress;
    private String path;
    private boolean encrypted;
    private boolean prepared;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.em_video_player);
        String uri = getIntent().getStringExtra("URI");
        if (uri == null || uri.isEmpty()) {
            finish();
            return;
        }
        encrypted = uri.endsWith(ACTION_PROCESS);
        path = encrypted ? uri.substring(0, uri.length() - ACTION_PROCESS.length()) : uri;
        root = findViewById(R.id.em_player_root);
        progress = findViewById(R.id.em_player_progress);
        surfaceView = (ResizeSurfaceView) findViewById(R.id.em_player_surface);
        surfaceView.getHolder().addCallback(this);
        mediaController = new MediaController(this);
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(root);
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && prepared) {
                    v.performClick();
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(holder);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            if (encrypted) {
                mediaPlayer.setDataSource(new DecryptingDataSource(path));
            } else {
                mediaPlayer.setDataSource(path);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | GeneralSecurityException | RuntimeException e) {
            Log.e(TAG, "cannot play " + path, e);
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Do nothing.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releasePlayer();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        progress.setVisibility(View.GONE);
        if (position > 0) {
            mp.seekTo(position);
        }
        mp.start();
        mediaController.show();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        surfaceView.adjustSize(root.getWidth(), root.getHeight(), width, height);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(getApplicationContext(), R.string.drm_error_unknown, Toast.LENGTH_LONG).show();
        finish();
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mediaController.show(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (prepared && mediaPlayer != null) {
            position = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            if (prepared) {
                position = mediaPlayer.getCurrentPosition();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    // MediaController.MediaPlayerControl

    @Override
    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (prepared) {
            mediaPlayer.pause();
        }
    }

    @Override
    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (prepared) {
            mediaPlayer.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return 100;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    /**
     * An encrypted file read as its plain bytes, from any position: in CBC each 16-byte block is
     * decrypted with the block before it (the IV before the first), and the last block's padding
     * is not part of the plain size.
     */
    static class DecryptingDataSource extends MediaDataSource {

        private static final int BLOCK = 16;
        private final RandomAccessFile file;
        private final SecretKeySpec key;
        private final long plainSize;

        DecryptingDataSource(String path) throws IOException, GeneralSecurityException {
            file = new RandomAccessFile(path, "r");
            try {
                key = new SecretKeySpec(Constants.key, "AES");
                long cipherSize = file.length();
                if (cipherSize < BLOCK || cipherSize % BLOCK != 0) {
                    throw new IOException("not an encrypted file: " + path);
                }
                byte[] last = decrypt(cipherSize / BLOCK - 1, 1);
                int padding = last[BLOCK - 1] & 0xff;
                if (padding < 1 || padding > BLOCK) {
                    throw new IOException("bad padding: " + path);
                }
                plainSize = cipherSize - padding;
            } catch (IOException | GeneralSecurityException | RuntimeException e) {
                try {
                    file.close();
                } catch (IOException ignored) {
                    // The original failure is the one reported.
                }
                throw e;
            }
        }

        /** The plain bytes of count blocks from block firstBlock. */
        private byte[] decrypt(long firstBlock, int count) throws IOException, GeneralSecurityException {
            byte[] iv = new byte[BLOCK];
            if (firstBlock == 0) {
                iv = Constants.iv;
            } else {
                file.seek((firstBlock - 1) * BLOCK);
                file.readFully(iv);
            }
            byte[] data = new byte[count * BLOCK];
            file.seek(firstBlock * BLOCK);
            file.readFully(data);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        }

        @Override
        public synchronized int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
            if (position >= plainSize) {
                return -1;
            }
            size = (int) Math.min(size, plainSize - position);
            long firstBlock = position / BLOCK;
            long lastBlock = (position + size - 1) / BLOCK;
            try {
                byte[] plain = decrypt(firstBlock, (int) (lastBlock - firstBlock + 1));
                System.arraycopy(plain, (int) (position - firstBlock * BLOCK), buffer, offset, size);
                return size;
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }

        @Override
        public long getSize() {
            return plainSize;
        }

        @Override
        public void close() throws IOException {
            file.close();
        }
    }
}
