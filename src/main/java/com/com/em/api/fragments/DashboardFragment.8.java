package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.dataservice.DecryptorTask;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;
import com.em.extramarksplayer.VideoPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class DashboardFragment extends Fragment implements View.OnClickListener,ServiceSelectionListener,onTitleLogoClicked, DataserviceListener{

    private int iMainclass=0;

    private ProgressDialog pDialog;
    private long startTime = 0;

    public static int clicked_grp_id = -1;
    public static int clicked_pos =-1;
    private boolean isschedule =false;
    private int mboard_id=0;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    /**
     * Resolves and decrypts the file path of one paper off the UI thread, then records video
     * history and picks the viewer: iSpring, video player, decryptor, swf service or
     * objNextActivity.
     */
    private class GetFilePath extends AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {

        PaperMasterBean objPaperMasterBeans;
        private Util mUtil;

        private Class objNextActivity;

        public GetFilePath(Class objNextActivity) {
            this.objNextActivity = objNextActivity;

        }

        @Override
        protected void onPreExecute() {
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ContentFileMediaBean doInBackground(PaperMasterBean... params) {

            String szServiceType;
            ContentFileMediaBean mFileBean;
            objPaperMasterBeans = params[0];
            int iContentId = params[0].getContent_id();
            szServiceType = params[0].getObjPaperServiceDetailBean().getmService_Type();
            // Type ONE resolves through getSelectedFilePath, while TWO and THREE both resolve
            // through getSelectedCrsPath. Any other type yields null, which leads to the
            // not-supported dialog.
            if (szServiceType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                mFileBean = mUtil.getSelectedFilePath(getActivity(), iContentId, szServiceType);
            } else if (szServiceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                mFileBean = mUtil.getSelectedCrsPath(getActivity(), iContentId, szServiceType);

            } else if (szServiceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                mFileBean = mUtil.getSelectedCrsPath(getActivity(), iContentId, szServiceType);
            } else {
                mFileBean = null;
            }
            return mFileBean;
        }

        @Override
        protected void onPostExecute(ContentFileMediaBean result) {

            super.onPostExecute(result);

            if (result != null) {
                // Set before the file checks because prepareServicePlayUrl is called with
                // Constants.content_path further down.
                Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean().getmContent_Folder_Name();
                String szFileName;
                String szFilePath;
                String szFileName1 = EmCryptoService.decryptString(result.getFile_path());
                LogEm.e("EM", "DashboardActivity:::FileName:::" + szFileName1 +  "   fileType:::::" + objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());

                // Keeps only printable ASCII (\p{Print}), so control or non-ASCII characters in
                // the decrypted name cannot reach the path or the extension checks.
                szFileName = szFileName1.replaceAll("[^\\p{Print}]", "");

                // The grouping makes any name containing lowercase ".mp4" take the video branch,
                // and ".MP4" only when the name is not already under
                // crsemr/public/resources/video; every other name is resolved through
                // getHtmlFilePath.
                if (!(szFileName.contains(".mp4") || (szFileName.contains(".MP4")) && !((szFileName).contains("crsemr/public/resources/video")))) {
                    szFilePath = getHtmlFilePath(szFileName);
                } else {
                    // Video names are stored relative to the project folder, so this prefix is
                    // added both to the played path and to the saved video_path.
                    String lmnsData= "crsemr/public/resources/video/";
                    szFileName = lmnsData + szFileName;
                    szFilePath = Constants.sdCard_Path + Constants.projectName_fromxml + "/" + szFileName;


                    try {
                        String szRackId = "";
                        String szRackName = "";
                        String szRackId_chapter = "";
                        String szRackName_chapter = "";


                        int file_id = result.getCrs_id();
                        // The scan stops at the first chapter (type 5). The subject kept is the
                        // last type-4 entry seen before it. With no matching entries the ids and
                        // names stay empty strings.
                        for (int iCount = 0; iCount < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); iCount++) {
                            ResourceRackIdentifier data = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(iCount);
                            if ("4".equals(data.getRack_type_id())) {
                                // rack type 4 is the subject
                                szRackId = data.getRack_id();
                                szRackName = data.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + szRackName);

                            }
                            if ("5".equals(data.getRack_type_id())) {
                                // rack type 5 is the chapter
                                szRackId_chapter = data.getRack_id();
                                szRackName_chapter = data.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + szRackId_chapter);
                                break;
                            }
                        }

                        try {
                            LoliPopCommentsDataSource lolipopdata = null;
                            ContentValues values;
                            lolipopdata = new LoliPopCommentsDataSource(getActivity(), "", "");

                            lolipopdata.open();
                            // The first play of a file in a chapter inserts a row with video_count
                            // 1; later plays only increment that row's count. The source is opened
                            // and closed around each call.
                            int ivideo_count = lolipopdata.getCountOfVideo(szRackId_chapter, file_id);
                            lolipopdata.close();

                            if (ivideo_count == 0) {
                                values = new ContentValues();
                                values.put("board_container_id", szRackId_chapter);
                                values.put("subject_id", szRackId);
                                values.put("subject_name", szRackName);
                                values.put("chapterortopic_id", szRackId_chapter);
                                values.put("chapterortopic_name", szRackName_chapter);
                                values.put("board_service_id", Constants.mServiceIdFromConstant);
                                values.put("board_id", GlobalAppClass.studentSessionBean.getSelected_board_id());
                                values.put("board_name", GlobalAppClass.studentSessionBean.getSelected_board_name());
                                values.put("class_id", GlobalAppClass.studentSessionBean.getSelected_class_id());
                                values.put("class_name", GlobalAppClass.studentSessionBean.getSelected_class_name());
                                values.put("video_data_type", 1);
                                values.put("video_path", szFileName);
                                values.put("video_count", 1);
                                values.put("file_id", file_id);

                                lolipopdata.open();
                                lolipopdata.insertRecentWathVideo(values);
                                lolipopdata.close();

                            } else {


                                lolipopdata.open();
                                lolipopdata.upadateWatchVideoCount(szRackId_chapter, file_id);
                                lolipopdata.close();

                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Falls back to the same relative path under StudyVault on the external SD card,
                // but only if that file exists. Otherwise the first path is kept and leads to the
                // not-found alert.
                try {
                    File file = new File(szFilePath);
                    if (!file.exists()) {
                        String filePath = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/StudyVault/" + Constants.projectName_fromxml + "/" + szFileName;
                        file = new File(filePath);
                        if (file.exists()) {
                            szFilePath = filePath;
                        }
                    }
                } catch (Exception ex) {}

                LogEm.e("EM", ":::Modified File Name:::" + szFilePath);
                // The lms.js check comes before any extension check, so a folder holding lms.js is
                // always handed to isContainISpring, even for a .mp4 or .swf file.
                File file = new File(szFilePath);
                if (file.exists()) {
                    String folderPath = file.getAbsoluteFile().getParent();
                    File folder = new File(folderPath);
                    File filesdf[] = folder.listFiles();
                    boolean isIspring = false;
                    if (filesdf != null) {
                        for (int i = 0; i < filesdf.length; i++) {
                            if ((filesdf[i].getName().toLowerCase()).contains("lms.js")) {
                                isIspring = true;
                                break;
                            }
                        }
                    }

                    if (isIspring) {
                        isContainISpring(szFileName, objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());

                    } else if ((szFileName.toLowerCase()).contains(".mp4") && (Build.VERSION.SDK_INT > 21 || (Build.MANUFACTURER.toLowerCase()).contains("samsung"))) {
                        try {

                            // index.html sits at the external storage root and is overwritten on
                            // every play. It is closed before any player activity starts.
                            File myFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            myFile.createNewFile();
                            FileOutputStream fOut = new FileOutputStream(myFile);
                            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);

                            myOutWriter.append(mp4Template(prepareServicePlayUrl(szFileName, Constants.content_path)));
                            myOutWriter.close();
                            fOut.close();

                            Intent vlc = null;
                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                LogEm.e("EM", "Playing the File:::::With MECCER");
                                vlc = new Intent(getActivity(),
                                        Mecerplayer.class);
                                vlc.putExtra("urldata", prepareServicePlayUrl(szFileName, Constants.content_path));
                                startActivity(vlc);
                            } else if (1 == Util.Osname()) {
                                // Streaming mode and the three listed models play the file
                                // directly, with "&ACTION=PROCESS" appended to the URI. All others
                                // decrypt it first through DecryptorTask, which reports back to
                                // this fragment as its DataserviceListener.
                                if (Constants.isVideoStreamingEnabled == 1 || Build.MODEL.equalsIgnoreCase("SM-T231") || Build.MODEL.equalsIgnoreCase("SM-T561") || Build.MODEL.equalsIgnoreCase("SM-T116")) {
                                    vlc = new Intent(getActivity(), VideoPlayerActivity.class);
                                    vlc.putExtra("URI", Constants.sdCard_Path + Constants.projectName_fromxml + "/" + szFileName + "&ACTION=PROCESS");
                                    startActivity(vlc);
                                } else {
                                    LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                    DecryptorTask obj = new DecryptorTask(getActivity(), DashboardFragment.this, "mnt/extsd/");
                                    obj.execute(Constants.sdCard_Path + Constants.projectName_fromxml + "/" + szFileName);
                                }
                                dismissProgDialog();
                            } else {
                                LogEm.e("EM", "Playing the File:::::ELSE 2504");
                                vlc = new Intent(getActivity(),
                                        Mecerplayer.class);
                                vlc.putExtra("urldata", prepareServicePlayUrl(szFileName, Constants.content_path));
                                startActivity(vlc);
                                dismissProgDialog();
                            }
                        } catch (Exception e) {
                            LogEm.e("EM", "Exception in playing the File:::::" + e);
                        }
                    } else if ((szFileName.toLowerCase()).contains(".swf") && (Build.VERSION.SDK_INT > 17 || (Build.MANUFACTURER.toLowerCase()).contains("samsung"))) {
                        try {
                            File myFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            myFile.createNewFile();
                            FileOutputStream fOut = new FileOutputStream(myFile);
                            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);

                            String str = htmlGeckoViewNonSwf(prepareServicePlayUrl(szFileName, Constants.content_path)).toString();

                            LogEm.e("EM", "Html To Write :2222::" + str);
                            myOutWriter.append(str);
                            myOutWriter.close();
                            fOut.close();

                            if (1 != Util.Osname()) {
                                LogEm.e("EM", "Commented EMbrowser:" + str);
                                dismissProgDialog();
                            } else {
                                dismissProgDialog();
                                showDialog_File_Not_Found("Alert", Constants.txt_filetypenotsupported);
                            }
                        } catch (IOException e) {
                        }

                    } else {
                        LogEm.e("EM", "::Dashboard:::L2816");
                        if (szFileName.toLowerCase().contains(".swf")) {

                            Intent smIntent = new Intent(getActivity(), DisplayFileTypeService.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", objPaperMasterBeans);
                            smIntent.putExtra("bundle", bundle);
                            startActivity(smIntent);
                            dismissProgDialog();
                        } else if (file.toString().contains(".mp4")) {
                            Intent vlc = null;
                            if (Constants.isVideoStreamingEnabled == 1 || Build.MODEL.equalsIgnoreCase("SM-T231") || Build.MODEL.equalsIgnoreCase("SM-T561") || Build.MODEL.equalsIgnoreCase("SM-T116")) {
                                vlc = new Intent(getActivity(), VideoPlayerActivity.class);
                                vlc.putExtra("URI", Constants.sdCard_Path + Constants.projectName_fromxml + "/" + szFileName + "&ACTION=PROCESS");
                                startActivity(vlc);
                            } else {
                                LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                DecryptorTask obj = new DecryptorTask(getActivity(), DashboardFragment.this, "mnt/extsd/");
                                obj.execute(Constants.sdCard_Path + Constants.projectName_fromxml + "/" + szFileName);
                            }
                            dismissProgDialog();
                        } else {
                            Intent intent = new Intent(getActivity(), objNextActivity);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", objPaperMasterBeans);
                            intent.putExtra("bundle", bundle);
                            // The dialog is dismissed before the next activity starts.
                            dismissProgDialog();
                            startActivity(intent);
                        }
                    }
                } else {
                    dismissProgDialog();
                    // A null content path gets its own message so it can be told apart from a
                    // missing file.
                    if (Constants.content_path != null)
                        showAlertMessage(Constants.alert, Constants.file_not_found);
                    else
                        showAlertMessage("Alert", "Content path found found!");
                }
            } else {
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {
                }
                /*content file not found*/
                showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);

            }
        }
    }

    /**
     * Loads the content ids for a selected service from the repository tables in three queries:
     * service ids, then container ids, then main content. It hands the filled bean to
     * StartSelectedServiceHelper.
     */
    private class GetSubServiceDetails extends AsyncTask<ProductServiceBean, String, ProductServiceBean> {

        private ProductServiceBean objProductGroupServiceBean;

        @Override
        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected ProductServiceBean doInBackground(ProductServiceBean... params) {
            Log.e("EM",":::::GetSubServiceDetails::::::::");
            objProductGroupServiceBean = params[0];

            // Always read from Constants.mServiceIdFromConstant, not from the bean passed in.
            mboard_id = Constants.mServiceIdFromConstant;

            // service ids tagged to the selected board service
            String szQueryForCat1Files = sqlQueriesSingleton.getQueries().getRepositoryServiceId(params[0].getmBoard_Service_Id());
            CommentsDataSource obj = new CommentsDataSource(getActivity(), szQueryForCat1Files, "repository_board_service_tagging");
            obj.open();

            ArrayList<Integer> mRepositoryService = obj.getRepositoryContainerId(1);
            obj.close();
            objProductGroupServiceBean.setRepository_service_id(mRepositoryService);

            // comma-separated rack ids of the current navigation, the first one replaced by 0
            String reuired_id = "";
            if (isschedule) {
                reuired_id = Constants.scheduleStringValue;
            } else {
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {

                    String rackiddata = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_id();
                    if (i == 0) {
                        rackiddata = "0";
                    }
                    reuired_id = reuired_id + rackiddata + ",";
                    System.out.println(reuired_id);

                }
                // Drops the trailing comma, so this needs at least one rack on the back stack;
                // with an empty stack substring(0, -1) throws and the task fails.
                reuired_id = reuired_id.substring(0, reuired_id.length() - 1);
            }

            LogEm.e("Em", ":::::::::::::::::::::::required id:::::::::::::::::" + reuired_id);


            String szQueryForCat2Files = sqlQueriesSingleton.getQueries().getRepositoryContainerId(reuired_id);

            CommentsDataSource obj1 = new CommentsDataSource(getActivity(), szQueryForCat2Files, "repository_board_tagging");
            obj1.open();

            ArrayList<Integer> mRepositoryContainerIds = obj1.getRepositoryContainerId(0);
            obj1.close();

            objProductGroupServiceBean.setRepository_container_id(mRepositoryContainerIds);

            // board service 10576 is fetched without CRS titles
            String szQueryForCat3Files;
            if (objProductGroupServiceBean.getmBoard_Service_Id() == 10576) {
                // Both lists are joined as comma-separated ids, for example [3, 5, 9] becomes
                // "3,5,9". An empty list joins to an empty string.
                szQueryForCat3Files = sqlQueriesSingleton.getQueries().getAllContentIdsWithoutCRSTitles(TextUtils.join(",",mRepositoryContainerIds), TextUtils.join(",", mRepositoryService));
            } else {
                szQueryForCat3Files = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", mRepositoryContainerIds), TextUtils.join(",", mRepositoryService));
            }
            CommentsDataSource obj3 = new CommentsDataSource(getActivity(), szQueryForCat3Files, "main_content");
            obj3.open();

            ArrayList<ContentIdsBean> szobjIds = new ArrayList<ContentIdsBean>();

            szobjIds.clear();
            szobjIds = obj3.getContentIds();
            obj3.close();


            Log.i("datasource", "objProductGroupServiceBean.getmService_Type ::22222222222222222 " + objProductGroupServiceBean.getmService_Type());

            // An empty content list returns null, which onPostExecute turns into the
            // service-unavailable alert.
            if (szobjIds.size() > 0) {
                // The service type is replaced by the first content row's type when it is null,
                // empty or "virtual-lab", or when the service name is one of the listed games. Any
                // other type is kept.
                if (objProductGroupServiceBean.getmService_Type() == null || objProductGroupServiceBean.getmService_Type().equals("") || objProductGroupServiceBean.getmService_Type().equals("virtual-lab") || "Bubbles".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "True False".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Missing Blocks".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Memory Match".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Mind Game".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name())||
                        "Drag and Drop".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Draw the Line".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Tick and Cross".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Click Click".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||  "Just A Minute".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()))
                    objProductGroupServiceBean.setmService_Type(szobjIds.get(0).getmServiceType());

                // Folder name and language type always come from the first content row.
                objProductGroupServiceBean.setmContent_Folder_Name(szobjIds.get(0).getmContentFolderName());
                objProductGroupServiceBean.setmLangType(szobjIds.get(0).getmLangType());
                objProductGroupServiceBean.setObjContentIds(szobjIds);
            }
            else {
                return null;
            }

            return objProductGroupServiceBean;


        }


        @Override
        protected void onPostExecute(ProductServiceBean result) {
            super.onPostExecute(result);
            if (result != null) {

                // Marks the main class as loaded and records the start time before handing the
                // result to StartSelectedServiceHelper.
                iMainclass = 1;
                startTime = System.currentTimeMillis();

                // Passes DashboardActivity's static clicked_pos and clicked_grp_id, not the
                // same-named fields of this fragment.
                StartSelectedServiceHelper objStartSelectedService = new StartSelectedServiceHelper(getActivity(), "", pDialog, null, DashboardActivity.clicked_pos, DashboardActivity.clicked_grp_id);
                objStartSelectedService.loadContentData(result);
            } else {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.service_unavailable);
            }

        }
    }
}
