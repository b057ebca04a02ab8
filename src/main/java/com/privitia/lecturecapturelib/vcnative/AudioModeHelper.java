package com.privitia.lecturecapturelib.vcnative;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

/**
 * Puts the audio mode back to normal after the microphone is muted or unmuted, the mode the audio
 * bridge plays the class in.
 */
class AudioModeHelper {

    /**
     * audioManager may be null before the peer connection is set up; the context's manager is used
     * then.
     */
    static void resetAudioMode(String tag, Context context, AudioManager audioManager) {
        AudioManager manager = audioManager;
        if (manager == null && context != null) {
            manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (manager == null) {
            return;
        }
        Log.v(tag, "Resetting audio mode from " + manager.getMode());
        manager.setMode(AudioManager.MODE_NORMAL);
    }
}
