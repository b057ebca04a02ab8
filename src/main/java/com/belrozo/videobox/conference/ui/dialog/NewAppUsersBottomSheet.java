/*
 * Shows a bottom sheet of app users whose app icons refresh from conference UI commands. show()
 * puts the position into the arguments under key "postion" and creates the sheet only when the
 * shared helper allows it for TAG. onViewCreated subscribes to icon-update commands. Each update
 * drains the view model's pending icon list into the parent handler and then refreshes the adapter
 * once. onDestroyView removes the observers.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.livedata.ConfLiveData;
import com.belrozo.videobox.conference.viewmodel.model.ConfAppViewModel;

import java.util.HashMap;
import java.util.List;

import us.zoom.libtools.utils.ZmAssertUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.proguard.ConfAppIconInfo;
import us.zoom.uicommon.fragment.ZMBottomSheetFragment;

public class NewAppUsersBottomSheet extends AppUsersBottomSheet {
    private static final String TAG = "ZmNewAppUsersBottomSheet";
    /**
     * Holds the observers registered in observeAppIcons so onDestroyView can remove them together.
     */
    private ConfLiveData liveDataHelper = new ConfLiveData();

    public static void show(FragmentManager fragmentManager, int postion) {
        Bundle args = new Bundle();
        args.putInt("postion", postion);
        // shouldShow decides from the manager, tag and arguments whether a new sheet is needed;
        // showNow commits the fragment synchronously.
        if (ZMBottomSheetFragment.shouldShow(fragmentManager, TAG, args)) {
            NewAppUsersBottomSheet dialog = new NewAppUsersBottomSheet();
            dialog.setArguments(args);
            dialog.showNow(fragmentManager, TAG);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeAppIcons();
    }

    // Applies every pending icon update held by the view model, then clears that list.
    @Override
    protected void onAppIconUpdated(ConfAppIconInfo icon) {
        // The icon passed in is not applied directly; the pending list is, so a single update can
        // apply several queued icons.
        ConfAppViewModel appViewModel = (ConfAppViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), ConfAppViewModel.class.getName());
        if(appViewModel == null) {
            ZmAssertUtils.reportNull("sinkConfAppIconUpdated");
            return;
        }
        List<ConfAppIconInfo> apps = appViewModel.getPendingAppIcons();
        // An empty list returns before the adapter refresh, so no redraw happens when there is
        // nothing to apply.
        if(apps.isEmpty()) {
            return;
        }

        for(ConfAppIconInfo item : apps) {
            if(item == null) {
                continue;
            }
            super.onAppIconUpdated(item);
        }
        // One notify after the loop instead of one per icon; clearing afterwards keeps the same
        // icons from being applied again on the next update.
        adapter.notifyDataSetChanged();
        apps.clear();
    }

    @Override
    protected void dismissSheet() {
        // Dismisses by TAG through the activity's fragment manager; with no activity nothing is
        // dismissed.
        if (getActivity() != null) {
            ZMBottomSheetFragment.dismiss(getActivity().getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        liveDataHelper.removeObservers();
    }

    private void observeAppIcons() {
        HashMap<ZmConfUICmdType, Observer> dataTypeSetMap = new HashMap<>();
        dataTypeSetMap.put(ZmConfUICmdType.ON_CONF_APP_ICON_UPDATED, new Observer<ConfAppIconInfo>() {
            @Override
            public void onChanged(ConfAppIconInfo item) {
                if (item == null) {
                    ZmAssertUtils.reportNull("ON_CONF_APP_ICON_UPDATED");
                    return;
                }
                // Goes through this class's override, which drains the whole pending list rather
                // than applying only this item.
                NewAppUsersBottomSheet.this.onAppIconUpdated(item);
            }

        });
        liveDataHelper.addConfUICmdObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), dataTypeSetMap);
    }
};
