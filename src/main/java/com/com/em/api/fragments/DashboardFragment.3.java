package com.com.em.api.fragments;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.TestEng.IITJEEMokeTestTakeTestActivity;
import com.com.em.TestEng.IITJEETakeTestActivity;
import com.com.em.TestEng.MockTestInstructionActivity;
import com.com.em.TestEng.MultiChapterDetailsShow;
import com.com.em.adapativepractice.Adaptive_IIT_Dialog_Class;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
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
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import java.util.ArrayList;

/**
 * Screen that turns a picked service into a content lookup and opens the matching test, question
 * or paper screen. Many target screens read their inputs from static fields in Constants, not from
 * the Intent.
 */
@SuppressWarnings("rawtypes")
public class DashboardFragment extends Fragment implements View.OnClickListener, ServiceSelectionListener, onTitleLogoClicked, DataserviceListener {
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    /**
     * Set back to false on the "service unavailable" path so the next service click is handled.
     */
    public boolean isserviceClickHandlerExecuting = false;
    private boolean isschedule = false;
    private int mboard_id = 0;
    /**
     * Holds either a 0/1 availability flag or, for ebooks, the content id found in the second
     * database, where 0 means nothing was found.
     */
    private int isAvaEbookSerInIntlDb = 0;
    /**
     * Service type of the first sub-service when there is one. Used only to pick the fallback when
     * no content ids are found.
     */
    private String serviceNameForPdf = "";
    private Runnable enableServicesRunnable = new Runnable() {

        @Override
        public void run() {
        }
    };

    // Loads the content ids for the selected service and starts the matching service screen.
    private void loadContentData(final ProductServiceBean tempObjProductServiceBean) {
        String GET_UPC_ID = "";
        String str_board_container_id = "";
        String chapterName = "";
        int notebookRackId = 0;
        ArrayList<ContentIdsBean> arrContentIds = new ArrayList<>();

        // In schedule mode a fixed container string is used and the back stack is not read, so
        // chapterName and GET_UPC_ID stay empty.
        if (isschedule) {

            str_board_container_id = Constants.scheduleStringValue;

        } else {

            // Builds a comma-separated id list from the back stack, with the first entry forced to
            // "0". For example, stack ids 12, 34, 56 give "0,34,56".
            for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                ResourceRackIdentifier rack = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);

                String rackId = rack.getRack_id();
                notebookRackId = GlobalAppClass.getInstance().arrClassBean.get(0).getmRank_container_id();

                // Get Rack id for the selected Chapter to find formula id in formula master table
                try {

                    // Rack type "5" marks a chapter. If several match, the last one wins. An
                    // exception here, such as a null type id, only skips this step for this rack.
                    if (rack.getRack_type_id().equals("5")) {
                        chapterName = rack.getRack_name();
                        GET_UPC_ID = rack.getRack_id();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (i == 0) {
                    rackId = "0";
                }
                str_board_container_id = str_board_container_id + rackId + ",";
                System.out.println(str_board_container_id);
            }

            // Drops the trailing comma. The back stack must not be empty here, or substring(0, -1)
            // throws.
            str_board_container_id = str_board_container_id.substring(0, str_board_container_id.length() - 1);
        }

        // Maps the board container ids to repository container ids. These feed every content query
        // below.
        String get_grid_containerId_Query = sqlQueriesSingleton.getQueries().getRepositoryContainerId(str_board_container_id);
        CommentsDataSource dataSource = new CommentsDataSource(getActivity(), get_grid_containerId_Query, "repository_board_tagging");
        dataSource.open();
        ArrayList<Integer> arrReposContainerId = dataSource.getRepositoryContainerId(0);
        dataSource.close();
        tempObjProductServiceBean.setRepository_container_id(arrReposContainerId);


        int serviceId = 0;
        // With sub-services, the first sub-service's id and type are used. Otherwise the bean's
        // own are used.
        if (tempObjProductServiceBean.getArrSubServicesList().size() > 0) {
            serviceId = tempObjProductServiceBean.getArrSubServicesList().get(0).getmBoard_Service_Id();
            serviceNameForPdf = tempObjProductServiceBean.getArrSubServicesList().get(0)
                    .getmService_Type();
        } else {
            serviceId = tempObjProductServiceBean.getmBoard_Service_Id();
            serviceNameForPdf = tempObjProductServiceBean.getmService_Type();
        }

        mboard_id = serviceId;

        String get_grid_serviceId_Query = sqlQueriesSingleton.getQueries().getRepositoryServiceId(serviceId);
        dataSource = new CommentsDataSource(getActivity(), get_grid_serviceId_Query, "repository_board_service_tagging");
        dataSource.open();
        ArrayList<Integer> arrReposServiceId = dataSource.getRepositoryContainerId(1);
        dataSource.close();
        tempObjProductServiceBean.setRepository_service_id(arrReposServiceId);

        boolean isTitle = false;

        String get_allcontent_id_Query = "";

        // A null type uses the generic query. Types FOUR, SEVEN, SIX, TEN, NINE, THIRTEEN and
        // SIXTEEN go to the final else and use the QnA query. All other types go through the
        // type-specific branches.
        if (tempObjProductServiceBean.getmService_Type() == null) {


            get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
        } else if (!(tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim().
                        equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim()
                        .equalsIgnoreCase(ServiceTypeEnum.SIX.toString()) ||

                tempObjProductServiceBean.getmService_Type().trim()
                        .equalsIgnoreCase(ServiceTypeEnum.TEN.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim()
                        .equalsIgnoreCase(ServiceTypeEnum.NINE.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim()
                        .equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())
                || tempObjProductServiceBean.getmService_Type().trim()
                .equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString()))) {


            // Keeps only the containers that have title content. The list starts at "0" so the IN
            // list is never empty. For example, if 101 and 103 match, it is "0,101,103".
            if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {
                ArrayList<Integer> temp_arrReposContainerId = new ArrayList<>();
                String arrReposContainerIds = "0";
                for (int i = 0; i < arrReposContainerId.size(); i++) {

                    dataSource = new CommentsDataSource(getActivity(), "", "main_content");
                    dataSource.open();

                    if (dataSource.getContentIdCountForTitles(TextUtils.join(",", arrReposServiceId), arrReposContainerId.get(i).toString()) > 0) {

                        temp_arrReposContainerId.add(arrReposContainerId.get(i));
                        arrReposContainerIds = arrReposContainerIds + "," + arrReposContainerId.get(i).toString();

                    }
                }


                // The bean's container ids are replaced only if at least one container matched.
                // Otherwise the full list stays.
                if (temp_arrReposContainerId.size() > 0) {
                    tempObjProductServiceBean.setRepository_container_id(temp_arrReposContainerId);
                }
                dataSource.close();
                get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIdsTitlesForWorkSheet(arrReposContainerIds, TextUtils.join(",", arrReposServiceId));

                dataSource = new CommentsDataSource(getActivity(), get_allcontent_id_Query, "main_content");
                dataSource.open();
                arrContentIds.clear();


                arrContentIds = dataSource.getResourceRackIdsForTitle(tempObjProductServiceBean);


                dataSource.close();

                // More than one title row switches to title mode. Otherwise the query falls back
                // to QnA, and the question branch below handles it.
                if (arrContentIds != null && arrContentIds.size() > 1) {

                    isTitle = true;

                } else {
                    get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
                    isTitle = false;
                }

            } else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {

                get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIdsForLo(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));

            } else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYONE.toString()) || tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {


                LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::::::::::::");
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::Service Id::::::::::" + serviceId);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::str_board_container_id:::::::::::::" + str_board_container_id);

                try {
                    String Cid1 = arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
                } catch (Exception e) {
                }
                // The JEE test screens read these static fields, so they must be set before the
                // screen is started.
                Constants.board_service_Type = tempObjProductServiceBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = str_board_container_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = serviceId + "";


                // Only "advanced" or "main" classes with type TWENTYTWO open the multi-chapter
                // screen. Every other case opens the single test screen.
                if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")
                        || GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("main")) {
                    if (tempObjProductServiceBean.getmService_Type().trim()
                            .equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {

                        startActivity(new Intent(getActivity(), MultiChapterDetailsShow.class));
                    } else {

                        Intent in = new Intent(getActivity(), IITJEETakeTestActivity.class);
                        getActivity().startActivity(in);
                    }
                } else {

                    Intent in = new Intent(getActivity(), IITJEETakeTestActivity.class);
                    getActivity().startActivity(in);
                }

            } else if (tempObjProductServiceBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTFOURE.toString())) {
                /*::::::::::::::Moke Test::::::::::::*/
                LogEm.e("EM", "::::::::::::Moke Test:::::::::::::");
                LogEm.e("EM", "::::::::::::Moke Test:::Service Id::::::::::" + serviceId);
                LogEm.e("EM", "::::::::::::Moke Test::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                LogEm.e("EM", "::::::::::::Moke Test::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                LogEm.e("EM", "::::::::::::Moke Test::::str_board_container_id:::::::::::::" + str_board_container_id);

                try {
                    String Cid1 = arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
                } catch (Exception e) {
                }
                Constants.board_service_Type = tempObjProductServiceBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = str_board_container_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = serviceId + "";

                // Only "advanced" classes see the instruction screen before the mock test.
                if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {

                    Intent in = new Intent(getActivity(), MockTestInstructionActivity.class);
                    getActivity().startActivity(in);

                } else {
                    Intent in = new Intent(getActivity(), IITJEEMokeTestTakeTestActivity.class);
                    getActivity().startActivity(in);
                }

            } else if (tempObjProductServiceBean.getmService_Type().trim().
                    equalsIgnoreCase(ServiceTypeEnum.TWENTYTHREE.toString())) {

                // The progress dialog is closed before the instructions dialog is shown. The
                // method returns here, so no content lookup runs for this type.
                dismissProgDialog();
                Constants.board_service_Type = tempObjProductServiceBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = str_board_container_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = serviceId + "";

                Adaptive_IIT_Dialog_Class adaptive_iit_dialog_class = new Adaptive_IIT_Dialog_Class();
                adaptive_iit_dialog_class.adaptive_iit_instructions_Dialog
                        (getActivity());

                return;

            } else {

                get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));


            }
        } else {

            get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
        }

        // Title mode re-reads the rows as resource rack ids. All other paths read plain content
        // ids with the query picked above.
        if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && isTitle) {
            dataSource = new CommentsDataSource(getActivity(), get_allcontent_id_Query, "main_content");
            dataSource.open();
            arrContentIds.clear();
            arrContentIds = dataSource.getResourceRackIdsForTitle(tempObjProductServiceBean);
            dataSource.close();
        } else {

            dataSource = new CommentsDataSource(getActivity(), get_allcontent_id_Query, "main_content");
            dataSource.open();
            arrContentIds.clear();
            arrContentIds = dataSource.getContentIds();
            dataSource.close();
        }


        // With no content ids, the service name decides whether to go on. Ebook and formula have
        // their own sources. Question goes on with an empty list, and the question branch then
        // shows the no-level alert.
        if (arrContentIds.size() > 0) {
            tempObjProductServiceBean.setObjContentIds(arrContentIds);
        } else {
            try {
                if (serviceNameForPdf.equalsIgnoreCase("ebook")) {
                    isAvaEbookSerInIntlDb = 0;
                    // The content id comes from a second database, keyed by service id and
                    // license. It becomes the only content id on the bean.
                    LoliPopCommentsDataSource commentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
                    commentsDataSource.open();
                    isAvaEbookSerInIntlDb = commentsDataSource.getrackIdAvailableAndGet(String.valueOf(serviceId), Constants.licenseId);
                    ArrayList<ContentIdsBean> list = new ArrayList<ContentIdsBean>();
                    ContentIdsBean bean = new ContentIdsBean();
                    bean.setmContentId(isAvaEbookSerInIntlDb);
                    list.add(bean);
                    tempObjProductServiceBean.setObjContentIds(list);

                } else if (serviceNameForPdf.equalsIgnoreCase("formula")) {
                    // The flag is set before parsing. If no chapter rack was found, GET_UPC_ID is
                    // empty and Integer.valueOf throws. The catch swallows it with the flag
                    // already at 1.
                    isAvaEbookSerInIntlDb = 1;
                    ArrayList<FormulaDetailBean> arrFormulaList = new ArrayList<FormulaDetailBean>();
                    arrFormulaList = getFormulasForSelectedChapter(serviceId,
                            Integer.valueOf(GET_UPC_ID));
                    dismissProgDialog();
                    startFormulaService(chapterName, serviceId, GET_UPC_ID, arrFormulaList);
                } else if (serviceNameForPdf.equalsIgnoreCase("question")) {
                    isAvaEbookSerInIntlDb = 1;
                } else {
                    isAvaEbookSerInIntlDb = 0;
                }

            } catch (Exception e) {
            }

            // A flag of 0 ends the method with an alert. The click guard is cleared so the user
            // can pick another service.
            if (isAvaEbookSerInIntlDb == 0) {
                dismissProgDialog();

                Handler handler = new Handler();
                handler.postDelayed(enableServicesRunnable, 200);

                showAlertMessage(Constants.alert,
                        Constants.service_unavailable);

                isserviceClickHandlerExecuting = false;

                return;
            }
        }


        String serviceType = tempObjProductServiceBean.getmService_Type();
        LogEm.e("EM", "XXXXXXXXXXXXXX DashboardActivity: loadContentData:::serviceType: " + serviceType);
        if (serviceType == null)
            LoadServices(tempObjProductServiceBean);

        else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())) {
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.NINE.toString());
            PaperMasterBean paperMasterBean = new PaperMasterBean();
            paperMasterBean.setSingleLevelFound(true);
            // This needs at least one content id. An empty list has already returned above unless
            // the service name was formula or question.
            paperMasterBean.setContent_id(tempObjProductServiceBean.getObjContentIds().get(0).getmContentId());
            PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
            paperServiceDetailBean.setmBoard_Service_Id(tempObjProductServiceBean.getmBoard_Service_Id());
            paperServiceDetailBean.setmContent_Folder_Name(tempObjProductServiceBean.getmContent_Folder_Name());
            paperServiceDetailBean.setmService_Name(tempObjProductServiceBean.getmService_Name());
            paperServiceDetailBean.setmService_Type(tempObjProductServiceBean.getmService_Type());
            paperServiceDetailBean.setmTemplate_Id(tempObjProductServiceBean.getmTemplate_Id());
            paperServiceDetailBean.setRepository_service_id(tempObjProductServiceBean.getRepository_service_id());
            paperMasterBean.setObjPaperServiceDetailBean(paperServiceDetailBean);
            startGSGService(paperMasterBean);
        } else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString())) {
	            // An MCT service whose status is false stops here with an alert and opens no test.
	            if(tempObjProductServiceBean.getmService_Name().trim().equalsIgnoreCase("MCT")){
	                if(!tempObjProductServiceBean.getmServiceStatus()){
	                    dismissProgDialog();
	                    showAlertMessage(Constants.APPLICATION_DISPLAY_NAME,
								Constants.concept_mct);
	                    return;
	                }
	            }
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SEVEN.toString());
            PaperMasterBean paperMasterBean = new PaperMasterBean();
            paperMasterBean.setSingleLevelFound(true);
            paperMasterBean.setContent_id(tempObjProductServiceBean.getObjContentIds().get(0).getmContentId());
            PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
            paperServiceDetailBean.setmBoard_Service_Id(tempObjProductServiceBean.getmBoard_Service_Id());
            paperServiceDetailBean.setmContent_Folder_Name(tempObjProductServiceBean.getmContent_Folder_Name());
            paperServiceDetailBean.setmService_Name(tempObjProductServiceBean.getmService_Name());
            paperServiceDetailBean.setmService_Type(tempObjProductServiceBean.getmService_Type());
            paperServiceDetailBean.setmTemplate_Id(tempObjProductServiceBean.getmTemplate_Id());
            paperServiceDetailBean.setRepository_service_id(tempObjProductServiceBean.getRepository_service_id());
            // Only this branch passes the language type. The NINE branch does not set it.
            paperServiceDetailBean.setmLangType(tempObjProductServiceBean.getmLangType());
            paperMasterBean.setObjPaperServiceDetailBean(paperServiceDetailBean);
            startTestService(paperMasterBean);

        } else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())) {
            dismissProgDialog();
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
            showAlertMessage(Constants.alert,
                    Constants.service);
        } else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())
                || (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && !isTitle)) {
            try {
                LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
                LogEm.e("EM", "ServiceTypeEnum QUESTION::: " + tempObjProductServiceBean.getmLangType());
                ArrayList<ContentQuestionMediaBean> arrQues;
                // Reached with an empty list when the fallback above let a question service
                // through.
                if (tempObjProductServiceBean.getObjContentIds().size() < 1) {
                    dismissProgDialog();
                    showAlertMessage(Constants.alert, Constants.no_level);
                } else {
                    ArrayList<Integer> arrIntLeast = new ArrayList<Integer>();
                    for (int i = 0; i < tempObjProductServiceBean.getObjContentIds().size(); i++) {
                        arrIntLeast.add(tempObjProductServiceBean.getObjContentIds().get(i).getmContentId());
                    }
                    arrQues = getAllQuestionsIds(TextUtils.join(",", arrIntLeast));
                    if (arrQues.size() > 0) {
                        PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
                        paperServiceDetailBean.setmBoard_Service_Id(tempObjProductServiceBean.getmBoard_Service_Id());
                        paperServiceDetailBean.setmContent_Folder_Name(tempObjProductServiceBean.getmContent_Folder_Name());
                        paperServiceDetailBean.setmService_Name(tempObjProductServiceBean.getmService_Name());
                        paperServiceDetailBean.setmService_Type(tempObjProductServiceBean.getmService_Type());
                        paperServiceDetailBean.setmTemplate_Id(tempObjProductServiceBean.getmTemplate_Id());
                        paperServiceDetailBean.setRepository_service_id(tempObjProductServiceBean.getRepository_service_id());
                        // The language type is copied only when the bean's is empty, and then it
                        // comes from the first content id.
                        if (tempObjProductServiceBean.getmLangType().equals("")) {
                            paperServiceDetailBean.setmLangType(tempObjProductServiceBean.getObjContentIds().get(0).getmLangType());
                        }
                        // The detail bean is attached to the first question only. The question
                        // screen reads it from there.
                        arrQues.get(0).setObjPaperServiceDetailBean(paperServiceDetailBean);
                        startQuestionTypeService(arrQues);
                    } else {
                        dismissProgDialog();
                        showAlertMessage(Constants.alert, Constants.no_ques_selected_service);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Previous-year questions also start a paper lookup after the question screen has
                // been started. An empty container or paper list makes substring(0, -1) throw. The
                // catch swallows it, so GetQuestionInfo is skipped.
                if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) &&
                        tempObjProductServiceBean.getmService_Name().equals("Previous Year Question")) {

                    ArrayList<PaperMasterBean_IITJEE> arrPaperMasterBean_IITJEE;
                    String subId = "";
                    for (int i = 0; i < arrReposContainerId.size(); i++) {
                        subId = subId + arrReposContainerId.get(i) + ",";
                    }
                    // Drops the trailing comma. For example, containers 7 and 9 give "7,9".
                    subId = subId.substring(0, subId.length() - 1);
                    arrPaperMasterBean_IITJEE = getPaperIDsForSelectedChapter(subId, notebookRackId);

                    String paperIds = "";
                    for (int i = 0; i < arrPaperMasterBean_IITJEE.size(); i++) {
                        PaperMasterBean_IITJEE dbean = arrPaperMasterBean_IITJEE.get(i);
                        paperIds = paperIds + String.valueOf(dbean.getPaperID()) + ",";
                    }
                    paperIds = paperIds.substring(0, paperIds.length() - 1);
                    new GetQuestionInfo(getActivity(), paperIds, str_board_container_id).execute();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            LoadServices(tempObjProductServiceBean);
        }

        // Every path that did not return early reaches this line.
        dismissProgressDialog();
    }

}
