/*
 * Fills rows with one subject's name, the learner's progress and the average progress of other
 * users, each as a whole percent with a bar. With an activated license, it picks a bundled
 * drawable by normalising the subject name and adding "_1". Otherwise it loads a remote icon
 * through Picasso, first rewriting the URL to insert the screen-size folder. In every case a row
 * that finds no icon gets cleared or given a placeholder, so recycled rows do not show a stale
 * image.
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
import com.Mivinex.indonesia.report.bean.SubjectWiseProgress_;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubjectListProgressAdapter extends RecyclerView.Adapter<SubjectListProgressAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * One entry per row. Its progress strings must parse as floats.
     */
    private List<SubjectWiseProgress_> subjectListDataItems;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubjectName, tvMyProgress, tvOtherAverageProgress;
        public ImageView ivSubjectIcon;
        ProgressBar myProgress;
        ProgressBar otherAverageProgress;
        public MyViewHolder(View view) {
            super(view);
            tvSubjectName = (TextView) view.findViewById(R.id.tvSubjectName);
            tvMyProgress = (TextView) view.findViewById(R.id.tvMyProgress);
            tvOtherAverageProgress = (TextView) view.findViewById(R.id.tvOtherAverageProgress);
            ivSubjectIcon = (ImageView) view.findViewById(R.id.ivSubjectIcon);
            myProgress = (ProgressBar) view.findViewById(R.id.myProgress);
            otherAverageProgress = (ProgressBar) view.findViewById(R.id.otherAverageProgress);

            setCustomFont();
        }
        /**
         * Applies font family 3 to the three text views once, when the holder is created.
         */
        private void setCustomFont() {
            GenericFontManager.setFontFamily(mContext,tvSubjectName,3);
            GenericFontManager.setFontFamily(mContext,tvMyProgress,3);
            GenericFontManager.setFontFamily(mContext,tvOtherAverageProgress,3);
        }
    }


    public SubjectListProgressAdapter(Context mContext, List<SubjectWiseProgress_> subjectListDataItems) {
        this.mContext = mContext;
        this.subjectListDataItems = subjectListDataItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_progress_row_item, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SubjectWiseProgress_ getData = subjectListDataItems.get(position);

        holder.tvSubjectName.setText(getData.getSubjectName());

        // The value is parsed as a float and truncated toward zero, so "72.9" shows "72%" and sets
        // the bar to 72. A null or non-numeric string throws from parseFloat.
        int myProgressPercent = (int) Float.parseFloat(getData.getProgress());
        // Both branches give the same text for zero, because 0 + "%" is also "0%".
        if (myProgressPercent == 0) {
            holder.tvMyProgress.setText("0%");
        }else {
            holder.tvMyProgress.setText(myProgressPercent+"%");
        }
        holder.tvMyProgress.setVisibility(View.VISIBLE);
        holder.myProgress.setProgress(myProgressPercent);

        int otherAverageProgressPercent = (int) Float.parseFloat(getData.getUserAvgPerformance());
        if (otherAverageProgressPercent == 0) {
            holder.tvOtherAverageProgress.setText("0%");
        } else {
            holder.tvOtherAverageProgress.setText(otherAverageProgressPercent+"%");
        }
        holder.tvOtherAverageProgress.setVisibility(View.VISIBLE);
        holder.otherAverageProgress.setProgress(otherAverageProgressPercent);

        if (Constants.isLicenseActivated == 1) {
            // Lowercasing first means the later equals checks only match constants written in
            // lowercase. The equalsIgnoreCase checks match either way.
            String icon = getData.getSubjectName().toLowerCase();

            if (Constants_Hindi.Sanskrit1.equalsIgnoreCase(icon)
                    || Constants_Hindi.Sanskrit2.equalsIgnoreCase(icon)
                    || Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(icon)
                    || Constants_Hindi.Sanskrit5.equalsIgnoreCase(icon)) {
                icon = "sanskrit";
            } else if (Constants_Hindi.HindiVyakaran.equalsIgnoreCase(icon)) {
                icon = "hindi_a_1";
            }else if ("Sociology: Indian Society".equalsIgnoreCase(icon)) {
                icon = "sociology_indian_society";
            } else if (Constants_Hindi.hindia.equalsIgnoreCase(icon)
                    || Constants_Hindi.hindhiVyaA.equalsIgnoreCase(icon)
                    || Constants_Hindi.hindiVyaB.equalsIgnoreCase(icon)
                    || Constants_Hindi.hindiA.equalsIgnoreCase(icon)
                    || Constants_Hindi.hindiB.equalsIgnoreCase(icon)
                    || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(icon)) {
                icon = "hindi";
            } else if (Constants_Hindi.HindSahityA.equals(icon)
                    || Constants_Hindi.HindSahityB.equals(icon)) {
                icon = "hindi_a";
            } else if (Constants_Hindi.SanskritSahity.equals(icon)) {
                icon = "sanskrit";
            } else if (Constants_Hindi.science.equals(icon)) {
                icon = "science";
            } else if (Constants_Hindi.socialscience.equals(icon)) {
                icon = "social_science";
            } else if (Constants_Hindi.match.equals(icon)) {
                icon = "mathematics_1";
            } else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(icon)) {
                icon = "environmental_science";
            } else if (Constants_Hindi.english_icon.equalsIgnoreCase(icon)
                    || Constants_Hindi.english_a.equalsIgnoreCase(icon)
                    || Constants_Hindi.english_core.equalsIgnoreCase(icon)) {
                icon = "english";
            }
            // Replaces every character outside letters, digits, dot and dash with "_", then turns
            // dashes into "_". For example, "social-studies 2" becomes "social_studies_2", and the
            // lookup then asks for "social_studies_2_1".
            String ImageXNasme = icon.replaceAll("[^a-zA-Z0-9.-]", "_");
            ImageXNasme = ImageXNasme.replaceAll("-", "_");

            Log.e("EM","Sub NameX After 6666: " + ImageXNasme + "\n");
            int resourceId = getResourceId(ImageXNasme + "_1", "drawable", mContext.getPackageName());
            // 0 means no such drawable and -1 means the lookup threw. In both cases the ImageView
            // is cleared so a recycled row does not keep the previous icon.
            if (resourceId != -1 && resourceId != 0) {
                try {
                    // The permission result only picks which placeholder shows while the drawable
                    // loads.
                    if (Util.checkWebGatePermission(549, "")) {
                        Picasso.with(mContext).load(resourceId).placeholder(R.drawable.img_placeholder_new)
                                .into(holder.ivSubjectIcon);
                    } else {
                        Picasso.with(mContext).load(resourceId).placeholder(R.drawable.img_placeholder_alonegirl)
                                .into(holder.ivSubjectIcon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Picasso.with(mContext).cancelRequest(holder.ivSubjectIcon);
                holder.ivSubjectIcon.setImageDrawable(null);
            }

        } else {

            try {
                // The URL is split around "ess_icons" and rebuilt with the screen-size folder
                // inserted. For example, "…/ess_icons/math.png" with size X becomes
                // "…/ess_icons/X/math.png".
                String subjectIcon[] = getData.getSubjectIcon().split("ess_icons");

                String img_url;
                // When the screen size contains "unknown", the icon URL is used unchanged.
                if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                    img_url = subjectIcon[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + subjectIcon[1];
                } else {
                    img_url = getData.getSubjectIcon();
                }
                LogEm.e("EM", ":::::::::Image Url:::::" + img_url);
                // Load failures show the error placeholder, so the callback has nothing left to
                // do.
                Picasso.with(mContext).load(img_url).placeholder(R.mipmap.img_placeholder_alonegirl).error(R.mipmap.img_placeholder_alonegirl)
                        .into(holder.ivSubjectIcon, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });

            } catch (Exception e) {
                // This is reached, for example, when the URL has no "ess_icons" and the split
                // gives no second part. Any pending load for this view is cancelled before the
                // placeholder is set, so a late result cannot overwrite it.
                e.printStackTrace();
                Picasso.with(mContext).cancelRequest(holder.ivSubjectIcon);
                holder.ivSubjectIcon.setImageResource(R.mipmap.img_placeholder_alonegirl);
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (subjectListDataItems != null && subjectListDataItems.size() > 0) {
            return subjectListDataItems.size();
        } else {
            return 0;
        }
    }

    /**
     * getIdentifier gives 0 when no resource has that name and type. The -1 return is used only
     * when the lookup throws, and the caller treats both values as "no icon".
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName)
    {
        try {
            return mContext.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
