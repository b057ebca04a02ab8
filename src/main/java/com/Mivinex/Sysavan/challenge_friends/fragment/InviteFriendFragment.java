package com.Mivinex.Sysavan.challenge_friends.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.challenge_friends.activity.InviteContactActivity;
import com.com.em.util.Constants;

/**
 * Invites friends to play quizzes against the user: by WhatsApp, by e-mail, or by text message
 * to contacts who do not use the app yet (InviteContactActivity).
 */
public class InviteFriendFragment extends Fragment implements View.OnClickListener {

    private String inviteMessage = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
        inviteMessage = "Your friend " + pref.getString(PPUConstants.USERNAME, "")
                + " invited you to play quizzes on the Learning App. Download it from\n\nAndroid:\n"
                + PPUConstants.APP_LINK_SMART_STUDY + "\n\niOS:\n" + PPUConstants.APP_LINK_SMART_STUDY_IOS;
        ((TextView) view.findViewById(R.id.txt_invite_heading)).setText(Constants.INVITE_TO_PLAY);
        TextView whatsapp = view.findViewById(R.id.txt_whatsapp_invite);
        TextView email = view.findViewById(R.id.txt_email_invite);
        TextView text = view.findViewById(R.id.txt_text_invite);
        whatsapp.setText(Constants.WHATSAPP_INVITE);
        email.setText(Constants.EMAIL_INVITE);
        text.setText(Constants.TEXT_INVITE);
        whatsapp.setOnClickListener(this);
        email.setOnClickListener(this);
        text.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        try {
            if (id == R.id.txt_whatsapp_invite) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
                startActivity(intent);
            } else if (id == R.id.txt_email_invite) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, Constants.INVITE_FRIEND);
                intent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
                startActivity(intent);
            } else if (id == R.id.txt_text_invite) {
                startActivity(new Intent(getActivity(), InviteContactActivity.class));
                requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No app is available for this invite.", Toast.LENGTH_SHORT).show();
        }
    }
}
