/*
 * Shows a list of service rows, each with an icon, a header, a bracketed count and two nested
 * lists: one for sub-services and one for the titles of a chosen sub-service. onBindViewHolder
 * picks what feeds the nested lists from the row's bean: its sub-service list, its content ids for
 * service type FIVE, or else its paper beans. Taps inside the nested lists build or pick a bean
 * and hand it to the ServiceSelectionListener. Taps on a row go to onClick, which either toggles
 * the row's trays or calls onServiceSelected with the row position. Shared state is the slide-in
 * high-water mark, the psb field and the touch listeners kept in each holder so that a rebind can
 * detach them.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.api.listeners.ServiceSelectionListener;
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
 * The adapter is also the click listener for every row's container and sub-service tray. Each view
 * carries its row position as a tag, so onClick can find the matching bean.
 */
public class LptServicesAdapter extends RecyclerView.Adapter<LptServicesAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Backing list, kept by reference rather than copied. getItemCount, onBindViewHolder and
     * onClick all index into this same list.
     */
    private ArrayList<ProductServiceBean> serviceBean;
    private LptSubServicesAdapter_PaperMasterBean mAdapter;
    private Context context;
    /**
     * Highest position animated so far. It starts at -1 so that position 0 also slides in on its
     * first bind, and it only ever grows.
     */
    private int lastPosition = -1;
    private GlobalAppClass appLevel;
    /**
     * Receives every selection made in this adapter: a whole service, a sub-service, a single
     * title and an animation paper.
     */
    private ServiceSelectionListener ssl;
    /**
     * Colour string that is parsed on each bind. If it cannot be parsed, the row falls back to
     * #CACFD2.
     */
    private String bgColor;


    /**
     * Only stores its arguments and fetches the GlobalAppClass singleton; nothing is bound until
     * the RecyclerView asks for rows.
     */
    public LptServicesAdapter(ServiceSelectionListener ssl, ArrayList<ProductServiceBean> serviceBean, Context context, String bgColor) {
        this.serviceBean = serviceBean;
        this.context = context;
        this.bgColor = bgColor;
        this.ssl = ssl;
        appLevel = GlobalAppClass.getInstance();
        LogEm.e("EM", "IN CONST::LptServicesAdapter Online:");

    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.lpt_services_rowview, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * The whole bind is inside one try, so an exception is only logged and the row stays partly
     * bound, possibly still holding values from the item it showed before.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        try {

            final ProductServiceBean lhsb = serviceBean.get(i);
            final ArrayList<ProductServiceBean> arrSubServices = lhsb.getArrSubServicesList();
            final ArrayList<PaperMasterBean> arrPaperBean = lhsb.getArrPaperMasterBeans();
            final ArrayList<ContentIdsBean> objContentIds = lhsb.getObjContentIds();
            // Service ids 1311 and 1310 get the fixed header "Lesson"; every other id shows its
            // own service name.
            if (1311 != lhsb.getmBoard_Service_Id() && 1310 != lhsb.getmBoard_Service_Id()) {
                holder.txtHeader.setText(lhsb.getmService_Name());
            } else {
                holder.txtHeader.setText("Lesson");
            }
            LogEm.e("EM", " ServiceName::::" + lhsb.getmService_Name() + "   Service Type::" + lhsb.getmService_Type() + " ID::" + lhsb.getmBoard_Service_Id());
           // Number of content ids on the row bean; it stays 0 when that list is null.
           int count_size = 0;
            // Any failure while counting falls back to a count of one
            try {
                if (lhsb.getObjContentIds() != null) {
                    count_size = lhsb.getObjContentIds().size();
                }

                // The count label uses the first source that is non-empty: paper beans, then
                // sub-services, then content ids for type FIVE, then content ids under the rule
                // below, and otherwise "(01)". Sizes up to 9 get a leading zero, so 7 gives "(07)"
                // and 12 gives "(12)".
                if ((arrPaperBean != null) && (arrPaperBean.size() > 0)) {
                    if (arrPaperBean.size() <= 9) {
                        holder.subService_count.setText("(0" + arrPaperBean.size() + ")");
                    } else {
                        holder.subService_count.setText("(" + arrPaperBean.size() + ")");
                    }
                } else if (arrSubServices != null && arrSubServices.size() > 0) {
                    if (arrSubServices.size() <= 9) {
                        holder.subService_count.setText("(0" + arrSubServices.size() + ")");
                    } else {
                        holder.subService_count.setText("(" + arrSubServices.size() + ")");
                    }

                } else if (count_size > 0 && lhsb.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
                    if (count_size <= 9) {
                        holder.subService_count.setText("(0" + count_size + ")");
                    } else {
                        holder.subService_count.setText("(" + count_size + ")");
                    }
                } else if (!(count_size > 1 && (arrSubServices == null || arrSubServices.size() > 1))
                        && (objContentIds != null && objContentIds.size() > 0 && lhsb.getmBoard_Service_Id() != 2296 && lhsb.getmBoard_Service_Id() != 2309 && lhsb.getmBoard_Service_Id() != 3099)) {
                    LogEm.e("EM", "----XX--------->Service Name--------------->" +lhsb.getmService_Name()+"    "+lhsb.getmBoard_Service_Id());
                        if (objContentIds.size() <= 9) {
                            holder.subService_count.setText("(0" + objContentIds.size() + ")");
                        } else {
                            holder.subService_count.setText("(" + objContentIds.size() + ")");
                        }
                } else {
                    holder.subService_count.setText("(01)");
                }
            } catch (Exception ex) {
                holder.subService_count.setText("(01)");
            }


            // Color.parseColor throws on a malformed or null string; any such failure takes the
            // fixed grey instead.
            try {
                holder.row_container.setBackgroundColor(Color.parseColor(bgColor));
            } catch (Exception ex) {
                holder.row_container.setBackgroundColor(Color.parseColor("#CACFD2"));
            }
            // Maps localized names held in Constants_Hindi to fixed ASCII keys that are then used
            // as drawable names. A name that matches none of them is passed on unchanged. The
            // board_papers check trims the name first; the others compare it as it is.
            String SkinServiceName_var = lhsb.getmService_Name();

            if (Constants_Hindi.slm.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "slm";
            } else if (Constants_Hindi.animation.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "animation";
            } else if (Constants_Hindi.cce_assignment.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "cce_assignment";
            } else if (Constants_Hindi.qanda.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "q_a";
            } else if (Constants_Hindi.mcq.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "mcq";
            } else if (Constants_Hindi.model_test_papers.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "model_test_papers";
            } else if (Constants_Hindi.summative_paper.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "summative_paper";
            } else if (Constants_Hindi.multiplechoice.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "multiplechoice";
            } else if (Constants_Hindi.board_papers.equalsIgnoreCase(SkinServiceName_var.trim())) {
                SkinServiceName_var = "board_papers";
            } else if (Constants_Hindi.group_quiz.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "group_quiz";
            } else if (Constants_Hindi.school_hot.equalsIgnoreCase(SkinServiceName_var)
                    || Constants_Hindi.school_hot.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "school_hot";
            } else if (Constants_Hindi.mind_map.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "mind_map";
            } else if (Constants_Hindi.think_share2.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "think_share2";
            } else if (Constants_Hindi.ncert_solutions.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "ncert_solutions";
            } else if (Constants_Hindi.cce_short_long_answer_tests.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "cce_short_long_answer_tests";
            } else if (Constants_Hindi.assignment.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "assignment";
            } else if (Constants_Hindi.school_virtual_lab.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "school_virtual_lab";
            } else if (Constants_Hindi.vbq.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "vbq";
            } else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(SkinServiceName_var) || Constants_Hindi.cc_short_long.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "environmental_science";
            } else if (Constants_Hindi.cs_practicle.equalsIgnoreCase(SkinServiceName_var)) {
                SkinServiceName_var = "assignment";
            }
            // Builds the drawable name by lowercasing and turning every character other than a
            // letter, digit, '.' or '-' into '_'. For example, "Mind Map" becomes "mind_map".
            String ServiceIcon_Name = SkinServiceName_var.toLowerCase().replaceAll("[^a-zA-Z0-9.-]", "_");
            // getIdentifier returns 0 when no drawable has that name, and getResourceId returns -1
            // on an exception. Both values fail the id > 0 test and get the generic services icon.
            int id = getResourceId(ServiceIcon_Name, "drawable", context.getPackageName());
            LogEm.e("EM", "Icon Name::::" + lhsb.getmService_Name().toLowerCase().replaceAll("[^a-zA-Z0-9.-]", "_") + "  :::" + id);
            // Rows are recycled, so full opacity is restored here. Otherwise a half-transparent
            // icon from an earlier row would carry over.
            holder.serviceIcon.setAlpha(255);
            if (id > 0) {
                // Service id 786786 with a false status keeps its icon but draws it at half
                // opacity (128 of 255).
                if (!lhsb.getmServiceStatus() && lhsb.getmBoard_Service_Id() == 786786) {
                    holder.serviceIcon.setImageResource(id);
                    holder.serviceIcon.setAlpha(128);
                } else {
                    holder.serviceIcon.setImageResource(id);
                }
            } else {
                holder.serviceIcon.setImageResource(R.drawable.services);
            }

            // Both nested lists get new vertical layout managers on every bind rather than keeping
            // the ones from earlier binds.
            LinearLayoutManager lhlm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.rec_lpt_sub_services.setLayoutManager(lhlm);
            LinearLayoutManager vertical = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.rec_lpt_sub_service_titles.setLayoutManager(vertical);
            // Detaches the listeners that the previous bind stored in the holder. Without this, a
            // recycled row would pile up listeners that fire callbacks for the item it showed
            // before.
            holder.rec_lpt_sub_services.removeOnItemTouchListener(holder.subServicesTouch);
            holder.rec_lpt_sub_service_titles.removeOnItemTouchListener(holder.titlesTouch);
            // The titles tray starts hidden on each bind, so a recycled row never opens with
            // another item's titles showing.
            holder.subservice_titiles_listing.setVisibility(View.GONE);

            // One of three set-ups is chosen: sub-services with a second titles level, content ids
            // of a type FIVE service, or else paper beans.
            if ((lhsb.getArrSubServicesList() != null) && (lhsb.getArrSubServicesList().size() > 0)) {
                LogEm.e("EM", "DrawProductServiceBean::::::SubServiceList");
                final LptSubServicesAdapter_ProductServiceBean lsa = new LptSubServicesAdapter_ProductServiceBean(lhsb.getArrSubServicesList(), context, bgColor, lhsb, null);
                holder.rec_lpt_sub_services.setAdapter(lsa);
                // A one-element array so that both anonymous listeners created in this bind share
                // one mutable slot. The titles handler reads the sub-service that was last tapped
                // in this row, not in some other row.
                final ProductServiceBean[] selectedSub = new ProductServiceBean[1];
                // The listener is assigned into the holder inside the call so that the next bind
                // of this holder can remove exactly this instance.
                holder.rec_lpt_sub_services.addOnItemTouchListener(holder.subServicesTouch = new RecyclerItemClickListener(context, holder.rec_lpt_sub_services, new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int subservices_position) {
                        // Stored for this row so that the title-list handler below knows
                        // which sub-service its titles belong to.
                        psb = arrSubServices.get(subservices_position);
                        // This per-row slot is what the titles handler actually reads; the
                        // adapter-wide psb field is only written here.
                        selectedSub[0] = psb;
                        LogEm.e("EM", "Sub Service Item Clicked :LPTServiceAdapter:::" + subservices_position + "   NAME::" + psb.getmService_Name());

                        // A sub-service with more than one content id opens its titles in the
                        // second list. One content id or none goes straight to the listener as the
                        // whole sub-service.
                        if (psb.getObjContentIds() != null && psb.getObjContentIds().size() > 1) {
                            LptSubServicesAdapter_ObjContentIds mAdapter = new LptSubServicesAdapter_ObjContentIds(lhsb.getmService_Type().trim(), psb.getObjContentIds(), context, bgColor);
                            holder.rec_lpt_sub_service_titles.setAdapter(mAdapter);
                            holder.subservice_titiles_listing.setVisibility(View.VISIBLE);
                        } else {
                            ssl.onSubserviceListItemSelected(arrSubServices.get(subservices_position));
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        LogEm.e("EM", "Long Pressed position ::::" + position);

                    }
                }));

                // The titles list gets its handler even before any titles are shown. Its positions
                // index into the content ids of the sub-service held in selectedSub.
                holder.rec_lpt_sub_service_titles.addOnItemTouchListener(holder.titlesTouch = new RecyclerItemClickListener(context, holder.rec_lpt_sub_service_titles, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int subservice_titles_index) {
                        final ProductServiceBean psb = selectedSub[0];

                        // The tapped position maps one-to-one onto the content ids that the titles
                        // adapter was given in the handler above.
                        ContentIdsBean cb = psb.getObjContentIds().get(subservice_titles_index);
                        // Builds a new bean that copies the selected sub-service's fields but sets
                        // content_id to 0 and holds only the tapped content id. The listener
                        // therefore receives a sub-service narrowed to a single title.
                        ProductServiceBean mLocalServiceBeans = new ProductServiceBean();

                        mLocalServiceBeans.setArrPaperMasterBeans(psb.getArrPaperMasterBeans());
                        mLocalServiceBeans.setArrSubServicesList(psb.getArrSubServicesList());
                        mLocalServiceBeans.setContent_id(0);
                        mLocalServiceBeans.setmBoard_Service_Id(psb.getmBoard_Service_Id());
                        mLocalServiceBeans.setmContent_Folder_Name(psb.getmContent_Folder_Name());
                        mLocalServiceBeans.setmLangType(psb.getmLangType());
                        mLocalServiceBeans.setmService_Name(psb.getmService_Name());

                        // For these game names, devices above KITKAT get the service type
                        // "json_activity", while older ones keep the original type. In both cases
                        // the folder name comes from the tapped content id instead of the
                        // sub-service.
                        if (("Bubbles".equalsIgnoreCase(psb.getmService_Name())) ||
                                ("Memory Match".equalsIgnoreCase(psb.getmService_Name())) ||
                                ("True False".equalsIgnoreCase(psb.getmService_Name())) ||
                                ("Missing Blocks".equalsIgnoreCase(psb.getmService_Name())) ||
                                ("Mind Game".equalsIgnoreCase(psb.getmService_Name())) ||
                                ("Drag and Drop".equalsIgnoreCase(psb.getmService_Name())) ||
                                ("Draw the Line".equalsIgnoreCase(psb.getmService_Name())) ||
                                ("Tick and Cross".equalsIgnoreCase(psb.getmService_Name())) ||
                                ("Just A Minute:xml".equalsIgnoreCase(psb.getmService_Name())) ||
                                ("Click Click".equalsIgnoreCase(psb.getmService_Name()))

                        ) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                                mLocalServiceBeans.setmService_Type("json_activity");
                            } else {
                                mLocalServiceBeans.setmService_Type(psb.getmService_Type());
                            }
                            mLocalServiceBeans.setmContent_Folder_Name(cb.getmContentFolderName());
                        } else {
                            mLocalServiceBeans.setmService_Type(psb.getmService_Type());
                        }

                        // These copies happen in every case, after the type and folder name have
                        // been decided.
                        mLocalServiceBeans.setmTemplate_Id(psb.getmTemplate_Id());
                        mLocalServiceBeans.setPaper_name(psb.getPaper_name());
                        mLocalServiceBeans.setPaperServiceDetailBean(psb.getPaperServiceDetailBean());
                        mLocalServiceBeans.setRepository_container_id(psb.getRepository_container_id());
                        mLocalServiceBeans.setRepository_service_id(psb.getRepository_service_id());
                        ArrayList<ContentIdsBean> contentIdsBeanArrayList = new ArrayList<>();
                        contentIdsBeanArrayList.add(cb);
                        mLocalServiceBeans.setObjContentIds(contentIdsBeanArrayList);
                        LogEm.e("EM", "---SELECTED--->" + cb.getType_details_desc());
                        ssl.onSubServiceTitleListSelected(mLocalServiceBeans);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));


            } else if ((count_size > 0 && lhsb.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString()))) {
                LptSubServicesAdapter_ObjContentIds oci = new LptSubServicesAdapter_ObjContentIds(lhsb.getmService_Type().trim(), lhsb.getObjContentIds(), context, bgColor);
                holder.rec_lpt_sub_service_titles.setAdapter(oci);
                holder.rec_lpt_sub_services.setAdapter(oci);
                holder.rec_lpt_sub_services.addOnItemTouchListener(holder.subServicesTouch = new RecyclerItemClickListener(context, holder.rec_lpt_sub_services, new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int i) {

                        LogEm.e("EM", "------------------>On Item Clicked-------------->");
                        // This i is the tapped position in the nested list and hides the row
                        // position of the enclosing method.
                        ContentIdsBean tempCI = lhsb.getObjContentIds().get(i);
                        // Same narrowing as in the titles handler, but it copies from the row bean
                        // itself and always keeps its service type and folder name.
                        ProductServiceBean mLocalServiceBeans = new ProductServiceBean();

                        mLocalServiceBeans.setArrPaperMasterBeans(lhsb.getArrPaperMasterBeans());
                        mLocalServiceBeans.setArrSubServicesList(lhsb.getArrSubServicesList());
                        mLocalServiceBeans.setContent_id(0);
                        mLocalServiceBeans.setmBoard_Service_Id(lhsb.getmBoard_Service_Id());
                        mLocalServiceBeans.setmContent_Folder_Name(lhsb.getmContent_Folder_Name());
                        mLocalServiceBeans.setmLangType(lhsb.getmLangType());
                        mLocalServiceBeans.setmService_Name(lhsb.getmService_Name());
                        mLocalServiceBeans.setmService_Type(lhsb.getmService_Type());
                        mLocalServiceBeans.setmTemplate_Id(lhsb.getmTemplate_Id());
                        mLocalServiceBeans.setPaper_name(lhsb.getPaper_name());
                        mLocalServiceBeans.setPaperServiceDetailBean(lhsb.getPaperServiceDetailBean());
                        mLocalServiceBeans.setRepository_container_id(lhsb.getRepository_container_id());
                        mLocalServiceBeans.setRepository_service_id(lhsb.getRepository_service_id());
                        ArrayList<ContentIdsBean> contentIdsBeanArrayList = new ArrayList<ContentIdsBean>();
                        contentIdsBeanArrayList.add(tempCI);
                        mLocalServiceBeans.setObjContentIds(contentIdsBeanArrayList);
                        LogEm.e("EM", "---SELECTED--->" + tempCI.getType_details_desc());
                        ssl.onSubServiceTitleListSelected(mLocalServiceBeans);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));

            } else {
                // Fallback when the row has no sub-services and is not a type FIVE service with
                // content ids: the nested list shows the row's paper beans.
                LogEm.e("EM", "Draw PaperMasterBean::::::SubServiceList");
                LptSubServicesAdapter_PaperMasterBean lsa = new LptSubServicesAdapter_PaperMasterBean(lhsb.getArrPaperMasterBeans(), context, bgColor);
                holder.rec_lpt_sub_services.setAdapter(lsa);
                holder.rec_lpt_sub_services.addOnItemTouchListener(holder.subServicesTouch = new RecyclerItemClickListener(context, holder.rec_lpt_sub_services, new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int subservice_index) {
                        LogEm.e("EM", "Sub Service Animation Clicked::::" + subservice_index + "   NAME::" + arrPaperBean.get(subservice_index).getPaper_name());
                        // The tapped paper bean in the row's own list is changed here; it gets the
                        // row's paper service detail before it goes to the listener, so the change
                        // stays in that list.
                        PaperMasterBean pmb = arrPaperBean.get(subservice_index);
                        pmb.setObjPaperServiceDetailBean(lhsb.getPaperServiceDetailBean());
                        ssl.onAnimationTitleClicked(arrPaperBean.get(subservice_index));
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        LogEm.e("EM", "Long Pressed position ::::" + position);
                    }
                }));


            }


            // Both clickable areas share this adapter as their listener and carry the row position
            // as a tag, which onClick reads back.
            holder.row_container.setOnClickListener(this);
            holder.row_container.setTag(i);
            holder.subservicelisting.setOnClickListener(this);
            holder.subservicelisting.setTag(i);
            // Called last, so the slide-in starts only after the row is fully bound.
            setAnimation(holder.row_container, i);

        } catch (Exception e) {
            LogEm.e("EM", "---------------->Exception ------>" + e);

        }
    }

    @Override
    public int getItemCount() {
        // The count always comes from the same list reference given to the constructor.
        return serviceBean.size();
    }

    /**
     * Animates only rows beyond the highest position seen so far. If rows 0 to 5 have slid in,
     * lastPosition is 5, and scrolling back to row 3 shows it without animation.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Looks up a resource id by name, type and package. The result is 0 when no such resource
     * exists and -1 if the lookup throws, so callers treat only values above 0 as found.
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
     * Loads a PNG named from Constants.SKIN_NAME plus the name cleaned as in onBindViewHolder,
     * through Util. It is wrapped in a StateListDrawable with one empty state set, which matches
     * every view state. The int argument is only written to the log.
     */
    private StateListDrawable setDrawableService(final int unSelectiondrawable, final String SkinServiceName_Const) {

        String imagePath = Constants.SKIN_NAME + SkinServiceName_Const.replaceAll("[^a-zA-Z0-9.-]", "_") + ".png";
        Bitmap mLocalBitmap = Util.getBitmap_of_Image_from_SDcard(imagePath);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{},
                new BitmapDrawable(null, mLocalBitmap));
        Log.e("LPT Png Image", String.valueOf(unSelectiondrawable));
        Log.e("LPT Png Image Name", SkinServiceName_Const.replaceAll("[^a-zA-Z0-9.-]", "_"));

        return stateListDrawable;
    }

    /**
     * Shared by the show and dismiss helpers so that dismissProgDialog closes the dialog that
     * showProgressDialog opened last.
     */
    private ProgressDialog pDialog;

    /**
     * Opens a dialog that neither the back key nor an outside touch can close; only
     * dismissProgDialog removes it.
     */
    private void showProgressDialog() {
        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    /**
     * Checks for null and for a dialog that is not showing, so it may be called before any show or
     * twice in a row.
     */
    private void dismissProgDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }

    }
    /**
     * The last sub-service tapped in any row. It is written by the sub-service click handler.
     * It is one field for the whole adapter, not one per
     * row.
     */
    public ProductServiceBean psb;
    /**
     * Dispatches on the view id. Only the row container does any work; a tap on the sub-service
     * tray is just logged.
     */
    @Override
    public void onClick(View view) {

        int clickedId = view.getId();
        // This id comes from com.android.em.process.R, the same class used to find row_container
        // in ViewHolder, so the comparison matches the view that was given this listener.
        if (clickedId == com.android.em.process.R.id.rel_class_row) {
                // The tag is the adapter position set in onBindViewHolder; it is read back through
                // its string form.
                Integer service_index = Integer.valueOf(view.getTag().toString());
                Log.e("EM", "SERVICE CLICKED::::::::::::::" + service_index);
                ProductServiceBean pb = serviceBean.get(service_index);
                Log.e("EM", "SERVICE NAME:::::::::::::::::" + pb.getmService_Name());
                Log.e("EM", "SERVICE TYPE:::::::::::::::::" + pb.getmService_Type());
                // Records the tapped service id in a static field of Constants, so the value is
                // shared across the process, not held by this adapter.
                Constants.mServiceIdFromConstant = pb.getmBoard_Service_Id();
                // The row container's parent is cast to RelativeLayout; the loops below search
                // only its direct children for the two trays.
                RelativeLayout subServices_tray = (RelativeLayout) view.getParent();
                // The service named "animation" (in any case) uses paper beans: more than one
                // toggles the tray, exactly one plays at once, and none shows a toast.
                if (pb.getmService_Name().equalsIgnoreCase("animation")) {
                    ArrayList<PaperMasterBean> arrPaperBean = pb.getArrPaperMasterBeans();
                    if ((arrPaperBean != null) && (arrPaperBean.size() > 0)) {
                        if (arrPaperBean.size() > 1) {
                            Log.e("EM", ":::::::Open SubService Tray::::::::::::");
                            // Flips the sub-service tray and always hides the titles tray, so
                            // reopening the tray starts at the sub-service level.
                            for (int zz = 0; zz < subServices_tray.getChildCount(); zz++) {
                                View view22 = subServices_tray.getChildAt(zz);
                                if (view22.getId() == R.id.subservicelisting) {
                                    if (view22.getVisibility() == View.VISIBLE) {
                                        view22.setVisibility(View.GONE);
                                    } else {
                                        view22.setVisibility(View.VISIBLE);
                                    }
                                }

                                if (view22.getId() == R.id.subservice_titles_listing) {
                                    view22.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Log.e("EM", "::::::::::::::No SubService Play File Directly:::::::::::::" + service_index);
                            ssl.onServiceSelected(service_index);
                        }
                    } else {

                        Toast.makeText(context, "Content ids not available..", Toast.LENGTH_LONG).show();


                    }
                } else {
                    // For type FIVE, a non-empty sub-service list toggles the tray. Failing that,
                    // more than one content id toggles it unless the name is "Uniform SA".
                    // Otherwise the row plays at once. For example, a type FIVE row with no
                    // sub-services and one content id calls onServiceSelected.
                    if (pb.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
                        if (pb.getArrSubServicesList() != null && pb.getArrSubServicesList().size() > 0) {
                            Log.e("EM", ":::::::Open SubService Tray::::::::::::");
                            for (int i = 0; i < subServices_tray.getChildCount(); i++) {
                                View view1 = subServices_tray.getChildAt(i);
                                if (view1.getId() == R.id.subservicelisting) {
                                    if (view1.getVisibility() == View.VISIBLE) {
                                        view1.setVisibility(View.GONE);
                                    } else {
                                        view1.setVisibility(View.VISIBLE);
                                    }
                                }

                                if (view1.getId() == R.id.subservice_titles_listing) {
                                    view1.setVisibility(View.GONE);
                                }
                            }
                        } else if ((pb.getObjContentIds() != null) && (pb.getObjContentIds().size() > 1) && !pb.getmService_Name().equalsIgnoreCase("Uniform SA")) {
                            Log.e("EM", ":::::::Open SubService Tray::::::::::::");
                            for (int i = 0; i < subServices_tray.getChildCount(); i++) {
                                View view1 = subServices_tray.getChildAt(i);
                                if (view1.getId() == R.id.subservicelisting) {
                                    if (view1.getVisibility() == View.VISIBLE) {
                                        view1.setVisibility(View.GONE);
                                    } else {
                                        view1.setVisibility(View.VISIBLE);
                                    }
                                }


                                if (view1.getId() == R.id.subservice_titles_listing) {
                                    view1.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Log.e("EM", "::::::::::::::Play File::::::::Type 1::::" + service_index);
                            ssl.onServiceSelected(service_index);
                        }
                    } else {
                        // For other types: more than one sub-service toggles the tray, otherwise
                        // it plays directly. A null sub-service list also plays directly.
                        if (pb.getArrSubServicesList() != null && pb.getArrSubServicesList().size() > 1) {
                            Log.e("EM", ":::::::Open SubService Tray::::::::::::");
                            for (int i = 0; i < subServices_tray.getChildCount(); i++) {
                                View view1 = subServices_tray.getChildAt(i);
                                if (view1.getId() == R.id.subservicelisting) {
                                    if (view1.getVisibility() == View.VISIBLE) {
                                        view1.setVisibility(View.GONE);
                                    } else {
                                        view1.setVisibility(View.VISIBLE);
                                    }
                                }

                                if (view1.getId() == R.id.subservice_titles_listing) {
                                    view1.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Log.e("EM", "::::::::::::::Play File::::::::Type2::::" + service_index);
                            ssl.onServiceSelected(service_index);
                        }
                    }

                }


        } else if (clickedId == R.id.subservicelisting) {

                Log.e("EM", "SUB SERVICE CLICKED" + view.getId());
                Log.e("EM", "Service List Item Index::::::::::::::" + view.getTag());
        }

    }

    public void toggleView() {
    }

    /**
     * Looks up each child view once per inflated row. The two touch fields hold the listeners
     * currently attached to the nested lists so that the next bind can detach them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView serviceIcon;
        public TextView txtHeader;
        public TextView subService_count;
        public RecyclerView rec_lpt_sub_services;
        public RelativeLayout row_container, subservice_titiles_listing, subservicelisting;
        public ProgressBar progress;
        public RecyclerView  rec_lpt_sub_service_titles;
        public RecyclerItemClickListener subServicesTouch, titlesTouch;

        public ViewHolder(final View itemView) {
            super(itemView);
            serviceIcon = (ImageView) itemView.findViewById(R.id.service_icon);
            txtHeader = (TextView) itemView.findViewById(R.id.service_name);
            subService_count = (TextView) itemView.findViewById(R.id.count);
            // Found through com.android.em.process.R rather than the app's R, matching the id that
            // onClick compares against.
            row_container = (RelativeLayout) itemView.findViewById(com.android.em.process.R.id.rel_class_row);
            rec_lpt_sub_services = (RecyclerView) itemView.findViewById(R.id.rec_lpt_sub_services);
            subservicelisting = (RelativeLayout) itemView.findViewById(R.id.subservicelisting);
            progress = (ProgressBar) itemView.findViewById(R.id.progress_ebook_status);
            // Starts visible or hidden as the layout defines it; onBindViewHolder sets it to GONE
            // and the sub-service click handler shows it.
            subservice_titiles_listing = (RelativeLayout) itemView.findViewById(R.id.subservice_titles_listing);
            rec_lpt_sub_service_titles = (RecyclerView) itemView.findViewById(R.id.rec_lpt_sub_service_titles);

        }


    }
}
