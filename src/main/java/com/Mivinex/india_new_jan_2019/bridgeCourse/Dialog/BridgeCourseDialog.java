/*
 * Builds and shows a modal information dialog for the bridge course. It reads shared static values
 * from PPUConstants (webinar link, webinar start and end dates, current server time,
 * bridge_info_starting_from), so these must be set before showBridgeCourseInfo is called. The
 * dialog lists four fixed instruction texts. A webinar card is shown only while the server time is
 * before the webinar end, and an update-app prompt is shown once the starting value is not after
 * the server time. Only the cross and update buttons close it; the copy icon puts the link on the
 * clipboard and logs an analytics event.
 */
package com.Mivinex.india_new_jan_2019.bridgeCourse.Dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.bridgeCourse.Adapter.BridgeInformationAdapter;
import com.Mivinex.india_new_jan_2019.bridgeCourse.Model.BridgeinstructionModel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.torvirix.utils.UtilsFunction;

import java.text.ParseException;
import java.util.ArrayList;

public class BridgeCourseDialog {
    public void showBridgeCourseInfo(final Context context) {
        Dialog dialog;
        // Tablets get a separate dialog style; every other device gets the phone style.
        if (UtilsFunction.isTabletDevice(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else  {
            dialog = new Dialog(context, R.style.Instruction_Dialog);
        }

        // requestWindowFeature must run before setContentView below, or the framework throws an
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // With both flags off, back presses and outside taps are ignored, so the dialog closes
        // only through the cross or the update button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bridge_batch_info, null);

        // The window is sized to its content and centred on screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);

        ImageView img_cross = (ImageView) dialog.findViewById(R.id.img_cross_bridgeDialog);
        ImageView im_link = (ImageView) dialog.findViewById(R.id.im_link);
        TextView tv_update_app_now = (TextView) dialog.findViewById(R.id.tv_bridge_update_app_now);
        TextView tv_update_app_now_txt = (TextView) dialog.findViewById(R.id.tv_bridge_update_app_now_txt);
        TextView tv_link_txt = (TextView) dialog.findViewById(R.id.tv_link_txt);
        tv_link_txt.setSelected(true);
        TextView tv_webinar_datetime = (TextView) dialog.findViewById(R.id.tv_webinardate_time);
        RecyclerView recycler_bridge_info = (RecyclerView) dialog.findViewById(R.id.recyler_bridge_info);
        CardView cv_bridge_webinar = (CardView) dialog.findViewById(R.id.cv_bridge_webinar);
        // The four instruction lines are fixed English text, shown in the order they are added.
        ArrayList<BridgeinstructionModel> list_bridge_info_item = new ArrayList<>();
        list_bridge_info_item.add(new BridgeinstructionModel("Attend Live Classes to understand basic concepts for competitive exams and get ready for class 11!"));
        list_bridge_info_item.add(new BridgeinstructionModel("Gain extra-edge for Board Exams by attempting subject-wise mock tests."));
        list_bridge_info_item.add(new BridgeinstructionModel("Enhance your problem solving and application skills through Live Classes, Homework, Worksheets and Mock Tests."));
        list_bridge_info_item.add(new BridgeinstructionModel("Appear for Scholarship Test and win upto 100% scholarships!"));

        BridgeInformationAdapter adapter = new BridgeInformationAdapter(context, list_bridge_info_item);
        recycler_bridge_info.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Turning off nested scrolling makes the list scroll together with the enclosing
        // NestedScrollView rather than on its own.
        recycler_bridge_info.setNestedScrollingEnabled(false);
        recycler_bridge_info.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        NestedScrollView nested_bridge_dialog = (NestedScrollView) dialog.findViewById(R.id.nested_bridge_dialog);
        // Resets the outer scroll to the top, so the dialog opens at its header.
        nested_bridge_dialog.scrollTo(0, 0);

        // The link text shows the raw link. Tapping it hands the same link to
        // Util.OpenSessionsLiveInBrowser.
        tv_link_txt.setText(" Link : " + PPUConstants.bridge_info_webinar_link);
        tv_link_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.OpenSessionsLiveInBrowser(context, PPUConstants.bridge_info_webinar_link);
            }
        });
        // All three date strings must be non-null and non-empty; if any is missing, the whole
        // webinar card is hidden and IsShowWebinar is never called.
        if (PPUConstants.bridge_info_webinar_start_date != null && !PPUConstants.bridge_info_webinar_start_date.isEmpty() && PPUConstants.bridge_info_webinar_end_date != null && !PPUConstants.bridge_info_webinar_end_date.isEmpty() && PPUConstants.current_server_time != null && !PPUConstants.current_server_time.isEmpty()) {
            if (IsShowWebinar()) {
                try {
                    // If the date range fails to parse, only the date text is hidden; the card and
                    // its link stay visible.
                    tv_webinar_datetime.setText("on " + DateUtility.dateFormatTimeMonthBridgeCourse(PPUConstants.bridge_info_webinar_start_date,
                            PPUConstants.bridge_info_webinar_end_date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    tv_webinar_datetime.setVisibility(View.GONE);
                }
            } else {
                cv_bridge_webinar.setVisibility(View.GONE);
            }
        } else {
            cv_bridge_webinar.setVisibility(View.GONE);
        }

        // IsShowAppUpdate also returns true when its conversion throws, so on bad data the update
        // prompt is shown.
        if (IsShowAppUpdate()) {
            tv_update_app_now_txt.setVisibility(View.VISIBLE);
            tv_update_app_now.setVisibility(View.VISIBLE);
        } else {
            tv_update_app_now_txt.setVisibility(View.GONE);
            tv_update_app_now.setVisibility(View.GONE);
        }

        Dialog finalDialog = dialog;
        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalDialog != null && finalDialog.isShowing()) {
                    finalDialog.dismiss();
                }
            }
        });

        im_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String copy_link = PPUConstants.bridge_info_webinar_link;
                // Nothing happens for a null or empty link. Clipboard or logging failures are
                // caught and printed, so the toast can appear even when the analytics event fails.
                if (copy_link != null && !copy_link.isEmpty()) {
                    try {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", copy_link);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, "Link Copied", Toast.LENGTH_SHORT).show();
                        SharedPreferences sharedPrefrences = SharedPrefrences.getPreferences(context);
                        UtilCommon.logFireBaseEvents(context, sharedPrefrences, "bridge_course_webinar", "", "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        tv_update_app_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the store listing through ACTION_VIEW. A missing handler is caught,
                    // and the dialog is dismissed either way.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.Mivinex.Sysavan"));
                    context.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (finalDialog != null && finalDialog.isShowing()) {
                    finalDialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Converts both the server time and the webinar end through Global_Date.convertDateTimeYear
     * and compares the results as strings. The string order matches time order only if the
     * converted format puts larger units first. Returns true only when the current time is
     * strictly earlier; equal times, or any exception such as a null value, return false.
     */
    private boolean IsShowWebinar() {
        try {
            String getCurrentDateTime = Global_Date.convertDateTimeYear(PPUConstants.current_server_time);
            String getMyTime = Global_Date.convertDateTimeYear(PPUConstants.bridge_info_webinar_end_date);

            Log.d("EM", " getCurrentDateTime " + getCurrentDateTime);
            Log.d("EM", " getMyTime " + getMyTime);

            if (getCurrentDateTime.compareTo(getMyTime) < 0) {
                Log.d("EM", "getCurrentDateTime older than getMyTime ");
                return true;

            } else {
                Log.d("EM", "getMyTime older than getCurrentDateTime ");
                return false;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * bridge_info_starting_from is compared unconverted against the converted server time, and the
     * method returns true when it sorts at or before that time. Any exception, including a null
     * starting value or server time, falls through to the final return true.
     */
    private boolean IsShowAppUpdate() {
        try {
            String getCurrentDateTime = Global_Date.convertDateTimeYear(PPUConstants.current_server_time);

            if (PPUConstants.bridge_info_starting_from.compareTo(getCurrentDateTime) <= 0) {
                LogEm.e("EM", " IsShowWebinar if currentDate is older ");
                return true;

            } else {
                LogEm.e("EM", " currentDate if IsShowWebinar is older ");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return true;

    }
}
