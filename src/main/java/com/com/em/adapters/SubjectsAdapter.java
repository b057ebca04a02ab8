/*
 * Shows subject cards in a RecyclerView. On each bind, the card header gets a left-to-right
 * gradient made from the subject's colour code (mCode), running from that colour to the same
 * colour at half alpha. The subject name is shown as text. The lowercased name is then mapped
 * through a chain of known subject names to a drawable base name, sanitised, and looked up as
 * "<base>_1". If that drawable exists, the icon gets a SetImage drawable tinted with mCode and
 * Picasso loads the resource into img. Otherwise Picasso loads only a placeholder, and which
 * placeholder is used depends on Util.checkWebGatePermission(549, "").
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.appeaser.imagetransitionlibrary.TransitionImageView;
import com.com.em.bean.SubjectModel;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.ViewHolder> {
    private ArrayList<SubjectModel> al_BoardClassSubjectBean;
    private Context context;
    public byte screenCode;
    private int lastPosition = -1;
    /**
     * Created once in the constructor and shared by every bind.
     */
    SetImage setImage;

    public SubjectsAdapter(ArrayList<SubjectModel> al_Subject, Context context) {
        Log.e("SubjectsAdapter", "SubjectsAdapter ::Const");
        this.al_BoardClassSubjectBean = al_Subject;
        this.context = context;
        this.screenCode = screenCode;
        setImage = new SetImage();
    }

    @Override
    public SubjectsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("SubjectsAdapter", "SubjectsAdapter ::onCreateViewHolder");
        View _view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.subject_row_view, parent, false);
        return new SubjectsAdapter.ViewHolder(_view);
    }

    @Override
    public void onBindViewHolder(final SubjectsAdapter.ViewHolder holder, final int position) {
        Log.e("SubjectsAdapter", "SubjectsAdapter ::onBindViewHolder");

        final SubjectModel ref_subject = al_BoardClassSubjectBean.get(position);

        try {
            // Color.parseColor throws on a code it cannot read. The empty catch then skips the
            // gradient and binding goes on. Example: mCode "#FF3366" gives end stops with alpha
            // 255 and round(255 × 0.5) = 128.
            GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(ref_subject.getmCode()),
                    getColorWithAlpha(Color.parseColor(ref_subject.getmCode()), 0.5f)});

            holder.tvTitle.setBackground(shape);
        } catch (Exception e) {
        }
        holder.subject_name.setText(ref_subject.getmName());

        Log.e("SubjectsAdapter", "Sub NameX Before: " + ref_subject.getmName().toLowerCase() + ":::::::Rack_id::::" + ref_subject.getmRank_name_id());


        // Map the subject name to the base name of its drawable resource
        String strSubjectName = ref_subject.getmName().toLowerCase();
        String strName = strSubjectName;
        // Only the first matching branch runs, so earlier branches win. strName is already
        // lowercased, so branches using equals() match only when the constant itself is lowercase,
        // while the equalsIgnoreCase literals such as "Maths" also match "maths". The contains()
        // tests for naitic_kathaye and bal match substrings, so any name containing either one
        // maps to sanskritvyakaran. A name that matches nothing keeps its lowercased text.
        if (Constants_Hindi.Sanskrit1.equalsIgnoreCase(strName)) {
            strName = "sanskrit";
        } else if (Constants_Hindi.HindiVyakaran.equalsIgnoreCase(strName) || Constants_Hindi.hindhiVya.equalsIgnoreCase(strName)) {
            strName = "hindi_vyakaran";
        } else if (Constants_Hindi.HindSahity.equalsIgnoreCase(strName)) {
            strName = "hindi_shahitya";
        } else if ("Sociology: Indian Society".equalsIgnoreCase(strName)) {
            strName = "sociology_indian_society";
        } else if (Constants_Hindi.hindia.equalsIgnoreCase(strName) || Constants_Hindi.hindhiVyaA.equalsIgnoreCase(strName)
                || Constants_Hindi.hindiVyaB.equalsIgnoreCase(strName) || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(strName)) {
            strName = "hindi";
        } else if (Constants_Hindi.HindSahityA.equals(strName) || Constants_Hindi.HindSahityB.equals(strName)
                || Constants_Hindi.HindSahityBB.equalsIgnoreCase(strName)) {
            strName = "hindi_a";
        } else if (Constants_Hindi.SanskritSahity.equals(strName)) {
            strName = "sanskrit";
        } else if (Constants_Hindi.science.equals(strName)) {
            strName = "science";
        } else if (Constants_Hindi.socialscience.equals(strName)) {
            strName = "social_science";
        } else if (Constants_Hindi.match.equals(strName) || "Maths".equalsIgnoreCase(strName)) {
            strName = "mathematics";
        } else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(strName)) {
            strName = "environmental_science";
        } else if (Constants_Hindi.english_icon.equalsIgnoreCase(strName) || Constants_Hindi.english_a.equalsIgnoreCase(strName)
                || Constants_Hindi.english_core.equalsIgnoreCase(strName)) {
            strName = "english";
        } else if (Constants_Hindi.hindiB.equalsIgnoreCase(strName)) {
            strName = "hindi_b";
        } else if (Constants_Hindi.hindiA.equalsIgnoreCase(strName)) {
            strName = "hindi_a";
        } else if (Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(strName) || Constants_Hindi.Sanskrit2.equalsIgnoreCase(strName)
                || strName.contains(Constants_Hindi.naitic_kathaye) || strName.contains(Constants_Hindi.bal)) {
            strName = "sanskritvyakaran";
        } else if (Constants_Hindi.Sanskrit5.equalsIgnoreCase(strName)) {
            strName = "sanskritshahitya";
        } else if (Constants_Hindi.politicalcience.equalsIgnoreCase(strName)) {
            strName = "political_science";
        } else if (Constants_Hindi.chemistry.equalsIgnoreCase(strName)) {
            strName = "chemistry";
        } else if (Constants_Hindi.biology.equalsIgnoreCase(strName)) {
            strName = "biology";
        } else if (Constants_Hindi.physics.equalsIgnoreCase(strName)) {
            strName = "physics";
        } else if (Constants_Hindi.economics.equalsIgnoreCase(strName)) {
            strName = "economics";
        } else if (Constants_Hindi.accountancy.equalsIgnoreCase(strName)) {
            strName = "accountancy";
        } else if (Constants_Hindi.business_studies.equalsIgnoreCase(strName)) {
            strName = "business_studies";
        } else if (Constants_Hindi.history.equalsIgnoreCase(strName)) {
            strName = "history";
        } else if (Constants_Hindi.geography.equalsIgnoreCase(strName)) {
            strName = "geography";
        } else if ("accounting".equalsIgnoreCase(strName)) {
            strName = "accountancy";
        } else if ("computer applications".equalsIgnoreCase(strName)) {
            strName = "computer_science";
        } else if ("English Elective".equalsIgnoreCase(strName)) {
            strName = "english_b";
        } else if ("History : Themes in World History".equalsIgnoreCase(strName)) {
            strName = "history";
        } else if ("Commerce".equalsIgnoreCase(strName)) {
            strName = "commerce";
        } else if ("Accountancy".equalsIgnoreCase(strName)) {
            strName = "accountancy";
        } else if ("History & Civics".equalsIgnoreCase(strName)) {
            strName = "history";
        } else if ("Computer Studies".equalsIgnoreCase(strName)) {
            strName = "computer_science";
        } else if ("Economic Applications".equalsIgnoreCase(strName)) {
            strName = "economics";
        } else if ("English Language".equalsIgnoreCase(strName) || "English Home Language".equalsIgnoreCase(strName)) {
            strName = "english";
        }

        // Every character other than a letter, digit, dot or hyphen becomes an underscore, and
        // then each hyphen becomes an underscore, so the name can be used as a resource name.
        // Example: an unmapped "fine-arts & crafts" becomes "fine_arts___crafts".
        strName = strName.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");

        Log.e("SubjectsAdapter", "Sub NameX After 1010: " + strName + "\n");
        // The "_1" suffix is appended before the lookup, so "english" looks for drawable
        // english_1. Both 0 (no match) and -1 (lookup threw) mean the drawable is missing.
        int resid = getResourceId(strName + "_1", "drawable", context.getPackageName());
        if (resid != -1 && resid != 0) {
            holder.subject_icon.setImageResource(resid);
            // This call replaces the image set by setImageResource just above, so the icon shows
            // the SetImage drawable built from the name and code.
            holder.subject_icon.setImageDrawable(setImage.getRandomColorDrawable(ref_subject.getmName(), ref_subject.getmCode()));

            try {
                // If mCode cannot be parsed, the exception jumps to the catch. The Picasso load
                // below is then skipped as well, and img keeps whatever it showed before.
                holder.subject_icon.setColorFilter(Color.parseColor(ref_subject.getmCode()));


                // Only the placeholder differs between the two branches. In both, the found
                // drawable is what Picasso finally loads into img.
                if (Util.checkWebGatePermission(549, ""))
                    Picasso.with(context).load(resid).placeholder(R.drawable.img_placeholder_new).into(holder.img);
                else
                    Picasso.with(context).load(resid).placeholder(R.drawable.img_placeholder_alonegirl).into(holder.img);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No drawable was found, so img gets the placeholder itself, chosen by the same
            // permission check as above.
            if (Util.checkWebGatePermission(549, "")) {
                Picasso.with(context).load(R.drawable.img_placeholder_new).into(holder.img);
            } else {
                Picasso.with(context).load(R.drawable.img_placeholder_alonegirl).into(holder.img);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return al_BoardClassSubjectBean == null ? 0 : al_BoardClassSubjectBean.size();
    }

    private void setAnimation(View view, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Looks up the views of one card once, when the holder is created. img is package-private,
     * unlike the other fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subject_name;
        TransitionImageView img;
        public ImageView subject_icon;
        public LinearLayout row_container;
        public RelativeLayout tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            subject_name = (TextView) itemView.findViewById(R.id.txt_package_title);
            img = (TransitionImageView) itemView.findViewById(R.id.user_pic_editor);
            subject_icon = (ImageView) itemView.findViewById(R.id.user_back);
            tvTitle = (RelativeLayout) itemView.findViewById(R.id.tvTitle);
        }
    }

    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Scales only the alpha channel and keeps red, green and blue. Example: alpha 255 with ratio
     * 0.5 gives Math.round(127.5) = 128.
     */
    private int getColorWithAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }
}
