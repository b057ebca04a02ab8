package control;

/**
 * A rating control a playback view can be given (VideoPlaybackView.setRatingControl); it keeps
 * none.
 */
public interface RatingControl {
}
