/*
 * Routes a launch that arrived from a push notification or from the ERP app to a screen, using the
 * extras in the given bundle. The constructor does all the work. The ERP flag is checked first.
 * After that, click_action is matched by substring in a fixed order, and the first key it contains
 * wins. Several branches write shared state on the Singleton or into preferences before they start
 * an activity. The rate_review branch, an unmatched action and a null bundle start the caller's
 * timerThread instead, so the caller must pass a thread that has not been started yet.
 */
package com.Mivinex.Sysavan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.challenge_friends.activity.StartChallengeActivity;
import com.Mivinex.Sysavan.challenge_friends.activity.StartMultiplayerChallengeActivity;
import com.Mivinex.Sysavan.quiz.activity.Quiz_Panel;
import com.Mivinex.india_new_jan_2019.snap.SmaActivityNew;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.report.Report_Main_Activity_Indo_New;

public class MoveToScreenFromNotifaction {

    /**
     * Log tag, used only when the quiz challenge branch logs the activity's extras.
     */
    private static final String     TAG         = "Splash Screen";
   

    /**
     * data is the launch bundle and may be null, pref_myprofile must hold the stored user id,
     * mcontext is the activity every target screen is started from, and timerThread is the normal
     * startup path used as the fallback.
     */
    public MoveToScreenFromNotifaction(Bundle data,SharedPreferences pref_myprofile,Activity mcontext,Thread timerThread){
        if(data!=null){
            String click_action=data.getString("click_action");
            System.out.println("click_update"+click_action);
            boolean is_pref_login=false;
            String ERp_data=data.getString("KEY_DATA_EXTRA_FROM_ERP");
            // The ERP check comes before every click_action test, so a bundle carrying
            // yes_dashboard ignores any click_action it also has.
            if(ERp_data!=null && ERp_data.equalsIgnoreCase("yes_dashboard")){
                // The ERP flag is set on the shared Singleton whether or not the user turns out to
                // be logged in.
                Singleton.getInstance().is_erp_app=true;
                if( pref_myprofile.getString(PPUConstants.USERID, "")!=null){
                    is_pref_login=true;
                }else{
                    is_pref_login=false;
                }
                // USERID defaults to an empty string, so a user with no stored id goes to
                // SplashScreen_ORIG and the dashboard opens only when an id exists.
                if(!pref_myprofile.getString(PPUConstants.USERID, "").equalsIgnoreCase("")&&is_pref_login
                        ){
                    // Before the dashboard opens, the app_invoke event is reported with the user
                    // id and the stored ISCITY_UPDATED value.
                    new JsonParser(mcontext).Invoke_aPP_Report(null, mcontext, pref_myprofile.getString(PPUConstants.USERID, ""),
                            "app_invoke", pref_myprofile.getString(PPUConstants.ISCITY_UPDATED, ""),"MoveToScreenFromNotifaction");
                    Intent intent=new Intent(mcontext,BaseActivity_Dashboard.class);
                    mcontext.startActivity(intent);
                }else{
                    Intent intent=new Intent(mcontext,SplashScreen_ORIG.class);
                    mcontext.startActivity(intent);
                }
            }else if(click_action!=null && click_action.contains("email_update")){//email update push notification
                Intent intent=new Intent(mcontext,WebView_norml.class);
                // The theme colour is set on the shared Singleton before the web view is started.
                Singleton.getInstance().theme_color=Color.parseColor("#3F51B5");
                intent.putExtra("WEB_URL", PPUConstants.DOMAIN_NAME+"/useremailupdate/YOUR_FCM_TOKEN");
                intent.putExtra("title_name", "Update Your Information");
                mcontext.startActivity(intent);
                mcontext.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }else if(click_action!=null && click_action.contains("rate_review")){//rate and review push notification
                // No screen is opened here: the shared flag is set and the normal startup thread
                // is run.
                Singleton.getInstance().tigger_rate_review_pushnotifaction=true;
                timerThread.start();
            }else if(click_action!=null && click_action.contains("buy_package")){
                Intent intent =new Intent(mcontext,Buy_Pager.class);
                mcontext.startActivity(intent);
                mcontext.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }else if( click_action!=null && click_action.contains("video_call_scheduled")){
                Intent intent=new Intent(mcontext, SmaActivityNew.class);
                mcontext.startActivity(intent);
                mcontext.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }else if( click_action!=null && click_action.contains("my_profile")){
                Intent intent=new Intent(mcontext, Profile_New_Activity.class);
                // The profile screen receives isFromScreen as the string "1".
                intent.putExtra("isFromScreen","1");
                mcontext.startActivity(intent);
                mcontext.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }else if( click_action!=null && click_action.contains("report_card")){
                Intent intent=new Intent(mcontext, Report_Main_Activity_Indo_New.class);
                mcontext.startActivity(intent);
                mcontext.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }else if( click_action!=null && click_action.contains("challege_friends")){
                Intent intent=new Intent(mcontext, Quiz_Panel.class);
                mcontext.startActivity(intent);
                mcontext.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }else if (click_action!=null && click_action.contains("lpt_page")){
                // The list is cleared first so that repeated pushes do not add entries, leaving
                // exactly "1", "2" and "3".
                Singleton.getInstance().arr_lpt_frgmnt.clear();
                Singleton.getInstance().arr_lpt_frgmnt.add("1");
                Singleton.getInstance().arr_lpt_frgmnt.add("2");
                Singleton.getInstance().arr_lpt_frgmnt.add("3");
                
                // The pushed board, class and subject values overwrite the user's stored
                // selection, and a key missing from the bundle is stored as null.
                SharedPreferences.Editor prefEditor = SharedPrefrences.setPreferences(mcontext);
                prefEditor.putString(PPUConstants.USER_BOARD_ID, data.getString("board_id"));
                prefEditor.putString(PPUConstants.USER_BOARD_NAME, data.getString("board_name"));
                prefEditor.putString(PPUConstants.USER_CLASS_ID, data.getString("class_id"));
                prefEditor.putString(PPUConstants.USER_CLASS_NAME, data.getString("class_name"));
                prefEditor.putString(PPUConstants.USER_SUBJECT_NAME, data.getString("subject_name"));
                prefEditor.putString(PPUConstants.USER_SUBJECT_ID, data.getString("subject_id"));
                // A non-empty topic wins over the chapter. For example, a topic_name of "Algebra"
                // stores topic_id and "Algebra" under the chapter keys, while a missing or empty
                // topic_name stores chapter_id and chapter_name.
                if (data.getString("topic_name") != null && data.getString("topic_name").length()>0){
                    prefEditor.putString(PPUConstants.USER_CHAPTER_ID, data.getString("topic_id"));
                    prefEditor.putString(PPUConstants.USER_CHAPTER_NAME, data.getString("topic_name"));
                }
                else {
                    prefEditor.putString(PPUConstants.USER_CHAPTER_ID, data.getString("chapter_id"));
                    prefEditor.putString(PPUConstants.USER_CHAPTER_NAME, data.getString("chapter_name"));
                }    

                // commit writes synchronously, so the new board, class, subject and chapter are
                // saved before the LPT screen starts.
                prefEditor.commit();


                // Tablets open the chapter tab screen and phones open the LPT screen directly.
                if (Device_info.isTablet(mcontext)) {
                    Intent intent = new Intent(mcontext, Indo_Activity_Chapter_tab.class);

                    intent.putExtra("Img URL", "");
                    // A missing subject_name or chapter_name is passed to the tablet screen as an
                    // empty string.
                    intent.putExtra("SUBJECT_NAME", (data != null && data.containsKey("subject_name") ? data.getString("subject_name") : ""));
                    intent.putExtra("Img Color",mcontext.getResources().getColor(R.color.colorPrimary));
                    intent.putExtra("lpt_status", PPUConstants.LPT_status);
                    intent.putExtra("chapter_name_indo", (data != null && data.containsKey("chapter_name") ? data.getString("chapter_name") : ""));
                    intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                    intent.putExtra("isSurveyShow",true);
                    // The tablet path sends pager_position as the String "0", while the phone path
                    // below sends it as the int 0.
                    intent.putExtra("pager_position","0");
                    mcontext.startActivity(intent);

                }
                else {
                    Intent intent = new Intent(mcontext, Indo_Activity_LPT.class);
                    intent.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
                    intent.putExtra("pager_position", 0);
                    // A push without a color_code takes the app's primary colour.
                    String color_code = data.getString("color_code", "");
                    // A non-empty color_code is passed to Color.parseColor, which throws on a
                    // malformed value, and this branch does not catch it.
                    int color = color_code.isEmpty() ? mcontext.getResources().getColor(R.color.colorPrimary) : Color.parseColor(color_code);
                    intent.putExtra("icon_color", color);
                    intent.putExtra("lpt_status", "1,1,1");
                    // That colour sets both the icon colour and the shared theme colour.
                    Singleton.getInstance().theme_color=color;
                    mcontext.startActivity(intent);
                    mcontext.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }else if (click_action!=null && click_action.contains("quiz_challenge_request")){
                try {
                    // The challenge fields are read from the activity's own launch intent, not
                    // from the data bundle, and when that intent has no extras nothing happens: no
                    // screen opens and timerThread is not started.
                    if (mcontext.getIntent().getExtras() != null) {
                        Log.d(TAG, "data :: " + mcontext.getIntent().getExtras());
                        Bundle extras = mcontext.getIntent().getExtras();

                        // The presence of an "id" extra picks the one-opponent challenge screen,
                        // and its absence picks the multiplayer screen.
                        if(extras.getString("id")!=null) {
                            Intent intent = new Intent(mcontext, StartChallengeActivity.class);
                            // Each challenge field is copied with an empty-string default.
                            // putExtras(data) then adds every entry of the bundle, replacing any
                            // key the bundle shares with these.
                            intent.putExtra(PPUConstants.USER_TOTAL_POINTS, extras.getString(PPUConstants.USER_TOTAL_POINTS, ""));
                            intent.putExtra(PPUConstants.BODY, extras.getString(PPUConstants.BODY, ""));
                            intent.putExtra(PPUConstants.CHAPTER_ID, extras.getString(PPUConstants.CHAPTER_ID, ""));
                            intent.putExtra(PPUConstants.TITLE, extras.getString(PPUConstants.TITLE, ""));
                            intent.putExtra(PPUConstants.CLICK_ACTION, extras.getString(PPUConstants.CLICK_ACTION, ""));
                            intent.putExtra(PPUConstants.FRIEND_CLASS_ID, extras.getString(PPUConstants.FRIEND_CLASS_ID, ""));
                            intent.putExtra(PPUConstants.FRIEND_BOARD_ID, extras.getString(PPUConstants.FRIEND_BOARD_ID, ""));
                            intent.putExtra(PPUConstants.CHAPTER_TITLE, extras.getString(PPUConstants.CHAPTER_TITLE, ""));
                            intent.putExtra(PPUConstants.SUBJECT_TITLE, extras.getString(PPUConstants.SUBJECT_TITLE, ""));
                            intent.putExtra(PPUConstants.CHALLENGE_ID, extras.getString(PPUConstants.CHALLENGE_ID, ""));
                            intent.putExtras(data);
                            mcontext.startActivity(intent);
                            mcontext.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                            // The launching activity is finished so that Back from the challenge
                            // does not return to it.
                            mcontext.finish();
                        }else{
                            // The same fields are copied as in the one-opponent branch, only the
                            // target screen differs.
                            Intent intent = new Intent(mcontext, StartMultiplayerChallengeActivity.class);
                            intent.putExtra(PPUConstants.USER_TOTAL_POINTS, extras.getString(PPUConstants.USER_TOTAL_POINTS, ""));
                            intent.putExtra(PPUConstants.BODY, extras.getString(PPUConstants.BODY, ""));
                            intent.putExtra(PPUConstants.CHAPTER_ID, extras.getString(PPUConstants.CHAPTER_ID, ""));
                            intent.putExtra(PPUConstants.TITLE, extras.getString(PPUConstants.TITLE, ""));
                            intent.putExtra(PPUConstants.CLICK_ACTION, extras.getString(PPUConstants.CLICK_ACTION, ""));
                            intent.putExtra(PPUConstants.FRIEND_CLASS_ID, extras.getString(PPUConstants.FRIEND_CLASS_ID, ""));
                            intent.putExtra(PPUConstants.FRIEND_BOARD_ID, extras.getString(PPUConstants.FRIEND_BOARD_ID, ""));
                            intent.putExtra(PPUConstants.CHAPTER_TITLE, extras.getString(PPUConstants.CHAPTER_TITLE, ""));
                            intent.putExtra(PPUConstants.SUBJECT_TITLE, extras.getString(PPUConstants.SUBJECT_TITLE, ""));
                            intent.putExtra(PPUConstants.CHALLENGE_ID, extras.getString(PPUConstants.CHALLENGE_ID, ""));
                            intent.putExtras(data);
                            mcontext.startActivity(intent);
                            mcontext.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                            mcontext.finish();
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else{//any other action continues with the normal startup
                timerThread.start();
            }

        }else{
            // A launch without extras goes straight to the normal startup thread.
            timerThread.start();
           
        }
    }


}
