package com.com.em.api.fragments;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.TestEng.IITJEECommonTestActivity;
import com.com.em.TestEng.IITJEEMokeTestTakeTestActivity;
import com.com.em.TestEng.IITJEETakeTestActivity;
import com.com.em.TestEng.MockTestInstructionActivity;
import com.com.em.TestEng.MultiChapterDetailsShow;
import com.com.em.adapativepractice.Adaptive_IIT_Dialog_Class;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import java.util.ArrayList;

/*
 * Fragment that loads content for a selected subject unit and routes the user to the
 * matching service, test, formula or question flow.
 */
public class SubjectUnitFragment extends Fragment implements View.OnClickListener,
        GetSubjectChapterTopicSelectionTaskListener,
        GetSubjectChapterTopicSelectionTaskListenerUnitFlow,
        ServiceSelectionListenerUnitFlow,
        DataserviceListener
{


    /**
     * Static, so it is shared across all instances and holds the board service id from the last
     * loadContentData call.
     */
    public static int mboard_id;

    private boolean isschedule = false;

    /**
     * loadContentData and getAllQuestionsIds dereference this field, so it must be set before
     * either runs.
     */
    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    /**
     * 0 means the service has no content to open. The ebook fallback stores a looked-up content id
     * here instead of a plain flag.
     */
    private int isAvaEbookSerInIntlDb = 0;

    public boolean isserviceClickHandlerExecuting = false;

    private Runnable enableServicesRunnable = new Runnable()
    {
        @Override
        public void run()
        {
        }
    };

    /**
     * Holds the type of the first sub-service, or else the bean's own type. Only the empty-content
     * fallback reads it.
     */
    private String serviceNameForPdf = "";

    /**
     * Resolves the rack and repository ids for the selected service, then loads content ids and
     * routes to the matching test, formula, question or paper flow. For some types it shows an
     * alert instead.
     */
    private void loadContentData(ProductServiceBean objBean)
    {
        String rack_id;
        ArrayList<Integer> arrReposContainerId;
        ArrayList<Integer> arrReposServiceId;
        int board_service_id;
        String strRepostrory_id;
        // set when a worksheet (TWELVE) service has more than one title
        boolean isTitleList = false;
        ArrayList<ContentIdsBean> contentIds = new ArrayList<>();

        if (isschedule)
        {
            rack_id =  Constants.scheduleStringValue;
        }
        else
        {
            // The rack comes from the top of the back stack, that is, its last entry. The stack
            // must hold at least one entry, or get(size() - 1) throws.
            rack_id = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() - 1).getRack_id();
        }
        // This is published before any branch runs because the formula fallback later parses it
        // with Integer.parseInt. A rack id that is not a plain integer makes that parse throw.
        Constants.str_board_container_id = rack_id;
        String query = sqlQueriesSingleton.getQueries().getRepositoryContainerId(rack_id);
        CommentsDataSource datasource = new CommentsDataSource(getActivity(), query, "repository_board_tagging");
        datasource.open();

        arrReposContainerId = datasource.getRepositoryContainerId(0);

        datasource.close();

        objBean.setRepository_container_id(arrReposContainerId);

        // The first sub-service, when present, supplies both the board service id and
        // serviceNameForPdf. The type branching below still reads objBean's own service type, so
        // the two can differ.
        if (objBean.getArrSubServicesList().size() > 0)
        {
            board_service_id = objBean.getArrSubServicesList().get(0).getmBoard_Service_Id();
            serviceNameForPdf = objBean.getArrSubServicesList().get(0).getmService_Type();
        } else
        {
            board_service_id = objBean.getmBoard_Service_Id();
            serviceNameForPdf = objBean.getmService_Type();
        }
        // Recorded in the static field before the repository service lookup, whatever branch
        // follows.
        mboard_id = board_service_id;

        strRepostrory_id = sqlQueriesSingleton.getQueries().getRepositoryServiceId(board_service_id);
        datasource = new CommentsDataSource(getActivity(), strRepostrory_id, "repository_board_service_tagging");
        datasource.open();

        arrReposServiceId = datasource.getRepositoryContainerId(1);
        datasource.close();

        objBean.setRepository_service_id(arrReposServiceId);

        if (objBean.getmService_Type() != null)
        {
            // Types are matched after trim() and ignoring case against the enum's toString(). All
            // types in this group use the Q&A content id query.
            if (objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString()))
            {
                // Both id lists are joined with commas, for example [12, 34] becomes "12,34". An
                // empty list joins to "".
                strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
            } else if (objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()))
            {
                strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIdsTitlesForWorkSheet(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));

                datasource = new CommentsDataSource(getActivity(), strRepostrory_id, "main_content");
                datasource.open();
                contentIds.clear();
                contentIds = datasource.getResourceRackIdsForTitle(objBean);
                datasource.close();
                // More than one title marks a title list. Zero or one title, or a null result,
                // falls back to the plain Q&A id query.
                if (contentIds != null && contentIds.size() > 1)
                {
                    isTitleList = true;
                } else
                {
                    strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
                }
            } else if (objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString()))
            {
                strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIdsForLo(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
            } else if (objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYONE.toString())
                    || objBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString()))
            {

                LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::::::::::::");
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::Service Id::::::::::" + board_service_id);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::str_board_container_id:::::::::::::" + rack_id);

                try
                {
                    String mSubtopiccontainerId = arrReposContainerId.get(0)
                            + "," + arrReposContainerId.get(1);
                } catch (Exception e)
                {
                }
                // The intent started below carries no extras. These static fields are the only
                // values this method sets for the next screen.
                Constants.board_service_Type = objBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = rack_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = String.valueOf(board_service_id);


                // The class name is lowercased and matched by substring, so names such as "JEE
                // Main" or "JEE Advanced" take this path for TWENTYTWO. TWENTYONE always opens
                // IITJEETakeTestActivity.
                if ((GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced") || GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("main"))
                        && objBean.getmService_Type().trim()
                        .equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString()))
                    startActivity(new Intent(getActivity(), MultiChapterDetailsShow.class));
                else
                {
                    Intent ob = new Intent(getActivity(),
                            IITJEETakeTestActivity.class);
                    getActivity().startActivity(ob);
                }

            } else if (objBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTFOURE.toString()))
            {

                LogEm.e("EM", "::::::::::::Moke Test:::::::::::::");
                LogEm.e("EM", "::::::::::::Moke Test:::Service Id::::::::::" + board_service_id);
                LogEm.e("EM", "::::::::::::Moke Test::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                LogEm.e("EM", "::::::::::::Moke Test::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                LogEm.e("EM", "::::::::::::Moke Test::::str_board_container_id:::::::::::::" + rack_id);

                try
                {
                    String mSubtopiccontainerId = arrReposContainerId.get(0)
                            + "," + arrReposContainerId.get(1);
                } catch (Exception e)
                {
                }
                Constants.board_service_Type = objBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = rack_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = String.valueOf(board_service_id);


                // Only class names containing "advanced" get the instruction screen first. All
                // other names go straight to the mock test.
                if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced"))
                {
                    Intent ob1 = new Intent(getActivity(),
                            MockTestInstructionActivity.class);
                    getActivity().startActivity(ob1);
                } else
                {
                    Intent ob2 = new Intent(getActivity(),
                            IITJEEMokeTestTakeTestActivity.class);
                    getActivity().startActivity(ob2);
                }

            } else if (objBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTFIVE.toString()))
            {
                LogEm.e("EM", "::::::::::::Common Test:::::::::::::");
                LogEm.e("EM", "::::::::::::Common Test:::Service Id::::::::::" + board_service_id);
                LogEm.e("EM", "::::::::::::Common Test::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                LogEm.e("EM", "::::::::::::Common Test::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                LogEm.e("EM", "::::::::::::Common Test::::str_board_container_id:::::::::::::" + rack_id);

                try
                {
                    String mSubtopiccontainerId = arrReposContainerId.get(0)
                            + "," + arrReposContainerId.get(1);
                } catch (Exception e)
                {

                }

                Constants.board_service_Type = objBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = rack_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = String.valueOf(board_service_id);

                Intent obCommonChapterSelection = new Intent(getActivity(),
                        IITJEECommonTestActivity.class);
                getActivity().startActivity(obCommonChapterSelection);
            } else if (objBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTHREE.toString()))
            {
                Constants.board_service_Type = objBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = rack_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = String.valueOf(board_service_id);

                Adaptive_IIT_Dialog_Class objAdaptive_IIT_Dialog_Class = new Adaptive_IIT_Dialog_Class();
                objAdaptive_IIT_Dialog_Class.adaptive_iit_instructions_Dialog(getActivity());
                // TWENTYTHREE is the only branch in this chain that returns. The test branches
                // above and TWENTYTSIX go on into the content id lookup and dispatch below after
                // starting their activity or task.
                return;
            } else if (objBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTSIX.toString()))
            {
                try
                {
                    // The question info task is started with the current rack id. Any exception
                    // from creating or starting it is printed and the method carries on.
                    GetQuestionInfo Task = new GetQuestionInfo(getActivity(), "", rack_id);
                    Task.execute();

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else
                strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
        } else
        {
            strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
        }

        // strRepostrory_id still holds the worksheet title query here, so the title lookup runs a
        // second time and replaces contentIds. Single-title worksheets took the Q&A query instead
        // and use getContentIds.
        if (objBean.getmService_Type() != null
                && objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())
                && isTitleList)
        {
            datasource = new CommentsDataSource(getActivity(), strRepostrory_id, "main_content");

            datasource.open();
            contentIds.clear();
            contentIds = datasource.getResourceRackIdsForTitle(objBean);
            datasource.close();
        } else
        {
            datasource = new CommentsDataSource(getActivity(), strRepostrory_id, "main_content");

            datasource.open();
            contentIds.clear();
            contentIds = datasource.getContentIds();
            datasource.close();

        }

        // An empty content id list falls back on serviceNameForPdf, which is compared
        // case-insensitively with "ebook", "formula" and "question".
        if (contentIds.size() > 0)
        {
            objBean.setObjContentIds(contentIds);

        } else
        {
            try
            {
                if (serviceNameForPdf.equalsIgnoreCase("ebook"))
                {
                    isAvaEbookSerInIntlDb = 0;
                    LoliPopCommentsDataSource loliPop_CommentsDataSource = new LoliPopCommentsDataSource(
                            SubjectSelectionView.mActivity);
                    loliPop_CommentsDataSource.open();
                    // The value returned here serves both as the single content id and as the
                    // availability flag. A result of 0 leads to the unavailable alert below.
                    isAvaEbookSerInIntlDb = loliPop_CommentsDataSource
                            .getrackIdAvailableAndGet(
                                    String.valueOf(board_service_id),
                                    Constants.licenseId);
                    ArrayList<ContentIdsBean> arrOri_content_can_be_imgs = new ArrayList<ContentIdsBean>();
                    ContentIdsBean objContentIdsBean = new ContentIdsBean();
                    objContentIdsBean
                            .setmContentId(isAvaEbookSerInIntlDb);
                    arrOri_content_can_be_imgs.add(objContentIdsBean);
                    objBean.setObjContentIds(arrOri_content_can_be_imgs);

                } else if (serviceNameForPdf.equalsIgnoreCase("formula"))
                {
                    // The flag is set to 1 before the formula lookup runs, so if the lookup or
                    // Integer.parseInt throws, the catch below leaves it at 1 and the unavailable
                    // alert is skipped.
                    isAvaEbookSerInIntlDb = 1;
                    ArrayList<FormulaDetailBean> formulaDetailBeans = new ArrayList<FormulaDetailBean>();
                    Log.e("rack_container_id", "::::::::Rack_id_formula:::::::" + Constants.str_board_container_id);
                    formulaDetailBeans = getFormulasForSelectedChapter(board_service_id,
                            Integer.parseInt(Constants.str_board_container_id));
                    startFormulaService("", board_service_id, "", formulaDetailBeans);

                } else if (serviceNameForPdf.equalsIgnoreCase("question"))
                {
                    // "question" counts as available even with no content ids, so dispatch
                    // continues below with the empty list.
                    isAvaEbookSerInIntlDb = 1;
                } else
                {
                    isAvaEbookSerInIntlDb = 0;
                }
            } catch (Exception e)
            {

            }
            // 0 means no content and no usable fallback. Clearing isserviceClickHandlerExecuting
            // lets the next service click run again. new Handler() binds to the calling thread's
            // Looper, so this must run on a Looper thread such as the UI thread.
            if (isAvaEbookSerInIntlDb == 0)
            {
                new Handler().postDelayed(enableServicesRunnable, 200);
                showAlertMessage(Constants.alert, Constants.service_unavailable);
                isserviceClickHandlerExecuting = false;
                return;
            }
        }
        String ServiceType = objBean.getmService_Type();
        LogEm.e("EM",
                "XXXXXXXXXXXXXX DashboardActivity: loadContentData:::serviceType: "
                        + ServiceType);
        // A bean without a service type goes straight to LoadServices.
        if (ServiceType == null)
        {
            LoadServices(objBean);
        } else if (ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString()))
        {
            LogEm.e("EM",
                    "ServiceTypeEnum: " + ServiceTypeEnum.NINE.toString());
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            // The NINE and SEVEN/SIXTEEN paths read the first content id, so they need a non-empty
            // content id list.
            objPaperMasterBean.setContent_id(objBean.getObjContentIds()
                    .get(0).getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean
                    .setmBoard_Service_Id(objBean
                            .getmBoard_Service_Id());
            objPaperServiceDetailBean
                    .setmContent_Folder_Name(objBean
                            .getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(objBean
                    .getmService_Name());
            objPaperServiceDetailBean.setmService_Type(objBean
                    .getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(objBean
                    .getmTemplate_Id());
            objPaperServiceDetailBean
                    .setRepository_service_id(objBean
                            .getRepository_service_id());
            objPaperMasterBean
                    .setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            startGSGService(objPaperMasterBean);
        } else if (ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString())
                || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString()))
        {
            // An MCT service whose status is false shows the concept alert instead of starting the
            // test.
            if (objBean.getmService_Name().trim().equalsIgnoreCase("MCT") && !objBean.getmServiceStatus())
            {
                dismissProgDialog();
                showAlertMessage(Constants.APPLICATION_DISPLAY_NAME, Constants.concept_mct);
            } else
            {

                LogEm.e("EM",
                        "ServiceTypeEnum: " + ServiceTypeEnum.SEVEN.toString());
                PaperMasterBean objPaperMasterBean = new PaperMasterBean();
                objPaperMasterBean.setSingleLevelFound(true);
                objPaperMasterBean.setContent_id(objBean.getObjContentIds()
                        .get(0).getmContentId());
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean
                        .setmBoard_Service_Id(objBean
                                .getmBoard_Service_Id());
                objPaperServiceDetailBean
                        .setmContent_Folder_Name(objBean
                                .getmContent_Folder_Name());
                objPaperServiceDetailBean.setmService_Name(objBean
                        .getmService_Name());
                objPaperServiceDetailBean.setmService_Type(objBean
                        .getmService_Type());
                objPaperServiceDetailBean.setmTemplate_Id(objBean
                        .getmTemplate_Id());
                objPaperServiceDetailBean
                        .setRepository_service_id(objBean
                                .getRepository_service_id());
                // Unlike NINE, the SEVEN/SIXTEEN detail bean also carries the lang type.
                objPaperServiceDetailBean.setmLangType(objBean
                        .getmLangType());
                objPaperMasterBean
                        .setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                startTestService(objPaperMasterBean);
            }

        } else if (ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString()))
        {
            dismissProgDialog();
            LogEm.e("EM",
                    "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
            showAlertMessage(Constants.alert, Constants.service);
        } else if (ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())
                || ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())
                || (ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && !isTitleList))
        {
            try
            {
                LogEm.e("EM",
                        "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
                LogEm.e("EM",
                        "ServiceTypeEnum QUESTION::: "
                                + objBean.getmLangType());
                if (objBean.getObjContentIds() != null
                        && objBean.getObjContentIds().size() >= 1)
                {
                    // Content ids are gathered and joined for one question-type query, for example
                    // ids 5 and 9 give "5,9".
                    ArrayList<Integer> mContentIDs = new ArrayList<Integer>();
                    for (int i = 0; i < objBean.getObjContentIds().size(); i++)
                    {
                        mContentIDs.add(objBean.getObjContentIds().get(i)
                                .getmContentId());
                    }

                    ArrayList<ContentQuestionMediaBean> arrQuesMediaBean = getAllQuestionsIds(TextUtils
                            .join(",", mContentIDs));
                    if (arrQuesMediaBean.size() > 0)
                    {
                        PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                        objPaperServiceDetailBean
                                .setmBoard_Service_Id(objBean
                                        .getmBoard_Service_Id());
                        objPaperServiceDetailBean
                                .setmContent_Folder_Name(objBean
                                        .getmContent_Folder_Name());
                        objPaperServiceDetailBean.setmService_Name(objBean
                                .getmService_Name());
                        objPaperServiceDetailBean.setmService_Type(objBean
                                .getmService_Type());
                        objPaperServiceDetailBean.setmTemplate_Id(objBean
                                .getmTemplate_Id());
                        objPaperServiceDetailBean
                                .setRepository_service_id(objBean
                                        .getRepository_service_id());
                        // The lang type from the first content id is used only when objBean's lang
                        // type is empty. A non-empty value on objBean is not copied to the detail
                        // bean in this branch.
                        if (objBean.getmLangType().equals(""))
                        {
                            objPaperServiceDetailBean
                                    .setmLangType(objBean.getObjContentIds().get(0).getmLangType());// set from ContentIds
                        }
                        // Only the first question bean carries the service detail bean that
                        // startQuestionTypeService receives.
                        arrQuesMediaBean.get(0).setObjPaperServiceDetailBean(
                                objPaperServiceDetailBean);

                        startQuestionTypeService(arrQuesMediaBean);
                    } else
                    {
                        dismissProgDialog();
                        showAlertMessage(Constants.alert,
                                Constants.no_ques_selected_service);
                    }
                } else
                {
                    dismissProgDialog();
                    showAlertMessage(Constants.alert, Constants.no_level);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        } else
        {
            LoadServices(objBean);
        }
    }

    /**
     * Reads formulas for one board service and container through the enum instance directly, not
     * through the sqlQueriesSingleton field.
     */
    public ArrayList<FormulaDetailBean> getFormulasForSelectedChapter(int mBoardServiceId, int mContainerId)
    {
        ArrayList<FormulaDetailBean> arrformulaDetailBeans = new ArrayList<FormulaDetailBean>();
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getFormulaForSelectedChapter(mBoardServiceId, mContainerId);
        CommentsDataSource datasource = new CommentsDataSource(getActivity(), query, "content_formula_media");
        datasource.open();
        arrformulaDetailBeans = datasource.getAllFormulaForSelectedChapter();
        datasource.close();
        return arrformulaDetailBeans;
    }

    /**
     * Takes a comma-separated list of content ids and returns the question-type rows found for
     * them.
     */
    private ArrayList<ContentQuestionMediaBean> getAllQuestionsIds(String strQuestionIds)
    {
        ArrayList<ContentQuestionMediaBean> arrQuesMediaBean = new ArrayList<ContentQuestionMediaBean>();
        String strQuestionTypeQuery = sqlQueriesSingleton.getQueries()
                .getAllQuestionsIdsForQuestionType(strQuestionIds);
        CommentsDataSource datasource = new CommentsDataSource(getActivity(), strQuestionTypeQuery, "type_details");
        datasource.open();
        arrQuesMediaBean = datasource.getQuestionIds();
        datasource.close();
        return arrQuesMediaBean;
    }

}
