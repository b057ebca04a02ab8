package com.Mivinex.india_new_jan_2019.Personalise_journey;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Activity that shows the freemium bottom-sheet dialogs. Each dialog button starts another screen
 * and then dismisses the sheet.
 */
public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static list shared across instances. The Quick dialog's listeners read it by index when a
     * button is tapped, not when the dialog is built. So it must still hold that index at tap
     * time.
     */
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    private int icon_color;
    private String getSubjectName = "";
    private String getLeafName = "";

    /**
     * Shows the freemium sheet with the given message. position indexes
     * personalizedModelArrayList; the NCERT and previous-paper buttons copy that item's subject
     * and chapter into preferences. The show count is updated every time the sheet opens.
     */
    private void openmsgDlgQuick(final String filesNotDownloadedYet, final int position) {
        BottomSheetDialog bottomSheetDialog;
        if (Device_info.isTablet(this)) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        } else {
            bottomSheetDialog = new BottomSheetDialog(this);
        }
        final BottomSheetDialog dialog = bottomSheetDialog;
        // 1 is Window.FEATURE_NO_TITLE. Android requires window features to be requested before
        // setContentView, so this call must stay above the layout being set.
        dialog.requestWindowFeature(1);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        // This throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView circle_img = dialog.findViewById(R.id.circle_img);
        // Tablets set the artwork as a background, phones as the image source, so the two scale
        // differently.
        if (Device_info.isTablet(this)) {
            circle_img.setBackgroundResource(R.drawable.freemium_adaptive_tablet);
        } else {
            circle_img.setImageResource(R.drawable.freemium_adaptive);
        }
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        TextView txt_revised = dialog.findViewById(R.id.txt_revised);
        TextView txt_NCERT = dialog.findViewById(R.id.txt_NCERT);
        TextView txt_previous = dialog.findViewById(R.id.txt_previous);
        TextView txt_Playlist = dialog.findViewById(R.id.txt_Playlist);
        TextView txt_Unlimitted = dialog.findViewById(R.id.txt_Extra);
        txt_Unlimitted.setVisibility(View.VISIBLE);
        txt_previous.setVisibility(View.VISIBLE);
        txt_Playlist.setVisibility(View.GONE);
        txt_Unlimitted.setText(Constants.freemiumMsg11);
        txt_revised.setText(Constants.freemiummsg7);
        txt_NCERT.setText(Constants.freemiummsg8);
        // NCERT is offered only when quiz_isNcetAvailable is exactly 1; any other value hides it.
        if (PPUConstants.quiz_isNcetAvailable == 1) {
            txt_NCERT.setVisibility(View.VISIBLE);
        } else {
            txt_NCERT.setVisibility(View.GONE);
        }
        TextView show_txt = dialog.findViewById(R.id.show_txt);
        show_txt.setVisibility(View.VISIBLE);
        show_txt.setText(filesNotDownloadedYet);
        TextView show_txt1 = dialog.findViewById(R.id.show_txt1);
        // This text is set but hidden on the next line, so it is not shown in this dialog.
        show_txt1.setText(PPUConstants.freemium_content_total_count + " " + Constants.content_consumption_out + " " + PPUConstants.freemium_content_total_count + " " + Constants.content_per_day + " ");
        show_txt1.setVisibility(View.GONE);
        GenericFontManager.setFontFamily(getBaseContext(), show_txt, 2);
        GenericFontManager.setFontFamily(getBaseContext(), show_txt1, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_previous, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_NCERT, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_revised, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_Unlimitted, 2);
        // Service_url must be non-null here, since equalsIgnoreCase is called on it. The revision
        // button appears only for a non-empty URL.
        if (!Singleton.Service_url.equalsIgnoreCase("") && Singleton.Service_url.length() > 0) {
            txt_revised.setVisibility(View.VISIBLE);
        } else {
            txt_revised.setVisibility(View.GONE);
        }
        final BottomSheetDialog bottomSheetDialog2 = dialog;
        View.OnClickListener revisedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!Singleton.Service_url.equalsIgnoreCase("")) {
                        Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                        Intent activity;

                        // The flag picks between the two player screens. Both intents carry the
                        // same extras, so keep them in step when changing one.
                        if (PPUConstants.Exoplayer2) {
                            activity = new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class);
                            activity.setData(Uri.parse(Singleton.Service_url));
                            activity.putExtra("content_id", 3);
                            // A later putExtra with the same key replaces the earlier one. The
                            // player receives Service_content_id under "content_id", not 3.
                            activity.putExtra("content_id", Singleton.Service_content_id);
                            activity.putExtra("which_screen_lpt", "new_learn_flow");
                            activity.putExtra("service_id", Singleton.Service_id);
                            activity.putExtra("icon_color", Singleton.Service_icon_color);
                            activity.putExtra("anim_service_id", Singleton.Service_id);
                            activity.putExtra("feedback_status", Singleton.getInstance().feedback_status);
                            activity.putExtra("content_type", 3);
                            PersonalizeActivityCanvas.this.startActivity(activity);
                        } else {

                            activity = new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class);
                            activity.setData(Uri.parse(Singleton.Service_url));
                            activity.putExtra("content_id", 3);
                            activity.putExtra("content_id", Singleton.Service_content_id);
                            activity.putExtra("which_screen_lpt", "new_learn_flow");
                            activity.putExtra("service_id", Singleton.Service_id);
                            activity.putExtra("icon_color", Singleton.Service_icon_color);
                            activity.putExtra("anim_service_id", Singleton.Service_id);
                            activity.putExtra("feedback_status", Singleton.getInstance().feedback_status);
                            activity.putExtra("content_type", 3);
                            PersonalizeActivityCanvas.this.startActivity(activity);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so the sheet closes even when the URL is empty or starting the
                // player fails.
                bottomSheetDialog2.dismiss();
            }
        };
        txt_revised.setOnClickListener(revisedClickListener);
        final int i = position;
        final BottomSheetDialog bottomSheetDialog3 = dialog;
        View.OnClickListener ncertClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The tablet branch returns early, so the phone code below runs only on phones.
                if (Device_info.isTablet(PersonalizeActivityCanvas.this)) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                    // Concatenating with "" stores the text "null" when a getter returns null.
                    editor.putString(PPUConstants.USER_SUBJECT_ID, "" + personalizedModelArrayList.get(i).getSubject_id());
                    editor.putString(PPUConstants.USER_CHAPTER_ID, "" + personalizedModelArrayList.get(i).getChapter_id());
                    editor.putString(PPUConstants.USER_SUBJECT_NAME, "" + personalizedModelArrayList.get(i).getSubject_name());
                    editor.putString(PPUConstants.USER_CHAPTER_NAME, "" + personalizedModelArrayList.get(i).getChapterName());
                    PPUConstants.Indo_SubjectName = personalizedModelArrayList.get(i).getSubject_name();
                    PPUConstants.serch_subjectName = personalizedModelArrayList.get(i).getSubject_name();
                    // commit() writes synchronously, so the chapter and subject values are saved
                    // before the next screen starts.
                    editor.commit();
                    intent = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_Chapter_tab.class);
                    intent.putExtra("lpt_status", "1,1,1");
                    intent.putExtra("chapter_name_indo", personalizedModelArrayList.get(i).getChapterName());
                    intent.putExtra("icon_color", PersonalizeActivityCanvas.this.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                    intent.putExtra("pager_position", 1);
                    PersonalizeActivityCanvas.this.startActivity(intent);
                    bottomSheetDialog3.dismiss();
                    return;
                }
                SharedPreferences.Editor editor2 = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                editor2.putString(PPUConstants.USER_SUBJECT_ID, "" + personalizedModelArrayList.get(i).getSubject_id());
                editor2.putString(PPUConstants.USER_CHAPTER_ID, "" + personalizedModelArrayList.get(i).getChapter_id());
                editor2.putString(PPUConstants.USER_SUBJECT_NAME, "" + personalizedModelArrayList.get(i).getSubject_name());
                editor2.putString(PPUConstants.USER_CHAPTER_NAME, "" + personalizedModelArrayList.get(i).getChapterName());
                PPUConstants.Indo_SubjectName = personalizedModelArrayList.get(i).getSubject_name();
                PPUConstants.serch_subjectName = personalizedModelArrayList.get(i).getSubject_name();
                editor2.commit();
                intent = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_LPT.class);
                intent.putExtra("lpt_status", "1,1,1");
                intent.putExtra("chapter_name_indo", personalizedModelArrayList.get(i).getChapterName());
                intent.putExtra("icon_color", PersonalizeActivityCanvas.this.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                intent.putExtra("pager_position", 1);
                PersonalizeActivityCanvas.this.startActivity(intent);
                bottomSheetDialog3.dismiss();
            }
        };
        txt_NCERT.setOnClickListener(ncertClickListener);
        final int i2 = position;
        final BottomSheetDialog bottomSheetDialog4 = dialog;
        View.OnClickListener previousClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                editor.putString(PPUConstants.USER_SUBJECT_ID, String.valueOf(personalizedModelArrayList.get(i2).getSubject_id()));
                // The name is stored as returned, without the "" prefix used in the NCERT
                // listener.
                editor.putString(PPUConstants.USER_SUBJECT_NAME, personalizedModelArrayList.get(i2).getSubject_name());
                editor.commit();
                // A non-empty board service id always goes to the board-paper list, on tablets and
                // phones alike. Otherwise the device type picks the chapter screen.
                if (!Singleton.Service_id_board.equalsIgnoreCase("")) {
                    Intent activity = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                    activity.putExtra("subjectName", personalizedModelArrayList.get(i2).getSubject_name());
                    activity.putExtra("serviceName", Singleton.Service_name_board);
                    activity.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                    activity.putExtra("testType", "board_paper_list");
                    activity.putExtra("serviceId", Singleton.Service_id_board);
                    PersonalizeActivityCanvas.this.startActivity(activity);
                } else if (Device_info.isTablet(PersonalizeActivityCanvas.this)) {
                    Intent activity2 = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_Chapter_tab.class);
                    // Image URL and video count are passed as empty strings on this path.
                    activity2.putExtra("Img URL", "");
                    activity2.putExtra("SUBJECT_NAME", personalizedModelArrayList.get(i2).getSubject_name());
                    activity2.putExtra("Video_count", "");
                    activity2.putExtra("Img Color", Singleton.getInstance().icon_color);
                    PersonalizeActivityCanvas.this.startActivity(activity2);
                } else {
                    Intent activity3 = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_Chapter.class);
                    activity3.putExtra("Img URL", "");
                    activity3.putExtra("SUBJECT_NAME", personalizedModelArrayList.get(i2).getSubject_name());
                    activity3.putExtra("Video_count", "");
                    activity3.putExtra("Img Color", Singleton.getInstance().icon_color);
                    PersonalizeActivityCanvas.this.startActivity(activity3);
                }
                bottomSheetDialog4.dismiss();
            }
        };
        txt_previous.setOnClickListener(previousClickListener);
        final BottomSheetDialog bottomSheetDialog5 = dialog;
        View.OnClickListener unlimitedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase pager. This button is visible only in the Quick dialog.
                Intent intent = new Intent(PersonalizeActivityCanvas.this, Buy_Pager.class);
                startActivity(intent);
                bottomSheetDialog5.dismiss();
            }
        };
        txt_Unlimitted.setOnClickListener(unlimitedClickListener);
        final BottomSheetDialog bottomSheetDialog6 = dialog;
        View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog6.dismiss();
            }
        };
        img_cancel.setOnClickListener(cancelClickListener);
        if (Device_info.isTablet(this)) {
            BottomSheetDialog bottomSheetDialog7 = dialog;
            // Tablets get a fixed 800 x 600 pixel window. 17 is Gravity.CENTER, so the sheet sits
            // mid-screen instead of at the bottom. This is set after setContentView and before
            // show.
            bottomSheetDialog7.getWindow().setLayout(800, 600);
            BottomSheetDialog bottomSheetDialog8 = dialog;
            bottomSheetDialog8.getWindow().setGravity(17);
        }
        dialog.show();
        // Runs after show(), once per dialog opened, whether or not the user taps anything.
        Utils.maintainFreemiumShowCount(this);
    }

    /**
     * Shows the freemium sheet with the given message. Here position only picks the artwork: 1
     * gives the "fast" image, any other value the "slow" one. It is never used as a list index.
     */
    private void openmsgDlg(final String filesNotDownloadedYet, int position) {
        BottomSheetDialog bottomSheetDialog;
        if (Device_info.isTablet(this)) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        } else {
            bottomSheetDialog = new BottomSheetDialog(this);
        }
        final BottomSheetDialog dialog = bottomSheetDialog;
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView below, or
        // Android throws.
        dialog.requestWindowFeature(1);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView circle_img = dialog.findViewById(R.id.circle_img);
        if (Device_info.isTablet(this)) {
            if (position == 1) {
                circle_img.setBackgroundResource(R.drawable.freemium_fast_tablet);
            } else {
                circle_img.setBackgroundResource(R.drawable.freemium_slow_tablet);
            }
        } else if (position == 1) {
            circle_img.setImageResource(R.drawable.freemium_fast);
        } else {
            circle_img.setImageResource(R.drawable.freemium_slow);
        }
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        TextView txt_revised = dialog.findViewById(R.id.txt_revised);
        TextView show_txt1 = dialog.findViewById(R.id.show_txt1);
        // The total count fills both slots. For example, a count of 5 reads "5 out of 5 " followed
        // by freemiumMsg17.
        show_txt1.setText(PPUConstants.freemium_content_total_count + " out of " + PPUConstants.freemium_content_total_count + " " + Constants.freemiumMsg17);
        show_txt1.setVisibility(View.VISIBLE);
        TextView txt_NCERT = dialog.findViewById(R.id.txt_NCERT);
        TextView txt_previous = dialog.findViewById(R.id.txt_previous);
        txt_previous.setPaintFlags(txt_previous.getPaintFlags());
        TextView txt_Playlist = dialog.findViewById(R.id.txt_Playlist);
        TextView txt_Unlimitted = dialog.findViewById(R.id.txt_Extra);
        txt_Unlimitted.setVisibility(View.GONE);
        txt_previous.setVisibility(View.VISIBLE);
        txt_Playlist.setVisibility(View.GONE);
        txt_Unlimitted.setText(Constants.freemiumMsg11);
        txt_Unlimitted.setPaintFlags(txt_Unlimitted.getPaintFlags());
        txt_revised.setText(Constants.freemiummsg7);
        // The revision and NCERT buttons take txt_Unlimitted's paint flags, so all three draw text
        // the same way.
        txt_revised.setPaintFlags(txt_Unlimitted.getPaintFlags());
        txt_NCERT.setText(Constants.freemiummsg8);
        // Unlike the Quick dialog, NCERT is always visible here, whatever quiz_isNcetAvailable
        // holds.
        txt_NCERT.setVisibility(View.VISIBLE);
        txt_NCERT.setPaintFlags(txt_Unlimitted.getPaintFlags());
        TextView show_txt = dialog.findViewById(R.id.show_txt);
        show_txt.setVisibility(View.VISIBLE);
        show_txt.setText(filesNotDownloadedYet);
        // The board-paper button needs both a non-empty board service id and
        // quiz_isBoardPaperAvailable equal to 1. This overrides the VISIBLE set above.
        if (Singleton.Service_id_board.equalsIgnoreCase("")) {
            txt_previous.setVisibility(View.GONE);
        } else if (PPUConstants.quiz_isBoardPaperAvailable == 1) {
            txt_previous.setVisibility(View.VISIBLE);
        } else {
            txt_previous.setVisibility(View.GONE);
        }
        // The null check comes first, so a null URL hides the button instead of throwing.
        if (Singleton.Service_url == null || Singleton.Service_url.equalsIgnoreCase("")) {
            txt_revised.setVisibility(View.GONE);
        } else {
            txt_revised.setVisibility(View.VISIBLE);
        }
        final BottomSheetDialog bottomSheetDialog2 = dialog;
        View.OnClickListener revisedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No try here. If the player fails to start, the exception leaves the listener
                // before dismiss() runs.
                Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                Intent activity;

                if (PPUConstants.Exoplayer2) {
                    activity = new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class);
                    activity.setData(Uri.parse(Singleton.Service_url));
                    activity.putExtra("content_id", 3);
                    // A later putExtra with the same key replaces the earlier one. The player
                    // receives Service_content_id under "content_id", not 3.
                    activity.putExtra("content_id", Singleton.Service_content_id);
                    activity.putExtra("which_screen_lpt", "new_learn_flow");
                    activity.putExtra("service_id", Singleton.Service_id);
                    activity.putExtra("icon_color", Singleton.Service_icon_color);
                    activity.putExtra("anim_service_id", Singleton.Service_id);
                    activity.putExtra("feedback_status", Singleton.getInstance().feedback_status);
                    activity.putExtra("content_type", 3);
                    PersonalizeActivityCanvas.this.startActivity(activity);
                } else {

                    activity = new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class);
                    activity.setData(Uri.parse(Singleton.Service_url));
                    activity.putExtra("content_id", 3);
                    activity.putExtra("content_id", Singleton.Service_content_id);
                    activity.putExtra("which_screen_lpt", "new_learn_flow");
                    activity.putExtra("service_id", Singleton.Service_id);
                    activity.putExtra("icon_color", Singleton.Service_icon_color);
                    activity.putExtra("anim_service_id", Singleton.Service_id);
                    activity.putExtra("feedback_status", Singleton.getInstance().feedback_status);
                    activity.putExtra("content_type", 3);
                    PersonalizeActivityCanvas.this.startActivity(activity);
                }
                bottomSheetDialog2.dismiss();
            }
        };
        txt_revised.setOnClickListener(revisedClickListener);
        final BottomSheetDialog bottomSheetDialog3 = dialog;
        View.OnClickListener ncertClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                try {
                    if (Device_info.isTablet(PersonalizeActivityCanvas.this)) {
                        intent = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_Chapter_tab.class);
                        // Unlike the Quick dialog, this reuses the current LPT_status and
                        // getLeafName. It does not read personalizedModelArrayList or write
                        // preferences.
                        intent.putExtra("lpt_status", PPUConstants.LPT_status);
                        intent.putExtra("chapter_name_indo", getLeafName);
                        intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                        intent.putExtra("isSurveyShow", true);
                        intent.putExtra("pager_position", 1);
                        PersonalizeActivityCanvas.this.startActivity(intent);
                        // dismiss() is inside the try, so a failure while building or starting the
                        // intent leaves the sheet open.
                        bottomSheetDialog3.dismiss();
                        return;
                    }
                    intent = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_LPT.class);
                    intent.putExtra("lpt_status", PPUConstants.LPT_status);
                    intent.putExtra("chapter_name_indo", getLeafName);
                    intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                    intent.putExtra("isSurveyShow", true);
                    intent.putExtra("pager_position", 1);
                    PersonalizeActivityCanvas.this.startActivity(intent);
                    bottomSheetDialog3.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        txt_NCERT.setOnClickListener(ncertClickListener);
        final BottomSheetDialog bottomSheetDialog4 = dialog;
        View.OnClickListener previousClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent activity = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                // getSubjectName is read at tap time and stays "" unless assigned elsewhere.
                activity.putExtra("subjectName", getSubjectName);
                activity.putExtra("serviceName", Singleton.Service_name_board);
                activity.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                activity.putExtra("testType", "board_paper_list");
                activity.putExtra("serviceId", Singleton.Service_id_board);
                PersonalizeActivityCanvas.this.startActivity(activity);
                bottomSheetDialog4.dismiss();
            }
        };
        txt_previous.setOnClickListener(previousClickListener);
        final BottomSheetDialog bottomSheetDialog5 = dialog;
        View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog5.dismiss();
            }
        };
        img_cancel.setOnClickListener(cancelClickListener);
        if (Device_info.isTablet(this)) {
            BottomSheetDialog bottomSheetDialog6 = dialog;
            // Tablets get a fixed 800 x 600 pixel window. 17 is Gravity.CENTER, so the sheet sits
            // mid-screen. This is set before show.
            bottomSheetDialog6.getWindow().setLayout(800, 600);
            BottomSheetDialog bottomSheetDialog7 = dialog;
            bottomSheetDialog7.getWindow().setGravity(17);
        }
        dialog.show();
        Utils.maintainFreemiumShowCount(this);
    }
}
