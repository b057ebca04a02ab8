package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.MainActivity;
import com.android.em.process.MainActivityIspringNor;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.EmPresentationNew;
import com.com.em.emannotate.MainActivityIspringNorNew;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class DashboardFragment extends Fragment implements View.OnClickListener, ServiceSelectionListener, onTitleLogoClicked, DataserviceListener {
    private ProgressDialog pDialog;
    private String selectedSubjectID;
    public Context activity_context;
 

    /**
     * A null path opens nothing. startActivity goes through getActivity(), so the fragment must be
     * attached.
     */
    private void startPdfViewerApp(String filePath, int pageNumber) {
        if (filePath == null) return;
        Intent resumeIntent = new Intent(activity_context, com.com.em.emannotate.PdfAnnotationFragActivity.class);

        resumeIntent.putExtra("file_path", filePath);
        resumeIntent.putExtra("is_last_open_pdf", false);
        resumeIntent.putExtra("isBookmark", false);
        resumeIntent.putExtra("isFavorite", false);
        resumeIntent.putExtra("isExitOption", false);
        getActivity().startActivity(resumeIntent);
    }

    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private String str_doubleclick = "";
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;

    /**
     * Returns a script tag that cancels the default action of every touchstart, or an empty string
     * when the device list turns it off. The list is rebuilt from preferences on each call.
     */
    private String prevantDoubleClick() {
        String jsonString = myInfoPrefs.getString("doubleclickbugfix", "non");
        arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
        weakarrTabletsDetails = new WeakReference<ArrayList<HashMap<String, String>>>(arr_tabletsdetails);
        String manucturer_name = android.os.Build.MANUFACTURER.toLowerCase();
        String model_name = android.os.Build.MODEL.toLowerCase();


        // "non" is the fallback for a missing preference, so without a stored list the script is
        // always returned.
        if (!(jsonString.equals("non"))) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray jsonarray = jsonObject.getJSONArray("Tablets");
                // Each entry must carry every key read below; one missing key throws, and the
                // catch then returns the script for the whole list.
                for (int k = 0; k < jsonarray.length(); k++) {


                    JSONObject jsonobject_1 = jsonarray.getJSONObject(k);
                    HashMap<String, String> map = new HashMap<>();

                    map.put("Name", jsonobject_1.getString("Name"));
                    map.put("size", jsonobject_1.getString("size"));
                    map.put("dpi", jsonobject_1.getString("dpi"));
                    map.put("method", jsonobject_1.getString("method"));
                    map.put("value", jsonobject_1.getString("value"));
                    map.put("MANUFACTURER", jsonobject_1.getString("MANUFACTURER"));
                    map.put("MODEL", jsonobject_1.getString("MODEL"));
                    map.put("doubleclickfix_value", jsonobject_1.getString("doubleclickfix_value"));

                    arr_tabletsdetails.add(map);

                }
                // Entries are checked in order and later ones overwrite earlier results. The only
                // early exit is a non-Samsung match that turns the fix off.
                for (int i = 0; i < arr_tabletsdetails.size(); i++) {
                    // The entry's manufacturer must contain the device's lowercased manufacturer,
                    // not the other way round.
                    if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains(manucturer_name)) {

                        // Samsung entries also need a model match; a Samsung entry for another
                        // model forces the script on.
                        if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            if (arr_tabletsdetails.get(i).get("MODEL").toLowerCase().contains(model_name)) {

                                if (arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {
                                    str_doubleclick = "";
                                } else {
                                    str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                                }

                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                            }

                        } else {
                            if (arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {
                                str_doubleclick = "";
                                break;
                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                            }

                        }
                    } else {
                        // An entry for another manufacturer also sets the script, so a later
                        // non-matching entry can undo an earlier "false".
                        str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
            }
        } else {
            str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
        }
        return str_doubleclick;

    }


    private ArrayList<ProductGroupsBean> al_pgb;

    @Override
    public void onAnimationTitleClicked(PaperMasterBean objectPaperMasterBean) {


        // The shared group list is set before the task starts, so it is in place when the task
        // begins.
        GlobalAppClass.getInstance().arrobjProductGroups = al_pgb;
        new GetFilePath(DisplayCRSTitleTypeService.class).execute(objectPaperMasterBean);

    }

    @Override
    public void onTitleLogoClicked() {
        LogEm.e("EM", "Title Logo Clicked::::::::::");
    }

    private void showProgressDialog() {
        // Any failure while building or showing the dialog is ignored, so pDialog may be unset or
        // hidden. The dialog cannot be dismissed by back or outside taps.
        try {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setMessage(Constants.loading);
            pDialog.show();
        } catch (Exception e) {
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private String selected_group_color;
    private int selected_group_index;
    private LinearLayout ll_learn, ll_practice, ll_test;
    private String color_learn_on = "#7F2FD9", color_practice_On = "#E14190", color_test_On = "#4EB212", color_group_off = "#3F4449";


    /**
     * Indices other than 0 to 2 change neither the backgrounds nor the stored selection.
     */
    public void getSelectedIndexValue(int index) {
        // 0 = learn, 1 = practice, 2 = test
        switch (index) {
            case 0:
                LogEm.e("EM", "-----LEARN----------");
                // Exactly one group is coloured on at a time; the other two get color_group_off.
                ll_learn.setBackgroundColor(Color.parseColor(color_learn_on));
                ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
                ll_test.setBackgroundColor(Color.parseColor(color_group_off));
                selected_group_color = color_learn_on;
                selected_group_index = 0;
                break;

            case 1:
                LogEm.e("EM", "-----PRACTICE----------");
                ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
                ll_practice.setBackgroundColor(Color.parseColor(color_practice_On));
                ll_test.setBackgroundColor(Color.parseColor(color_group_off));
                selected_group_color = color_practice_On;
                selected_group_index = 1;
                break;

            case 2:
                ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
                ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
                ll_test.setBackgroundColor(Color.parseColor(color_test_On));
                selected_group_color = color_test_On;
                selected_group_index = 2;
                break;
        }
    }

    private ProgressDialog progressDialog;
    private boolean isNewPlayerJs;

    private SharedPreferences myInfoPrefs;
    private int iMainclass = 0;

    @Override
    public void onResume() {
        LogEm.e("Em", ":::::::dashboard fregment onBack 222222222222::::::::::");

        // A progress row is written only when iMainclass is 1 and no report is pending. Otherwise
        // the pending flag is cleared, so the next resume can write.
        if (iMainclass == 1 && Constants.isReportGenerate.equals("")) {
            try {

                String itemsJsonStr = PrefUtils
                        .getFromPrefs(getActivity(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), "");
                JSONObject jsonObject = new JSONObject(itemsJsonStr);


                ArrayList<ProgressReportBean> arr_progressreport = new ArrayList<>();
                ProgressReportBean objectProgressReportBean = new ProgressReportBean();

                ArrayList<String> arrLevelID = new ArrayList<>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());


                String nThLevelID = "";
                String chapterId = "";

                // Only the first rack of type "5" counts. With none, chapterId stays empty and the
                // row is stored under an empty container id.
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {

                    // rack type "5" identifies the chapter
                    ResourceRackIdentifier resourceRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);

                    if ("5".equals(resourceRackIdentifier.getRack_type_id())) {
                        chapterId = resourceRackIdentifier.getRack_id();
                        LogEm.e("EM", "******************chapterId***************>" + chapterId);
                        break;

                    }

                }

                nThLevelID = chapterId;

                System.out.println("nThLevelID=====" + nThLevelID);


                objectProgressReportBean.boardContainerID = nThLevelID;
                objectProgressReportBean.Subject_id = selectedSubjectID;
                objectProgressReportBean.boardServiceId = Constants.mServiceIdFromConstant + "";

                System.out.println("nThLevelID=====" + nThLevelID + " , " + objectProgressReportBean.boardServiceId);

                objectProgressReportBean.createdDate = getCurrentDate();
                objectProgressReportBean.modifiedDate = "0";


                // The sitting count is one more than the stored value. A failed lookup yields "0",
                // so that row becomes sitting 1; a non-numeric value throws here and no row is
                // written.
                int sitting_number = Integer.parseInt(getTotalSittingFromDb(nThLevelID, Constants.mServiceIdFromConstant + ""));
                int nSittings = sitting_number + 1;

                objectProgressReportBean.totalSittings = nSittings + "";
                objectProgressReportBean.totalTime = getVistTimeDuration();

                objectProgressReportBean.userId = APIConstant.userId;
                objectProgressReportBean.uuId = Utility.getUUID();
                objectProgressReportBean.isRowSync = "0";

                // New rows are stored as not yet synced ("0") with modifiedDate "0".
                arr_progressreport.add(0, objectProgressReportBean);


                // Util.Osname() picks the data source; only the Lollipop variant also takes the
                // license id.
                if (1 == Util.Osname())
                    new com.mellaren.sun.mivinex.db.LoliPopCommentDataSource(getActivity()).syncProgressReportTable(arr_progressreport, false, Constants.licenseId);
                else
                    new com.mellaren.sun.mivinex.db.CommentsDataSource(getActivity()).syncProgressReportTable(arr_progressreport, false);


            } catch (Exception e) {
                e.printStackTrace();

            }
            // Reset even when writing failed, so a failed row is not retried on the next resume.
            iMainclass = 0;
        } else {
            Constants.isReportGenerate = "";

        }
        super.onResume();

    }

    private long startTime = 0;

    /**
     * Gives a 19-character local timestamp on a 24-hour clock, or "" on failure.
     */
    private String getCurrentDate() {
        try {
            String formated_date = "";
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formated_date = (df.format(c.getTime()));

            System.out.println("formated date=====" + formated_date);

            return formated_date;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Elapsed time since startTime as "HH:mm:ss", held under one hour. Example: 90,000 ms gives
     * "00:01:30"; 3,700,000 ms has hour 1 and returns "00:59:58".
     */
    private String getVistTimeDuration() {

        try {
            long endTime = endTime();

            // If startTime is still 0, the difference is the full epoch time, so the cap applies.
            long timeDifferenceMilliseconds = endTime - startTime;

            String time_second = DurationFormatUtils.formatDuration(timeDifferenceMilliseconds, "HH:mm:ss");
            String[] f_token_time = time_second.split(":");
            int base_hour = Integer.parseInt(f_token_time[0]);
            // Any span of an hour or more is stored as the fixed value below, not the real
            // duration.
            if (base_hour >= 1) {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::" + "00:59:00");
                return "00:59:58";
            } else {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::" + time_second);
                return time_second;
            }
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    private long endTime() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the sitting value for this container and service as text, or "0" on any failure. The
     * query orders rows from the highest sitting count down.
     */
    private String getTotalSittingFromDb(String board_container_id, String service_module_id) {
        try {
            // single quotes are doubled so the values stay inside the SQL string literals
            String query = "select  total_sittings from progress_report where board_container_id ='" + String.valueOf(board_container_id).replace("'", "''") + "' and board_service_id ='" + String.valueOf(service_module_id).replace("'", "''") + "' ORDER BY total_sittings DESC";
            System.out.println("query====" + query);
            String total_sitting_report = "0";
            // Same data source choice as the progress write in onResume, so both read and write
            // the same store.
            if (1 == Util.Osname())
                total_sitting_report = new com.mellaren.sun.mivinex.db.LoliPopCommentDataSource(getActivity()).getTotalSittingsReport(query);

            else
                total_sitting_report = new com.mellaren.sun.mivinex.db.CommentsDataSource(getActivity()).getTotalSittingsReport(query);


            System.out.println("total siitings from db====" + total_sitting_report);
            return total_sitting_report;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";

        }


    }

    @Override
    public void onDecryptionCompletedLcms(String playPath, String serviceCode, ServiceTypeEnum serviceType) {

        LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::55555555555::::::::" + playPath);

        // The play path is a folder; the page is its content/index.html, so "/a/b" becomes
        // "/a/b/content/index.html".
        playPath = playPath + "/content/index.html";
        LogEm.e("EM", ":::::::::::::Play Path:::::::::::::33333333333333333333333333::" + playPath);
        Intent i = new Intent(getActivity(), MainActivity.class);

        i.putExtra("HTML_PATH", playPath);
        i.putExtra("BREADCRUMB", "Mivinex");
        i.putExtra("SDCARD_PATH", Constants.sdCard_Path);
        i.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
        i.putExtra("IS_HTML_ENC", false);

        i.putExtra("IS_CONTENT_ISPRING", true);
        i.putExtra("ANDROID_AUDIO_PLAYER", 0);
        startActivity(i);
    }

    @Override
    public void onDecryptionCompletedAir(String playPath, String serviceCode) {
        Log.e("EM", "------------->CALLED AFTER DECRYPTION-AIR---------->" + playPath);
    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String playPath, String serviceCode, int type, ContentFileMediaBean objContentFileMediaBean) {
        Intent i = null;
        // Only iSpring content, in any letter case, opens a player; other service codes are only
        // logged.
        if ("ISPRING".equalsIgnoreCase(serviceCode)) {
            Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->" + playPath);

            LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::66666666666666666::::::::" + playPath);

            playPath = playPath + "/content/index.html";

            LogEm.e("EM", ":::::::::::::Play Path:::::::::::::444444444444444444444::" + playPath);
            i = new Intent();
            // On Android 9 (API 28) or later, any manufacturer containing "samsung", or exactly
            // Lenovo or Acer, gets the new players. DirectData 1 picks EmPresentationNew among
            // them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (Build.MANUFACTURER.toLowerCase().contains("samsung") || (Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")) || (Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER")))) {
                if (Constants.DirectData == 1)
                    i = new Intent(getActivity(), EmPresentationNew.class);
                else
                    i = new Intent(getActivity(), MainActivityIspringNorNew.class);


            } else {
                i = new Intent(getActivity(), MainActivityIspringNor.class);

            }

            i.putExtra("HTML_PATH", playPath);
            i.putExtra("BREADCRUMB", "Mivinex");
            i.putExtra("SDCARD_PATH", Constants.sdCard_Path);
            i.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
            i.putExtra("IS_HTML_ENC", false);
            i.putExtra("IS_CONTENT_ISPRING", true);
            i.putExtra("ANDROID_AUDIO_PLAYER", 0);
            // Unlike the LCMS path, this launch also passes the player-JS and debug flags.
            i.putExtra("isNewPlayerJs", isNewPlayerJs);
            i.putExtra("isdebug", Constants.isEmbeddedDebug);

            startActivity(i);


        } else {
            Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->" + playPath);

        }


    }

    @Override
    public void onDecryptionComplete(String playPath, String serviceCode, boolean isError) {

    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String playPath, String serviceCode, int type) {

    }


    @Override
    public void onSubserviceListItemSelectedWithContentIds(ProductServiceBean productServiceBean, int firstSubServiceId, int secondSubServiceId) {


    }

    @Override
    public void onOtherServiceClicked(ProductServiceBean productServiceBean, Integer subServiceID) {

    }
}
