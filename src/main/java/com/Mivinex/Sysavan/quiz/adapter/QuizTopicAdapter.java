/*
 * Lists quiz topics in a RecyclerView, each row showing the topic name and a start-quiz button.
 * Tapping the button runs access checks in order, and the first one that passes hands subject
 * name, topic name and topic id to the listener. When every check fails, a bottom-sheet dialog is
 * shown with buttons leading to a video, a chapter screen, board papers or a chapter list, and a
 * purchase page. The adapter reads the user's board, class and subject ids from preferences on
 * each click, while the dialog buttons write subject and chapter values back before starting
 * another activity.
 */
package com.Mivinex.Sysavan.quiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.Models.Quiz_Chapter_topic.RackInfo_;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;
import java.util.Objects;

public class QuizTopicAdapter extends RecyclerView.Adapter<QuizTopicAdapter.ViewHolder> {
    /**
     * Starts empty and is replaced by the constructor argument; only the dialog buttons read it,
     * writing it into preferences as the user subject id.
     */
    String subjectId = "";
    private List<RackInfo_> list_data;
    Context context;
    String subjectName;
    /**
     * Obtained once in the constructor but read on every click, so the ids used are whatever is
     * stored at click time.
     */
    SharedPreferences pref;
    private TopicSelectionListener topicSelectionListener;

    /**
     * Keeps the caller's list by reference, so later changes to that list show only after the
     * caller notifies the adapter.
     */
    public QuizTopicAdapter(List<RackInfo_> list_data, Context context, String subjectName, String subjectID, TopicSelectionListener topicSelectionListener) {
        this.list_data = list_data;
        this.context = context;
        this.subjectName = subjectName;
        this.topicSelectionListener = topicSelectionListener;
        pref = SharedPrefrences.getPreferences(context);
        this.subjectId = subjectID;
    }

    @NonNull
    @Override
    public QuizTopicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the root's layout params are built.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_quiz_chapter_list_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizTopicAdapter.ViewHolder holder, final int position) {
        // A null topic name is shown as empty text rather than the word null.
        holder.titleTxtView.setText(list_data.get(position).getTopicName() != null ? list_data.get(position).getTopicName() : "");
        holder.startQuizTxtView.setText(Constants.start_quiz2);

        // A new listener is set on each bind, and it uses the position captured at that bind for
        // every list lookup.
        holder.startQuizTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences preferences = SharedPrefrences.getPreferences_SubscritionInfo(context);
                System.out.println("subscription_ststus" + preferences.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                String subscription_status = preferences.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                String board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
                String class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
                String subect_id = pref.getString(PPUConstants.USER_SUBJECT_ID, "");


                // This class-level access flag matters only in the third check below, where it
                // must hold together with board_class_subscription.
                boolean quiz_access = PPUConstants.isClassAccess(pref.getString(PPUConstants.USER_CLASS_ID, ""));
                LogEm.e("userClassId:::::" + pref.getString(PPUConstants.USER_CLASS_ID, ""), "Access:::" + quiz_access);

                // The checks run in this order and the first match opens the topic. For example,
                // with twenty_four_subscription 0, a failing subscription check and quiz_access
                // false, a weekly attempt count of 0 still opens the topic, while a count of 2
                // shows the dialog with freemiumMsg16.
                if (PPUConstants.twenty_four_subscription == 1) {
                    topicSelectionListener.onTopicSelection(subjectName, list_data.get(position).getTopicName(), String.valueOf(list_data.get(position).getId()));
                } else if (Util.CheckSubscriptionStatus(subect_id, class_id, board_id, context)) {
                    topicSelectionListener.onTopicSelection(subjectName, list_data.get(position).getTopicName(), String.valueOf(list_data.get(position).getId()));
                } else if (PPUConstants.board_class_subscription == 1 && quiz_access) {
                    topicSelectionListener.onTopicSelection(subjectName, list_data.get(position).getTopicName(), String.valueOf(list_data.get(position).getId()));
                } else {
                    if (PPUConstants.quiz_challenge_this_week_attempted_count == 0) {
                        topicSelectionListener.onTopicSelection(subjectName, list_data.get(position).getTopicName(), String.valueOf(list_data.get(position).getId()));
                    } else {
                        String error = Constants.freemiumMsg16;
                        openmsgDlg(error, position);
                    }
                }
            }
        });
    }

    /**
     * Builds and shows the upsell bottom sheet; position picks the row whose id and name the
     * chapter button stores before navigating.
     */
    private void openmsgDlg(String msg, final int position) {

        BottomSheetDialog dialog;
        // Tablets get a dedicated style; phones use the default bottom-sheet theme.
        if (Device_info.isTablet(context)) {

            dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(context);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show; requireNonNull throws
        // if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_freemium_model);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        // Phones fill the screen, while tablets start at wrap content and are later set to a fixed
        // size before showing.
        if (Device_info.isTablet(context)) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);
        // Tablets set the art as the view background, phones set it as the image content, so it is
        // scaled differently.
        if (Device_info.isTablet(context)) {

            circle_img.setBackgroundResource(R.drawable.ic_path_freemiumbg21);
        } else {
            circle_img.setImageResource(R.drawable.ic_path_freemiumbg2);
        }
        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        final TextView txt_revised = (TextView) dialog.findViewById(R.id.txt_revised);
        final TextView txt_NCERT = (TextView) dialog.findViewById(R.id.txt_NCERT);
        final TextView txt_previous = (TextView) dialog.findViewById(R.id.txt_previous);
        final TextView txt_Playlist = (TextView) dialog.findViewById(R.id.txt_Playlist);
        final TextView txt_Extra = (TextView) dialog.findViewById(R.id.txt_Extra);
        // These are starting states only; txt_previous and txt_NCERT are overridden by the
        // availability flags below, and txt_Playlist stays hidden.
        txt_Extra.setVisibility(View.VISIBLE);
        txt_previous.setVisibility(View.VISIBLE);
        txt_Playlist.setVisibility(View.GONE);
        txt_Extra.setText(Constants.freemiumMsg11);
        txt_revised.setText(Constants.freemiummsg7);
        txt_NCERT.setText(Constants.freemiummsg8);
        txt_NCERT.setVisibility(View.VISIBLE);

        final TextView show_txt = (TextView) dialog.findViewById(R.id.show_txt);
        show_txt.setText(msg);
        show_txt.setVisibility(View.VISIBLE);

        final TextView show_txt2 = (TextView) dialog.findViewById(R.id.show_txt2);
        show_txt2.setText(Constants.freemiumMsg12);
        show_txt2.setVisibility(View.VISIBLE);


        final TextView show_txt1 = (TextView) dialog.findViewById(R.id.show_txt1);
        show_txt1.setVisibility(View.GONE);

        // Several views get a font twice, and the later call wins: show_txt ends with family 3,
        // show_txt1 with 2, and the rest with 2.
        GenericFontManager.setFontFamily(context, show_txt1, 1);
        GenericFontManager.setFontFamily(context, show_txt, 2);
        GenericFontManager.setFontFamily(context, txt_Extra, 2);
        GenericFontManager.setFontFamily(context, txt_revised, 2);
        GenericFontManager.setFontFamily(context, txt_NCERT, 2);
        GenericFontManager.setFontFamily(context, txt_previous, 2);
        GenericFontManager.setFontFamily(context, txt_Playlist, 2);


        GenericFontManager.setFontFamily(context, show_txt, 3);
        GenericFontManager.setFontFamily(context, show_txt1, 2);
        GenericFontManager.setFontFamily(context, txt_previous, 2);
        GenericFontManager.setFontFamily(context, txt_NCERT, 2);
        GenericFontManager.setFontFamily(context, txt_revised, 2);
        GenericFontManager.setFontFamily(context, txt_Extra, 2);


        // Board paper and chapter buttons appear only when their flag equals exactly 1; any other
        // value hides them.
        if (PPUConstants.quiz_isBoardPaperAvailable == 1) {
            txt_previous.setVisibility(View.VISIBLE);
        } else {
            txt_previous.setVisibility(View.GONE);
        }

        if (PPUConstants.quiz_isNcetAvailable == 1) {
            txt_NCERT.setVisibility(View.VISIBLE);
        } else {
            txt_NCERT.setVisibility(View.GONE);
        }

        // The video button is shown only for a non-null, non-empty service URL, which its click
        // handler needs.
        if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("")) {
            txt_revised.setVisibility(View.VISIBLE);
        } else {
            txt_revised.setVisibility(View.GONE);
        }


        txt_revised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while stopping the picture-in-picture player or starting the video
                // is printed and swallowed, and the dialog is still dismissed.
                try {
                    Utils.stopMainVideoPlayerinPip(context);
                    if (!Singleton.Service_url.equalsIgnoreCase("")) {

                        // Intent extras keep the last value put for a key, so content_id carries
                        // Singleton.Service_content_id rather than 3.
                        Intent i = new Intent(context, VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color).putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status).putExtra("content_type", 3);
                        context.startActivity(i);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();

            }
        });


        txt_NCERT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches store the same four preference values and extras; they differ only
                // in the activity started, a tab screen on tablets and an LPT screen on phones.
                if (Device_info.isTablet(context)) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                    editor.putString(PPUConstants.USER_SUBJECT_ID, "" + subjectId);
                    // Concatenating with an empty string turns the numeric id into text, and a
                    // null topic name into the text null.
                    editor.putString(PPUConstants.USER_CHAPTER_ID, "" + list_data.get(position).getId());
                    editor.putString(PPUConstants.USER_SUBJECT_NAME, "" + subjectName);

                    editor.putString(PPUConstants.USER_CHAPTER_NAME, "" + list_data.get(position).getTopicName());
                    PPUConstants.Indo_SubjectName = subjectName;
                    PPUConstants.serch_subjectName = subjectName;
                    // commit writes synchronously, so the values are stored before the next
                    // activity starts and reads them.
                    editor.commit();

                    Intent i = new Intent(context, Indo_Activity_Chapter_tab.class);
                    i.putExtra("lpt_status", "1,1,1");
                    i.putExtra("chapter_name_indo", list_data.get(position).getTopicName());
                    i.putExtra("icon_color", context.getResources().getColor(R.color.colorPrimary));
                    i.putExtra("pager_position", 1);
                    context.startActivity(i);
                    dialog.dismiss();

                } else {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                    editor.putString(PPUConstants.USER_SUBJECT_ID, "" + subjectId);
                    editor.putString(PPUConstants.USER_CHAPTER_ID, "" + list_data.get(position).getId());
                    editor.putString(PPUConstants.USER_SUBJECT_NAME, "" + subjectName);
                    editor.putString(PPUConstants.USER_CHAPTER_NAME, "" + list_data.get(position).getTopicName());
                    PPUConstants.Indo_SubjectName = subjectName;
                    PPUConstants.serch_subjectName = subjectName;
                    editor.commit();


                    // pager_position 1 and lpt_status are sent exactly as on the tablet branch.
                    Intent i = new Intent(context, Indo_Activity_LPT.class);
                    i.putExtra("lpt_status", "1,1,1");
                    i.putExtra("chapter_name_indo", list_data.get(position).getTopicName());
                    i.putExtra("icon_color", context.getResources().getColor(R.color.colorPrimary));
                    i.putExtra("pager_position", 1);
                    context.startActivity(i);
                    dialog.dismiss();
                }


            }
        });
        txt_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only subject id and name are stored here; the chapter preferences keep whatever
                // value they held before.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                editor.putString(PPUConstants.USER_SUBJECT_ID, subjectId);
                editor.putString(PPUConstants.USER_SUBJECT_NAME, subjectName);
                editor.commit();

                // A non-empty board service id opens the board paper list; otherwise a chapter
                // list opens, tab layout on tablets and plain on phones.
                if (!Singleton.Service_id_board.equalsIgnoreCase("")) {


                    Intent i = new Intent(context, BoardPaper.class);
                    i.putExtra("subjectName", subjectName);
                    i.putExtra("serviceName", Singleton.Service_name_board);
                    i.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                    i.putExtra("testType", "board_paper_list");
                    i.putExtra("serviceId", Singleton.Service_id_board);
                    context.startActivity(i);

                } else if (Device_info.isTablet(context)) {
                    Intent in = new Intent(context, Indo_Activity_Chapter_tab.class);
                    in.putExtra("Img URL", "");
                    in.putExtra("SUBJECT_NAME", subjectName);
                    in.putExtra("Video_count", "");
                    in.putExtra("Img Color", Singleton.getInstance().icon_color);
                    context.startActivity(in);
                } else {
                    Intent in = new Intent(context, Indo_Activity_Chapter.class);
                    in.putExtra("Img URL", "");
                    in.putExtra("SUBJECT_NAME", subjectName);
                    in.putExtra("Video_count", "");
                    in.putExtra("Img Color", Singleton.getInstance().icon_color);
                    context.startActivity(in);
                }

                dialog.dismiss();
            }
        });
        // Opens the purchase screen with no extras.
        txt_Extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(context, Buy_Pager.class);
                context.startActivity(i);
                dialog.dismiss();
            }
        });
        // Closing only dismisses; no preferences are written and nothing is started.
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // On tablets this fixed 800 by 600 pixel size replaces the earlier wrap-content layout,
        // and the sheet is centered.
        if (Device_info.isTablet(context)) {
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        dialog.show();
        // Runs right after show, so the freemium counter is updated every time the dialog appears,
        // whichever button is later pressed.
        Utils.maintainFreemiumShowCount(context);

    }

    @Override
    public int getItemCount() {
        // A null or empty list both report zero rows, so binding is never asked for a position.
        return (list_data != null && list_data.size() > 0) ? list_data.size() : 0;
    }

    /**
     * Non-static so the constructor can reach the adapter's context for fonts; the fields are null
     * until bind runs, so the font calls must come after it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chapter_title)
        TextView titleTxtView;
        @BindView(R.id.start_quiz_text)
        Button startQuizTxtView;
        @BindView(R.id.cl_main)
        CardView cardView;

        public ViewHolder(View view_items) {
            super(view_items);
            ButterKnife.bind(this, view_items);
            GenericFontManager.setFontFamily(context, startQuizTxtView, 1);
            GenericFontManager.setFontFamily(context, titleTxtView, 1);
        }
    }

    /**
     * topicId is the row id converted to a string; topicName may be null, since the click path
     * passes it unchanged.
     */
    public interface TopicSelectionListener {
        void onTopicSelection(String subjectName, String topicName, String topicId);
    }

}
