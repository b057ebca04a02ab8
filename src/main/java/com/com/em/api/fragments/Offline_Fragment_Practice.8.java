package com.com.em.api.fragments;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.dataservice.DecryptorTask;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;
import com.em.extramarksplayer.VideoPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/** This is the speacial Fragment, used for implementing the Practice papers */

public class Offline_Fragment_Practice extends Fragment implements ServiceSelectionListener, DataserviceListener {

    private PdfDownloadStatusReceiver receiverpdflistener;

    /**
     * Listens for one broadcast carrying "file_path". The first one that arrives unregisters this
     * receiver and opens that file, so later broadcasts are not handled. Once the fragment is
     * detached, getActivity() returns null; the exception that follows is swallowed and the file
     * is not opened.
     */
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (null != intent) {
                LogEm.e("PdfDownloadStatusReceiver :: ", intent.getStringExtra("file_path"));
                if (intent.getStringExtra("file_path") != null) {

                    // Unregisters only when the field holds a receiver, so a broadcast arriving
                    // with the field unset does nothing.
                    if (Offline_Fragment_Practice.this.receiverpdflistener != null) {
                        try {
                            getActivity().unregisterReceiver(receiverpdflistener);
                            startPdfViewerApp(intent.getStringExtra("file_path"), 0);
                        } catch (Exception e) {
                        }

                    }

                }
            }

        }
    }

    /**
     * Looks up the content record off the UI thread. It then picks a player or viewer on the UI
     * thread according to the file type, the device and the folder contents.
     */
    private class GetFilePath extends AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {

        private Util mUtil;

        private Class objNextActivity;

        PaperMasterBean objPaperMasterBeans = null;

        public GetFilePath(Class objNextActivity) {

            this.objNextActivity = objNextActivity;
        }

        @Override
        protected void onPreExecute() {

            // Created on the UI thread before doInBackground runs, so the background step can use
            // it straight away.
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ContentFileMediaBean doInBackground(PaperMasterBean... beans) {

            ContentFileMediaBean objContentFileMediaBean = null;
            // Only the first bean is used. It is kept in a field because onPostExecute needs its
            // folder and service name.
            objPaperMasterBeans = beans[0];

            String mServiceType = objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Type();
            int mContentId = objPaperMasterBeans.getContent_id();

            // The service type is matched case-insensitively. ONE uses getSelectedFilePath, while
            // TWO and THREE share getSelectedCrsPath. Any other type returns null, which shows the
            // "file type not supported" alert.
            if (mServiceType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                objContentFileMediaBean = mUtil.getSelectedFilePath(getActivity(), mContentId, mServiceType);
            } else if (mServiceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                objContentFileMediaBean = mUtil.getSelectedCrsPath(getActivity(), mContentId, mServiceType);
            } else if (mServiceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                objContentFileMediaBean = mUtil.getSelectedCrsPath(getActivity(), mContentId, mServiceType);
            } else
                objContentFileMediaBean = null;

            return objContentFileMediaBean;
        }

        @Override
        protected void onPostExecute(ContentFileMediaBean result) {

            super.onPostExecute(result);
            if (null != result) {
                // Shared static state, set here before any play URL is built from content_path
                // below. A null folder name later selects the second alert text.
                com.com.em.util.Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean().getmContent_Folder_Name();
                // The stored path is encrypted, so every check below works on the decrypted form.
                String _FileNamePath = EmCryptoService.decryptString(result.getFile_path());

                LogEm.e("EM", "DashboardActivity:::FileName:::" + _FileNamePath + "   fileType:::::"
                        + objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
                // finally check whether this file is available in sd card and
                // check if this is an html file, an isspring file or an mp4
                // file
                String _SDCardPath = null;
                // Removes every character outside \p{Print} so that control bytes from decryption
                // cannot reach File paths or the extension checks.
                _FileNamePath = _FileNamePath.replaceAll("[^\\p{Print}]", "");
                if (_FileNamePath.contains(".mp4") || (_FileNamePath.contains(".MP4") && !_FileNamePath.contains("crsemr/public/resources/video"))) {
                    _FileNamePath = "crsemr/public/resources/video/" + _FileNamePath;
                    _SDCardPath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath;
                    try {
                        int crsId = result.getCrs_id();
                        String subjectName = "", subjectId = "", topicName = "", topicId = "";
                        // Walks the back stack in order. Each rack of type "4" overwrites the
                        // subject, and the loop stops at the first type "5" (topic). For example,
                        // the stack [4:A, 4:B, 5:T, 4:C] gives subject B and topic T. With no type
                        // "5" entry, topicId stays "".
                        for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                            ResourceRackIdentifier identifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                            if ("4".equals(identifier.getRack_type_id())) {
                                subjectId = identifier.getRack_id();
                                subjectName = identifier.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + subjectName);
                            }
                            if ("5".equals(identifier.getRack_type_id())) {
                                topicId = identifier.getRack_id();
                                topicName = identifier.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + topicId);
                                break;
                            }
                        }

                        // Each query opens and closes the data source on its own.
                        LoliPopCommentsDataSource objLoliPopCommentsDataSource = new LoliPopCommentsDataSource(getActivity(), "", "");
                        objLoliPopCommentsDataSource.open();
                        int count = objLoliPopCommentsDataSource.getCountOfVideo(topicId, crsId);
                        objLoliPopCommentsDataSource.close();
                        // A video not yet recorded for this topic and CRS id is inserted with
                        // video_count 1. Otherwise the existing count is updated.
                        if (count == 0) {
                            ContentValues videoRecourdes = new ContentValues();
                            videoRecourdes.put("board_container_id", topicId);
                            videoRecourdes.put("subject_id", subjectId);
                            videoRecourdes.put("subject_name", subjectName);
                            videoRecourdes.put("chapterortopic_id", topicId);
                            videoRecourdes.put("chapterortopic_name", topicName);
                            // Integer.valueOf throws on a non-numeric id. The catch below then
                            // skips recording, and playback still goes ahead.
                            videoRecourdes.put("board_service_id", Integer.valueOf(com.com.em.util.Constants.mServiceIdFromConstant));
                            videoRecourdes.put("board_id", GlobalAppClass.studentSessionBean.getSelected_board_id());
                            videoRecourdes.put("board_name", GlobalAppClass.studentSessionBean.getSelected_board_name());
                            videoRecourdes.put("class_id", GlobalAppClass.studentSessionBean.getSelected_class_id());
                            videoRecourdes.put("class_name", GlobalAppClass.studentSessionBean.getSelected_class_name());
                            videoRecourdes.put("video_data_type", 1);
                            videoRecourdes.put("video_path", _FileNamePath);
                            videoRecourdes.put("video_count", 1);
                            videoRecourdes.put("file_id", crsId);
                            objLoliPopCommentsDataSource.open();
                            objLoliPopCommentsDataSource.insertRecentWathVideo(videoRecourdes);
                            objLoliPopCommentsDataSource.close();
                        } else {
                            objLoliPopCommentsDataSource.open();
                            objLoliPopCommentsDataSource.upadateWatchVideoCount(topicId, crsId);
                            objLoliPopCommentsDataSource.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    _SDCardPath = getHtmlFilePath(_FileNamePath);
                }
                // If the file is missing under the primary SD path, the same relative path is
                // tried under the alternate external-storage folder. The primary path stays in
                // place when neither exists.
                try {
                    File fileCheck = new File(_SDCardPath);
                    if (!fileCheck.exists()) {
                        String path = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Mivinex/" + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath;
                        if ((new File(path)).exists()) {
                            _SDCardPath = path;
                        }
                    }
                } catch (Exception e1) {
                }
                // check whether lms.js is in the file's folder, which marks iSpring content
                LogEm.e("EM", ":::Modified File Name:::" + _SDCardPath);
                // If the file is still missing, the only outcome is an alert; nothing is launched.
                File objFileQuestionPath = new File(_SDCardPath);
                if (objFileQuestionPath.exists()) {
                    boolean containismartfile = false;
                    File filef = objFileQuestionPath.getAbsoluteFile();
                    String Parent = filef.getParent();
                    File objFile = new File(Parent);
                    // listFiles returns null when the parent is not a readable directory, hence
                    // the null guard.
                    File lister[] = objFile.listFiles();
                    if (null != lister) {
                        for (int i = 0; i < lister.length; i++) {
                            if (lister[i].getName().toLowerCase().contains("lms.js")) {
                                containismartfile = true;
                                break;
                            }
                        }
                    }
                    if (containismartfile) {
                        isContainISpring(_FileNamePath, objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
                    } else if (_FileNamePath.toLowerCase().contains(".mp4")
                            && (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                        try {
                            // The same index.html at the root of external storage is written again
                            // for every play. FileOutputStream truncates it first.
                            File _sdCard = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            if (!_sdCard.exists())
                                _sdCard.createNewFile();
                            FileOutputStream fos_sdCard_this = new FileOutputStream(_sdCard);
                            OutputStreamWriter out = new OutputStreamWriter(fos_sdCard_this);
                            out.append(mp4Template(prepareServicePlayUrl(_FileNamePath, com.com.em.util.Constants.content_path)));
                            out.close();
                            fos_sdCard_this.close();

                            // The MECER manufacturer check comes before the Osname check, so those
                            // devices always use Mecerplayer.
                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                LogEm.e("EM", "Playing the File:::::With MECCER");
                                Intent objNextIntent = new Intent(getActivity(), Mecerplayer.class);
                                objNextIntent.putExtra("urldata", prepareServicePlayUrl(_FileNamePath, com.com.em.util.Constants.content_path));
                                Offline_Fragment_Practice.this.startActivity(objNextIntent);
                            } else if (1 == com.com.em.util.Util.Osname()) {
                                // When streaming is enabled or the device is one of the three
                                // listed models, the player gets the plain path with
                                // "&ACTION=PROCESS" appended. Otherwise the file goes through
                                // DecryptorTask, with this fragment passed as its callback.
                                if (com.com.em.util.Constants.isVideoStreamingEnabled == 1 || Build.MODEL.equalsIgnoreCase("SM-T231") || Build.MODEL.equalsIgnoreCase("SM-T561")
                                        || Build.MODEL.equalsIgnoreCase("SM-T116")) {
                                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                    intent.putExtra("URI", com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath
                                            + "&ACTION=PROCESS");
                                    startActivity(intent);
                                } else {
                                    LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                    new DecryptorTask(getActivity(), Offline_Fragment_Practice.this, "mnt/extsd/").execute(com.com.em.util.Constants.sdCard_Path
                                            + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath);
                                }
                                dismissProgDialog();

                            } else {
                                LogEm.e("EM", "Playing the File:::::ELSE 2504");
                                Intent objNextIntent = new Intent(getActivity(), Mecerplayer.class);
                                objNextIntent.putExtra("urldata", prepareServicePlayUrl(_FileNamePath, com.com.em.util.Constants.content_path));
                                Offline_Fragment_Practice.this.startActivity(objNextIntent);
                                dismissProgDialog();
                            }
                        } catch (Exception e) {
                            LogEm.e("EM", "Exception in playing the File:::::" + e);
                        }
                    } else if (_FileNamePath.toLowerCase().contains(".swf")
                            && (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 || Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                        try {

                            File _sdCard = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            if (!_sdCard.exists())
                                _sdCard.createNewFile();
                            FileOutputStream fos_sdCard_this = new FileOutputStream(_sdCard);
                            OutputStreamWriter out = new OutputStreamWriter(fos_sdCard_this);
                            StringBuilder objStringBuilderTemp = htmlGeckoViewNonSwf(prepareServicePlayUrl(_FileNamePath, com.com.em.util.Constants.content_path));

                            LogEm.e("EM", "Html To Write :2222::" + objStringBuilderTemp.toString());
                            out.append(objStringBuilderTemp.toString());
                            out.close();
                            fos_sdCard_this.close();

                            if (1 == com.com.em.util.Util.Osname()) {

                                dismissProgDialog();
                                showDialog_File_Not_Found("Alert", com.com.em.util.Constants.txt_filetypenotsupported);
                            } else {
                                LogEm.e("EM", "Commented EMbrowser:" + objStringBuilderTemp.toString());
                                dismissProgDialog();
                            }
                        } catch (IOException e) {
                        }

                    } else {
                        LogEm.e("EM", "::Dashboard:::L2816");
                        // Reached when the device conditions above fail, or when the file is
                        // neither mp4 nor swf nor iSpring.
                        if (_FileNamePath.toLowerCase().contains(".swf")) {
                            Intent objNextIntent = new Intent(getActivity(), DisplayFileTypeService.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("data", objPaperMasterBeans);
                            objNextIntent.putExtra("bundle", mBundle);
                            startActivity(objNextIntent);
                            dismissProgDialog();
                        } else {
                            // Tests the full SD path rather than _FileNamePath, so the match is
                            // case-sensitive.
                            if (objFileQuestionPath.toString().contains(".mp4")) {
                                if (com.com.em.util.Constants.isVideoStreamingEnabled == 1 || Build.MODEL.equalsIgnoreCase("SM-T231") || Build.MODEL.equalsIgnoreCase("SM-T561")
                                        || Build.MODEL.equalsIgnoreCase("SM-T116")) {
                                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                    intent.putExtra("URI", com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath + "&ACTION=PROCESS");
                                    startActivity(intent);
                                } else {
                                    LogEm.e("EM", "Playing the File:::::With  Util.Osname()");

                                    new DecryptorTask(getActivity(), Offline_Fragment_Practice.this, "mnt/extsd/").execute(com.com.em.util.Constants.sdCard_Path
                                            + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath);
                                }
                                dismissProgDialog();
                            } else {
                                // Every remaining file type opens the activity given to the
                                // constructor, with the bean passed as "data".
                                Intent objNextIntent = new Intent(getActivity(), objNextActivity);
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("data", objPaperMasterBeans);
                                objNextIntent.putExtra("bundle", mBundle);
                                dismissProgDialog();
                                startActivity(objNextIntent);
                            }
                        }
                    }

                } else {
                    dismissProgDialog();
                    if (com.com.em.util.Constants.content_path != null) {
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
                    } else {
                        showAlertMessage("Alert", "Content path found found!");
                    }
                }

            } else {

                // A NullPointerException while dismissing is ignored so that the alert below is
                // still shown.
                try {

                    dismissProgDialog();

                } catch (NullPointerException e) {

                }
                showDialog_File_Not_Found(com.com.em.util.Constants.alert, com.com.em.util.Constants.txt_filetypenotsupported);

            }

        }

    }

}
