/*
 * Shows quiz subjects in a RecyclerView, one card per subject, and opens a chapter-selection
 * fragment when a card is tapped. onBindViewHolder fills each row from ModelSubjectList: with a
 * remote icon and video count when modeType is not 1, and with a bundled drawable picked from the
 * subject name when it is 1. setAnimation and onBindViewHolder share lastPosition, so a row slides
 * in only the first time its position is bound. Taps cast the Context to FragmentActivity, so the
 * adapter must be built with one.
 */
package com.Mivinex.Sysavan.quiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.ShimmerLayout;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.quiz.Fragment.Quiz_SelectChapterFragment;
import com.appeaser.imagetransitionlibrary.TransitionImageView;
import com.com.em.util.Constants_Hindi;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuizSubjectListAdapter extends RecyclerView.Adapter<QuizSubjectListAdapter.ViewHolder> {


    /**
     * Subjects shown, one row per entry; getItemCount treats null as an empty list.
     */
    private ArrayList<ModelSubjectList> list_data;
    private Context mContext;
    /**
     * 1 selects bundled icons and opens a subject without a connection check; any other value uses
     * remote icons and needs a connection to open a subject.
     */
    private int modeType = 0;
    Intent intent;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    int lastPosition = -1;
    SharedPreferences pref;
    SetImage setImage;

    public QuizSubjectListAdapter(Context context, ArrayList<ModelSubjectList> list_data, int modeType) {
        mContext = context;
        pref = SharedPrefrences.getPreferences(mContext);
        this.list_data = list_data;
        this.setImage = new SetImage();
        this.modeType = modeType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_quiz_subject, parent, false);
        // The tag holds viewType, which is 0 here because the adapter defines no other view types.
        v.setTag(viewType);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With data, the real content is shown and the shimmer placeholder is hidden and stopped;
        // otherwise only the placeholder shows.
        if (list_data.size() > 0) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.shimmer_layout.setVisibility(View.GONE);
            holder.shimmer_layout.stopShimmerAnimation();
            holder.txt_package_title.setText(list_data.get(position).getSubject_name());
            if (modeType != 1) {
                // The background drawable is built from the subject's name and color, and the icon
                // is loaded with Picasso from the model's icon value.
                holder.user_back.setImageDrawable(setImage.getRandomColorDrawable(list_data.get(position).getSubject_name(), list_data.get(position).getColor()));
                Picasso.with(mContext).load(list_data.get(position).getIcon()).into(holder.img);
                holder.txt_video_count.setText(list_data.get(position).getTotal_video() + " Videos");
            } else {
                // The lowercased name is turned into a drawable resource name, so several
                // spellings can share one icon; for example, any of the four Sanskrit constants
                // becomes "sanskrit".
                String SubNameX = list_data.get(position).getSubject_name().toLowerCase();
                if (Constants_Hindi.Sanskrit1.equalsIgnoreCase(SubNameX) || Constants_Hindi.Sanskrit2.equalsIgnoreCase(SubNameX) || Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(SubNameX) || Constants_Hindi.Sanskrit5.equalsIgnoreCase(SubNameX)) {
                    SubNameX = "sanskrit";
                } else if (Constants_Hindi.HindiVyakaran.equalsIgnoreCase(SubNameX)) {
                    SubNameX = "hindivyakran";
                } else if ("Sociology: Indian Society".equalsIgnoreCase(SubNameX)) {
                    SubNameX = "sociologyindiansociety";
                } else if (Constants_Hindi.hindhiVyaA.equalsIgnoreCase(SubNameX) || Constants_Hindi.hindiVyaB.equalsIgnoreCase(SubNameX) || Constants_Hindi.hindiA.equalsIgnoreCase(SubNameX) || Constants_Hindi.hindiB.equalsIgnoreCase(SubNameX) || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(SubNameX) || Constants_Hindi.HindSahityA.equals(SubNameX) || Constants_Hindi.HindSahityB.equals(SubNameX)) {
                    SubNameX = "hindi";
                } else if (Constants_Hindi.SanskritSahity.equals(SubNameX)) {
                    SubNameX = "sanskritsahity";
                } else if (Constants_Hindi.science.equals(SubNameX)) {
                    SubNameX = "science";
                } else if (Constants_Hindi.socialscience.equals(SubNameX)) {
                    SubNameX = "social_science";
                } else if (Constants_Hindi.match.equals(SubNameX)) {
                    SubNameX = "maths";
                } else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(SubNameX)) {
                    SubNameX = "environmental_science";
                }
                // Each character other than a letter, digit, dot or hyphen becomes an underscore,
                // and then hyphens do too; for example, "physics part-1" becomes "physics_part_1".
                SubNameX = SubNameX.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
                Log.e("EM", "Sub NameX After 777: " + SubNameX + "\n");
                // Looks the name up as a drawable in this app's own package.
                int resid = getResourceId(SubNameX, "drawable", mContext.getPackageName());
                // getIdentifier returns 0 for an unknown name, and getResourceId returns -1 when
                // the lookup throws; both cases fall through to the default icon with no
                // background.
                if (resid != -1 && resid != 0) {
                    try {
                        // A failure while setting the background or loading the icon is only
                        // logged, so the row still binds.
                        holder.user_back.setImageDrawable(setImage.getRandomColorDrawable(list_data.get(position).getSubject_name(), list_data.get(position).getColor()));
                        Picasso.with(mContext).load(resid).into(holder.img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.user_back.setImageDrawable(null);
                    Picasso.with(mContext).load(R.drawable.default_icon).into(holder.img);
                }
            }

            // The listener is set again on each bind, so a recycled card drops the previous row's
            // listener; it reads list_data at this position when tapped.
            holder.parent_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (modeType == 1) {
                        // The subject id and name go to the chapter fragment along with modeType,
                        // so chapters open in the same mode as this list.
                        Bundle args = new Bundle();
                        args.putString(PPUConstants.USER_SUBJECT_ID, list_data.get(position).getSubject_id());
                        args.putString(PPUConstants.USER_SUBJECT_NAME, list_data.get(position).getSubject_name());
                        args.putInt("modeType", 1);
                        // The fragment is added on top of R.id.container with a back-stack entry,
                        // so Back removes it and shows this list again.
                        Fragment childFragment = new Quiz_SelectChapterFragment();
                        childFragment.setArguments(args);
                        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.slide_in, R.anim.slide_out).add(R.id.container, childFragment).commit();
                    }else if (InternetConnectionReceiver.isConnected()) {
                        Bundle args = new Bundle();
                        args.putString(PPUConstants.USER_SUBJECT_ID, list_data.get(position).getSubject_id());
                        args.putString(PPUConstants.USER_SUBJECT_NAME, list_data.get(position).getSubject_name());
                        args.putInt("modeType", 0);
                        Fragment childFragment = new Quiz_SelectChapterFragment();
                        childFragment.setArguments(args);
                        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.slide_in, R.anim.slide_out).add(R.id.container, childFragment).commit();

                    } else {
                        // Without a connection, no fragment is added and PPUConstants.noConnection
                        // is called with the context.
                        PPUConstants.noConnection(mContext);
                    }
                }
            });

        } else {
            holder.tvTitle.setVisibility(View.GONE);
            holder.shimmer_layout.setVisibility(View.VISIBLE);
        }
        // lastPosition only grows, so a row slides in only when it is beyond every earlier bind.
        // For example, after binding 10 and then 3, binding 4 does not animate again.
        setAnimation(holder.itemView, position);
        lastPosition = Math.max(lastPosition, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of 0, so no rows are bound.
        return (null != list_data ? list_data.size() : 0);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Stops a slide-in still running on a row that leaves the screen, so the view carries no
        // animation when it is reused.
        holder.clearAnimation();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seekBar_test)
        ProgressBar seekBar_test;
        @BindView(R.id.txt_package_title)
        TextView txt_package_title;
        @BindView(R.id.txt_video_count)
        TextView txt_video_count;
        @BindView(R.id.user_back)
        ImageView user_back;
        @BindView(R.id.parent_card)
        CardView parent_card;
        @BindView(R.id.shimmer_layout)
        ShimmerLayout shimmer_layout;
        @BindView(R.id.tvTitle)
        RelativeLayout tvTitle;
        @BindView(R.id.user_pic_editor)
        TransitionImageView img;

        /**
         * After binding, each row starts with the progress bar hidden, the title area shown and
         * the shimmer hidden; onBindViewHolder may switch the last two.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            seekBar_test.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            shimmer_layout.setVisibility(View.GONE);
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only a position strictly greater than lastPosition animates; for example, with
        // lastPosition at 5, binding 5 again or binding 2 shows no slide-in.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Returns a resource id by name and type, 0 when no such resource exists, and -1 if the lookup
     * throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return mContext.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
