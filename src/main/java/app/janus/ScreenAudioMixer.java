package app.janus;

import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import org.webrtc.audio.AudioRecordDataCallback;

/**
 * Adds the device's playback audio, captured with the screen-share projection, to the microphone
 * samples WebRTC records, so listeners hear what the shared screen plays. It sits in the audio
 * device module as its record-data callback; one microphone per device, so one mixer per process.
 */
public final class ScreenAudioMixer implements AudioRecordDataCallback {
    private static final String TAG = "SCREEN_AUDIO";
    private static final ScreenAudioMixer instance = new ScreenAudioMixer();

    private AudioPlaybackCaptureConfiguration configuration;
    private AudioRecord screenRecord;
    private byte[] screenBytes = new byte[0];

    public static ScreenAudioMixer get() {
        return instance;
    }

    /**
     * The capture starts with the next recorded buffer, in the microphone's rate and channels.
     */
    public synchronized void startScreenAudio(AudioPlaybackCaptureConfiguration configuration) {
        stopScreenAudio();
        this.configuration = configuration;
    }

    public synchronized void stopScreenAudio() {
        configuration = null;
        if (screenRecord != null) {
            try {
                screenRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            screenRecord.release();
            screenRecord = null;
        }
    }

    @Override
    public synchronized void onAudioDataRecorded(int audioFormat, int channelCount, int sampleRate, ByteBuffer audioBuffer) {
        if (configuration == null || audioFormat != AudioFormat.ENCODING_PCM_16BIT
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (screenRecord == null) {
            try {
                screenRecord = new AudioRecord.Builder()
                        .setAudioPlaybackCaptureConfig(configuration)
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(sampleRate)
                                .setChannelMask(channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO)
                                .build())
                        .build();
                screenRecord.startRecording();
            } catch (RuntimeException e) {
                // Without the record permission or a capturable source there is nothing to mix.
                Log.w(TAG, "Screen audio capture unavailable: " + e.getMessage());
                screenRecord = null;
                configuration = null;
                return;
            }
        }
        int size = audioBuffer.remaining();
        if (screenBytes.length < size) {
            screenBytes = new byte[size];
        }
        int read = screenRecord.read(screenBytes, 0, size, AudioRecord.READ_NON_BLOCKING);
        if (read <= 0) {
            return;
        }
        ShortBuffer mic = audioBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        ShortBuffer screen = ByteBuffer.wrap(screenBytes, 0, read).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int samples = Math.min(mic.remaining(), screen.remaining());
        for (int i = 0; i < samples; i++) {
            int mixed = mic.get(i) + screen.get(i);
            mic.put(i, (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mixed)));
        }
    }
}
