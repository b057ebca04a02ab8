/*
 * Shows learning rows from one of two sources, a list of ProductServiceBean items or a list of
 * PaperMasterBean papers, and forwards row taps to a ServiceSelectionListener. The constructor
 * picks the source once and fixes the row count from it. Binding sets a title from the chosen
 * source. The click handler either attaches a PaperServiceDetailBean to a PaperMasterBean and
 * passes it to onAnimationTitleClicked, or passes the product item to
 * onSubserviceListItemSelected.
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

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;

public class OfflineNewLearnFlowAdapter extends RecyclerView.Adapter<OfflineNewLearnFlowAdapter.MyViewHolder> {
    private Context mContext;
    private ServiceSelectionListener ssl;
    ArrayList<ModelChieldSubData> ModelChieldSubData;
    ArrayList<ProductServiceBean> content_arraylist;
    List<Model_Lpt_Updated> lptUpdatedArrayList;
    /**
     * Source of the detail bean attached to each paper in paper-list mode, so it must be non-null
     * whenever that mode is used.
     */
    ProductServiceBean lpt_service;
    private ArrayList<PaperMasterBean> arrSubServicesForconceptLearning;
    String service_id = "";
    /**
     * Row count, fixed in the constructor from the chosen list; items added to or removed from
     * that list later are not counted.
     */
    int totalSize = 0;
    int icon_color;
    int fromScreen = 0; // 1:Subservies , 2: Animation type sub service
    SharedPreferences pref;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview, view_all;
        ImageView image;

        RelativeLayout rel_click;
        ImageView video_play;


        public MyViewHolder(View view) {
            super(view);
            textview = (TextView) view.findViewById(R.id.textView);
            image = (ImageView) view.findViewById(R.id.image);
            video_play = (ImageView) view.findViewById(R.id.video_play);
            view_all = (TextView) view.findViewById(R.id.view_all);
            rel_click = (RelativeLayout) view.findViewById(R.id.rel_click);


        }

    }

    /**
     * The product list wins when both lists have entries; for example, 4 products and 10 papers
     * give mode 1 with 4 rows. When neither has entries, fromScreen stays 0, there are no rows and
     * bind never runs.
     */
    public OfflineNewLearnFlowAdapter(ServiceSelectionListener ssl, Context mContext, ArrayList<ProductServiceBean> content_arraylist, ArrayList<PaperMasterBean> arrSubServicesForconceptLearning, ProductServiceBean lpt_service) {
        this.mContext = mContext;
        this.content_arraylist = content_arraylist;
        this.arrSubServicesForconceptLearning = arrSubServicesForconceptLearning;
        this.ssl = ssl;
        this.lpt_service = lpt_service;

        if (content_arraylist != null && content_arraylist.size() > 0) {
            this.fromScreen = 1;
            totalSize = content_arraylist.size();
        } else if (arrSubServicesForconceptLearning != null && arrSubServicesForconceptLearning.size() > 0) {
            this.fromScreen = 2;
            totalSize = arrSubServicesForconceptLearning.size();
        } else {
            totalSize = 0;
        }
        this.icon_color = icon_color;
        pref = SharedPrefrences.getPreferences(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_concept_learn_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // In paper-list mode there is no product item, so this is null, and every later branch
        // checks fromScreen == 2 or null before using it.
        final ProductServiceBean productServiceBean = fromScreen == 2 ? null : content_arraylist.get(position);
        try {
            // Title order: for concept-learning rows the paper name of that row; otherwise name of
            // the first paper, then name of the first sub-service, then the item's own service
            // name. Any exception is printed and the row keeps its previous text.
            if (fromScreen == 2) {
                holder.textview.setText(Util.replaceSpecialChar(arrSubServicesForconceptLearning.get(position).getPaper_name()));
            } else if (productServiceBean.getArrPaperMasterBeans() != null && productServiceBean.getArrPaperMasterBeans().size() > 0) {
                holder.textview.setText(Util.replaceSpecialChar(content_arraylist.get(position).getArrPaperMasterBeans().get(0).getPaper_name()));
            } else if (productServiceBean.getArrSubServicesList() != null && productServiceBean.getArrSubServicesList().size() > 0) {
                holder.textview.setText(Util.replaceSpecialChar(content_arraylist.get(position).getArrSubServicesList().get(0).getmService_Name()));
            } else {
                holder.textview.setText(Util.replaceSpecialChar(productServiceBean.getmService_Name()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The listener is set outside the try, so it is attached even when the title step throws.
        holder.rel_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A product with papers has its own detail bean attached to its first paper, which
                // is then opened; this changes that paper object inside the product.
                if (productServiceBean != null && productServiceBean.getArrPaperMasterBeans() != null && productServiceBean.getArrPaperMasterBeans().size() > 0) {
                    productServiceBean.getArrPaperMasterBeans().get(0).setObjPaperServiceDetailBean(productServiceBean.getPaperServiceDetailBean());
                    ssl.onAnimationTitleClicked(productServiceBean.getArrPaperMasterBeans().get(0));
                } else if (fromScreen == 2) {
                    // Paper-list mode: the tapped paper gets lpt_service's detail bean and is then
                    // opened.
                    LogEm.e("EM", "Sub Service Animation Clicked::::" + position + "   NAME::" + arrSubServicesForconceptLearning.get(position).getPaper_name());
                    arrSubServicesForconceptLearning.get(position).setObjPaperServiceDetailBean(lpt_service.getPaperServiceDetailBean());
                    ssl.onAnimationTitleClicked(arrSubServicesForconceptLearning.get(position));
                } else if (productServiceBean.getObjContentIds() != null && productServiceBean.getObjContentIds().size() > 0 && productServiceBean.getmService_Name().equalsIgnoreCase("Animation")) {
                    // A product named Animation, compared case-insensitively, that has content ids
                    // is opened as a single-level paper built here. It takes its content id from
                    // the first content id, uses a fixed content folder, and takes the other
                    // detail fields from the product.
                    PaperMasterBean paperMasterBeanVal = new PaperMasterBean();
                    paperMasterBeanVal.setSingleLevelFound(true);
                    paperMasterBeanVal.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());
                    PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
                    paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                    paperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
                    paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                    paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                    paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                    System.out.println("str_board_container_id ::" +productServiceBean.getRepository_service_id());
                    paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());


                    paperMasterBeanVal.setObjPaperServiceDetailBean(paperServiceDetailBean);
                    // The one-element list returns the bean that was just built, so the listener
                    // receives paperMasterBeanVal itself.
                    List<PaperMasterBean> arrNewsListFiltered = new ArrayList<>();
                    arrNewsListFiltered.add(paperMasterBeanVal);
                    ssl.onAnimationTitleClicked(arrNewsListFiltered.get(0));

                } else if (productServiceBean.getArrSubServicesList() != null && productServiceBean.getArrSubServicesList().size() > 0 && productServiceBean.getmService_Name().equalsIgnoreCase("Animation")) {
                    // Same as the branch above but with the content id taken from the first
                    // sub-service; it is tested only after the content-id branch, so a product
                    // with both lists uses its content ids.
                    PaperMasterBean paperMasterBeanVal = new PaperMasterBean();
                    paperMasterBeanVal.setSingleLevelFound(true);
                    paperMasterBeanVal.setContent_id(productServiceBean.getArrSubServicesList().get(0).getContent_id());
                    PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
                    paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                    paperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
                    paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                    paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                    paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                    System.out.println("str_board_container_id ::" +productServiceBean.getRepository_service_id());
                    paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

                    paperMasterBeanVal.setObjPaperServiceDetailBean(paperServiceDetailBean);
                    List<PaperMasterBean> arrNewsListFiltered = new ArrayList<>();
                    arrNewsListFiltered.add(paperMasterBeanVal);
                    ssl.onAnimationTitleClicked(arrNewsListFiltered.get(0));
                } else {
                    // Any other product, whether or not it has lists, goes to
                    // onSubserviceListItemSelected as it is.
                    ssl.onSubserviceListItemSelected(content_arraylist.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // Returns the count fixed in the constructor, not the current size of either list.
        return totalSize;
    }
}
