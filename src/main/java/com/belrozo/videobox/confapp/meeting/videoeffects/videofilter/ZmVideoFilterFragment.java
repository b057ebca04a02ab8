/*
 * Base fragment for the video filter panel. It installs a ZmVideoFilterRecyclerAdapter whose
 * clicks route through an inner listener to the ZmVideoFilterMgr singleton, passing the current
 * video view's render info. Download results arrive through onFaceMakeupDataDownloaded, which
 * informs the manager and redraws the list. Every action first needs getVideoView() to return a
 * view and quietly stops otherwise. The list is refreshed through refreshItems after a download is
 * handled, or when the manager reports that a select or remove took effect.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.videofilter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectRecyclerAdapter;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectsFragment;
import com.belrozo.videobox.conference.model.render.ZmSingleRenderView;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;

/**
 * 视频滤镜面板视图
 */
public abstract class ZmVideoFilterFragment extends ZmAbsVideoEffectsFragment {
    private static final String TAG = "ZmVideoFilterFragment";


    protected void onFaceMakeupDataDownloaded(boolean result, int type, int index, int renderState) {
        // Only render state 1 is handled; any other state ignores the download callback.
        if (renderState != 1) {
            return;
        }
        ZmSingleRenderView view = getVideoView();
        if (view == null) {
            return;
        }
        // A successful download is passed to the manager with the view's render info. The list is
        // refreshed whether or not the download succeeded.
        if (result) {
            ZmVideoFilterMgr.getInstance().onItemDataDownloaded(type, index, view.getRenderInfo());
        }
        refreshItems();
    }


    @NonNull
    @Override
    protected String onGetName() {
        return TAG;
    }

    @Override
    public void onViewCreated(@NonNull View container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);
        if (mRecyclerView != null) {
            // Each view creation builds a new adapter and attaches the inner listener below, so
            // taps reach ZmVideoFilterMgr.
            ZmVideoFilterRecyclerAdapter adapter = new ZmVideoFilterRecyclerAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener());
            mRecyclerView.setAdapter(adapter);
        }

    }

    /**
     * 重写Item点击事件
     */
    private class OnItemClickListener implements ZmAbsVideoEffectRecyclerAdapter.OnItemClickListener {


        @Override
        public void onItemClick(ZmAbsVideoEffectItem item) {
            ZMLog.d(TAG, "onItemClick() called with: item = [" + item + "]");
            // Taps on items that are not ConfFaceMakeupItem are ignored.
            if (!(item instanceof ConfFaceMakeupItem)) {
                return;
            }

            ConfFaceMakeupItem makeupItem = (ConfFaceMakeupItem) item;
            ZmSingleRenderView view = getVideoView();
            if (view == null) {
                return;
            }
            // Disabled items are never applied. A long toast with the filter-unavailable message
            // appears only while the fragment still has an activity.
            if (!makeupItem.isEnabled()) {
                Context context = getActivity();
                if (context != null) {
                    ToastUtils.show(context, context.getString(R.string.zm_video_effects_toast_filter_unavailable_with_avatars_210764), Toast.LENGTH_LONG);
                }
                return;
            }
            boolean result = ZmVideoFilterMgr.getInstance().onSelectItem(makeupItem, view.getRenderInfo());
            // The list is redrawn only when the manager reports that the selection went through.
            if (result) {
                refreshItems();
            }
        }

        @Override
        public void onItemRemove(ZmAbsVideoEffectItem item) {
            if (!(item instanceof ConfFaceMakeupItem)) {
                return;
            }
            ZmSingleRenderView view = getVideoView();
            if (view == null) {
                return;
            }
            // Removal calls onRemoveItem with no argument; the tapped item is only type-checked
            // and never passed on.
            boolean result = ZmVideoFilterMgr.getInstance().onRemoveItem();
            if (result) {
                refreshItems();
            }
        }
    }
}
