/*
 * Lists a lecture's notepad entries as cards, each either a point marker at one time or a range
 * marker with start and end times, shown as HH:MM:SS alongside the entry's description and its
 * author's name and avatar. A tap passes the entry's start time to the NotepadClickListener
 * supplied at construction. setNotepads replaces the list reference without notifying, so the
 * caller must trigger a refresh.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.core.AppContext;
import app.util.AppPrefs;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.privitia.lecturecapturelib.models.Notepad;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class NotepadAdapter extends RecyclerView.Adapter<NotepadAdapter.NotepadViewHolder> {

    ArrayList<Notepad> notepads;

    public interface NotepadClickListener {
        void onNotepadSelected(Float startTime);
    }

    NotepadClickListener listener;

    public NotepadAdapter(ArrayList<Notepad> notepads, NotepadClickListener listener) {
        this.notepads = notepads;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotepadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notepad, parent, false);
        return new NotepadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotepadViewHolder holder, final int i) {

        // The "00" pattern pads each field to at least two digits: 5 prints as 05, while 125 stays
        // 125, so hours above 99 widen the text.
        NumberFormat formatter = new DecimalFormat("00");

        final double endPos = notepads.get(i).getEndPos();
        final Float startPos = notepads.get(i).getStartPos();
        // An end position of exactly 0 marks a single point; any other value, including a negative
        // one, takes the range branch.
        if (endPos == 0) {

            holder.icon.setImageResource(R.drawable.ic_point_marker);
            holder.descriptionText.setText(notepads.get(i).getDescription());

            //Start pos
            int startPosition = startPos.intValue();
            // Splits whole seconds into fields after the float start is truncated, so 3725.9
            // becomes 3725: 3725 / 3600 = 1 hour, 125 left, 125 / 60 = 2 minutes, 5 seconds, shown
            // as 01:02:05.
            int hours = startPosition / 3600;
            int remainderMinutes = startPosition - hours * 3600;
            int minutes = remainderMinutes / 60;
            int remainderSeconds = remainderMinutes - minutes * 60;
            int seconds = remainderSeconds;

            //Start pos HH:MM:SS
            holder.startTimeText.setText(formatter.format(hours) + ":" + formatter.format(minutes) + ":" + formatter.format(seconds));

            //hide end time and its label
            holder.endTimeText.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the end fields' space in the card's layout.
            holder.endTimeLabel.setVisibility(View.INVISIBLE);
        } else {

            // Both branches set icon, text and visibility in full because holders are recycled
            // between point and range entries.
            holder.icon.setImageResource(R.drawable.ic_range_marker);
            holder.descriptionText.setText(notepads.get(i).getDescription());

            //Start Pos
            int startPosition = startPos.intValue();
            int hours = startPosition / 3600;
            int remainderMinutes = startPosition - hours * 3600;
            int minutes = remainderMinutes / 60;
            int remainderSeconds = remainderMinutes - minutes * 60;
            int seconds = remainderSeconds;

            holder.startTimeText.setText(formatter.format(hours) + ":" + formatter.format(minutes) + ":" + formatter.format(seconds));

            //End pos
            int endPosition = Float.valueOf(notepads.get(i).getEndPos()).intValue();
            hours = endPosition / 3600;
            remainderMinutes = endPosition - hours * 3600;
            minutes = remainderMinutes / 60;
            remainderSeconds = remainderMinutes - minutes * 60;
            seconds = remainderSeconds;

            //Show end time label and end time
            holder.endTimeLabel.setVisibility(View.VISIBLE);
            holder.endTimeText.setVisibility(View.VISIBLE);
            holder.endTimeText.setText(formatter.format(hours) + ":" + formatter.format(minutes) + ":" + formatter.format(seconds));
        }


        //Notepad author info
        String image = "";
        String authorFullName = "";
        if(notepads.get(i).getCreatedBy() != null) {
            image = notepads.get(i).getCreatedBy().getPic();
        }

        if(notepads.get(i).getCreatedBy() != null) {
            authorFullName = notepads.get(i).getCreatedBy().getFullname();
        }

        holder.authorNameText.setText(authorFullName);
        // The avatar path is appended to the stored server address after a slash; memory caching
        // is skipped and the disk cache keeps all data.
        Glide.with(holder.card.getContext())
                .load(AppPrefs.getServerIp(AppContext.getContext()) + "/" + image)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.authorAvatar);


        // startPos is captured per bind, so a tap on a range entry reports where it begins, not
        // where it ends.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNotepadSelected(startPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notepads.size();
    }

    public void setNotepads(ArrayList<Notepad> notepads) {
        this.notepads = notepads;
    }

    public static class NotepadViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        ImageView icon;
        PrivitiaTextView startTimeText;
        PrivitiaTextView endTimeText;
        PrivitiaTextView endTimeLabel;
        PrivitiaTextView descriptionText;
        CircleImageView authorAvatar;
        PrivitiaTextView authorNameText;

        NotepadViewHolder(View itemView) {
            super(itemView);

            card = (CardView)itemView.findViewById(R.id.card_view);
            icon = (ImageView) itemView.findViewById(R.id.marker_icon);

            startTimeText = (PrivitiaTextView)itemView.findViewById(R.id.start_time);
            endTimeText = (PrivitiaTextView)itemView.findViewById(R.id.end_time);
            endTimeLabel = (PrivitiaTextView)itemView.findViewById(R.id.end_time_label);

            descriptionText = (PrivitiaTextView)itemView.findViewById(R.id.description);
            authorAvatar = (CircleImageView)itemView.findViewById(R.id.author_avatar);
            authorNameText = (PrivitiaTextView)itemView.findViewById(R.id.user_name);

        }

    }

    /**
     * Only delegates to the base class, so every row has the same view type and onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Delegates only; adds no behaviour on attach.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
