/*
 * Confirms removing or expelling one meeting participant from a bottom sheet and carries out the
 * chosen action. The target arrives as a parcelable RemoveUserParams in the arguments and is read
 * in onViewCreated. onResume then calls refreshState, which closes the sheet if removal is no
 * longer allowed and otherwise fills in the title and the rejoin warning. ACTION_REMOVE goes
 * through the participants control by numeric user id, while ACTION_EXPEL goes through the direct
 * share manager by user jid.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.module.confinst.ConfMgr;
import com.belrozo.videobox.utils.meeting.MeetingUtils;

import java.util.HashSet;
import java.util.Objects;

import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.uicommon.fragment.ZMBottomSheetFragment;
import us.zoom.uicommon.widget.ZMToast;
import us.zoom.videomeetings.R;

public abstract class RemoveUserBottomSheet extends ZMBottomSheetFragment implements View.OnClickListener {
    private static final String TAG = "ExpelUserBottomSheet";

    /**
     * These are the values of RemoveUserParams.type. With any other value, removeUser does nothing
     * and the description is hidden, as when rejoin is allowed.
     */
    protected static final int ACTION_REMOVE = 1;
    protected static final int ACTION_EXPEL = 2;

    private static final HashSet<ZmConfUICmdType> cmdTypes = new HashSet<>();

    private TextView titleView;
    private TextView descriptionView;
    private View removeAndReportButton;
    private View removeButton;
    private View cancelButton;

    /**
     * Null until onViewCreated reads it from the arguments. Every action returns early while it is
     * null.
     */
    RemoveUserParams userParams;

    /**
     * Call the sdk method to remove or expel user
     */
    private void removeUser() {
        if (userParams == null) {
            return;
        }
        // Stays false for an unknown type, so the success toast appears only when the chosen call
        // reports success.
        boolean result = false;
        if (userParams.type == ACTION_REMOVE) {
            result = ConfMgr.getInstance().getParticipantsCtrlObj().
                    handleUserCmd(32, userParams.userId);
        } else if (userParams.type == ACTION_EXPEL) {
            result = ConfMgr.getInstance().getDirectShareMgr().expelAttendee(userParams.userJid);
        }
        if (!result) {
            return;
        }
        // If the sheet is already detached, the removal has still happened, but no toast is shown.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ZMToast.show(activity,
                    getString(R.string.zm_lbl_remove_success_toast_200528, userParams.userName), 1);
        }
    }

    /**
     * Sets up the visibility and click listeners of the buttons
     */
    private void setupButtons() {
        if (removeAndReportButton != null) {
            // Remove-and-report is offered only when a conference context exists and reporting is
            // enabled. Otherwise the button is hidden and gets no listener.
            IDefaultConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null && confContext.isReportIssueEnabled()) {
                removeAndReportButton.setVisibility(View.VISIBLE);
                removeAndReportButton.setOnClickListener(this);
            } else {
                removeAndReportButton.setVisibility(View.GONE);
            }
        }

        if (removeButton != null) {
            removeButton.setOnClickListener(this);
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
    }

    private void reportAndRemove() {
        if (userParams == null) {
            return;
        }

        // The report starts after the removal attempt whether or not it succeeded, and it always
        // uses the numeric user id, even for an expel.
        removeUser();
        ZmInMeetingReportMgr.getInstance().startReport(getActivity(),
                new long[]{userParams.userId});
    }

    /**
     * Update name and description and decide if need to show alert message
     */
    private void updateDescription() {
        if (userParams == null) {
            return;
        }
        if (titleView != null) {
            String title = getString(R.string.zm_alert_expel_user_confirm_title_200528,
                    userParams.userName);
            titleView.setText(title);
        }
        if (descriptionView != null) {
            // For example, ACTION_EXPEL always ends with false, so the warning is shown.
            // ACTION_REMOVE follows the context setting and falls back to false when there is no
            // context.
            boolean allowRejoin = true;
            if (userParams.type == ACTION_REMOVE) {
                IDefaultConfContext confContext = ConfMgr.getInstance().getConfContext();
                if (confContext != null) {
                    allowRejoin = confContext.isAllowUserRejoinAfterRemove();
                } else {
                    allowRejoin = false;
                }
            } else if (userParams.type == ACTION_EXPEL) {
                allowRejoin = false;
            }

            String description;
            if (ConfHelper.isWebinar()) {
                description = getString(R.string.zm_alert_expel_user_confirm_webinar_200528,
                        userParams.userName);
            } else {
                description = getString(R.string.zm_alert_expel_user_confirm_meeting_200528,
                        userParams.userName);
            }

            // The warning, in webinar or meeting wording, is shown only when the user can't
            // rejoin; otherwise the view is hidden.
            if (allowRejoin) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setText(description);
                descriptionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refresh UI
     */
    public void refreshState() {
        // Closes the sheet once MeetingUtils reports that removal is no longer permitted; the text
        // is then not updated.
        if (!MeetingUtils.isRemoveUserAllowed()) {
            dismiss();
            return;
        }

        updateDescription();
    }

    @Override
    public void onClick(View v) {

        if (v == removeAndReportButton) {
            reportAndRemove();
        } else if (v == removeButton) {
            removeUser();
        }
        // Every click, including cancel, ends with dismiss, which runs after the action of a
        // remove button.
        dismiss();
    }

    @Override
    protected View onGetContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.zm_remove_user_bottom_sheet, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission is checked again on every resume, so a sheet that comes back after the
        // permission was withdrawn closes itself.
        refreshState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.txtExpelTitle);
        descriptionView = view.findViewById(R.id.txtExpelDescription);
        removeAndReportButton = view.findViewById(R.id.btnRemoveAndReport);
        removeButton = view.findViewById(R.id.btnRemove);
        cancelButton = view.findViewById(R.id.btnCancel);

        // Listeners are set before userParams is read. Clicks and the refresh in onResume come
        // only after onViewCreated returns, and by then userParams has been read.
        setupButtons();

        Bundle args = getArguments();
        if (args != null) {
            // Stays null when the key is missing. In that case the title and description keep
            // their layout text and both actions do nothing.
            userParams = args.getParcelable("bottom_sheet_fragment_parameters");
        }
    }

    public static class RemoveUserParams implements Parcelable {
        public String userName;
        public String userJid;
        public long userId;
        public int type;

        public static final Parcelable.Creator<RemoveUserParams> CREATOR = new Parcelable.Creator<RemoveUserParams>() {

            public RemoveUserParams createFromParcel(Parcel in) {
                // Fields are read in the order writeToParcel writes them (name, jid, id, type);
                // changing one side requires changing the other.
                return new RemoveUserParams(in.readString(), in.readString(),
                        in.readLong(), in.readInt());
            }

            @Override
            public RemoveUserParams[] newArray(int size) {
                return new RemoveUserParams[size];
            }
        };

        public RemoveUserParams(String userName, String userJid, long userId, int type) {
            this.userName = userName;
            this.userJid = userJid;
            this.userId = userId;
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof RemoveUserParams) {
                RemoveUserParams params = (RemoveUserParams) obj;
                // Compares all four fields, the strings through ZmStringUtils.isSameString.
                // hashCode hashes the same four fields, which keeps the two methods consistent.
                return ZmStringUtils.isSameString(userName, params.userName)
                        && ZmStringUtils.isSameString(userJid, params.userJid)
                        && userId == params.userId && type == params.type;
            }

            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(userName, userJid, userId, type);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userName);
            dest.writeString(userJid);
            dest.writeLong(userId);
            dest.writeInt(type);
        }
    }
}
