/*
 * Single callback that receives a Boolean flag whenever network quality changes.
 */
package app.janus;

public interface NetworkQualityListener {
    void onQualityChange(Boolean lowQuality);
}
