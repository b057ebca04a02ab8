/*
 * RecyclerView adapter that shows one row per SubjectInfo, with the subject's name, a background
 * colour and an icon. The colour comes from the subject's colour code, or a fixed blue when there
 * is none. The icon is looked up as a drawable whose name is built from the lowercased subject
 * name. Several Hindi and Sanskrit names share one icon name, and other characters are replaced
 * with underscores. When no drawable matches, the app logo is used. A row slides in from the left
 * only the first time a position beyond the furthest one already animated is bound. Any exception
 * while binding leaves the row with the default colour and the logo.
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.business.SubjectInfo;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;

import java.util.ArrayList;

public class ChapterAdapterTop extends RecyclerView.Adapter<ChapterAdapterTop.ViewHolder> {
    private ArrayList<SubjectInfo> al_BoardClassSubjectBean;
    private Context context;
    public byte screenCode;
    /**
     * Highest adapter position that has already been animated; starting at -1 lets position 0
     * animate on its first bind, and scrolling back to lower positions does not replay the
     * animation.
     */
    private int lastPosition = -1;
    public ChapterAdapterTop(ArrayList<SubjectInfo> al_BoardClassSubjectBean, Context context) {
        Log.e("EM","SubjectsAdapter ::Const");
        this.al_BoardClassSubjectBean = al_BoardClassSubjectBean;
        this.context = context;
        this.screenCode = screenCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Log.e("EM","SubjectsAdapter ::onCreateViewHolder");
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapterselection_subject_row_view_top, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewGroup, int i) {
        try {
            Log.e("EM", "SubjectsAdapter ::onBindViewHolder");
            // The list is kept by reference, so changes made elsewhere show up here; an
            // out-of-range index throws and falls to the catch below.
            SubjectInfo subjectInfo = this.al_BoardClassSubjectBean.get(i);
            viewGroup.subject_name.setText(subjectInfo.getSubject_name());
            if (subjectInfo.getColor_code() != null) {
                // Color.parseColor throws IllegalArgumentException for a malformed code, which the
                // catch turns into the default colour and logo.
                viewGroup.row_container.setBackgroundColor(Color.parseColor(subjectInfo.getColor_code()));
            } else {
                viewGroup.row_container.setBackgroundColor(Color.parseColor("#2251C9"));
            }
            String subjectName = "";
            // Map the subject name to the name of its drawable icon
            String imgFileName = subjectInfo.getSubject_name();
            // Lowercasing happens before the comparisons, so the plain equals branches below only
            // match when the constant is exactly the lowercased name, unlike the equalsIgnoreCase
            // branches.
            imgFileName = imgFileName.toLowerCase();
            // Branches are tried in order and the first match picks the icon base name; several
            // Sanskrit variants share "sanskrit" and several Hindi variants share "hindi".
            if (Constants_Hindi.Sanskrit1.equalsIgnoreCase(imgFileName) ||
                    Constants_Hindi.Sanskrit2.equalsIgnoreCase(imgFileName) ||
                    Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(imgFileName)) {
                subjectName = "sanskrit";
            } else if (Constants_Hindi.HindiVyakaran.equalsIgnoreCase(imgFileName)) {
                subjectName = "hindivyakran";
            } else if ("Sociology: Indian Society".equalsIgnoreCase(imgFileName)) {
                subjectName = "sociologyindiansociety";
            } else if (Constants_Hindi.hindhiVyaA.equalsIgnoreCase(imgFileName) ||
                    Constants_Hindi.hindiVyaB.equalsIgnoreCase(imgFileName) ||
                    Constants_Hindi.hindiA.equalsIgnoreCase(imgFileName) ||
                    Constants_Hindi.hindiB.equalsIgnoreCase(imgFileName) ||
                    Constants_Hindi.hindiVyaBN.equalsIgnoreCase(imgFileName)) {
                subjectName = "hindi";
            } else if (Constants_Hindi.HindSahityA.equals(imgFileName) ||
                    Constants_Hindi.HindSahityB.equals(imgFileName)) {
                subjectName = "hindi_a";
            } else if (Constants_Hindi.SanskritSahity.equals(imgFileName)) {
                subjectName = "sanskritsahity";
            } else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(imgFileName)) {
                subjectName = "environmental_science";
            } else if (Constants_Hindi.match.equals(imgFileName)) {
                subjectName = "maths";
            } else {
                // Any name not listed above is used as its own lowercased icon name.
                subjectName = imgFileName;
            }
            // Every character other than a letter, digit, '.' or '-' becomes '_', then '-' does
            // too; for example "social science" becomes "social_science" and "physics-i" becomes
            // "physics_i".
            subjectName = subjectName.replaceAll("[^a-zA-Z0-9.-]", "_");
            subjectName = subjectName.replaceAll("-", "_");
            Log.e("EM", "Sub NameX After: " + subjectName + "\n");
            int resId = getResourceId(subjectName, "drawable", context.getPackageName());
            // getIdentifier gives 0 when no drawable has that name, and getResourceId gives -1
            // when the lookup throws; both fall back to the logo.
            if (resId != -1 && resId != 0) {
                viewGroup.subject_icon.setImageResource(resId);
            } else {
                viewGroup.subject_icon.setImageResource(R.drawable.logo);
            }
            setAnimation(viewGroup.row_container, i);
        }catch (Exception e){
            // Reached for example when the subject name is null, since toLowerCase then throws;
            // the row gets no animation on this path.
            viewGroup.row_container.setBackgroundColor(Color.parseColor("#2251C9"));
            viewGroup.subject_icon.setImageResource(R.drawable.logo);
        }
    }

    @Override
    public int getItemCount() {
        Log.e("EM","SubjectsAdapter ::getItemCount  "+al_BoardClassSubjectBean.size());
        return al_BoardClassSubjectBean.size();
    }

    private void setAnimation(View view, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }
    /**
     * Caches the three row views found once per inflated layout so binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subject_name;
        public LinearLayout row_container;
        public ImageView subject_icon;
        public ViewHolder(View v) {
            super(v);
            subject_name = (TextView) v.findViewById(R.id.sub_name);
            row_container = (LinearLayout) v.findViewById(R.id.rel_subject_background);
            subject_icon = (ImageView) v.findViewById(R.id.sub_icon);


        }
    }
    /**
     * Returns the resource id for a name, type and package, or -1 if the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
