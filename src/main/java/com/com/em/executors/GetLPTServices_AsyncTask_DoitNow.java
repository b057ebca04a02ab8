/*
 * Loads the learning service groups for a chosen chapter or topic on a background thread. It
 * splits the comma-separated parentPath and picks a child-level query from the rack type, where
 * "6" marks a topic. Groups and their services are loaded only when that query finds no child
 * rows. Along the way it writes shared static state (Constants class name, chapter value,
 * container id string and breadcrumb, plus DashboardActivity.chapterIndex) that other screens
 * read. A non-cancellable progress dialog is shown in onPreExecute, and the listener gets the
 * list, which may be null, in onPostExecute before the dialog is dismissed.
 */
package com.com.em.executors;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.LPTListener;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

/**
 * The String parameters given to execute are not read by doInBackground; the result is the group
 * list, or null when the node has child levels or no groups load.
 */
public class GetLPTServices_AsyncTask_DoitNow extends AsyncTask<String, String, ArrayList<ProductGroupsBean>> {
    private ArrayList<SubjectModel> classSubjectValue;
    private Context mContext;
    private LPTListener mCallback;
    private ProgressDialog progressDialog;
    ArrayList<SubjectModel> subSubject_chapter_topic_al;
    private int selected_subject_id;
    private SubjectModel subject_topic_chapter;
    private boolean isTopic;

    private ArrayList<ProductGroupsBean> arrobjProductGroups;

    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    String[] parentpathValue;

    private String str_board_container_id;
    String subjectChapterTopicValue = "";
    String rachTypeId;
    int chapterTopicId;
    String rackNameId;
    String rackContainerId;
    String parentPath;
    int selected_index=0;
    /**
     * The fragment is cast to LPTListener here, so passing an object that does not implement it
     * throws ClassCastException at construction. parentPath must be non-null, because
     * doInBackground splits it without a guard.
     */
    public GetLPTServices_AsyncTask_DoitNow(Context context, Object fragment, int selected_subject_index,SubjectModel subject_chapter_topic,String rackTypeId,String rackNameId,int chapterTopicId,String rackContainerId,String parentPath) {
        this.mContext = context;
        this.mCallback = (LPTListener) fragment;
        this.selected_subject_id =0;
        this.subject_topic_chapter=subject_chapter_topic;
        this.sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        this.rachTypeId=rackTypeId;
        this.chapterTopicId= chapterTopicId;
        this.rackNameId = rackNameId;
        this.rackContainerId= rackContainerId;
        this.parentPath=parentPath;

    }

    @Override
    protected void onPreExecute() {
        this.isTopic = false;
        this.subSubject_chapter_topic_al =null;
        // The dialog is built on the UI thread before the background work starts, so mContext must
        // be able to host a dialog.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(Constants.loading);
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected ArrayList<ProductGroupsBean> doInBackground(String... p) {

        // Example: "3,12,45,78" gives ["3","12","45","78"]. Index 0 is the topic's subject id,
        // index 1 is used for the class-name lookup, index 2 is the subject id in the container
        // string, and the last entry is the chapter value for rack type 6.
        parentpathValue = parentPath.split(",");

        // Any exception here, including a path with fewer than two entries, is swallowed, so
        // Constants.classNameWhenAttemptSchedule keeps whatever value it held before.
        try {
            String q1= SqlQueriesSingletonEnum.INSTANCE.getQueries().getSelectedSubjectChapterTopic(parentpathValue[1]);
            CommentsDataSource	comments_dsrc = new CommentsDataSource(mContext,q1,"");
            comments_dsrc.open();
            Constants.classNameWhenAttemptSchedule= comments_dsrc.getBordlevelvalName();
            comments_dsrc.close();

        }
        catch (Exception e) {

        }

        String QUERY = "";
        // Comparing on the literal means a null rachTypeId falls to the non-topic branch. For
        // topics, isTopic later makes the group and service lookups use parentpathValue[0] instead
        // of the session board id.
        if ("6".equals(rachTypeId))
        {
            // The session board id must be numeric; a NumberFormatException here is not caught.
            String boardLevelQuery =SqlQueriesSingletonEnum.INSTANCE.getQueries().getboardlevelvalue(Integer.parseInt(GlobalAppClass.studentSessionBean.getSelected_board_id()));
            this.isTopic = true;
            CommentsDataSource commentsDsrc = new CommentsDataSource(mContext,boardLevelQuery, "container_details");
            commentsDsrc.open();
            String bordlevelval = commentsDsrc.getBordlevelval();
            commentsDsrc.close();
            // With path "3,12,45,78" this stores "78".
            Constants.scheduleStringChapterValue = parentpathValue[parentpathValue.length-1];


            if ("repository_syllabus_display".equalsIgnoreCase(bordlevelval))
            {
                QUERY = SqlQueriesSingletonEnum.INSTANCE.getQueries().getRepositorySyllabusDisplay(chapterTopicId);
            }else{
                QUERY = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjectLevels(chapterTopicId);
            }

            Log.e("Em", "Clickable value"+bordlevelval);

        }
        else
        {
            // Outside topics the chapter value is the id itself, e.g. 78 becomes "78".
            Constants.scheduleStringChapterValue = String.valueOf(chapterTopicId);
            QUERY = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjectLevels(chapterTopicId);

        }

        CommentsDataSource 	mDataSource = new CommentsDataSource(mContext, QUERY, "resource_rack");
        mDataSource.open();

        // rackNameId must parse as an int; the returned list is used without a null check.
        classSubjectValue = mDataSource.getAllSubjectClassData((Integer.parseInt(rackNameId)),"");

        // The copy, clear and refill steps leave classSubjectValue holding the same elements in
        // the same order in a new list; no entries are removed.
        ArrayList<SubjectModel> distinctList= new ArrayList<>();

        for (int i = 0; i < classSubjectValue.size(); i++) {
            distinctList.add(classSubjectValue.get(i));
        }
        classSubjectValue.clear();
        classSubjectValue = null;
        classSubjectValue = new ArrayList<SubjectModel>();
        classSubjectValue.addAll(distinctList);
        distinctList.clear();

        if (classSubjectValue.size() == 0) {
            DashboardActivity.chapterIndex = -1;
        }

        mDataSource.close();

        // Only a node with no child rows loads groups; otherwise arrobjProductGroups stays null
        // and null is returned.
        if (classSubjectValue.size() == 0) {

            if (isTopic)
            {


                String incmingSubId = parentpathValue[0];
                String queryGroupInfo = SqlQueriesSingletonEnum.INSTANCE.getQueries()
                        .getDashboard_Group(Integer.parseInt(incmingSubId));
                arrobjProductGroups = getProductGroups(queryGroupInfo);

            }
            else
            {
                String queryGroupInfo =
                        SqlQueriesSingletonEnum.INSTANCE.getQueries().getDashboard_Group(Integer.parseInt(GlobalAppClass.studentSessionBean.getSelected_board_id()));
                arrobjProductGroups = getProductGroups(queryGroupInfo);
            }

            if (arrobjProductGroups != null && arrobjProductGroups.size() > 0) {

                for (int i = 0; i < arrobjProductGroups.size(); i++) {
                    // Each call also resets str_board_container_id and
                    // Constants.scheduleStringValue, so after the loop they hold the values built
                    // for the last group. Groups without services keep their default availability
                    // flag.
                    ArrayList<ProductServiceBean> productServiceBeans = isServiceAvaInGroup(arrobjProductGroups.get(i).getmDashboardGroupId());
                    if (null != productServiceBeans) {
                        arrobjProductGroups.get(i).setmIsLPTAva(true);
                        arrobjProductGroups.get(i).setmProductGroupServiceBean(productServiceBeans);
                    }
                }

                // The breadcrumb takes the names of path entries from index 2 onward, skipping
                // "0", then appends the chapterTopicId name. For example, path "3,12,45,0" gives
                // "name of 45,name of chapterTopicId".
                int index = 2;
                for (int i = index; i < parentpathValue.length; i++) {
                    // At this point the field already holds "0,subjectId,chapterId" from the last
                    // isServiceAvaInGroup call, and path entries are appended after it with
                    // trailing commas.
                    str_board_container_id = str_board_container_id + parentpathValue[i] + ",";

                    if (!parentpathValue[i].equals("0")) {
                        String q = SqlQueriesSingletonEnum.INSTANCE.getQueries().getSelectedSubjectChapterTopic(parentpathValue[i]);
                        CommentsDataSource sqh = new CommentsDataSource(mContext,q,"");
                        sqh.open();
                        String bordlevelvalName = sqh.getBordlevelvalName();
                        sqh.close();

                        subjectChapterTopicValue = subjectChapterTopicValue + bordlevelvalName + ",";
                    }
                }
                String q = SqlQueriesSingletonEnum.INSTANCE.getQueries().getSelectedSubjectChapterTopic(String.valueOf(chapterTopicId));
                CommentsDataSource  sqh = new CommentsDataSource(mContext,q,"");
                sqh.open();
                String bordlevelvalName = sqh.getBordlevelvalName();
                sqh.close();

                subjectChapterTopicValue = subjectChapterTopicValue + bordlevelvalName;
                Constants.scheduleStringBreadCrumbValue = subjectChapterTopicValue;
                LogEm.e("EM", "******************Send Breadcrumb***************>" +Constants.scheduleStringBreadCrumbValue);
            }

        }

        return arrobjProductGroups;
    }

    @Override
    protected void onPostExecute(ArrayList<ProductGroupsBean> mArrobjProductGroups) {
        // The listener is called before the dialog is dismissed; the list can be null, as
        // described above.
        mCallback.onLPTServicesReceived(mArrobjProductGroups, true, -2);
        dismissProgDialog();
        super.onPostExecute(mArrobjProductGroups);
    }

    /**
     * Queries with SubjectSelectionView.mActivity as the context instead of mContext. A
     * NullPointerException yields null, which the caller's null check at the size test handles.
     */
    private ArrayList<ProductGroupsBean> getProductGroups(String query) {

        ArrayList<ProductGroupsBean> arrGroupNews = null;
        try
        {
            CommentsDataSource mDataSource = new CommentsDataSource(SubjectSelectionView.mActivity, query, "resource_rack");
            mDataSource.open();
            arrGroupNews = mDataSource.getProductGroups();
            mDataSource.close();

        }
        catch (NullPointerException e)
        {

        }

        return arrGroupNews;
    }


    /**
     * Builds the container string "0,<parentpathValue[2]>,<chapterTopicId>", e.g. "0,45,78". That
     * needs at least three path entries, since an index error here is not caught. The board or
     * subject id is parentpathValue[0] for topics and the session board id otherwise.
     */
    private ArrayList<ProductServiceBean> isServiceAvaInGroup(int LPTgroupId) {
        Log.e("EM", "GET Services for Service Group Id:::" + LPTgroupId);

        ArrayList<ProductServiceBean> arrProductServiceBeans = null;
        String selectGroupServices = "";

        str_board_container_id = "";

        String subjectId = parentpathValue[2];
        String chapterId =String.valueOf(chapterTopicId);
        str_board_container_id = "0"+","+subjectId+","+chapterId;
        Constants.scheduleStringValue = str_board_container_id;

        LogEm.e("EM", "*****************subjectId****************>" +subjectId);
        LogEm.e("EM", "******************chapterId***************>" +chapterId);

        System.out.println(str_board_container_id);

        if (isTopic)
        {
            int incmingSubId = Integer.valueOf(parentpathValue[0]);
            selectGroupServices = SqlQueriesSingletonEnum.INSTANCE.getQueries()
                    .getSelectedLPTDetails(LPTgroupId, incmingSubId, str_board_container_id, "0");

        } else
        {
            selectGroupServices =
                    SqlQueriesSingletonEnum.INSTANCE.getQueries().getSelectedLPTDetails(LPTgroupId, Integer.parseInt(GlobalAppClass.studentSessionBean.getSelected_board_id()), str_board_container_id, "0");
        }
        LogEm.e("EM", "Selecting Group Available Services:::::" + selectGroupServices);

        try
        {
            CommentsDataSource mCommentsDataSource = new CommentsDataSource(SubjectSelectionView.mActivity, selectGroupServices, "repository_board_service_tagging");
            mCommentsDataSource.open();
            LogEm.e("EM", "----->LPTgroupId----->" + LPTgroupId);
            // This empty list is replaced by the data source's result just below.
            arrProductServiceBeans = new ArrayList<ProductServiceBean>();

            if (isTopic)
            {
                arrProductServiceBeans = mCommentsDataSource.getProductGroupServices_NEW(subjectId, chapterId, LPTgroupId, Integer.valueOf(parentpathValue[0]), str_board_container_id,0,isTopic);
            }
            else
            {
                arrProductServiceBeans = mCommentsDataSource.getProductGroupServices_NEW(subjectId, chapterId, LPTgroupId, Integer.parseInt(GlobalAppClass.studentSessionBean.getSelected_board_id()), str_board_container_id,0,isTopic);
            }

            mCommentsDataSource.close();

            // An empty result is turned into null, so the caller leaves that group's availability
            // flag unset.
            if (arrProductServiceBeans.size() > 0)
                return arrProductServiceBeans;
            else
                return null;

        }


        catch (NullPointerException e) {
            LogEm.e("EM", "GETLPTSERVICES_AsyncTask:::::::Exception:::" + e);
            dismissProgDialog();
            return null;
        }
    }

    /**
     * The null and isShowing checks let this run more than once without error.
     */
    private void dismissProgDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }






}
