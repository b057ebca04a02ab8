/*
 * Runs the waiting-room screen shown in silent mode. On init it binds views, fills them from the
 * conference context and the waiting-room splash data, and registers a lifecycle runnable that
 * starts or releases the video depending on the container's visibility. updateUI picks one of
 * three layouts from waitingRoomType: 2 for video, 1 for the simple layout with logo and
 * description, and any other value for the default layout. When the container becomes VISIBLE,
 * setVisibility registers observers for unread chat, view mode, download progress, guest-role
 * results and name changes; when it is hidden, it unregisters them and releases the player.
 * Playback window, position and play-when-ready are written to ConfDataHelper when the player is
 * released, read back in bindPlayerViews, and handed to the next player in initializePlayer.
 */
package com.belrozo.videobox.conference.ui.container.state.silent;

import ag.m_2;
import ag.q_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.conference.helper.ConfUiHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.module.ConfModuleHelper;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import com.belrozo.videobox.conference.ui.container.control.TopBarController;
import com.belrozo.videobox.conference.ui.container.leave.ZmLeaveContainer;
import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.ConfWaitingRoomViewModel;
import com.belrozo.videobox.fragment.ChatFragmentHelper;
import com.belrozo.videobox.fragment.QaFragmentHelper;
import com.belrozo.videobox.monitorlog.MonitorLogHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.utils.ConfUtils;
import com.belrozo.videobox.view.WaitingRoomView;
import com.belrozo.videobox.view.panel.LeaveMeetingType;

import ee.b2_2;
import ee.b3_2;
import ee.c2_2;
import ee.d2_2;
import ee.e2_2;
import ee.k1_2;
import ee.n_2;
import ee.o1_2;
import ee.q2_2;
import ee.x2_2;
import ee.z1_2;

import eg.a0_2;

import ff.i1_2;

import java.util.HashMap;
import java.util.List;

import us.zoom.business.ZmBusinessConfig;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAccessibilityUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.libtools.utils.ZmLogUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.proguard.BaseStateContainer;
import us.zoom.proguard.GuestRoleResult;
import us.zoom.proguard.InsetsInfo;
import us.zoom.proguard.LogoDrawable;
import us.zoom.proguard.UnreadMessageInfo;
import us.zoom.proguard.VideoStateInfo;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZoomAlertDialog;
import us.zoom.videomeetings.R;

public class WaitingRoomStateContainer extends BaseStateContainer implements View.OnClickListener{

   private View leaveButton = null;
   private TextView meetingNumberText = null;
   private TextView titleText = null;
   private TextView meetingTopicText = null;
   private TextView descriptionText = null;
   private TextView bubbleCountText = null;
   private ImageView titleIcon = null;
   private ViewGroup topBar = null;
   /**
    * Bound to the top bar view in init and released in uninit; updateUI asks it to refresh
    * whenever an activity is present.
    */
   private TopBarController topBarController = new TopBarController();
   /**
    * Used only to post the delayed accessibility announcement; uninit drops every pending callback
    * on it.
    */
   private Handler handler = new Handler();
   private PlayerView videoPlayerView;
   /**
    * Built lazily by initializePlayer and set back to null by releasePlayer, so a non-null value
    * means a live player with playerListener attached.
    */
   private q2_2 player;
   private ImageButton muteButton;
   /**
    * Holds the value last passed to player.h1: 0 while muted, otherwise the volume restored from
    * ConfDataHelper or volumeBeforeMute.
    */
   private float lastVolume = 0;
   /**
    * Value handed back to the player on unmute; toggleMute fills it just before muting, and
    * initializePlayer fills it only when U0 reads non-zero.
    */
   private float volumeBeforeMute = 0;
   /**
    * These three playback fields are copied from ConfDataHelper in bindPlayerViews, passed to each
    * new player, and written back in releasePlayer.
    */
   private boolean playWhenReady = true;
   private int currentWindow = 0;
   private long playbackPosition = 0;
   /**
    * Set by updateUI from the splash data (cleared to empty when there is none) and read only by
    * updatePadding.
    */
   private String waitingRoomDescription = "";
   private String videoPath = "";
   /**
    * Layout selector from the view model: 2 is video, 1 is simple, anything else is default. It
    * keeps its previous value when the view model is missing.
    */
   private int waitingRoomType = 0;
   private ProgressBar videoLoadingBar;
   private TextView videoStatusText;
   private View reloadVideoButton;
   /**
    * Last progress applied. Calls with the same percent are skipped, and requestVideoDownload
    * resets it to 0 so that a retried download reporting a value equal to the old one is still
    * shown.
    */
   private int downloadPercent = 0;
   private View dividerView;
   private View descriptionPanel;
   private ZoomAlertDialog alertDialog;
   private PlayerControlView playerController;
   private ImageView reportIcon;
   /**
    * Static, so it is shared by every instance and outlives a recreated container. It becomes true
    * once a positive unread count is seen, and updateUI uses it to decide whether the chat bubble
    * stays visible.
    */
   private static boolean hasUnreadMessage = false;
   private ImageView chatBubbleIcon;
   /**
    * Built once and reused; later name changes only update its title and message.
    */
   private ZoomAlertDialog nameChangedDialog;
   private View leftPanel;

   /**
    * Announces the title for screen readers. It does nothing unless spoken feedback is on, the
    * activity is active and the meeting is still in silent mode, so a stale post after leaving
    * silent mode stays silent.
    */
   private Runnable focusRunnable = new Runnable() {
      @Override
      public void run() {
         ZMLog.d(getTag(),"mFirstFocusRunnable =" + getActivity());
         ZMActivity activity = getActivity();
         if (!ZmAccessibilityUtils.isSpokenFeedbackEnabled(activity)) {
            return;
         }
         if (!activity.isActive()) {
            return;
         }

         if (!ConfHelper.isInSilentMode()) {
            return;
         }

         if (titleText != null) {
            ZmAccessibilityUtils.announceForAccessibility(titleText, titleText.getContentDescription());
         }
      }
   };

   @Override
   public void init(ViewGroup viewGroup) {
      // Call the base init first, then bind views. Everything below finds views inside the given
      // group.
      super.init(viewGroup);

      ZMLog.d(getTag(), "init");

      // The leave helper shows its tips on the silent-mode tip layer with high priority;
      // setVisibility switches it on and off.
      leaveHelper.init(viewGroup, LeaveMeetingType.NORMAL_MEETING_LEAVE,
              ZmLeaveContainer.Priority.HIGH, getTag(), R.id.tipLayerForSilentMode);

      descriptionPanel = viewGroup.findViewById(R.id.panelDescriptionView);
      leaveButton = viewGroup.findViewById(R.id.btnLeave);
      meetingNumberText = viewGroup.findViewById(R.id.txtMeetingNumber);
      topBar = viewGroup.findViewById(R.id.topbar);
      topBarController.init(topBar);
      titleText = viewGroup.findViewById(R.id.txtTitle);
      titleIcon = viewGroup.findViewById(R.id.imgTitleIcon);
      meetingTopicText = viewGroup.findViewById(R.id.meetingTopic);
      descriptionText = viewGroup.findViewById(R.id.txtDescription);
      bubbleCountText = viewGroup.findViewById(R.id.txtBubble);
      leftPanel = viewGroup.findViewById(R.id.left);
      chatBubbleIcon = viewGroup.findViewById(R.id.ivBubble);
      dividerView = viewGroup.findViewById(R.id.layourDivider);
      // No null check here: the layout must contain btnLeave, while the other clickable views are
      // optional.
      leaveButton.setOnClickListener(this);
      reportIcon = viewGroup.findViewById(R.id.ivReport);
      if (leftPanel != null) {
         leftPanel.setOnClickListener(this);
      }
      if(chatBubbleIcon != null) {
         chatBubbleIcon.setOnClickListener(this);
      }
      if (bubbleCountText != null) {
         bubbleCountText.setOnClickListener(this);
      }
      if (reportIcon != null) {
         reportIcon.setOnClickListener(this);
      }

      // Player views and saved playback state must be bound before updateUI, because the video
      // layout touches the loading bar, status text and player view, and may start the player
      // using the restored fields.
      bindPlayerViews(viewGroup);
      updateUI();
      // Runs after updateUI because the padding depends on the waitingRoomDescription that
      // updateUI just set.
      updatePadding();

      ZMActivity activity = getActivity();
      if(activity != null) {
         // On each lifecycle callback: if the container is visible and in video mode, the video
         // restarts from the stored videoPath, with a controller show timeout of 0. If the
         // container is hidden and in video mode, the player is released, which saves its
         // position.
         ConfUiHelper.registerLifecycleRunnable(activity, new Runnable() {

            @Override
            public void run() {
               if (getVisibility() == View.VISIBLE) {
                  if (waitingRoomType == 2 && videoPlayerView != null) {
                     videoPlayerView.setControllerShowTimeoutMs(0);
                     initializePlayer(videoPath);
                     if (videoPlayerView.v()) {
                        videoPlayerView.E();
                     }
                  }
               } else {
                  if (waitingRoomType == 2) {
                     releasePlayer();
                  }
               }
            }
         });
      }

   }

   @Override
   public void applyInsets(InsetsInfo insetsInfo) {
      super.applyInsets(insetsInfo);

      // Before init, topBar is not bound, so the insets are only stored by the base class.
      if (!isInit) {
         return;
      }

      if (topBar == null) {
         return;
      }

      // All four insets go to the top bar as padding, so it stays clear of system bars and
      // cutouts.
      topBar.setPadding(insetsInfo.getLeft(), insetsInfo.getTop(), insetsInfo.getRight(), insetsInfo.getBottom());
   }

   @Override
   public void setVisibility(int visibility) {
      // Read before super changes it, so the transition check below compares the real old and new
      // values.
      final int oldVisibility = getVisibility();
      super.setVisibility(visibility);

      ZMLog.d(getTag(), "setVisibility isInit=%b oldVisibility=%d visibility=%d",
              isInit, oldVisibility, visibility);

      if (!isInit) {
         return;
      }

      ZMLog.d(getTag(), "setVisibility visibility=%d", visibility);

      // Observers are registered only on an actual change to VISIBLE. Repeated VISIBLE calls
      // therefore do not register twice, and any change to a non-visible value tears them down.
      if(oldVisibility != visibility) {
         if(visibility == View.VISIBLE) {

            leaveHelper.setActive(true);

            HashMap<ZmConfLiveDataType, Observer> lifeDatas = new HashMap<>();
            // Unread-count changes only refresh the chat bubble and its badge.
            lifeDatas.put(ZmConfLiveDataType.WAIT_ROOM_UN_READ_MSG_CHANGED, new Observer<Boolean>() {
               @Override
               public void onChanged(Boolean aBoolean) {
                  updateUnreadMessages();
               }
            });

            lifeDatas.put(ZmConfLiveDataType.ON_CONF_VIEW_MODE_CHANGED, new Observer<ZmConfViewMode>() {
               @Override
               public void onChanged(ZmConfViewMode zmConfViewMode) {
                  if (zmConfViewMode == null) {
                     ZmLogUtils.shouldNotReachHere("ON_CONF_VIEW_MODE_CHANGED");
                     return;
                  }
                  // Once the conference switches to the normal conference view, the guest-wait
                  // dialog is closed.
                  if (ZmConfViewMode.CONF_VIEW == zmConfViewMode && alertDialog != null && alertDialog.isShowing()) {
                     alertDialog.dismiss();
                  }
               }
            });


            ZMActivity zmActivity = getActivity();
            liveDataHelper.addConfLiveDatas(zmActivity, zmActivity, lifeDatas);

            HashMap<ZmConfUICmdType, Observer> uiDatas = new HashMap<>();
            uiDatas.put(ZmConfUICmdType.WAITING_ROOM_VIDEO_DOWNLOADING_PROGRESS, new Observer<Integer>() {
               @Override
               public void onChanged(Integer percent) {
                  updateDownloadProgress(percent);
               }
            });
            // A guest-role result refreshes the whole UI through showWaitDialog and then the
            // unread badge.
            uiDatas.put(ZmConfUICmdType.JB_CONFIRM_VERIFY_MY_GUEST_ROLE_RESULT, new Observer<GuestRoleResult>() {
               @Override
               public void onChanged(GuestRoleResult guestRoleResult) {
                  if (guestRoleResult == null) {
                     ZmLogUtils.shouldNotReachHere("JB_CONFIRM_VERIFY_MY_GUEST_ROLE_RESULT");
                     return;
                  }
                  showWaitDialog(guestRoleResult);
                  updateUnreadMessages();
               }
            });

            liveDataHelper.addConfUICmdLiveDatas(zmActivity, zmActivity, uiDatas);

            SparseArray<Observer> events = new SparseArray<>();
            // 46: user name changed
            events.put(46, new Observer<VideoStateInfo>() {
               @Override
               public void onChanged(VideoStateInfo videoStateInfo) {
                  if (videoStateInfo == null) {
                     ZmLogUtils.shouldNotReachHere("CMD_USER_NAME_CHANGED");
                     return;
                  }
                  // Only the user id is used; onUserNameChanged decides whether the change
                  // concerns this user.
                  onUserNameChanged(videoStateInfo.getUserId());
               }
            });
            liveDataHelper.addConfCmdLiveDatas(zmActivity, zmActivity, events);
         } else {
            // Releasing first stores the playback position before the helper and observers are
            // deactivated.
            releasePlayer();
            leaveHelper.setActive(false);
            liveDataHelper.unregister();
         }
      }
   }

    /**
     * Shows a non-cancelable dialog when this user's own screen name changes in silent mode. OK
     * only dismisses it, and the negative button leaves the meeting.
     */
    public void onUserNameChanged(long userId) {
       ZMLog.d(getTag(), "onNameIsChanged ");

       ZMActivity activity = getActivity();
       if (activity == null) {
           return;
       }

       if (!ConfHelper.isInSilentMode()) {
          ZMLog.d(getTag(), "is not  isInSilentMode return");
           return;
       }


       // Changes to other participants' names are ignored.
       if (!ConfHelper.isMyself(1, userId)) {
           ZMLog.d(getClass().getName(), "is not MySelf userId return");
           return;
       }

       ZMLog.d(getClass().getName(), "CMD_USER_NAME_CHANGED");
       CmmUser userInfo = ConfInstMgr.getInstance().getUserList().getUserById(userId);
       if (userInfo == null) {
           return;
       }
       // Title and message both embed the new screen name; a null name becomes a safe string.
       String title = activity.getString(R.string.zm_tip_title_name_is_changed_338890,
               ZmStringUtils.safeString(userInfo.getScreenName()));
       String message = activity.getString(R.string.zm_tip_message_name_is_changed_338890,
               ZmStringUtils.safeString(userInfo.getScreenName()));
       if (nameChangedDialog == null) {
           nameChangedDialog = new ZoomAlertDialog.Builder(activity)
                   .setTitle(title)
                   .setMessage(message)
                   .setCancelable(false)
                   .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {

                       }
                   })
                   .setNegativeButton(R.string.zm_btn_leave_conference, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                          leaveHelper.leaveMeeting();
                       }
                   })
                   .create();
       } else {
           // When the dialog already exists, its text is updated in place, so a second rename
           // while it is open changes the message without stacking a second dialog.
           nameChangedDialog.updateTitle(title);
           nameChangedDialog.updateMessage(message);
       }
       if (!nameChangedDialog.isShowing()) {
           nameChangedDialog.show();
       }
   }

    /**
     * Stores and shows download progress. For example, 40 followed by 40 again is skipped the
     * second time. A new value is stored even when the bar is hidden, but it is shown only while
     * the bar is visible.
     */
    public void updateDownloadProgress(int percent) {
        if (percent == downloadPercent) {
            return;
        }
        downloadPercent = percent;
        ZMLog.d(getTag(), "percent ==%d", percent);
        if (videoLoadingBar != null && videoLoadingBar.getVisibility() == View.VISIBLE) {
            videoLoadingBar.setProgress(downloadPercent);
        }
    }

    @Override
    protected String getTag() {
        return "ZmWaitingRoomStateContainer";
    }

    @Override
    public void uninit() {
       // The tagged entries are removed even when the container was never initialised.
       ConfUtils.removeByTag(WaitingRoomView.class.getName());
       if (!isInit) {
          return;
       }
       // The player is released before the dialogs are dismissed so that its position is saved
       // while it still exists.
       releasePlayer();
       if (alertDialog != null && alertDialog.isShowing()) {
          alertDialog.dismiss();
       }
       alertDialog = null;
       if (nameChangedDialog != null && nameChangedDialog.isShowing()) {
          nameChangedDialog.dismiss();
       }
       nameChangedDialog = null;
       topBarController.release();
       // Drops any pending focus announcement so it cannot run after teardown.
       handler.removeCallbacksAndMessages(null);
       super.uninit();
    }

    /**
     * Rebuilds the screen from the conference context. It returns early, leaving views untouched,
     * when there is no context, when the put-in-waiting-list-on-entry feature is unsupported, or
     * when the left panel is not in the layout.
     */
    @Override
    public void updateUI() {
        ZMLog.d(getTag(), "updateUI start");
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }
        if(!confContext.supportPutUserinWaitingListUponEntryFeature()||leftPanel==null){
          return;
        }
       if (reportIcon != null) {
          if (confContext.isReportIssueEnabled()) {
             reportIcon.setVisibility(View.VISIBLE);
          } else {
             reportIcon.setVisibility(View.GONE);
          }
       }
       // The left panel is hidden on every refresh, whatever state it was in before.
       leftPanel.setVisibility(View.GONE);
        MeetingInfoProtos.MeetingInfoProto meetingInfoProto = confContext.getMeetingItem();
        if (meetingInfoProto == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            // The top bar is refreshed only with an activity; without one, the meeting number is
            // cleared instead.
            topBarController.refresh(false, true);
        } else {
            meetingNumberText.setText("");
        }

        ConfAppProtos.CmmWaitingRoomSplashData waitingRoomSplashData = ConfInstMgr.getInstance().getConfInst().getWaitingRoomSplashData();
        // No splash data means the default layout with no custom title, and no description, so
        // updatePadding later uses the large bottom padding.
        if (waitingRoomSplashData == null) {
            updateDefaultType(meetingInfoProto, null);
            updateUnreadMessages();
            waitingRoomDescription = "";
            return;
        }
        waitingRoomDescription = waitingRoomSplashData.getDescription();
        ConfWaitingRoomViewModel confWaitingRoomViewModel = (ConfWaitingRoomViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), ConfWaitingRoomViewModel.class.getName());
        if (confWaitingRoomViewModel != null) {
            // Only this call can change the type, so if the view model is missing the previous
            // layout type is reused.
            waitingRoomType = confWaitingRoomViewModel.getWaitingRoomType(waitingRoomSplashData);
        }
        ZMLog.d(getTag(), "mWaitingRoomType == " + waitingRoomType);
        if (waitingRoomType == 2) {
            updateWaitingByPlayVideo(meetingInfoProto, waitingRoomSplashData);
        } else if (waitingRoomType == 1) {
            updateSimpleType(meetingInfoProto, waitingRoomSplashData);
        } else {
            updateDefaultType(meetingInfoProto, waitingRoomSplashData);
        }
        updateUnreadMessages();
        ZMLog.d(getTag(), "updateUI end");
        // Uses the static flag rather than the current count, so the bubble can stay visible after
        // an earlier unread message was seen.
        if(hasUnreadMessage) {
           setViewVisibility(chatBubbleIcon,View.VISIBLE);
        } else {
            setViewVisibility(chatBubbleIcon,View.GONE);
            setViewVisibility(bubbleCountText,View.GONE);
        }
    }

   @Override
   public void onClick(View v) {
      // Clicks are matched by view identity against the bound fields. Views that were not found
      // are null and never match a real view.
      if (v == leaveButton) {
         MonitorLogHelper.reportEvent(55, 2);
         leaveHelper.leaveMeeting();
      } else if (v == leftPanel) {
         onLeftClicked();
      } else if (v == chatBubbleIcon || v == bubbleCountText) {
         openWaitingRoomChat();
      } else if (v == muteButton) {
         toggleMute();
      } else if (v == reloadVideoButton) {
         requestVideoDownload();
      } else if (v == reportIcon) {
         startReport2();
      }
   }

   /**
    * Hides the left panel only if it is currently visible.
    */
   public void hideLeftPanel() {
      if (leftPanel != null && leftPanel.getVisibility() == View.VISIBLE) {
         leftPanel.setVisibility(View.GONE);
      }
   }

   private void setViewBackgroundColor(View view, int color){
      if(view != null) {
         view.setBackgroundColor(color);
      }
   }

   /**
    * Default layout: no description, logo or video. It shows the splash title when non-empty,
    * otherwise the standard waiting-notification string, plus the meeting topic.
    */
   private void updateDefaultType(MeetingInfoProtos.MeetingInfoProto meetingInfoProto,
                                  ConfAppProtos.CmmWaitingRoomSplashData waitingRoomSplashData) {
      ZMLog.d(getTag(), "updateDefaultType ");
      Activity activity = getActivity();
      if (activity == null) {
         return;
      }
      setViewVisibility(descriptionText, View.GONE);
      setViewVisibility(titleIcon,View.GONE);
      setViewVisibility(videoPlayerView,View.GONE);
      // A null splash object gives an empty title, which the next line replaces with the standard
      // notification text.
      String title = waitingRoomSplashData != null ? waitingRoomSplashData.getTitle() : "";
      String title2 = ZmStringUtils.isEmptyOrNull(title) ?
              activity.getResources().getString(R.string.zm_msg_waiting_meeting_nitification_277592) : title;
      showTitle(title2, View.VISIBLE);

      ConfWaitingRoomViewModel confWaitingRoomViewModel = (ConfWaitingRoomViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), ConfWaitingRoomViewModel.class.getName());
      if (confWaitingRoomViewModel == null) {
         return;
      }
      String topicText = confWaitingRoomViewModel.getMeetingTopic(meetingInfoProto);
      if(meetingTopicText != null) {
         if (!ZmStringUtils.isEmptyOrNull(topicText)) {
            meetingTopicText.setVisibility(View.VISIBLE);
            meetingTopicText.setText(topicText);
         } else {
            meetingTopicText.setVisibility(View.GONE);
         }
      }
      // The default layout anchors the topic to the low guideline, while the simple and video
      // layouts use the bottom guideline.
      applyLowGuideline();
   }

   /**
    * Sets the title text and its accessibility description, and queues a spoken announcement. Any
    * previously tagged entries are removed first, even if there is no activity.
    */
   private void showTitle(String title, int visibility) {
      ZMLog.d(WaitingRoomView.class.getName(),"visibility =%d", visibility);
      ConfUtils.removeByTag(WaitingRoomView.class.getName());
      Activity activity = getActivity();
      if (activity == null) {
         return;
      }
      // titleText is used without a null check, so the layout must contain txtTitle.
      titleText.setVisibility(visibility);
      if (visibility == View.VISIBLE) {
         if (!ZmStringUtils.isEmptyOrNull(title)) {
            titleText.setText(title);
            // With a custom title, the spoken description is the title, a period, then the
            // standard notification text; for example "Welcome" becomes "Welcome." followed by
            // that text.
            titleText.setContentDescription(
                    String.format("%1$s.%2$s", title, activity.getResources().getString(R.string.zm_msg_waiting_meeting_nitification_277592)));
         } else {
            titleText.setText(activity.getResources().getString(R.string.zm_msg_waiting_meeting_nitification_277592));
            titleText.setContentDescription(titleText.getText());
         }
         if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(activity)) {
            if (getVisibility() == View.VISIBLE && ConfHelper.isInSilentMode()) {
               // Removing first leaves at most one pending announcement, so rapid title updates
               // announce once after FOCUS_DELAY.
               handler.removeCallbacks(focusRunnable);
               handler.postDelayed(focusRunnable, ZmBusinessConfig.FOCUS_DELAY);
            }
         }
      }
   }

   /**
    * Refreshes the UI on each guest-role result, and shows the wait dialog only when verification
    * succeeded and the user is a guest. Other results just leave the refreshed screen.
    */
   private void showWaitDialog(GuestRoleResult guestRoleResult) {

       ZMActivity zmActivity = getActivity();
       if (zmActivity == null) {
           return;
       }
       updateUI();
       if (guestRoleResult.isSuccess() && guestRoleResult.isGuest()) {
           // The dialog is created once and reused; isShowing prevents showing it twice.
           if (alertDialog == null) {
               alertDialog = new ZoomAlertDialog.Builder(zmActivity).setMessage(R.string.zm_alert_wait_content_87408).setCancelable(false).setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                   }
               }).create();
           }
           if (!alertDialog.isShowing()) {
               alertDialog.show();
           }
       }
    }

   /**
    * Simple layout: title, optional scrollable description, topic and optional logo. updateUI
    * calls it only with non-null splash data.
    */
   private void updateSimpleType(MeetingInfoProtos.MeetingInfoProto meetingInfoProto,
                                          ConfAppProtos.CmmWaitingRoomSplashData waitingRoomSplashData) {
      ZMLog.d(getTag(), "updateSimpleType ");
      Activity activity = getActivity();
      if (activity == null) {
         return;
      }
      setViewVisibility(titleIcon,View.GONE);
      setViewVisibility(videoPlayerView,View.GONE);

      setViewVisibility(meetingTopicText,View.VISIBLE);
      setViewVisibility(titleText,View.VISIBLE);
      String title = waitingRoomSplashData.getTitle();
      String title2 = ZmStringUtils.isEmptyOrNull(title) ?
              activity.getResources().getString(R.string.zm_msg_waiting_meeting_nitification_277592) : title;
      showTitle(title2, View.VISIBLE);

      String description = waitingRoomSplashData.getDescription();
      if (!ZmStringUtils.isEmptyOrNull(description)) {
         setViewVisibility(descriptionText,View.VISIBLE);
         descriptionText.setText(description);
      } else {
         // descriptionText is dereferenced directly here and on the next line, so the simple
         // layout needs txtDescription.
         descriptionText.setVisibility(View.GONE);
      }
      // The movement method lets a description longer than its box be scrolled.
      descriptionText.setMovementMethod(new ScrollingMovementMethod());

      ConfWaitingRoomViewModel confWaitingRoomViewModel = (ConfWaitingRoomViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), ConfWaitingRoomViewModel.class.getName());
      if (confWaitingRoomViewModel == null) {
         return;
      }
      String topicText = confWaitingRoomViewModel.getMeetingTopic(meetingInfoProto);
      if (!ZmStringUtils.isEmptyOrNull(topicText)) {
         meetingTopicText.setVisibility(View.VISIBLE);
         meetingTopicText.setText(topicText);
      } else {
         meetingTopicText.setVisibility(View.GONE);
      }

      String imgPath = waitingRoomSplashData.getLogoPath();
      // A logo is shown only if its drawable reports it is valid. A non-empty path that does not
      // load leaves the icon hidden, as set above.
      if (!ZmStringUtils.isEmptyOrNull(imgPath)) {
         LogoDrawable logoDrawable = new LogoDrawable(imgPath);
         if (logoDrawable.isValid()) {
            titleIcon.setVisibility(View.VISIBLE);
            titleIcon.setImageDrawable(logoDrawable);
         }
      } else {
         titleIcon.setVisibility(View.GONE);
      }

      applyBottomGuideline();
   }

   /**
    * Update waiting room layout for auto-play video type
    */
   private void updateWaitingByPlayVideo(MeetingInfoProtos.MeetingInfoProto meetingInfoProto,
                                         ConfAppProtos.CmmWaitingRoomSplashData waitingRoomSplashData) {
      ZMLog.d(getTag(), "updateWaitingByPlayVideo ");
      Activity activity = getActivity();
      if (activity == null) {
         return;
      }
      // In video mode the report icon switches to its white variant, but only while it is visible.
      if (reportIcon != null && reportIcon.getVisibility() == View.VISIBLE) {
         reportIcon.setImageResource(R.drawable.zm_ic_report_white);
      }
      setViewVisibility(videoPlayerView,View.VISIBLE);
      setViewVisibility(titleIcon,View.GONE);
      ConfWaitingRoomViewModel confWaitingRoomViewModel = (ConfWaitingRoomViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), ConfWaitingRoomViewModel.class.getName());
      if (confWaitingRoomViewModel == null) {
         return;
      }
      String topicText = confWaitingRoomViewModel.getMeetingTopic(meetingInfoProto);
      // Unlike the other layouts, an empty topic leaves the topic view's visibility as it was.
      if(meetingTopicText != null && !ZmStringUtils.isEmptyOrNull(topicText)) {
         meetingTopicText.setVisibility(View.VISIBLE);
         meetingTopicText.setText(topicText);
      }
      String title = waitingRoomSplashData.getTitle();
      // The title may be empty here; showTitle then substitutes the standard notification text.
      showTitle(title, View.VISIBLE);
      titleText.setTextColor(activity.getResources().getColor(R.color.zm_v1_white));
      setViewVisibility(titleIcon,View.GONE);
      setViewVisibility(descriptionText,View.GONE);

      // The divider, description panel and top bar all turn black to frame the video.
      setViewBackgroundColor(dividerView, activity.getResources().getColor(R.color.zm_black));
      setViewBackgroundColor(descriptionPanel, activity.getResources().getColor(R.color.zm_black));
      setViewBackgroundColor(topBar, activity.getResources().getColor(R.color.zm_black));

      String vidoePath = waitingRoomSplashData.getVideoPath();
      ZMLog.d(getTag(), "vidoePath= " + vidoePath);
      ZMLog.d(getTag(), "getVideoDownloadStatus= " + waitingRoomSplashData.getVideoDownloadStatus());
      int status = waitingRoomSplashData.getVideoDownloadStatus();
      // Download status drives the view. Status 2 with a path plays it. Status 3, or 2 without a
      // path, shows the failure text and the reload button. Status 1 shows the loading bar with
      // dim text. Any other status leaves these views unchanged.
      if (status == 2 && !ZmStringUtils.isEmptyOrNull(vidoePath)) {
         // Releasing first saves the current position and discards the old player, so
         // initializePlayer builds a new one for this path.
         releasePlayer();
         // Kept so the lifecycle runnable can restart the same video later.
         videoPath = vidoePath;
         initializePlayer(vidoePath);
      } else if (status == 3 ||
              (status == 2 && ZmStringUtils.isEmptyOrNull(vidoePath))) {
         setViewVisibility(videoLoadingBar,View.GONE);
         setViewVisibility(videoStatusText,View.VISIBLE);
         if (videoStatusText != null) {
            videoStatusText.setTextColor(activity.getResources().getColor(R.color.zm_v1_white));
            videoStatusText.setText(activity.getResources().getString(R.string.zm_msg_waiting_meeting_video_failed_297193));
         }
         setViewVisibility(reloadVideoButton,View.VISIBLE);
      } else if (status == 1) {
         setViewVisibility(videoLoadingBar,View.VISIBLE);
         setViewVisibility(videoStatusText,View.VISIBLE);
         if (videoStatusText != null) {
            videoStatusText.setTextColor(activity.getResources().getColor(R.color.zm_text_dim));
            videoStatusText.setText(activity.getResources().getString( R.string.zm_msg_waiting_meeting_video_loading_297193));
         }
      }
      meetingNumberText.setTextColor(activity.getResources().getColor(R.color.zm_v1_white));
      applyBottomGuideline();
   }

   /**
    * Rebinds the topic's bottom edge to the top of guidelineLow inside the description panel;
    * applyBottomGuideline does the same with guidelineBottom.
    */
   private void applyLowGuideline() {
      ViewGroup vg = rootView;
      if (vg == null) {
         return;
      }
      ConstraintLayout container = vg.findViewById(R.id.panelDescriptionView);
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.n(container);
      constraintSet.l(R.id.meetingTopic, ConstraintSet.BOTTOM);
      constraintSet.connect(R.id.meetingTopic, ConstraintSet.BOTTOM, R.id.guidelineLow, ConstraintSet.TOP, 0);
      constraintSet.i(container);
   }

   private void applyBottomGuideline() {
      ViewGroup vg = rootView;
      if (vg == null) {
         return;
      }
      ConstraintLayout container = vg.findViewById(R.id.panelDescriptionView);
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.n(container);
      constraintSet.l(R.id.meetingTopic, ConstraintSet.BOTTOM);
      constraintSet.connect(R.id.meetingTopic, ConstraintSet.BOTTOM, R.id.guidelineBottom, ConstraintSet.TOP, 0);
      constraintSet.i(container);
   }

   /**
    * Tapping the left panel only hides it.
    */
   private void onLeftClicked() {
      hideLeftPanel();
   }

   /**
    * Opens waiting-room chat only when a context exists, waiting-room chat is enabled and the host
    * has not disabled chat to the waiting room. In every other case the Q&A screen opens instead.
    */
   private void openWaitingRoomChat() {
      ZMActivity activity = getActivity();
      if (activity == null) {
         return;
      }
      IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
      if (confContext == null ||
              (!confContext.isWaitingRoomChatEnabled() || confContext.isHostChatToWaitingRoomDisabled())) {
         QaFragmentHelper.show(activity);
      } else {
         ChatFragmentHelper.show(activity, 0, null);
      }
   }

   /**
    * Starts video for a non-empty path, only with an activity and only in video mode (type 2). The
    * player is built once and kept until releasePlayer.
    */
   private void initializePlayer(String videoPath) {
      ZMLog.d(getTag(), "initializePlayer");
      ZMActivity zmActivity = getActivity();
      if (zmActivity == null) {
         return;
      }
      if (ZmStringUtils.isEmptyOrNull(videoPath)) {
         return;
      }
      if (waitingRoomType != 2) {
         return;
      }
      if (player == null) {
         player = new q2_2.b_2(zmActivity).a();
         // Audio settings are applied once, when the player is built, not on every call.
         player.c1(new ge.d_2.b_2()
                 .b(3)
                 .a(), false);
      }
      if (videoPlayerView != null) {
         // The view is detached and then re-attached, so it is bound to the current player
         // instance.
         videoPlayerView.setPlayer(null);
         videoPlayerView.setPlayer(player);
         Uri uri = Uri.parse(videoPath);
         k1_2 mediaItem = k1_2.e(uri);
         // The listener is added on every call here, and releasePlayer removes it.
         player.G0(playerListener);
         player.F0(mediaItem);
         player.v(playWhenReady);
         // The window, position and play-when-ready flag restored in bindPlayerViews are passed to
         // the new player.
         player.A(currentWindow, playbackPosition);
         player.O();
         player.S(1);
         // Once playback is set up, the loading bar and status text are hidden.
         setViewVisibility(videoLoadingBar,View.GONE);
         setViewVisibility(videoStatusText,View.GONE);
         // volumeBeforeMute is overwritten only by a non-zero reading, so an earlier unmuted
         // volume survives a start while muted.
         if (player.U0() != 0) {
            volumeBeforeMute = player.U0();
         }
         // Volume comes from the shared ConfDataHelper value, so a mute chosen earlier still
         // applies to a new player.
         lastVolume = ConfDataHelper.getInstance().getCurrentVolume();
         player.h1(lastVolume);
         videoPlayerView.E();
         // The video-started notification is sent only while the container is on screen.
         if (getVisibility() == View.VISIBLE) {
            ConfModuleHelper.getInstance().onWaitingRoomVideoStarted();
         }
      }
   }

   /**
    * Flips mute using ConfDataHelper's shared flag. For example, unmuted with U0 reading 0.8:
    * volumeBeforeMute becomes 0.8, volume is set to 0 and the flag turns on. A second tap restores
    * 0.8 and stores it as the current volume.
    */
   private void toggleMute() {
      ZMLog.d(getTag(), "onClickMute ");
      if (player != null) {
         // The event code is chosen from the state before the toggle.
         MonitorLogHelper.reportEvent(ConfDataHelper.getInstance().isMuted() ? 17 : 16, 2);
         if (ConfDataHelper.getInstance().isMuted()) {
            lastVolume = volumeBeforeMute;
            player.h1(lastVolume);
            ConfDataHelper.getInstance().setIsMuted(false);
            ConfDataHelper.getInstance().setCurrentVolume(lastVolume);
         } else {
            volumeBeforeMute = player.U0();
            lastVolume = 0;
            player.h1(lastVolume);
            ConfDataHelper.getInstance().setIsMuted(true);
            ConfDataHelper.getInstance().setCurrentVolume(lastVolume);
         }
         updateMuteButton();
      }
   }

   /**
    * Asks for the video again and switches the view to loading. The percent resets to 0 so the
    * first progress report after the retry is always drawn.
    */
   private void requestVideoDownload() {
      ConfInstMgr.getInstance().getConfInst().requestToDownloadWaitingRoomVideo();
      setViewVisibility(videoLoadingBar,View.VISIBLE);
      setViewVisibility(videoStatusText,View.GONE);
      setViewVisibility(reloadVideoButton,View.GONE);
      downloadPercent = 0;
   }

   private void startReport2() {
      ZMActivity activity = getActivity();
      if (activity == null) {
         return;
      }
      ZmInMeetingReportMgr.getInstance().startReport(activity);
   }

   /**
    * Null-tolerant visibility setter for optional views.
    */
   private void setViewVisibility(View view, int visibility) {
      if (view != null) {
         view.setVisibility(visibility);
      }
   }

   @SuppressLint("ClickableViewAccessibility")
   private void bindPlayerViews(ViewGroup viewGroup) {
      // Player views are optional, and every later use of them checks for null.
      videoPlayerView = viewGroup.findViewById(R.id.video_view);
      videoStatusText = viewGroup.findViewById(R.id.tvVidoeStatus);
      reloadVideoButton = viewGroup.findViewById(R.id.btnReloadVideo);
      if(videoPlayerView != null) {
         playerController = videoPlayerView.findViewById(R.id.exo_controller);
      }
      if (playerController != null) {
         muteButton = playerController.findViewById(R.id.btnMute);
         // exo_progress is used without a null check whenever the controller exists.
         DefaultTimeBar exoPlayBack = videoPlayerView.findViewById(R.id.exo_progress);
         // Consume touches so the progress bar cannot be used to seek
         exoPlayBack.setOnTouchListener(
                 new View.OnTouchListener() {
                    @Override
                    @SuppressLint("ClickableViewAccessibility")
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                       return true;
                    }
                 });
         // The mute button is wired only when an activity exists, because updateMuteButton needs
         // resources.
         if (getActivity() != null && muteButton != null) {
            muteButton.setOnClickListener(this);
            updateMuteButton();
         }
      }
      videoLoadingBar = viewGroup.findViewById(R.id.pbLoadingVidoe);
      if (reloadVideoButton != null) {
         reloadVideoButton.setOnClickListener(this);
      }
      // Saved playback state is restored here, before updateUI can start the player.
      currentWindow = ConfDataHelper.getInstance().getCurrentWindow();
      playbackPosition = ConfDataHelper.getInstance().getPlaybackPosition();
      playWhenReady = ConfDataHelper.getInstance().isPlayWhenReady();
   }

   /**
    * The icon shows the current state, while the accessibility description names the action a tap
    * performs; for example, when muted, the description reads as unmute.
    */
   private void updateMuteButton() {
      Activity activity = getActivity();
      if (muteButton == null || activity == null) {
         return;
      }
      if (ConfDataHelper.getInstance().isMuted()) {
         muteButton.setImageResource(R.drawable.zm_icon_mute);
         muteButton.setContentDescription(activity.getResources().getString(R.string.zm_mi_unmute));
      } else {
         muteButton.setImageResource(R.drawable.zm_icon_unmute);
         muteButton.setContentDescription(activity.getResources().getString(R.string.zm_mi_mute));
      }
   }

   /**
    * Sets the description panel's bottom padding: 60dp with no description, 20dp on tablets,
    * otherwise 10dp. For example, a phone with a description gets 10dp, converted to pixels.
    */
   private void updatePadding() {
      ZMActivity activity = getActivity();
      if (activity == null) {
         return;
      }

      float bottom;
      if (ZmStringUtils.isEmptyOrNull(waitingRoomDescription)) {
         bottom = 60;
         descriptionPanel.setPadding(0, 0, 0, ZmDisplayUtils.dip2px(activity, bottom));
      } else if (ZmDisplayUtils.isTablet(activity)) {
         if (ZmStringUtils.isEmptyOrNull(waitingRoomDescription)) {
            return;
         }
         bottom = 20;
         descriptionPanel.setPadding(0, 0, 0, ZmDisplayUtils.dip2px(activity, bottom));
      } else {
         bottom = 10;
         descriptionPanel.setPadding(0, 0, 0, ZmDisplayUtils.dip2px(activity, bottom));
      }
   }

   /**
    * Only dark mode swaps in the white chat icon; otherwise the current image is left as it is.
    */
   private void updateChatIcon() {
      if (ConfUtils.isDarkMode()) {
         if(chatBubbleIcon != null) {
            chatBubbleIcon.setImageResource(R.drawable.zm_icon_waiting_room_chat_white);
         }
      }
   }

   /**
    * Refreshes the chat bubble badge and its accessibility text from the view model. Nothing
    * changes when the info is marked invalid or there is no activity.
    */
   private void updateUnreadMessages() {
      ConfWaitingRoomViewModel confWaitingRoomViewModel = (ConfWaitingRoomViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), ConfWaitingRoomViewModel.class.getName());
      if (confWaitingRoomViewModel == null) {
         return;
      }
      UnreadMessageInfo bbIconInfo = confWaitingRoomViewModel.getUnreadMessageInfo();
      if (bbIconInfo.isInvalid()) {
         return;
      }
      Activity activity = getActivity();
      if (activity == null) {
         return;
      }
      String contentDescription;
      // For example, a count of 3 shows "3" on the badge and uses the plural description chosen
      // for quantity 3.
      if (bbIconInfo.getCount() > 0) {
         // Once set to true here, the static flag is not cleared by a zero count.
         hasUnreadMessage = true;
         bubbleCountText.setVisibility(View.VISIBLE);
         chatBubbleIcon.setVisibility(View.VISIBLE);
         bubbleCountText.setText(String.valueOf(bbIconInfo.getCount()));
         contentDescription = activity.getResources().getQuantityString(
                 R.plurals.zm_accessibility_waiting_room_unread_message_button_46304,
                 bbIconInfo.getCount(),
                 String.valueOf(bbIconInfo.getCount()));
      } else {
         // With no unread messages, only the badge hides. The bubble stays and is labeled as the
         // plain chat button.
         bubbleCountText.setVisibility(View.GONE);
         contentDescription = activity.getResources().getString(R.string.zm_btn_chat_109011);
      }
      if (chatBubbleIcon != null) {
         // Video mode always uses the white bubble, whatever the theme.
         if (waitingRoomType == 2) {
            chatBubbleIcon.setImageResource(R.drawable.zm_icon_waiting_room_chat_white);
         } else {
            updateChatIcon();
         }
         chatBubbleIcon.setContentDescription(contentDescription);
      }
   }
/**
 * Listener attached in initializePlayer. Every callback except onPlaybackStateChanged forwards to
 * the e2_2 or d2_2 static helpers with itself as the first argument.
 */
private c2_2.e_2 playerListener = new c2_2.e_2() {
      @Override
      public void onAudioAttributesChanged(ge.d_2 audioAttributes) {
         e2_2.a(this, audioAttributes);
      }

      public void onAudioSessionIdChanged(int audioSessionId) {
         e2_2.b(this, audioSessionId);
      }

      @Override
      public void onAvailableCommandsChanged(c2_2.b_2 availableCommands) {
         e2_2.c(this, availableCommands);
      }

      @Override
      public void onCues(List<qf.b_2> cues) {
         e2_2.d(this, cues);
      }

      @Override
      public void onDeviceInfoChanged(n_2 deviceInfo) {
         e2_2.e(this, deviceInfo);
      }

      @Override
      public void onDeviceVolumeChanged(int volume, boolean muted) {
         e2_2.f(this, volume,muted);
      }

      @Override
      public void onEvents(c2_2 player, c2_2.d_2 events) {
         e2_2.g(this, player, events);
      }

      @Override
      public void onIsLoadingChanged(boolean isLoading) {
         e2_2.h(this, isLoading);
      }

      @Override
      public void onIsPlayingChanged(boolean isPlaying) {
         e2_2.i(this, isPlaying);
      }

      @Override
      public void onLoadingChanged(boolean isLoading) {
         d2_2.d(this, isLoading);
      }

      public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
         d2_2.e(this, maxSeekToPreviousPositionMs);
      }

      @Override
      public void onMediaItemTransition(k1_2 mediaItem, int reason) {
         e2_2.j(this, mediaItem, reason);
      }

      @Override
      public void onMediaMetadataChanged(o1_2 mediaMetadata) {
         e2_2.k(this, mediaMetadata);
      }

      @Override
      public void onMetadata(we.a_2 metadata) {
         e2_2.l(this, metadata);
      }

      @Override
      public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
         e2_2.m(this, playWhenReady, reason);
      }

      @Override
      public void onPlaybackParametersChanged(b2_2 playbackParameters) {
         e2_2.n(this, playbackParameters);
      }

      @Override
      public void onPlaybackStateChanged(int playbackState) {
         // Does nothing once the player view is gone.
         if(videoPlayerView == null) return;
         String stateStr;
         // The states are labeled as the code's own log strings name them: 1 idle, 2 buffering, 3
         // ready, 4 ended.
         switch (playbackState) {
            case 1:
               stateStr = "ExoPlayer.STATE_IDLE      -";
               break;
            case 2:
               // For buffering and ready, the player view is hidden and shown again in the same
               // call, so it ends up visible.
               videoPlayerView.setVisibility(View.GONE);
               videoPlayerView.setVisibility(View.VISIBLE);
               stateStr = "ExoPlayer.STATE_BUFFERING -";
               break;
            case 3:
               videoPlayerView.setVisibility(View.GONE);
               videoPlayerView.setVisibility(View.VISIBLE);
               stateStr = "ExoPlayer.STATE_READY     -";
               break;
            case 4:
               stateStr = "ExoPlayer.STATE_ENDED     -";
               break;
            default:
               stateStr = "UNKNOWN_STATE             -";
               break;
         }
         ZMLog.d(getTag(), "changed state to " + stateStr);

      }

      @Override
      public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
         e2_2.p(this, playbackSuppressionReason);
      }

      @Override
      public void onPlayerError(z1_2 error) {
         e2_2.q(this, error);
      }

      @Override
      public void onPlayerErrorChanged(z1_2 error) {
         e2_2.r(this, error);
      }

      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
         d2_2.l(this, playWhenReady, playbackState);
      }

      public void onPlaylistMetadataChanged(o1_2 mediaMetadata) {
         e2_2.s(this, mediaMetadata);
      }

      @Override
      public void onPositionDiscontinuity(int reason) {
         d2_2.m(this, reason);
      }

      @Override
      public void onPositionDiscontinuity(c2_2.f_2 oldPosition, c2_2.f_2 newPosition, int reason) {
         e2_2.t(this, oldPosition, newPosition, reason);
      }

      @Override
      public void onRenderedFirstFrame() {
         e2_2.u(this);
      }

      @Override
      public void onRepeatModeChanged(int repeatMode) {
         e2_2.v(this, repeatMode);
      }

      public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
         e2_2.w(this, seekBackIncrementMs);
      }

      public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
         e2_2.x(this, seekForwardIncrementMs);
      }

      @Override
      public void onSeekProcessed() {
         d2_2.p(this);
      }

      @Override
      public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
         e2_2.y(this, shuffleModeEnabled);
      }

      @Override
      public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
         e2_2.z(this, skipSilenceEnabled);
      }

      @Override
      public void onSurfaceSizeChanged(int width, int height) {
         e2_2.A(this, width, height);
      }

      @Override
      public void onTimelineChanged(x2_2 timeline, int reason) {
         e2_2.B(this, timeline, reason);
      }

      public void onTrackSelectionParametersChanged(q_2 parameters) {
         d2_2.s(this, parameters);
      }

      @Override
      public void onTracksChanged(i1_2 trackGroups, m_2 trackSelections) {
         d2_2.t(this, trackGroups, trackSelections);
      }

      @Override
      public void onTracksInfoChanged(b3_2 tracksInfo) {
         e2_2.C(this, tracksInfo);
      }

      @Override
      public void onVideoSizeChanged(a0_2 videoSize) {
         e2_2.D(this, videoSize);
      }

      @Override
      public void onVolumeChanged(float volume) {
         e2_2.E(this, volume);
      }
   };
   /**
    * Saves playback state into the fields and ConfDataHelper, detaches the listener, releases the
    * player and clears the reference. The null check makes repeated calls harmless.
    */
   private void releasePlayer() {
      ZMLog.d(getTag(), "releasePlayer");
      if (player != null) {
         // The values are read before release() so the next player, in this or a new container,
         // starts from them.
         playWhenReady = player.l();
         ConfDataHelper.getInstance().setIsPlayWhenReady(playWhenReady);
         ZMLog.d(getTag(), "releasePlayer mPlayWhenReady= " + playWhenReady);
         playbackPosition = player.D();
         currentWindow = player.I0();
         ZMLog.d(getTag(), "releasePlayer mPlaybackPosition= " + playbackPosition);
         ConfDataHelper.getInstance().setCurrentWindow(currentWindow);
         ConfDataHelper.getInstance().setPlaybackPosition(playbackPosition);
         player.H0(playerListener);
         player.release();
         player = null;
      }
   }
}
