/*
 * Shows a floating tip with two buttons. The left button hands off to a subclass through
 * onLeftClick, and the right one admits the first on-hold user and then closes the tip.
 * onCreateTip inflates the layout and stores the view references that updateTip later fills, so
 * updateTip does nothing until the tip is built and attached. A tip restored from saved state is
 * closed on its next resume; otherwise, with accessibility on, focus moves to the title's
 * container.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;

import java.util.List;

import us.zoom.libtools.utils.ZmAccessibilityUtils;
import us.zoom.uicommon.fragment.ZMTipFragment;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public abstract class JoinWaitingTipDialog extends ZMTipFragment {
    /**
     * Compared against the action code passed to updateTip; only a matching code shows the admit
     * button.
     */
    private int actionType = 1;
    private View layoutView;
    private Button leftButton;
    private Button rightButton;
    /**
     * Set only when onCreateTip receives a saved bundle; when it is non-null, onResume dismisses
     * the tip.
     */
    private SparseArray<Parcelable> savedTipState = null;
    private TextView titleView;

    // Admits the first user waiting on hold.
    private void handleOnHoldUser() {
        // Only index 0 is used. With an empty list no command is sent, but the tip is still
        // dismissed below. The command code sent depends on whether alternate admit mode is on.
        List<CmmUser> clientOnHoldUserList = ConfInstMgr.getInstance().getDefaultUserList().getClientOnHoldUserList();
        if (!clientOnHoldUserList.isEmpty()) {
            CmmUser cmmUser = (CmmUser) clientOnHoldUserList.get(0);
            if (cmmUser != null) {
                if (ConfHelper.isAlternateAdmitMode()) {
                    ConfInstMgr.getInstance().getDefaultConfInst().handleUserCmd(49, cmmUser.getNodeId());
                } else {
                    ConfInstMgr.getInstance().getDefaultConfInst().handleUserCmd(48, cmmUser.getNodeId());
                }
            }
        }
        dismiss();
    }

    protected void updateTip(String str, int i) {
        // Needs all four views plus an attached fragment with a context; a call before onCreateTip
        // or after detaching does nothing.
        if (this.titleView != null && this.leftButton != null && this.rightButton != null && this.layoutView != null && getContext() != null && isAdded()) {
            this.titleView.setText(str);
            this.leftButton.setVisibility(0);
            this.leftButton.setText(R.string.zm_waiting_room_entered_btn_153844);
            // Example: with actionType 1, updateTip(text, 1) shows the right button with an admit
            // label chosen by admit mode, while updateTip(text, 2) sets it to GONE (8) so it takes
            // no space. The left button is VISIBLE (0) in both cases.
            if (i == this.actionType) {
                this.rightButton.setVisibility(0);
                if (ConfHelper.isAlternateAdmitMode()) {
                    this.rightButton.setText(R.string.zm_btn_admit_224697);
                } else {
                    this.rightButton.setText(R.string.zm_btn_admit);
                }
            } else {
                this.rightButton.setVisibility(8);
            }
        }
    }

    protected abstract void onLeftClick();

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.zm_join_waiting_layout, null);
        if (bundle != null) {
            // Kept only as a marker that the tip was restored; its contents are not read anywhere
            // in this class.
            this.savedTipState = bundle.getSparseParcelableArray("tipState");
        }
        this.titleView = (TextView) inflate.findViewById(R.id.joinTitle);
        this.leftButton = (Button) inflate.findViewById(R.id.joinLeftBtn);
        this.rightButton = (Button) inflate.findViewById(R.id.joinRightBtn);
        this.layoutView = inflate.findViewById(R.id.zmJoinLayout);
        Button button = this.leftButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinWaitingTipDialog.this.onLeftClick();
                }
            });
        }
        Button button2 = this.rightButton;
        if (button2 != null) {
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinWaitingTipDialog.this.handleOnHoldUser();
                }
            });
        }
        // The inflated layout is wrapped in a white ZMTip with a transparent border and a
        // transparent shadow colour.
        ZMTip zMTip = new ZMTip(context);
        zMTip.setBackgroundColor(getResources().getColor(R.color.zm_white));
        zMTip.setBorderColor(android.R.color.transparent);
        zMTip.addView(inflate);
        zMTip.setOverlyingType(0);
        zMTip.setShadow(4.0f, 0, 0, context.getResources().getColor(R.color.zm_transparent));
        return zMTip;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.savedTipState != null) {
            dismiss();
        } else if (ZmAccessibilityUtils.isAccessibilityEnabled(getActivity())) {
            TextView textView = this.titleView;
            // Focus and a TYPE_VIEW_FOCUSED event (8) go to the title's LinearLayout parent so a
            // screen reader announces the tip; any other parent type gets neither.
            if (textView != null && (textView.getParent() instanceof LinearLayout)) {
                LinearLayout linearLayout = (LinearLayout) this.titleView.getParent();
                linearLayout.requestFocus();
                linearLayout.sendAccessibilityEvent(8);
            }
        }
    }
}
