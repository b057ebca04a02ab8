/*
 * Decides which video stream fills a single main renderer and which go into a secondary list that
 * is republished to participantViewModel on each change. displayVideo places a new stream. A local
 * (mirror) stream goes to main when pinned. A selected remote stream goes to main if main is empty
 * or its sessionId is "desktop". Otherwise the stream joins the list, either at index 0 or at the
 * end. Showing a stream in main pushes the previous main stream to index 0. setVideoList must be
 * called before any method that touches the list.
 */
package app.janus;

import android.graphics.Color;
import android.util.Log;

import com.privitia.lecturecapturelib.activities.VCNativeActivity;

import java.util.List;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public class VideoPresenter {

    private RemoteStream mainVideoData;
    private SurfaceViewRenderer mainRenderer;
    public List<RemoteStream> videoList;
    /**
     * mainHasVideo says whether mainVideoData is attached to mainRenderer. While active is false,
     * which lasts from stopPresentation to resumePresentation, the main view is left alone.
     */
    private Boolean mainHasVideo = false, active = true;
    private Boolean pinned;

    /**
     * The main renderer is initialised here with the shared EGL context. After release() sets it
     * to null, the presenter cannot show video again.
     */
    public VideoPresenter(final SurfaceViewRenderer mainRenderer, SurfaceViewRenderer miniRenderer, int index, Boolean pinned) {
        this.mainRenderer = mainRenderer;
        this.pinned = pinned;

        mainRenderer.init(EglBaseHolder.getEglBaseContext(), null);
        this.mainRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);


    }

    /**
     * Given null, picks the first list entry that is selected or local. The loop's i ends one past
     * that entry, hence i - 1: for [unselected remote, local] it picks index 1. The stream is then
     * detached from its row, taken out of the list and shown in main.
     */
    private void releaseVideo(RemoteStream rvData) {
        if (!active)
            return;
        if (rvData == null) { //Backfill the Main view video
            int i;
            Boolean pendingVideoFound = false;
            for (i = 0; i < videoList.size() && !pendingVideoFound; i++) {
                if (videoList.get(i).selected || videoList.get(i).mirror)
                    pendingVideoFound = true;
            }
            if (pendingVideoFound) {
                rvData = videoList.get(i - 1);
            }
        }
        if (rvData != null) {
            if (rvData.viewHolder != null && rvData.viewHolder.renderer != null)
                if (rvData.track != null) {
                    rvData.track.removeSink(rvData.viewHolder.renderer);
                }
            if (rvData.viewHolder != null) {
                rvData.viewHolder.clearRenderer();

            }

            videoList.remove(rvData);
            VCNativeActivity.participantViewModel.updateMessages(videoList);
            // When main already has video, showInMainView puts that stream back into the list at
            // index 0.
            showInMainView(rvData);
        }
    }


    /**
     * true inserts at index 0; false appends to the end.
     */
    private void addVideo(RemoteStream rvData, Boolean putAtBottom) {
        if (putAtBottom) {
            videoList.add(0, rvData);
        } else {
            videoList.add(rvData);
        }
        VCNativeActivity.participantViewModel.updateMessages(videoList);

    }

    private void showInMainView(final RemoteStream rvData) {
        if (active && rvData != null && rvData.track != null) {
            try {
                // Exceptions from detaching the row renderer are ignored so that the move into
                // main still goes ahead.
                if (rvData.viewHolder != null && rvData.viewHolder.renderer != null) {
                    rvData.track.removeSink(rvData.viewHolder.renderer);
                }
            } catch (Exception e) {
            }

            if (mainHasVideo) {

                // The previous main stream is detached and returned to the list before the new
                // stream takes main.
                mainVideoData.track.removeSink(mainRenderer);
                addVideo(mainVideoData, true);

                this.mainVideoData = rvData;

                this.mainRenderer.setEnableHardwareScaler(true /* enabled */);
                this.mainRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                rvData.track.addSink(this.mainRenderer);
                // mainVideoData was reassigned just above, so the mirror setting follows the new
                // stream.
                this.mainRenderer.setMirror(mainVideoData.mirror);
                // A transparent background while video is showing; an opaque black background when
                // main is emptied.
                this.mainRenderer.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                Log.v("VIDEO_PRESENTATION", "Showing video in mainView," + rvData.name + ",isLocal=" + rvData.mirror);
                mainRenderer.setBackgroundColor(Color.parseColor("#00000000"));
                this.mainRenderer.setEnableHardwareScaler(true /* enabled */);
                this.mainRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                rvData.track.addSink(this.mainRenderer);
                mainHasVideo = true;
                this.mainVideoData = rvData;
                this.mainRenderer.setMirror(rvData.mirror);
            }
        }
    }

    public void displayVideo(RemoteStream rvData) {
        Boolean loadAtTop = false;

        // mirror marks the local camera stream here.
        if (rvData.mirror) { //This is a local video
            if (pinned && active) {
                showInMainView(rvData);
                return;
            } else {
                loadAtTop = true;
            }
        } else { //Remote videos
            if (!rvData.selected) {
                loadAtTop = false;
            } else {
                // A "desktop" session takes main even when another stream is already showing
                // there.
                if (active && (!mainHasVideo || rvData.sessionId.equalsIgnoreCase("desktop"))) {
                    showInMainView(rvData);
                    return;
                } else {
                    loadAtTop = true;
                }
            }
        }
        // Reached only for streams not sent to main.
        addVideo(rvData, loadAtTop);
    }

    public void removeVideoFromView(RemoteStream rvData) {
        Log.v("VIDEO_PRESENTATION", "@RemoveVideoFromView,mainViewHasVideo=" + mainHasVideo + ",mainVideoData=" + mainVideoData + ", rv=" + rvData);
        // This is a reference comparison, so it matches only the very object shown in main.
        if (mainHasVideo && mainVideoData == rvData) {

            rvData.track.removeSink(mainRenderer);
            mainRenderer.clearImage();
            mainHasVideo = false;
            mainVideoData = null;
            mainRenderer.setBackgroundColor(Color.parseColor("#FF000000"));
            // Once main is emptied, a pending selected or local stream from the list is moved in.
            releaseVideo(null);
        } else {
            if (rvData != null && rvData.viewHolder != null) {
                rvData.viewHolder.clearRenderer();
            }
            videoList.remove(rvData);
            VCNativeActivity.participantViewModel.updateMessages(videoList);
        }
    }

    public void stopPresentation() {

        // Setting active false first makes showInMainView and releaseVideo do nothing until
        // resumePresentation. The main stream still moves to the list at index 0.
        active = false;
        if (mainHasVideo) {
            mainVideoData.track.removeSink(mainRenderer);
            addVideo(mainVideoData, true);
        }
        mainVideoData = null;
        mainHasVideo = false;
        mainRenderer.clearImage();
        mainRenderer.setBackgroundColor(Color.parseColor("#FF000000"));
    }

    public void resumePresentation() {
        active = true;
        releaseVideo(null); //For showing a pending video in main view after presentation stopped
    }

    public void release() {
        try {

            // Failures here are ignored so the list cleanup below still runs.
            if (mainHasVideo && mainVideoData.track != null)
                mainVideoData.track.removeSink(mainRenderer);
            mainRenderer.release();
            mainRenderer = null;
        } catch (Exception e) {
        }
        if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                RemoteStream rvData = videoList.get(i);
                try {
                    if (rvData != null && rvData.viewHolder != null) {
                        // Nulling the track makes showInMainView skip this stream from now on.
                        rvData.track = null;

                        rvData.viewHolder.clearRenderer();
                    }
                } catch (Exception e) {
                }

            }
        }

    }

    /**
     * Acts only when the flag is true. It then moves the given stream from the list into main,
     * provided the presenter is active.
     */
    public void removeVideo(RemoteStream rvData, boolean releaseRendererFlag) {

        if (releaseRendererFlag)
            releaseVideo(rvData);

    }


    public void setVideoList(List<RemoteStream> videoList) {
        this.videoList = videoList;
    }
}
