package com.com.em.api.fragments;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.db.CommentsDataSource;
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
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import java.util.ArrayList;

/**
 * Fragment that opens a learning service offline. It resolves the chosen service against the local
 * repository tables and hands the resulting content ids to the matching test, question, formula or
 * e-book flow.
 */
public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener {

    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    /**
     * Public so that callers can guard against a second tap while a service is opening. Within
     * this method it is cleared only on the "service unavailable" path.
     */
    public boolean isserviceClickHandlerExecuting = false;
    private boolean isschedule = false;
    private String serviceNameForPdf = "";
    private int mboard_id = 0;
    private int isAvaEbookSerInIntlDb = 0;
    private Runnable enableServicesRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Resolves the repository container and service ids for the chosen service, loads its
     * content ids and starts the matching test, formula, question or e-book flow.
     */
    private void loadContentData(ProductServiceBean objProductServiceBean) {
        String strContainerIds = "";
        String rack_name = "";
        String rack_id = "";
        int rank_id = 0;

        ArrayList alr_content_ids = new ArrayList<>();
        if (isschedule) {
            strContainerIds = com.com.em.util.Constants.scheduleStringValue;
        } else {
            for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {

                ResourceRackIdentifier rackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);


                String id = rackIdentifier.getRack_id();

                // Reads the first class bean on every pass, so the value is the same each time. It
                // needs arrClassBean to be non-empty whenever the back stack has entries. rank_id
                // is used only by the Previous Year Question lookup further down.
                rank_id = GlobalAppClass.getInstance().arrClassBean.get(0).getmRank_container_id();
                try {
                    // A rack of type "5" supplies the name and id used by the formula fallback. If
                    // several entries match, the last one wins. A null type id throws inside the
                    // try and only skips this entry.
                    if (rackIdentifier.getRack_type_id().equals("5")) {

                        rack_name = rackIdentifier.getRack_name();
                        rack_id = rackIdentifier.getRack_id();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                // The root entry is always sent as "0" instead of its own rack id. For example,
                // back stack rack ids 12, 34, 56 build "0,34,56".
                if (i == 0) {
                    id = "0";
                }
                strContainerIds = strContainerIds + (id) + ",";
                System.out.println(strContainerIds);

            }

            // Drops the trailing comma. With an empty back stack the string is still "", and
            // substring(0, -1) throws StringIndexOutOfBoundsException. The schedule path skips
            // this step because its value is used exactly as given.
            strContainerIds = strContainerIds.substring(0, strContainerIds.length() - 1);//remove last
        }
        String queryRepositoryContainerIds = sqlQueriesSingleton.getQueries().getRepositoryContainerId(strContainerIds);
        CommentsDataSource dataSource = new CommentsDataSource(getActivity(), queryRepositoryContainerIds, "repository_board_tagging");

        dataSource.open();
        ArrayList<Integer> arrReposContainerId = dataSource.getRepositoryContainerId(0);
        dataSource.close();
        objProductServiceBean.setRepository_container_id(arrReposContainerId);

        int board_service_id;
        // When sub-services exist, the first one supplies the service id and the name checked by
        // the empty-content fallback. The branching below still reads the parent bean's service
        // type.
        if (objProductServiceBean.getArrSubServicesList().size() > 0) {
            board_service_id = objProductServiceBean.getArrSubServicesList().get(0).getmBoard_Service_Id();
            serviceNameForPdf = objProductServiceBean.getArrSubServicesList().get(0).getmService_Type();
        } else {
            board_service_id = objProductServiceBean.getmBoard_Service_Id();
            serviceNameForPdf = objProductServiceBean.getmService_Type();
        }
        mboard_id = board_service_id;
        String queryRepositoryServiceId = sqlQueriesSingleton.getQueries().getRepositoryServiceId(board_service_id);
        CommentsDataSource dataSourceReposServiceid = new CommentsDataSource(getActivity(), queryRepositoryServiceId, "repository_board_service_tagging");

        dataSourceReposServiceid.open();
        ArrayList<Integer> arrReposServiceId = dataSourceReposServiceid.getRepositoryContainerId(1);
        dataSourceReposServiceid.close();
        objProductServiceBean.setRepository_service_id(arrReposServiceId);

        // The JEE and mock test branches keep the service id query and go on to load content with it.
        String query = queryRepositoryServiceId;
        // True only when the worksheet branch finds more than one title. This flag alone decides
        // whether type TWELVE is treated as a title list or as a question set.
        boolean content_ids = false;

        if (objProductServiceBean.getmService_Type() != null) {

            if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
                    objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
                    objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString()) ||
                    objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString()) ||
                    objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString()) || objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())
                    || objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString())) {
                query = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
            } else if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {
                // The count query takes its SQL from its arguments, so the data source is built
                // with an empty query string here.
                query = "";
                ArrayList<Integer> arrReposContainerId1 = new ArrayList<>();
                // Seeded with "0" so the IN list is never empty. For example, if containers 5 and
                // 9 have content and 7 has none, the result is "0,5,9".
                String containers = "0";
                for (int j = 0; j < arrReposContainerId.size(); j++) {
                    dataSource = new CommentsDataSource(getActivity(), query, "main_content");
                    dataSource.open();
                    int contentIdCount = dataSource.getContentIdCountForTitles(TextUtils.join(",", arrReposServiceId), (arrReposContainerId.get(j)).toString());
                    if (contentIdCount > 0) {
                        arrReposContainerId1.add(arrReposContainerId.get(j));
                        containers = (containers + "," + (arrReposContainerId.get(j)).toString());
                    }
                }
                // The container ids on the bean are replaced only when at least one container has
                // content. Otherwise the full list is kept.
                if (arrReposContainerId1.size() > 0) {
                    objProductServiceBean.setRepository_container_id(arrReposContainerId1);
                }
                dataSource.close();
                query = sqlQueriesSingleton.getQueries().getAllContentIdsTitlesForWorkSheet(containers, TextUtils.join(",", arrReposServiceId));
                dataSource = new CommentsDataSource(getActivity(), query, "main_content");
                dataSource.open();
                alr_content_ids.clear();
                alr_content_ids = dataSource.getResourceRackIdsForTitle(objProductServiceBean);
                dataSource.close();
                // A single title is not enough, because the check is size > 1. In that case the
                // service falls back to the QnA query and later opens through the question flow.
                if (alr_content_ids != null && alr_content_ids.size() > 1) {
                    content_ids = true;
                } else {
                    query = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
                }
            } else if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
                query = sqlQueriesSingleton.getQueries().getAllContentIdsForLo(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
            } else {
                if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYONE.toString()) || objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {
                    LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::::::::::::");
                    LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::Service Id::::::::::" + board_service_id);
                    LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                    LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                    LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::str_board_container_id:::::::::::::" + strContainerIds);
                    String str_RepoContId;
                    try {
                        str_RepoContId = "";
                        // Takes the first two repository containers. With fewer than two,
                        // IndexOutOfBounds is caught and the value stays "".
                        str_RepoContId += arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
                    } catch (Exception ex) {
                        str_RepoContId = "";
                    }
                    // The test screens get their parameters through these static Constants fields,
                    // not through Intent extras. The values stay set after this method returns.
                    com.com.em.util.Constants.board_service_Type = objProductServiceBean.getmService_Type();
                    com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
                    com.com.em.util.Constants.str_board_container_id = strContainerIds;
                    com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
                    com.com.em.util.Constants.board_service_id = String.valueOf(board_service_id);
                    // Only TWENTYTWO for a class whose name contains "advanced" or "main" opens
                    // the multi-chapter screen. TWENTYONE always goes to IITJEETakeTestActivity.
                    if ((GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced") || GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("main"))
                            && objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {
                        startActivity(new Intent(getActivity(), MultiChapterDetailsShow.class));
                    } else {
                        Intent i = new Intent(getActivity(), IITJEETakeTestActivity.class);
                        getActivity().startActivity(i);
                    }
                } else if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTFOURE.toString())) {
                    LogEm.e("EM", "::::::::::::Moke Test:::::::::::::");
                    LogEm.e("EM", "::::::::::::Moke Test:::Service Id::::::::::" + board_service_id);
                    LogEm.e("EM", "::::::::::::Moke Test::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                    LogEm.e("EM", "::::::::::::Moke Test::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                    LogEm.e("EM", "::::::::::::Moke Test::::str_board_container_id:::::::::::::" + strContainerIds);
                    String str_RepoContId;
                    try {
                        str_RepoContId = "";
                        str_RepoContId += arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
                    } catch (Exception ex) {
                        str_RepoContId = "";
                    }
                    com.com.em.util.Constants.board_service_Type = objProductServiceBean.getmService_Type();
                    com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
                    com.com.em.util.Constants.str_board_container_id = strContainerIds;
                    com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
                    com.com.em.util.Constants.board_service_id = String.valueOf(board_service_id);
                    // Only classes whose name contains "advanced" see the instruction screen
                    // first. All others start the mock test directly.
                    if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
                        Intent i = new Intent(getActivity(), MockTestInstructionActivity.class);
                        getActivity().startActivity(i);
                    } else {
                        Intent i = new Intent(getActivity(), IITJEEMokeTestTakeTestActivity.class);
                        getActivity().startActivity(i);
                    }
                } else if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTHREE.toString())) {
                    // The adaptive test opens as a dialog and returns at once. It loads no content
                    // ids and never reaches the final dismissProgressDialog.
                    dismissProgDialog();
                    com.com.em.util.Constants.board_service_Type = objProductServiceBean.getmService_Type();
                    com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
                    com.com.em.util.Constants.str_board_container_id = strContainerIds;
                    com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
                    com.com.em.util.Constants.board_service_id = String.valueOf(board_service_id);
                    Adaptive_IIT_Dialog_Class adaptive_iit_dialog_class = new Adaptive_IIT_Dialog_Class();
                    adaptive_iit_dialog_class.adaptive_iit_instructions_Dialog(getActivity());
                    return;
                } else {
                    query = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
                }
            }

            // The worksheet query from the earlier step is still in query, so the titles are read
            // a second time here.
            if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && content_ids) {
                dataSource = new CommentsDataSource(getActivity(), query, "main_content");
                dataSource.open();
                alr_content_ids.clear();
                alr_content_ids = dataSource.getResourceRackIdsForTitle(objProductServiceBean);
                dataSource.close();
            } else {
                dataSource = new CommentsDataSource(getActivity(), query, "main_content");
                dataSource.open();
                alr_content_ids.clear();
                alr_content_ids = dataSource.getContentIds();
                if (objProductServiceBean.getObjContentIds() != null) {
                    // These names replace the database result with the ids already on the bean.
                    // The first two names match case-insensitively, and the rest must match
                    // exactly.
                    if (objProductServiceBean.getmService_Name().toLowerCase().contains("concept adventure") || objProductServiceBean.getmService_Name().toLowerCase().contains("vocabulary building") || objProductServiceBean.getmService_Name().contains("SLM") || objProductServiceBean.getmService_Name().contains("Lend Your Ear") || objProductServiceBean.getmService_Name().contains("Moral Brief") || objProductServiceBean.getmService_Name().contains("ncert_ebook")) {
                        alr_content_ids.clear();
                        alr_content_ids.addAll(objProductServiceBean.getObjContentIds());
                    }
                }
                dataSource.close();
            }
        } else {
            query = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));

            dataSource = new CommentsDataSource(getActivity(), query, "main_content");
            dataSource.open();
            alr_content_ids.clear();
            alr_content_ids = dataSource.getContentIds();
            if (objProductServiceBean.getObjContentIds() != null) {
                if (objProductServiceBean.getmService_Name().toLowerCase().contains("concept adventure") || objProductServiceBean.getmService_Name().toLowerCase().contains("vocabulary building") || objProductServiceBean.getmService_Name().contains("SLM") || objProductServiceBean.getmService_Name().contains("Lend Your Ear") || objProductServiceBean.getmService_Name().contains("Moral Brief") || objProductServiceBean.getmService_Name().contains("ncert_ebook")) {
                    alr_content_ids.clear();
                    alr_content_ids.addAll(objProductServiceBean.getObjContentIds());
                }
            }
            dataSource.close();
        }
        // An empty result is not final. For e-book, formula and question services the fallback
        // below may still let the flow continue.
        if (alr_content_ids.size() > 0) {
            objProductServiceBean.setObjContentIds(alr_content_ids);
        } else {
            try {

                if (serviceNameForPdf.equalsIgnoreCase("ebook")) {

                    // For e-books the flag also carries the content id returned by the lookup. A
                    // result of 0, or an exception thrown before the lookup, leads to the "service
                    // unavailable" alert.
                    isAvaEbookSerInIntlDb = 0;
                    LoliPopCommentsDataSource objLoliPopCommentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);

                    objLoliPopCommentsDataSource.open();

                    isAvaEbookSerInIntlDb = objLoliPopCommentsDataSource.getrackIdAvailableAndGet(String.valueOf(board_service_id), com.com.em.util.Constants.licenseId);
                    alr_content_ids = new ArrayList<>();
                    ContentIdsBean objContentIdsBean = new ContentIdsBean();
                    objContentIdsBean.setmContentId(isAvaEbookSerInIntlDb);
                    alr_content_ids.add(objContentIdsBean);
                    objProductServiceBean.setObjContentIds(alr_content_ids);
                } else if (serviceNameForPdf.equalsIgnoreCase("formula")) {
                    // Set before parsing rack_id. If no type-"5" rack was found,
                    // Integer.valueOf("") throws, the empty catch swallows it, and the flag stays
                    // 1, so no alert is shown.
                    isAvaEbookSerInIntlDb = 1;
                    ArrayList<FormulaDetailBean> arrFormulaBean = new ArrayList<>();

                    arrFormulaBean = getFormulasForSelectedChapter(board_service_id, Integer.valueOf(rack_id));

                    dismissProgDialog();
                    // The formula screen is started here, but the method does not return. Dispatch
                    // by service type still runs afterwards.
                    startFormulaService(rack_name, board_service_id, rack_id, arrFormulaBean);

                } else if (serviceNameForPdf.equalsIgnoreCase("question")) {
                    // Questions continue with an empty content list. The question branch then
                    // shows the no_level alert.
                    isAvaEbookSerInIntlDb = 1;
                } else {
                    isAvaEbookSerInIntlDb = 0;
                }
            } catch (Exception ex) {

            }

            if (isAvaEbookSerInIntlDb == 0) {
                dismissProgDialog();
                // The runnable runs 200 ms after the alert is queued.
                new Handler().postDelayed(enableServicesRunnable, 200);
                showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service_unavailable);
                // Clears the flag so another service tap is accepted after this early return.
                isserviceClickHandlerExecuting = false;
                return;
            }

        }


        String srvcType = objProductServiceBean.getmService_Type();
        LogEm.e("EM", "XXXXXXXXXXXXXX DashboardActivity: loadContentData:::serviceType: " + srvcType);
        // A bean without a service type goes straight to LoadServices, just like an unknown type
        // does.
        if (srvcType == null) {
            LoadServices(objProductServiceBean);
        } else if (srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())) {
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.NINE.toString());
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            // Needs at least one content id. An empty list throws IndexOutOfBoundsException here,
            // because this branch has no catch.
            objPaperMasterBean.setContent_id(objProductServiceBean.getObjContentIds().get(0).getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
            startGSGService(objPaperMasterBean);
        } else if (srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) || objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString())) {

            if (objProductServiceBean.getmService_Name().trim().equalsIgnoreCase("MCT")) {
                // An MCT service with status false shows the concept_mct alert and stops before
                // any test is built.
                if (objProductServiceBean.getmServiceStatus() == false) {
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.APPLICATION_DISPLAY_NAME, com.com.em.util.Constants.concept_mct);
                    return;
                }
            }
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SEVEN.toString());
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(objProductServiceBean.getObjContentIds().get(0).getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
            objPaperServiceDetailBean.setmLangType(objProductServiceBean.getmLangType());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
            startTestService(objPaperMasterBean);
        } else if (srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())) {
            dismissProgDialog();
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
            showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service);
        } else if (srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) || srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString()) || (srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && !content_ids)) {
            try {

                LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());

                LogEm.e("EM", "ServiceTypeEnum QUESTION::: " + objProductServiceBean.getmLangType());
                if (objProductServiceBean.getObjContentIds().size() >= 1) {
                    String contentIds = "";
                    ArrayList<Integer> alr = new ArrayList<>();
                    for (int i = 0; i < objProductServiceBean.getObjContentIds().size(); i++) {
                        alr.add(objProductServiceBean.getObjContentIds().get(i).getmContentId());
                    }
                    contentIds = TextUtils.join(",", alr);

                    // The ids are joined into one list. For example, content ids 101 and 102 give
                    // "101,102".
                    ArrayList<ContentQuestionMediaBean> arrQuesMedia = getAllQuestionsIds(contentIds);
                    if (arrQuesMedia.size() > 0) {
                        PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                        objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
                        objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
                        objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
                        objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
                        objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
                        objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
                        // The language is copied from the first content id only when the bean's
                        // own value is empty. Otherwise the detail bean's language stays unset. A
                        // null language throws and is caught below.
                        if (objProductServiceBean.getmLangType().equals("")) {
                            objPaperServiceDetailBean.setmLangType(objProductServiceBean.getObjContentIds().get(0).getmLangType());
                        }
                        // The service details are attached to the first question only.
                        arrQuesMedia.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                        startQuestionTypeService(arrQuesMedia);
                    } else {
                        dismissProgDialog();
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_ques_selected_service);
                    }

                } else {
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_level);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Previous Year Question papers are fetched in addition to the question flow
                // started above. The name must match exactly, including case.
                if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) && objProductServiceBean.getmService_Name().equals("Previous Year Question")) {
                    ArrayList<Integer> arrayListContainerIds = new ArrayList<>();
                    ArrayList<PaperMasterBean_IITJEE> arrPaperBeanPYQ = new ArrayList<>();

                    String ContainerIds = "";
                    for (int i = 0; i < arrReposContainerId.size(); i++) {
                        ContainerIds += arrReposContainerId.get(i) + ",";
                    }
                    // For example, repository containers [5, 9] give "5,9". An empty list throws
                    // here, and the catch below skips the paper lookup.
                    ContainerIds = ContainerIds.substring(0, ContainerIds.length() - 1);


                    arrPaperBeanPYQ = getPaperIDsForSelectedChapter(ContainerIds, rank_id);
                    String PaperIds = "";
                    for (int i = 0; i < arrPaperBeanPYQ.size(); i++) {
                        PaperIds = PaperIds + String.valueOf(arrPaperBeanPYQ.get(i).getPaperID()) + ",";
                    }
                    // When no papers are found, this substring throws, and GetQuestionInfo is
                    // never started.
                    PaperIds = PaperIds.substring(0, PaperIds.length() - 1);
                    // Receives the rack-path container string, not the repository ids joined
                    // above.
                    GetQuestionInfo objQuesInfo = new GetQuestionInfo(getActivity(), PaperIds, strContainerIds);
                    objQuesInfo.execute();


                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            LoadServices(objProductServiceBean);
        }
        // Runs on every path that has not returned earlier, including after the JEE and mock test
        // screens are started.
        dismissProgressDialog();
    }



}
