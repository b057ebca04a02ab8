/*
 * Renders one row per ProductServiceBean in a RecyclerView. Each row shows a header, a two-digit
 * count in parentheses, an icon tinted with the given colour and found among the app's drawables
 * by a normalised name, and up to two nested vertical lists. onBindViewHolder first clears what a
 * recycled row kept, then builds one of three nested-list setups: sub-services, type-FIVE content
 * ids, or paper beans. Taps on nested items and on the row itself are turned into calls on the
 * ServiceSelectionListenerUnitFlow, or into toggling the in-row trays. The holder keeps the
 * installed touch listeners and the last tapped sub-service, so a rebind can remove the listeners
 * and the titles list knows which sub-service it belongs to.
 */
package com.com.em.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * The adapter is also registered as the click listener on every row's sub-service tray, and its
 * onClick only reads the clicked view's id.
 */
public class LptServicesAdapterUnitFlow extends RecyclerView.Adapter<LptServicesAdapterUnitFlow.ViewHolder>
        implements View.OnClickListener {


    /**
     * Held by reference from the constructor. getItemCount, binding and row taps all read this
     * same list, so changes the caller makes to it are seen on the next bind or tap.
     */
    private ArrayList<ProductServiceBean> serviceBean;
    private LptSubServicesAdapter_PaperMasterBean mAdapter;

    private Context context;
    /**
     * Starts at -1 so that position 0 passes the position > lastPosition test in setAnimation on
     * its first bind.
     */
    private int lastPosition = -1;

    /**
     * Parsed with Color.parseColor to tint each icon, with a grey fallback when parsing throws.
     * The raw string is also handed to every nested adapter.
     */
    private String bgColor;
    /**
     * Receives every selection this adapter produces: sub-service picks, title picks, animation
     * picks and plain row taps.
     */
    private ServiceSelectionListenerUnitFlow ssl;
    private ProgressDialog pDialog;
    private GlobalAppClass appLevel;
    /**
     * Shared by all rows. Each sub-service tap in any row overwrites it, so it holds the last
     * sub-service tapped anywhere in the list.
     */
    public ProductServiceBean psb;


    /**
     * Stores the arguments as given, with no copy of the list, and fetches the GlobalAppClass
     * singleton once.
     */
    public LptServicesAdapterUnitFlow(ServiceSelectionListenerUnitFlow ssl, ArrayList<ProductServiceBean> serviceBean, Context context, String bgColor) {
        this.serviceBean = serviceBean;
        this.context = context;
        this.bgColor = bgColor;
        this.ssl = ssl;
        appLevel = GlobalAppClass.getInstance();
        LogEm.e("EM", "IN CONST::LptServicesAdapter:");

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, but parent is still
        // passed so the layout's root params are resolved.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lpt_services_rowview_unit_flow, parent, false);


        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Recycled rows carry the icon, count, nested lists, touch listeners and open titles
            // tray of their previous position, so these are reset before binding.
            holder.serviceIcon.setAlpha(255);
            holder.serviceIcon.setImageResource(R.drawable.services);
            holder.subService_count.setText("");
            holder.rec_lpt_sub_services.setAdapter(null);
            holder.rec_lpt_sub_service_titles.setAdapter(null);
            holder.subservice_titiles_listing.setVisibility(View.GONE);
            if (holder.subServicesTouchListener != null) {
                holder.rec_lpt_sub_services.removeOnItemTouchListener(holder.subServicesTouchListener);
                holder.subServicesTouchListener = null;
            }
            if (holder.titlesTouchListener != null) {
                holder.rec_lpt_sub_service_titles.removeOnItemTouchListener(holder.titlesTouchListener);
                holder.titlesTouchListener = null;
            }
            holder.selectedSubService = null;
            // An index outside the list throws here, and the outer catch only logs it, so the row
            // keeps the reset state set above.
            final ProductServiceBean lpt_service = serviceBean.get(position);
            final ArrayList<ContentIdsBean> objContentIds;
            final ArrayList<ProductServiceBean> arrSubServices = lpt_service.getArrSubServicesList();
            final ArrayList<PaperMasterBean> arrPaperBean = lpt_service.getArrPaperMasterBeans();
            objContentIds = lpt_service.getObjContentIds();

            // These two board service ids get the fixed header "Lesson" instead of the service
            // name.
            if (1311 == lpt_service.getmBoard_Service_Id() || 1310 == lpt_service.getmBoard_Service_Id()) {
                holder.txtHeader.setText("Lesson");
            } else holder.txtHeader.setText(lpt_service.getmService_Name());
            LogEm.e("EM", " ServiceName::::" + lpt_service.getmService_Name() + "   Service Type::" + lpt_service.getmService_Type() + " ID::" + lpt_service.getmBoard_Service_Id());

            // Stays 0 when the content-id list is null, which makes every containerSize > 0 test
            // below fail.
            int containerSize = 0;
            boolean containerSizeFailed = false;
            try {
                if (lpt_service.getObjContentIds() != null) {
                    containerSize = lpt_service.getObjContentIds().size();
                }
            } catch (Exception ex) {
                // If reading the size throws, the count shows "(01)" and the count-selection block
                // below is skipped entirely.
                containerSizeFailed = true;
                holder.subService_count.setText("(01)");
            }

            if (!containerSizeFailed) {
                try {

                    // The count comes from the first non-empty source: paper beans, then
                    // sub-services, then content ids for type FIVE. Sizes up to 9 get a leading
                    // zero, so 3 paper beans show "(03)" and 12 show "(12)". Size 0 never reaches
                    // the formatting, because every branch checks for more than zero.
                    if (arrPaperBean != null && arrPaperBean.size() > 0) {
                        if (arrPaperBean.size() <= 9)
                            holder.subService_count.setText("(0" + arrPaperBean.size() + ")");
                        else
                            holder.subService_count.setText("(" + arrPaperBean.size() + ")");

                    } else if (arrSubServices != null && arrSubServices.size() > 0) {
                        if (arrSubServices.size() <= 9)
                            holder.subService_count.setText("(0" + arrSubServices.size() + ")");
                        else
                            holder.subService_count.setText("(" + arrSubServices.size() + ")");

                    } else if (containerSize > 0 && lpt_service.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
                        if (containerSize <= 9)
                            holder.subService_count.setText("(0" + containerSize + ")");
                        else
                            holder.subService_count.setText("(" + containerSize + ")");
                    } else if ((containerSize > 1 && (arrSubServices == null || arrSubServices.size() > 1))
                            || objContentIds == null || objContentIds.size() <= 0
                            || lpt_service.getmBoard_Service_Id() == 2296
                            || lpt_service.getmBoard_Service_Id() == 2309
                            || lpt_service.getmBoard_Service_Id() == 3099) {
                        holder.subService_count.setText("(01)");
                    } else {
                        // Only reached with a non-empty content-id list and either exactly one
                        // content id or an empty, non-null sub-service list. For example, an empty
                        // sub-service list with 5 content ids of a non-FIVE type shows "(05)".
                        LogEm.e("EM", "----XX--------->Service Name--------------->" + lpt_service.getmService_Name() + "    " + lpt_service.getmBoard_Service_Id());

                        if (objContentIds.size() <= 9)
                            holder.subService_count.setText("(0" + objContentIds.size() + ")");
                        else
                            holder.subService_count.setText("(" + objContentIds.size() + ")");
                    }

                } catch (Exception ex) {
                    holder.subService_count.setText("(01)");

                }
            }

            try {
                // bgColor must be a string Color.parseColor accepts, such as "#RRGGBB". Anything
                // else throws and the fixed grey tint is used.
                holder.serviceIcon.setColorFilter(Color.parseColor(bgColor));
            } catch (Exception ex) {
                holder.serviceIcon.setColorFilter(Color.parseColor("#CACFD2"));
            }

            String name = lpt_service.getmService_Name();


            // Localised service names from Constants_Hindi are mapped to the ASCII base names used
            // for icon drawables. A name with no match passes through unchanged to the
            // normalisation below.
            if (Constants_Hindi.slm.equalsIgnoreCase(name)) {
                name = "slm";
            } else if (Constants_Hindi.animation.equalsIgnoreCase(name)) {
                name = "animation";

            } else if (Constants_Hindi.cce_assignment.equalsIgnoreCase(name)) {
                name = "cce_assignment";

            } else if (Constants_Hindi.qanda.equalsIgnoreCase(name)) {
                name = "q_a";

            } else if (Constants_Hindi.mcq.equalsIgnoreCase(name)) {
                name = "mcq";

            } else if (Constants_Hindi.model_test_papers.equalsIgnoreCase(name)) {
                name = "model_test_papers";

            } else if (Constants_Hindi.summative_paper.equalsIgnoreCase(name)) {
                name = "summative_paper";

            } else if (Constants_Hindi.multiplechoice.equalsIgnoreCase(name)) {
                name = "multiplechoice";

            } else if (Constants_Hindi.board_papers.equalsIgnoreCase(name.trim())) {
                name = "board_papers";

            } else if (Constants_Hindi.group_quiz.equalsIgnoreCase(name)) {
                name = "group_quiz";

            } else if (Constants_Hindi.school_hot.equalsIgnoreCase(name)) {
                name = "school_hot";

            } else if (Constants_Hindi.school_hot.equalsIgnoreCase(name)) {
                name = "school_hot";

            } else if (Constants_Hindi.mind_map.equalsIgnoreCase(name)) {
                name = "mind_map";

            } else if (Constants_Hindi.think_share2.equalsIgnoreCase(name)) {
                name = "think_share2";

            } else if (Constants_Hindi.ncert_solutions.equalsIgnoreCase(name)) {
                name = "ncert_solutions";

            } else if (Constants_Hindi.cce_short_long_answer_tests.equalsIgnoreCase(name)) {
                name = "cce_short_long_answer_tests";

            } else if (Constants_Hindi.assignment.equalsIgnoreCase(name)) {
                name = "assignment";

            } else if (Constants_Hindi.school_virtual_lab.equalsIgnoreCase(name)) {
                name = "school_virtual_lab";

            } else if (Constants_Hindi.vbq.equalsIgnoreCase(name)) {
                name = "vbq";

            } else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(name)) {
                name = "environmental_science";
            }

            // Lower-cases the name, then replaces every character other than a letter, digit, dot
            // or hyphen with an underscore. For example, "Model Test Papers" becomes
            // "model_test_papers", which is looked up as a drawable name.
            name = name.toLowerCase().replaceAll("[^a-zA-Z0-9.-]", "_");

            // getIdentifier returns 0 when no drawable has that name, and getResourceId returns -1
            // if the lookup throws. The imgId > 0 test below therefore treats both as "no icon".
            int imgId = getResourceId(name, "drawable",
                    context.getPackageName());


            LogEm.e("EM", "Icon Name::::" + lpt_service.getmService_Name().toLowerCase().replaceAll("[^a-zA-Z0-9.-]", "_") + "  :::" + imgId);
            if (imgId > 0) {

                // A service with status false and this specific board service id is drawn at alpha
                // 128 of 255. This is why alpha is reset to 255 at the start of every bind.
                if (!lpt_service.getmServiceStatus() && lpt_service.getmBoard_Service_Id() == 786786) {
                    holder.serviceIcon.setImageResource(imgId);
                    holder.serviceIcon.setAlpha(128);

                } else
                    holder.serviceIcon.setImageResource(imgId);
            } else {
                holder.serviceIcon.setImageResource(R.drawable.services);
            }

            // Each nested RecyclerView gets its own new LayoutManager, because a LayoutManager can
            // be attached to only one RecyclerView at a time.
            final LinearLayoutManager lManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.rec_lpt_sub_services.setLayoutManager(lManager);

            final LinearLayoutManager lmanager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.rec_lpt_sub_service_titles.setLayoutManager(lmanager);


            // First setup: the service has sub-services. The sub-services list shows them, and the
            // titles list is filled only when a sub-service is tapped.
            if (lpt_service.getArrSubServicesList() != null && lpt_service.getArrSubServicesList().size() > 0) {
                LogEm.e("EM", "DrawProductServiceBean::::::SubServiceList");

                final LptSubServicesAdapter_ProductServiceBean mAdapter = new LptSubServicesAdapter_ProductServiceBean(lpt_service.getArrSubServicesList(), context, bgColor, lpt_service, null);
                holder.rec_lpt_sub_services.setAdapter(mAdapter);
                holder.rec_lpt_sub_services.addOnItemTouchListener(
                        holder.subServicesTouchListener = new RecyclerItemClickListener(context, holder.rec_lpt_sub_services, new RecyclerItemClickListener.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, int position) {


                                // psb is an adapter field, not a per-row variable, so the
                                // sub-service tapped here is also kept on the holder. The titles
                                // listener below reads it from there.
                                psb = arrSubServices.get(position);
                                holder.selectedSubService = psb;
                                LogEm.e("EM", "Sub Service Item Clicked :LPTServiceAdapter:::" + position + "   NAME::" + psb.getmService_Name());


                                // A sub-service with more than one content id opens the titles
                                // tray listing those ids. Otherwise the listener is called
                                // directly with -2 in place of a row position.
                                if (psb.getObjContentIds() != null && psb.getObjContentIds().size() > 1) {

                                    LptSubServicesAdapter_ObjContentIds mAdapter = new LptSubServicesAdapter_ObjContentIds(lpt_service.getmService_Type().trim(), psb.getObjContentIds(), context, bgColor);
                                    holder.rec_lpt_sub_service_titles.setAdapter(mAdapter);
                                    holder.subservice_titiles_listing.setVisibility(View.VISIBLE);

                                } else {

                                    ssl.onSubserviceListItemSelected(arrSubServices.get(position), -2);

                                }

                            }

                            @Override
                            public void onItemLongClick(View view, int position) {
                                LogEm.e("EM", "Long Pressed position ::::" + position);

                            }
                        })

                );

                // The titles list only gets items from the sub-service tap above, and that tap
                // also sets holder.selectedSubService. A title tap therefore always reads the
                // sub-service whose titles are shown in this row.
                holder.rec_lpt_sub_service_titles.addOnItemTouchListener(
                        holder.titlesTouchListener = new RecyclerItemClickListener(context, holder.rec_lpt_sub_service_titles, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                final ProductServiceBean psb = holder.selectedSubService;
                                final ContentIdsBean contentIdsBean = psb.getObjContentIds().get(position);

                                // Builds a new bean from the tapped sub-service's fields rather
                                // than passing the sub-service itself. content_id is forced to 0,
                                // and the content-id list is replaced by the one chosen title.
                                final ProductServiceBean productServiceBean = new ProductServiceBean();
                                productServiceBean.setArrPaperMasterBeans(psb.getArrPaperMasterBeans());
                                productServiceBean.setArrSubServicesList(psb.getArrSubServicesList());
                                productServiceBean.setContent_id(0);
                                productServiceBean.setmBoard_Service_Id(psb.getmBoard_Service_Id());
                                productServiceBean.setmContent_Folder_Name(psb.getmContent_Folder_Name());
                                productServiceBean.setmLangType(psb.getmLangType());
                                productServiceBean.setmService_Name(psb.getmService_Name());

                                // These game names get service type "json_activity" on Android
                                // versions newer than KitKat and keep their own type otherwise.
                                // Their content folder comes from the chosen title, not from the
                                // sub-service.
                                if ("Bubbles".equalsIgnoreCase(psb.getmService_Name()) ||
                                        "Memory Match".equalsIgnoreCase(psb.getmService_Name()) ||
                                        "True False".equalsIgnoreCase(psb.getmService_Name()) ||
                                        "Missing Blocks".equalsIgnoreCase(psb.getmService_Name()) ||
                                        "Mind Game".equalsIgnoreCase(psb.getmService_Name()) ||
                                        "Drag and Drop".equalsIgnoreCase(psb.getmService_Name()) ||
                                        "Draw the Line".equalsIgnoreCase(psb.getmService_Name()) ||
                                        "Tick and Cross".equalsIgnoreCase(psb.getmService_Name()) ||
                                        "Just A Minute:xml".equalsIgnoreCase(psb.getmService_Name()) ||
                                        "Click Click".equalsIgnoreCase(psb.getmService_Name())) {
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
                                        productServiceBean.setmService_Type("json_activity");
                                    else
                                        productServiceBean.setmService_Type(psb.getmService_Type());
                                    productServiceBean.setmContent_Folder_Name(contentIdsBean.getmContentFolderName());

                                } else {
                                    productServiceBean.setmService_Type(psb.getmService_Type());

                                }

                                productServiceBean.setmTemplate_Id(psb.getmTemplate_Id());
                                productServiceBean.setPaper_name(psb.getPaper_name());
                                productServiceBean.setPaperServiceDetailBean(psb.getPaperServiceDetailBean());
                                productServiceBean.setRepository_container_id(psb.getRepository_container_id());
                                productServiceBean.setRepository_service_id(psb.getRepository_service_id());

                                // A single-element list, so the receiver sees exactly the title
                                // that was tapped, not all of the sub-service's titles.
                                ArrayList<ContentIdsBean> objContentIdsBean = new ArrayList<ContentIdsBean>();
                                objContentIdsBean.add(contentIdsBean);

                                productServiceBean.setObjContentIds(objContentIdsBean);
                                LogEm.e("EM", "---SELECTED--->" + contentIdsBean.getType_details_desc());
                                ssl.onSubServiceTitleListSelected(productServiceBean);

                            }

                            @Override
                            public void onItemLongClick(View view, int position) {
                            }
                        })
                );


            } else if (containerSize > 0 && lpt_service.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {


                // Second setup: no sub-services, a type-FIVE service, and at least one content id.
                // One adapter over the service's own content ids is set on both nested lists, but
                // only the sub-services list gets a touch listener.
                final LptSubServicesAdapter_ObjContentIds mAdapter = new LptSubServicesAdapter_ObjContentIds(lpt_service.getmService_Type().trim(), lpt_service.getObjContentIds(), context, bgColor);

                holder.rec_lpt_sub_service_titles.setAdapter(mAdapter);

                holder.rec_lpt_sub_services.setAdapter(mAdapter);
                holder.rec_lpt_sub_services
                        .addOnItemTouchListener(
                                holder.subServicesTouchListener = new RecyclerItemClickListener(context,
                                        holder.rec_lpt_sub_services,
                                        new RecyclerItemClickListener.OnItemClickListener() {

                                            @Override
                                            public void onItemClick(View view,
                                                                    int position) {
                                                LogEm.e("EM", "------------------>On Item Clicked-------------->");

                                                // The tapped position indexes the service's own
                                                // content-id list, because that list is what the
                                                // adapter above displays.
                                                ContentIdsBean contentIdsBean = lpt_service.getObjContentIds().get(position);

                                                // The copy is made from the row's service itself. As
                                                // with the titles tap, content_id is 0 and only the
                                                // one picked content id is passed on.
                                                ProductServiceBean productServiceBean = new ProductServiceBean();
                                                productServiceBean.setArrPaperMasterBeans(lpt_service.getArrPaperMasterBeans());
                                                productServiceBean.setArrSubServicesList(lpt_service.getArrSubServicesList());
                                                productServiceBean.setContent_id(0);
                                                productServiceBean.setmBoard_Service_Id(lpt_service.getmBoard_Service_Id());
                                                productServiceBean.setmContent_Folder_Name(lpt_service.getmContent_Folder_Name());
                                                productServiceBean.setmLangType(lpt_service.getmLangType());
                                                productServiceBean.setmService_Name(lpt_service.getmService_Name());
                                                productServiceBean.setmService_Type(lpt_service.getmService_Type());
                                                productServiceBean.setmTemplate_Id(lpt_service.getmTemplate_Id());
                                                productServiceBean.setPaper_name(lpt_service.getPaper_name());
                                                productServiceBean.setPaperServiceDetailBean(lpt_service.getPaperServiceDetailBean());
                                                productServiceBean.setRepository_container_id(lpt_service.getRepository_container_id());
                                                productServiceBean.setRepository_service_id(lpt_service.getRepository_service_id());

                                                ArrayList<ContentIdsBean> objContentIdsBean = new ArrayList<ContentIdsBean>();
                                                objContentIdsBean.add(contentIdsBean);

                                                productServiceBean.setObjContentIds(objContentIdsBean);
                                                LogEm.e("EM", "---SELECTED--->" + contentIdsBean.getType_details_desc());
                                                ssl.onSubServiceTitleListSelected(productServiceBean);

                                            }

                                            @Override
                                            public void onItemLongClick(View view,
                                                                        int position) {
                                            }
                                        })

                        );

            } else {
                // Third setup, covering every other case: the nested list shows the service's
                // paper beans, and a tap hands the tapped bean to onAnimationTitleClicked.
                LogEm.e("EM", "Draw PaperMasterBean::::::SubServiceList");

                final LptSubServicesAdapter_PaperMasterBean mAdapter = new LptSubServicesAdapter_PaperMasterBean(lpt_service.getArrPaperMasterBeans(), context, bgColor);

                holder.rec_lpt_sub_services.setAdapter(mAdapter);
                holder.rec_lpt_sub_services
                        .addOnItemTouchListener(
                                holder.subServicesTouchListener = new RecyclerItemClickListener(context,
                                        holder.rec_lpt_sub_services,
                                        new RecyclerItemClickListener.OnItemClickListener() {

                                            @Override
                                            public void onItemClick(View view,
                                                                    int position) {
                                                LogEm.e("EM", "Sub Service Animation Clicked::::" + position + "   NAME::" + arrPaperBean.get(position).getPaper_name());
                                                // Writes the service's detail bean onto the tapped
                                                // paper bean itself. The list element is changed in
                                                // place, so the value persists after the tap.
                                                arrPaperBean.get(position).setObjPaperServiceDetailBean(lpt_service.getPaperServiceDetailBean());
                                                ssl.onAnimationTitleClicked(arrPaperBean.get(position));
                                            }

                                            @Override
                                            public void onItemLongClick(View view,
                                                                        int position) {
                                                LogEm.e("EM", "Long Pressed position ::::" + position);
                                            }
                                        })

                        );

            }


            // setOnClickListener replaces the listener from the previous bind. The position is
            // read from the view's tag at tap time rather than captured here, and the tag is
            // refreshed on every bind below.
            holder.row_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the Integer position set after this listener is installed. It is
                    // converted through its string form back to an Integer.
                    Integer serviceSelectedPos = Integer.valueOf(v.getTag()
                            .toString());
                    Log.e("EM", "SERVICE CLICKED::::::::::::::" + serviceSelectedPos);

                    ProductServiceBean lpt_service = serviceBean.get(serviceSelectedPos);
                    Log.e("EM", "SERVICE NAME:::::::::::::::::" + lpt_service.getmService_Name());
                    Log.e("EM", "SERVICE TYPE:::::::::::::::::" + lpt_service.getmService_Type());

                    // Stored in a static field before any dispatch, so code reached from the
                    // listener calls can read the board service id of the row last tapped.
                    Constants.mServiceIdFromConstant = lpt_service.getmBoard_Service_Id();

                    // The row container's parent is cast to RelativeLayout. Its children include
                    // the two trays that the type-FIVE branch finds by id.
                    final RelativeLayout parent = (RelativeLayout) v.getParent();

                    // For a service named "animation": more than one paper bean hands the whole
                    // list and the detail bean to the listener, exactly one plays the service
                    // directly, and none or a null list shows a toast.
                    if (lpt_service.getmService_Name().equalsIgnoreCase("animation")) {
                        final ArrayList<PaperMasterBean> pmBeans = lpt_service.getArrPaperMasterBeans();
                        if (pmBeans != null && pmBeans.size() > 0) {
                            if (pmBeans.size() > 1) {

                            ssl.onAnimationSubTitleListSelected(pmBeans, lpt_service.getPaperServiceDetailBean());
                            } else {
                                Log.e("EM", "::::::::::::::No SubService Play File Directly:::::::::::::" + serviceSelectedPos);
                                ssl.onServiceSelected(serviceSelectedPos);
                            }

                        } else {

                            Toast.makeText(context, "Content ids not available..", Toast.LENGTH_LONG).show();
                        }

                    } else if (lpt_service.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {


                        // A type-FIVE service with sub-services toggles the sub-service tray and
                        // always hides the titles tray. Opening or closing the sub-service list
                        // therefore also closes any titles that were open.
                        if (lpt_service.getArrSubServicesList() != null && lpt_service.getArrSubServicesList().size() > 0) {

                            Log.e("EM", ":::::::Open SubService Tray::::::::::::");
                            for (int i = 0; i < parent.getChildCount(); i++) {
                                View childView = parent.getChildAt(i);

                                if (childView.getId() == R.id.subservicelisting) {
                                    if (childView.getVisibility() == View.VISIBLE) {
                                        childView.setVisibility(View.GONE);

                                    } else {
                                        childView.setVisibility(View.VISIBLE);
                                    }
                                }

                                if (childView.getId() == R.id.subservice_titles_listing) {
                                    childView.setVisibility(View.GONE);
                                }
                            }
                        } else if (lpt_service.getObjContentIds() != null && lpt_service.getObjContentIds().size() > 1 && !lpt_service.getmService_Name().equalsIgnoreCase("Uniform SA")) {

                            // Same toggle for a type-FIVE service with more than one content id,
                            // unless its name is "Uniform SA". That service falls through and
                            // plays directly.
                            Log.e("EM", ":::::::Open SubService Tray::::::::::::");
                            for (int i = 0; i < parent.getChildCount(); i++) {
                                View childView = parent.getChildAt(i);

                                if (childView.getId() == R.id.subservicelisting) {
                                    if (childView.getVisibility() == View.VISIBLE) {
                                        childView.setVisibility(View.GONE);

                                    } else {
                                        childView.setVisibility(View.VISIBLE);
                                    }
                                }

                                if (childView.getId() == R.id.subservice_titles_listing) {
                                    childView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A type-FIVE service with neither sub-services nor more than one
                            // content id is played by position.
                            Log.e("EM", "::::::::::::::Play File::::::::Type 1::::" + serviceSelectedPos);
                            ssl.onServiceSelected(serviceSelectedPos);

                        }


                    } else {
                        // More than one sub-service opens the tray; otherwise, including when
                        // the list is null, the service plays.
                        if (lpt_service.getArrSubServicesList() != null && lpt_service.getArrSubServicesList().size() > 1) {

                            Log.e("EM", ":::::::Open SubService Tray::::::::::::");
                            ssl.onSubserviceListItemSelected(lpt_service, serviceSelectedPos);
                        } else {

                            Log.e("EM", "::::::::::::::Play File::::::::Type2::::" + serviceSelectedPos);

                            ssl.onServiceSelected(serviceSelectedPos);
                        }

                    }

                }
            });

            // Both tags are refreshed on every bind, so after recycling a tap resolves to the
            // row's current position, not the one it was first bound to.
            holder.row_container.setTag(position);
            holder.subservicelisting.setOnClickListener(this);
            holder.subservicelisting.setTag(position);
            // Called last, after the row's contents are set, so the slide-in shows the fully bound
            // row.
            setAnimation(holder.row_container, position);

        } catch (Exception ex) {
            // Any exception during binding is only logged. The row may then show only part of
            // this position's data.
            LogEm.e("EM", "---------------->Exception ------>" + ex);
        }
    }

    @Override
    public int getItemCount() {
        return serviceBean.size();
    }

    /**
     * Animates a row only when its position exceeds every position animated so far. Binding 0, 1
     * and 2 animates each one, while scrolling back and rebinding 1 does not animate again.
     */
    private void setAnimation(View viewToAnimate, int position) {

        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Returns the raw getIdentifier result, which is 0 when no resource matches. -1 is returned
     * only when the lookup itself throws, so callers must treat any value not above 0 as "not
     * found".
     */
    public int getResourceId(String pVariableName, String pResourcename,
                             String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName,
                    pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Builds a drawable for a service from its skin image on the SD card.
     *
     * @param id,        id of service.
     * @param imageName, name of image that needs to be set.
     * @return the object of StateListDrawable.
     * @see Util#getBitmap_of_Image_from_SDcard(String)
     */
    private StateListDrawable setDrawableService(int id, String imageName) {

        // The path is Constants.SKIN_NAME followed by the name with each character other than a
        // letter, digit, dot or hyphen replaced by "_", plus ".png". For example, "Q & A" becomes
        // SKIN_NAME + "Q___A.png". Unlike the icon lookup in bind, case is kept.
        String imageUri = Constants.SKIN_NAME
                + imageName.replaceAll("[^a-zA-Z0-9.-]", "_") + ".png";

        Bitmap mbIcon = Util.getBitmap_of_Image_from_SDcard(imageUri);
        StateListDrawable states = new StateListDrawable();

        // The empty state set matches every view state, so the single bitmap is shown whether the
        // view is pressed, focused or idle.
        states.addState(new int[]{}, new BitmapDrawable(null, mbIcon));
        Log.e("LPT Png Image", String.valueOf(id));
        Log.e("LPT Png Image Name", imageName.replaceAll("[^a-zA-Z0-9.-]", "_"));
        return states;
    }

    /**
     * Creates a new dialog each call and keeps it in pDialog, which is the instance
     * dismissProgDialog closes. Back presses and outside touches cannot close it.
     */
    private void showProgressDialog() {
        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created or the last one is already hidden.
     */
    private void dismissProgDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Finds each row's views once at inflation. The three private fields carry per-row state that
     * onBindViewHolder resets and refills on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtHeader;
        public TextView subService_count;
        public ProgressBar progress;
        public ImageView serviceIcon;
        public LinearLayout row_container;
        public RecyclerView rec_lpt_sub_services;
        public RecyclerView rec_lpt_sub_service_titles;

        public RelativeLayout subservicelisting;
        public RelativeLayout subservice_titiles_listing;

        /**
         * Kept so the next bind can remove them. Without removal, each rebind would add one more
         * listener, and a single tap would also run handlers built for earlier positions.
         */
        private RecyclerView.OnItemTouchListener subServicesTouchListener;
        private RecyclerView.OnItemTouchListener titlesTouchListener;
        /**
         * Set by a sub-service tap and cleared on every bind. The titles-list tap reads it to find
         * the content ids it indexes.
         */
        private ProductServiceBean selectedSubService;


        public ViewHolder(View v) {
            super(v);
            serviceIcon = (ImageView) v.findViewById(R.id.service_icon);
            txtHeader = (TextView) v.findViewById(R.id.service_name);
            subService_count = (TextView) v.findViewById(R.id.count);
            // itemView is the same view as v once super(v) has run. This id comes from a different
            // R class than the other lookups.
            row_container = (LinearLayout) itemView.findViewById(com.android.em.process.R.id.rel_class_row);
            rec_lpt_sub_services = (RecyclerView) v.findViewById(R.id.rec_lpt_sub_services);
            subservicelisting = (RelativeLayout) v.findViewById(R.id.subservicelisting);
            progress = (ProgressBar) v.findViewById(R.id.progress_ebook_status);

            subservice_titiles_listing = (RelativeLayout) v.findViewById(R.id.subservice_titles_listing);
            rec_lpt_sub_service_titles = (RecyclerView) v.findViewById(R.id.rec_lpt_sub_service_titles);


        }
    }

    /**
     * Only reads the clicked view's id; it triggers no selection.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    public void toggleView() {
    }


}
