/*
 * Adapter that lists LanguageMasterBean items as cards, each showing a name and an icon. Tapping a
 * card stores its position, redraws every row so that only the chosen card gets the gradient
 * background and white text, and passes the language file path, name, code and position to the
 * hosting activity's activateButton. The profile_dialog string sets both the row layout and the
 * activity type: "profile_dialog" in any case means Profile_New_Activity, and anything else means
 * BoardingLanguageActivity. The context passed in must therefore be an activity of the matching
 * type. Icon URLs are rewritten to include PPUConstants.SCREEN_SIZE.
 */
package com.Mivinex.india_new_jan_2019.chnagelanguage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterChooseLanguage extends RecyclerView.Adapter<AdapterChooseLanguage.MyViewHolder> {
    private Context mContext;
    /**
     * -1 means no card is selected; at most one position is highlighted at a time.
     */
    int selectedPosition = -1;
    private List<LanguageMasterBean> appLanguages;
    /**
     * Must be non-null, because equalsIgnoreCase is called on it when rows are created and when
     * cards are tapped.
     */
    private String profile_dialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView language_name;
        private CardView cardView;
        private CircleImageView language_icon;

        public MyViewHolder(View view) {
            super(view);
            language_name = (TextView) view.findViewById(R.id.language_name);
            cardView = (CardView) view.findViewById(R.id.cardView);
            language_icon = (CircleImageView) view.findViewById(R.id.language_icon);
            // The font is applied once per holder, using the outer adapter's context.
            GenericFontManager.setFontFamily(mContext, language_name, 2);
        }
    }


    public AdapterChooseLanguage(Context mContext, List<LanguageMasterBean> appLanguages, String profile_dialog) {
        this.mContext = mContext;
        this.appLanguages = appLanguages;
        this.profile_dialog = profile_dialog;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The profile variant inflates in_choose_dialog; every other value inflates
        // in_adapter_choose_dialog.
        View itemView = profile_dialog.equalsIgnoreCase("profile_dialog") ?
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.in_choose_dialog, parent, false) :
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.in_adapter_choose_dialog, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            if (appLanguages != null && appLanguages.size() > 0) {
                holder.language_name.setText(appLanguages.get(position).getLanguageName());
            }

            // The click captures the position from bind time. notifyDataSetChanged then rebinds
            // every row, so the previously highlighted card returns to white.
            holder.cardView.setOnClickListener(view -> {
                selectedPosition = position;
                notifyDataSetChanged();
                // The cast runs at tap time, outside the bind-time try, so the context must really
                // be the matching activity.
                if (profile_dialog.equalsIgnoreCase("profile_dialog")) {
                    ((Profile_New_Activity) mContext).activateButton(appLanguages.get(position).getLanguageFilePath(),
                            appLanguages.get(position).getLanguageName(), appLanguages.get(position).getLanguage_code(), position);
                } else {
                    ((BoardingLanguageActivity) mContext).activateButton(appLanguages.get(position).getLanguageFilePath(),
                            appLanguages.get(position).getLanguageName(), appLanguages.get(position).getLanguage_code(), position);
                }
            });

            // Both branches set the background and the text colour, so a recycled row never keeps
            // the highlight of another position.
            if (selectedPosition == position) {
                holder.cardView.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_corner_app_color_gradient));
                holder.language_name.setTextColor(mContext.getResources().getColor(com.android.em.process.R.color.white_color));
            } else {
                holder.cardView.setBackground(mContext.getResources().getDrawable(com.Mivinex.Sysavan.R.drawable.rounded_corner_white));
                holder.language_name.setTextColor(mContext.getResources().getColor(R.color.black_dark_shade));
            }

            try {
                // Splits the icon URL on "ess_icons" and inserts the screen size. For example,
                // with SCREEN_SIZE "xhdpi", "img/ess_icons/en.png" splits into "img/" and
                // "/en.png" and becomes "img/ess_icons/xhdpi/en.png". If the marker is missing,
                // index 1 throws, the inner catch prints the error, and no image is requested.
                String[] replacestring = appLanguages.get(position).getLanguage_icon().split("ess_icons");
                String replace = "";
                // A screen size containing "unknown" keeps the original icon URL unchanged.
                if (PPUConstants.SCREEN_SIZE.contains("unknown")) {
                    replace = appLanguages.get(position).getLanguage_icon();
                } else {
                    replace = replacestring[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + replacestring[1];
                }
                LogEm.e("EM", ":::::::::Image Url:::::" + replace);
                // The result of Util.checkWebGatePermission(549, "") only chooses which
                // placeholder and error image is used; the loaded URL is the same in both
                // branches.
                if (Util.checkWebGatePermission(549, "")) {
                    Picasso.with(mContext).load(replace)
                            .placeholder(R.mipmap.img_placeholder_new)
                            .error(R.mipmap.img_placeholder_new)
                            .into(holder.language_icon, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                }
                            });
                } else {
                    Picasso.with(mContext).load(replace)
                            .placeholder(R.mipmap.img_placeholder_alonegirl)
                            .error(R.mipmap.img_placeholder_alonegirl)
                            .into(holder.language_icon, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is not called for it.
        if (appLanguages != null && appLanguages.size() > 0) {
            return appLanguages.size();
        } else
            return 0;
    }
}
