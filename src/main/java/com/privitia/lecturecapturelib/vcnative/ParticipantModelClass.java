/*
 * Holds one participant's display data and media permission state: per-participant mute overrides
 * for mic, camera, desktop and whiteboard, room-wide mute-all flags, and a PermissionScope per
 * medium recording where its permission comes from. The constructor marks a medium Individual when
 * its override is non-null; setMuteAllValue then stores the room flags and marks a medium Room
 * only when it is still NotApplied and the room flag is false. ParticipantComparator sorts
 * participants with raised hands first.
 */
package com.privitia.lecturecapturelib.vcnative;

import androidx.annotation.Keep;

import java.util.Comparator;

@Keep
public class ParticipantModelClass {

    public boolean isExpand = false;
    public String pic_url;
    public String name;
    public String chatId;
    /**
     * If person has raised hand or not
     */
    public boolean handRaised;
    public int userID;
    public int userType;
    /**
     * The four room-wide flags start true but can become null, because setMuteAllValue stores
     * whatever it receives.
     */
    public Boolean micMuteAll;
    public Boolean cameraMuteAll;
    public Boolean desktopMuteAll;
    public Boolean whiteboardMuteAll;

    /**
     * If the user is individually muted for Mic
     * Null  : not applied ,
     * true  : muted
     * false : force unmuted
     */
    public Boolean muteMic;

    /**
     * Null  : not applied ,
     * true  : muted
     * false : force unmuted
     */
    public Boolean muteCamera;

    /**
     * Null  : not applied ,
     * true  : muted
     * false : force unmuted
     */
    public Boolean muteDesktop;

    /**
     * Null  : not applied ,
     * true  : muted
     * false : force unmuted
     */
    public Boolean muteWhiteBoard;


    /**
     * Default values  = true, we will override according to setMuteAllValue()
     */
    public ParticipantModelClass(String display_picture_url, String display_name, String id, Boolean muteMic, Boolean muteCamera, Boolean muteDesktop, Boolean muteWhiteBoard, boolean handRaised, int userID, int userType) {
        micMuteAll = true;
        cameraMuteAll = true;
        desktopMuteAll = true;
        whiteboardMuteAll = true;

        // Every scope starts NotApplied and is raised below; an Individual scope set here is never
        // changed by setMuteAllValue, which only touches NotApplied scopes.
        permissionAppliedMic = PermissionScope.NotApplied;
        permissionAppliedCam = PermissionScope.NotApplied;
        permissionAppliedDesk = PermissionScope.NotApplied;
        permissionAppliedWB = PermissionScope.NotApplied;

        this.pic_url = display_picture_url;
        this.name = display_name;
        this.chatId = id;
        this.handRaised = handRaised;
        this.userID = userID;
        this.muteMic = muteMic;
        this.muteCamera = muteCamera;
        this.muteDesktop = muteDesktop;
        this.muteWhiteBoard = muteWhiteBoard;
        this.userType = userType;


        // A null override means the participant has no individual setting, so only a non-null true
        // or false counts as Individual.
        if (muteMic != null) {
            permissionAppliedMic = PermissionScope.Individual;
        }
        if (muteCamera != null) {
            permissionAppliedCam = PermissionScope.Individual;
        }
        if (muteDesktop != null) {
            permissionAppliedDesk = PermissionScope.Individual;
        }
        if (muteWhiteBoard != null) {
            permissionAppliedWB = PermissionScope.Individual;
        }
    }


    /**
     * Overwrites all four room flags, nulls included; only false raises a NotApplied scope to
     * Room, and nothing resets a scope. Example: with muteMic null, setMuteAllValue(false, ...)
     * gives permissionAppliedMic Room, and a later call with true keeps Room.
     */
    public void setMuteAllValue(Boolean micMuteAllReceived, Boolean mute_all_cam, Boolean mute_all_desktop, Boolean mute_all_whiteboard) {
        micMuteAll = micMuteAllReceived;
        cameraMuteAll = mute_all_cam;
        desktopMuteAll = mute_all_desktop;
        whiteboardMuteAll = mute_all_whiteboard;
        // The null check is needed because unboxing a null Boolean in the negation below would
        // throw a NullPointerException.
        if(micMuteAll !=null) {
            if (!micMuteAll && permissionAppliedMic == PermissionScope.NotApplied) {
                permissionAppliedMic = PermissionScope.Room;
            }
        }
        if(cameraMuteAll!=null) {
            if (!cameraMuteAll && permissionAppliedCam == PermissionScope.NotApplied) {
                permissionAppliedCam = PermissionScope.Room;
            }
        }
        if(desktopMuteAll!=null) {
            if (!desktopMuteAll && permissionAppliedDesk == PermissionScope.NotApplied) {
                permissionAppliedDesk = PermissionScope.Room;
            }
        }
        if(whiteboardMuteAll!=null) {
            if (!whiteboardMuteAll && permissionAppliedWB == PermissionScope.NotApplied) {
                permissionAppliedWB = PermissionScope.Room;
            }
        }
    }


    /**
     * Returns 0 when both have the same handRaised value, so a stable sort such as
     * Collections.sort keeps the existing order within the raised and not-raised groups.
     */
    public static Comparator<ParticipantModelClass> ParticipantComparator = new Comparator<ParticipantModelClass>() {
        @Override
        public int compare(ParticipantModelClass o1, ParticipantModelClass o2) {
            if(o1.handRaised == o2.handRaised){
                return 0;
            }else if (o1.handRaised){
                return -1;
            }else{
                return 1;
            }

        }
    };


    /**
     * Declared after the constructor, but every one is set there before any other method can read
     * it.
     */
    public PermissionScope permissionAppliedMic;
    public PermissionScope permissionAppliedCam;
    public PermissionScope permissionAppliedDesk;
    public PermissionScope permissionAppliedWB;
}
