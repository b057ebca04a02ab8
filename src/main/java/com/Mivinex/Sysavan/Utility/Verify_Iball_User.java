package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Dialog_IballUserInfo;

/**
 * Tells what the promotion for buyers of the partner's tablet means for this user, from the
 * subscription preferences Check_Subscription stores.
 */
public class Verify_Iball_User {

    /** Not a buyer of the tablet. */
    public static final int NOT_IBALL_USER = 0;
    /** A buyer whose free package is not activated yet. */
    public static final int IBALL_INACTIVE = 1;
    /** A buyer whose free package is active. */
    public static final int IBALL_ACTIVE = 3;

    private final SharedPreferences subscription;
    private final Context context;
    private final boolean fromPromotionScreen;
    private final TextView changeClass;

    public Verify_Iball_User(SharedPreferences subscription, Context context, boolean fromPromotionScreen, TextView changeClass) {
        this.subscription = subscription;
        this.context = context;
        this.fromPromotionScreen = fromPromotionScreen;
        this.changeClass = changeClass;
    }

    /**
     * The user's state (see the constants). A buyer with an active package can no longer change
     * the class, so the link is hidden; outside the promotion screen an eligible buyer who has not
     * seen the offer yet is shown it once.
     */
    public int openDailog() {
        if (!"yes".equalsIgnoreCase(subscription.getString(PPUConstants.ISIBALL_USER, ""))) {
            return NOT_IBALL_USER;
        }
        if ("yes".equalsIgnoreCase(subscription.getString(PPUConstants.IS90DAYSIBALL_USER, ""))) {
            if (changeClass != null) {
                changeClass.setVisibility(View.GONE);
            }
            return IBALL_ACTIVE;
        }
        if (!fromPromotionScreen && !"1".equals(subscription.getString(PPUConstants.IBALL_POPUPCOUNT, ""))) {
            new Dialog_IballUserInfo(context);
        }
        return IBALL_INACTIVE;
    }
}
