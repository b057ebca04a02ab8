/*
 * Refer-and-earn tab that shows the referral reward and a button that shares a personal referral
 * link through the system share sheet. The reward amount comes from the arguments set by
 * newInstance and defaults to "500". The user id is read from preferences in onViewCreated and
 * later appended to the link in onClick. Analytics events are logged when the view is created and
 * on each invite tap.
 */
package com.Mivinex.Sysavan.Fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

public class InviteFragment extends Fragment implements View.OnClickListener {

    SharedPreferences sharedPreferences ;
    String user_id, refMessage;
    /**
     * Only referralAmount is assigned in this class; the other three are passed to event logging
     * as they stand.
     */
    private String referralAmount,smaTitle,subScriptSubjects,worksheetServiceId;
    TextView tvReferAndEarn, tvReferAndEarnDescription1, tvReferAndEarnDescription2 ;
    TextView btn_invite_firend;

    public static InviteFragment newInstance(String referralAmount)
    {
        InviteFragment inviteFragment = new InviteFragment();

        Bundle bundle = new Bundle();
        bundle.putString("referralAmount",referralAmount);

        inviteFragment.setArguments(bundle);

        return inviteFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        referralAmount = getArguments().getString("referralAmount");

        // A null or empty amount is displayed as 500.
        if(StringHandler.isStringEmptyOrNull(referralAmount))
        referralAmount = "500";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_refer_friend, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btn_invite_firend = view.findViewById(R.id.btn_invite_firend);
        tvReferAndEarn = view.findViewById(R.id.tvReferAndEarn);
        tvReferAndEarnDescription1 = view.findViewById(R.id.tvReferAndEarnDescription1);
        tvReferAndEarnDescription2 = view.findViewById(R.id.tvReferAndEarnDescription2);

        btn_invite_firend.setOnClickListener(this);
        sharedPreferences = SharedPrefrences.getPreferences(getActivity());
        // Empty when no id is stored, in which case the share link has an empty user segment.
        user_id = sharedPreferences.getString(PPUConstants.USERID, "");

        btn_invite_firend.setText(Constants.invite_friend);
        tvReferAndEarn.setText(Constants.refer_and_earn);

        // Shows the amount in bold with a fixed font colour, so an amount of 500 appears
        // emphasised between the surrounding constant texts.
        tvReferAndEarnDescription1.setText(Html.fromHtml(Constants.get + " <b><font color='#FFBF32'>" + Constants.Rs
                + ". " + referralAmount + "</font></b> " + Constants.for_refering + "!"));

        // The free period is fixed at 1, whatever the referral amount.
        tvReferAndEarnDescription2.setText(Html.fromHtml(Constants.frd_gets_additional + " <b><font color='#FFBF32'>"
                + "1 "+Constants.months + "</font></b> " + Constants.subscription_for_free + "!"));

        GenericFontManager.setFontFamily(getContext(),btn_invite_firend, 2);

        try
        {
            UtilCommon.logFireBaseEvents(getActivity(),sharedPreferences,"visited_invite_tab",subScriptSubjects,smaTitle,worksheetServiceId);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        // Only the invite button is handled; any other id does nothing.
        switch (v.getId())
        {
            case R.id.btn_invite_firend:

                // Each log call has its own try, so a logging failure neither skips the second
                // event nor stops the share.
                try
                {
                    UtilCommon.logFireBaseEvents(getActivity(),sharedPreferences,"invite_friends",subScriptSubjects,smaTitle,worksheetServiceId);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                try
                {
                    try
                    {
                        UtilCommon.logFireBaseEvents(getActivity(),sharedPreferences,"tap_invite friends",subScriptSubjects,smaTitle,worksheetServiceId);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    // The link is the prefix text, the domain, "/userreferral/", the user id and
                    // "/essa". User id 42, for example, ends the link with
                    // "/userreferral/42/essa".
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, PPUConstants.prefix_txt + PPUConstants.DOMAIN_NAME + "/userreferral/" + user_id+ "/essa");
                    sharingIntent.setType("text/plain");
                    // ACTION_SEND with text/plain offers the link to any app that accepts text. If
                    // starting the activity throws, the exception is printed and the tab stays
                    // put.
                    startActivity(sharingIntent);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Runs after the share attempt whether or not it succeeded, setting the slide
                // animations for the transition.
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
        }
    }

}
