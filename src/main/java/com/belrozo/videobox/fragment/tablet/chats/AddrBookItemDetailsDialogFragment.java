/*
 * Shows contact details as a tablet dialog, either as a child of an enclosing
 * DialogContainerFragment or as a standalone dialog fragment. Back navigation and dismissal use
 * the container when it is the parent and finish the fragment otherwise. Results go to the type-1
 * fragment manager under "tablet_chats_fragment_route". A main-thread DialogEvent handler can
 * close the dialog, and the object is registered in onCreate and unregistered in onDestroy.
 */
package com.belrozo.videobox.fragment.tablet.chats;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.AddrBookItemDetailsFragment;
import com.belrozo.videobox.fragment.tablet.DialogContainerFragment;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.IMAddrBookItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.proguard.DialogEvent;
import us.zoom.uicommon.fragment.DialogFragmentUtils;
import us.zoom.videomeetings.R;

public class AddrBookItemDetailsDialogFragment extends AddrBookItemDetailsFragment {
    /**
     * Puts the same six arguments as show, with isShownAsDialog forced to true, and runs the
     * shouldShow check against the caller's parent fragment manager. A null caller does nothing.
     */
    public static void showFromFragment(Fragment fragment, IMAddrBookItem iMAddrBookItem, boolean z, boolean z2, String str, int i) {
        if (fragment != null) {
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            if (DialogFragmentUtils.shouldShow(parentFragmentManager, "AddrBookItemDetailsFragment", null)) {
                AddrBookItemDetailsDialogFragment addrBookItemDetailsDialogFragment = new AddrBookItemDetailsDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromOneToOneChat", z);
                bundle.putBoolean("needSaveOpenTime", z2);
                bundle.putBoolean("isShownAsDialog", true);
                bundle.putSerializable("contact", iMAddrBookItem);
                bundle.putString("route_target_classname", str);
                bundle.putInt("route_request_code", i);
                addrBookItemDetailsDialogFragment.setArguments(bundle);
                // The parent of the calling fragment, not of the new one, decides the path: inside
                // a container the details become its child, otherwise they are shown as a
                // standalone dialog.
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment instanceof DialogContainerFragment) {
                    ((DialogContainerFragment) parentFragment).showChild(addrBookItemDetailsDialogFragment);
                } else {
                    addrBookItemDetailsDialogFragment.showNow(parentFragmentManager, "AddrBookItemDetailsFragment");
                }
            }
        }
    }

    @Override
    public void closeDetails() {
        dismiss();
    }

    @Override
    protected void onNavigateBack() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DialogContainerFragment) {
            ((DialogContainerFragment) parentFragment).goBack(true);
        } else {
            finishFragment(true);
        }
    }

    /**
     * Every close path, including closeDetails and DialogEvent, goes through this override, so the
     * container check applies to all of them.
     */
    @Override
    public void dismiss() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DialogContainerFragment) {
            ((DialogContainerFragment) parentFragment).dismissChild();
        } else {
            finishFragment(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // r is called only when k reports false, and onDestroy calls u only when k reports true,
        // so the two calls stay paired over the fragment's life.
        if (!cp.c_2.d().k(this)) {
            cp.c_2.d().r(this);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        return DialogUtils.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cp.c_2.d().k(this)) {
            cp.c_2.d().u(this);
        }
    }

    @Override
    public void onFragmentResult(@Nullable Bundle bundle) {
        // A null result is ignored. Otherwise the bundle is changed in place to carry route_action
        // "fragment_route_close_from_dialog" and is passed on under "tablet_chats_fragment_route".
        // If getFragmentManagerByType(1) returns null, the result is dropped.
        if (bundle != null) {
            FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
            if (fragmentManagerByType != null) {
                bundle.putString("route_action", "fragment_route_close_from_dialog");
                fragmentManagerByType.y1("tablet_chats_fragment_route", bundle);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DialogEvent dialogEvent) {
        // isAdded stops a late event from dismissing a fragment that is no longer attached, and
        // only events whose shouldDismiss is true close it.
        if (isAdded() && dialogEvent.shouldDismiss()) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        if ((dialog instanceof androidx.appcompat.app.d_2) && getShowsDialog()) {
            ((androidx.appcompat.app.d_2) dialog).i(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                    AddrBookItemDetailsDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }

    /**
     * Takes the manager directly and never looks for a container, so when shouldShow passes the
     * result is always a standalone dialog.
     */
    public static void show(FragmentManager fragmentManager, IMAddrBookItem iMAddrBookItem, boolean z, boolean z2, String str, int i) {
        if (DialogFragmentUtils.shouldShow(fragmentManager, "AddrBookItemDetailsFragment", null)) {
            AddrBookItemDetailsDialogFragment addrBookItemDetailsDialogFragment = new AddrBookItemDetailsDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromOneToOneChat", z);
            bundle.putBoolean("needSaveOpenTime", z2);
            bundle.putBoolean("isShownAsDialog", true);
            bundle.putSerializable("contact", iMAddrBookItem);
            bundle.putString("route_target_classname", str);
            bundle.putInt("route_request_code", i);
            addrBookItemDetailsDialogFragment.setArguments(bundle);
            addrBookItemDetailsDialogFragment.showNow(fragmentManager, "AddrBookItemDetailsFragment");
        }
    }
}
