/*
 * Describes one media permission icon: its kind (MIC, CAM, SCREEN_SHARE or WHITE_BOARD), whether
 * it shows as muted, and whether it is disabled. getAllPermissionInstances builds all four in that
 * fixed order, so each list index equals its type constant.
 */
package com.privitia.lecturecapturelib.vcnative;

import androidx.annotation.Keep;

import com.privitia.lecturecapturelib.activities.VCNativeActivity;

import java.util.ArrayList;

@Keep
public class PermissionModel {
    public static final int MIC = 0;
    public static final int CAM = 1;
    public static final int SCREEN_SHARE = 2;
    public static final int WHITE_BOARD = 3;
    public int type;
    private boolean iconMuteState; // mute state for the icon
    private Boolean isDisabled; // whether the icon is disabled

    public PermissionModel(int type, boolean iconMuteState,  Boolean isDisabled) {
        this.type = type;
        this.iconMuteState = iconMuteState;
        this.isDisabled = isDisabled;
    }

    /**
     * Each call builds new instances, so changing a returned item's state does not affect other
     * lists.
     */
    public static ArrayList<PermissionModel> getAllPermissionInstances(boolean micMute, boolean camMute, boolean screenShare, boolean whiteBoard){
        ArrayList<PermissionModel> permissionModelArrayList = new ArrayList<>();
        PermissionModel permissionModel0 = new PermissionModel(PermissionModel.MIC, micMute, false);
        PermissionModel permissionModel1 = new PermissionModel(PermissionModel.CAM, camMute, false);
        // Only screen share can be disabled, using the static
        // VCNativeActivity.disableStudentScreenShare value at the time of the call; the other
        // three always get false.
        PermissionModel permissionModel2 = new PermissionModel(PermissionModel.SCREEN_SHARE, screenShare, VCNativeActivity.disableStudentScreenShare);
        PermissionModel permissionModel3 = new PermissionModel(PermissionModel.WHITE_BOARD, whiteBoard, false);
        permissionModelArrayList.add(permissionModel0);
        permissionModelArrayList.add(permissionModel1);
        permissionModelArrayList.add(permissionModel2);
        permissionModelArrayList.add(permissionModel3);
        return permissionModelArrayList;
    }

    /**
     * Returns a boxed Boolean, which is null only if a caller passed null to the constructor.
     */
    public Boolean getIsDisabled() {
        return isDisabled;
    }

    public boolean getState() {
        return iconMuteState;
    }

    /**
     * The mute state is the only private field with a setter; the disabled flag is fixed at
     * construction.
     */
    public void setState(boolean newMuteState){
        iconMuteState = newMuteState;
    }
}
