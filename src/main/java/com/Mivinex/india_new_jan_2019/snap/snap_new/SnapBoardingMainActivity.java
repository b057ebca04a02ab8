/*
 * Hosts a ViewPager of onboarding steps with six dot indicators. It fetches the user's step list
 * from a Retrofit service and publishes it in the static snaapActivities list, which the page
 * fragments read. onCreate binds the views, enqueues the request through apiCallnew, and then
 * registers the page listener. The adapter is attached only inside the response handler, through
 * setData, after the list has been filled. setData chooses the starting page from activity_level,
 * or from entry 4's status when the activity is launched with from_cal; level 6 opens
 * SmaActivityNew instead. pagerChanged repeats the request through apiCall.
 */
package com.Mivinex.india_new_jan_2019.snap.snap_new;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.india_new_jan_2019.snap.SmaActivityNew;
import com.Mivinex.india_new_jan_2019.snap.model.SnaapActivity;
import com.Mivinex.india_new_jan_2019.snap.model.SnapStatus;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SnapBoardingMainActivity extends AppCompatActivity {
    /**
     * Static, so it refers to the pager of the most recently created instance of this activity.
     */
    public static ViewPager viewPager;
    TabsPagerAdapter myAdapter;

    ImageView img_bg;

    ImageView firstDotImageView;
    ImageView secondDotImageView;
    ImageView thirdDotImageView;
    ImageView fourDotImageView;
    ImageView fiveDotImageView;
    ImageView sixDotImageView;
    private SharedPreferences pref;

    /**
     * Shared with the page fragments. Each request start (getID, apiCall, apiCallnew) replaces it
     * with a new empty list, so a reader between request start and response sees no entries.
     */
    public static List<SnaapActivity> snaapActivities;
    /**
     * Progress dialog of the latest request; the response and failure callbacks hide whichever
     * dialog this field holds when they run.
     */
    private Dialog dialog = null;

    /**
     * Set from the response only when it carries a non-empty list; otherwise it keeps its previous
     * value, 0 at first.
     */
    int activity_level = 0;
    private boolean from_cal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_snap_main);
        // Defaults to false when the launching intent has no "from_cal" extra.
        from_cal = getIntent().getBooleanExtra("from_cal",false);
        try {
            // getID must run before apiCallnew because it sets pref, which the request builder
            // reads, and it binds viewPager, which is used just below.
            getID();
            apiCallnew();


            // Registered after the request is enqueued. The Retrofit callback runs later on the
            // main thread, so this listener is in place before setData attaches the adapter.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each position from 0 to 5 marks exactly one of the six dots as current and
                    // the other five as disabled. Any other position leaves the dots unchanged.
                    if (position == 0) {
                        firstDotImageView.setImageResource(R.drawable.current_position_icon);
                        secondDotImageView.setImageResource(R.drawable.disable_position_icon);
                        thirdDotImageView.setImageResource(R.drawable.disable_position_icon);
                        fourDotImageView.setImageResource(R.drawable.disable_position_icon);
                        fiveDotImageView.setImageResource(R.drawable.disable_position_icon);
                        sixDotImageView.setImageResource(R.drawable.disable_position_icon);
                    } else if (position == 1) {
                        firstDotImageView.setImageResource(R.drawable.disable_position_icon);
                        secondDotImageView.setImageResource(R.drawable.current_position_icon);
                        thirdDotImageView.setImageResource(R.drawable.disable_position_icon);
                        fourDotImageView.setImageResource(R.drawable.disable_position_icon);
                        fiveDotImageView.setImageResource(R.drawable.disable_position_icon);
                        sixDotImageView.setImageResource(R.drawable.disable_position_icon);
                    } else if (position == 2) {
                        firstDotImageView.setImageResource(R.drawable.disable_position_icon);
                        secondDotImageView.setImageResource(R.drawable.disable_position_icon);
                        thirdDotImageView.setImageResource(R.drawable.current_position_icon);
                        fourDotImageView.setImageResource(R.drawable.disable_position_icon);
                        fiveDotImageView.setImageResource(R.drawable.disable_position_icon);
                        sixDotImageView.setImageResource(R.drawable.disable_position_icon);
                    } else if (position == 3) {
                        firstDotImageView.setImageResource(R.drawable.disable_position_icon);
                        secondDotImageView.setImageResource(R.drawable.disable_position_icon);
                        thirdDotImageView.setImageResource(R.drawable.disable_position_icon);
                        fourDotImageView.setImageResource(R.drawable.current_position_icon);
                        fiveDotImageView.setImageResource(R.drawable.disable_position_icon);
                        sixDotImageView.setImageResource(R.drawable.disable_position_icon);
                    } else if (position == 4) {
                        firstDotImageView.setImageResource(R.drawable.disable_position_icon);
                        secondDotImageView.setImageResource(R.drawable.disable_position_icon);
                        thirdDotImageView.setImageResource(R.drawable.disable_position_icon);
                        fourDotImageView.setImageResource(R.drawable.disable_position_icon);
                        fiveDotImageView.setImageResource(R.drawable.current_position_icon);
                        sixDotImageView.setImageResource(R.drawable.disable_position_icon);
                    } else if (position == 5) {
                        firstDotImageView.setImageResource(R.drawable.disable_position_icon);
                        secondDotImageView.setImageResource(R.drawable.disable_position_icon);
                        thirdDotImageView.setImageResource(R.drawable.disable_position_icon);
                        fourDotImageView.setImageResource(R.drawable.disable_position_icon);
                        fiveDotImageView.setImageResource(R.drawable.disable_position_icon);
                        sixDotImageView.setImageResource(R.drawable.current_position_icon);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new adapter on each call, so every usable response rebuilds the pages, which then
     * read the list filled by that response.
     */
    private void setViewPagr() {
        myAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
    }

    /**
     * Also empties the shared list and makes the sixth dot visible.
     */
    private void getID() {
        pref = SharedPrefrences.getPreferences(this);
        snaapActivities = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.myViewPager);
        firstDotImageView = (ImageView) findViewById(R.id.firstDotImageView);
        secondDotImageView = (ImageView) findViewById(R.id.secondDotImageView);
        thirdDotImageView = (ImageView) findViewById(R.id.thirdDotImageView);
        fourDotImageView = (ImageView) findViewById(R.id.fourDotImageView);
        fiveDotImageView = (ImageView) findViewById(R.id.fiveDotImageView);
        sixDotImageView = (ImageView) findViewById(R.id.sixDotImageView);
        sixDotImageView.setVisibility(View.VISIBLE);
        img_bg = (ImageView) findViewById(R.id.img_bg);

    }

    /**
     * Refetches the step list through apiCall. Unlike apiCallnew, apiCall always takes the ids
     * from the session bean.
     */
    public void pagerChanged() {
        apiCall();
    }

    private void apiCall() {

        snaapActivities = new ArrayList<>();
        try {
            dialog = Util.CustomIndoProgress(this);
            ApiInterface service = ApiClient.getClient(this).create(ApiInterface.class);

            // These ids come from the session bean whatever the value of APPLICATION_CODE.
            String userId = GlobalAppClass.studentObjSessionBean.getSelected_user_id();
            String bordId = GlobalAppClass.studentObjSessionBean.getSelected_board_id();
            String classId = GlobalAppClass.studentObjSessionBean.getSelected_class_id();

            String KEY = "YOUR_API_KEY";
            int care = 2;

            // Colon-joined fields: method name, board id from preferences, class id, user id from
            // preferences, key, care value and salt. For example, board b, class c, user u and
            // care 2 give method:b:c:u:key:2:salt, which is then MD5-hashed. The board and user
            // ids inside the hash come from preferences, not from the values sent in the request.
            String hashString = "snaap_status" + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + classId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + KEY + ":" + care + ":" + PPUConstants.SALT;

            String HASH = WebUtils.getMD5EncryptedString(hashString);

            String SESSION_ID = pref.getString(PPUConstants.SESSION_ID, "");
            // Argument order is method name, board, class, user, key, hash, care.
            Call<SnapStatus> call = service.getUpdateSnapStatus("snaap_status", bordId, classId, userId, KEY, HASH, care);
            call.enqueue(new Callback<SnapStatus>() {
                @Override
                public void onResponse(Call<SnapStatus> call, Response<SnapStatus> response) {

                    Util.hideProgressDialog(dialog);
                    // A body with status 0 and session_out 0 triggers the session popup.
                    // Processing of the body still continues below.
                    if(response.body()!=null && response.body().getStatus()==0) {
                        if (response.body().getSession_out() != null && response.body().getSession_out() == 0) {
                            showSessionView();
                        }
                    }

                    // Only a non-empty activity list updates state. An empty or missing body
                    // leaves the list empty and does not call setData, so no new adapter is
                    // attached.
                    if (response.body() != null && response.body().getSnaapActivities() != null && response.body().getSnaapActivities().size() > 0) {
                        activity_level = response.body().getActivity_level();

                        snaapActivities.addAll(response.body().getSnaapActivities());
                        // The only change this loop makes happens when entry 0 has status "1":
                        // entry 1 is then also set to "1" and the loop stops. For example,
                        // statuses 1,0,0 become 1,1,0. Otherwise the loop runs to the end without
                        // changes. The index i+1 lines up with the response list because the
                        // shared list was emptied before addAll.
                        for (int i = 0; i < response.body().getSnaapActivities().size(); i++) {
                            if (response.body().getSnaapActivities().get(i).getActivityStatus().equalsIgnoreCase("1")) {
                                if (i == 0) {
                                    if (response.body().getSnaapActivities().size() > 1) {
                                        snaapActivities.get(i + 1).setActivityStatus("1");
                                    }
                                    break;
                                }

                            }

                        }

                        Util.hideProgressDialog(dialog);
                        setData(0);

                    }
                    // Logs the request URL whether or not the body was usable.
                    Log.e("mysubscription ", "url::::::::" + response.raw().request().url());
                }

                @Override
                public void onFailure(Call<SnapStatus> call, Throwable t) {
                    System.out.println("SnapBoardingActivity.onFailure " + call.request().url());
                    Toast.makeText(SnapBoardingMainActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                    Util.hideProgressDialog(dialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Shown only when sessions are enabled. The static flag is set before showing, so later
     * session-out responses skip the popup while the flag stays true. The dialog cannot be
     * dismissed by back or outside taps.
     */
    private void showSessionView() {
        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
            PPUConstants.SESSION_POP_UP_SHOWN = true;
            SessionFragment sessionFragment = new SessionFragment();
            sessionFragment.setCancelable(false);
            sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
        }
    }

    /**
     * Same request as apiCall, except for where the ids come from: preferences when
     * APPLICATION_CODE is 0, otherwise the session bean.
     */
    private void apiCallnew() {

        snaapActivities = new ArrayList<>();
        try {
            dialog = Util.CustomIndoProgress(this);
            ApiInterface service = ApiClient.getClient(this).create(ApiInterface.class);
            String userId =  "";
            String bordId =  "";
            String classId =  "";
            if (PPUConstants.APPLICATION_CODE ==0) {
                userId = pref.getString(PPUConstants.USERID, "");
                bordId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }else {
                userId = GlobalAppClass.studentObjSessionBean.getSelected_user_id();
                bordId = GlobalAppClass.studentObjSessionBean.getSelected_board_id();
                classId = GlobalAppClass.studentObjSessionBean.getSelected_class_id();
            }


            String KEY = "YOUR_API_KEY";
            int care = 2;

            // Same hash layout as in apiCall, again with board and user ids taken from
            // preferences.
            String hashString = "snaap_status" + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + classId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + KEY + ":" + care + ":" + PPUConstants.SALT;

            String HASH = WebUtils.getMD5EncryptedString(hashString);

            String SESSION_ID = pref.getString(PPUConstants.SESSION_ID, "");
            Call<SnapStatus> call = service.getUpdateSnapStatus("snaap_status", bordId, classId, userId, KEY, HASH, care);
            call.enqueue(new Callback<SnapStatus>() {
                @Override
                public void onResponse(Call<SnapStatus> call, Response<SnapStatus> response) {

                    Util.hideProgressDialog(dialog);
                    if(response.body()!=null && response.body().getStatus()==0) {
                        if (response.body().getSession_out() != null && response.body().getSession_out() == 0) {
                            showSessionView();
                        }
                    }

                    // Same processing as in apiCall: copy the entries, apply the entry 0 to entry
                    // 1 status rule, then choose the page.
                    if (response.body() != null && response.body().getSnaapActivities() != null && response.body().getSnaapActivities().size() > 0) {
                        activity_level = response.body().getActivity_level();

                        snaapActivities.addAll(response.body().getSnaapActivities());
                        for (int i = 0; i < response.body().getSnaapActivities().size(); i++) {
                            if (response.body().getSnaapActivities().get(i).getActivityStatus().equalsIgnoreCase("1")) {
                                if (i == 0) {
                                    if (response.body().getSnaapActivities().size() > 1) {
                                        snaapActivities.get(i + 1).setActivityStatus("1");
                                    }
                                    break;
                                }

                            }

                        }

                        setData(0);

                    }
                    Log.e("mysubscription ", "url::::::::" + response.raw().request().url());
                }

                @Override
                public void onFailure(Call<SnapStatus> call, Throwable t) {
                    System.out.println("SnapBoardingActivity.onFailure " + call.request().url());
                    Toast.makeText(SnapBoardingMainActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                    Util.hideProgressDialog(dialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void setData(int currentPage) {
        // The adapter must be attached before setCurrentItem, which has nothing to select without
        // it.
        setViewPagr();
        // Coming back from the calendar: page 5 if the entry at index 4 is done, otherwise page 4.
        // With four or fewer entries the pager stays on page 0.
        if(from_cal){
            if (snaapActivities != null && snaapActivities.size() > 4) {
                if (snaapActivities.get(4).getActivityStatus().equalsIgnoreCase("1")) {
                    viewPager.setCurrentItem(5);
                }else {
                    viewPager.setCurrentItem(4);
                }
            }
        }else {
            // Levels map to pages 0,1,1,3,3,5 for levels 0 to 5; for example, level 4 opens page
            // 3. A level above 6 or below 0 leaves the new adapter on page 0. Level 6 starts
            // SmaActivityNew with the subject list and worksheet service id and does not finish
            // this activity, whose pager stays on page 0.
            if (activity_level == 0) {
                viewPager.setCurrentItem(0);
            } else if (activity_level == 1) {
                viewPager.setCurrentItem(1);
            } else if (activity_level == 2) {
                viewPager.setCurrentItem(1);
            } else if (activity_level == 3) {
                viewPager.setCurrentItem(3);
            } else if (activity_level == 4) {
                viewPager.setCurrentItem(3);
            } else if (activity_level == 5) {
                viewPager.setCurrentItem(5);
            } else if (activity_level == 6) {
                Intent i = new Intent(this, SmaActivityNew.class);
                i.putExtra("user_subject_list", PPUConstants.user_subect_list);
                i.putExtra("sma_title", "");
                i.putExtra("worksheet_service_id", PPUConstants.WORKSHEET_SERVICEID);
                startActivity(i);
            }
        }
    }


}
