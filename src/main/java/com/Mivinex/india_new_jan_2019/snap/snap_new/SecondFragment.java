/*
 * Shows the second onboarding page, the parent-email step, using the entry at index 1 of the
 * shared SnapBoardingMainActivity.snaapActivities list. The button is gated on the entry at index
 * 0, and tapping the underlined " email id" text reveals an email field filled with the stored
 * parent email. A click either confirms the stored email through a self-sent broadcast, or sends a
 * typed email to the server. On success, either path moves the shared pager to page 2.
 * getComponentID loads the preferences that updateemailId later reads the user id from.
 */
package com.Mivinex.india_new_jan_2019.snap.snap_new;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.india_new_jan_2019.snap.model.SnaapActivity;
import com.Mivinex.india_new_jan_2019.snap.model.UpdateMailModel;
import com.Mivinex.india_new_jan_2019.snap.model.Update_Email;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondFragment  extends Fragment {
    /**
     * Used both inside the hashed auth key and as a plain field of the request body.
     */
    private static final String PARTENERID = "PARTNER_ID_PLACEHOLDER";

    SnaapActivity snaapActivity;
    TextView tv_title,tv_msg;
    TextView tv_msg2,tv_msg4,tv_msg3;
    EditText ed_mail;
    Button getStartedButton;
    RelativeLayout rel_main2;
    private SharedPreferences pref;
    /**
     * Created in updateemailId and hidden in either network callback.
     */
    private Dialog dialog = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.snap_viw_fragment2, container, false);
        getComponentID(view);
        getData();
        setClick();
        setDisable();
        return view;
    }

    private void getComponentID(View view) {
        pref = SharedPrefrences.getPreferences(getActivity());

        tv_title=view.findViewById(R.id.tv_title);
        tv_msg=view.findViewById(R.id.tv_msg);

        getStartedButton=view.findViewById(R.id.getStartedButton);
        rel_main2 = view.findViewById(R.id.rel_main2);
        tv_msg2=view.findViewById(R.id.tv_msg2);
        tv_msg4=view.findViewById(R.id.tv_msg4);
        tv_msg3=view.findViewById(R.id.tv_msg3);
        ed_mail=view.findViewById(R.id.ed_mail);

        GenericFontManager.setFontFamily(getContext(), tv_title, 1);
        GenericFontManager.setFontFamily(getContext(), tv_msg, 2);
        GenericFontManager.setFontFamily(getContext(), tv_msg2, 2);
        GenericFontManager.setFontFamily(getContext(), tv_msg3, 2);
        GenericFontManager.setFontFamily(getContext(), tv_msg4, 2);
        GenericFontManager.setFontFamily(getContext(), ed_mail, 2);
        GenericFontManager.setFontFamily(getContext(), getStartedButton, 2);


        // rel_main2 is made visible here, whatever its state in the layout.
        rel_main2.setVisibility(View.VISIBLE);

//        email id
        SpannableString spanString = new SpannableString(" email id");
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        tv_msg4.setText(spanString);
        // Each tap shows the field if it is hidden, then overwrites it with the stored parent
        // email, so any typed text is lost.
        tv_msg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ed_mail.getVisibility()==View.GONE){
                        ed_mail.setVisibility(View.VISIBLE);
                    }
                    ed_mail.setText(SnapBoardingMainActivity.snaapActivities.get(1).getParent_email());
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        // Pre-fills the field with the stored parent email; an exception while reading it is
        // printed and the rest of setup continues.
        try {
            if (SnapBoardingMainActivity.snaapActivities!=null &&
                    SnapBoardingMainActivity.snaapActivities.size()>0){
                String parent_email=SnapBoardingMainActivity.snaapActivities.get(1).getParent_email();

                ed_mail.setText(parent_email);

            }

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * shows the button as enabled or disabled
     */
    private void setDisable() {
        // The look depends on index 0, the step before this page; status "1", ignoring case, means
        // done. The button stays clickable either way.
        if (SnapBoardingMainActivity.snaapActivities.size() > 0) {
            if (SnapBoardingMainActivity.snaapActivities.get(0).getActivityStatus().equalsIgnoreCase("1")) {
                getStartedButton.setBackgroundResource(R.drawable.snap_button_rectangle);
            } else {
                getStartedButton.setBackgroundResource(R.drawable.snap_disable_btn);
            }
        }
    }

    private void setClick(){
        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch below first needs the previous step's status at index 0 to be "1";
                // otherwise only the reminder toast appears.
                if (SnapBoardingMainActivity.snaapActivities.get(0).getActivityStatus().equalsIgnoreCase("1")){
                    // Status "0" means this step is not yet marked done. If a stored email exists,
                    // it is confirmed through the broadcast round trip, which hides the field and
                    // moves to page 2.
                    if (SnapBoardingMainActivity.snaapActivities.get(1).getActivityStatus().equalsIgnoreCase("0")){

                        if ((SnapBoardingMainActivity.snaapActivities.get(1).getParent_email()).equalsIgnoreCase("")){

                            Toast.makeText(getActivity(), Constants.enter_valid_emails, Toast.LENGTH_LONG).show();

                        }
                        else {
                            AfterBroadCastLoadJourney("snapParentNext");

                            broadcastFire("snapParentNext");
                        }

                    }
                    else {
                        // For any other status, a toast appears only when both the stored email
                        // and the typed text are empty.
                        if ((SnapBoardingMainActivity.snaapActivities.get(1).getParent_email()).equalsIgnoreCase("") &&
                                ed_mail.getText().toString().equalsIgnoreCase("")){
                            Toast.makeText(getActivity(), Constants.enter_valid_emails, Toast.LENGTH_LONG).show();

                        }
                    }
                    // This block runs after either branch above, so the broadcast path and this
                    // block can each act on the same click.
                    if (ed_mail.getVisibility()==View.VISIBLE && !(ed_mail.getText().toString().equalsIgnoreCase(""))){
                        if ((ed_mail.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) && ed_mail.getText().toString().length()>0){
                            updateemailId();
                        }
                        else {
                            Toast.makeText(getActivity(), "Invalid email address", Toast.LENGTH_SHORT).show();

                        }

                    }
                    else {
                        if (ed_mail.getVisibility()==View.VISIBLE && ed_mail.getText().toString().equalsIgnoreCase("")){
                            Toast.makeText(getActivity(), Constants.enter_valid_emails, Toast.LENGTH_LONG).show();

                        }
                        else{
                            // When the field is hidden, there is nothing to send, so the page just
                            // moves on to page 2.
                            ed_mail.setVisibility(View.GONE);
                            SnapBoardingMainActivity.viewPager.setCurrentItem(2);

                        }
                    }


                }
                else {
                    previousStep();
                }

            }
        });
    }
    private void previousStep(){
        Toast.makeText(getActivity(),"please complete the previous steps first",Toast.LENGTH_SHORT).show();
    }

    /**
     * updates the parent email id on the server
     */
    private void updateemailId() {
        try {


            dialog = Util.CustomIndoProgress(getActivity());
            ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
            String id = pref.getString(PPUConstants.USERID, "");
            String boardid = pref.getString(PPUConstants.USER_BOARD_ID, "");
            String grade=pref.getString(PPUConstants.USER_CLASS_ID, "");

            // The key is built from the action name, then ":" with partner id, ":" with typed
            // email, ":" with user id, ":" with SALT, all hashed by
            // WebUtils.getMD5EncryptedString. Changing any part or its order changes the hash.
            String  auth_keys = ":" + PARTENERID + ":" +  ed_mail.getText().toString() + ":" + pref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.SALT;
            String authKey_new=   WebUtils.getMD5EncryptedString("snaap_update_parent_email" + auth_keys);

            // The body repeats the action name, email, user id and partner id that went into the
            // key.
            Update_Email update_email=new Update_Email("snaap_update_parent_email",
                    ed_mail.getText().toString(),id,PARTENERID,authKey_new);

            System.out.println("SecondFragment.updateemailId");
            String session_id = pref.getString(PPUConstants.SESSION_ID, "");

            // The call runs asynchronously; the progress dialog shown above stays up until one of
            // the callbacks hides it.
            Call<UpdateMailModel> snaapActivitiesCall = apiInterface.updateparentemail("application/json","application/json" , update_email);
            snaapActivitiesCall.enqueue(new Callback<UpdateMailModel>() {
                @Override
                public void onResponse(Call<UpdateMailModel> call, Response<UpdateMailModel> response) {
                    Util.hideProgressDialog(dialog);
                    // A body with status 0 only checks for a session timeout. Any other status in a
                    // body is reported as a successful edit and moves the pager to page 2.
                    if (response.body()!=null && response.body().getStatus()==0){
                        if (response.body().getSession_out()!=null && response.body().getSession_out() == 0) {
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                // The static flag is set before the dialog is shown, so later
                                // timeouts show no second popup while the flag stays true.
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment sessionFragment = new SessionFragment();
                                sessionFragment.setCancelable(false);
                                sessionFragment.show(getActivity().getSupportFragmentManager(), sessionFragment.getTag());
                            }
                        }

                    }
                    else if (response.body()!=null) {
                        Toast.makeText(getActivity(), "Email ID edited successfully.",
                                Toast.LENGTH_SHORT).show();
                        ed_mail.setVisibility(View.GONE);
                        SnapBoardingMainActivity.viewPager.setCurrentItem(2);
                    }

                }

                @Override
                public void onFailure(Call<UpdateMailModel> call, Throwable t) {
                    System.out.println("SnapBoardingActivity.onFailure "+call.request().url());
                    // Shows the throwable's message, hides the progress dialog, and leaves the
                    // field and page unchanged.
                    Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                    Util.hideProgressDialog(dialog);

                }
            });
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * for show the data
     */
    private void getData(){
        // With one entry or none, the title and message keep the layout text and snaapActivity
        // stays null.
        if (SnapBoardingMainActivity.snaapActivities!=null &&
                SnapBoardingMainActivity.snaapActivities.size()>1){
            snaapActivity=SnapBoardingMainActivity.snaapActivities.get(1);
            tv_title.setText(snaapActivity.getActivityName());
            tv_msg.setText(snaapActivity.getActivitySubDetail());

        }

    }

    /**
     * send broadcast for load next
     * @param action
     */
    private void broadcastFire(String action){
        // The intent carries only an action, so any receiver registered for "snapParentNext", such
        // as the one from AfterBroadCastLoadJourney, receives it.
        Intent intent=new Intent();
        intent.setAction(action);
        getActivity().sendBroadcast(intent);
    }

    /**
     * registers a receiver that moves the pager on when the given event arrives
     * @param eventName
     */
    private void AfterBroadCastLoadJourney(String eventName) {
        try {
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction(eventName);
            // This receiver is kept only in a local variable. Each call registers another one on
            // the host activity, and each one unregisters itself when its event arrives.
            BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Unregistering first means each registration handles at most one broadcast.
                    context.unregisterReceiver(this);
                    switch (eventName) {
                        case "snapParentNext":
                            ed_mail.setVisibility(View.GONE);
                            SnapBoardingMainActivity.viewPager.setCurrentItem(2);
                            break;
                        default:
                            break;
                    }
                }
            };
            getActivity().registerReceiver(broadcastReceiver, mIntentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
