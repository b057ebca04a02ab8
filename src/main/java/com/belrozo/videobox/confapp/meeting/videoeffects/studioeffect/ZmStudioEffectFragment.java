/*
 * Lays out the studio effect panel as a three-column vertical grid on the recycler view inherited
 * from the base fragment. Title items span a whole row and every other item takes one cell. The
 * span for each position is looked up in the shared ZmStudioEffectMgr list, the same list the
 * adapter indexes, so the two stay in step.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectsFragment;

import java.util.List;

/**
 * 工作室效果面板视图
 */
public class ZmStudioEffectFragment extends ZmAbsVideoEffectsFragment {
    private static final String TAG = "ZmStudioEffectFragment";

    public static ZmStudioEffectFragment newInstance() {
        ZmStudioEffectFragment zmStudioEffectFragment = new ZmStudioEffectFragment();
        return zmStudioEffectFragment;
    }

    @NonNull
    @Override
    protected String onGetName() {
        return TAG;
    }

    @Override
    public void onViewCreated(@NonNull View container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);
        if (mRecyclerView != null) {//标题项占满一行
            // Three columns: with items [title, a, b, c, d], the title fills the first row, then
            // a, b and c share a row, and d sits alone on the last row.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Reads the manager's list at layout time rather than a copy taken earlier, so
                    // spans follow whatever the list holds when the grid is measured.
                    List<ConfFaceMakeupItem> itemData = ZmStudioEffectMgr.getInstance().getItemData();
                    // Positions past the end of the list fall back to a single cell instead of
                    // throwing.
                    if (position >= itemData.size()) {
                        return 1;
                    }
                    ConfFaceMakeupItem item = itemData.get(position);
                    if (item.isTitle()) {
                        return 3;
                    }
                    return 1;
                }
            });
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }
}
