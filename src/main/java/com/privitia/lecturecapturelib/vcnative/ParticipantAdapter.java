/*
 * Backs a RecyclerView list of class participants, showing each one's avatar, name, raised hand
 * and four permission buttons (mic, camera, desktop, whiteboard), and sends moderation messages as
 * JSON text over a WebSocket. Updates pushed in arrive through applyMuteUpdate for one participant
 * and applyRoomMuteAll for all of them. Both write mute flags and a PermissionScope into the
 * shared ParticipantModelClass objects, and onBindViewHolder reads that scope to decide whether
 * the room-wide or the individual flag colors each button. Taps in the view holder flip an
 * individual flag, redraw the row and send a "mute" message, while the kick button sends a
 * "manual_kick" message after a confirmation dialog.
 */
package com.privitia.lecturecapturelib.vcnative;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.activities.VCNativeActivity;
import com.privitia.lecturecapturelib.models.UserProfile;

import app.core.AppContext;

import app.janus.RotationAnimator;
import app.janus.WebSocketHelper;

import com.android.volley.toolbox.ImageLoader;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;

import app.util.AppPrefs;

/**
 * Uses the generic ViewHolder type, so every bind casts to ParticipantViewHolder;
 * onCreateViewHolder creates only that type, which keeps those casts valid.
 */
public class ParticipantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor and changed in place by the update and move methods
     * and by the button handlers, so the caller and the adapter see the same objects.
     */
    public List<ParticipantModelClass> participants;
    private int roomId;
    private Context context;
    /**
     * Rebuilt from scratch on each mic, camera, desktop or whiteboard tap; it is a field shared by
     * those four listeners and holds the last request built.
     */
    private JSONObject muteRequest;
    private UserProfile userProfile;
    /**
     * Its socket carries every outgoing mute and kick message as a text frame.
     */
    private WebSocketHelper chatSender;

    /**
     * Only stores references; nothing is bound until RecyclerView asks for holders, and roomId is
     * copied into every outgoing message.
     */
    public ParticipantAdapter(List<ParticipantModelClass> participants, Context context, int roomId, WebSocketHelper chatSender, UserProfile userProfile) {
        this.participants = participants;
        this.context = context;
        this.roomId = roomId;
        this.chatSender = chatSender;
        this.userProfile = userProfile;
    }

    /**
     * Serializes a kick request for the participant at the given index: "t" and "s" mark it as a
     * chat message of subtype manual_kick, and the kicked userID, the acting user's id from
     * userProfile and roomId go with it. The index must be valid for the current list, which is
     * why the OK handler looks the participant up again right before calling this.
     */
    private String buildKickMessage(int position) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("t", "chat");
        jsonObject.put("s", "manual_kick");
        jsonObject.put("reason", "MANUAL_KICK");
        jsonObject.put("kickedUserId", this.participants.get(position).userID);
        jsonObject.put("kickedBy", this.userProfile.getUserId());
        jsonObject.put("roomid", roomId);

        return jsonObject.toString();
    }

    /**
     * Starts the expand-arrow rotation for the new state and returns that state unchanged; the
     * card's visibility itself is set later by onBindViewHolder from the model's isExpand.
     */
    private boolean updateExpandState(boolean isExpand, View mInteractiveVcExpand, CardView mInteractiveVcCard) {
        RotationAnimator.rotateView(mInteractiveVcExpand, isExpand);

        return isExpand;
    }

    /**
     * Applies a per-participant mute object to the participant whose chatId matches mutedChatId,
     * ignoring case. A key missing from the object sends that channel back to room scope; a
     * present key becomes an Individual setting when the stored flag is null or differs. Example:
     * {"mic": true} with muteMic null sets muteMic to true with Individual mic scope, and sets
     * camera, desktop and whiteboard to Room scope.
     */
    public void applyMuteUpdate(JSONObject muteUpdate, String mutedChatId) {
        // Boxed so that null can mean "key absent", which is distinct from false and selects the
        // room-wide fallback below.
        Boolean mic = null, camera = null, desktop = null, whiteboard = null;
        try {
            if (muteUpdate.has("mic")) {
                mic = muteUpdate.getBoolean("mic");
            }

            if (muteUpdate.has("camera")) {
                camera = muteUpdate.getBoolean("camera");
            }

            if (muteUpdate.has("desktop")) {
                desktop = muteUpdate.getBoolean("desktop");
            }
            if (muteUpdate.has("whiteboard")) {
                Log.d("individual mute", "whiteboard");
                whiteboard = muteUpdate.getBoolean("whiteboard");
            }
        } catch (Exception ex) {
            // If a key is present but not a boolean, getBoolean throws and the remaining keys are
            // never read, so they stay null and fall back to Room scope below.
            ex.printStackTrace();
        }

        for (int i = 0; i < participants.size(); i++) {

            // Only the first match is updated, because of the break; when no chatId matches,
            // nothing changes and no redraw is requested.
            if (participants.get(i).chatId.equalsIgnoreCase(mutedChatId)) {

                ParticipantModelClass participantModel = participants.get(i);
                if (mic == null) {
                    participantModel.permissionAppliedMic = PermissionScope.Room;
                } else if (participantModel.muteMic == null || mic ^ participants.get(i).muteMic) {
                    participants.get(i).muteMic = mic;
                    participantModel.permissionAppliedMic = PermissionScope.Individual;
                }

                participantModel = participants.get(i);
                if (camera == null) {
                    participantModel.permissionAppliedCam = PermissionScope.Room;
                } else if (participantModel.muteCamera == null || camera ^ participants.get(i).muteCamera) {
                    participants.get(i).muteCamera = camera;
                    participantModel.permissionAppliedCam = PermissionScope.Individual;
                }

                participantModel = participants.get(i);
                if (desktop == null) {
                    participantModel.permissionAppliedDesk = PermissionScope.Room;
                } else if (participantModel.muteDesktop == null || desktop ^ participants.get(i).muteDesktop) {
                    participants.get(i).muteDesktop = desktop;
                    participantModel.permissionAppliedDesk = PermissionScope.Individual;
                }

                participantModel = participants.get(i);
                if (whiteboard == null) {
                    participantModel.permissionAppliedWB = PermissionScope.Room;
                } else if (participantModel.muteWhiteBoard == null || whiteboard ^ participants.get(i).muteWhiteBoard) {
                    participants.get(i).muteWhiteBoard = whiteboard;
                    participantModel.permissionAppliedWB = PermissionScope.Individual;
                }

                // Redraws only this row, so onBindViewHolder recolors its buttons from the new
                // scopes and flags.
                notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * The count is read straight from the shared list, so the list should only change size
     * together with a matching notify call.
     */
    @Override
    public int getItemCount() {
        return participants.size();
    }

    /**
     * Reorders the list in one of two ways. With isCandidate, the item at prevPos moves to the top
     * and the items above it shift down one place, which changes many positions and so triggers a
     * full refresh; prevPos 0 is already on top and returns early. Otherwise the items at prevPos
     * and count are swapped and only those two rows are redrawn. Example: [A,B,C,D] with candidate
     * prevPos 2 becomes [C,A,B,D]; without candidate, prevPos 1 and count 3 gives [A,D,C,B].
     */
    public void moveParticipant(int prevPos, boolean isCandidate, int count) {
        Log.d("participant", " " + participants.size());
        if (isCandidate) {
            Log.d("participant", " " + prevPos + " " + count);
            if (prevPos == 0) {
                return;
            }
            ParticipantModelClass participantModelClass = participants.get(prevPos);
            participants.remove(prevPos);
            participants.add(0, participantModelClass);
            notifyDataSetChanged();
        } else {
            Log.d("participant", " " + prevPos + " " + count);
            Collections.swap(participants, prevPos, count);
            notifyItemChanged(prevPos);
            notifyItemChanged(count);
        }
    }


    /**
     * Sets the row's visuals from its model on every bind, because holders are reused for
     * different participants as the list scrolls or reorders.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParticipantModelClass participant = participants.get(position);
        // An empty pic_url shows the default avatar. Otherwise the path is appended to the server
        // address from AppPrefs and loaded through the app's Volley ImageLoader, whose listener
        // shows the default image while loading and on error.
        if (!participant.pic_url.equals("")) {
            Log.d("Participant-Adapter", "into");
            AppContext.getInstance().getImageLoader().get(
                    AppPrefs.getServerIp(AppContext.getContext()) + participant.pic_url,
                    ImageLoader.getImageListener(
                            ((ParticipantViewHolder) holder).avatar, DrawableRes.defaultAvatar, DrawableRes.defaultAvatar
                    ));
        } else {
            ((ParticipantViewHolder) holder).avatar.setImageResource(DrawableRes.defaultAvatar);
        }
        // Participants of user type 2 get no expand button, so their permission card cannot be
        // opened from this row.
        if (participant.userType == 2) {
            ((ParticipantViewHolder) holder).expandButton.setVisibility(View.GONE);
        } else {
            ((ParticipantViewHolder) holder).expandButton.setVisibility(View.VISIBLE);
        }
        ((ParticipantViewHolder) holder).nameText.setText(participant.name);

        // The activity's static flag is a Boolean that may be null; only an explicit true grays
        // out and disables all four permission buttons and skips the per-channel coloring below.
        if (VCNativeActivity.disableInteractiveVc != null && VCNativeActivity.disableInteractiveVc) {
            ((ParticipantViewHolder) holder).micButton.setColorFilter(Color.GRAY);
            ((ParticipantViewHolder) holder).cameraButton.setColorFilter(Color.GRAY);
            ((ParticipantViewHolder) holder).desktopButton.setColorFilter(Color.GRAY);
            ((ParticipantViewHolder) holder).whiteboardButton.setColorFilter(Color.GRAY);
            ((ParticipantViewHolder) holder).micButton.setEnabled(false);
            ((ParticipantViewHolder) holder).cameraButton.setEnabled(false);
            ((ParticipantViewHolder) holder).desktopButton.setEnabled(false);
            ((ParticipantViewHolder) holder).whiteboardButton.setEnabled(false);
        } else {
            ((ParticipantViewHolder) holder).micButton.setEnabled(true);
            ((ParticipantViewHolder) holder).cameraButton.setEnabled(true);
            ((ParticipantViewHolder) holder).whiteboardButton.setEnabled(true);
            // Mic color rule, repeated below for the other three channels: NotApplied shows
            // #646464; Room follows the room-wide micMuteAll; Individual follows this
            // participant's own muteMic. In each case #646464 marks muted and #3AAD54 marks
            // allowed. Example: Room scope with micMuteAll false shows #3AAD54 even when muteMic
            // is true.
            if (participant.permissionAppliedMic != PermissionScope.NotApplied) {
                if (participant.permissionAppliedMic == PermissionScope.Room) {
                    if (participant.micMuteAll) {
                        ((ParticipantViewHolder) holder).micButton.setColorFilter(Color.parseColor("#646464"));

                    } else {
                        ((ParticipantViewHolder) holder).micButton.setColorFilter(Color.parseColor("#3AAD54"));
                    }
                } else if (participant.permissionAppliedMic == PermissionScope.Individual) {
                    // In this adapter, Individual mic scope is only ever set together with a
                    // non-null muteMic (in applyMuteUpdate and the mic tap handler), and this
                    // unboxing depends on that pairing.
                    if (participant.muteMic) {
                        ((ParticipantViewHolder) holder).micButton.setColorFilter(Color.parseColor("#646464"));
                    } else {
                        ((ParticipantViewHolder) holder).micButton.setColorFilter(Color.parseColor("#3AAD54"));
                    }
                }
            } else {
                ((ParticipantViewHolder) holder).micButton.setColorFilter(Color.parseColor("#646464"));
            }

            // Same three-way rule for the camera, using cameraMuteAll for Room scope and
            // muteCamera for Individual scope.
            if (participant.permissionAppliedCam != PermissionScope.NotApplied) {
                if (participant.permissionAppliedCam == PermissionScope.Room) {
                    if (participant.cameraMuteAll) {
                        ((ParticipantViewHolder) holder).cameraButton.setColorFilter(Color.parseColor("#646464"));

                    } else {
                        ((ParticipantViewHolder) holder).cameraButton.setColorFilter(Color.parseColor("#3AAD54"));
                    }
                } else if (participant.permissionAppliedCam == PermissionScope.Individual) {
                    if (participant.muteCamera) {
                        ((ParticipantViewHolder) holder).cameraButton.setColorFilter(Color.parseColor("#646464"));
                    } else {
                        ((ParticipantViewHolder) holder).cameraButton.setColorFilter(Color.parseColor("#3AAD54"));
                    }
                }
            } else {
                ((ParticipantViewHolder) holder).cameraButton.setColorFilter(Color.parseColor("#646464"));
            }

            // When student screen sharing is switched off by the activity flag, the desktop button
            // is grayed and made unclickable whatever its scope; otherwise it is re-enabled and
            // colored by the same rule as the mic.
            if (VCNativeActivity.disableStudentScreenShare != null && VCNativeActivity.disableStudentScreenShare) {
                ((ParticipantViewHolder) holder).desktopButton.setColorFilter(Color.GRAY);
                ((ParticipantViewHolder) holder).desktopButton.setClickable(false);
            } else {
                ((ParticipantViewHolder) holder).desktopButton.setEnabled(true);
                ((ParticipantViewHolder) holder).desktopButton.setClickable(true);
                if (participant.permissionAppliedDesk != PermissionScope.NotApplied) {
                    if (participant.permissionAppliedDesk == PermissionScope.Room) {
                        if (participant.desktopMuteAll) {
                            ((ParticipantViewHolder) holder).desktopButton.setColorFilter(Color.parseColor("#646464"));
                        } else {
                            ((ParticipantViewHolder) holder).desktopButton.setColorFilter(Color.parseColor("#3AAD54"));
                        }
                    } else if (participant.permissionAppliedDesk == PermissionScope.Individual) {
                        if (participant.muteDesktop) {
                            ((ParticipantViewHolder) holder).desktopButton.setColorFilter(Color.parseColor("#646464"));
                        } else {
                            ((ParticipantViewHolder) holder).desktopButton.setColorFilter(Color.parseColor("#3AAD54"));
                        }
                    }
                } else {
                    ((ParticipantViewHolder) holder).desktopButton.setColorFilter(Color.parseColor("#646464"));
                }
            }

            // Same three-way rule for the whiteboard, using whiteboardMuteAll and muteWhiteBoard.
            if (participant.permissionAppliedWB != PermissionScope.NotApplied) {
                if (participant.permissionAppliedWB == PermissionScope.Room) {
                    if (participant.whiteboardMuteAll) {
                        ((ParticipantViewHolder) holder).whiteboardButton.setColorFilter(Color.parseColor("#646464"));
                    } else {
                        ((ParticipantViewHolder) holder).whiteboardButton.setColorFilter(Color.parseColor("#3AAD54"));
                    }
                } else if (participant.permissionAppliedWB == PermissionScope.Individual) {
                    if (participant.muteWhiteBoard) {
                        ((ParticipantViewHolder) holder).whiteboardButton.setColorFilter(Color.parseColor("#646464"));
                    } else {
                        ((ParticipantViewHolder) holder).whiteboardButton.setColorFilter(Color.parseColor("#3AAD54"));
                    }
                }
            } else {
                ((ParticipantViewHolder) holder).whiteboardButton.setColorFilter(Color.parseColor("#646464"));
            }
        }

        // GONE removes the icon from the layout rather than just hiding it, so the row's other
        // views can use that space.
        if (participant.handRaised == true) {
            ((ParticipantViewHolder) holder).handIcon.setVisibility(View.VISIBLE);
        } else {
            ((ParticipantViewHolder) holder).handIcon.setVisibility(View.GONE);
        }

        // Depends only on the local user's type, not on the participant in this row, so it matches
        // what the holder constructor already set.
        if (userProfile.getUserType() == 2) {
            ((ParticipantViewHolder) holder).kickButton.setVisibility(View.VISIBLE);
        } else {
            ((ParticipantViewHolder) holder).kickButton.setVisibility(View.GONE);
        }

        // The card's visibility is taken from the model's isExpand, so the expanded state stays
        // with the participant when rows are recycled or moved.
        boolean isExpand = participants.get(position).isExpand;
        ((ParticipantViewHolder) holder).card.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        ((ParticipantViewHolder) holder).card.animate().setDuration(300);
    }

    /**
     * Every row uses the same layout and holder class whatever the viewType, which is what the
     * casts in onBindViewHolder rely on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.participantItem, parent, false);
        return new ParticipantViewHolder(view);
    }

    /**
     * Applies room-wide settings to every participant. A channel's stored room flag and its scope
     * change only where the new value differs, so repeating the same broadcast leaves an
     * Individual override in place. Example: micMuteAll stored false and passed true becomes true
     * with Room mic scope, and the button then follows micMuteAll. The XOR unboxes each argument,
     * so none may be null.
     */
    public void applyRoomMuteAll(Boolean micMuteAll, Boolean cameraMuteAll, Boolean desktopMuteAll, Boolean whiteboardMuteAll) {
        Log.d("participantadapter", "update All");
        for (int i = 0; i < participants.size(); i++) {
            if (participants.get(i).micMuteAll ^ micMuteAll) {
                participants.get(i).micMuteAll = micMuteAll;
                participants.get(i).permissionAppliedMic = PermissionScope.Room;
            }

            if (participants.get(i).cameraMuteAll ^ cameraMuteAll) {
                Log.d("Participant-Adapter", "dont come here");
                participants.get(i).cameraMuteAll = cameraMuteAll;
                participants.get(i).permissionAppliedCam = PermissionScope.Room;
            }

            if (participants.get(i).desktopMuteAll ^ desktopMuteAll) {
                participants.get(i).desktopMuteAll = desktopMuteAll;
                participants.get(i).permissionAppliedDesk = PermissionScope.Room;
            }

            if (participants.get(i).whiteboardMuteAll ^ whiteboardMuteAll) {
                participants.get(i).whiteboardMuteAll = whiteboardMuteAll;
                participants.get(i).permissionAppliedWB = PermissionScope.Room;
            }
        }

        // One full refresh after the loop, since any row may have changed.
        notifyDataSetChanged();
    }

    /**
     * An inner class, so its listeners can reach the adapter's list, profile, socket sender and
     * roomId. Views are looked up once here, and each listener reads the current position at click
     * time instead of capturing it at creation, because rows can move after binding.
     */
    public class ParticipantViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView nameText;
        ImageButton handIcon;
        ImageButton expandButton;
        private CardView card;
        ImageButton micButton;
        ImageButton cameraButton;
        ImageButton desktopButton;
        ImageButton whiteboardButton;
        ImageButton kickButton;

        public ParticipantViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(ViewIds.participantAvatar);
            nameText = itemView.findViewById(ViewIds.participantName);
            handIcon = itemView.findViewById(ViewIds.handRaisedIcon);
            expandButton = itemView.findViewById(ViewIds.expandButton);
            card = itemView.findViewById(ViewIds.permissionsCard);
            micButton = itemView.findViewById(ViewIds.micButton);
            cameraButton = itemView.findViewById(ViewIds.cameraButton);
            desktopButton = itemView.findViewById(ViewIds.desktopButton);
            whiteboardButton = itemView.findViewById(ViewIds.whiteboardButton);
            kickButton = itemView.findViewById(ViewIds.kickButton);


            // Sets the starting state from the activity's static flags when the holder is created;
            // onBindViewHolder applies the same flags again on each bind.
            if (VCNativeActivity.disableInteractiveVc != null && VCNativeActivity.disableInteractiveVc) {
                micButton.setColorFilter(Color.GRAY);
                cameraButton.setColorFilter(Color.GRAY);
                desktopButton.setColorFilter(Color.GRAY);
                whiteboardButton.setColorFilter(Color.GRAY);
                micButton.setEnabled(false);
                cameraButton.setEnabled(false);
                desktopButton.setEnabled(false);
                whiteboardButton.setEnabled(false);
            }

            if (VCNativeActivity.disableStudentScreenShare != null && VCNativeActivity.disableStudentScreenShare) {
                desktopButton.setColorFilter(Color.GRAY);
                desktopButton.setEnabled(false);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Only a local user of type 2 sees the kick button.
            if (userProfile.getUserType() == 2) {
                kickButton.setVisibility(View.VISIBLE);
            } else {
                kickButton.setVisibility(View.GONE);
            }
            kickButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The participant is taken when the dialog opens and looked up again when OK
                    // is pressed, so the kicked user is that participant wherever it now sits; one
                    // no longer in the list is skipped.
                    final int position = getAdapterPosition();
                    // NO_POSITION means the row no longer maps to an item in the adapter, so there
                    // is no participant to kick.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final ParticipantModelClass kickedParticipant = participants.get(position);
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    // setCancelable(false) stops the back key or a tap outside from closing the
                    // dialog, so only OK or CANCEL closes it.
                    alertBuilder.setTitle("Confirm").setMessage("This user will no longer be able to attend this class. Continue?").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        int currentPosition = -1;
                                        for (int i = 0; i < participants.size(); i++) {
                                            // Matched by the userID field rather than by the
                                            // position saved when the dialog opened.
                                            if (participants.get(i).userID == kickedParticipant.userID) {
                                                currentPosition = i;
                                                break;
                                            }
                                        }
                                        if (currentPosition != -1) {
                                            // The message is built from the index found again
                                            // here, so buildKickMessage reads the same participant
                                            // the user confirmed.
                                            chatSender.socket.sendText(buildKickMessage(currentPosition));
                                        }
                                        dialog.dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();

                                }
                            });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                }
            });
            expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time because moveParticipant may have shifted this row since
                    // it was bound.
                    final int currentPosition = getBindingAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    boolean isExpand = !participants.get(currentPosition).isExpand;
                    participants.get(currentPosition).isExpand = isExpand;
                    // The arrow rotation starts here directly, while the card only appears or
                    // disappears when the notifyItemChanged below makes onBindViewHolder run with
                    // the new isExpand.
                    getAdapter().updateExpandState(isExpand, expandButton, card);
                    notifyItemChanged(currentPosition);
                }
            });



            // Only a local user of type 2 can change a participant's permission; for anyone else
            // the tap does nothing. The message carries the toggled camera flag plus whichever
            // individual flags are already set. Flags that are still null are left out, and
            // applyMuteUpdate treats a missing key as a return to Room scope.
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userProfile.getUserType() == 2) {
                        final int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        ParticipantModelClass thatParticipant = participants.get(adapterPosition);
                        muteRequest = new JSONObject();
                        JSONObject singleMuteRequest = new JSONObject();
                        try {
                            muteRequest.put("t", "chat");
                            muteRequest.put("s", "mute");
                            muteRequest.put("mutedChatId", thatParticipant.chatId);
                            muteRequest.put("roomid", roomId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Individual mute request.
                        if (thatParticipant.muteCamera == null) {
                            // The first individual toggle starts from the opposite of the
                            // room-wide value. Example: cameraMuteAll true and muteCamera null
                            // gives muteCamera false with Individual scope, so the button turns
                            // #3AAD54.
                            thatParticipant.muteCamera = !thatParticipant.cameraMuteAll;
                        } else {
                            // Later taps simply invert the stored individual flag.
                            thatParticipant.muteCamera = !thatParticipant.muteCamera;
                        }
                        thatParticipant.permissionAppliedCam = PermissionScope.Individual;

                        try {
                            singleMuteRequest.put("camera", thatParticipant.muteCamera);
                            if (thatParticipant.muteMic != null)
                                singleMuteRequest.put("mic", thatParticipant.muteMic);
                            if (thatParticipant.muteDesktop != null)
                                singleMuteRequest.put("desktop", thatParticipant.muteDesktop);
                            if (thatParticipant.muteWhiteBoard != null)
                                singleMuteRequest.put("whiteboard", thatParticipant.muteWhiteBoard);
                            muteRequest.put("mute", singleMuteRequest);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Writes back the same object it read, so the list itself is unchanged;
                        // the redraw then picks up the mutated fields.
                        participants.set(adapterPosition, thatParticipant);
                        notifyItemChanged(adapterPosition);
                        Log.d("Participant-Adapter", muteRequest.toString());
                        // Sent after the local update, so the row has already changed without
                        // waiting for any reply.
                        chatSender.socket.sendText(muteRequest.toString());

                    }
                }
            });

            // Same flow as the camera button, for the desktop channel, with the first tap seeded
            // from desktopMuteAll.
            desktopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userProfile.getUserType() == 2) {
                        final int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }

                        ParticipantModelClass thatParticipant = participants.get(adapterPosition);
                        muteRequest = new JSONObject();
                        JSONObject singleMuteRequest = new JSONObject();
                        try {
                            muteRequest.put("t", "chat");
                            muteRequest.put("s", "mute");
                            muteRequest.put("mutedChatId", thatParticipant.chatId);
                            muteRequest.put("roomid", roomId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Individual mute request.
                        if (thatParticipant.muteDesktop == null) {
                            // Example: desktopMuteAll false and muteDesktop null gives muteDesktop
                            // true, so the button shows #646464 under Individual scope.
                            thatParticipant.muteDesktop = !thatParticipant.desktopMuteAll;
                        } else {
                            thatParticipant.muteDesktop = !thatParticipant.muteDesktop;
                        }
                        thatParticipant.permissionAppliedDesk = PermissionScope.Individual;

                        try {
                            singleMuteRequest.put("desktop", thatParticipant.muteDesktop);
                            if (thatParticipant.muteCamera != null)
                                singleMuteRequest.put("camera", thatParticipant.muteCamera);
                            if (thatParticipant.muteMic != null)
                                singleMuteRequest.put("mic", thatParticipant.muteMic);
                            if (thatParticipant.muteWhiteBoard != null)
                                singleMuteRequest.put("whiteboard", thatParticipant.muteWhiteBoard);
                            muteRequest.put("mute", singleMuteRequest);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        participants.set(adapterPosition, thatParticipant);
                        notifyItemChanged(adapterPosition);
                        Log.d("Participant-Adapter", muteRequest.toString());
                        chatSender.socket.sendText(muteRequest.toString());

                    }
                }

            });

            // Same flow as the camera button, for the whiteboard channel, with the first tap
            // seeded from whiteboardMuteAll.
            whiteboardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userProfile.getUserType() == 2) {
                        final int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        ParticipantModelClass thatParticipant = participants.get(adapterPosition);
                        muteRequest = new JSONObject();
                        JSONObject singleMuteRequest = new JSONObject();
                        try {
                            muteRequest.put("t", "chat");
                            muteRequest.put("s", "mute");
                            muteRequest.put("mutedChatId", thatParticipant.chatId);
                            muteRequest.put("roomid", roomId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Individual mute request.
                        if (thatParticipant.muteWhiteBoard == null) {
                            // Inverts the room-wide value on the first tap; later taps invert
                            // muteWhiteBoard itself.
                            thatParticipant.muteWhiteBoard = !thatParticipant.whiteboardMuteAll;
                        } else {
                            thatParticipant.muteWhiteBoard = !thatParticipant.muteWhiteBoard;
                        }
                        thatParticipant.permissionAppliedWB = PermissionScope.Individual;

                        try {
                            singleMuteRequest.put("whiteboard", thatParticipant.muteWhiteBoard);
                            if (thatParticipant.muteDesktop != null)
                                singleMuteRequest.put("desktop", thatParticipant.muteDesktop);
                            if (thatParticipant.muteCamera != null)
                                singleMuteRequest.put("camera", thatParticipant.muteCamera);
                            if (thatParticipant.muteMic != null)
                                singleMuteRequest.put("mic", thatParticipant.muteMic);
                            muteRequest.put("mute", singleMuteRequest);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        participants.set(adapterPosition, thatParticipant);
                        notifyItemChanged(adapterPosition);
                        Log.d("Participant-Adapter", muteRequest.toString());
                        chatSender.socket.sendText(muteRequest.toString());
                    }
                }
            });

            // Same flow as the camera button, for the mic. Example message after a first tap with
            // micMuteAll false and muteCamera already false:
            // {"t":"chat","s":"mute","mutedChatId":…,"roomid":…,"mute":{"mic":true,"camera":false}}.
            micButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userProfile.getUserType() == 2) {
                        final int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        ParticipantModelClass thatParticipant = participants.get(adapterPosition);
                        muteRequest = new JSONObject();
                        JSONObject singleMuteRequest = new JSONObject();
                        try {
                            muteRequest.put("t", "chat");
                            muteRequest.put("s", "mute");
                            muteRequest.put("mutedChatId", thatParticipant.chatId);
                            muteRequest.put("roomid", roomId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Individual mute request.
                        if (thatParticipant.muteMic == null) {
                            // Inverts the room-wide value on the first tap; later taps invert
                            // muteMic itself.
                            thatParticipant.muteMic = !thatParticipant.micMuteAll;
                        } else {
                            thatParticipant.muteMic = !thatParticipant.muteMic;
                        }
                        thatParticipant.permissionAppliedMic = PermissionScope.Individual;


                        try {
                            singleMuteRequest.put("mic", thatParticipant.muteMic);
                            if (thatParticipant.muteDesktop != null)
                                singleMuteRequest.put("desktop", thatParticipant.muteDesktop);
                            if (thatParticipant.muteWhiteBoard != null)
                                singleMuteRequest.put("whiteboard", thatParticipant.muteWhiteBoard);
                            if (thatParticipant.muteCamera != null)
                                singleMuteRequest.put("camera", thatParticipant.muteCamera);
                            muteRequest.put("mute", singleMuteRequest);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        participants.set(adapterPosition, thatParticipant);
                        notifyItemChanged(adapterPosition);
                        Log.d("Participant-Adapter", muteRequest.toString());

                        // Goes out on the same socket as the kick messages, with the same
                        // mutedChatId and roomid header as the other three buttons.
                        chatSender.socket.sendText(muteRequest.toString());
                    }
                }
            });


        }


        /**
         * Gives the holder's listeners an explicit handle on the enclosing adapter, which the
         * expand listener uses to call updateExpandState.
         */
        final ParticipantAdapter getAdapter() {
            return ParticipantAdapter.this;
        }
    }
}
