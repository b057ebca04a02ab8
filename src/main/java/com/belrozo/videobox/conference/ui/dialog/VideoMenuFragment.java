/*
 * Shows one participant's live video above a list of menu actions for that participant. It can
 * appear as a full-screen dimmed dialog through show, or hosted in a SimpleActivity through
 * showAsActivity. Both paths pass the conference instance type and user id in a ZMDialogParam,
 * which onCreate turns into instType, userId and targetUserId. Each onResume redraws the video and
 * menu and starts the handlers and the live-data observer, and each onPause stops them, so
 * listening happens only while the fragment is resumed. dismiss releases the video and, inside
 * SimpleInMeetingActivity, also finishes the host.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.PromoteOrDowngradeItem;
import com.belrozo.videobox.confapp.meeting.actionsheet.ZmBaseMenuActionSheetAdapter;
import com.belrozo.videobox.confapp.meeting.actionsheet.ZmVideoMenuActionSheetAdapter;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.conference.ui.view.render.ZmUserVideoView;
import com.belrozo.videobox.conference.viewmodel.livedata.ConfLiveData;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.proxy.handler.MenuProxyHandler;
import com.belrozo.videobox.conference.viewmodel.model.proxy.handler.UserVideoViewHandler;
import com.belrozo.videobox.conference.viewmodel.model.ui.UserUiEvent;
import com.belrozo.videobox.fragment.meeting.MeetingFragmentHelper;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAssertUtils;
import us.zoom.proguard.VideoMenuHelper;
import us.zoom.proguard.VideoMenuItem;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.widget.recyclerview.ZMBaseRecyclerViewAdapter;
import us.zoom.videomeetings.R;

/**
 * Dialog showing a user's video together with the actions available for that user.
 */
public class VideoMenuFragment extends ZMDialogFragment {
    private static final String TAG = "ZmVideoMenuFragment";
    private static final String KEY_FROM_FRAGMENT = "key_from_fragment";

    /**
     * 10 dp converted to pixels once, when the class loads. The value is shared by the video
     * view's rounding and the menu list's corners.
     */
    private static final int CORNER_RADIUS = us.zoom.libtools.utils.ZmDisplayUtils.dip2px(
            VideoBoxApplication.getNonNullInstance(), 10);

    private ZmUserVideoView videoView;
    private RecyclerView recyclerView;

    /**
     * Replaced by a new adapter each time refreshMenu finds actions. The click listener always
     * reads whichever adapter is current.
     */
    private ZmBaseMenuActionSheetAdapter<VideoMenuItem> menuAdapter;
    private RecyclerView.LayoutManager layoutManager;
    @Nullable
    private DividerItemDecoration dividerDecoration;

    @NonNull
    private ItemClickListener itemClickListener = new ItemClickListener();

    private com.belrozo.videobox.fragment.meeting.MeetingFragmentHelper meetingHelper;

    /**
     * The user whose video runs and whose UI events are matched. targetUserId goes alongside it to
     * the menu helper and handler, and it differs only after the instType 4 mapping in onCreate.
     */
    private long userId;
    private long targetUserId;
    private int instType;
    /**
     * Attached to the video view in onViewCreated, started on resume, stopped on pause and
     * released in onDestroyView; menuHandler follows the same cycle with the list.
     */
    private UserVideoViewHandler userVideoHandler = new UserVideoViewHandler<>("ZmUserVideoViewHandler_" + TAG);
    private MenuProxyHandler menuHandler = new MenuProxyHandler();

    @NonNull
    private ConfLiveData liveDataHub = new ConfLiveData();

    private androidx.fragment.app.e_2 fragmentRef;

    private class ItemClickListener implements ZMBaseRecyclerViewAdapter.OnRecyclerViewListener {
        @Override
        public void onItemClick(View view, int position) {
            // Clicks with a negative position, or before any adapter exists, are ignored.
            if (position < 0 || menuAdapter == null || position > menuAdapter.getItemCount()) {
                return;
            }

            VideoMenuItem action = (VideoMenuItem) menuAdapter.getItem(position);
            if (action == null) {
                return;
            }
            // The menu closes only when VideoMenuHelper returns true for the item; otherwise it
            // stays open.
            if (VideoMenuHelper.onMenuItemClick(action, VideoMenuFragment.this, instType, targetUserId, userId)) {
                dismiss();
            }
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            return false;
        }
    }

    private void dismissIfUserListed(int instType, List<Long> userList) {
        for (Long id : userList) {
            // Each id is checked with the event's instance type against this menu's instance type
            // and user. The first match closes the menu and ends the loop, and an empty list
            // leaves the menu open.
            if (ConfHelper.isSameUser(instType, id.longValue(), this.instType, userId)) {
                dismiss();
                return;
            }
        }
    }


    /**
     * Shows the menu as a dialog if {@link ZMDialogFragment#shouldShow} allows it.
     */
    public static void show(@Nullable Activity activity, int
            confInstType, long userId) {
        ZMLog.d(TAG, "show() called with: activity = ["
                + activity + "], confInstType = [" + confInstType + "], userId = [" + userId + "]");
        // Only a FragmentActivity offers the support fragment manager; a null activity or any
        // other kind shows nothing.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fragmentMgr =
                ((FragmentActivity) activity).getSupportFragmentManager();
        ZMDialogFragment.ZMDialogParam params = new ZMDialogFragment.ZMDialogParam(confInstType, userId);
        // The same instance type and user id go to shouldShow and into the arguments, which
        // onCreate reads back.
        if (ZMDialogFragment.shouldShow(fragmentMgr, TAG, params)) {
            Bundle args = new Bundle();
            args.putParcelable("dialog_fragment_parameters", params);
            VideoMenuFragment fragment = new VideoMenuFragment();
            fragment.setArguments(args);
            fragment.showNow(fragmentMgr, TAG);
        }
    }

    /**
     * Dismisses the menu shown in the given fragment manager, if any.
     */
    public static void dismissFrom(@Nullable androidx.fragment.app.FragmentManager fragmentMgr) {
        ZMLog.d(TAG, "dismiss() called with: " + "fragmentMgr = [" + fragmentMgr + "]");
        // A null manager, no fragment under TAG, or a fragment of another class leaves everything
        // as it is.
        if (fragmentMgr == null) {
            return;
        }
        Fragment fragment = fragmentMgr.findFragmentByTag(TAG);
        if (fragment instanceof VideoMenuFragment) {
            ((VideoMenuFragment) fragment).dismiss();
        }
    }

    private void observeUiEvents(@NonNull FragmentActivity activity,
            @NonNull LifecycleOwner owner) {
        HashMap<ZmConfLiveDataType, Observer> handleMap =
                new HashMap<>();

        handleMap.put(ZmConfLiveDataType.ON_USER_UI_EVENTS,
                new Observer<UserUiEvent>() {
                    @Override
                    public void onChanged(UserUiEvent uiEvent) {
                        if (uiEvent == null) {
                            ZmAssertUtils.reportNullValue("ON_USER_UI_EVENTS");
                            return;
                        }

                        // Events of any other type are ignored.
                        if (uiEvent.getType() == 1) {
                            dismissIfUserListed(uiEvent.getInstType(), uiEvent.getUserIds());
                        }
                    }
                });

        // Observation is tied to the given owner, which onResume passes as the view lifecycle
        // owner.
        liveDataHub.observeConfLiveData(activity, owner, handleMap);
    }

    public static VideoMenuFragment findFragment(androidx.fragment.app.FragmentManager
            fragmentMgr) {
        // fragmentMgr must not be null. The method returns null when nothing is under TAG or when
        // the fragment is of another class.
        Fragment fragment = fragmentMgr.findFragmentByTag(TAG);
        return fragment instanceof VideoMenuFragment ? (VideoMenuFragment) fragment : null;
    }

    public static void showAsActivity(@Nullable Activity activity, int instType, long userId) {
        ZMLog.d(TAG, "showAsActivity() called with: "
                + "activity = [" + activity + "], confInstType = [" + instType + "], userId = [" + userId + "]");
        // Only a ZMActivity can launch the hosting activity; otherwise nothing is started.
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        Bundle args = new Bundle();
        ZMDialogFragment.ZMDialogParam params = new ZMDialogFragment.ZMDialogParam(instType, userId);
        args.putParcelable("dialog_fragment_parameters", params);
        // The fragment's class name and the same parameter bundle go to SimpleActivity, so the
        // hosted fragment parses them in onCreate just as the dialog path does.
        SimpleActivity.a(activity,
                ZmContextGroupSessionType.CONF_NORMAL.ordinal(),
                VideoMenuFragment.class.getName(), args, 0, 3, false, 2);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void refreshMenu() {
        ZMLog.d(TAG, "refreshMenu() called");
        if (recyclerView == null) {
            return;
        }

        ArrayList<VideoMenuItem> actions =
                VideoMenuHelper.getMenuItems(instType, userId, targetUserId, true);
        Context ctx = getContext();
        // With no actions or no context, the list is hidden and returns early, so the previous
        // adapter and divider stay as they were.
        if ((actions.size() > 0) && ctx != null) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        menuAdapter = new ZmVideoMenuActionSheetAdapter<>(ctx);
        layoutManager = new LinearLayoutManager(ctx);
        menuAdapter.setData(actions);
        menuAdapter.setOnRecyclerViewListener(itemClickListener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(menuAdapter);

        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ctx.getResources().getDrawable(
                R.drawable.zm_divider_line_decoration_dark_mode));
        // Removing the old divider first keeps decorations from stacking, because refreshMenu runs
        // on every resume.
        if (dividerDecoration != null) {
            recyclerView.removeItemDecoration(dividerDecoration);
        }
        recyclerView.addItemDecoration(itemDecoration);
        dividerDecoration = itemDecoration;
        us.zoom.libtools.utils.ZmDisplayUtils.applyRoundCorner(recyclerView, CORNER_RADIUS);
    }

    private void refreshAll() {
        refreshVideo();
        refreshMenu();
    }

    private void refreshVideo() {
        ZMLog.d(TAG, "refreshVideo() called");
        if (videoView == null) {
            return;
        }
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        // Radius, aspect mode and background are set before init and startRunning, and all of them
        // are applied again on each refresh.
        videoView.setRoundRadius(CORNER_RADIUS);
        videoView.setAspectMode(3);
        videoView.setBackgroundColor(ctx.getResources().getColor(R.color.zm_v1_gray_2150));
        videoView.init(ctx, VideoRenderer.Type.VideoMenu, true, true);
        // Rendering starts for userId, not targetUserId.
        videoView.startRunning(instType, userId);
    }

    public void updateItem(@NonNull PromoteOrDowngradeItem item) {
        if (meetingHelper != null) {
            // Delegates to the helper that onCreate creates; before onCreate has run, the call
            // does nothing.
            meetingHelper.promoteOrDowngrade(item, false);
        }
    }

    @Override
    public void dismiss() {
        ZMLog.d(TAG, "dismiss() called");
        // The renderer is released before the fragment is removed. When the host is
        // SimpleInMeetingActivity, that activity is finished as well.
        if (videoView != null) {
            videoView.release();
        }
        super.dismiss();
        Activity activity = getActivity();
        if (activity instanceof SimpleInMeetingActivity) {
            activity.finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change closes the menu instead of laying it out again.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZMLog.d(TAG, "onCreate() called");
        meetingHelper = new MeetingFragmentHelper(this);
        // Helper state is restored before the arguments are parsed, so restoring happens even when
        // the arguments are missing.
        meetingHelper.restoreState(savedInstanceState);
        Bundle args = getArguments();
        // When the arguments or parameters are missing, instType, userId and targetUserId stay 0.
        if (args == null) {
            return;
        }
        ZMDialogFragment.ZMDialogParam params = args.getParcelable("dialog_fragment_parameters");
        if (params == null) {
            return;
        }
        instType = params.intParam;
        // Both ids start as the passed user; for example, instType 2 with user 7 gives userId =
        // targetUserId = 7.
        userId = targetUserId = params.longParam;
        // for instType 4 the user is mapped to the matching webinar user
        if (instType == 4) {
            targetUserId = GRMgr.getInstance().transformGRUserToWebinarUser(userId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        ZMLog.d(TAG, "onCreateView() called");
        View view = inflater.inflate(R.layout.zm_fragment_video_menu, container, false);
        // A click on the root view that no child consumes closes the menu.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Handlers are released together with the view they were attached to in onViewCreated.
        userVideoHandler.release();
        menuHandler.release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        ZMLog.d(TAG, "onPause() called");
        // While paused, the video stops and every listener is dropped; onResume starts them again.
        if (videoView != null) {
            videoView.stopRunning();
        }
        liveDataHub.release();
        userVideoHandler.stopListening();
        menuHandler.stopListening();
        // menuHandler is also cleared, and onResume gives it the user again through setUser.
        menuHandler.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZMLog.d(TAG, "onResume() called");
        // Video and menu are rebuilt before the observers and handlers start listening.
        refreshAll();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            observeUiEvents(activity, getViewLifecycleOwner());
            userVideoHandler.startListening(activity, getViewLifecycleOwner());
            menuHandler.startListening(activity, getViewLifecycleOwner());
            // The user ids are handed to the handler before setActive(true) turns it on.
            menuHandler.setUser(instType, userId, targetUserId);
            menuHandler.setActive(true);
        }
    }

    /**
     * Save states
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (meetingHelper != null) {
            meetingHelper.saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ZMLog.d(TAG, "onStart() called");
        Dialog dialog = getDialog();
        // Without a dialog or a window, the window setup is skipped.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent background and an 80% dim behind a centred, full-screen window let the
        // layout float over the dimmed screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.8f;
        window.setAttributes(lp);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ZMLog.d(TAG, "onViewCreated() called");
        videoView = view.findViewById(R.id.videoView);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Each view is attached to its handler only when the layout contains it.
        if (videoView != null) {
            userVideoHandler.attachView(videoView);
        }
        if (recyclerView != null) {
            menuHandler.attachView(recyclerView);
        }
    }
}
