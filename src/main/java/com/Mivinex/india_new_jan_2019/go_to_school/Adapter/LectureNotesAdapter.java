/*
 * Shows lecture-note and recorded-class entries in a RecyclerView, in one of two layouts chosen by
 * the IsShowViewMore flag. In dashboard mode each row shows its subject and a view-more link that
 * opens LectureNotesSubjectWiseListActivity with the whole subjectnotes list. In full-list mode a
 * row with a video can also show a separate notes button. Tapping a row picks a target from the
 * item's fields: an mp4 video goes to the ExoPlayer screen, any other video type goes to the web
 * player, and a row with no video goes through openLectureNote to the download listener. Every
 * launch casts the context to Activity, so the adapter must be built with an Activity context.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.go_to_school.LeactureNoteWebPlayerActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.LectureNotesSubjectWiseListActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.LectureNoteModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonloadLectureNoteListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is bound only from the LectureNoteModel at its position; subjectnotes is used only when
 * view more is tapped.
 */
public class LectureNotesAdapter extends RecyclerView.Adapter<LectureNotesAdapter.SessionViewHolder> {
    private Context context;
    private List<LectureNoteModel> lectureNoteModels;
    private DonloadLectureNoteListener lectureNoteListener;
    /**
     * Chosen once in the constructor and used both when inflating rows and when binding them, so
     * every row in one adapter shares the same layout and the same behaviour.
     */
    private Boolean IsShowViewMore;
    /**
     * Passed whole to the subject-wise list screen and never indexed here, so it need not line up
     * with lectureNoteModels.
     */
    private ArrayList<SchoolSubjectRecorded> subjectnotes;

    public LectureNotesAdapter(Context context, List<LectureNoteModel> lectureNoteModels, ArrayList<SchoolSubjectRecorded> subjectnotes, Boolean IsShowViewMore, DonloadLectureNoteListener lectureNoteListener) {
        this.context = context;
        this.IsShowViewMore = IsShowViewMore;
        this.lectureNoteModels = lectureNoteModels;
        this.lectureNoteListener = lectureNoteListener;
        this.subjectnotes = subjectnotes;
    }

    /**
     * The layout is chosen by the adapter-wide flag rather than by viewType, so every row of one
     * adapter uses the same layout.
     */
    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = null;
        if (IsShowViewMore) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dashboard_leture_note_item_layout, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.leture_note_item_layout, parent, false);
        }


        return new SessionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SessionViewHolder holder, final int position) {
        // RecyclerView reuses holders, so each optional view below is set to both VISIBLE and GONE
        // across its branches; a branch left without its else would keep the visibility from an
        // earlier row.
        final LectureNoteModel lectureNoteModel = lectureNoteModels.get(position);
        if (lectureNoteModel.getLecture_date_time() != null && !lectureNoteModel.getLecture_date_time().isEmpty()) {
            holder.session_date.setVisibility(View.VISIBLE);
            holder.session_date.setText("Published Date: "+lectureNoteModel.getLecture_date_time());
        } else {
            holder.session_date.setVisibility(View.GONE);
        }
        holder.session_title.setText(lectureNoteModel.getTitle());
        // The length check repeats the isEmpty test; a name of at least one character gets the
        // "by: name" line.
        if (lectureNoteModel.getFaculty_name() != null && !lectureNoteModel.getFaculty_name().isEmpty() && lectureNoteModel.getFaculty_name().length()>0) {
            holder.session_faculty_name.setVisibility(View.VISIBLE);
            holder.session_faculty_name.setText(Constants.by+": "+lectureNoteModel.getFaculty_name());
        } else {
            holder.session_faculty_name.setVisibility(View.GONE);
        }
        // The row icon and the notes button depend on content: a video gets the live-class icon,
        // and in full-list mode it also gets the notes button when its first file has a non-empty
        // note path. A notes-only row gets the notes icon and no button, because tapping the row
        // itself opens the note.
        if(lectureNoteModel.getVideo_path()!=null && !lectureNoteModel.getVideo_path().isEmpty()){
            LogEm.e("EM","Video Path ");
            holder.icon_chapter_doubt.setBackgroundResource(R.drawable.default_live_class);

            if (!IsShowViewMore) {
                if (lectureNoteModel.getFileModels()!=null && lectureNoteModel.getFileModels().size()>0) {
                    if (lectureNoteModel.getFileModels().get(0).getLecture_note_path() != null && !lectureNoteModel.getFileModels().get(0).getLecture_note_path().isEmpty()) {
                        holder.linear_lecture_note.setVisibility(View.VISIBLE);
                    } else {
                        holder.linear_lecture_note.setVisibility(View.GONE);
                    }
                    }else {
                    holder.linear_lecture_note.setVisibility(View.GONE);
                }
            }
        }else if(lectureNoteModel.getFileModels()!=null && lectureNoteModel.getFileModels().size()>0 && lectureNoteModel.getFileModels().get(0).getLecture_note_path() != null && !lectureNoteModel.getFileModels().get(0).getLecture_note_path().isEmpty()){
            holder.icon_chapter_doubt.setBackgroundResource(R.drawable.ic_lecture_notes);
            holder.linear_lecture_note.setVisibility(View.GONE);
            LogEm.e("EM","Video Path ");
        }else {
            holder.icon_chapter_doubt.setBackgroundResource(R.drawable.ic_lecture_notes);
            holder.linear_lecture_note.setVisibility(View.GONE);
        }





        // This block runs after the content checks and hides linear_lecture_note again in
        // dashboard mode, so that mode never shows the notes button even for a video that has
        // notes.
        if (IsShowViewMore) {
            holder.session_view_more.setVisibility(View.VISIBLE);
            holder.linear_lecture_note.setVisibility(View.GONE);
            if (lectureNoteModel.getSubject_name() != null && !lectureNoteModel.getSubject_name().isEmpty()) {
                holder.session_subject_name.setVisibility(View.VISIBLE);
                holder.session_subject_name.setText(lectureNoteModel.getSubject_name());
            } else {
                holder.session_subject_name.setVisibility(View.GONE);
            }
        } else {
            holder.session_view_more.setVisibility(View.GONE);

            holder.session_subject_name.setVisibility(View.GONE);
        }

        holder.session_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilCommon.logFireBaseEvents(context,"go_to_school_view_more_button","","","");
                // The listener is attached in both modes, but it only acts in dashboard mode; in
                // full-list mode the link is GONE as well.
                if (IsShowViewMore) {
                    Intent startLectureNotesList = new Intent(context, LectureNotesSubjectWiseListActivity.class);
                    startLectureNotesList.putParcelableArrayListExtra("session_subject_list", subjectnotes);
                    startLectureNotesList.putExtra("is_school_at_home", false);
                    context.startActivity(startLectureNotesList);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });
        // Opens the first attached note file even on a video row, which is the only way to reach
        // that file from a video row.
        holder.linear_lecture_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilCommon.logFireBaseEvents(context,"go_to_school_play_video_lecture","","","");
                openLectureNote(lectureNoteModel);

            }
        });




        holder.linear_lecture_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UtilCommon.logFireBaseEvents(context,"go_to_school_play_video_lecture","","","");

                // Example: video_path "x.mp4" with content_type "MP4" matches mp4 ignoring case
                // and opens the native player. Type "m3u8" opens the web player. A non-empty path
                // with a null or empty content_type starts neither player, so only the analytics
                // event is logged.
                if(lectureNoteModel.getVideo_path()!=null && !lectureNoteModel.getVideo_path().isEmpty()){
                    if (lectureNoteModel.getContent_type() != null && !lectureNoteModel.getContent_type().isEmpty()) {
                        if (lectureNoteModel.getContent_type().equalsIgnoreCase("mp4")) {
                            redirect_to_player(lectureNoteModel,position);
                        }else {
                            redirect_to_web_player(lectureNoteModel);
                        }

                    }
                }else {
                    //Its a note now
                    openLectureNote(lectureNoteModel);
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing; for a non-null list the result is simply
        // its size.
        return lectureNoteModels != null && lectureNoteModels.size() > 0 ? lectureNoteModels.size() : 0;
    }

    /**
     * An inner class rather than a static one, because the font calls in its constructor read the
     * adapter's context.
     */
    class SessionViewHolder extends RecyclerView.ViewHolder {

        TextView session_date;
        TextView session_subject_name;
        TextView session_title;
        TextView session_faculty_name;
        LinearLayout linear_lecture_note;
        TextView lecture_note_txt;
        TextView session_view_more;
        LinearLayout linear_lecture_parent;
        ImageView icon_chapter_doubt;

        private SessionViewHolder(View itemView) {
            super(itemView);
            session_date = (TextView) itemView.findViewById(R.id.session_date);
            session_subject_name = (TextView) itemView.findViewById(R.id.session_subject_name);
            session_title = (TextView) itemView.findViewById(R.id.session_title);
            session_faculty_name = (TextView) itemView.findViewById(R.id.session_faculty_name);
            linear_lecture_note = (LinearLayout) itemView.findViewById(R.id.linear_lecture_note);
            lecture_note_txt = (TextView) itemView.findViewById(R.id.lecture_note_txt);
            session_view_more = (TextView) itemView.findViewById(R.id.session_view_more);
            linear_lecture_parent = (LinearLayout) itemView.findViewById(R.id.linear_lecture_parent);
            icon_chapter_doubt = (ImageView)itemView.findViewById(R.id.icon_chapter_doubt);
            // The third argument is passed through to GenericFontManager; date, faculty and note
            // text share value 3, and subject name and view more share value 1.
            GenericFontManager.setFontFamily(context, session_date, 3);
            GenericFontManager.setFontFamily(context, session_subject_name, 1);
            GenericFontManager.setFontFamily(context, session_title, 2);
            GenericFontManager.setFontFamily(context, session_faculty_name, 3);
            GenericFontManager.setFontFamily(context, lecture_note_txt, 3);
            GenericFontManager.setFontFamily(context, session_view_more, 1);
        }
    }

    /**
     * video_postion is the adapter position; it is stored on the shared Singleton, not sent as an
     * intent extra.
     */
    private void redirect_to_player(LectureNoteModel lectureNoteModel,int video_postion){
        if (lectureNoteModel != null) {
            // Shared state is written before the player starts, so whichever screen the intent
            // opens finds it already set; the null and empty path check that follows means an item
            // with no video changes only these two fields.
            com.Mivinex.Sysavan.Utility.Singleton.getInstance().context = context;
            com.Mivinex.Sysavan.Utility.Singleton.getInstance().lpt_statsus = "1,1,1";
            if (lectureNoteModel.getVideo_path() != null && lectureNoteModel.getVideo_path().length() > 0) {
                String videoUrl;
                videoUrl = lectureNoteModel.getVideo_path();


                Intent vIntent = null;
                // Stops any picture-in-picture player before a new one is launched.
                Utils.stopMainVideoPlayerinPip(context);


                // The flag only decides which player activity class is started; both branches
                // build the same extras.
                if (PPUConstants.Exoplayer2) {
                    // content_id is put twice, so the later master video id replaces the constant
                    // 3 in the extras. service_id and anim_service_id both carry the container
                    // video id.
                    vIntent = new Intent(context, VideoPlayerForDetail.class).setData(Uri.parse(videoUrl)).putExtra("content_id", 3).putExtra("content_id", lectureNoteModel.getMaster_video_id()).putExtra("is_recorded_session", true).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", Singleton.getInstance().icon_color).putExtra("service_id", lectureNoteModel.getContainer_video_id()).putExtra("anim_service_id", lectureNoteModel.getContainer_video_id()).putExtra("content_type", 3);
                } else {
                    vIntent = new Intent(context, VideoPlayerForDetailOld.class).setData(Uri.parse(videoUrl)).putExtra("content_id", 3).putExtra("content_id", lectureNoteModel.getMaster_video_id()).putExtra("is_recorded_session", true).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", Singleton.getInstance().icon_color).putExtra("service_id", lectureNoteModel.getContainer_video_id()).putExtra("anim_service_id", lectureNoteModel.getContainer_video_id()).putExtra("content_type", 3);
                }

                // Clears chapter and subject fields that earlier playback may have left on the
                // Singleton and sets is_recent_watched_update; these fields are set after the
                // intent is built but before startActivity.
                com.Mivinex.Sysavan.Utility.Singleton.getInstance().video_chapter_name = "";
                com.Mivinex.Sysavan.Utility.Singleton.getInstance().video_postion = video_postion;
                com.Mivinex.Sysavan.Utility.Singleton.getInstance().video_subject_name = "";
                com.Mivinex.Sysavan.Utility.Singleton.getInstance().is_recent_watched_update = true;
                com.Mivinex.Sysavan.Utility.Singleton.getInstance().chapter_id = "";
                com.Mivinex.Sysavan.Utility.Singleton.getInstance().service_name = "Animation";
                com.Mivinex.Sysavan.Utility.Singleton.getInstance().subject_name = "";
                com.Mivinex.Sysavan.Utility.Singleton.getInstance().chapter_name = "";


                context.startActivity(vIntent);
                ((Activity)context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        }
    }

    /**
     * Passes the raw video path under the key leture_path, with no content-type check and no null
     * check.
     */
    private void redirect_to_web_player(LectureNoteModel lectureNoteModel){
        Intent vIntent = new Intent(context, LeactureNoteWebPlayerActivity.class);
        vIntent.putExtra("leture_path",lectureNoteModel.getVideo_path());
        context.startActivity(vIntent);
        ((Activity)context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }
    /**
     * Requires a listener and at least one file model; otherwise the tap does nothing.
     */
    private void openLectureNote(LectureNoteModel lectureNoteModel){
        if(lectureNoteListener!=null && lectureNoteModel.getFileModels()!=null && lectureNoteModel.getFileModels().size()>0 ){

            FileUtil fileUtilObj = new FileUtil();
            // deleteLectureNote is called before the new download request is handed over. The
            // listener then gets the first file's path and extension, plus the item's title, video
            // id and subject id.
            fileUtilObj.deleteLectureNote();
            lectureNoteListener.donloadLectureNote(lectureNoteModel.getFileModels().get(0).getLecture_note_path(),lectureNoteModel.getTitle(),lectureNoteModel.getFileModels().get(0).getLecture_note_extension(),lectureNoteModel.getVideo_id(),lectureNoteModel.getSubject_id());
        }
    }

}
