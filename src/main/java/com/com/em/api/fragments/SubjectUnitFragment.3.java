package com.com.em.api.fragments;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.BreadCrumbAdapterUnitFlow;
import com.com.em.adapters.ImprovementAreaAdapter;
import com.com.em.adapters.UnitsAdapters;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.executors.GetLPTServices_AsyncTaskUnitFlow;
import com.com.em.executors.GetSubSubjectChapterTopicListUnitFlow;
import com.com.em.listeners.DataserviceListener;
import com.com.em.smooth.SmoothProgressBar;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Screen for one subject in the unit flow. It lists the child racks of the selected node, the
 * Practice/Test/Learn service tabs, a breadcrumb built from the session back stack, and the racks
 * that need improvement.
 */
public class SubjectUnitFragment extends Fragment implements View.OnClickListener,
        GetSubjectChapterTopicSelectionTaskListener,
        GetSubjectChapterTopicSelectionTaskListenerUnitFlow,ServiceSelectionListenerUnitFlow, DataserviceListener {

    /*===============All Variable Declarations========================*/


    private LinearLayout linearTranceparent;
    private LinearLayout linearParent;
    private TextView txtSubjectName, txtSubSer, txtListof, txtLearn, txtPractice, txtTest, txt_leaf_node,txtImprovementArea;
    private LinearLayout linearSubService,linearPercentage,ll_Improve;
    private LinearLayout linearChild, llheader1,linearAllChapterUnit, linearUnits;
    private View subjectAdapterLinearLayout;
    private ImageView sub_icon;
    private RecyclerView rec_lpt_services,recycler_breadcrumb,recycler_improvements,recycler_units;
    private SmoothProgressBar mPocketBar;

    /**
     * These lists are static, so they are shared by every instance of this fragment. After a
     * sub-subject load, both names point to the same list object, and so does
     * GlobalAppClass.arrChapterTopicBean.
     */
    public static ArrayList<SubjectModel> al_chapterTopics, al_unitDetails;

    private SubjectUnitFragment chapterSelectionFrag;
    private Context context;
    private ScrollView content_scrollview;

    private int selectedSubjectIndex,selected_Subject_index,unitClickPostion=0;
    private boolean isSubjectClick = false, isChapterClick = false;

    private String nameForService = "";
    private boolean isBackPresed=false;
    private String selectedService="";
    private int rackid = 0,rackTypeId=0,improvement_index = 0,improvement_from=0;
    private String rack_type_name,temp_improvementarea="";

    ArrayList<ProductGroupsBean> masterproductGroupBeanTopic,masterproductGroupBeanSubject,
            masterproductGroupBeanChapter,masterproductGroupBeanConcept,masterproductGroupBeanUnit,productGroupBean;


/*===========================================================================*/

    void fetchingAllImprovementUnits(int rackid,int rackTypeId){
        String temp_current_level="";
        CommentsDataSource commentsDataSource = new CommentsDataSource(context, "", "");
        commentsDataSource.open();
        // The type name is lowercased and matched by substring, checking subject first, then unit,
        // chapter and topic. The label names the level one below the current one. For example, a
        // "Unit" type gives "chapters". If no word matches, the label text ends in an empty level
        // name.
        String typeName = commentsDataSource.getProgressTableName(SqlQueriesSingletonEnum.INSTANCE.getQueries().getRackName(rackTypeId)).toLowerCase();
        commentsDataSource.close();
        if (typeName.contains("subject")) {
            temp_current_level = "units";
        } else if (typeName.contains("unit")) {
            temp_current_level = "chapters";
        } else if (typeName.contains("chapter")) {
            temp_current_level = "topics";
        } else if (typeName.contains("topic")) {
            temp_current_level = "concepts";
        }
        ArrayList<SubjectModel> selectedUnits = new ArrayList<>();
        // Each returned rack id picks the first unit in al_unitDetails with that id. The result
        // keeps the order of the id list. Ids with no matching unit are dropped, and a repeated id
        // adds the same unit twice.
        ArrayList<Integer> selectedRackIdArr=Util.FetchImprovementAreas(this.getActivity(),rackid,rackTypeId,typeName);
        for(int i=0;i<selectedRackIdArr.size();i++) {
            int rack_id=selectedRackIdArr.get(i);
            for (int j = 0; j < al_unitDetails.size(); j++) {
                if (rack_id == al_unitDetails.get(j).getmRack_id()) {
                    SubjectModel model = new SubjectModel();
                    // The list holds the same object as al_unitDetails, so changes to it show in
                    // both lists.
                    model = al_unitDetails.get(j);
                    selectedUnits.add(model);
                    break;
                }
            }
        }
        Log.e("EM","No. Of Units Needs Improvement"+selectedUnits.size());
        // With no matches, the old improvement adapter is left in place and only the section is
        // hidden.
        if(selectedUnits.size()>0) {
            ll_Improve.setVisibility(View.VISIBLE);
            txtImprovementArea.setText("(You need to focus on the following "+temp_current_level+")");
            updateImprovementAreaUI(selectedUnits);
        }
        else ll_Improve.setVisibility(View.GONE);
    }
    /**
     * Binds the improvement racks to their list. A click opens that rack as the new current node.
     */
    void updateImprovementAreaUI(ArrayList<SubjectModel> selectedUnits){
        ImprovementAreaAdapter improvementAreaAdapter=new ImprovementAreaAdapter(selectedUnits, getActivity(), 0);
        recycler_improvements.setAdapter(improvementAreaAdapter);
        recycler_improvements.invalidate();

        recycler_improvements.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), recycler_improvements, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        String serviceName="";
                        selected_Subject_index=selected_Subject_index;
                        // The item is read from the adapter set on the list when the click
                        // happens, not from the selectedUnits argument.
                        SubjectModel subd = ((ImprovementAreaAdapter) recycler_improvements.getAdapter()).getItem(position);
                        isSubjectClick = false;
                        txtSubjectName.setText(subd.getmName().replaceAll("\n", " "));
                        nameForService = subd.getmName();
                        // A click on the name that was loaded last does nothing. Items are
                        // compared by name, so two racks with the same name count as one.
                        if(!temp_improvementarea.equals(nameForService)){
                            temp_improvementarea=nameForService;
                            mPocketBar.progressiveStart();
                            mPocketBar.setVisibility(View.VISIBLE);
                            linearTranceparent.setVisibility(View.VISIBLE);
                            isBackPresed=false;
                            setVisibility(0);
                            Log.e("EM","Clicked position ::::"+position);
                            selected_Subject_index=selected_Subject_index;
                            setProgressImage(subd.getmName(), sub_icon, subd.getmRank_type_id());
                            // For rank type 39, services are loaded directly and the unit list is
                            // hidden. Any other type asks for its children through changeSubject.
                            if (subd.getmRank_type_id() == 39) {
                                new GetLPTServices_AsyncTaskUnitFlow(
                                        SubjectUnitFragment.this.getActivity(), chapterSelectionFrag,
                                        selectedSubjectIndex, null, 3).execute();

                                // The rack is pushed before the breadcrumb adapter is built, so
                                // the breadcrumb ends with this rack.
                                Util.pushToBackStack(subd);
                                linearUnits.setVisibility(View.GONE);
                                recycler_breadcrumb.setAdapter(new BreadCrumbAdapterUnitFlow(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator,getActivity(),rack_type_name));
                                recycler_breadcrumb.invalidate();
                            }
                            else {
                                linearUnits.setVisibility(View.VISIBLE);
                                changeSubject(position, subd, serviceName);
                                Util.pushToBackStack(subd);
                            }
                            txtSubSer.setText(nameForService);
                            try {
                                // These fields are set before the progress task starts. If
                                // anything here throws, the stack trace is printed and the click
                                // handling ends quietly.
                                rackid = subd.getmRack_id();
                                rackTypeId = subd.getmRank_type_id();
                                new GetProgressForUnitChapter().execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override public void onItemLongClick(View view, int position) {
                        Log.e("EM","Long Pressed position ::::"+position);
                    }
                })
        );
    }



    public void getParentView(View view) {
        this.subjectAdapterLinearLayout = view;
    }

    @Override
    public void onClick(View view) {
        // Practice, Test and Learn map to service group indexes 0, 1 and 2. The same indexes are
        // used for productGroupBean below.
        switch (view.getId()) {
            case R.id.iconBack:    // On Click Back Button
                setVisibility(0);

                break;

            case R.id.txtPractice://on Click P
                getSelectedLPT(0);
                break;

            case R.id.txtTest: //on Click T
                getSelectedLPT(1);
                break;

            case R.id.txtLearn://on Click L
                getSelectedLPT(2);
                break;

            default:
                break;
        }
    }
    /**
     * Makes the title plural by adding "s" when there are two or more items. For example, "List of
     * Unit" with 3 items becomes "List of Units", while with 0 or 1 items it stays as is.
     */
    public void setTitleText(String name,int size){
        if (size>=2){
            txtListof.setText(name+"s");
        }else{
            txtListof.setText(name);
        }
    }

    /**
     * 0 shows the parent and unit lists. Any other value shows the sub-service view. The global
     * Constants.isSubServiceSelected flag is kept in step, at 0 or 1.
     */
    public void setVisibility(int val) {
        if (val == 0) {
            linearParent.setVisibility(View.VISIBLE);
            linearAllChapterUnit.setVisibility(View.VISIBLE);
            linearSubService.setVisibility(View.GONE);
            linearChild.setVisibility(View.GONE);
            Constants.isSubServiceSelected = 0;
        } else {
            Constants.isSubServiceSelected = 1;
            linearParent.setVisibility(View.GONE);
            linearAllChapterUnit.setVisibility(View.GONE);
            linearSubService.setVisibility(View.VISIBLE);
            linearChild.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The position goes both to the constructor and, as a string, to execute.
     */
    protected void changeSubject(int position, SubjectModel model, String serviceName) {
        Log.e("EM", ":::::::::Call GetSubSubjectChapterTopicList::::::::::::1111111:::::");
        new GetSubSubjectChapterTopicListUnitFlow(context,
                chapterSelectionFrag, position, model, serviceName, "").execute(new String[]{String.valueOf(position)});

    }


/*======================================== UI Update Section of Units/Chapters/Topics  ===========================================


    UI Update section of Unit/Chapters/Topic when App is in Unit Flow
*/

    @Override
    public void onSubSubjectSelectionFinished(int selectedSubjectIndex, ArrayList<SubjectModel> al_chapterTopic) {
        // Scrolls back to the top on every result, including the leaf case.
        content_scrollview.fullScroll(ScrollView.FOCUS_UP);
        if (al_chapterTopic.size() > 0) {
            LogEm.e("EM","OnonSubSubjectSelectionFinished ChapterTpoic Frag::::"+selectedSubjectIndex);
            SubjectUnitFragment.al_chapterTopics = al_chapterTopic;
            GlobalAppClass.arrChapterTopicBean = al_chapterTopic;
            // The old list is cleared before al_unitDetails is pointed at the new one.
            al_unitDetails.clear();
            al_unitDetails=al_chapterTopic;
            // The click position is reset before the adapter that receives it is built.
            unitClickPostion=0;
            linearUnits.setVisibility(View.VISIBLE);
            recycler_units.setAdapter(new UnitsAdapters(al_unitDetails, getActivity(), rack_type_name, unitClickPostion));
            recycler_units.invalidate();
            try {
                // The rack type map is keyed by the type id as a string. If the lookup is null or
                // throws, the header and title keep their previous text.
                if (al_chapterTopic.size() > 0 && GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopic.get(0).getmRank_type_id())) != null) {
                    txt_leaf_node.setText(Constants.Select + " " + WordUtils.capitalize(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopic.get(0).getmRank_type_id()))));
                    setTitleText("List of "+WordUtils.capitalize(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopic.get(0).getmRank_type_id()))),al_unitDetails.size());
                }
            } catch (Exception e) {
            }
            recycler_breadcrumb.setAdapter(new BreadCrumbAdapterUnitFlow(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator,getActivity(),rack_type_name));
            recycler_breadcrumb.invalidate();
            // Points at the top entry of the back stack. The rack id and type id below are read
            // from this entry.
            improvement_index=GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()-1;

            // On back navigation, the cached master service groups are reused and improvement
            // areas are reloaded. Otherwise the services are fetched again.
            if (isBackPresed) {
                selectedService = GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() -1).getRack_type_id()));
                LogEm.e("EM",":::::::::OnBack Selected Service Name::::::::::"+selectedService);
                // The service name is matched by substring in the order unit, chapter, topic,
                // concept. Anything else falls back to the subject groups.
                if (selectedService.toLowerCase().contains("unit")) {
                    productGroupBean =new ArrayList<>( );
                    productGroupBean=masterproductGroupBeanUnit;
                    linearPercentage.setVisibility(View.VISIBLE);
                }else if (selectedService.toLowerCase().contains("chapter")) {
                    productGroupBean =new ArrayList<>( );
                    productGroupBean=masterproductGroupBeanChapter;
                }else if (selectedService.toLowerCase().contains("topic")) {
                    productGroupBean =new ArrayList<>( );
                    productGroupBean=masterproductGroupBeanTopic;
                }else if (selectedService.toLowerCase().contains("concept")) {
                    productGroupBean =new ArrayList<>( );
                    productGroupBean=masterproductGroupBeanConcept;
                }else{
                    productGroupBean =new ArrayList<>( );
                    productGroupBean=masterproductGroupBeanSubject;
                }
                // From here on, the list must hold at least three groups: 0 Practice, 1 Test, 2
                // Learn. The first non-empty group in that order is selected and its tab is always
                // shown. The other two tabs are shown only when their group is non-empty.
                if (productGroupBean!=null && productGroupBean.size()>0) {
                    if (productGroupBean.get(0).getmProductGroupServiceBean() != null
                            && productGroupBean.get(0).getmProductGroupServiceBean().size() > 0) {
                        getSelectedLPT(0);
                        if (productGroupBean.get(1).getmProductGroupServiceBean() != null
                                && productGroupBean.get(1).getmProductGroupServiceBean().size() != 0) {
                            txtTest.setVisibility(View.VISIBLE);
                        }  else
                            txtTest.setVisibility(View.GONE);
                        if (productGroupBean.get(2).getmProductGroupServiceBean() != null
                                && productGroupBean.get(2).getmProductGroupServiceBean().size() != 0) {
                            txtLearn.setVisibility(View.VISIBLE);
                        }  else
                            txtLearn.setVisibility(View.GONE);
                        txtPractice.setVisibility(View.VISIBLE);
                    }
                    else if(productGroupBean.get(1).getmProductGroupServiceBean() != null
                            && productGroupBean.get(1).getmProductGroupServiceBean().size()>0){
                        getSelectedLPT(1);
                        if (productGroupBean.get(0).getmProductGroupServiceBean() != null
                                && productGroupBean.get(0).getmProductGroupServiceBean().size() != 0) {
                            txtPractice.setVisibility(View.VISIBLE);
                        }  else
                            txtPractice.setVisibility(View.GONE);
                        if (productGroupBean.get(2).getmProductGroupServiceBean() != null
                                && productGroupBean.get(2).getmProductGroupServiceBean().size() != 0) {
                            txtLearn.setVisibility(View.VISIBLE);
                        }  else
                            txtLearn.setVisibility(View.GONE);
                        txtTest.setVisibility(View.VISIBLE);
                    }else if(productGroupBean.get(2).getmProductGroupServiceBean() != null
                            && productGroupBean.get(2).getmProductGroupServiceBean().size()>0){
                        getSelectedLPT(2);
                        if (productGroupBean.get(0).getmProductGroupServiceBean() != null
                                && productGroupBean.get(0).getmProductGroupServiceBean().size() != 0) {
                            txtPractice.setVisibility(View.VISIBLE);
                        }  else
                            txtPractice.setVisibility(View.GONE);
                        if (productGroupBean.get(1).getmProductGroupServiceBean() != null
                                && productGroupBean.get(1).getmProductGroupServiceBean().size() != 0) {
                            txtTest.setVisibility(View.VISIBLE);
                        }  else
                            txtTest.setVisibility(View.GONE);
                        txtLearn.setVisibility(View.VISIBLE);
                    }else{
                        // When all three groups are empty, the services list and its header are
                        // hidden.
                        rec_lpt_services.setVisibility(View.GONE);
                        llheader1.setVisibility(View.GONE);
                    }

                }
                txtSubjectName.setText(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get
                        (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() - 1).getRack_name().replaceAll("\n", " "));
                // Rack ids are stored as strings. A non-numeric value throws NumberFormatException
                // here.
                int selectedRack = Integer.parseInt(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(improvement_index).getRack_id());
                int  selectedRankTypeId = Integer.parseInt(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(improvement_index).getRack_type_id());

                Log.e("EM","SELECTED-RACK-ID:::::::::::::::::"+selectedRack);
                Log.e("EM","SELECTED-RACK-TYPE-ID::::::::::::"+selectedRankTypeId);
                fetchingAllImprovementUnits(selectedRack,selectedRankTypeId);
            }
            else
            {
                // Marks that the next services load came from a forward selection and not from
                // back navigation.
                improvement_from=1;
                new GetLPTServices_AsyncTaskUnitFlow(this.getActivity(), this.chapterSelectionFrag, selectedSubjectIndex, null, 3).execute();
            }
        } else{
            // No children: this is a leaf node, load its services directly
            new GetLPTServices_AsyncTaskUnitFlow(this.getActivity(), this.chapterSelectionFrag, selectedSubjectIndex, null, 3).execute();
            // An empty child list counts as a leaf. Its services are loaded, and the chapter click
            // flag is reset.
            Log.e("EM","--------->You Selected Leaf Node<-----------------");
            this.isChapterClick = false;
        }
    }

}
