/*
 * Shows an onboarding screen telling the student that the entry test covers the previous class,
 * then, on continue, fetches an entry test and opens an instruction dialog before starting
 * EntryTestActivity. init reads the stored class name to build the message, and continueClick runs
 * GetQuestions. GetQuestions' onPostExecute either shows a toast or session popup, or derives
 * timing values from the response and passes them to exit, which shows the dialog and forwards
 * them as Intent extras. A separate path, DownloadTask followed by showAdaptiveInstructionDialog,
 * fetches adaptive questions and opens EntryTestIRTActivity. Every path reads user ids from the
 * preferences field that init loads, so init has to run first.
 */
package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.InstructAdapterWeekly;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class EntryBoardingActivity extends AppCompatActivity {
    private TextView tv_continue,tv_msg,pre_boarding;
    /**
     * Loaded in init and read by both async tasks and the dialog click handlers; it stays null if
     * onCreate fails before init.
     */
    SharedPreferences preferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entryboarding);
        // Any exception during setup is only printed, so the activity stays open with whatever
        // views were already bound.
        try {
            new PreventScreenCapture(this); //prevent screen capture
            Util.setOrientation(this);
            // setId must come before init, because init writes into tv_msg.
            setId();
            init();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    private void setId(){
        tv_continue = (TextView)findViewById(R.id.tv_continue);
        tv_msg = (TextView)findViewById(R.id.tv_msg);
        pre_boarding = (TextView)findViewById(R.id.pre_boarding);
        tv_continue.setText(Constants.txt_continue);
        pre_boarding.setText(Constants.pre_onboardind_achieve);
    }
    private void init(){
        preferences = SharedPrefrences.getPreferences(EntryBoardingActivity.this);
       String prv_class="";
        String current_class = preferences.getString(PPUConstants.USER_CLASS_NAME, "");
        // Maps the stored Roman numeral class to the one before it, e.g. "IX" gives "VIII". Any
        // other value, including "V", lowercase text or the empty default, falls to "Previous".
        switch(current_class) {
            case "VI":
                prv_class="V";
                break;
            case "VII":
                prv_class="VI";
                break;
            case "VIII":
                prv_class="VII";
                break;
            case "IX":
                prv_class="VIII";
                break;
            case "X":
                prv_class="IX";
                break;
            case "XI":
                prv_class="X";
                break;
            case "XII":
                prv_class="XI";
                break;
            default: prv_class="Previous";

        }
        // For class "IX" this yields pre_on_boarding_ins + " VIII " + pre_on_boarding_ins2 + "
        // IX.", reading the class name from preferences a second time.
        tv_msg.setText(Constants.pre_on_boarding_ins +" "+ prv_class +" "+ Constants.pre_on_boarding_ins2 +" "+preferences.getString(PPUConstants.USER_CLASS_NAME, "")+".");
    }

    /**
     * Instruction dialog for the adaptive quick test. min and qus are shown as given, and
     * serviceId is forwarded to the quick test, EntryTestIRTActivity.
     */
    public void showAdaptiveInstructionDialog(String min, String qus, String serviceId){
        try {
            final Dialog dialog = new Dialog(EntryBoardingActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_adaptive_instruction_layout);
            // The dialog ignores outside touches, so it closes through its buttons or the back
            // key.
            dialog.setCanceledOnTouchOutside(false);
            TextView question_txt = (TextView) dialog.findViewById(R.id.question_txt);
            TextView minutes_txt = (TextView) dialog.findViewById(R.id.minutes_txt);
            TextView text_questions = (TextView) dialog.findViewById(R.id.text_questions);
            TextView text_minutes = (TextView) dialog.findViewById(R.id.text_minutes);
            TextView txt_description = (TextView) dialog.findViewById(R.id.txt_description);
            TextView txt_description1 = (TextView) dialog.findViewById(R.id.txt_description1);
            TextView txt_description2 = (TextView) dialog.findViewById(R.id.txt_description2);

            text_questions.setText(Constants.questions);
            text_minutes.setText(Constants.minuts);
            txt_description.setText(Constants.adaptiveInstruction1);
            txt_description1.setText(Constants.adaptiveInstruction2);
            txt_description2.setText(Constants.adaptiveInstruction3);

            question_txt.setText(qus);
            minutes_txt.setText(min) ;
            Button button_ok = (Button) dialog.findViewById(R.id.btn_OK);
            button_ok.setText(Constants.start_caps);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setText(Constants.txt_msg_cancel);
            button_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Analytics logging sits in its own try so a logging failure cannot stop
                        // the test from launching.
                        UtilCommon.logFireBaseEvents(EntryBoardingActivity.this, preferences,"test_adaptive_start", "", "", "");
                    }catch(Exception ex){

                    }
                    try{

                        // Subject and chapter names are read from preferences at click time, not
                        // when the dialog was built.
                        Intent i = new Intent(EntryBoardingActivity.this, EntryTestIRTActivity.class);
                        i.putExtra("subject_name", preferences.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                        i.putExtra("chapter_name", preferences.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                        i.putExtra("service_id", serviceId);
                        startActivity(i);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        // Unlike the start button in exit, this path keeps EntryBoardingActivity
                        // in the back stack.
                        dialog.dismiss();
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The isShowing check avoids calling show twice on the same Dialog object.
            if(!dialog.isShowing()) {
                dialog.show();
            }

        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Has the public (View) signature that an XML android:onClick handler requires; each call
     * starts a fresh GetQuestions task.
     */
    public void continueClick(View view){
        //Show Test Instruction Here
        try{
            new GetQuestions().execute();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Takes the service id as params[0] and always returns null; the fetched questions travel to
     * onPostExecute through array_list_main instead.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        public ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
        Dialog progressDialog;
        private String serviceId;

        @Override
        protected String doInBackground(String... serviceId){
            try {
                this.serviceId = serviceId[0];

                // The checksum is the MD5 of these colon-joined values, and the URL below sends
                // the same values as query parameters, so a change to one field has to be made in
                // both places.
                String check = "get_quick_test_ques:" +
                        preferences.getString(PPUConstants.USER_BOARD_ID, "") + ":" +
                        preferences.getString(PPUConstants.USERID, "") + ":" +
                        preferences.getString(PPUConstants.USER_CLASS_ID, "") + ":" +
                        this.serviceId + ":" +
                        preferences.getString(PPUConstants.USER_SUBJECT_ID, "") + ":" +
                        preferences.getString(PPUConstants.USER_CHAPTER_ID, "") + ":" +
                        preferences.getString(PPUConstants.USER_TOPIC_ID, "") + ":" +
                        "YOUR_ADAPTIVE_API_KEY" + ":" +
                        PPUConstants.SALT;
                String str_checksum = WebUtils.getMD5EncryptedString(check);

                String url = PPUConstants.Fetch_domainname(EntryBoardingActivity.this)+"adaptivetest?action=get_quick_test_ques&custom_board_id="
                        +preferences.getString(PPUConstants.USER_BOARD_ID, "")+
                        "&user_id="+preferences.getString(PPUConstants.USERID,"")+"&class_id="+preferences.getString(PPUConstants.USER_CLASS_ID,"")
                        +"&service_id="+this.serviceId+"&subject_id="+preferences.getString(PPUConstants.USER_SUBJECT_ID,"")
                        +"&chapter_id="+preferences.getString(PPUConstants.USER_CHAPTER_ID,"")+"&topic_id="+preferences.getString(PPUConstants.USER_TOPIC_ID,"")
                        +"&apikey="+"YOUR_ADAPTIVE_API_KEY"+"&checksum="+str_checksum;
                // log the url without the api key and checksum
                System.out.println("Adaptive url "+url.substring(0, url.indexOf("&apikey=")));
                array_list_main = new ArrayList<Model_For_Adaptive_Question_Data>();
                Model_For_Adaptive_Question_Data obj_for_users = new Model_For_Adaptive_Question_Data();
                // getAdaptiveTestData replaces the list made just above; if it throws, the empty
                // list from the previous line remains.
                array_list_main = obj_for_users.getAdaptiveTestData(url,EntryBoardingActivity.this);

            }catch(Exception ex){
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Starting with an empty list means onPostExecute's size check still works when
            // doInBackground fails before assigning the list.
            array_list_main = new ArrayList<Model_For_Adaptive_Question_Data>();
            try {
                progressDialog = Util.CustomIndoProgress(EntryBoardingActivity.this);
            }catch(Exception ex){
                ex.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            // The dialog opens only when at least one question came back and the first one carries
            // a non-empty time duration; otherwise nothing is shown.
            if (array_list_main != null && array_list_main.size() > 0) {
                if(array_list_main.get(0).getTimeDuration().length() > 0){
                    try {
                        Util.hideProgressDialog(progressDialog);
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                    final String test_duration = array_list_main.get(0).getTimeDuration();
                    String total = String.valueOf(array_list_main.size());
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(EntryBoardingActivity.this);
                    // commit writes the flag synchronously before the dialog appears.
                    editor.putInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 1);
                    editor.commit();

                    showAdaptiveInstructionDialog("20", "6", this.serviceId);
                }
            }
            super.onPostExecute(s);
        }

    }

    /**
     * Builds a full-screen, light-themed instruction dialog. instruction, duration and question
     * are only displayed, while the remaining parameters are passed unchanged to EntryTestActivity
     * when Start is pressed.
     */
    public void exit(final Context _mContext,final String title,final String ID,final String student_start_test_time,final String time,final String jsonData,String instruction,final String time_remaining,final String paper_id,final String paper_start_time,final String paper_stop_time,String duration,String question){
        try{
            final Dialog dialog = new Dialog(_mContext,android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.snap_instruction_dialog);
            dialog.setCanceledOnTouchOutside(false);

            TextView test_heading_txt = (TextView) dialog.findViewById(R.id.test_heading_txt);
            HtmlTextView txt_description = (HtmlTextView) dialog.findViewById(R.id.txt_description1);
           RecyclerView rv_instruct = (RecyclerView) dialog.findViewById(R.id.rv_instruct);
            rv_instruct.setLayoutManager(new LinearLayoutManager(_mContext, LinearLayoutManager.VERTICAL, false));
            rv_instruct.setItemAnimator(new DefaultItemAnimator());
            ArrayList<String> item_instruction = new ArrayList<>();
            String newline = System.getProperty("line.separator");
            // "<br/>" becomes a newline and carriage returns are dropped. Empty segments are then
            // skipped, so "A<br/><br/>B\r\n" becomes "A\n\nB\n", splits into "A", "" and "B", and
            // keeps two rows.
            String reca= instruction.replaceAll("<br/>", "\n").replaceAll("\r", "");
            String[] segments = reca.split("\n");
            for (int i=0; i < segments.length;i++)
            {
                if(!segments[i].equalsIgnoreCase("")) {
                    item_instruction.add(segments[i]);
                }

            }
            rv_instruct.setAdapter(new InstructAdapterWeekly(_mContext, item_instruction,"questionaire"));

            // The paper JSON is stored in this static field as soon as the dialog is built, even
            // if the user then cancels; it is also sent as the jsonData extra.
            PPUConstants.WEEKLY_PAPER = jsonData;
            TextView question_txt = (TextView) dialog.findViewById(R.id.question_txt);
            TextView text_questions = (TextView) dialog.findViewById(R.id.text_questions);
            TextView text_minutes = (TextView) dialog.findViewById(R.id.text_minutes);
            TextView minutes_txt = (TextView) dialog.findViewById(R.id.minutes_txt);
            try {
                minutes_txt.setText(duration) ;
                question_txt.setText(question);
            }catch(Exception ex){
                ex.printStackTrace();
            }
            // The button with id btn_buy is the Start button and the one with id btn_cancel is
            // Cancel; the local variable names are swapped relative to those roles.
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_buy);
            Button btn_later = (Button) dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setText(Constants.start);
            btn_later.setText(Constants.cancel);
            text_questions.setText(Constants.question);
            text_minutes.setText(Constants.minutes);
            test_heading_txt.setText(Constants.instructions);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        UtilCommon.logFireBaseEvents(EntryBoardingActivity.this, preferences,PPUConstants.FIREBASE_STARTTEST_BUTTON, "", "", "");
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                    try {
                        // Finishing before starting EntryTestActivity removes this screen from the
                        // back stack, and the finish takes effect after the click handler returns.
                        EntryBoardingActivity.this.finish();
                        Intent i = new Intent(_mContext, EntryTestActivity.class);
                        i.putExtra("assign_auto_id",ID);
                        i.putExtra("student_start_test_time", student_start_test_time);
                        i.putExtra("allowed_time",time);
                        i.putExtra("time_remaining",time_remaining);
                        i.putExtra("jsonData",jsonData);
                        i.putExtra("paper_name",title);
                        i.putExtra("paper_id",paper_id);
                        i.putExtra("paper_start_time",paper_start_time);
                        i.putExtra("paper_stop_time",paper_stop_time);
                        _mContext.startActivity(i);
                        dialog.dismiss();
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
            btn_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            if(!dialog.isShowing()){
                dialog.show();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Formats in the device's default time zone, using the same pattern that millisfromdate
     * parses, so the two convert back and forth.
     */
    private static  String datefrommillis(long timemilisec){
        Date date = new Date();
        date.setTime(timemilisec);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateFormateString = formatter.format(date);
        return dateFormateString;
    }
    /**
     * Returns 0 when the text does not match "yyyy-MM-dd HH:mm:ss".
     */
    private  long millisfromdate(String date){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = formatter.parse(date);
            long unixtime = d.getTime();
            System.out.println("Date in milli :: " + unixtime);
            return unixtime;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;

    }
    /**
     * Returns end minus start in milliseconds as a decimal string, or "" if either string fails to
     * parse. The "kk" pattern reads hours as 1 to 24.
     */
    private   String findRemainingTime(String endTime,String startTime) {
        String timeDiffer ="";

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

            Date startDate = format.parse(startTime);
            Date endDate = format.parse(endTime);

            long timeDifference = endDate.getTime() - startDate.getTime();
            timeDiffer=""+timeDifference;

        } catch (Exception e) {
               e.printStackTrace();
        }
        return timeDiffer;
    }
    /**
     * jobj1 is shared between the two phases; it stays null if the request throws, and then
     * onPostExecute's optString call throws and is caught, leaving status at "".
     */
    private class GetQuestions extends AsyncTask {
        Dialog dialog;
        String[] data = {};
        String Request ="";
        String auto_id ="";
        int pos = -1;
        JSONObject jobj1;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = Util.CustomIndoProgress(EntryBoardingActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Request = PPUConstants.ENTRY_TEST_URL;

            }catch(Exception ex){
                ex.printStackTrace();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                // The checksum text lists the action before "20", while the posted data array
                // lists "20" before the action, so the two orders cannot be built from one list.
                String check =  preferences.getString(PPUConstants.USERID, "")+":"
                        +"2"+":"
                        +preferences.getString(PPUConstants.USER_BOARD_ID, "")+":"
                        +preferences.getString(PPUConstants.USER_CLASS_ID, "")+":"
                        +"take_entry_test"+":"
                        +"20"+":"
                        + PPUConstants.SALT_EMSCC + ":"
                        + "YOUR_ENTRY_TEST_KEY";
                // The whole string is uppercased before hashing, which the adaptive checksum above
                // does not do.
                String str_checksum = WebUtils.getMD5EncryptedString(check.toUpperCase());
                data = new String[]{preferences.getString(PPUConstants.USERID, ""), "2", preferences.getString(PPUConstants.USER_BOARD_ID, ""), preferences.getString(PPUConstants.USER_CLASS_ID, ""), "20","take_entry_test",
                        str_checksum};
                HttpConnector con = new HttpConnector(Request);
                jobj1 = con.postQuestionEntry(EntryBoardingActivity.this, Request, data);
                System.out.println("GetQuestions.doInBackground "+jobj1);

            }catch(Exception ex){
                ex.printStackTrace();
            }
            return jobj1;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String status="";
            try {
                // Status "5" gives a connectivity toast, "0" gives either the session popup or a
                // not-assigned toast, and "1" opens the instructions; any other value shows
                // nothing.
                status = jobj1.optString("status");
                if(status.equals("5")){
                    Toast.makeText(EntryBoardingActivity.this, "We are experiencing slow internet connectivity. Please try again later...", Toast.LENGTH_LONG).show();
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
            try {
                if (status.equals("0")) {
                    if (jobj1.has("session_out") && jobj1.optString("session_out").equals("0")) {
                        // The static flag limits the session popup to one showing until something
                        // else resets it.
                        if ((PPUConstants.SESSION_ENABLED) && (!PPUConstants.SESSION_POP_UP_SHOWN)) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment sfrag = new SessionFragment();
                            sfrag.setCancelable(false);
                            sfrag.show(getSupportFragmentManager(), sfrag.getTag());
                        }
                    }else{
                        Toast.makeText(EntryBoardingActivity.this, "Test is not assigned to you.", Toast.LENGTH_SHORT).show();

                    }
                }else if (status.equals("1")) {
                    auto_id =jobj1.optString("assign_auto_id");
                    // currentTime from the server anchors the start, end and remaining times, so
                    // the device clock plays no part.
                    long millis = millisfromdate(jobj1.optString("currentTime"));
                    JSONObject paper = jobj1.getJSONObject("paperJson");
                    String instruction1 = paper.optString("instruction1");
                    String minutesAllowed = paper.optString("timeDuration");
                    // A timeDuration of "30" adds 30*60*1000 = 1800000 ms to the current time, and
                    // findRemainingTime then gives "1800000". A non-numeric duration makes
                    // parseInt throw and skip straight to the catch.
                    String endDateTime = datefrommillis(millis+(Integer.parseInt(minutesAllowed)*60*1000));
                    String remainingTime = findRemainingTime(endDateTime,jobj1.optString("currentTime"));
                    // An unparseable time makes findRemainingTime return "", which is replaced by
                    // "0" here.
                    if(remainingTime ==null|| remainingTime.equalsIgnoreCase("")){
                        remainingTime="0";
                    }
                    JSONArray questioncategory = paper.optJSONArray("questioncategories");
                    // Only the first question category supplies the question count and duration
                    // shown in the dialog.
                    JSONObject qcateog = questioncategory.getJSONObject(0);
                    String question = qcateog.optString("categoryTotalQuestion");
                    String duration = qcateog.optString("categoryTime");
                    // currentTime is passed as both student_start_test_time and paper_start_time.
                    exit(EntryBoardingActivity.this,paper.optString("title"),auto_id,jobj1.optString("currentTime"),minutesAllowed,jobj1.toString(),instruction1,remainingTime,jobj1.optString("paper_id")
                            ,jobj1.optString("currentTime"),endDateTime,duration,question);

                }
                // The progress dialog is hidden after either status branch, including when status
                // is "5" or empty.
                Util.hideProgressDialog(dialog);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }
}
