/*
 * Binds ProductServiceBean items into quick-learning rows that show an icon and a title and report
 * a tap to the ServiceSelectionListener through onSubserviceListItemSelected. The icon is fixed
 * for items named "mind map" and random for the rest. The title comes from the first content
 * entry's description or falls back to the service name. getDensityName maps the screen density to
 * a size label.
 */
package com.com.em.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ProductServiceBean;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.Random;

public class OfflineQuickLearningAdapter extends RecyclerView.Adapter<OfflineQuickLearningAdapter.MyViewHolder>
{
    private Context mContext;
    String serviceId = "", serviceName ="", service_icon="";
    int service_pos = 0, service_pos2 = 0, service_pos3 = 0;
    CoordinatorLayout main_content;
    /**
     * Each instance keeps its own list, so constructing a new adapter does not change the list
     * that other instances bind and count.
     */
    private ArrayList<ProductServiceBean> mediaContentDataQuickLearning;
    SharedPreferences pref;
    ServiceSelectionListener ssl;
    int icon_color;

    /**
     * Index 2 is used for items named "mind map"; all other items draw from all three entries,
     * index 2 included.
     */
    Integer[] allIcos = { R.drawable.fun_with_knowlly_icon, R.drawable.knowlly_lingo_icon, R.drawable.mind_map_icon };

    public OfflineQuickLearningAdapter(ServiceSelectionListener ssl, Context mContext, ArrayList<ProductServiceBean> mediaContentDataQuickLearning) {

        this.mContext = mContext;
        this.mediaContentDataQuickLearning = mediaContentDataQuickLearning;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.icon_color = icon_color;
        this.service_icon = service_icon;
        pref = SharedPrefrences.getPreferences(mContext);
        this.ssl=ssl;
    }


    /**
     * Looks up the row's views once per inflated view; as an inner class it can read mContext for
     * the font family.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview;
        ImageView image,video_play;
        RelativeLayout card_bg_rel, rel_click;

        public MyViewHolder(View view) {
            super(view);
            textview = (TextView) view.findViewById(com.mellaren.sun.mivinex.R.id.textView);
            image = (ImageView) view.findViewById(com.facebook.R.id.image);
            rel_click = (RelativeLayout) view.findViewById(R.id.rel_click);
            video_play = (ImageView) view.findViewById(R.id.video_play);
            GenericFontManager.setFontFamily(mContext, textview, 3);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching lets RecyclerView size and attach the row
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offline_quick_learning_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try


        {
            // The match ignores case, so "Mind Map" also gets allIcos[2]; a null service name
            // throws here, and the empty catch below skips the icon without logging, leaving
            // whatever icon the row already had.
            if (mediaContentDataQuickLearning.get(position).getmService_Name().equalsIgnoreCase("mind map")){
                holder.image.setImageResource(allIcos[2]);
            }else {
                Random random = new Random();

                // nextInt(3) gives 0 to 2, always a valid index, and is drawn again on each bind.
                holder.image.setImageResource(allIcos[random.nextInt(allIcos.length)]);
            }

        } catch (Exception e) {
        }



        try {

            // The first content id's description is used only when it is non-null and non-empty.
            // Otherwise the service name is shown.
            if  (mediaContentDataQuickLearning.get(position).getObjContentIds()!=null&&mediaContentDataQuickLearning.get(position).getObjContentIds().size()>0&&mediaContentDataQuickLearning.get(position).getObjContentIds().get(0).getType_details_desc()!=null&&!mediaContentDataQuickLearning.get(position).getObjContentIds().get(0).getType_details_desc().equalsIgnoreCase("")) {
                holder.textview.setText(Util.replaceSpecialChar(mediaContentDataQuickLearning.get(position).getObjContentIds().get(0).getType_details_desc()));
            } else {
                holder.textview.setText(Util.replaceSpecialChar(mediaContentDataQuickLearning.get(position).getmService_Name()));
            }


            // Replaced on every bind; the item is read from the list at click time using the
            // position captured at bind.
            holder.rel_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap always uses the single-argument callback, whether or not the item
                    // has content ids.
                    ssl.onSubserviceListItemSelected(mediaContentDataQuickLearning.get(position));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }



    }



    @Override
    public int getItemCount() {
        // The count of the list passed in; binding and clicks index into the same list.
        return mediaContentDataQuickLearning.size();
    }


    /**
     * Compares the density against descending thresholds and returns the label of the first one
     * reached. For example, 2.625 fails the 4.0 and 3.0 tests, passes 2.0 and returns "3x"; 1.5
     * returns "2x"; anything under 1.5, including values below 1.0, returns "1x".
     */
    private String getDensityName(Context mContext) {
        double density = mContext.getResources().getDisplayMetrics().density;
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
            return "1x";
        }
        return "1x";
    }
}
