/*
 * Fills a RecyclerView with one row per SubjectWiseProgress_ entry, showing the subject name, its
 * syllabus-coverage and performance values as text and as progress bars, and a subject icon. The
 * adapter keeps the list and context it is given. onCreateViewHolder inflates a row whose holder
 * looks up its views and applies fonts once, and onBindViewHolder refills those views for each
 * position. When Constants.isLicenseActivated is 1, the icon is a bundled drawable found by name
 * through getResourceId; otherwise it is the subject's icon URL, rewritten for
 * PPUConstants.SCREEN_SIZE. Tapping either progress block opens DetailReportIndoNewActivity for
 * that subject.
 */
package com.Mivinex.indonesia.report.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.DetailReportIndoNewActivity;
import com.Mivinex.indonesia.report.bean.SubjectWiseProgress_;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LearningProgresssubjectAdapter extends RecyclerView.Adapter<LearningProgresssubjectAdapter.MyViewHolder> {

    private Context mContext;
    private List<SubjectWiseProgress_> albumList;


    /**
     * Holds one row's views, found once per inflated row so that binding a recycled row only has
     * to set values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView txt_subject_name, txt_my_progress, txt_my_progress_val,txt_avg_progress_val, txt_avg_progress;
        public ImageView thumbnail;
        ProgressBar progress_avg_score, progress_your_score;
        RelativeLayout rel_my_progress,rel_avg_progress;
        LinearLayout linmain;
        public MyViewHolder(View view) {
            super(view);
            txt_subject_name = (TextView) view.findViewById(R.id.txt_subject_name);
            txt_my_progress = (TextView) view.findViewById(R.id.txt_my_progress);
            txt_my_progress_val = (TextView) view.findViewById(R.id.txt_my_progress_val);
            txt_avg_progress = (TextView) view.findViewById(R.id.txt_avg_progress);
            txt_avg_progress_val = (TextView) view.findViewById(R.id.txt_avg_progress_val);
            progress_avg_score = (ProgressBar) view.findViewById(R.id.progress_avg_score);
            progress_your_score = (ProgressBar) view.findViewById(R.id.progress_your_score);
            rel_my_progress = (RelativeLayout) view.findViewById(R.id.rel_my_progress);
            rel_avg_progress = (RelativeLayout) view.findViewById(R.id.rel_avg_progress);
            linmain = (LinearLayout) view.findViewById(R.id.linmain);
            thumbnail = (ImageView) view.findViewById(com.ebs.android.sdk.R.id.imageView);
            setCustomFont();

        }

        /**
         * Reads the outer adapter's mContext, which the adapter constructor sets before any holder
         * can be created; the subject name gets font style 1 and the four progress labels get
         * style 2.
         */
        private void setCustomFont() {
            GenericFontManager.setFontFamily(mContext,txt_subject_name,1);
            GenericFontManager.setFontFamily(mContext,txt_my_progress,2);
            GenericFontManager.setFontFamily(mContext,txt_my_progress_val,2);
            GenericFontManager.setFontFamily(mContext,txt_avg_progress,2);
            GenericFontManager.setFontFamily(mContext,txt_avg_progress_val,2);
        }
    }


    public LearningProgresssubjectAdapter(Context mContext, List<SubjectWiseProgress_> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent's context gives the row its theme.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.learning_progress_indo_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Labels are reset from Constants on every bind, so a change to those values shows on the
        // next rebind.
        holder.txt_my_progress.setText(Constants.syllabusCoverage);
        holder.txt_avg_progress.setText(Constants.performance);

        final SubjectWiseProgress_ album = albumList.get(position);
        holder.txt_subject_name.setText(album.getSubjectName());
        // Concatenating with "" turns the value into text; a null value would show as the word
        // null.
        holder.txt_my_progress_val.setText(album.getProgress()+"");
        holder.txt_avg_progress_val.setText(album.getUserAvgPerformance()+"");



        //determine screen size
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int screenWidthPerspective = displayMetrics.widthPixels;
        int screenHeightPerspective = displayMetrics.heightPixels;
        float dpiForScreen = displayMetrics.density;

        // Pixels divided by density give dp; e.g. 1080 x 2340 px at density 3.0 is 360 x 780 dp,
        // so the smallest width is 360 and the labels below get two lines.
        float widthInDp = ((float) screenWidthPerspective) / dpiForScreen;
        float heightInDp = ((float) screenHeightPerspective) / dpiForScreen;
        float smallestWidth = Math.min(widthInDp, heightInDp);
        // On screens 360 dp or narrower, both progress labels are fixed at exactly two lines so
        // that longer label text wraps.
        if (smallestWidth <= 360) {
            holder.txt_my_progress.setMinLines(2);
            holder.txt_my_progress.setMaxLines(2);
            holder.txt_my_progress.setSingleLine(false);
            holder.txt_avg_progress.setMinLines(2);
            holder.txt_avg_progress.setMaxLines(2);
            holder.txt_avg_progress.setSingleLine(false);
        }

        System.out.println(  "widthDp " + widthInDp + " :heightDp: " + heightInDp + " :smallestWidth: " + smallestWidth);

        // A null performance value counts as 0; a non-numeric string makes parseFloat throw
        // NumberFormatException, which is not caught here because the try starts further down.
        float avgPerformance = 0;
        if(album.getUserAvgPerformance()!=null){
            avgPerformance = Float.parseFloat(album.getUserAvgPerformance());
        }else{
            avgPerformance = 0;
        }
        // The cast truncates toward zero, e.g. "72.9" becomes 72, and that integer is the bar's
        // progress.
        int percentage = (int)avgPerformance;
        holder.progress_avg_score.setProgress(percentage);

        // Progress is parsed and truncated the same way, e.g. "45.5" sets the bar to 45.
        float progressValue = Float.parseFloat(album.getProgress());
        int percentage1 = (int)progressValue;

        holder.progress_your_score.setProgress(percentage1);

        // Any exception while choosing or loading the icon, in either branch, lands in the catch
        // below, which shows the placeholder image instead.
        try {

            if (Constants.isLicenseActivated == 1) {
                String imageName = null;

                // The name is lowercased before matching, so the branches that use equals rather
                // than equalsIgnoreCase match only constants that are themselves lowercase; a null
                // subject name throws here and goes to the catch.
                String SubjectName = album.getSubjectName().toLowerCase();
                Log.e("EM", "Sub NameX After 555: " + SubjectName + "\n");
                if (Constants_Hindi.Sanskrit1.equalsIgnoreCase(SubjectName) ||
                        Constants_Hindi.Sanskrit2.equalsIgnoreCase(SubjectName) ||
                        Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(SubjectName) ||
                        Constants_Hindi.Sanskrit5.equalsIgnoreCase(SubjectName))

                    imageName = "sanskrit";

                else if (Constants_Hindi.HindiVyakaran.equalsIgnoreCase(SubjectName))

                    imageName = "hindi_a_1";
                else if ("Sociology: Indian Society".equalsIgnoreCase(SubjectName))

                    imageName = "sociology_indian_society";

                else if (Constants_Hindi.hindia.equalsIgnoreCase(SubjectName)
                        || Constants_Hindi.hindhiVyaA.equalsIgnoreCase(SubjectName)
                        || Constants_Hindi.hindiVyaB.equalsIgnoreCase(SubjectName)
                        || Constants_Hindi.hindiA.equalsIgnoreCase(SubjectName)
                        || Constants_Hindi.hindiB.equalsIgnoreCase(SubjectName)
                        || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(SubjectName))
                    imageName = "hindi";
                else if (Constants_Hindi.HindSahityA.equals(SubjectName)
                        || Constants_Hindi.HindSahityB.equals(SubjectName)
                        || Constants_Hindi.HindSahityBB.equals(SubjectName)) {

                    imageName = "hindi_a";
                } else if (Constants_Hindi.SanskritSahity.equals(SubjectName)) {

                    imageName = "sanskrit";
                } else if (Constants_Hindi.science.equals(SubjectName))
                    imageName = "science";
                else if (Constants_Hindi.socialscience.equals(SubjectName))
                    imageName = "social_science";
                else if (Constants_Hindi.match.equals(SubjectName))
                    imageName = "mathematics_1";
                else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(SubjectName)) {

                    imageName = "environmental_science";
                } else if (Constants_Hindi.english_icon.equalsIgnoreCase(SubjectName) ||
                        Constants_Hindi.english_a.equalsIgnoreCase(SubjectName) ||
                        Constants_Hindi.english_core.equalsIgnoreCase(SubjectName)) {
                    imageName = "english";
                } else {
                    // Any other subject uses its own lowercased name as the drawable base name.
                    imageName = SubjectName;
                }

                // Every character other than letters, digits, dot and hyphen becomes an
                // underscore, and then hyphens do too; e.g. if "art & craft" reaches the else
                // branch it becomes "art___craft" and is looked up below as drawable
                // art___craft_1.
                imageName = imageName.replaceAll("[^a-zA-Z0-9.-]", "_");
                imageName = imageName.replaceAll("-", "_");
                Log.e("EM", "Sub NameX After 555: " + imageName + "\n");

                // The "_1" suffix is added to every mapped name, so "science" looks for drawable
                // science_1.
                int resId = getResourceId(imageName + "_1", "drawable", mContext.getPackageName());
                // 0 means getIdentifier found no drawable, and -1 means the lookup threw. In both
                // cases no image is loaded and the thumbnail is cleared.
                if (resId != -1 && resId != 0){
                    try {
                        // The permission check only chooses which placeholder shows while Picasso
                        // loads; the same resId is loaded either way.
                        if (Util.checkWebGatePermission(549,"")) {
                            Picasso.with(mContext)
                                    .load(resId)
                                    .placeholder(R.drawable.img_placeholder_new)
                                    .into(holder.thumbnail);
                        }else{
                            Picasso.with(mContext)
                                    .load(resId)
                                    .placeholder(R.drawable.img_placeholder_alonegirl)
                                    .into(holder.thumbnail);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    // Cancelling first stops an earlier request for this recycled holder from
                    // filling the thumbnail after it has been cleared.
                    Picasso.with(mContext).cancelRequest(holder.thumbnail);
                    holder.thumbnail.setImageDrawable(null);
                }

            } else {
                String iconurl = album.getSubjectIcon();
                // Splitting on the ess_icons marker and rejoining inserts the screen-size folder
                // after it; e.g. a/ess_icons/b.png with a SCREEN_SIZE of xhdpi becomes
                // a/ess_icons/xhdpi/b.png. If the URL lacks the marker, urls[1] does not exist and
                // the exception goes to the catch.
                String urls[] = iconurl.split("ess_icons");
                String mainurl = "";
                // When SCREEN_SIZE contains unknown, the icon URL is used unchanged.
                if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                    mainurl = urls[0] +"ess_icons/"+PPUConstants.SCREEN_SIZE + urls[1];
                } else {
                    mainurl = album.getSubjectIcon();
                }

                LogEm.e("EM", ":::::::::Image Url:::::" + mainurl);

                // The same placeholder shows while loading and on failure; both callback methods
                // do nothing.
                Picasso.with(mContext).load(mainurl).placeholder(R.mipmap.img_placeholder_alonegirl).error(R.mipmap.img_placeholder_alonegirl)
                        .into(holder.thumbnail,new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });
            }
        }catch (Exception e){
            e.printStackTrace();
            // Cancelling the pending request keeps a late load from replacing the placeholder set
            // next.
            Picasso.with(mContext).cancelRequest(holder.thumbnail);
            holder.thumbnail.setImageResource(R.mipmap.img_placeholder_alonegirl);
        }

        // This block shows the performance value and opens the detail screen with from set to me;
        // the other block differs only in passing you. Passing album itself as an extra requires
        // SubjectWiseProgress_ to be Serializable or Parcelable.
        holder.rel_avg_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ik = new Intent(mContext, DetailReportIndoNewActivity.class);
                ik.putExtra("ID", album.getId());
                ik.putExtra("subject_name", album.getSubjectName());
                ik.putExtra("subjectObj", album);
                ik.putExtra("from", "me");
                mContext.startActivity(ik);
            }
        });
        holder.rel_my_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ik = new Intent(mContext,DetailReportIndoNewActivity.class);
                ik.putExtra("ID", album.getId());
                ik.putExtra("subject_name", album.getSubjectName());
                ik.putExtra("subjectObj",album);
                ik.putExtra("from", "you");
                mContext.startActivity(ik);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return albumList != null && albumList.size() > 0 ? albumList.size() : 0;
    }

    /**
     * Returns the id from Resources.getIdentifier, which is 0 when no resource of that name and
     * type exists, or -1 if the lookup throws; callers must treat both values as not found.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {

        try {
            return mContext.getResources().getIdentifier(pVariableName, pResourcename,
                    pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

}
