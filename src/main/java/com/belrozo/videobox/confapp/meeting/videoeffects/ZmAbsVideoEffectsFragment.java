/*
 * Base screen for one page of video effects. It inflates a layout holding a RecyclerView and lays
 * the list out as a vertical grid sized by screen orientation. Each lifecycle step is logged with
 * the page's onGetName as a prefix. On resume the page registers itself with the ZmVideoEffectsMgr
 * singleton as the current page and redraws its list.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.scene.preview.ZmPreviewVideoView;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.uicommon.fragment.BaseFragment;
import us.zoom.videomeetings.R;

public abstract class ZmAbsVideoEffectsFragment extends BaseFragment {

    private static final String TAG = "ZmVideoEffectsFragment";

    protected View mContent;
    protected RecyclerView mRecyclerView;
    /**
     * Column counts for the grid, chosen in onViewCreated by comparing screen width with height.
     */
    protected static final int GRID_COLUMN_COUNT_PORTRAIT = 3;
    protected static final int GRID_COLUMN_COUNT_LANDSCAPE = 4;

    protected abstract String onGetName();

    /**
     * Returns the preview view only when the host activity is a VideoEffectsActivity. Any other
     * host, or no host, yields null, so callers must check.
     */
    protected ZmPreviewVideoView getVideoView() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof VideoEffectsActivity)) {
            return null;
        }
        return ((VideoEffectsActivity) activity).getVideoView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, onGetName() + ": onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // onGetName is already called here, before onCreate, so it must not depend on state set
        // later in the lifecycle.
        ZMLog.i(TAG, onGetName() + ": onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, onGetName() + ": onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        ZMLog.i(TAG, onGetName() + ": onCreateView");
        mContent = inflater.inflate(R.layout.fragment_video_effects, container, false);
        mRecyclerView = mContent.findViewById(R.id.recyclerView);
        return mContent;
    }

    @Override
    public void onDestroy() {
        ZMLog.i(TAG, onGetName() + ": onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ZMLog.i(TAG, onGetName() + ": onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        ZMLog.i(TAG, onGetName() + ": onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        ZMLog.i(TAG, onGetName() + ": onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        ZMLog.i(TAG, onGetName() + ": onResume");
        super.onResume();
        // Each resume marks this page as the current one in the shared manager and rebinds every
        // cell, so changes made while paused are shown.
        ZmVideoEffectsMgr.getInstance().setCurrentResumedFragment(this);
        refreshItems();
    }

    @Override
    public void onStart() {
        ZMLog.i(TAG, onGetName() + ": onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        ZMLog.i(TAG, onGetName() + ": onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, onGetName() + ": onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        if (mRecyclerView != null) {
            // For example, a 1080 by 2340 screen gives 3 columns and a 2340 by 1080 screen gives
            // 4. Equal sides or a null size fall back to 3. The count is fixed when the view is
            // created.
            Point screenSize = ZmDisplayUtils.getScreenSize(view.getContext());
            int columnCount = GRID_COLUMN_COUNT_PORTRAIT;
            if (screenSize != null && screenSize.x > screenSize.y) {
                columnCount = GRID_COLUMN_COUNT_LANDSCAPE;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columnCount,
                    RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Does nothing until both the list view and an adapter exist, so a call from onResume before
     * an adapter is set is skipped.
     */
    protected void refreshItems() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
