/*
 * Abstract fragment for the avatar tab of the effects screen. It attaches a
 * Zm3DAvatarRecyclerAdapter whose click listener forwards selection and removal to the
 * Zm3DAvatarMgr singleton, using the render info of the fragment's preview view. The list is
 * refreshed only when the manager reports a change. Face-makeup download callbacks for the avatar
 * category refresh the list and, on success, let the manager reapply the downloaded item.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.avatar3d;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectRecyclerAdapter;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectsFragment;
import com.belrozo.videobox.conference.model.render.ZmSingleRenderView;

import us.zoom.core.helper.ZMLog;

public abstract class Zm3DAvatarFragment extends ZmAbsVideoEffectsFragment {
    private static final String TAG = "Zm3DAvatarFragment";

    @Override
    protected String onGetName() {
        return TAG;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is attached only when the base class provided a recycler view.
        if (mRecyclerView != null) {
            ZmAbsVideoEffectRecyclerAdapter adapter = new Zm3DAvatarRecyclerAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener());

            mRecyclerView.setAdapter(adapter);
        }
    }

    protected void onFaceMakeupDataDownloaded(boolean isSuccess, int bizType, int filterID, int category) {
        // 5 is the category returned by Zm3DAvatarMgr.getFaceMakeupCategory; downloads for other
        // categories are ignored.
        if (category != 5) {
            return;
        }
        ZmSingleRenderView renderView = getVideoView();
        // Without a preview view there is no render info, so nothing is applied or refreshed.
        if (renderView == null) {
            return;
        }
        if (isSuccess) {
            // refresh avatar
            Zm3DAvatarMgr.getInstance().onItemDataDownloaded(bizType, filterID, renderView.getRenderInfo());
        }

        // The list is refreshed even after a failed download, so item states stay current.
        refreshItems();
    }

    private class OnItemClickListener implements ZmAbsVideoEffectRecyclerAdapter.OnItemClickListener {
        @Override
        public void onItemClick(@Nullable ZmAbsVideoEffectItem item) {
            ZMLog.d(TAG, "onItemClick() called with: item = [" + item + "]");
            // Clicks on anything other than a ConfFaceMakeupItem, including null, are ignored.
            if (!(item instanceof ConfFaceMakeupItem)) {
                return;
            }
            ConfFaceMakeupItem filterItem = (ConfFaceMakeupItem)item;
            ZmSingleRenderView renderView = getVideoView();
            if (renderView == null) {
                return;
            }
            // onSelectItem returns true when the list needs redrawing.
            if (Zm3DAvatarMgr.getInstance().onSelectItem(filterItem, renderView.getRenderInfo())) {
                refreshItems();
            }
        }

        @Override
        public void onItemRemove(@Nullable ZmAbsVideoEffectItem item) {
            if (!(item instanceof ConfFaceMakeupItem)) {
                return;
            }
            // Removal goes ahead only while a preview view is present; the list is refreshed only
            // when onRemoveItem reports a change.
            ZmSingleRenderView renderView = getVideoView();
            if (renderView == null) {
                return;
            }
            if (Zm3DAvatarMgr.getInstance().onRemoveItem()) {
                refreshItems();
            }
        }
    }
}
