/*
 * Builds a LinearLayout panel from an inflated layout with emoji reaction buttons, feedback
 * toggles (yes, no, slower, faster, coffee), a raise-hand toggle and a button for more emojis, and
 * forwards each tap to an OnSelectListener set by the owner. The usage attribute is read once in
 * init and decides which sections refreshBtnVisibility shows. selectedId records which toggle is
 * on: onClick and updateCurrentStatus write it, and refreshBtnState turns it into selected states
 * and the raise-hand text. init sets click listeners on the looked-up views without null checks,
 * so each of those views must exist in the layout.
 */
package com.belrozo.videobox.confapp.meeting.reaction;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import com.belrozo.videobox.monitorlog.DateUtils2;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.util.VideoEffectApplyToAllSettings;
import com.belrozo.videobox.utils.meeting.MeetingUtils;

import us.zoom.libtools.utils.ZmAccessibilityUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.videomeetings.R;

public class ZmEmojiReactionSendingPanel extends LinearLayout implements View.OnClickListener {

    /**
     * Size in dp of the raise-hand icon's square bounds; refreshSkintone converts it to pixels for
     * the current display.
     */
    private static final int RAISE_HAND_DRAWABLE_SIZE_DP = 20;
    /**
     * Values of the zm_usage attribute. USAGE_MORE, which is also the default when the attribute
     * is absent, lets refreshBtnVisibility choose sections by meeting state; USAGE_TOOLBAR shows
     * only the emoji row.
     */
    public static final int USAGE_MORE = 0;
    public static final int USAGE_TOOLBAR = 1;
    private ImageView mBtnHeart;
    private ImageView mBtnJoy;
    private ImageView mBtnOpenMouth;
    private ImageView mBtnTada;
    private ImageView mBtnClap;
    private ImageView mBtnThumbup;
    private ImageView mBtnMore;
    private TextView mBtnRaiseHand;
    private OnSelectListener mListener;
    private View mMoreArea;
    private View yesBg;
    private View noBg;
    private View slowerBg;
    private View fasterBg;
    private View raiseHandBg;
    private View coffeeBg;
    /**
     * Id of the toggle that is on, or -1 for none. It holds button ids such as R.id.btnYes, not
     * the ids of the background views that receive the clicks, so at most one feedback or
     * raise-hand toggle counts as on at a time.
     */
    private int selectedId = -1;
    private int mUsage = USAGE_MORE;
    private View feedBacks;
    private View emojis;

    public ZmEmojiReactionSendingPanel(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ZmEmojiReactionSendingPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZmEmojiReactionSendingPanel(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflating into this view comes first so that the findViewById lookups below can find the
        // children.
        inflate(context, R.layout.zm_emoji_reaction_sending_panel, this);
        if (attrs != null) {
            // get usage from the attributes
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZmEmojiReactionSendingPanel);
            // An unset attribute falls back to USAGE_MORE; a value other than 0 or 1 matches
            // neither branch in refreshBtnVisibility, which then leaves the inflated visibility as
            // it is.
            mUsage = a.getInt(R.styleable.ZmEmojiReactionSendingPanel_zm_usage, USAGE_MORE);
            a.recycle();
        }
        emojis = findViewById(R.id.emojis);
        mBtnHeart = findViewById(R.id.btnHeart);
        mBtnJoy = findViewById(R.id.btnJoy);
        mBtnOpenMouth = findViewById(R.id.btnOpenMouth);
        mBtnTada = findViewById(R.id.btnTada);
        mBtnClap = findViewById(R.id.btnClap);
        mBtnThumbup = findViewById(R.id.btnThumbup);
        mBtnMore = findViewById(R.id.btnMoreEmojis);
        mMoreArea = findViewById(R.id.moreArea);
        feedBacks = findViewById(R.id.feedbacks);
        mBtnRaiseHand = findViewById(R.id.btnRaiseHand);
        yesBg = findViewById(R.id.yesBg);
        noBg = findViewById(R.id.noBg);
        slowerBg = findViewById(R.id.slowerBg);
        fasterBg = findViewById(R.id.fasterBg);
        raiseHandBg = findViewById(R.id.raiseHandBg);
        coffeeBg = findViewById(R.id.coffeeBg);
        // Emoji taps arrive on the ImageViews, but feedback and raise-hand taps arrive on the
        // background views; onClick dispatches on the clicked view's id, so each of these views
        // must stay registered to this panel.
        mBtnHeart.setOnClickListener(this);
        mBtnJoy.setOnClickListener(this);
        mBtnOpenMouth.setOnClickListener(this);
        mBtnTada.setOnClickListener(this);
        mBtnClap.setOnClickListener(this);
        mBtnThumbup.setOnClickListener(this);
        mBtnMore.setOnClickListener(this);
        yesBg.setOnClickListener(this);
        noBg.setOnClickListener(this);
        slowerBg.setOnClickListener(this);
        fasterBg.setOnClickListener(this);
        raiseHandBg.setOnClickListener(this);
        coffeeBg.setOnClickListener(this);
        if (getResources() != null) {
            // Each description wraps the label in the shared accessibility button format string;
            // refreshBtnState later rewrites the raise-hand one to match its raise or lower state.
            yesBg.setContentDescription(getResources()
                    .getString(R.string.zm_accessibility_button_99142, getResources().getString(R.string.zm_mm_lbl_yes_12050)));
            noBg.setContentDescription(getResources()
                    .getString(R.string.zm_accessibility_button_99142, getResources().getString(R.string.zm_mm_lbl_no_12050)));
            slowerBg.setContentDescription(getResources()
                    .getString(R.string.zm_accessibility_button_99142, getResources().getString(R.string.zm_reaction_label_slow_234726)));
            fasterBg.setContentDescription(getResources()
                    .getString(R.string.zm_accessibility_button_99142, getResources().getString(R.string.zm_reaction_label_fast_234726)));
            raiseHandBg.setContentDescription(getResources()
                    .getString(R.string.zm_accessibility_button_99142, getResources().getString(R.string.zm_btn_raise_hand)));
            coffeeBg.setContentDescription(getResources()
                    .getString(R.string.zm_accessibility_button_99142, getResources().getString(R.string.zm_reaction_label_coffee_283801)));
        }
        // Runs in this order: icons for the saved skin tone, then section visibility, then
        // selectedId from the current user, which ends by calling refreshBtnState.
        refreshSkintone();
        refreshBtnVisibility();
        updateCurrentStatus();
    }

    /**
     * Without a listener a tap does nothing, not even a state refresh. Emoji buttons send a fixed
     * emoji id with isFeedBack false; clap and thumbs-up pass the saved skin tone and the others
     * pass 1. Feedback buttons toggle: tapping the selected one sends id 0 and clears selectedId,
     * while tapping another sends its code and selects it. Raise hand changes selectedId only when
     * onRaiseHand returns true.
     */
    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // tip stays empty when there is nothing to log, for example on a deselect or when the
        // listener refuses a raise or lower.
        String tip = "";
        int id = v.getId();
        // Stays -1 for a deselect, the more button and raise hand, so those taps are not tracked.
        int eventValue = -1;
        if (id == R.id.btnHeart) {
            eventValue = 97;
            mListener.onSelectVideoEmojiReaction(3, 1, false);
            tip = getContext().getString(R.string.zm_accessibility_btn_meeting_reactions_heart_146307);
        } else if (id == R.id.btnJoy) {
            eventValue = 98;
            mListener.onSelectVideoEmojiReaction(4, 1, false);
            tip = getContext().getString(R.string.zm_accessibility_btn_meeting_reactions_joy_146307);
        } else if (id == R.id.btnOpenMouth) {
            eventValue = 99;
            mListener.onSelectVideoEmojiReaction(5, 1, false);
            tip = getContext().getString(R.string.zm_accessibility_btn_meeting_reactions_open_mouth_146307);
        } else if (id == R.id.btnTada) {
            eventValue = 100;
            mListener.onSelectVideoEmojiReaction(6, 1, false);
            tip = getContext().getString(R.string.zm_accessibility_btn_meeting_reactions_tada_146307);
        } else if (id == R.id.btnClap) {
            eventValue = 92;
            mListener.onSelectVideoEmojiReaction(1, VideoEffectApplyToAllSettings.getSkinTone(), false);
            tip = getContext().getString(R.string.zm_accessibility_btn_meeting_reactions_clap_122373);
        } else if (id == R.id.btnThumbup) {
            eventValue = 90;
            mListener.onSelectVideoEmojiReaction(2, VideoEffectApplyToAllSettings.getSkinTone(), false);
            tip = getContext().getString(R.string.zm_accessibility_btn_meeting_reactions_thumbup_122373);
        } else if (id == R.id.btnMoreEmojis) {
            mListener.onMoreEmojiClick();
        } else if (id == R.id.yesBg) {
            if (selectedId != R.id.btnYes) {
                // Example: with no toggle on, tapping yes sends (2, 1, true) and sets selectedId
                // to R.id.btnYes; tapping yes again sends (0, 1, true) and resets it to -1. Code 2
                // is also the feedback that case 2 in updateCurrentStatus maps back to yes.
                mListener.onSelectVideoEmojiReaction(2, 1, true);
                eventValue = 84;
                selectedId = R.id.btnYes;
                tip = getContext().getString(R.string.zm_mm_lbl_yes_12050);
            } else {
                mListener.onSelectVideoEmojiReaction(0, 1, true);
                selectedId = -1;
            }
        } else if (id == R.id.noBg) {
            if (selectedId != R.id.btnNo) {
                // Tapping no while yes is selected switches directly: only code 3 is sent, with no
                // separate clearing call for yes.
                mListener.onSelectVideoEmojiReaction(3, 1, true);
                eventValue = 85;
                selectedId = R.id.btnNo;
                tip = getContext().getString(R.string.zm_mm_lbl_no_12050);
            } else {
                mListener.onSelectVideoEmojiReaction(0, 1, true);
                selectedId = -1;
            }
        } else if (id == R.id.slowerBg) {
            if (selectedId != R.id.btnSlower) {
                mListener.onSelectVideoEmojiReaction(5, 1, true);
                eventValue = 86;
                selectedId = R.id.btnSlower;
                tip = getContext().getString(R.string.zm_reaction_label_slow_234726);
            } else {
                mListener.onSelectVideoEmojiReaction(0, 1, true);
                selectedId = -1;
            }
        } else if (id == R.id.fasterBg) {
            if (selectedId != R.id.btnFaster) {
                mListener.onSelectVideoEmojiReaction(4, 1, true);
                eventValue = 87;
                selectedId = R.id.btnFaster;
                tip = getContext().getString(R.string.zm_reaction_label_faster_211853);
            } else {
                mListener.onSelectVideoEmojiReaction(0, 1, true);
                selectedId = -1;
            }
        } else if (id == R.id.coffeeBg) {
            if (selectedId != R.id.btnCoffee) {
                mListener.onSelectVideoEmojiReaction(9, 1, true);
                eventValue = 93;
                selectedId = R.id.btnCoffee;
                tip = getContext().getString(R.string.zm_reaction_label_coffee_283801);
            } else {
                mListener.onSelectVideoEmojiReaction(0, 1, true);
                selectedId = -1;
            }
        } else if (id == R.id.raiseHandBg) {
            // Compares against R.id.btnRaiseHand, the same id updateCurrentStatus sets, so a hand
            // raised outside this panel is lowered on the next tap. When the listener returns
            // false, selectedId and tip stay unchanged and the button keeps its previous state.
            if (selectedId == R.id.btnRaiseHand) {
                // lower hand
                if (mListener.onRaiseHand(false)) {
                    selectedId = -1;
                    tip = getContext().getString(R.string.zm_btn_lower_hand);
                }
            } else {
                // raise hand
                if (mListener.onRaiseHand(true)) {
                    selectedId = R.id.btnRaiseHand;
                    tip = getContext().getString(R.string.zm_btn_raise_hand);
                }
            }
        }

        // Tracking fires only for taps that sent an emoji or selected a feedback; -1 marks the
        // rest.
        if (eventValue != -1) {
            ZoomLogEventTracking.eventTrackTapReactions(eventValue);
        }
        if (!tip.isEmpty()) {
            DateUtils2.log(tip);
        }
        // Runs after every tap that reaches this point, so selected states and the raise-hand text
        // follow the new selectedId.
        refreshBtnState();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Reacts only to this view's own visibility change, not a parent's, and only while
        // accessibility is enabled; in toolbar usage, becoming visible moves accessibility focus
        // to the clap button.
        if (this == changedView && ZmAccessibilityUtils.isAccessibilityEnabled(getContext())) {
            if (mUsage == USAGE_TOOLBAR && visibility == View.VISIBLE && mBtnClap != null) {
                ZmAccessibilityUtils.sendAccessibilityFocus(mBtnClap);
            }
        }
    }

    /**
     * Each feedback background and the raise-hand background is selected exactly when selectedId
     * equals its button id, so at most one shows as selected. The label and description update
     * needs mBtnRaiseHand and is skipped when that view is null.
     */
    public void refreshBtnState() {
        if (yesBg != null) {
            yesBg.setSelected(selectedId == R.id.btnYes);
        }
        if (noBg != null) {
            noBg.setSelected(selectedId == R.id.btnNo);
        }
        if (slowerBg != null) {
            slowerBg.setSelected(selectedId == R.id.btnSlower);
        }
        if (fasterBg != null) {
            fasterBg.setSelected(selectedId == R.id.btnFaster);
        }
        if (coffeeBg != null) {
            coffeeBg.setSelected(selectedId == R.id.btnCoffee);
        }
        if (raiseHandBg != null) {
            raiseHandBg.setSelected(selectedId == R.id.btnRaiseHand);
        }
        if (mBtnRaiseHand == null) {
            return;
        }

        if (getResources() == null) {
            return;
        }

        if (selectedId == R.id.btnRaiseHand) {
            mBtnRaiseHand.setText(R.string.zm_btn_lower_hand);
            raiseHandBg.setContentDescription(getResources()
                    .getString(R.string.zm_accessibility_button_99142, getResources().getString(R.string.zm_btn_lower_hand)));
        } else {
            mBtnRaiseHand.setText(R.string.zm_btn_raise_hand);
            raiseHandBg.setContentDescription(getResources()
                    .getString(R.string.zm_accessibility_button_99142, getResources().getString(R.string.zm_btn_raise_hand)));
        }
    }

    /**
     * Returns early unless all four section views exist. Outside bullet mode in more usage, the
     * emoji and feedback rows follow their enabled flags and raise hand is always shown. In bullet
     * mode the feedback row and more area are hidden, and emojis need a meeting that is not
     * view-only with bullet emoji allowed now.
     */
    public void refreshBtnVisibility() {
        if (emojis == null || feedBacks == null || raiseHandBg == null || mMoreArea == null) {
            return;
        }
        if (mUsage == USAGE_MORE) {
            // more
            if (!ConfHelper.isBulletMode()) {
                emojis.setVisibility(ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl()
                        .isNormalVideoEmojiReactionEnabled() ? VISIBLE : GONE);
                feedBacks.setVisibility(ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl()
                        .isNVFVideoEmojiReactionEnabled() ? VISIBLE : GONE);
                raiseHandBg.setVisibility(VISIBLE);
                // When no conference context exists, the more area keeps whatever visibility it
                // had.
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getConfContext();
                if (confContext != null) {
                    mMoreArea.setVisibility(confContext.isUseAllEmojis()? VISIBLE : GONE);
                }
            } else {
                emojis.setVisibility(!ConfInstMgr.getInstance().getConfStatusObj().isViewOnlyMeeting()
                        && ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isBulletEmojiAllowdNow() ? VISIBLE : GONE);
                feedBacks.setVisibility(GONE);
                // In a view-only meeting raise hand needs both canShowBulletEmoji and bullet emoji
                // being allowed now; otherwise it is hidden only while isInGR returns true.
                if (ConfInstMgr.getInstance().getConfStatusObj().isViewOnlyMeeting()) {
                    raiseHandBg.setVisibility(MeetingUtils.canShowBulletEmoji() && ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isBulletEmojiAllowdNow()? VISIBLE : GONE);
                } else {
                    raiseHandBg.setVisibility(GRMgr.getInstance().isInGR() ? GONE : VISIBLE);
                }
                mMoreArea.setVisibility(GONE);
            }
        } else if (mUsage == USAGE_TOOLBAR) {
            // toolbar
            emojis.setVisibility(VISIBLE);
            feedBacks.setVisibility(GONE);
            raiseHandBg.setVisibility(GONE);
            mMoreArea.setVisibility(GONE);
        }
    }

    /**
     * Reads the saved skin tone once and applies it to clap, thumbs-up and the raise-hand icon.
     * Clap and thumbs-up use drawable ids 1 and 2, the same ids onClick sends for these buttons,
     * so each image matches the reaction it sends.
     */
    public void refreshSkintone() {
        int skintone = VideoEffectApplyToAllSettings.getSkinTone();
        if (mBtnClap != null) {
            Drawable btnClapDrawable = ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl()
                    .getNormalVideoReactionDrawable(1, skintone);
            mBtnClap.setImageDrawable(btnClapDrawable);
        }
        if (mBtnThumbup != null) {
            Drawable btnThumbupDrawable = ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl()
                    .getNormalVideoReactionDrawable(2, skintone);
            mBtnThumbup.setImageDrawable(btnThumbupDrawable);
        }
        if (mBtnRaiseHand != null) {
            Drawable drawable = ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl()
                    .getRaiseHandVideoReactionDrawable(skintone);
            // A null drawable leaves the raise-hand button's existing compound drawable in place.
            if (drawable != null) {
                int raiseHandDrawableSize = ZmDisplayUtils.dpToPx(getContext(), (float) RAISE_HAND_DRAWABLE_SIZE_DP);
                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // are fixed to a square of the converted size first.
                drawable.setBounds(0, 0, raiseHandDrawableSize, raiseHandDrawableSize);
                mBtnRaiseHand.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * Callbacks the panel drives from onClick; every call happens only after a listener has been
     * set with setListener.
     */
    public interface OnSelectListener {

        /**
         * @param emojiID emoji or feedback id
         * @param skinTone skin tone of the emoji
         * @param isFeedBack whether the call comes from a feedback button
         */
        public void onSelectVideoEmojiReaction(int emojiID, int skinTone, boolean isFeedBack);
        public void onSelectVideoEmojiReaction(String label);
        public void onMoreEmojiClick();
        /**
         * On true the panel flips its raise-hand selection; on false it leaves selectedId as it
         * was.
         */
        public boolean onRaiseHand(boolean raiseOrLower);
    }

    /**
     * No-op implementation so callers override only what they need; its onRaiseHand returns false,
     * so with it the raise-hand toggle never changes state.
     */
    public static class SimpleOnSelectListener implements OnSelectListener {
        @Override
        public void onSelectVideoEmojiReaction(int emojiID, int skinTone, boolean isFeedBack) {
        }
        @Override
        public void onSelectVideoEmojiReaction(String label) {
        }
        @Override
        public void onMoreEmojiClick() {
        }
        @Override
        public boolean onRaiseHand(boolean raiseOrLower) {
            return false;
        }
    }

    /**
     * Replacing the listener takes effect on the next tap; a null listener makes onClick return at
     * once.
     */
    public void setListener(OnSelectListener listener) {
        mListener = listener;
    }

    /**
     * Maps the user's current feedback code to a button. Codes not listed leave selectedId as it
     * was. A raised hand is checked afterwards, so it overrides any feedback selection. In
     * view-only meetings, a raised hand counts only while MeetingUtils allows raising it. With no
     * self user, only refreshBtnState runs.
     */
    public void updateCurrentStatus() {
        CmmUser self = ConfInstMgr.getInstance().getUserMgr().getMyself();
        if (self != null) {
            int feedback = self.getFeedback();
            // map the user's current feedback to the selected button
            switch (feedback) {
                // Feedback 1 maps to the raise-hand button, so it counts as raised even before the
                // raise-hand state check below.
                case 2:
                    selectedId = R.id.btnYes;
                    break;
                case 1:
                    selectedId = R.id.btnRaiseHand;
                    break;
                case 3:
                    selectedId = R.id.btnNo;
                    break;
                case 5:
                    selectedId = R.id.btnSlower;
                    break;
                case 4:
                    selectedId = R.id.btnFaster;
                    break;
                case 9:
                    selectedId = R.id.btnCoffee;
                    break;
            }
            // Example: feedback 2 with a raised hand in a meeting that is not view-only first sets
            // R.id.btnYes and then R.id.btnRaiseHand, so only raise hand shows as selected.
            boolean isRaiseHand = ConfInstMgr.getInstance()
                    .getConfStatusObj().isViewOnlyMeeting() ? MeetingUtils.isRaiseHandAllowedInViewOnly() && self.getRaiseHandState() : self.getRaiseHandState();
            if (isRaiseHand) {
                selectedId = R.id.btnRaiseHand;
            }
        }
        refreshBtnState();
    }
}
