/*
 * Builds the SMA dashboard tiles for worksheet, homework, milestone tracking, doubt clearing and
 * calendar, and when online fetches the worksheet subject list in the background. onCreateView
 * resolves the user id, board and class from preferences or the student session, binds and wires
 * the views, then starts DownloadTask, which signs a request with an MD5 checksum, posts it and
 * parses the reply into smaSubjectsList. That list, written by the task and read in onClick,
 * decides whether the worksheet tile opens SmaSubjectFragment or shows a toast. The host must be
 * SmaActivityNew, whose subscriptionSubjects goes into both the worksheet request and the homework
 * screen.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.TextActivity;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.india_new_jan_2019.snap.SmaActivityNew;
import com.Mivinex.Sysavan.sma.activities.SmaMilestoneActivity;
import com.Mivinex.Sysavan.sma.models.SmaSubject;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmaFragment extends Fragment implements View.OnClickListener {
    /**
     * Cast from the host in onCreateView and read for subscriptionSubjects in the request body and
     * on the homework click.
     */
    public SmaActivityNew smaActivity;
    @BindView(R.id.tvWorkSheet)
    TextView tvWorkSheet;
    @BindView(R.id.tvHomeWork)
    TextView tvHomeWork;

    @BindView(R.id.tvMilestoneTracking)
    TextView tvMilestoneTracking;
    @BindView(R.id.tvDoubtClearing)
    TextView tvDoubtClearing;
    @BindView(R.id.tvCalendar)
    TextView tvCalendar;
    /**
     * Not annotated, so it is found by id in initView and is not cleared by unbind.
     */
    LinearLayout ll_home_work;
    @BindView(R.id.ivMilestoneTracking)
    ImageView ivMilestoneTracking;
    @BindView(R.id.ivWorkSheet)
    ImageView ivWorkSheet;
    private LinearLayout doubtClearing;
    private Context mContext;
    private Dialog customDialog;
    /**
     * Empty until onCreateView fills them; the checksum and the request body both use these
     * values, so they must be set before DownloadTask starts.
     */
    private String boardId = "", classId = "", uId = "";
    /**
     * Null until DownloadTask has parsed a reply, so a worksheet tap before the load ends, or
     * while offline, shows the not-assigned toast.
     */
    private ArrayList<SmaSubject> smaSubjectsList;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sma, container, false);
        unbinder = ButterKnife.bind(this, view);

        mContext = getActivity();
        smaActivity = (SmaActivityNew) getActivity();
        SharedPreferences preferences = SharedPrefrences.getPreferences(getActivity());
        uId = preferences.getString(PPUConstants.USERID, "");

        // Application mode 2 or a missing board id: use the board and class selected in the session
        if (Constants.ApplicationMode == 2 || preferences.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("-NA-")) {
            // The comparison ignores case, so "-na-" also takes this branch; the ids then come
            // from the static session bean instead of preferences.
            boardId = GlobalAppClass.studentSessionBean.getSelected_custom_board_id();
            classId = GlobalAppClass.studentSessionBean.getSelected_class_id();
        } else {
            boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
            classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        }


        // initView reads the bound views, so it must follow ButterKnife.bind.
        initView(view);
        try {

            // Offline, only the no-connection notice is shown and no subject list is fetched.
            if (!InternetConnectionReceiver.isConnected()) {
                PPUConstants.noConnection(getActivity());
            } else {
                new DownloadTask().execute();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initView(View view) {
        // Reaches into the host activity's layout, so the host must contain heading_txt.
        getActivity().findViewById(R.id.heading_txt).setVisibility(View.VISIBLE);
        doubtClearing = (LinearLayout) view.findViewById(R.id.doubtClearing);
        tvWorkSheet.setText(com.com.em.util.Constants.sma_worksheet);
        tvHomeWork.setText(com.com.em.util.Constants.sma_homework);
        tvMilestoneTracking.setText(com.com.em.util.Constants.sma_milestone);
        tvDoubtClearing.setText(com.com.em.util.Constants.sma_doubt);
        tvCalendar.setText(com.com.em.util.Constants.sma_calendar);
        ImageView ivCalender = view.findViewById(R.id.ivCalendar);
        ll_home_work = view.findViewById(R.id.ll_home_work);
        doubtClearing.setOnClickListener(this);
        ivWorkSheet.setOnClickListener(this);
        ivCalender.setOnClickListener(this);
        ll_home_work.setOnClickListener(this);
        ivMilestoneTracking.setOnClickListener(this);
        GenericFontManager.setFontFamily(getContext(), tvWorkSheet, 2);
        GenericFontManager.setFontFamily(getContext(), tvHomeWork, 2);
        GenericFontManager.setFontFamily(getContext(), tvMilestoneTracking, 2);
        GenericFontManager.setFontFamily(getContext(), tvDoubtClearing, 2);
        GenericFontManager.setFontFamily(getContext(), tvCalendar, 2);

        // alexStatus sets the visibility of doubtClearing, so it runs after that view is looked up
        // above.
        alexStatus();
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; the calendar tile only shows a toast.
        switch (v.getId()) {
            case R.id.doubtClearing:
                // The network is checked at tap time rather than relying on the state seen when
                // the screen loaded.
                if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                    startActivity(new Intent(getActivity(), TextActivity.class));
                } else
                    Toast.makeText(getContext(), PPUConstants.errtitle_internet_not_available, Toast.LENGTH_SHORT).show();
                break;

            case R.id.ivCalendar:
                Toast.makeText(getActivity(), "Welcome into SMA Calender", Toast.LENGTH_LONG).show();
                break;

            case R.id.ivMilestoneTracking:
                startActivity(new Intent(getActivity(), SmaMilestoneActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.ivWorkSheet:
                if (smaSubjectsList != null && smaSubjectsList.size() > 0)
                    loadSubjectFragment();
                else
                    Toast.makeText(getActivity(), "Worksheet not assigned", Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_home_work:
                // All four mode flags are cleared before opening homework, so screens that read
                // them, such as the late-submission dialog's event logging, see neither school
                // mode.
                PPUConstants.isGoToSchoolMode = false;
                PPUConstants.isSchoolAtHomeMode =false;
                PPUConstants.isFoundationMode = false;
                PPUConstants.isBridgeCourseMode = false;
                Intent intent = new Intent(getActivity(), HomeAssignmentActivity.class);
                // The extra is left out when the host has no subscribed subjects.
                if (smaActivity.subscriptionSubjects!=null && smaActivity.subscriptionSubjects.length()>0){
                    intent.putExtra("user_subject_list",smaActivity.subscriptionSubjects);
                }
                startActivity(intent);

                break;
        }
    }

    /**
     * Adds SmaSubjectFragment over this one in R.id.container and records it on the back stack, so
     * Back returns to the dashboard; mContext must be a FragmentActivity.
     */
    private void loadSubjectFragment() {
        Fragment fragment = new SmaSubjectFragment();
        FragmentManager manager = ((FragmentActivity) mContext).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().addToBackStack(null);
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
        transaction.add(R.id.container, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Applies only on phones: doubt clearing is hidden when the web gate check fails or the stored
     * alex value is "1", shown when it is "0", and left as laid out for any other value.
     */
    public void alexStatus() {
        if (!Device_info.isTablet(getActivity())) {
            if (Util.checkWebGatePermission(520, "SmaFrag")) {
                String alexStatus = SharedPrefrences.getPreferencesAlex(getActivity()).getString("alex", "0");
                if (Objects.requireNonNull(alexStatus).equals("1")) {
                    doubtClearing.setVisibility(View.GONE);
                } else if (alexStatus.equals("0")) {
                    doubtClearing.setVisibility(View.VISIBLE);
                }
            } else {
                doubtClearing.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the worksheet subject request off the main thread, showing a progress dialog before it
     * and hiding it after.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in a field so onPostExecute can hide the same dialog.
            customDialog = Util.CustomIndoProgress(getActivity());
        }

        protected String doInBackground(String... params) {
            String response = "";
            try {
                // The checksum input joins user id, student type 2, board, class and action with
                // colons, followed by the salt and a fixed suffix, and is upper-cased before
                // hashing; for example user 42, board 3, class 7 gives a string starting
                // 42:2:3:7:HOMEWORK_WORKSHEET_LIST:.
                String checksum = WebUtils.getMD5EncryptedString((uId + ":2:" + boardId + ":" + classId + ":homework_worksheet_list:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SECRET_PLACEHOLDER").toUpperCase());
                Log.e("checksum", checksum);
                String STR_GET_TERMS_AND_CONDITION = PPUConstants.WEEKLY_TEST_URL_V2;
                Log.e("weekly url ", STR_GET_TERMS_AND_CONDITION);
                JSONObject weeklyTestPostRequest = smaSubjectsPostJSONObject(checksum);
                Log.e("weekly_post_request", "Worksheet Subject Post Request" + weeklyTestPostRequest);
                response = WebUtils.getPostResponce_dup(getActivity(), weeklyTestPostRequest, STR_GET_TERMS_AND_CONDITION);
                // Parsing runs here on the background thread, so smaSubjectsList is assigned
                // before onPostExecute runs.
                smaSubjectsList = getSmaSubjectsList(response);
            } catch (Exception ex) {
                ex.printStackTrace();
                // A null result marks the failure so onPostExecute shows the retry toast.
                response = null;
            }
            return response;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Util.hideProgressDialog(customDialog);
            // Only a null or empty reply shows the toast; a reply that parses to no subjects shows
            // nothing here.
            if ((result == null || result.isEmpty()) && mContext != null) {
                Toast.makeText(mContext, "Unable to load worksheets, please try again", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The first five body fields carry the same values as the checksum input; language_code and
     * the optional user_subject_list are sent but are not part of the checksum.
     */
    public JSONObject smaSubjectsPostJSONObject(String checksum) {
        JSONObject toReturnObj = new JSONObject();

        try {
            toReturnObj.put("user_id", uId);
            toReturnObj.put("student_type", "2");
            toReturnObj.put("board_id", boardId);
            toReturnObj.put("class_id", classId);
            toReturnObj.put("action", "homework_worksheet_list");
            toReturnObj.put("language_code", PPUConstants.languageCode_new);
            if (smaActivity.subscriptionSubjects!=null && smaActivity.subscriptionSubjects.length()>0){
                toReturnObj.put("user_subject_list",smaActivity.subscriptionSubjects);
            }
            toReturnObj.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + toReturnObj);

        return toReturnObj;
    }

    /**
     * Never returns null: a null string, invalid JSON or a missing subjects array all give an
     * empty list, and a parse error partway keeps the subjects read before it.
     */
    public ArrayList<SmaSubject> getSmaSubjectsList(String jsonString) {
        ArrayList<SmaSubject> subjectList = new ArrayList<>();
        if (jsonString != null) {
            try {
                JSONObject jObject = new JSONObject(jsonString);
                JSONArray jArray = jObject.optJSONArray("subjects");

                if (jArray != null) {

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject object = jArray.optJSONObject(i);

                        // optString gives an empty string for a missing key, so every subject gets
                        // all five fields even when the reply omits some.
                        String rack_id = object.optString("rack_id");
                        String rack_type_id = object.optString("rack_type_id");
                        String rack_name = object.optString("rack_name");
                        String rack_icon = object.optString("rack_icon");
                        String color_code = object.optString("color_code");

                        SmaSubject smaSubject = new SmaSubject();
                        smaSubject.setRackId(rack_id);
                        smaSubject.setRackTypeId(rack_type_id);
                        smaSubject.setRackName(rack_name);
                        smaSubject.setRackIcon(rack_icon);
                        smaSubject.setColorCode(color_code);
                        subjectList.add(smaSubject);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subjectList;
    }
}
