package com.em.extramarksplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /** A file kept encrypted ("&ACTION=PROCESS") reads as its plain bytes from any position, without the padding. */
    @Test
    public void encryptedContentReadsAsPlainFromAnyPosition() throws Exception {
        Random random = new Random(7);
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        random.nextBytes(key);
        random.nextBytes(iv);
        Constants.key = key;
        Constants.iv = iv;
        byte[] plain = new byte[1000];
        random.nextBytes(plain);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        File file = File.createTempFile("content", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(cipher.doFinal(plain));
        }

        VideoPlayerActivity.DecryptingDataSource source = new VideoPlayerActivity.DecryptingDataSource(file.getPath());
        assertEquals(1000, source.getSize());
        byte[] buffer = new byte[100];
        // The first bytes, bytes across block borders, and the last bytes (a short read).
        assertEquals(100, source.readAt(0, buffer, 0, 100));
        assertArrayEquals(Arrays.copyOfRange(plain, 0, 100), buffer);
        assertEquals(50, source.readAt(517, buffer, 10, 50));
        assertArrayEquals(Arrays.copyOfRange(plain, 517, 567), Arrays.copyOfRange(buffer, 10, 60));
        assertEquals(40, source.readAt(960, buffer, 0, 100));
        assertArrayEquals(Arrays.copyOfRange(plain, 960, 1000), Arrays.copyOfRange(buffer, 0, 40));
        assertEquals(-1, source.readAt(1000, buffer, 0, 100));
        source.close();
        file.delete();
    }

    /** A 4:3 video (640x480) on a landscape screen is shown whole: the picture fits the screen's height. */
    @Test
    @Config(qualifiers = "land")
    public void aFourByThreeVideoFitsALandscapeScreen() throws Exception {
        File file = File.createTempFile("lesson", ".mp4");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("URI", file.getPath());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, open).setup().get();
        DisplayMetrics screen = player.getResources().getDisplayMetrics();
        // The platform's player reports the video's size once it has read it.
        player.onVideoSizeChanged(null, 640, 480);
        ViewGroup.LayoutParams picture = player.findViewById(R.id.em_player_surface).getLayoutParams();
        assertEquals(screen.heightPixels, picture.height);
        assertEquals(screen.heightPixels * 4 / 3, picture.width);
        file.delete();
    }
}
