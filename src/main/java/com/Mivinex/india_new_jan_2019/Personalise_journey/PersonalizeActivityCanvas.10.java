package com.Mivinex.india_new_jan_2019.Personalise_journey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.india_new_jan_2019.personalizedjourney.Adapter_Personalized;
import com.Mivinex.india_new_jan_2019.personalizedjourney.QuickTestReportActivity;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.QuickTestModel;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.SuggestionModel;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.UserPersonalizedJourney;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {

    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    private LinearLayout linearLayout;
    public static boolean flag2;
    private int ic_size;
    private int icon_color;
    public static float personalise_height;

    private BroadcastReceiver broadcastReceiver;

    public static float BzSize;
    public static float device_specific;
    private ArrayList<PersonalizedModel> quickTestArraylist;

    private String getSubjectName = "";
    private String getLeafName = "";
    private boolean suggestion_flag = false;

    private String pathGoes = "0";

    /**
     * Sorts in ascending journey-poor rank. Integer.compareTo is used instead of subtraction, so
     * large or negative ranks cannot overflow the result. The two comparators below do the same
     * for the average and excellent ranks.
     */
    public Comparator<PersonalizedModel> poorComparator = new Comparator<PersonalizedModel>() {
        @Override
        public int compare(PersonalizedModel m1, PersonalizedModel m2) {
            Integer m3 = m2.getJourneyPoor();
            return Integer.valueOf(m1.getJourneyPoor()).compareTo(m3);
        }
    };
    private Comparator<PersonalizedModel> averageComparator = (m1, m2) -> {
        Integer m3 = m2.getJourneyAverage();
        return Integer.valueOf(m1.getJourneyAverage()).compareTo(m3);
    };
    private Comparator<PersonalizedModel> excellentComparator = (m1, m2) -> {
        Integer m3 = m2.getJourneyExcellent();
        return Integer.valueOf(m1.getJourneyExcellent()).compareTo(m3);
    };

    /**
     * Shows the freemium bottom sheet with show_data as the message. It offers video, chapter, buy
     * and board paper actions, and each action dismisses the sheet once it starts its screen.
     */
    private void openmsgDlg(String show_data) {
        final BottomSheetDialog dialog;

        if (Device_info.isTablet(this))
            dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        else
            dialog = new BottomSheetDialog(this);
        // requestWindowFeature must come before setContentView, because a window feature cannot be
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

        if (Device_info.isTablet(this))
            circle_img.setBackgroundResource(R.drawable.freemium_qna_tablet);
        else
            circle_img.setImageResource(R.drawable.freemium_qna);

        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        TextView txt_recommended = (TextView) dialog.findViewById(R.id.txt_revised);
        TextView txt_NCERT = (TextView) dialog.findViewById(R.id.txt_NCERT);
        TextView txt_privous = (TextView) dialog.findViewById(R.id.txt_previous);
        txt_privous.setPaintFlags(txt_privous.getPaintFlags());

        TextView txt_buy = (TextView) dialog.findViewById(R.id.txt_Playlist);
        TextView txt_buy_packet = (TextView) dialog.findViewById(R.id.txt_Extra);
        txt_buy_packet.setVisibility(View.VISIBLE);
        txt_privous.setVisibility(View.VISIBLE);
        txt_buy.setVisibility(View.GONE);

        txt_buy_packet.setText(Constants.freemiumMsg11);
        txt_buy_packet.setPaintFlags(txt_buy_packet.getPaintFlags());
        txt_recommended.setText(Constants.freemiummsg7);
        txt_recommended.setPaintFlags(txt_buy_packet.getPaintFlags());
        txt_NCERT.setText(Constants.freemiummsg8);
        txt_NCERT.setPaintFlags(txt_buy_packet.getPaintFlags());

        TextView txt_show = (TextView) dialog.findViewById(R.id.show_txt);
        txt_show.setVisibility(View.VISIBLE);
        txt_show.setText(show_data);

        GenericFontManager.setFontFamily(getBaseContext(), txt_show, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_privous, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_NCERT, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_recommended, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_buy_packet, 2);

        TextView txt_show1 = (TextView) dialog.findViewById(R.id.show_txt1);
        txt_show1.setText(PPUConstants.freemium_content_total_count + " " + Constants.content_consumption_out + " "
                + PPUConstants.freemium_content_total_count + " " + Constants.content_per_day + " ");
        txt_show1.setVisibility(View.GONE);

        // The recommended-video link is offered only when a service URL is set. Its click handler
        // checks the same condition again before starting playback.
        if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase(""))
            txt_recommended.setVisibility(View.VISIBLE);
        else
            txt_recommended.setVisibility(View.GONE);

        // Board papers are offered only when a board service id exists and
        // PPUConstants.quiz_isBoardPaperAvailable is 1.
        if (!Singleton.Service_id_board.equalsIgnoreCase("")) {
            if (PPUConstants.quiz_isBoardPaperAvailable == 1)
                txt_privous.setVisibility(View.VISIBLE);
            else
                txt_privous.setVisibility(View.GONE);
        } else {
            txt_privous.setVisibility(View.GONE);
        }
        txt_recommended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("")) {
                    Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                    if (PPUConstants.Exoplayer2) {
                        // content_id is put twice. The second putExtra replaces the first, so the
                        // player receives Service_content_id.
                        Intent intent = new Intent(
                                PersonalizeActivityCanvas.this,
                                VideoPlayerForDetail.class)
                                .setData(Uri.parse(Singleton.Service_url))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", Singleton.Service_content_id)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("service_id", Singleton.Service_id)
                                .putExtra("icon_color", Singleton.Service_icon_color)
                                .putExtra("anim_service_id", Singleton.Service_id)
                                .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                .putExtra("content_type", 3);
                        startActivity(intent);


                    } else {

                        Intent intent = new Intent(
                                PersonalizeActivityCanvas.this,
                                VideoPlayerForDetailOld.class)
                                .setData(Uri.parse(Singleton.Service_url))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", Singleton.Service_content_id)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("service_id", Singleton.Service_id)
                                .putExtra("icon_color", Singleton.Service_icon_color)
                                .putExtra("anim_service_id", Singleton.Service_id)
                                .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                .putExtra("content_type", 3);
                        startActivity(intent);
                    }
                    // The sheet stays open if the service URL was cleared after it was shown.
                    dialog.dismiss();
                }
            }
        });

        txt_NCERT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Device_info.isTablet(PersonalizeActivityCanvas.this)) {
                        Intent intent = new Intent(
                                PersonalizeActivityCanvas.this,
                                Indo_Activity_Chapter_tab.class);
                        intent.putExtra("lpt_status", PPUConstants.LPT_status);
                        intent.putExtra("chapter_name_indo", getLeafName);
                        intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                        intent.putExtra("isSurveyShow", true);
                        intent.putExtra("pager_position", 1);
                        startActivity(intent);
                        dialog.dismiss();
                    } else {
                        Intent intent = new Intent(
                                PersonalizeActivityCanvas.this,
                                Indo_Activity_LPT.class);
                        intent.putExtra("lpt_status", PPUConstants.LPT_status);
                        intent.putExtra("chapter_name_indo", getLeafName);
                        intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                        intent.putExtra("isSurveyShow", true);
                        intent.putExtra("pager_position", 1);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txt_buy_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        PersonalizeActivityCanvas.this,
                        Buy_Pager.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        txt_privous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!Singleton.Service_id_board.equalsIgnoreCase("")) {
                        Intent intent = new Intent(
                                PersonalizeActivityCanvas.this,
                                BoardPaper.class);
                        intent.putExtra("subjectName", getSubjectName);
                        intent.putExtra("serviceName",
                                Singleton.Service_name_board);
                        intent.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                        intent.putExtra("testType", "board_paper_list");
                        intent.putExtra("serviceId", Singleton.Service_id_board);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // On tablets the window is fixed at 800 by 600 pixels and centred. This is set after
        // setContentView and before show.
        if (Device_info.isTablet(this)) {
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
        // Runs on every call, once the sheet is shown.
        Utils.maintainFreemiumShowCount(this);
    }


    /**
     * Registers a receiver for quicktest.broadcast that unlocks the tapped item, applies any path
     * switch from the quick test report and then reloads the journey.
     */
    private void broadCastReceiverMethod(int position, Adapter_Personalized.ViewHolder holder, int quick_pos) {
        Log.e("ContentValues", "broadCastReceiverMethod: inside  " + position);
        try {
            Log.e("ContentValues", "broadCastReceiverMethod: inside  try " + position);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("quicktest.broadcast");

            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // position and quick_pos are captured when the receiver is created. They index
                    // the list as it stood then, before any re-sort below.
                    personalizedModelArrayList.get(position).setAccess_status(1);
                    personalizedModelArrayList.get(position).setIsNextAccess(1);
                    // A quick_pos of -1 means there is no quick test entry to mark.
                    if (quick_pos != -1)
                        quickTestArraylist.get(quick_pos).setAccess_status(1);

                    if (QuickTestReportActivity.list_data != null && QuickTestReportActivity.list_data.size() > 0) {
                        ArrayList<QuickTestModel> list_data = QuickTestReportActivity.list_data;
                        String switch_path_to = list_data.get(0).getUserJourney().getSwitch_path_to();
                        switch_path_to.hashCode();
                        int i = 0, mcqPosition;

                        // pathGoes starts at "0", so a first report that keeps the poor path
                        // leaves the order untouched. The list is re-sorted only when the reported
                        // path differs from the last one applied.
                        if (!pathGoes.equals(switch_path_to)) {
                            mcqPosition = 0;
                            // Keeps the last index whose name is MCQ or whose service id is 25325.
                            // If nothing matches, index 0 gets the MCQ title.
                            for (int x = 0; x < personalizedModelArrayList.size(); x++) {
                                if ("MCQ".equalsIgnoreCase(personalizedModelArrayList.get(x).getSerViceName()) || personalizedModelArrayList.get(x).getService_id().equalsIgnoreCase("25325")) {
                                    mcqPosition = x;
                                }
                            }

                            // Each case sets the title before sorting, so the title sticks to the
                            // item that was at mcqPosition even after the sort moves it.
                            switch (switch_path_to) {
                                case "0":
                                    pathGoes = switch_path_to;
                                    Singleton.getInstance().mcq_level = "1";
                                    personalizedModelArrayList.get(mcqPosition).setTitle("MCQ");
                                    Log.e("Poor path" , ":::::" + "");
                                    Collections.sort(personalizedModelArrayList, poorComparator);
                                    break;

                                case "1":
                                    pathGoes = switch_path_to;
                                    Singleton.getInstance().mcq_level = "2";
                                    personalizedModelArrayList.get(mcqPosition).setTitle("MCQ");
                                    Log.e("Average path" , ":::::" + "");
                                    Collections.sort(personalizedModelArrayList, averageComparator);
                                    break;

                                case "2":
                                    pathGoes = switch_path_to;
                                    Singleton.getInstance().mcq_level = "3";
                                    // Counts Conceptual Learning items after the tapped position
                                    // and unlocks every one from the second onward. Earlier items
                                    // are not touched.
                                    for (int x = position + 1; x < personalizedModelArrayList.size(); x++) {
                                        if (personalizedModelArrayList.get(x).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                                            if (++i >= 2) {     //Check the second conceptual Learning
                                                personalizedModelArrayList.get(x).setAccess_status(1);
                                                if (personalizedModelArrayList.get(x).getSerViceName().equalsIgnoreCase("Quick Test"))
                                                    break;
                                            }
                                        }
                                    }
                                    personalizedModelArrayList.get(mcqPosition).setTitle("MCQ");
                                    Log.e("Excellent path" , ":::::" + "");
                                    Collections.sort(personalizedModelArrayList, excellentComparator);
                                    break;

                                default:
                                    break;
                            }
                        }
                    }

                    // Runs for every broadcast, whether or not a report was waiting in list_data.
                    reloadQuickTestJourney(position, true);
                }
            };
            // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within the app.
            // Each call replaces the broadcastReceiver field with a new receiver.
            ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the suggestions from the first quick test report into list rows and shows the path
     * popup. Without a report it falls back to reloadJournery.
     */
    private void reloadQuickTestJourney(int position, boolean pos2) {
        try {
            new ArrayList<>();
            ArrayList<QuickTestModel> list_data = QuickTestReportActivity.list_data;
            if (list_data != null && list_data.size() > 0) {
                ArrayList<SuggestionModel> arr_suggestion = list_data.get(0).getArr_suggestion();
                UserPersonalizedJourney userJourney = list_data.get(0).getUserJourney();
                for (int i = 0; i < arr_suggestion.size(); i++) {
                    PersonalizedModel personalizedModel = new PersonalizedModel();
                    personalizedModel.setService_id(arr_suggestion.get(i).getServiceId());
                    personalizedModel.setContent_id(String.valueOf(arr_suggestion.get(i).getContent_id()));
                    personalizedModel.setImgage(arr_suggestion.get(i).getIcon_path());
                    personalizedModel.setSerViceName(arr_suggestion.get(i).getServiceName());
                    personalizedModel.setTitle(arr_suggestion.get(i).getTitle());
                    personalizedModel.setIsSuggestion("suggestion");
                    personalizedModel.setVideo_url(arr_suggestion.get(i).getUrl());
                    personalizedModel.setIs_content_vfx(String.valueOf(arr_suggestion.get(i).getIs_content_vfx()));
                    personalizedModel.setAccess_status(arr_suggestion.get(i).getAccess_status());
                    personalizedModel.setIsNextAccess(0);
                    personalizedModel.setIsHeading(0);
                    // Suggestions go in at the shared PPUConstants.suggestion_position, which
                    // moves past each insert. This keeps them in report order and carries over to
                    // later calls.
                    personalizedModelArrayList.add(PPUConstants.suggestion_position, personalizedModel);
                    PPUConstants.suggestion_position++;
                    suggestion_flag = true;
                }
                // Clearing the shared report means a later broadcast will not insert the same
                // suggestions again or re-apply the same path switch.
                list_data.clear();
                showJournyPopup(userJourney.getUser_path_switch_message(), userJourney.getSwitch_path_to(), userJourney.getUser_level(), personalizedModelArrayList, position);
                // suggestion_flag is never reset in this class, so once any suggestion has been
                // inserted, every later reload passes true. An empty suggestion list leaves the
                // flag as it was.
                if (suggestion_flag) {
                    Log.e("ContentValues", "reloadQuickTestJourney: position " + position + " status " + suggestion_flag);
                    reload_journy(position, true);
                } else {
                    Log.e("ContentValues", "reloadQuickTestJourney: position " + position + " status " + suggestion_flag);
                    reload_journy(position, false);
                }
            } else {
                Log.e("ContentValues", "reloadQuickTestJourney: position " + position + " status " + suggestion_flag);
                reloadJournery(position, null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a row count c into a pixel height for linearLayout and also sets the static flag2.
     * Row 0 adds 12 BzSize and row 1 adds 7. Each later even row adds 8 and each later odd row
     * adds 9. With c = 4 that gives 12 + 7 + 8 + 9 = 36 BzSize. With BzSize = 10, device_specific
     * = 1 and ic_size = 20, the height is 360 + 90 + 40 = 490.
     */
    private void personaliseHeight(int c) {
        int i;
        personalise_height = 0;
        flag2 = true;

        for (i = 0; i < c; i++) {

            if (i == 0)
                personalise_height = (4 * BzSize) + (5 * BzSize) + (3 * BzSize);
            else if (i == 1)
                personalise_height = personalise_height + ((3 * BzSize) + (4 * BzSize));
            else {
                // The two even branches add the same amount, as do the two odd branches below, so
                // only the parity of i changes the result.
                if (i % 2 == 0 && i % 4 != 0) {

                    personalise_height = personalise_height + ((5 * BzSize) + (3 * BzSize));

                } else if (i % 4 == 0) {

                    personalise_height = personalise_height + ((5 * BzSize) + (3 * BzSize));

                } else if (i % 3 == 0 && i % 2 != 0) {

                    personalise_height = personalise_height + ((+6 * BzSize) + (3 * BzSize));

                } else {
                    personalise_height = personalise_height + ((+6 * BzSize) + (3 * BzSize));

                }
            }

        }
        // Added after the loop, so it applies even when c is 0 or negative and the loop never
        // runs.
        personalise_height = personalise_height + ((device_specific * 90) + (2 * ic_size));
        Log.e("ContentValues", "personaliseHeight: view_chapter_complete.getHeight()  " + personalise_height);
        // The (int) cast truncates the fraction. requestLayout is needed for the changed
        // LayoutParams height to be measured again.
        linearLayout.getLayoutParams().height = (int) personalise_height;
        linearLayout.invalidate();
        linearLayout.requestLayout();
    }

}
