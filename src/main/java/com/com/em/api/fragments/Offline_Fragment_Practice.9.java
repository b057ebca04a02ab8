package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DisplayLOTypeService;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import java.util.ArrayList;

public class Offline_Fragment_Practice extends Fragment implements ServiceSelectionListener, DataserviceListener {
    public static int clicked_grp_id = -1;
    public static int clicked_pos = -1;
    private ProgressDialog pDialog;
    private String clickedTitle;
    private boolean isschedule = false;
    private int mboard_id = 0;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    private int iMainclass = 0;
    private long startTime = 0;

    /**
     * Reads the title rows for the paper's content id from "type_details". It opens
     * DisplayLOTypeService when at least one row exists and otherwise shows the file-not-found
     * alert.
     */
    private class GetFilePath_LoType extends
            AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {
        PaperMasterBean objPaperMasterBeans;
        private Util mUtil;

        @Override
        protected void onPreExecute() {
            mUtil = new Util();

            super.onPreExecute();
        }

        @Override
        protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... params) {
            objPaperMasterBeans = params[0];
            ArrayList<PaperMasterBean> arrPaperMasterTitleTypeBeans = new ArrayList<>();
            int content = objPaperMasterBeans.getContent_id();

            String dataBaseName = SqlQueriesSingletonEnum.INSTANCE.getQueries().getDetailsForLOTitle(String.valueOf(content));

            CommentsDataSource datasource = new CommentsDataSource(getActivity(), dataBaseName, "type_details");

            datasource.open();

            arrPaperMasterTitleTypeBeans = datasource.getTitlesForFileOrCrs();

            datasource.close();

            return arrPaperMasterTitleTypeBeans;
        }

        @Override
        protected void onPostExecute(
                ArrayList<PaperMasterBean> aListPaperMasterBeans) {
            super.onPostExecute(aListPaperMasterBeans);
            LogEm.e("Em", "Calling Service" + aListPaperMasterBeans.toString());
            if (aListPaperMasterBeans.size() > 0) {
                Intent intent = new Intent(getActivity(), DisplayLOTypeService.class);
                Bundle args = new Bundle();
                args.putString("title", clickedTitle);
                // The first title row's paper name is copied into the bean before the bean is
                // serialized into the bundle.
                objPaperMasterBeans
                        .setPaper_name(aListPaperMasterBeans.get(0).getPaper_name());
                args.putSerializable("data", objPaperMasterBeans);
                intent.putExtra("bundle", args);
                // The dialog is dismissed before the next activity starts.
                dismissProgDialog();
                startActivity(intent);
            } else {
                // A NullPointerException from dismissing the dialog is ignored so the alert is
                // still shown.
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {

                }
                showDialog_File_Not_Found(
                        com.com.em.util.Constants.alert,
                        com.com.em.util.Constants.txt_filetypenotsupported);
            }
        }

    }

    /**
     * Builds the repository service ids, container ids and content ids for the selected service
     * into the bean. It returns null when no content ids are found.
     */
    private class GetSubServiceDetails extends
            AsyncTask<ProductServiceBean, String, ProductServiceBean> {
        private ProductServiceBean objProductGroupServiceBean;

        @Override
        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected ProductServiceBean doInBackground(
                ProductServiceBean... params) {
            Log.e("EM", ":::::GetSubServiceDetails::::::::");

            objProductGroupServiceBean = params[0];
            // This field is written on the background thread.
            mboard_id = com.com.em.util.Constants.mServiceIdFromConstant;

            String repository_board_service_tagging_query = sqlQueriesSingleton
                    .getQueries()
                    .getRepositoryServiceId(params[0].getmBoard_Service_Id());

            CommentsDataSource datasource_service_tagging = new CommentsDataSource(
                    getActivity(), repository_board_service_tagging_query,
                    "repository_board_service_tagging");
            datasource_service_tagging.open();

            ArrayList<Integer> mrepository_service = datasource_service_tagging
                    .getRepositoryContainerId(1);

            datasource_service_tagging.close();

            objProductGroupServiceBean
                    .setRepository_service_id(mrepository_service);
            String objStringBuilder = "";

            // Scheduled services use a fixed id string instead of the rack back stack.
            if (isschedule) {
                objStringBuilder = com.com.em.util.Constants.scheduleStringValue;
            } else {
                // Rack ids of the navigation back stack, the first one replaced by "0"
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                        .size(); i++) {
                    String id = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                            .get(i).getRack_id();
                    // The first back stack entry always contributes "0" in place of its own rack
                    // id. Rack ids 12, 34 and 56 therefore give "0,34,56,".
                    if (i == 0)
                        id = "0";
                    objStringBuilder += id + ",";
                    System.out.println(objStringBuilder);
                }
                // This drops the trailing comma, e.g. "0,34,56," becomes "0,34,56". An empty back
                // stack leaves the string empty, and substring(0, -1) then throws
                // StringIndexOutOfBoundsException.
                objStringBuilder = objStringBuilder.substring(0,
                        objStringBuilder.length() - 1);
            }
            LogEm.e("Em", ":::::::::::::::::::::::required id:::::::::::::::::" + objStringBuilder);

            String repository_board_tagging_query = sqlQueriesSingleton
                    .getQueries()
                    .getRepositoryContainerId(objStringBuilder);

            CommentsDataSource datasource_tagging = new CommentsDataSource(
                    getActivity(), repository_board_tagging_query,
                    "repository_board_tagging");
            datasource_tagging.open();

            ArrayList<Integer> mrepository_containe_ids = datasource_tagging
                    .getRepositoryContainerId(0);

            datasource_tagging.close();

            objProductGroupServiceBean.setRepository_container_id(mrepository_containe_ids);

            //Query For All Content Ids
            String All_content_id_query = "";

            // Service id 10576 uses the content query without CRS titles. Every other id uses the
            // full content-id query.
            if (objProductGroupServiceBean.getmBoard_Service_Id() == 10576) {
                // Both id lists are joined with commas, so [3, 7] becomes "3,7", and an empty list
                // becomes an empty string.
                All_content_id_query = sqlQueriesSingleton.getQueries().getAllContentIdsWithoutCRSTitles(
                        TextUtils.join(",", mrepository_containe_ids),
                        TextUtils.join(",", mrepository_service));
            } else {
                All_content_id_query = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", mrepository_containe_ids),
                        TextUtils.join(",", mrepository_service));
            }

            CommentsDataSource mCommentsDataSource = new CommentsDataSource(
                    getActivity(), All_content_id_query,
                    "main_content");
            mCommentsDataSource.open();

            ArrayList<ContentIdsBean> aLContentIdsBeans = new ArrayList<ContentIdsBean>();

            aLContentIdsBeans.clear();

            aLContentIdsBeans = mCommentsDataSource.getContentIds();

            mCommentsDataSource.close();

            Log.i("datasource", "objProductGroupServiceBean.getmService_Type :: 444444444444444444444444444" + objProductGroupServiceBean.getmService_Type());

            if (aLContentIdsBeans.size() > 0) {
                // The service type is replaced by the first content row's type only when it is
                // null, empty or "virtual-lab", or when the service name matches one of these game
                // names, ignoring case. The null test must stay first so the equals calls never
                // run on null.
                if (objProductGroupServiceBean.getmService_Type() == null
                        || objProductGroupServiceBean.getmService_Type().equals("")
                        || objProductGroupServiceBean.getmService_Type().equals("virtual-lab")
                        || "Bubbles".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name())
                        || "Memory Match".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name())
                        || "True False".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Missing Blocks".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Mind Game".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Drag and Drop".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Draw the Line".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Tick and Cross".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Click Click".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Just A Minute".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()))
                    objProductGroupServiceBean
                            .setmService_Type(aLContentIdsBeans.get(0)
                                    .getmServiceType());

                // The folder name and language always come from the first content row, even when
                // several rows are returned.
                objProductGroupServiceBean
                        .setmContent_Folder_Name(aLContentIdsBeans.get(0)
                                .getmContentFolderName());
                objProductGroupServiceBean
                        .setmLangType(aLContentIdsBeans.get(0).getmLangType());
                objProductGroupServiceBean
                        .setObjContentIds(aLContentIdsBeans);
                return objProductGroupServiceBean;
            } else
                return null;
        }

        @Override
        protected void onPostExecute(ProductServiceBean objProductGroupServiceBean) {
            super.onPostExecute(objProductGroupServiceBean);
            {
                // On success the progress dialog is handed to StartSelectedServiceHelper and is
                // not dismissed here.
                if (objProductGroupServiceBean != null) {
                    iMainclass = 1;
                    // This timestamp and iMainclass are set just before content loading starts.
                    startTime = System.currentTimeMillis();
                    new StartSelectedServiceHelper(getActivity(), "", pDialog, null, DashboardActivity.clicked_pos,
                            DashboardActivity.clicked_grp_id).loadContentData(objProductGroupServiceBean);
                } else {
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.alert,
                            com.com.em.util.Constants.service_unavailable);
                }
            }

        }
    }

    /**
     * Loads the question details for a paper and container on a background thread and then starts
     * the previous-paper question service.
     */
    public class GetQuestionInfo extends AsyncTask<Void, Void, Boolean> {
        ArrayList<PaperDetailBean_IITJEE> paperdetail_list = new ArrayList<>();
        private Context context;
        String paper_id, str_board_container_id;
        boolean status;
        private ProgressDialog dialog;

        public GetQuestionInfo(Context context, String paper_id, String str_board_container_id) {
            this.context = context;
            this.paper_id = paper_id;
            this.str_board_container_id = str_board_container_id;
        }

        @Override
        public void onPreExecute() {
            try {
                // A failure while showing the dialog is only printed. In that case the dialog may
                // stay null, and the later dismiss call throws inside the caught block.
                dialog = new ProgressDialog(context);
                dialog.setMessage("Loading...");
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {

                // If loading throws, the list keeps its empty initial value and is still passed
                // on.
                paperdetail_list = getQuestionIDsForSelectedChapter(paper_id, str_board_container_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                startPreviousPaperQuestionService(paperdetail_list);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }




}
