/*
 * Binds SubjectWiseProgress items into rows showing the subject name, the learner's progress and
 * the others' average, each as a rounded percentage with a bar, plus a subject icon.
 * Constants.isLicenseActivated picks the icon source. When it is 1, the subject name is mapped to
 * a bundled drawable name and looked up through getResourceId. Otherwise the item's icon URL is
 * rewritten to include PPUConstants.SCREEN_SIZE and loaded with Picasso. Each holder sets its
 * fonts once, when it is created.
 */
package com.Mivinex.indonesia.report.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.SubjectWiseProgress;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OverviewSubjectListProgressAdapter extends RecyclerView.Adapter<OverviewSubjectListProgressAdapter.MyViewHolder> {


    private List<SubjectWiseProgress> subjectListDataItems;
    private Context mContext;

    public OverviewSubjectListProgressAdapter(Context mContext, List<SubjectWiseProgress> subjectListDataItems) {
        this.mContext = mContext;
        this.subjectListDataItems = subjectListDataItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subject_progress_row_item, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SubjectWiseProgress progress = subjectListDataItems.get(position);
        holder.tvSubjectName.setText(progress.getSubjectName());

        String strProgress = progress.getYourProgress();
        // Float.parseFloat then Math.round, so "42.6" shows 43% and "0.4" shows 0%. A null or
        // non-numeric string throws here uncaught. The same rounded value drives the bar.
        int progressPercentage = Math.round(Float.parseFloat(strProgress));
        if (progressPercentage == 0) {

            holder.tvMyProgress.setText("0%");
        } else {
            holder.tvMyProgress.setText(progressPercentage + "%");
        }
        holder.tvMyProgress.setVisibility(View.VISIBLE);
        holder.myProgress.setProgress(progressPercentage);

        String strAvgProgress = progress.getAverageProgress();
        // Same rounding for the others' average, e.g. "66.5" rounds to 67.
        int progressAvgPercentage = Math.round(Float.parseFloat(strAvgProgress));
        if (progressAvgPercentage == 0) {
            holder.tvOtherAverageProgress.setText("0%");
        } else {
            holder.tvOtherAverageProgress.setText(progressAvgPercentage + "%");
        }

        holder.tvOtherAverageProgress.setVisibility(View.VISIBLE);
        holder.otherAverageProgress.setProgress(progressAvgPercentage);

        if (Constants.isLicenseActivated == 1) {
            String subject = progress.getSubjectName();
            // The name is lowercased first. The later branches compare with equals, so they match
            // only when the constant is exactly the lowercased name.
            subject = subject.toLowerCase();
            if (Constants_Hindi.Sanskrit1.equalsIgnoreCase(subject) || Constants_Hindi.Sanskrit2.equalsIgnoreCase(subject) || Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(subject) || Constants_Hindi.Sanskrit5.equalsIgnoreCase(subject)) {
                subject = "sanskrit";
            } else if (Constants_Hindi.HindiVyakaran.equalsIgnoreCase(subject)) {
                subject = "hindi_a_1";
            } else if ("Sociology: Indian Society".equalsIgnoreCase(subject)) {
                subject = "sociology_indian_society";
            } else if (Constants_Hindi.hindia.equalsIgnoreCase(subject) || Constants_Hindi.hindhiVyaA.equalsIgnoreCase(subject) || Constants_Hindi.hindiVyaB.equalsIgnoreCase(subject) || Constants_Hindi.hindiA.equalsIgnoreCase(subject) || Constants_Hindi.hindiB.equalsIgnoreCase(subject) || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(subject)) {
                subject = "hindi";
            } else if (Constants_Hindi.HindSahityA.equals(subject) || Constants_Hindi.HindSahityB.equals(subject)) {
                subject = "hindi_a";
            } else if (Constants_Hindi.SanskritSahity.equals(subject)) {
                subject = "sanskrit";
            } else if (Constants_Hindi.science.equals(subject)) {
                subject = "science";
            } else if (Constants_Hindi.socialscience.equals(subject)) {
                subject = "social_science";
            } else if (Constants_Hindi.match.equals(subject)) {
                subject = "mathematics_1";
            } else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(subject)) {
                subject = "environmental_science";
            } else if (Constants_Hindi.english_icon.equalsIgnoreCase(subject) || Constants_Hindi.english_a.equalsIgnoreCase(subject) || Constants_Hindi.english_core.equalsIgnoreCase(subject)) {
                subject = "english";
            }
            // Every character outside letters, digits, dot and hyphen becomes an underscore, and
            // then hyphens do too. An unmapped "Social Science" becomes "social_science", so the
            // drawable searched for is "social_science_1".
            subject = subject.replaceAll("[^a-zA-Z0-9.-]", "_");
            subject = subject.replaceAll("-", "_");
            Log.e("EM", "Sub NameX After 6666: " + subject + "\n");

            int imageResource = -1;
            // Resource names carry the suffix "_1", so the lookup is the mapped name plus "_1" in
            // the drawable folder of this app's package.
            imageResource = getResourceId(subject + "_1", "drawable", mContext.getPackageName());

            // 0 means no drawable has that name and -1 means the lookup threw. In both cases the
            // icon view is cleared.
            if (imageResource != 0 && imageResource != -1) {
                try {
                    // The result of the permission check only picks which placeholder shows while
                    // Picasso loads the icon.
                    boolean isboyGirlIconEnable = Util.checkWebGatePermission(549, "");
                    if (isboyGirlIconEnable) {
                        Picasso.with(mContext).load(imageResource)
                                .placeholder(R.drawable.img_placeholder_new)
                                .into(holder.ivSubjectIcon);
                    } else {
                        Picasso.with(mContext).load(imageResource)
                                .placeholder(R.drawable.img_placeholder_alonegirl)
                                .into(holder.ivSubjectIcon);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Cancelling the pending Picasso request keeps an earlier load for this recycled
                // holder from filling the cleared view later.
                Picasso.with(mContext).cancelRequest(holder.ivSubjectIcon);
                holder.ivSubjectIcon.setImageDrawable(null);
            }

        } else {

            try {
                // Splitting on "ess_icons" lets the screen size be inserted as a folder.
                // "…/less_icons/x.png" splits into "…/l" and "/x.png" and is rebuilt as
                // "…/less_icons/" + SCREEN_SIZE + "/x.png". A URL without that token leaves one
                // part, and reading the second part throws.
                final String[] lessonicondownloadurllist = progress.getSubIcon().split("ess_icons");
                String imgurll = "";
                if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                    imgurll = lessonicondownloadurllist[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + lessonicondownloadurllist[1];
                } else {
                    imgurll = progress.getSubIcon();
                }


                LogEm.e("EM", ":::::::::Image Url:::::" + imgurll);
                // The same drawable serves as placeholder and error image, so a failed download
                // leaves the placeholder showing; both callbacks do nothing.
                Picasso.with(mContext)
                        .load(imgurll)
                        .placeholder(R.mipmap.img_placeholder_alonegirl)
                        .error(R.mipmap.img_placeholder_alonegirl)
                        .into(holder.ivSubjectIcon, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
            } catch (Exception e) {
                // Reached on a null icon URL or a URL without "ess_icons". The pending request is
                // cancelled and the placeholder is set directly.
                e.printStackTrace();
                Picasso.with(mContext).cancelRequest(holder.ivSubjectIcon);
                holder.ivSubjectIcon.setImageResource(R.mipmap.img_placeholder_alonegirl);
            }


        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (subjectListDataItems != null && subjectListDataItems.size() > 0) ? subjectListDataItems.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSubjectName;
        public TextView tvMyProgress;
        public TextView tvOtherAverageProgress;
        public ImageView ivSubjectIcon;

        ProgressBar myProgress, otherAverageProgress;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvSubjectName = itemView.findViewById(R.id.tvSubjectName);
            tvMyProgress = itemView.findViewById(R.id.tvMyProgress);
            tvOtherAverageProgress = itemView.findViewById(R.id.tvOtherAverageProgress);
            ivSubjectIcon = itemView.findViewById(R.id.ivSubjectIcon);
            myProgress = itemView.findViewById(R.id.myProgress);
            otherAverageProgress = itemView.findViewById(R.id.otherAverageProgress);
            // Fonts are set once per holder, not on every bind, since the same TextViews are
            // reused across rows.
            setCustomFont();
        }

        //***************************************set Fonts***************************************
        private void setCustomFont() {
            GenericFontManager.setFontFamily(mContext, tvSubjectName, 3);
            GenericFontManager.setFontFamily(mContext, tvMyProgress, 3);
            GenericFontManager.setFontFamily(mContext, tvOtherAverageProgress, 3);
        }

    }

    /**
     * getIdentifier returns 0 when no resource has that name, and this method returns -1 if the
     * lookup throws. Callers treat both as no icon.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        int id;
        try {

            id = mContext.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);

            return id;

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

}
