/*
 * Binds a list of subject models to suggestion rows for a chatbot screen, each row showing the
 * subject name and a circular icon. For each row the icon URL is rewritten to point at a
 * density-specific folder chosen by getDensityName. The icon is then loaded with Picasso, using a
 * placeholder picked from a shared-preferences flag. A tap on a row hands the subject model and
 * its position back to the owning TextActivity. Each bind also writes the density label into the
 * shared static PPUConstants.SCREEN_SIZE.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircularImage;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.LogEm;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChatBotSuggetionAdapter extends RecyclerView.Adapter<ChatBotSuggetionAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list, read by position; if it is null, getItemCount reports zero rows.
     */
    private ArrayList<ModelSubjectList> al_BoardClassBean;
    private GlobalAppClass appLevel;
    private TextActivity textActivity;
    /**
     * Highest position already animated by setAnimation; it starts at -1 so that position 0 counts
     * as new.
     */
    private int lastPosition = -1;

    public ChatBotSuggetionAdapter(ArrayList<ModelSubjectList> al_BoardClassBean, Context context, TextActivity textActivity) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;
        this.textActivity = textActivity;
        appLevel = GlobalAppClass.getInstance();
    }

    @Override
    public ChatBotSuggetionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatbot_sugg_row_view, parent, false);
        return new ChatBotSuggetionAdapter.ViewHolder(view);
    }

    /**
     * Maps screen density to a folder label by testing thresholds from highest down, so the first
     * match wins. 4.0 or more gives 4x, 2.0 up to below 4.0 gives 3x, and 1.5 up to 2.0 gives 2x.
     * 1.0 up to 1.5 gives 1x, except on tablets, which get 3x. For example, density 2.625 passes
     * the 4.0 and 3.0 tests and returns 3x, and any density below 1.0 returns 1x.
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
        }
        if (density >= 1.5) {
            return "2x";
        }
        if (density >= 1.0) {
            if (Device_info.isTablet(context)) {
                return "3x";
            }
            return "1x";
        }

        return "1x";
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here, and the catch turns that into an empty
        // adapter.
        try {
            return al_BoardClassBean.size();
        } catch (Exception e) {
            return 0;
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            // Recording the position means rows bound again while scrolling back up do not replay
            // the slide-in.
            lastPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ModelSubjectList ref_boardClass = al_BoardClassBean.get(position);

        holder.txtHeader.setText("  " + ref_boardClass.getSubject_name());
        String img_url;
        try {
            // This rewrites the shared static screen-size label on every bind, so any other reader
            // of PPUConstants.SCREEN_SIZE sees this device's density label once a row has been
            // bound.
            PPUConstants.SCREEN_SIZE = getDensityName(context);
            img_url = ref_boardClass.getIcon();
            // The density folder is inserted right after "ess_icons". For example,
            // ".../ess_icons/math.png" on a 3x screen becomes ".../ess_icons/3x/math.png". If the
            // URL lacks "ess_icons", separated[1] throws, and the catch below clears this row's
            // image instead of loading one.
            String[] separated = img_url.split("ess_icons");

            // Only a label containing "unknown" keeps the raw icon URL, and none of the labels
            // returned by getDensityName contain it.
            if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                img_url = separated[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + separated[1];
            } else {
                img_url = ref_boardClass.getIcon();
            }
            LogEm.e("EM", ":::::::::Image Url:::::" + img_url);
            // The logo preference picks the placeholder and error image: 1 or 2 uses
            // img_placeholder_new, while 0 (the default when unset) or 3 uses
            // img_placeholder_alonegirl. Any other value starts no load, so a recycled image view
            // keeps whatever it showed before.
            int iconPrefs = SharedPrefrences.getNewLogoPreferences(context).getInt("KEY_EM_NEW_LOGO", 0);
            if (iconPrefs == 1 || iconPrefs == 2) {
                Picasso.with(context).load(img_url).placeholder(R.mipmap.img_placeholder_new).error(R.mipmap.img_placeholder_new).into(holder.img_subject, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            } else if (iconPrefs == 0 || iconPrefs == 3) {
                Picasso.with(context).load(img_url).placeholder(R.mipmap.img_placeholder_alonegirl).error(R.mipmap.img_placeholder_alonegirl).into(holder.img_subject, new com.squareup.picasso.Callback() {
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
            // Cancelling first stops a load from this holder's earlier binding from filling the
            // view after it has been cleared.
            Picasso.with(context).cancelRequest(holder.img_subject);
            holder.img_subject.setImageDrawable(null);
        }
        // The listener captures this binding's model and position, and a fresh listener replaces
        // the previous one each time the holder is rebound.
        holder.row_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textActivity.onSuggestionItemClick(ref_boardClass, position);
            }
        });
    }

    /**
     * Looks up a resource id by name, type and package. Resources.getIdentifier returns 0 when no
     * such resource exists; -1 comes back only if the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Caches the row's title text, circular icon and clickable container from
     * chatbot_sugg_row_view, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        public RelativeLayout row_container;
        CircularImage img_subject;


        public ViewHolder(View v) {
            super(v);

            txtHeader = (TextView) v.findViewById(R.id.firstLine);
            img_subject = (CircularImage) itemView.findViewById(R.id.img_subject);
            row_container = (RelativeLayout) itemView
                    .findViewById(R.id.rel_class_row);
        }
    }
}
