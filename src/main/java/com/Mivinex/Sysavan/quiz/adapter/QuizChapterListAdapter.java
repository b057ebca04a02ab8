/*
 * Shows a subject's quiz chapters as cards in a RecyclerView and decides what a tap on a card's
 * start-quiz button leads to. A user with any of the subscription or class grants is handed to
 * ChapterSelectionListener, as is a user with no quiz attempts this week. Any other user gets a
 * bottom-sheet upsell dialog offering a revision video, NCERT chapter content, board papers or the
 * purchase screen. Each option writes the current subject and sometimes the chapter into shared
 * preferences before it starts its activity. Access flags and service ids are read from static
 * fields in PPUConstants and Singleton when the tap happens, not when the row is bound.
 */
package com.Mivinex.Sysavan.quiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.Models.Chapter;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.quiz.Fragment.Quiz_SelectChapterFragment;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

public class QuizChapterListAdapter extends RecyclerView.Adapter<QuizChapterListAdapter.ViewHolder> {

    private ArrayList<Chapter> list_data;
    private ChapterSelectionListener mChapterSelectionListener;
    Context context;
    /**
     * Shared preferences read by the click handlers at tap time, so each tap sees the stored
     * board, class and subject ids current at that moment.
     */
    SharedPreferences pref ;
    String subjectName;
    String subjectId = "";

    /**
     * subject_id is kept for the upsell dialog, which writes it back to preferences. The
     * title-click path reads the subject id from preferences instead of using this field.
     */
    public QuizChapterListAdapter(ArrayList<Chapter> list, Context context, String subjectName,String subject_id, ChapterSelectionListener mChapterSelectionListener) {
        this.list_data = list;
        this.context = context;
        this.subjectName = subjectName;
        this.mChapterSelectionListener = mChapterSelectionListener;
        pref = SharedPrefrences.getPreferences(context);
        this.subjectId = subject_id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_quiz_chapter_list_items, parent,
                false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // A chapter with a null name gets an empty title instead of the text "null".
        holder.titleTxtView.setText(list_data.get(position).getChapter_name() != null
                ? list_data.get(position).getChapter_name() : "");

        holder.startQuizTxtView.setText(Constants.start_quiz2);
        holder.startQuizTxtView.setVisibility(View.VISIBLE);

        // position is captured from this bind and used as the index into list_data by every
        // handler here and by the dialog the button opens.
        holder.titleTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The button is made visible on every bind, so this branch runs only when
                    // isShown() is false for another reason, such as a hidden ancestor or a
                    // detached row.
                    if(! holder.startQuizTxtView.isShown()){
                        Bundle bundle = new Bundle();
                        bundle.putString(PPUConstants.USER_SUBJECT_ID, pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
                        bundle.putString(PPUConstants.USER_SUBJECT_NAME, subjectName);
                        bundle.putInt("modeType", 0);
                        bundle.putBoolean("from_topic",true);
                        bundle.putInt("position",position);
                        bundle.putSerializable("rack_data", list_data);
                        // If context is not a FragmentActivity, the cast throws
                        // ClassCastException, which is caught and printed. Otherwise the fragment
                        // is added on top of R.id.container and pushed to the back stack, so Back
                        // removes it.
                        Fragment mFragment = new Quiz_SelectChapterFragment();
                        mFragment.setArguments(bundle);
                        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                                .addToBackStack(null).
                                setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                                .add(R.id.container, mFragment).commit();
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        holder.startQuizTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences SubscritionInfoPrefrences = SharedPrefrences.getPreferences_SubscritionInfo(context);
                System.out.println("subscription_ststus" + SubscritionInfoPrefrences.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));

                String subscritionStatus = SubscritionInfoPrefrences.getString(PPUConstants.SUBSCRIPTION_STATUS, "");

                String userBoardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                String userClassId = pref.getString(PPUConstants.USER_CLASS_ID, "");
                String userSubjectID = pref.getString(PPUConstants.USER_SUBJECT_ID, "");

                // Class-level access counts only when board_class_subscription is also 1, as
                // combined in the condition below.
                boolean canAccess = PPUConstants.isClassAccess(pref.getString(PPUConstants.USER_CLASS_ID, ""));
                LogEm.e("userClassId:::::" + pref.getString(PPUConstants.USER_CLASS_ID, ""), "Access:::" + canAccess);

                // Any one grant unlocks the chapter. For example, with twenty_four_subscription 0,
                // CheckSubscriptionStatus false, board_class_subscription 1 and canAccess true,
                // the third clause passes. The listener then receives the subject name, chapter
                // name and the rack id as a string.
                if(PPUConstants.twenty_four_subscription == 1
                        || Util.CheckSubscriptionStatus(userSubjectID, userClassId, userBoardId, context)
                        || (PPUConstants.board_class_subscription==1&&canAccess)
                )
                {
                    mChapterSelectionListener.onChapterSelection(subjectName,list_data.get(position).getChapter_name(),String.valueOf(list_data.get(position).getRackId()));

                }
                else {
                    // A user without access still gets a chapter when the week's quiz attempt
                    // count is 0. From the first counted attempt on, the upsell dialog is shown
                    // instead.
                    if (PPUConstants.quiz_challenge_this_week_attempted_count == 0){
                        mChapterSelectionListener.onChapterSelection(subjectName,list_data.get(position).getChapter_name(),String.valueOf(list_data.get(position).getRackId()));

                    }else {
                        String msgStr = Constants.freemiumMsg16;
                        openmsgDlg(msgStr, position);
                    }

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list. An empty list also gives 0, the same as its size.
        return list_data != null && list_data.size() > 0 ? list_data.size() : 0;
    }

    /**
     * Implemented by the host screen. It receives the subject name, chapter name and chapter
     * (rack) id of a chapter the user may start.
     */
    public interface ChapterSelectionListener{
        void onChapterSelection(String subjectName, String chapterName, String chapterId);
    }

    /**
     * Non-static, so the constructor can use the adapter's context for fonts. ButterKnife.bind
     * must run before setFontFamily, because the view fields are null until then.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chapter_title) TextView titleTxtView;
        @BindView(R.id.start_quiz_text) Button startQuizTxtView;
        @BindView(R.id.cl_main) CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            GenericFontManager.setFontFamily(context,startQuizTxtView, 1);
            GenericFontManager.setFontFamily(context,titleTxtView, 1);
        }

    }

    /**
     * Builds and shows the upsell bottom sheet for the row at position. Tablets get the custom
     * BottomSheetDialog style and a fixed centred size set at the end; phones get the default
     * style filling the screen. Each option's click handler dismisses the dialog, except in the
     * cases noted on the handlers below.
     */
    private void openmsgDlg(String msgStr, int position){
        final BottomSheetDialog dialog;

        if (Device_info.isTablet(context)) {
            dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(context);
        }
        // Removing the title and using a transparent window background leaves only the
        // dialog_freemium_model layout visible. requireNonNull throws at once if the dialog has no
        // window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);


        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        if (Device_info.isTablet(context)) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        ImageView circleImg = dialog.findViewById(R.id.circle_img);
        if (Device_info.isTablet(context)) {
            circleImg.setBackgroundResource(R.drawable.ic_path_freemiumbg21);

        }else {
            circleImg.setImageResource(R.drawable.ic_path_freemiumbg2);
        }

        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        TextView txt_revised = dialog.findViewById(R.id.txt_revised);
        TextView txt_ncert = dialog.findViewById(R.id.txt_NCERT);
        TextView txt_board = dialog.findViewById(R.id.txt_previous);
        TextView txt_playlist = dialog.findViewById(R.id.txt_Playlist);
        TextView txt_extra = dialog.findViewById(R.id.txt_Extra);

        // These visibilities are defaults. The board, NCERT and revised options are reset below
        // from the PPUConstants flags and Singleton.Service_url.
        txt_extra.setVisibility(View.VISIBLE);
        txt_board.setVisibility(View.VISIBLE);
        // The playlist option is always hidden, but it still gets a font.
        txt_playlist.setVisibility(View.GONE);

        txt_extra.setText(Constants.freemiumMsg11);
        txt_revised.setText(Constants.freemiummsg7);
        txt_ncert.setText(Constants.freemiummsg8);
        txt_ncert.setVisibility(View.VISIBLE);

        TextView show_txt = dialog.findViewById(R.id.show_txt);
        show_txt.setText(msgStr);
        show_txt.setVisibility(View.VISIBLE);

        TextView show_txt2 = dialog.findViewById(R.id.show_txt2);
        show_txt2.setText(Constants.freemiumMsg12);
        show_txt2.setVisibility(View.VISIBLE);

        TextView show_txt1 = dialog.findViewById(R.id.show_txt1);
        show_txt1.setVisibility(View.GONE);
        GenericFontManager.setFontFamily(context,show_txt1,1);


        GenericFontManager.setFontFamily(context,show_txt, 2);
        GenericFontManager.setFontFamily(context,txt_extra, 2);
        GenericFontManager.setFontFamily(context,txt_revised, 2);
        GenericFontManager.setFontFamily(context,txt_ncert, 2);
        GenericFontManager.setFontFamily(context,txt_board,2);
        GenericFontManager.setFontFamily(context,txt_playlist,2);

        GenericFontManager.setFontFamily(context,show_txt,3);
        GenericFontManager.setFontFamily(context,show_txt1,2);
        GenericFontManager.setFontFamily(context,txt_board,2);
        GenericFontManager.setFontFamily(context,txt_ncert,2);
        GenericFontManager.setFontFamily(context,txt_revised,2);
        GenericFontManager.setFontFamily(context,txt_extra,2);


        // A value of 1 shows the option. Any other value, including 0, hides it.
        if (PPUConstants.quiz_isBoardPaperAvailable == 1) {//board_paper_available
            txt_board.setVisibility(View.VISIBLE);
        } else {
            txt_board.setVisibility(View.GONE);
        }

        if (PPUConstants.quiz_isNcetAvailable == 1) {
            txt_ncert.setVisibility(View.VISIBLE);
        } else {
            txt_ncert.setVisibility(View.GONE);
        }

        // The revised option appears only when a service URL has been set, so its click handler
        // can treat Service_url as non-null.
        if(Singleton.Service_url!=null&&!Singleton.Service_url.equalsIgnoreCase("")) {
            txt_revised.setVisibility(View.VISIBLE);
        }else{
            txt_revised.setVisibility(View.GONE);
        }

        // Stops the player in picture-in-picture mode, then plays Service_url in
        // VideoPlayerForDetail, using the Singleton service fields as extras. Any exception is
        // printed, and the dialog is dismissed either way.
        txt_revised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Utils.stopMainVideoPlayerinPip(context);
                    if (!Singleton.Service_url.equalsIgnoreCase("")) {
                        Intent intent = new Intent(context, VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url)).
                                putExtra("content_id", 3).
                                putExtra("content_id", Singleton.Service_content_id).
                                putExtra("which_screen_lpt", "new_learn_flow").
                                putExtra("service_id", Singleton.Service_id).
                                putExtra("icon_color", Singleton.Service_icon_color).
                                putExtra("anim_service_id", Singleton.Service_id).
                                putExtra("feedback_status", Singleton.getInstance().feedback_status).
                                putExtra("content_type", 3);

                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });


        // Both branches write the subject id and name and the tapped chapter's id and name to
        // preferences, and set the static subject-name fields. They then open the chapter content
        // with lpt_status "1,1,1" and pager_position 1. Only the target activity differs: the tab
        // screen on tablets, the LPT screen on phones.
        txt_ncert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Device_info.isTablet(context)) {
                    Intent intent = null;
                    SharedPreferences.Editor preference = SharedPrefrences.setPreferences(context);

                    preference.putString(PPUConstants.USER_SUBJECT_ID, "" + subjectId);
                    preference.putString(PPUConstants.USER_CHAPTER_ID, "" + list_data.get(position).getRackId());
                    preference.putString(PPUConstants.USER_SUBJECT_NAME, "" + subjectName);
                    preference.putString(PPUConstants.USER_CHAPTER_NAME, "" + list_data.get(position).getChapter_name());
                    PPUConstants.Indo_SubjectName = subjectName;
                    PPUConstants.serch_subjectName = subjectName;

                    // commit() writes synchronously, so the chapter and subject are saved before
                    // the activity starts.
                    preference.commit();

                    intent = new Intent(context, Indo_Activity_Chapter_tab.class);
                    intent.putExtra("lpt_status", "1,1,1");
                    intent.putExtra("chapter_name_indo", list_data.get(position).getChapter_name());
                    intent.putExtra("icon_color", context.getResources().getColor(R.color.colorPrimary));
                    intent.putExtra("pager_position", 1);
                    context.startActivity(intent);

                    dialog.dismiss();
                } else {
                    Intent intent = null;
                    SharedPreferences.Editor preference = SharedPrefrences.setPreferences(context);

                    preference.putString(PPUConstants.USER_SUBJECT_ID, "" + subjectId);
                    preference.putString(PPUConstants.USER_CHAPTER_ID, "" + list_data.get(position).getRackId());
                    preference.putString(PPUConstants.USER_SUBJECT_NAME, "" + subjectName);
                    preference.putString(PPUConstants.USER_CHAPTER_NAME, "" + list_data.get(position).getChapter_name());
                    PPUConstants.Indo_SubjectName = subjectName;
                    PPUConstants.serch_subjectName = subjectName;

                    preference.commit();

                    intent = new Intent(context, Indo_Activity_LPT.class);
                    intent.putExtra("lpt_status", "1,1,1");
                    intent.putExtra("chapter_name_indo", list_data.get(position).getChapter_name());
                    intent.putExtra("icon_color", context.getResources().getColor(R.color.colorPrimary));
                    intent.putExtra("pager_position", 1);
                    context.startActivity(intent);

                    dialog.dismiss();
                }

            }
        });

        // Saves the subject, then picks a target. If a board-paper service id exists, the board
        // paper list for that service opens. Otherwise the subject's chapter screen opens, as the
        // tab version on tablets. The dialog is dismissed in every case.
        txt_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor preference = SharedPrefrences.setPreferences(context);
                preference.putString(PPUConstants.USER_SUBJECT_ID, subjectId);
                preference.putString(PPUConstants.USER_SUBJECT_NAME, subjectName);
                preference.commit();

                // The board-paper service id, when present, takes priority over the device-type
                // check.
                if (!Singleton.Service_id_board.equalsIgnoreCase("")) {

                    Intent i = new Intent(context, BoardPaper.class);
                    i.putExtra("subjectName", subjectName);
                    i.putExtra("serviceName", Singleton.Service_name_board);
                    i.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                    i.putExtra("testType", "board_paper_list");
                    i.putExtra("serviceId", Singleton.Service_id_board);
                    context.startActivity(i);

                } else if (Device_info.isTablet(context)) {
                    Intent intent = new Intent(context, Indo_Activity_Chapter_tab.class);
                    intent.putExtra("Img URL", "");
                    intent.putExtra("SUBJECT_NAME", subjectName);
                    intent.putExtra("Video_count", "");
                    intent.putExtra("Img Color", Singleton.getInstance().icon_color);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, Indo_Activity_Chapter.class);
                    intent.putExtra("Img URL", "");
                    intent.putExtra("SUBJECT_NAME", subjectName);
                    intent.putExtra("Video_count", "");
                    intent.putExtra("Img Color", Singleton.getInstance().icon_color);
                    context.startActivity(intent);
                }

                dialog.dismiss();
            }
        });


        // Opens the purchase screen and dismisses the dialog.
        txt_extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Buy_Pager.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // On tablets this fixed 800 by 600 pixel size, centred, replaces the WRAP_CONTENT layout
        // set earlier.
        if (Device_info.isTablet(context)) {
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        dialog.show();
        // Called once for each time the dialog is shown.
        Utils.maintainFreemiumShowCount(context);


    }
}
