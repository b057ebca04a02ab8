/*
 * Binds the subject list into selectable cards for building a custom test. Each card loads its
 * subject icon with Picasso. A tap flips the model's selected flag in place, recolours the border,
 * keeps an internal selected list in step and reports the change through ClickListener. When row 0
 * is bound and a stored preference shows the tip has not been seen, a one-time showcase overlay is
 * posted after a short delay. The overlay's display and dismissal are both reported through
 * isOverlayVisible, and dismissal also writes the preference so the tip is not posted again.
 */
package com.Mivinex.Sysavan.CustomTest.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.model.SubjectListModelForCreateTest;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.materialshowcaseview.IShowcaseListener;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseSequence;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView;
import com.Mivinex.Sysavan.materialshowcaseview.ShowcaseConfig;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubjectSelectionAdapter extends RecyclerView.Adapter<SubjectSelectionAdapter.MyViewHolder> {

    /**
     * Key for the showcase sequence, reset before each showing so the single-use tip can appear
     * again until the preference below is written.
     */
    private final String SHOWCASE_ID = "custom_test_subject_select";
    private Context context;
    /**
     * allSubjectList is the caller's list, and its models' selected flags are changed in place;
     * selectedSubject starts empty and holds only models selected by taps on this adapter.
     */
    private ArrayList<SubjectListModelForCreateTest> allSubjectList, selectedSubject;
    private ClickListener listener;

    /**
     * Host callbacks: a tap passes the subject with true when it was just deselected and false
     * when it was just selected, and overlay visibility is reported as the tip shows and hides.
     */
    public interface ClickListener {
        void onClickListener(SubjectListModelForCreateTest subject,
                             boolean b);

        void isOverlayVisible(boolean isVisible);
    }

    public SubjectSelectionAdapter(Context context, ArrayList<SubjectListModelForCreateTest> allSubjectList, ClickListener listener) {
        selectedSubject = new ArrayList<>();
        this.allSubjectList = allSubjectList;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_test_select_subj_item,
                        parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.subjectName.setText(allSubjectList.get(position).getSubjectName());

        //load images from server
        try {
            // Stores the density bucket in a shared static field on every bind, before the icon is
            // requested.
            PPUConstants.SCREEN_SIZE = getDensityName(context);

            // A null icon path still reaches Picasso below, which then shows the placeholder in
            // place of any earlier image.
            String path = allSubjectList.get(position).getSubjectIcon();
            String parts[] = path != null ? path.split("ess_icons") : null;
            String imgUrl = allSubjectList.get(position).getSubjectIcon();

            // The permission check only picks which placeholder drawable is shown while the icon
            // loads; the image URL is the same in both branches.
            if( Util.checkWebGatePermission(549, "")) {
                Picasso.with(context).load(imgUrl).placeholder(R.drawable.img_placeholder_new)
                        .into(holder.subjectImage);
            }else{
                Picasso.with(context).load(imgUrl).placeholder(R.drawable.img_placeholder_alonegirl)
                        .into(holder.subjectImage);
            }
        } catch (Exception e) {
            // A loading failure is only logged, so binding still goes on to set the border and the
            // click handler.
            e.printStackTrace();
        }

        if (allSubjectList.get(position).isSelected()) {
            holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_border_round_corner));
        }

        // The tip is tried each time row 0 is bound while the stored flag is still false; a
        // missing preferences object skips it.
        if (position == 0) {
            //first time overlay
            SharedPreferences pref = SharedPrefrences.getPreferences(context);

            if (pref != null) {
                boolean isFirstTimeShowcase = pref.getBoolean(PPUConstants.IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION, false);

                if (!isFirstTimeShowcase) {
                    // Clears the library's single-use record for this id so the sequence can show
                    // again while the preference is unset.
                    MaterialShowcaseView.resetSingleUse(context, SHOWCASE_ID, false);

                    // Posted to the current thread's looper, so showOverlay runs 500 ms after this
                    // bind with the holder as it is at that time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showOverlay(holder);
                        }
                    }, 500);
                }
            }
        }

        // The border follows the model's flag, orange when selected and gray otherwise, which also
        // resets a recycled card that last showed a selected subject.
        final int pos = holder.getAdapterPosition();
        if (allSubjectList.get(pos).isSelected()) {
            holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_border_round_corner));
        } else {
            holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The handler looks up the model by the position captured at bind time and toggles
                // it, adding it to or removing it from selectedSubject to match.
                if (allSubjectList.get(position).isSelected()) {
                    allSubjectList.get(position).setSelected(false);
                    selectedSubject.remove(allSubjectList.get(position));
                    holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
                    listener.onClickListener(allSubjectList.get(position), true);
                } else {
                    allSubjectList.get(position).setSelected(true);
                    selectedSubject.add(allSubjectList.get(position));
                    holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_border_round_corner));
                    listener.onClickListener(allSubjectList.get(position), false);
                }
            }
        });
    }

    /**
     * Maps display density to an icon size label, testing the highest threshold first: 4.0 gives
     * 4x, 3.0 and 2.0 give 3x, 1.5 gives 2x, 1.0 gives 3x on a tablet and 1x otherwise, and
     * anything lower gives 1x.
     */
    private static String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "4x";
        }
        if (density >= 3.0) {
            return "3x";
        }
        if (density >= 2.0) {
            return "3x";
        } else if (density >= 1.5) {
            return "2x";
        } else if (density >= 1.0) {
            return Device_info.isTablet(context) ? "3x" : "1x";
        }
        return "1x";
    }

    @Override
    public int getItemCount() {
        return allSubjectList.size();
    }

    /**
     * Looks up the card's views once per inflated row and applies the custom font to the subject
     * name.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView subjectName;
        private ImageView subjectImage;
        private LinearLayout lin_subject_layout;

        public MyViewHolder(View itemView) {
            super(itemView);

            subjectImage = (ImageView) itemView.
                    findViewById(R.id.subject_image);
            subjectName = (TextView) itemView
                    .findViewById(R.id.subject_name);
            lin_subject_layout = (LinearLayout) itemView
                    .findViewById(R.id.lin_subject_layout);
            setCustomFont();
        }

        private void setCustomFont() {
            GenericFontManager.setFontFamily(context, subjectName, 2);
        }
    }

    /**
     * Fades the card from 0.2 to full opacity over 100 ms, and only when that ends builds the
     * showcase targeting the subject image. Both casts require the context to be an Activity.
     */
    private void showOverlay(final MyViewHolder holder) {

        ShowcaseConfig config = new ShowcaseConfig();
        config.setContentTextSize(16);
        config.setButtonTextSize(18);
        config.setMaskColor(Color.parseColor("#BF000000"));
        final IShowcaseListener showcaseListener = new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
                listener.isOverlayVisible(true);
            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView, MaterialShowcaseView.DismissedType dismissType) {
                listener.isOverlayVisible(false);
                // commit() writes synchronously; once the flag is true, onBindViewHolder stops
                // posting the overlay.
                SharedPrefrences.setPreferences(context).putBoolean(PPUConstants.IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION, true).commit();
            }
        };

        final MaterialShowcaseSequence sequence = new MaterialShowcaseSequence
                ((Activity) context, SHOWCASE_ID);
        sequence.setConfig(config);
        AlphaAnimation alpha = new AlphaAnimation(0.2f, 1.0f);
        alpha.setDuration(100);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                holder.subjectImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MaterialShowcaseView showcaseView = new MaterialShowcaseView.Builder((Activity) context)
                        .setTarget(holder.subjectImage)
                        .setContentText(Constants.you_can_select_the_multiple_subjects)
                        .setUseAutoRadius(true)
                        .setListener(showcaseListener)
                        .build();

                sequence.addSequenceItem(showcaseView);
                sequence.connectToSubSequence();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alpha.setInterpolator(new AccelerateInterpolator());
        holder.lin_subject_layout.startAnimation(alpha);
    }
}
