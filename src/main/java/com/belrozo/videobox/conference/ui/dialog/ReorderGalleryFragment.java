/*
 * Shows a full-screen dialog where the user drags gallery video tiles into a new order for one
 * conference instance. showDialog attaches the fragment, and onCreate reads the instance type from
 * its arguments. onViewCreated copies the cache's current gallery users into userOrderList and
 * binds them to a grid whose column count depends on device type and orientation. Each drag in
 * DragReorderCallback moves an entry in that list and tells the adapter. When the fragment is
 * destroyed, the final list is handed to ZmNativeUIMgr and the gallery cache is told its data
 * changed, so the new order is applied only on close.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.libtools.utils.ZmExceptionUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.uicommon.fragment.ZMDialogFragment;

import java.util.LinkedList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class ReorderGalleryFragment extends ZMDialogFragment {
    private static final String TAG = "ZmReorderGalleryFragment";
    private static final int PHONE_PORTRAIT_SPAN_COUNT = 2;
    private static final int TABLET_LANDSCAPE_SPAN_COUNT = 4;
    private static final int TABLET_PORTRAIT_SPAN_COUNT = 3;
    private static final int PHONE_LANDSCAPE_SPAN_COUNT = 4;
    private static final boolean FULL_SCREEN_STYLE_ENABLED = true;

    private static final long VIBRATE_DURATION_MS = 50;

    /**
     * Built when the fragment is constructed, but it only starts reacting to touches once
     * onViewCreated attaches it to the recycler.
     */
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
            new DragReorderCallback());

    /**
     * Stays 0 if the arguments or the parcel are missing, and that value is then used for both the
     * initial user query and the final write-back.
     */
    private int confInstType = 0;

    /**
     * Working copy of the tile order: the adapter reads it, onMove rearranges it, and onDestroy
     * publishes it. Entries are fetched by index, so each lookup walks the linked list.
     */
    private LinkedList<CmmUser> userOrderList = new LinkedList<>();

    private RecyclerView recyclerView;

    /**
     * Does nothing unless the activity is a FragmentActivity, because only that type gives access
     * to the support fragment manager. shouldShow, inherited from ZMDialogFragment, decides
     * whether the fragment is added for this tag and parameter.
     */
    public static void showDialog(@NonNull Activity activity, int confInstType) {
        ZMLog.d(
                TAG,
                "show() called with: activity = [" + activity + "], confInstType = [" + confInstType + "]"

        );
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        ZMDialogFragment.DialogParam parcel = new ZMDialogFragment.DialogParam(confInstType);
        if (shouldShow(
                fragmentManager,
                TAG,
                parcel
        )
        ) {
            Bundle bundle = new Bundle();
            // The key must match the one onCreate reads, or the instance type falls back to 0.
            bundle.putParcelable("dialog_fragment_parameters", parcel);
            ReorderGalleryFragment fragment = new ReorderGalleryFragment();
            fragment.setArguments(
                    bundle
            );
            // showNow commits the transaction at once instead of queuing it, so a later
            // findFragmentByTag with TAG can already find this instance.
            fragment.showNow(fragmentManager, TAG);
        }
    }

    /**
     * Accepts a null manager and returns without doing anything; otherwise it dismisses only a
     * fragment under TAG that is really this class.
     */
    public static void dismissIfShowing(@Nullable FragmentManager fragmentMgr) {
        ZMLog.d(
                TAG,
                "dismiss() called with: fragmentMgr = [" + fragmentMgr + "]"
        );
        if (fragmentMgr == null) {
            return;
        }
        Fragment fragment = fragmentMgr.findFragmentByTag(TAG);
        if (fragment instanceof ReorderGalleryFragment) {
            ReorderGalleryFragment paramFragment = (ReorderGalleryFragment) fragment;
            paramFragment.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closing on any configuration change, instead of rebuilding the grid, means the order is
        // published through onDestroy and the column count is never recalculated while the dialog
        // is open.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZMLog.d(
                TAG,
                "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]"
        );
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        ZMDialogFragment.DialogParam parcel = bundle.getParcelable("dialog_fragment_parameters");
        if (parcel == null) {
            return;
        }
        confInstType = parcel.confInstType;
        // The full-screen, untitled style is set only when a parcel was found; with missing
        // arguments the dialog keeps the default style.
        setStyle(STYLE_NO_TITLE, R.style.ZmDialogFragmentFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        ZMLog.d(
                TAG,
                "onCreateView() called"
        );
        View view = inflater.inflate(R.layout.zm_fragment_reorder_gallery, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is published only here, so drags have no effect until the dialog closes. If
        // onViewCreated returned before filling the list, an empty list is handed over.
        ZmNativeUIMgr.getInstance().setUserOrderList(confInstType, userOrderList);
        // Tells the cache after the new order is stored, so anything it refreshes can read that
        // order.
        ZmGalleryDataCache.getInstance().onGalleryDataChanged(confInstType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZMLog.d(
                TAG,
                "onViewCreated() called"
        );
        recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            return;
        }
        // Snapshot taken once per view creation; later changes to the meeting's users do not reach
        // this list while the dialog is open.
        List<CmmUser> users = ZmGalleryDataCache.getInstance().getNormalGalleryUsers(confInstType, true);
        userOrderList.addAll(users);

        itemTouchHelper.attachToRecyclerView(
                recyclerView
        );

        Point point = ZmDisplayUtils.getDisplaySize(

                VideoBoxApplication.getNonNullInstance()
        );
        // A missing display size counts as portrait. For example, 1080 by 2340 is portrait, while
        // 2340 by 1080 is landscape.
        boolean isLandscape = point != null && point.x > point.y;
        int spanCount;
        // Column choice, e.g. a tablet in landscape gets 4 columns, a tablet in portrait 3, a
        // phone in landscape 4 and a phone in portrait 2.
        if (ZmDeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            if (isLandscape) {
                spanCount = TABLET_LANDSCAPE_SPAN_COUNT;
            } else {
                spanCount = TABLET_PORTRAIT_SPAN_COUNT;
            }
        } else {
            if (isLandscape) {
                spanCount = PHONE_LANDSCAPE_SPAN_COUNT;
            } else {
                spanCount = PHONE_PORTRAIT_SPAN_COUNT;
            }
        }

        GridLayoutManager layoutManager = new GridLayoutManager(
                getContext(),
                spanCount,
                RecyclerView.VERTICAL,
                false
        );

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new GalleryAdapter());
    }

    /**
     * Item count and contents come straight from userOrderList, so the list must be changed before
     * the adapter is notified of a move.
     */
    private class GalleryAdapter extends RecyclerView.Adapter<GalleryUserViewHolder> {

        @NonNull
        @Override
        public GalleryUserViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent,
                int viewType
        ) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            View view = inflater.inflate(
                    R.layout.zm_view_reorder_gallery_item,
                    parent,
                    false
            );
            return new GalleryUserViewHolder(
                    view
            );
        }

        @Override
        public void onBindViewHolder(
                @NonNull GalleryUserViewHolder holder,
                int position
        ) {
            // An out-of-range position or a null entry is reported and the holder is left with
            // whatever it showed before, rather than throwing.
            if (position >= userOrderList.size()) {
                ZmExceptionUtils.reportException(
                        new IllegalStateException("invalid position!")
                );
                return;
            }
            CmmUser cmmUser = userOrderList.get(position);
            if (cmmUser == null) {
                ZmExceptionUtils.reportException(
                        new IllegalStateException("invalid user!")
                );
                return;
            }
            holder.bind(
                    cmmUser,
                    position
            );
        }

        @Override
        public int getItemCount() {
            return userOrderList.size();
        }
    }

    private class GalleryUserViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;

        public GalleryUserViewHolder(
                @NonNull View view
        ) {
            super(view);
            avatarView = view.findViewById(R.id.imgAvatar);
            nameView = view.findViewById(R.id.txtName);
        }

        /**
         * Does nothing if the item layout lacks either view.
         */
        public void bind(@NonNull CmmUser cmmUser, int position) {
            if (avatarView == null || nameView == null) {
                return;
            }

            // Clears the image and name first because holders are recycled, so a user without a
            // name or picture does not inherit the previous user's values.
            avatarView.setImageResource(R.drawable.zm_transparent);
            nameView.setText("");

            String screenName = cmmUser.getScreenName();
            if (!ZmStringUtils.isEmptyOrNull(screenName)) {
                nameView.setText(screenName);
                itemView.setContentDescription(screenName);
            }

            boolean isShowAvatar = false;
            // Real pictures are loaded only when the conference status allows avatars; otherwise
            // the code goes straight to a type-based default image.
            IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus();
            if (confStatus != null && confStatus.isAvatarAllowed()) {
                String avatarPath = cmmUser.getLocalPicPath();
                // The local picture path is tried first, and the small picture path is used only
                // when that is empty or null.
                if (ZmStringUtils.isEmptyOrNull(avatarPath)) {
                    avatarPath = cmmUser.getSmallPicPath();
                }
                if (!ZmStringUtils.isEmptyOrNull(avatarPath)) {
                    Glide.with(VideoBoxApplication.getNonNullInstance())
                            .load(avatarPath).into(avatarView);
                    isShowAvatar = true;
                    ZMLog.d(
                            TAG,
                            "bind(): user = [" + cmmUser.getScreenName() + "], use real avatar"
                    );
                }
            }

            if (!isShowAvatar) {
                //Load the default avatar
                int defaultAvatarId = 0;
                // Picks the default image by user kind: pure call-in users, then H.323 users, and
                // everyone else gets the generic no-avatar image.
                if (cmmUser.isPureCallInUser()) {
                    defaultAvatarId = R.drawable.avatar_phone_green;
                } else if (cmmUser.isH323User()) {
                    defaultAvatarId = R.drawable.zm_h323_avatar;
                } else {
                    defaultAvatarId = R.drawable.zm_conf_no_avatar;
                }

                if (defaultAvatarId != 0) {
                    Glide.with(VideoBoxApplication.getNonNullInstance())
                            .load(defaultAvatarId).into(avatarView);
                    isShowAvatar = true;
                    ZMLog.d(
                            TAG,
                            "bind(): user = [" + cmmUser.getScreenName() + "], use default avatar"
                    );
                }
            }

            if (!isShowAvatar) {
                ZMLog.d(
                        TAG,
                        "bind(): user = [" + cmmUser.getScreenName() + "], use no avatar"
                );
            }
        }
    }

    /**
     * Drag-only reordering: items move in all four grid directions and swiping is turned off.
     */
    private class DragReorderCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(
                @NonNull RecyclerView recyclerView,
                @NonNull RecyclerView.ViewHolder viewHolder
        ) {
            // A swipe flag of 0 means onSwiped is never triggered, which is why its body is empty.
            return makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                    0
            );
        }

        @Override
        public boolean onMove(
                @NonNull RecyclerView recyclerView,
                @NonNull RecyclerView.ViewHolder source,
                @NonNull RecyclerView.ViewHolder target
        ) {
            // Positions are read from the binding adapter before the list changes, so they refer
            // to the order the adapter currently shows.
            int fromPos = source.getBindingAdapterPosition();
            int toPos = target.getBindingAdapterPosition();
            int size = userOrderList.size();
            // Positions past the end are reported and the move is refused by returning false.
            // Equal positions are accepted without changing anything.
            if (fromPos >= size || toPos >= size) {
                ZmExceptionUtils.reportException(
                        new IllegalStateException("invalid drag position!")
                );
                return false;
            }
            if (fromPos == toPos) {
                return true;
            }
            CmmUser user = userOrderList.get(fromPos);
            // Moving forward inserts at toPos + 1 before removing, because the removal shifts
            // later items back by one. For example, in [A,B,C,D] moving 0 to 2 gives [A,B,C,A,D],
            // then [B,C,A,D]. Moving back removes first, so moving 3 to 1 gives [A,B,C], then
            // [A,D,B,C].
            if (fromPos < toPos) {
                userOrderList.add(toPos + 1, user);
                userOrderList.remove(fromPos);
            } else {
                userOrderList.remove(fromPos);
                userOrderList.add(toPos, user);
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // Notifies with the same two indices so the animation matches the list change.
                // Each onMove call shifts the tile by one step while it is dragged.
                adapter.notifyItemMoved(fromPos, toPos);
            }
            return true;
        }

        @Override
        public void onSwiped(
                @NonNull RecyclerView.ViewHolder viewHolder,
                int direction
        ) {

        }

        @Override
        public void clearView(
                @NonNull RecyclerView recyclerView,
                @NonNull RecyclerView.ViewHolder viewHolder
        ) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public void onSelectedChanged(
                @Nullable RecyclerView.ViewHolder viewHolder,
                int actionState
        ) {
            // Because swiping is turned off, any non-idle state here is the start of a drag. That
            // start triggers a 50 ms vibration; the return to idle does not.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                Vibrator vibrator = (Vibrator) VideoBoxApplication.getNonNullInstance().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(VIBRATE_DURATION_MS);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }
    }
}
