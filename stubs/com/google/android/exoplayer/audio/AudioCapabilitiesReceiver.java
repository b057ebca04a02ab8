/*
 * Replacement for ExoPlayer 1.x's AudioCapabilitiesReceiver (served by no registry here): on
 * register() it tells the listener the current audio capabilities, then each change, as the audio
 * output is plugged in or out, until unregister().
 */
package com.google.android.exoplayer.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class AudioCapabilitiesReceiver {

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    private final Context context;
    private final Listener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isInitialStickyBroadcast()) {
                listener.onAudioCapabilitiesChanged(AudioCapabilities.getCapabilities(intent));
            }
        }
    };

    public AudioCapabilitiesReceiver(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void register() {
        Intent initialStickyIntent = context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        listener.onAudioCapabilitiesChanged(AudioCapabilities.getCapabilities(initialStickyIntent));
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
    }
}
