package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import java.util.ArrayList;

public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener
{
    private ProgressDialog pDialog;

    private boolean isschedule = false;

    private ProductServiceBean objProductGroupServiceBean;

    public static int clicked_grp_id = -1;

    public static int clicked_pos = -1;

    private int mboard_id = 0;

    private int iMainclass = 0;

    private long startTime = 0;

    private SqlQueriesSingletonEnum sqlQueriesSingleton;


    /** Looks up the content of the selected service, then starts it or reports that it is unavailable. */
    private class GetSubServiceDetails extends AsyncTask<ProductServiceBean, String,ProductServiceBean>
    {
        private ProductServiceBean objProductGroupServiceBean;
        protected void onPreExecute()
        {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected ProductServiceBean doInBackground(ProductServiceBean... params)
        {
            Log.e("EM", ":::::GetSubServiceDetails::::::::");
            // The bean passed in is filled in place and returned, so the caller's object is
            // modified.
            objProductGroupServiceBean = params[0];

            ArrayList<Integer> id_arr;

            // Writes a fragment field from the background thread.
            mboard_id = com.com.em.util.Constants.mServiceIdFromConstant;

            String strQuery = sqlQueriesSingleton.getQueries().getRepositoryServiceId(params[0].getmBoard_Service_Id());
            com.com.em.db.CommentsDataSource serviceSource = new com.com.em.db.CommentsDataSource(getActivity(), strQuery, "repository_board_service_tagging");
            serviceSource.open();
            id_arr = serviceSource.getRepositoryContainerId(1);
            serviceSource.close();
            objProductGroupServiceBean.setRepository_service_id(id_arr);

            String reqdIds = "";

            // In schedule mode the preset id string replaces the back-stack walk entirely.
            if (isschedule)
            {
                reqdIds = com.com.em.util.Constants.scheduleStringValue;
            }
            else
            {
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++)
                {
                    String contId = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_id();
                    // The first back-stack entry always contributes "0" instead of its own rack
                    // id, so a stack with rack ids 12, 34 and 56 yields "0,34,56".
                    if (i == 0) contId = "0";
                    reqdIds += contId + ",";
                    System.out.println(reqdIds);
                }

                // Drops the trailing comma. The back stack must hold at least one entry: with an
                // empty stack reqdIds is "" and substring(0, -1) throws.
                reqdIds = reqdIds.substring(0, reqdIds.length() - 1);
            }

            com.com.em.util.LogEm.e("Em", ":::::::::::::::::::::::required id:::::::::::::::::" + reqdIds);
            String queryForContainerIds = sqlQueriesSingleton.getQueries().getRepositoryContainerId(reqdIds);
            com.com.em.db.CommentsDataSource containerSource = new com.com.em.db.CommentsDataSource(getActivity(), queryForContainerIds, "repository_board_tagging");
            containerSource.open();
            ArrayList<Integer> containerIds = containerSource.getRepositoryContainerId(0);
            containerSource.close();
            objProductGroupServiceBean.setRepository_container_id(containerIds);

            String queryForContentIds = "";

            // This one service id uses the variant query without CRS titles. Every other id uses
            // the full query.
            if (objProductGroupServiceBean.getmBoard_Service_Id() == 10576)
            {
                // Both id lists are passed as comma-separated text, e.g. [3, 7] becomes "3,7".
                queryForContentIds = sqlQueriesSingleton.getQueries().getAllContentIdsWithoutCRSTitles(TextUtils.join(",", containerIds), TextUtils.join(",", id_arr));
            }
            else
                queryForContentIds = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", containerIds), TextUtils.join(",", id_arr));

            com.com.em.db.CommentsDataSource contentSource = new com.com.em.db.CommentsDataSource(getActivity(), queryForContentIds, "main_content");
            contentSource.open();
            ArrayList<ContentIdsBean> obj_contentId = new ArrayList<>();
            obj_contentId.clear();
            obj_contentId = contentSource.getContentIds();
            contentSource.close();

            Log.i("datasource", "objProductGroupServiceBean.getmService_Type ::111111111 " + objProductGroupServiceBean.getmService_Type());
            // No content rows means the service cannot start; returning null makes onPostExecute
            // show the "service unavailable" alert.
            if (obj_contentId.size() <= 0)
            {
                return null;
            }

            // The service type comes from the first content row when it is missing, empty or
            // "virtual-lab", or when the service name matches one of the listed games
            // (case-insensitive).
            if (objProductGroupServiceBean.getmService_Type() == null || objProductGroupServiceBean.getmService_Type().equals("") || objProductGroupServiceBean.getmService_Type().equals("virtual-lab") || "Bubbles".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                    "True False".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Missing Blocks".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name())
                    || "Memory Match".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Mind Game".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                    "Drag and Drop".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Draw the Line".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                    "Tick and Cross".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Click Click".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                    "Just A Minute".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()))
                objProductGroupServiceBean.setmService_Type(obj_contentId.get(0).getmServiceType());


            // Folder name and language always come from the first content row.
            objProductGroupServiceBean.setmContent_Folder_Name(obj_contentId.get(0).getmContentFolderName());
            objProductGroupServiceBean.setmLangType(obj_contentId.get(0).getmLangType());

            // Animation keeps its existing content ids when it already has any. Otherwise it gets
            // only the first content row.
            if (objProductGroupServiceBean.getmService_Name().equalsIgnoreCase("Animation"))
            {
                if (objProductGroupServiceBean.getObjContentIds() != null && objProductGroupServiceBean.getObjContentIds().size() > 0)
                {
                    ArrayList<ContentIdsBean> jj = objProductGroupServiceBean.getObjContentIds();
                    objProductGroupServiceBean.setObjContentIds(jj);
                }
                else
                {
                    ArrayList<ContentIdsBean> jj = new ArrayList<ContentIdsBean>();
                    jj.add(obj_contentId.get(0));
                    objProductGroupServiceBean.setObjContentIds(jj);
                }
            }
            else
            {
                // Other services keep their own content ids. The rows just queried are not
                // attached.
                objProductGroupServiceBean.setObjContentIds(objProductGroupServiceBean.getObjContentIds());
            }

            return objProductGroupServiceBean;
        }

        @Override
        protected void onPostExecute(ProductServiceBean result)
        {
            super.onPostExecute(result);
            if (result != null)
            {
                // Marks the fragment state and records the launch time before content loading
                // starts.
                iMainclass = 1;
                startTime = System.currentTimeMillis();

                new StartSelectedServiceHelper(getActivity(), "", pDialog, null, DashboardActivity.clicked_pos, DashboardActivity.clicked_grp_id).loadContentData(result);
            }
            else
            {
                // The dialog is dismissed here only on failure. On success it is handed to
                // StartSelectedServiceHelper.
                dismissProgDialog();
                showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service_unavailable);
            }
        }
    }
}
