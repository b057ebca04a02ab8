/*
 * Receives notice when playback audio capture is configured or stopped.
 */
package app.janus;

import android.media.AudioPlaybackCaptureConfiguration;

public interface AudioCaptureCallback {

    void onCaptureConfigured(AudioPlaybackCaptureConfiguration configuration);

    void onCaptureStopped();

}
