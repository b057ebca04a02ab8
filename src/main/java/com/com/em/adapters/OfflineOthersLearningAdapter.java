/*
 * Binds a list of ProductServiceBean items into RecyclerView rows that each show a randomly picked
 * icon and a title, and reports a tap on a row to the ServiceSelectionListener given at
 * construction. onBindViewHolder picks the title from the bean's service name or from fields of
 * its first content entry, choosing by name and by service type in a fixed order. It then sets a
 * click listener that uses a similar rule to choose which listener method to call and whether to
 * pass 3 or 2. The list is kept by reference, so getItemCount and every bind read its current
 * contents.
 */
package com.com.em.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ProductServiceBean;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OfflineOthersLearningAdapter extends RecyclerView.Adapter<OfflineOthersLearningAdapter.MyViewHolder>
{
    private Context mContext;
    String serviceId = "", serviceIcon = "";
    int service_pos = 0, service_pos2 = 0, service_pos3 = 0;
    CoordinatorLayout main_content;
    ArrayList<Model_Content_data> content_arraylist;
    List<Model_Lpt_Updated> lptUpdatedArrayList;
    SharedPreferences pref;
    ArrayList<ProductServiceBean> ModelChieldSubData;
    ServiceSelectionListener ssl;
    int icon_color;
    /**
     * Drawable ids for the row icon; a fresh pick is made on every bind, so a row that is rebound
     * or recycled can show a different icon.
     */
    Integer[] allIcos = {
            R.drawable.animation_service_icon,
            R.drawable.concept_adventure_icon,
            R.drawable.lesson_icon
    };


    public OfflineOthersLearningAdapter(ServiceSelectionListener ssl,Context mContext, ArrayList<ProductServiceBean> ModelChieldSubData) {
        this.mContext = mContext;
        this.ModelChieldSubData = ModelChieldSubData;
        this.serviceId = serviceId;
        this.icon_color = icon_color;
        this.serviceIcon = serviceIcon;
        pref = SharedPrefrences.getPreferences(mContext);
        this.ssl=ssl;
    }


    /**
     * An inner, non-static class, so its constructor can read the adapter's mContext for the font
     * call; views are looked up once per inflated row and reused across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview;
        ImageView image,video_play;
        RelativeLayout card_bg_rel, rel_click;
        LinearLayout card_view;

        public MyViewHolder(View view) {
            super(view);
            textview = (TextView) view.findViewById(com.mellaren.sun.mivinex.R.id.textView);
            image = (ImageView) view.findViewById(com.facebook.R.id.image);
            rel_click = (RelativeLayout) view.findViewById(R.id.rel_click);
            video_play = (ImageView) view.findViewById(R.id.video_play);
            card_view = (LinearLayout) view.findViewById(R.id.card_view);
            GenericFontManager.setFontFamily(mContext, textview, 3);


        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving the attaching to RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.in_learn_other_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try


        {

            // A new Random is made for each bind; nextInt(3) returns 0, 1 or 2, so the index
            // always falls inside allIcos.
            Random random = new Random();

            holder.image.setImageResource(allIcos[random.nextInt(allIcos.length)]);

        } catch (Exception e) {
            e.printStackTrace();
        }



        try {
            // Any exception from here on, such as a null service name reaching equalsIgnoreCase,
            // is caught below and printed, and the holder keeps the title and click listener from
            // its previous bind.
            final ProductServiceBean productServiceBean = ModelChieldSubData.get(position);

            // Only a bean with a non-null, non-empty content list goes through the title chain;
            // any other bean shows its own service name.
            if (productServiceBean.getObjContentIds()!=null&&productServiceBean.getObjContentIds().size()>0)
            {
                // Checks run in this order and the first match wins: service name "learning
                // objective", then "Vocabulary Building" (both case-insensitive), then the first
                // content's service type against the string forms of FIVE, TWELVE and THREE, then
                // a non-empty description, a non-empty course title, and finally the content's
                // service name. For example, a bean named "Grammar" whose type matches none of the
                // three and whose first content has an empty description but a course title shows
                // the course title.
                if (productServiceBean.getmService_Name().equalsIgnoreCase("learning objective")) {
                    holder.textview.setText(Util.replaceSpecialChar(ModelChieldSubData.get(position).getmService_Name()));
                } else if (productServiceBean.getmService_Name().equalsIgnoreCase("Vocabulary Building")) {
                    // The vocabulary branch shows the first content's description without the
                    // emptiness check used further down.
                    holder.textview.setText(Util.replaceSpecialChar(ModelChieldSubData.get(position).getObjContentIds().get(0).getType_details_desc()));
                } else if (ServiceTypeEnum.FIVE.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceType())) {

                // Each of the three type checks shows a different field: paper name for FIVE,
                // description for TWELVE, course title for THREE.
                holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getPaper_master_paper_name()));
            } else if (ServiceTypeEnum.TWELVE.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceType())) {

                holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getType_details_desc()));
            } else if (ServiceTypeEnum.THREE.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceType())) {

                holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getCrs_master_crs_title()));
            } else if (productServiceBean.getObjContentIds().get(0).getType_details_desc() != null && productServiceBean.getObjContentIds().get(0).getType_details_desc().length() > 0) {

                // Reached only when the type matched none of the three; the description wins if it
                // has text.
                holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getType_details_desc()));
            } else if (productServiceBean.getObjContentIds().get(0).getCrs_master_crs_title() != null && productServiceBean.getObjContentIds().get(0).getCrs_master_crs_title().length() > 0) {

                holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getCrs_master_crs_title()));
            } else {

                // Last fallback, used when neither the description nor the course title has text.
                holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getmServiceName()));
            }
            } else {
                holder.textview.setText(Util.replaceSpecialChar(ModelChieldSubData.get(position).getmService_Name()));
            }



            // Replaced on every bind; the branch is decided from the bean captured at bind time,
            // while the argument passed is read from the list at click time using the captured
            // position.
            holder.rel_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (productServiceBean.getObjContentIds()!=null&&productServiceBean.getObjContentIds().size()>0)
                    {
                        // Items named "Learning Indicators", "learning objective" or
                        // "ncert_ebook", matched case-insensitively, pass 3 along with the bean
                        // and position.
                        if (((productServiceBean.getmService_Name()).equalsIgnoreCase("Learning Indicators")) || ((productServiceBean.getmService_Name()).equalsIgnoreCase("learning objective") ) || (((productServiceBean.getmService_Name()).equalsIgnoreCase("ncert_ebook") ))) {
                            ssl.onSubserviceListItemSelectedWithContentIds(ModelChieldSubData.get(position),3,position);
                        }
                        else if (( productServiceBean.getObjContentIds()!=null&& ServiceTypeEnum.ONE.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceType()))||( productServiceBean.getObjContentIds()!=null&& ServiceTypeEnum.ELEVEN.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceType()))) {
                            ssl.onSubserviceListItemSelectedWithContentIds(ModelChieldSubData.get(position),3,position);
                        }
                        else {
                            // Every other bean that has content passes 2.
                            ssl.onSubserviceListItemSelectedWithContentIds(ModelChieldSubData.get(position),2,position);
                        }
                    }else {
                        // Beans without content ids use the single-argument callback, with no
                        // number or position.
                        ssl.onSubserviceListItemSelected(ModelChieldSubData.get(position));
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }



    }



    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor; binding and clicks index into the
        // same list.
        return ModelChieldSubData.size();
    }


}
