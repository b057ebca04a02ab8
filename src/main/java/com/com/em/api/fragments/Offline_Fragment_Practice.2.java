package com.com.em.api.fragments;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.TestEng.IITJEEMokeTestTakeTestActivity;
import com.com.em.TestEng.IITJEETakeTestActivity;
import com.com.em.TestEng.MockTestInstructionActivity;
import com.com.em.TestEng.MultiChapterDetailsShow;
import com.com.em.adapativepractice.Adaptive_IIT_Dialog_Class;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.OfflineMCTChapter;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import java.util.ArrayList;

/**
 * Fragment that turns a chosen service into a content lookup in the local database and opens the
 * matching practice, test, formula or question screen.
 */
public class Offline_Fragment_Practice extends Fragment implements ServiceSelectionListener, DataserviceListener {

    private String serviceNameForPdf = "";
    private boolean isschedule = false;
    private int mboard_id = 0;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    /**
     * Static, so every instance shares the last clicked position and group id; -1 until one is
     * set. Both go out as extras when the MCT chapter list opens.
     */
    public static int clicked_pos = -1, clicked_grp_id = -1;
    /**
     * Reset to false when the service turns out to be unavailable, so another service click can be
     * handled.
     */
    public boolean isserviceClickHandlerExecuting = false;
    private Runnable enableServicesRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    /**
     * 0 means no content was found for the service and ends the load with an alert; ebook, formula
     * and question set it on an empty content result.
     */
    private int isAvaEbookSerInIntlDb = 0;

    /**
     * Loads the content ids of the selected service from the local database
     * and opens the screen that belongs to the service type.
     * @param productServiceBean the service selected on the subject selection screen
     */
    private void loadContentData(ProductServiceBean productServiceBean) {
        /**
         * Setting selected language ids by checking the size of Content Ids Bean
         * to load language specific content.
         */
        try {
            // The language comes from the first content id the bean already carries. Any failure
            // here is swallowed and the previous language ids stay.
            if (productServiceBean != null && productServiceBean.getObjContentIds() != null && productServiceBean.getObjContentIds().size() > 0) {
                com.com.em.util.Constants.selectedLanguageIds = productServiceBean.getObjContentIds().get(0).getLanguage_country_id();
            }
        } catch (Exception e) {

        }

        ArrayList<Integer> arrReposContainerId;
        ArrayList<ContentIdsBean> objContentIds = new ArrayList<ContentIdsBean>();
        int mboard_Service_Id = 0;

        String rackId = "";
        String rackName = "";
        int rank_container_id = 0;
        String resourse_rack_id = "";
        String temp_rack_id = "";

        if (isschedule) {

            /**
             * Use the schedule's container ids as they are
             */
            temp_rack_id = com.com.em.util.Constants.scheduleStringValue;

        } else {
            for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                ResourceRackIdentifier resourceRack = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                resourse_rack_id = resourceRack.getRack_id();
                // Read from the first class bean on every pass. It is used later only by the
                // Previous Year Question lookup.
                rank_container_id = GlobalAppClass.getInstance().arrClassBean.get(0).getmRank_container_id();
                try {

                    // Only a rack of type "5" sets rackName and rackId. If no entry has that type,
                    // rackId stays empty and the formula path below cannot parse it.
                    if (resourceRack.getRack_type_id().equals("5")) {
                        rackName = resourceRack.getRack_name();
                        rackId = resourceRack.getRack_id();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The first back-stack entry is always sent as "0". For example, racks 12, 40 and
                // 41 on the stack give "0,40,41".
                if (i == 0) {
                    resourse_rack_id = "0";
                }
                temp_rack_id = temp_rack_id + resourse_rack_id + ",";
                System.out.println(temp_rack_id);
            }
            // This drops the trailing comma. An empty back stack leaves temp_rack_id empty, and
            // substring(0, -1) then throws StringIndexOutOfBoundsException.
            temp_rack_id = temp_rack_id.substring(0, temp_rack_id.length() - 1);
        }

        /**
         * Get container id from repository board tagging table
         */
        String query = sqlQueriesSingleton.getQueries().getRepositoryContainerId(temp_rack_id);
        CommentsDataSource dataSourceRepositoryContainerTagging = new CommentsDataSource(getActivity(), query, "repository_board_tagging");
        dataSourceRepositoryContainerTagging.open();
        arrReposContainerId = dataSourceRepositoryContainerTagging.getRepositoryContainerId(0);
        dataSourceRepositoryContainerTagging.close();
        // From here on the bean is dereferenced without a null check, so callers must pass a
        // non-null bean.
        productServiceBean.setRepository_container_id(arrReposContainerId);

        // A first sub-service takes priority for the board service id and the name checked on an
        // empty result. The dispatch below still uses the parent bean's own service type.
        if (productServiceBean.getArrSubServicesList().size() > 0) {
            mboard_Service_Id = productServiceBean.getArrSubServicesList().get(0).getmBoard_Service_Id();
            serviceNameForPdf = productServiceBean.getArrSubServicesList().get(0).getmService_Type();

        } else {
            mboard_Service_Id = productServiceBean.getmBoard_Service_Id();
            serviceNameForPdf = productServiceBean.getmService_Type();
        }
        mboard_id = mboard_Service_Id;
        ArrayList<Integer> arrReposServiceId;
        query = sqlQueriesSingleton.getQueries().getRepositoryServiceId(mboard_Service_Id);
        CommentsDataSource dataSourceRepositoryServiceTagging = new CommentsDataSource(getActivity(), query, "repository_board_service_tagging");
        dataSourceRepositoryServiceTagging.open();
        arrReposServiceId = dataSourceRepositoryServiceTagging.getRepositoryContainerId(1);
        dataSourceRepositoryServiceTagging.close();
        productServiceBean.setRepository_service_id(arrReposServiceId);
        boolean IsQuesTemplateContentTitles = false;
//Build the content query for the service type
if (productServiceBean.getmService_Type() != null) {

    // These seven types use the QnA content query. Every other non-null type picks its query, or
    // opens its screen, in the branches below.
    if (!(productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString()))) {

        if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {

            ArrayList<Integer> arrAllContainerIds = new ArrayList<>();
            // This is the same list as arrReposContainerId, not a copy. The new list made on the
            // line above is discarded.
            arrAllContainerIds = arrReposContainerId;
            ArrayList<Integer> arrTempContainerId = new ArrayList<>();
            // Seeded with "0" so the id list passed to the worksheet query is never empty. If
            // containers 11 and 15 have titles, it becomes "0,11,15".
            String removeDuplicateContainerId = "0";
            CommentsDataSource dataSourceContentTable = dataSourceRepositoryServiceTagging;
            for (int x = 0; x < arrAllContainerIds.size(); x++) {

                dataSourceContentTable = new CommentsDataSource(
                        getActivity(),
                        "",
                        "main_content");

                dataSourceContentTable.open();

                int countQuesTemplateForTitle = dataSourceContentTable
                        .getContentIdCountForTitles(
                                TextUtils.join(",", arrReposServiceId),
                                arrAllContainerIds.get(x).toString());

                // Only containers that have at least one title row are kept for the worksheet.
                if (countQuesTemplateForTitle > 0) {

                    arrTempContainerId.add(arrAllContainerIds.get(x));
                    removeDuplicateContainerId = removeDuplicateContainerId + "," + arrAllContainerIds.get(x).toString();
                }

            }
            // If no container has titles, the bean keeps the full container list set earlier.
            if (arrTempContainerId.size() > 0) {
                productServiceBean.setRepository_container_id(arrTempContainerId);
            }
            dataSourceContentTable.close();

            query = sqlQueriesSingleton.getQueries().getAllContentIdsTitlesForWorkSheet(removeDuplicateContainerId, TextUtils.join(",", arrReposServiceId));
            dataSourceContentTable = new CommentsDataSource(getActivity(), query, "main_content");
            dataSourceContentTable.open();
            objContentIds.clear();
            objContentIds = dataSourceContentTable.getResourceRackIdsForTitle(productServiceBean);
            dataSourceContentTable.close();
            // The title path needs more than one title row. With zero or one row, the QnA query is
            // used with the unfiltered container ids.
            if (objContentIds != null && objContentIds.size() > 1) {
                IsQuesTemplateContentTitles = true;
            } else {
                IsQuesTemplateContentTitles = false;
                query = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
            }

        } else if (productServiceBean.getmService_Type().
                trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
            query = sqlQueriesSingleton.getQueries().getAllContentIdsForLo(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
        } else if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYONE.toString()) ||
                productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {
//JEE single chapter
            LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::::::::::::");
            LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::Service Id::::::::::" + mboard_Service_Id);
            LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposServiceId:::::::::::::" + arrReposServiceId);
            LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposContainerId:::::::::::::" + arrReposContainerId);
            LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::str_board_container_id:::::::::::::" + temp_rack_id);
            String strTemp = "";
            try {
                strTemp = arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
            } catch (Exception e) {

            }

            // The test screens below are started without extras, so these static fields are the
            // only values this method hands them. They are set before the launch. query is not
            // reassigned in this branch, so the content lookup after the branch chain reruns the
            // service tagging query.
            com.com.em.util.Constants.board_service_Type = productServiceBean.getmService_Type();
            com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
            com.com.em.util.Constants.str_board_container_id = temp_rack_id;
            com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
            com.com.em.util.Constants.board_service_id = String.valueOf(mboard_Service_Id);

            // The class name is matched case-insensitively as a substring. TWENTYTWO opens the
            // chapter list only for "advanced" or "main" classes; otherwise both types open the
            // single test screen.
            if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced") ||
                    GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("main")) {

                if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {
                    //Inflate chapter view for IIT JEE Adavnce and Main

                    startActivity(new Intent(getActivity(), MultiChapterDetailsShow.class));
                } else {
                    //launch Test activity for the single chapter service
                    Intent testIntent = new Intent(getActivity(), IITJEETakeTestActivity.class);
                    getActivity().startActivity(testIntent);

                }
            } else {

                //launch Test activity if class is neither IIT JEE Advanced nor Main
                Intent testIntent = new Intent(getActivity(), IITJEETakeTestActivity.class);
                getActivity().startActivity(testIntent);

            }

        } else if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTFOURE.toString())) {
            //JEE Mock Test
            LogEm.e("EM", "::::::::::::Moke Test:::::::::::::");
            LogEm.e("EM", "::::::::::::Moke Test:::Service Id::::::::::" + mboard_Service_Id);
            LogEm.e("EM", "::::::::::::Moke Test::::arrReposServiceId:::::::::::::" + arrReposServiceId);
            LogEm.e("EM", "::::::::::::Moke Test::::arrReposContainerId:::::::::::::" + arrReposContainerId);
            LogEm.e("EM", "::::::::::::Moke Test::::str_board_container_id:::::::::::::" + temp_rack_id);
            String strTemp = "";
            try {
                strTemp = arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
            } catch (Exception e) {

            }

            com.com.em.util.Constants.board_service_Type = productServiceBean.getmService_Type();
            com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
            com.com.em.util.Constants.str_board_container_id = temp_rack_id;
            com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
            com.com.em.util.Constants.board_service_id = String.valueOf(mboard_Service_Id);
            // Only "advanced" classes see the instruction screen first. "main" classes and all
            // others go straight to the mock test.
            if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
                // launch instruction activity for Jee Mock Test of class Advanced only
                Intent testIntent = new Intent(getActivity(), MockTestInstructionActivity.class);
                getActivity().startActivity(testIntent);
            } else {
                //launch Test activity if class is not IIT JEE Advanced
                Intent testIntent = new Intent(getActivity(), IITJEEMokeTestTakeTestActivity.class);
                getActivity().startActivity(testIntent);
            }
        } else if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTHREE.toString())) {
            //Adaptive IIT Practice
            dismissProgDialog();
            com.com.em.util.Constants.board_service_Type = productServiceBean.getmService_Type();
            com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
            com.com.em.util.Constants.str_board_container_id = temp_rack_id;
            com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
            com.com.em.util.Constants.board_service_id = String.valueOf(mboard_Service_Id);

            Adaptive_IIT_Dialog_Class adaptive_iit_dialog_class = new Adaptive_IIT_Dialog_Class();
            adaptive_iit_dialog_class.adaptive_iit_instructions_Dialog(getActivity());

            return;
        } else {

            query = sqlQueriesSingleton.getQueries()
                    .getAllContentIds(
                            TextUtils.join(",", arrReposContainerId),
                            TextUtils.join(",", arrReposServiceId));
        }

    } else {
        query = sqlQueriesSingleton.getQueries()
                .getAllContentIdsforQnA(
                        TextUtils.join(",", arrReposContainerId),
                        TextUtils.join(",", arrReposServiceId));
    }
} else {
    query = sqlQueriesSingleton.getQueries()
            .getAllContentIds(
                    TextUtils.join(",", arrReposContainerId),
                    TextUtils.join(",", arrReposServiceId));
}

        // query still holds the worksheet titles query from the TWELVE branch, because the flag is
        // true only when that query was not replaced. This reloads the same title rows.
        if (productServiceBean.getmService_Type() != null &&
                productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) &&
                IsQuesTemplateContentTitles) {
            CommentsDataSource dataSourceContentTable = new CommentsDataSource(getActivity(), query, "main_content");
            // open the database
            dataSourceContentTable.open();
            objContentIds.clear();
            objContentIds = dataSourceContentTable.getResourceRackIdsForTitle(productServiceBean);
            // close the database
            dataSourceContentTable.close();
        } else {
            CommentsDataSource dataSourceContentTable = new CommentsDataSource(getActivity(), query, "main_content");
            // open the database
            dataSourceContentTable.open();
            objContentIds.clear();
            objContentIds = dataSourceContentTable.getContentIds();
            // close the database
            dataSourceContentTable.close();
        }

        // On an empty result, the name taken from the service or its first sub-service decides the
        // outcome. Ebook and formula are looked up another way, question continues, and anything
        // else ends with an alert.
        if (objContentIds.size() > 0) {
            productServiceBean.setObjContentIds(objContentIds);
        } else {

            try {

                if (serviceNameForPdf.equalsIgnoreCase("ebook")) {
                    isAvaEbookSerInIntlDb = 0;
                    LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
                    loliPopCommentsDataSource.open();
                    // The result becomes the single content id. A return of 0 leaves the flag at 0
                    // and ends in the unavailable alert below.
                    isAvaEbookSerInIntlDb = loliPopCommentsDataSource.getrackIdAvailableAndGet(String.valueOf(mboard_Service_Id), com.com.em.util.Constants.licenseId);
                    ArrayList<ContentIdsBean> objBeans = new ArrayList<>();
                    ContentIdsBean objB = new ContentIdsBean();
                    objB.setmContentId(isAvaEbookSerInIntlDb);
                    objBeans.add(objB);
                    productServiceBean.setObjContentIds(objBeans);

                } else if (serviceNameForPdf.equalsIgnoreCase("formula")) {
                    // Set before the lookup, so a failure inside this branch, such as an empty
                    // rackId in Integer.valueOf, is swallowed and still leaves the flag at 1.
                    isAvaEbookSerInIntlDb = 1;
                    ArrayList<FormulaDetailBean> arrFormulaTemp = new ArrayList<>();
                    arrFormulaTemp = getFormulasForSelectedChapter(mboard_Service_Id, Integer.valueOf(rackId));
                    dismissProgDialog();
                    startFormulaService(rackName, mboard_Service_Id, rackId, arrFormulaTemp);

                } else if (serviceNameForPdf.equalsIgnoreCase("question")) {
                    // The bean keeps whatever content ids it already held. The question branch
                    // below then checks their count.
                    isAvaEbookSerInIntlDb = 1;

                } else {
                    isAvaEbookSerInIntlDb = 0;
                }
            } catch (Exception e) {

            }
            if (isAvaEbookSerInIntlDb == 0) {
                dismissProgDialog();
                new Handler().postDelayed(enableServicesRunnable, 200);
                showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service_unavailable);
                // The flag is cleared only on this path before returning.
                isserviceClickHandlerExecuting = false;
                return;
            }

        }

        String serviceType = productServiceBean.getmService_Type();
        LogEm.e("EM", "XXXXXXXXXXXXXX DashboardActivity: loadContentData:::serviceType: " + serviceType);

        if (serviceType == null) {
            LoadServices(productServiceBean);
        } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())) {
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.NINE.toString());
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            // get(0) assumes at least one content id. The ebook path always supplies exactly one.
            objPaperMasterBean.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());

            //to set paper service detail bean
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            startGSGService(objPaperMasterBean);

        } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
                productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString())) {
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SEVEN.toString());
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());

            //to set paper service detail bean
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
            objPaperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            // MCT is recognised by service name, not by type. An MCT service whose status is false
            // shows an alert and returns before the final dialog dismissal.
            if (productServiceBean.getmService_Name().trim().equalsIgnoreCase("MCT")) {
                if (productServiceBean.getmServiceStatus()) {
                    Intent intent = new Intent(getActivity(), OfflineMCTChapter.class);
                    intent.putExtra("data", objPaperMasterBean);
                    intent.putExtra("testType", "mct_chapter_list");
                    // The key is spelled "postion"; a receiving screen must read that exact key.
                    intent.putExtra("postion", clicked_pos);
                    intent.putExtra("clicked_group_id", clicked_grp_id);
                    getActivity().startActivity(intent);
                } else {
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.APPLICATION_DISPLAY_NAME, com.com.em.util.Constants.concept_mct);
                    return;
                }
            } else {
                startTestService(objPaperMasterBean);
            }
        } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())) {
            dismissProgDialog();
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
            showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service);
        } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
                serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString()) ||
                (serviceType.trim()
                        .equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && !IsQuesTemplateContentTitles)) {
            try {
                LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
                LogEm.e("EM", "ServiceTypeEnum QUESTION::: " + productServiceBean.getmLangType());
                ArrayList<ContentQuestionMediaBean> objQuesMediaBean;

                if (productServiceBean.getObjContentIds().size() >= 1) {

                    ArrayList<Integer> arrContentId = new ArrayList<Integer>();
                    for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
                        arrContentId.add(productServiceBean.getObjContentIds().get(i).getmContentId());
                    }

                    objQuesMediaBean = getAllQuestionsIds(TextUtils.join(",", arrContentId));

                    if (objQuesMediaBean.size() > 0) {
                        //to set paper service detail bean
                        PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                        objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                        objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
                        objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                        objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                        objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                        objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                        // The language type is copied from the first content id only when the
                        // bean's own is empty. Otherwise the detail bean gets none.
                        if (productServiceBean.getmLangType().equals("")) {
                            objPaperServiceDetailBean.setmLangType(productServiceBean.getObjContentIds().get(0).getmLangType());
                        }
                        // Only the first question bean carries the service detail.
                        objQuesMediaBean.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                        startQuestionTypeService(objQuesMediaBean);
                    } else {
                        dismissProgDialog();
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_ques_selected_service);
                    }
                } else {
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_level);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                /**
                 * Previous Year Question service , all question of all chapter wise , level wise
                 */
                if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) && productServiceBean.getmService_Name().equals("Previous Year Question")) {
                    String str_question_ids = "";
                    ArrayList<String> arrAllCollIds = new ArrayList<>();
                    ArrayList<String> arrPaperIds = new ArrayList<>();
                    String str_all_board_container_id = "";
                    for (int i = 0; i < arrReposContainerId.size(); i++) {
                        str_all_board_container_id = str_all_board_container_id + arrReposContainerId.get(i) + ",";
                    }
                    // This drops the trailing comma, so ids 3 and 8 give "3,8". An empty container
                    // list makes substring throw, and the catch below skips the rest.
                    str_all_board_container_id = str_all_board_container_id.substring(0, str_all_board_container_id.length() - 1);
                    ArrayList<PaperMasterBean_IITJEE> arrYear = getPaperIDsForSelectedChapter(str_all_board_container_id, rank_container_id);

                    for (int i = 0; i < arrYear.size(); i++) {
                        str_question_ids = str_question_ids + String.valueOf(arrYear.get(i).getPaperID()) + ",";
                    }
                    // With no papers found, substring(0, -1) throws and the catch below skips
                    // GetQuestionInfo.
                    str_question_ids = str_question_ids.substring(0, str_question_ids.length() - 1);
                    GetQuestionInfo getQuestionInfo = new GetQuestionInfo(getActivity(), str_question_ids, temp_rack_id);
                    getQuestionInfo.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LoadServices(productServiceBean);
        }
        // Reached by every path that does not return early, including the ones that launched a
        // screen.
        dismissProgressDialog();
    }
}
