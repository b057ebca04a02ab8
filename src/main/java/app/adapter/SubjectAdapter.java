/*
 * Shows subject cards and starts screens from them. Tapping a card opens SubjectActivity for that
 * subject and session, and tapping the professor photo opens ProfileActivity for that professor.
 * onBindViewHolder reads the Subject at each position and captures its values in final locals,
 * which become intent extras. The constructor's context is used for strings and Glide loading,
 * while each card's own context starts the activities.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privitia.lecturecapturelib.models.Subject;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.R;
import app.catalog.ProfileActivity;
import app.catalog.SubjectActivity;
import app.core.AppContext;
import app.lecture.ui.SubjectListFragment;
import app.util.AppPrefs;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {
    /**
     * Kept by reference; getItemCount and bind read it directly.
     */
    List<Subject> subjects;
    private Context context;

    public SubjectAdapter(Context context, List<Subject> list, SubjectListFragment.SubjectListener listener) {
        this.context = context;
        this.subjects = list;
    }


    /**
     * Sets every view on each bind, since holders are reused across subjects.
     */
    @Override
    public void onBindViewHolder(final SubjectViewHolder subjectViewHolder, int i) {
        final String subjectName = subjects.get(i).getSubjectName();
        final String professorName = subjects.get(i).getProfessorName();
        final int professorId = subjects.get(i).getProfessorId();
        // The count adds videos and flipped lectures; for example, 3 + 2 shows "5 " followed by
        // count_label. A total of 0 or less shows empty_count_label instead.
        final int count = subjects.get(i).getVideoCount() + subjects.get(i).getFlippedLecturesCount();
        final String profilePhoto = subjects.get(i).getProfessorImageUrl();
        final String session = subjects.get(i).getSessionName();
        final String department = subjects.get(i).getDepartment();
        final int subjectId = subjects.get(i).getSubjectId();
        final int sessionId = subjects.get(i).getSessionId();
        subjectViewHolder.subjectNameText.setText(subjectName);
        subjectViewHolder.professorNameText.setText(professorName);
        subjectViewHolder.countText.setText(count > 0 ? (count + " " + context.getString(R.string.count_label)) : context.getString(R.string.empty_count_label));
        subjectViewHolder.sessionText.setText(session);
        final CircleImageView v = subjectViewHolder.professorImage;
        String url = AppPrefs.getServerIp(AppContext.getInstance());
        // The photo path is joined to the server value with "/". Glide skips the memory cache but
        // uses the disk cache. A null path shows the profile drawable, which also replaces any
        // image left from a recycled row.
        if (profilePhoto != null) {
            Glide.with(context).load(url + "/" + profilePhoto).skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(v);
        } else {
            v.setImageResource(R.drawable.profile);
        }
        final Context cardContext = subjectViewHolder.card.getContext();
        // Passes subjectId, sessionId and subjectName as extras under those exact keys.
        subjectViewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(cardContext, SubjectActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("sessionId", sessionId);
                intent.putExtra("subjectName", subjectName);
                cardContext.startActivity(intent);
            }
        });

        // The photo tap opens the professor's profile with the professorId captured at bind time,
        // passed under "userId".
        subjectViewHolder.professorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(cardContext, ProfileActivity.class);
                intent.putExtra("userId", professorId);
                cardContext.startActivity(intent);
            }
        });
    }

    /**
     * Inflates item_subject without attaching it; RecyclerView adds it to the parent itself.
     */
    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subject, viewGroup, false);
        SubjectViewHolder pvh = new SubjectViewHolder(v);
        return pvh;
    }

    public static class SubjectViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        PrivitiaTextView subjectNameText;
        PrivitiaTextView professorNameText;
        PrivitiaTextView countText;
        PrivitiaTextView sessionText;
        CircleImageView professorImage;

        /**
         * Looks up the card's views once, so binds need no further findViewById calls.
         */
        SubjectViewHolder(View itemView) {
            super(itemView);
            card = (CardView) itemView.findViewById(R.id.card);
            subjectNameText = (PrivitiaTextView) itemView.findViewById(R.id.subject_name);
            professorNameText = (PrivitiaTextView) itemView.findViewById(R.id.professor_name);
            countText = (PrivitiaTextView) itemView.findViewById(R.id.count);
            sessionText = (PrivitiaTextView) itemView.findViewById(R.id.session);
            professorImage = (CircleImageView) itemView.findViewById(R.id.professor_image);

        }
    }

    /**
     * Reads the size of the list given to the constructor.
     */
    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
