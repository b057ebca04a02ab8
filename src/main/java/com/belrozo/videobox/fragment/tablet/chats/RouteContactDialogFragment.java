/*
 * Runs contact options as a tablet dialog for one jid and address book item. show checks the
 * generic "ZMDialogFragment" tag with DialogFragmentUtils.shouldShow, stores the jid, contact,
 * route target class name and request code, and shows the fragment at once. Results are marked as
 * closed from a dialog and sent on through the type-1 fragment manager. The dialog size is
 * adjusted again after each layout of the content view.
 */
package com.belrozo.videobox.fragment.tablet.chats;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.IMAddrBookItem;

import us.zoom.proguard.ContactOptionsFragment;
import us.zoom.uicommon.fragment.DialogFragmentUtils;
import us.zoom.videomeetings.R;

public class RouteContactDialogFragment extends ContactOptionsFragment {
    public static void show(FragmentManager fragmentManager, String str, String str2, IMAddrBookItem iMAddrBookItem, int i) {
        FragmentManager fragmentManager2 = fragmentManager;
        // The check and showNow both use the generic "ZMDialogFragment" tag, not a tag named after
        // this class.
        if (DialogFragmentUtils.shouldShow(fragmentManager2, "ZMDialogFragment", null)) {
            RouteContactDialogFragment routeContactDialogFragment = new RouteContactDialogFragment();
            Bundle bundle = new Bundle();
            // The first string is the route target class name and the second is the jid, so the
            // order of the two at a call site matters.
            bundle.putString("jid", str2);
            bundle.putSerializable("contact", iMAddrBookItem);
            bundle.putString("route_target_classname", str);
            bundle.putInt("route_request_code", i);
            routeContactDialogFragment.setArguments(bundle);
            routeContactDialogFragment.showNow(fragmentManager2, "ZMDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        // Closing goes through the inherited finishFragment(true) instead of the plain dialog
        // dismissal.
        finishFragment(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        return DialogUtils.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(@Nullable Bundle bundle) {
        // A null result is ignored. Otherwise the bundle is changed in place to carry route_action
        // "fragment_route_close_from_dialog" and is sent under "tablet_chats_fragment_route". When
        // getFragmentManagerByType(1) returns null, the result is dropped.
        if (bundle != null) {
            FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
            if (fragmentManagerByType != null) {
                bundle.putString("route_action", "fragment_route_close_from_dialog");
                fragmentManagerByType.y1("tablet_chats_fragment_route", bundle);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Only bottom padding is applied, read through the application instance from
        // zm_padding_small_size.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        if ((dialog instanceof androidx.appcompat.app.d_2) && getShowsDialog()) {
            ((androidx.appcompat.app.d_2) dialog).i(view);
            // Attached only when shown as a dialog of the expected type; from then on every layout
            // pass calls adjustDialogSize.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                    RouteContactDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
