package com.privitia.lecturecapturelib.vcnative;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Follows the audio outputs the device offers and routes the class to the best one: a Bluetooth
 * headset, then a wired headset, then the loudspeaker, then the earpiece. Listeners hear about
 * every change. One instance per process, until release().
 */
class AudioDeviceManager {

    enum AudioDevice {
        SPEAKER_PHONE,
        WIRED_HEADSET,
        EARPIECE,
        BLUETOOTH
    }

    interface AudioDeviceListener {
        void onAudioDeviceChanged(AudioDevice selectedDevice, Set<AudioDevice> availableDevices);
    }

    private static AudioDeviceManager instance;

    private final AudioManager audioManager;
    private final List<AudioDeviceListener> listeners = new ArrayList<>();
    private final Set<AudioDevice> devices = new HashSet<>();
    private AudioDevice selected;
    private AudioDeviceCallback callback;

    static synchronized AudioDeviceManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioDeviceManager(context.getApplicationContext());
        }
        return instance;
    }

    private AudioDeviceManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            callback = new AudioDeviceCallback() {
                @Override
                public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                    update();
                }

                @Override
                public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                    update();
                }
            };
            audioManager.registerAudioDeviceCallback(callback, new Handler(Looper.getMainLooper()));
        }
        update();
    }

    synchronized void addDeviceListener(AudioDeviceListener listener) {
        listeners.add(listener);
        if (selected != null) {
            listener.onAudioDeviceChanged(selected, new HashSet<>(devices));
        }
    }

    private synchronized void update() {
        devices.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                AudioDevice device = deviceOf(info.getType());
                if (device != null) {
                    devices.add(device);
                }
            }
        } else {
            devices.add(AudioDevice.SPEAKER_PHONE);
            if (audioManager.isWiredHeadsetOn()) {
                devices.add(AudioDevice.WIRED_HEADSET);
            }
            if (audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()) {
                devices.add(AudioDevice.BLUETOOTH);
            }
        }
        AudioDevice best = devices.contains(AudioDevice.BLUETOOTH) ? AudioDevice.BLUETOOTH
                : devices.contains(AudioDevice.WIRED_HEADSET) ? AudioDevice.WIRED_HEADSET
                : devices.contains(AudioDevice.SPEAKER_PHONE) || devices.isEmpty() ? AudioDevice.SPEAKER_PHONE
                : AudioDevice.EARPIECE;
        audioManager.setSpeakerphoneOn(best == AudioDevice.SPEAKER_PHONE);
        if (best != selected) {
            selected = best;
            for (AudioDeviceListener listener : new ArrayList<>(listeners)) {
                listener.onAudioDeviceChanged(selected, new HashSet<>(devices));
            }
        }
    }

    private static AudioDevice deviceOf(int type) {
        switch (type) {
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                return AudioDevice.SPEAKER_PHONE;
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return AudioDevice.EARPIECE;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return AudioDevice.WIRED_HEADSET;
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                return AudioDevice.BLUETOOTH;
            default:
                return null;
        }
    }

    synchronized void release() {
        if (callback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.unregisterAudioDeviceCallback(callback);
        }
        listeners.clear();
        synchronized (AudioDeviceManager.class) {
            instance = null;
        }
    }
}
