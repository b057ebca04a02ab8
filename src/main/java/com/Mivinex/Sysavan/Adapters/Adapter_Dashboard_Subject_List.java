/*
 * Shows each subject as a dashboard card with a gradient header, a tinted icon, a video count and
 * an animated progress bar, and opens that subject's chapter screen when the card is tapped. When
 * the list is empty, getItemCount still reports a fixed number of rows, and onBindViewHolder fills
 * them with shimmer placeholders instead of data. The ViewHolder attaches the click listener once.
 * onBindViewHolder stores the bound position as the card's tag, and the listener reads it back, so
 * a recycled holder always opens the subject it currently shows. A tap saves the chosen subject in
 * the session bean, SharedPreferences and the Singleton before it starts the next activity.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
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
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.ChapterFragmentActivity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.ShimmerLayout;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.appeaser.imagetransitionlibrary.TransitionImageView;
import com.com.em.OtherGraph.ProgressBarAnimation;
import com.com.em.util.LogEm;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_Dashboard_Subject_List extends RecyclerView.Adapter<Adapter_Dashboard_Subject_List.ViewHolder> {
    Intent intent;
    /**
     * Starts at -1 so the first position counts as new in setAnimation. Each call to
     * onBindViewHolder overwrites it with the position just bound.
     */
    int lastPosition = -1;
    SharedPreferences pref;
    SetImage setImage;    private Context mContext;
    private ArrayList<ModelSubjectList> list_data;

    /**
     * The list is kept by reference, so changes the caller makes to it later show up after a
     * notify call. The isLock argument is not stored.
     */
    public Adapter_Dashboard_Subject_List(Context mContext, ArrayList<ModelSubjectList> list_data_, String isLock) {
        this.mContext = mContext;
        pref = SharedPrefrences.getPreferences(mContext);
        this.list_data = list_data_;
        setImage = new SetImage();
    }

    @Override
    public Adapter_Dashboard_Subject_List.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inflt_dashboard_subject, viewGroup, false);

        // The tag set here is the view type argument, not a position. The click listener reads the
        // tag of parent_card instead.
        view.setTag(i);

        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        int itemcount = 0;
        if (Device_info.isTablet(mContext)) {
            itemcount = 6;
        } else {
            itemcount = 4;
        }
        // A non-empty list gives its real size. An empty one gives placeholder rows: for example,
        // an empty list on a phone gives 4 shimmer cards, and on a tablet 6.
        itemcount = list_data.size() > 0 ? list_data.size() : itemcount;

        return itemcount;
    }

    @Override
    public void onBindViewHolder(final Adapter_Dashboard_Subject_List.ViewHolder viewHolder, final int postion) {
        // The empty case only happens while getItemCount is reporting placeholder rows, so
        // get(postion) is never reached without data.
        if (list_data.size() > 0) {

            try {
                try {
                    // The gradient runs from the subject colour at full alpha to the same colour
                    // at half alpha. If the colour string cannot be parsed, the catch leaves the
                    // header's existing background in place.
                    int[] gradient = {
                            Color.parseColor(list_data.get(postion).getColor()),
                            getColorWithAlpha(Color.parseColor(list_data.get(postion).getColor()), 0.5f),
                    };
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient);
                    viewHolder.tvTitle.setBackground(gd);
                } catch (Exception e) {
                }


            } catch (Exception w) {
            }

            // Switches the card from its placeholder state to content. The shimmer was started in
            // the ViewHolder constructor.
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.shimmer_layout.setVisibility(View.GONE);
            viewHolder.shimmer_layout.stopShimmerAnimation();
            viewHolder.txt_package_title.setText(list_data.get(postion).getSubject_name());

            viewHolder.user_back.setImageDrawable(setImage.getRandomColorDrawable(list_data.get(postion).getSubject_name(), list_data.get(postion).getColor()));
            viewHolder.user_back.setImageDrawable(setImage.getRandomColorDrawable(list_data.get(postion).getSubject_name(), list_data.get(postion).getColor()));
            SharedPreferences sprefnewlogo = SharedPrefrences.getNewLogoPreferences(mContext);
            // A missing key reads as 0. Values 1 and 2 use one placeholder image, 0 and 3 use
            // another, and any other value loads no icon at all.
            int newlogo = sprefnewlogo.getInt("KEY_EM_NEW_LOGO", 0);
            if (newlogo == 1 || newlogo == 2) {
                // The same icon URL is loaded into both image views. Each success callback tints
                // both views with the subject colour, so whichever load finishes last sets the
                // final tint. On error the placeholder stays untinted.
                Picasso.with(mContext).load(list_data.get(postion).getIcon()).placeholder(R.mipmap.img_placeholder_new).into(viewHolder.user_back, new Callback() {
                    @Override
                    public void onSuccess() {
                        viewHolder.user_back.setColorFilter(Color.parseColor(list_data.get(postion).getColor()));
                        viewHolder.img.setColorFilter(Color.parseColor(list_data.get(postion).getColor()));

                    }

                    @Override
                    public void onError() {
                    }
                });
                Picasso.with(mContext).load(list_data.get(postion).getIcon()).placeholder(R.mipmap.img_placeholder_new).into(viewHolder.img, new Callback() {
                    @Override
                    public void onSuccess() {
                        viewHolder.user_back.setColorFilter(Color.parseColor(list_data.get(postion).getColor()));
                        viewHolder.img.setColorFilter(Color.parseColor(list_data.get(postion).getColor()));
                    }

                    @Override
                    public void onError() {
                    }
                });

            } else if (newlogo == 0 || newlogo == 3) {
                Picasso.with(mContext)
                        .load(list_data.get(postion).getIcon())
                        .placeholder(R.mipmap.img_placeholder_alonegirl)
                        .into(viewHolder.user_back, new Callback() {
                            @Override
                            public void onSuccess() {
                                viewHolder.user_back.setColorFilter(Color.parseColor(list_data.get(postion).getColor()));
                                viewHolder.img.setColorFilter(Color.parseColor(list_data.get(postion).getColor()));
                            }
                            @Override
                            public void onError() {
                            }
                        });

                Picasso.with(mContext)
                        .load(list_data.get(postion).getIcon())
                        .placeholder(R.mipmap.img_placeholder_alonegirl)
                        .into(viewHolder.img, new Callback() {
                            @Override
                            public void onSuccess() {
                                viewHolder.user_back.setColorFilter(Color.parseColor(list_data.get(postion).getColor()));
                                viewHolder.img.setColorFilter(Color.parseColor(list_data.get(postion).getColor()));
                            }

                            @Override
                            public void onError() {

                            }
                        });

            }

            LogEm.e("EM", "::::::::Image URL::::::::" + list_data.get(postion).getIcon());
            int pbColor = Color.parseColor("#FFFFFF");
            viewHolder.txt_video_count.setText(list_data.get(postion).getTotal_video() + " Videos");

            // A null, blank or literal "null" progress counts as 0%. Any other value is parsed as
            // an integer, so it must be digits only: for example "45" shows "45%" and animates the
            // bar from 0 to 45.
            if (list_data.get(postion).getTotal_progress() == null || list_data.get(postion).getTotal_progress().trim().length() <= 0 || list_data.get(postion).getTotal_progress().trim().equalsIgnoreCase("null")) {
                viewHolder.txt_package_percentage.setText("0%");
                setProgressBar(pbColor, viewHolder.seekBar_test, 0, Color.parseColor(list_data.get(postion).getColor()));
            } else {
                viewHolder.seekBar_test.setProgress(Integer.parseInt(list_data.get(postion).getTotal_progress()));
                viewHolder.txt_package_percentage.setText(list_data.get(postion).getTotal_progress() + "%");
                setProgressBar(pbColor, viewHolder.seekBar_test, Integer.parseInt(list_data.get(postion).getTotal_progress()), Color.parseColor(list_data.get(postion).getColor()));
            }

            String colorcode = list_data.get(postion).getColor();
            // Stores the adapter position for the click listener in ViewHolder. Only cards bound
            // with data get this tag.
            viewHolder.parent_card.setTag(postion);
        } else {
            viewHolder.tvTitle.setVisibility(View.GONE);
            viewHolder.shimmer_layout.setVisibility(View.VISIBLE);

        }
        lastPosition = postion;
    }

    @Override
    public void onViewDetachedFromWindow(Adapter_Dashboard_Subject_List.ViewHolder holder) {
        holder.clearAnimation();
    }

    /**
     * Slides a view in only when its position is beyond the furthest position seen so far, so
     * scrolling back up does not replay the animation.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * The progress drawable must be a LayerDrawable with at least two layers. Layer 0 is tinted
     * with the subject colour and layer 1 with pbColor, both using SRC_IN so only the shape keeps
     * its colour. The bar then animates from 0 to progress over 1000 ms.
     */
    public void setProgressBar(int pbColor, ProgressBar pb, int progress, int color) {

        LayerDrawable ld = (LayerDrawable) pb.getProgressDrawable();
        Drawable d = ld.getDrawable(0);
        Drawable d1 = ld.getDrawable(1);
        d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        d1.setColorFilter(pbColor, PorterDuff.Mode.SRC_IN);

        ProgressBarAnimation anim = new ProgressBarAnimation(pb, 0, progress);
        anim.setDuration(1000);
        pb.startAnimation(anim);
    }

    /**
     * Only the alpha channel is scaled, and RGB is kept. For example, an opaque colour has alpha
     * 255; 255 × 0.5 = 127.5, which rounds to 128.
     */
    private int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_package_title;
        TransitionImageView img;
        ImageView user_back;
        TextView txt_video_count;
        CardView parent_card;
        ProgressBar seekBar_test;
        TextView txt_package_percentage;
        RelativeLayout tvTitle;
        ShimmerLayout shimmer_layout;
        RelativeLayout tvTitle1;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_package_title = itemView.findViewById(R.id.txt_package_title);
            img = itemView.findViewById(R.id.user_pic_editor);
            user_back = itemView.findViewById(R.id.user_back);
            txt_video_count = itemView.findViewById(R.id.txt_video_count);
            parent_card = itemView.findViewById(R.id.parent_card);
            seekBar_test = itemView.findViewById(R.id.seekBar_test);
            txt_package_percentage = itemView.findViewById(R.id.txt_package_percentage);
            tvTitle = (RelativeLayout) itemView.findViewById(R.id.tvTitle);
            tvTitle1 = (RelativeLayout) itemView.findViewById(R.id.tvTitle1);

            shimmer_layout = (ShimmerLayout) itemView.findViewById(R.id.shimmer_layout);
            // The shimmer runs from creation until onBindViewHolder binds real data and stops it.
            shimmer_layout.startShimmerAnimation();

            itemView.findViewById(R.id.parent_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // With no connection, only the no-connection notice is shown and nothing
                        // is saved.
                        if (!InternetConnectionReceiver.isConnected()) {
                            PPUConstants.noConnection(mContext);
                        } else {
                            // This comes from the tag set in onBindViewHolder. On a placeholder
                            // card the tag is null, so the exception ends the tap without doing
                            // anything.
                            int postion = Integer.parseInt(view.getTag().toString());
                            GlobalAppClass.studentObjSessionBean.setSelected_subject_details(list_data.get(postion));

                            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                            editor.putString(PPUConstants.USER_SUBJECT_ID, list_data.get(postion).getSubject_id());
                            editor.putString(PPUConstants.USER_SUBJECT_NAME, list_data.get(postion).getSubject_name());
                            // commit writes synchronously, so the subject id and name are saved
                            // before the next activity starts.
                            editor.commit();

                            ColorGenerator generator = ColorGenerator.MATERIAL;
                            Singleton.getInstance().loading_color_ = Color.parseColor(list_data.get(postion).getColor());
                            int color_loading = generator.getColor(list_data.get(postion).getSubject_name());

                            Intent intent = new Intent(mContext, ChapterFragmentActivity.class);
                            intent.putExtra("Img URL", list_data.get(postion).getIcon_lpt());
                            intent.putExtra("SUBJECT_NAME", list_data.get(postion).getSubject_name());
                            intent.putExtra("Video_count", list_data.get(postion).getTotal_video());
                            intent.putExtra("Img Color", Color.parseColor(list_data.get(postion).getColor()));

                            String transName = mContext.getString(R.string.blue_name);
                            // The cast requires mContext to be an Activity. The shared-element
                            // transition uses the icon view, under the name taken from
                            // R.string.blue_name.
                            ActivityOptionsCompat options = ActivityOptionsCompat.
                                makeSceneTransitionAnimation((Activity) mContext,
                                    img,   // The view which starts the transition.
                                    transName
                                );
                            mContext.startActivity(intent, options.toBundle());
                        }
                    } catch (Exception e) {

                    }
                }
            });

        }

        public void clearAnimation() {
            this.itemView.clearAnimation();
        }
    }
}
