/*
 * Shows ProductServiceBean items as rows with a randomly picked icon and a title, and turns a tap
 * on a row into one of two ServiceSelectionListener callbacks. onBindViewHolder takes the title
 * from the first sub-service if there is one, else from the first content id according to its
 * service type, else from the item's own name. The click handler works in one of two ways. For
 * type THREE content it builds a PaperMasterBean with a PaperServiceDetailBean and calls
 * onAnimationTitleClicked. Otherwise it passes the list item itself to
 * onSubserviceListItemSelectedWithContentIds with a mode of 3 or 1. The list given to the
 * constructor is shared: bind and click read it by position, and a click may change an item's
 * service type in place.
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
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OfflineDetaildLearningAdapter extends RecyclerView.Adapter<OfflineDetaildLearningAdapter.MyViewHolder> {

    private Context mContext;
    CoordinatorLayout main_content;
    ArrayList<Model_Content_data> content_arraylist;
    List<Model_Lpt_Updated> lptUpdatedArrayList;
    /**
     * Backing list for the rows, kept by reference; getItemCount calls size() on it, so it must
     * not be null.
     */
    ArrayList<ProductServiceBean> ModelChieldSubData;
    /**
     * Receives every row tap; the click handler calls it with no null check.
     */
    ServiceSelectionListener ssl;
    String serviceId = "";
    int icon_color;
    String serviceIcon = "";
    int service_pos = 0;
    int service_pos2 = 0;
    int service_pos3 = 0;
    SharedPreferences pref;

    /**
     * Pool of icons from which each bind picks one at random; the pick is not tied to the item, so
     * a row may show a different icon each time it is rebound.
     */
    Integer[] allIcos = {
            R.drawable.animation_service_icon,
            R.drawable.concept_adventure_icon,
            R.drawable.fun_with_knowlly_icon,
            R.drawable.knowlly_lingo_icon,
            R.drawable.lesson_icon,
            R.drawable.mind_map_icon};

    /**
     * Looks up the row views once per inflated row and gives textview font style 3 through
     * GenericFontManager using the adapter's context, so mContext must already be set, which the
     * constructor does before any holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview;
        ImageView image;
        RelativeLayout rel_click;
        ImageView video_play;
        RelativeLayout card_bg_rel;
        LinearLayout card_view;

        public MyViewHolder(View view) {
            super(view);
            textview = (TextView) view.findViewById(R.id.textView);
            image = (ImageView) view.findViewById(R.id.image);
            rel_click = (RelativeLayout) view.findViewById(R.id.rel_click);
            video_play = (ImageView) view.findViewById(R.id.video_play);
            card_view = (LinearLayout) view.findViewById(R.id.card_view);
            GenericFontManager.setFontFamily(mContext, textview, 3);

        }

    }

    /**
     * Keeps the listener, context and list by reference and reads the shared preferences through
     * SharedPrefrences with the given context.
     */
    public OfflineDetaildLearningAdapter(ServiceSelectionListener ssl, Context mContext, ArrayList<ProductServiceBean> ModelChieldSubData) {
        this.mContext = mContext;
        this.ModelChieldSubData = ModelChieldSubData;
        this.serviceId = serviceId;
        this.icon_color = icon_color;
        this.serviceIcon = serviceIcon;
        pref = SharedPrefrences.getPreferences(mContext);
        this.ssl = ssl;

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row's layout params apply
        // while RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_learn_detailed_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The icon step has its own try so that a failure there is ignored and does not stop the
        // title and click listener from being set.
        try {
            Random rand = new Random();
            holder.image.setImageResource(allIcos[rand.nextInt(allIcos.length)]);

        } catch (Exception e) {
        }
        // Any exception in the title or listener steps is printed and the rest of this block is
        // skipped, so the row may keep a title or click listener from its previous binding.
        try {
            final ProductServiceBean productServiceBean = ModelChieldSubData.get(position);
            // The first sub-service's name wins; only when there are no sub-services does the
            // first content id decide the title.
            if (productServiceBean.getArrSubServicesList() != null && productServiceBean.getArrSubServicesList().size() > 0) {
                holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getArrSubServicesList().get(0).getmService_Name()));
            } else if (productServiceBean.getObjContentIds() != null && productServiceBean.getObjContentIds().size() > 0) {
                // Types FIVE, TWELVE and THREE each pick a fixed field of the first content id and
                // add the item's own name on a second line. Other types use the description if
                // non-empty, then the course title, and finally the content id's service name
                // alone. For example, a type TWELVE entry with description D under item S shows D,
                // a newline, then S.
                if (ServiceTypeEnum.FIVE.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceType())) {
                    // Only the first part goes through Util.replaceSpecialChar; the item's name
                    // after the newline is shown as it is.
                    holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getPaper_master_paper_name()) + "\n" + productServiceBean.getmService_Name());
                } else if (ServiceTypeEnum.TWELVE.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceType())) {
                    holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getType_details_desc()) + "\n" + productServiceBean.getmService_Name());
                } else if (ServiceTypeEnum.THREE.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceType())) {
                    holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getCrs_master_crs_title()) + "\n" + productServiceBean.getmService_Name());
                } else if (productServiceBean.getObjContentIds().get(0).getType_details_desc() != null && productServiceBean.getObjContentIds().get(0).getType_details_desc().length() > 0) {
                    holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getType_details_desc()) + "\n" + productServiceBean.getmService_Name());

                } else if (productServiceBean.getObjContentIds().get(0).getCrs_master_crs_title() != null && productServiceBean.getObjContentIds().get(0).getCrs_master_crs_title().length() > 0) {
                    holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getCrs_master_crs_title()) + "\n" + productServiceBean.getmService_Name());
                } else {
                    holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getObjContentIds().get(0).getmServiceName()));
                }

            } else {
                // Neither list has entries, so the item's own name is the title.
                holder.textview.setText(Util.replaceSpecialChar(ModelChieldSubData.get(position).getmService_Name()));
            }

            holder.rel_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type THREE content is opened through onAnimationTitleClicked with a
                    // PaperMasterBean built here; this test comes first, so such items never reach
                    // the other callback.
                    if (productServiceBean.getObjContentIds() != null && productServiceBean.getObjContentIds().size() > 0 && (ServiceTypeEnum.THREE.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceType()))) {
                        PaperMasterBean paperMasterBean = new PaperMasterBean();
                        // When sub-services exist, the content id and every detail field come from
                        // the first sub-service, which must itself hold at least one content id
                        // for the get(0) here to succeed.
                        if (productServiceBean.getArrSubServicesList() != null && productServiceBean.getArrSubServicesList().size() > 0) {
                            paperMasterBean.setContent_id(productServiceBean.getArrSubServicesList().get(0).getObjContentIds().get(0).getmContentId());
                            PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
                            paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getArrSubServicesList().get(0).getmBoard_Service_Id());
                            paperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getArrSubServicesList().get(0).getmContent_Folder_Name());
                            paperServiceDetailBean.setmService_Name(productServiceBean.getArrSubServicesList().get(0).getmService_Name());
                            paperServiceDetailBean.setmService_Type(productServiceBean.getArrSubServicesList().get(0).getmService_Type());
                            paperServiceDetailBean.setmTemplate_Id(productServiceBean.getArrSubServicesList().get(0).getmTemplate_Id());
                            paperServiceDetailBean.setRepository_service_id(productServiceBean.getArrSubServicesList().get(0).getRepository_service_id());


                            paperMasterBean.setObjPaperServiceDetailBean(paperServiceDetailBean);
                        } else {
                            paperMasterBean.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());
                            PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
                            paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                            paperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
                            paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                            paperServiceDetailBean.setmService_Type(productServiceBean.getObjContentIds().get(0).getmServiceType());
                            paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                            paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());


                            paperMasterBean.setObjPaperServiceDetailBean(paperServiceDetailBean);
                        }

                        ssl.onAnimationTitleClicked(paperMasterBean);
                    } else if (productServiceBean.getArrSubServicesList() != null && productServiceBean.getArrSubServicesList().size() > 0 || productServiceBean.getObjContentIds() != null && productServiceBean.getObjContentIds().size() > 0) {
                        // Because && binds tighter than ||, this holds when the first sub-service
                        // or the first content id is named Interactive Video, compared
                        // case-insensitively; such items are passed with mode 3.
                        if (productServiceBean.getArrSubServicesList() != null && productServiceBean.getArrSubServicesList().size() > 0 && productServiceBean.getArrSubServicesList().get(0).getmService_Name().equalsIgnoreCase("Interactive Video") || productServiceBean.getObjContentIds() != null && productServiceBean.getObjContentIds().size() > 0 && productServiceBean.getObjContentIds().get(0).getmServiceName().equalsIgnoreCase("Interactive Video")) {
                            ssl.onSubserviceListItemSelectedWithContentIds(ModelChieldSubData.get(position), 3, position);
                        }

                        else if (productServiceBean.getObjContentIds() != null && productServiceBean.getObjContentIds().size() > 0 && (ServiceTypeEnum.ELEVEN.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceType())||ServiceTypeEnum.TWENTYTSEVEN.toString().equalsIgnoreCase(productServiceBean.getObjContentIds().get(0).getmServiceName().trim()))) {
                            // Content of type ELEVEN, or whose trimmed service name matches
                            // TWENTYTSEVEN, has its service type set to LMS on the shared list
                            // item before being passed with mode 3, so the change stays in the
                            // list after the callback.
                            ModelChieldSubData.get(position).setmService_Type("LMS");
                            ssl.onSubserviceListItemSelectedWithContentIds(ModelChieldSubData.get(position), 3, position);
                        } else {
                            // Every other item that has sub-services or content ids uses mode 1.
                            ssl.onSubserviceListItemSelectedWithContentIds(ModelChieldSubData.get(position), 1, position);
                        }


                    } else {
                        // Items with neither list also use mode 3.
                        ssl.onSubserviceListItemSelectedWithContentIds(ModelChieldSubData.get(position), 3, position);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return ModelChieldSubData.size();
    }
}
