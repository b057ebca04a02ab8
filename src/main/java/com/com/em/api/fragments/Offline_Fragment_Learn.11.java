package com.com.em.api.fragments;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.dataservice.Constants;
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
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.em.extramarksplayer.VideoPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Opens offline learning content and loads the practice list for a chapter. It also acts as a
 * service-selection and data-service listener.
 */
public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener {

    SharedPreferences pref;
    public ArrayList<Model_Lpt_Updated> model_lpt_practice = new ArrayList<>();
    String getChapterId = "";
    String subjectId = "";

    /**
     * Looks up the stored file record for a paper in the background, then chooses a player or
     * viewer on the main thread. The constructor takes the activity to open for content that is
     * neither video nor swf.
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
        protected ContentFileMediaBean doInBackground(PaperMasterBean... objPaperMasterBean) {
            // Only the first bean is used; any further arguments are ignored.
            objPaperMasterBeans = objPaperMasterBean[0];
            String serviceType = objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Type();
            int contentId = objPaperMasterBeans.getContent_id();
            // Type ONE is looked up through getSelectedFilePath, while TWO, THREE and TWENTYEIGHT
            // use getSelectedCrsPath. Any other type returns null, which onPostExecute reports as
            // an unsupported file type.
            if (serviceType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                ContentFileMediaBean path = mUtil.getSelectedFilePath(getActivity(), contentId, serviceType);
                return path;
            } else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                ContentFileMediaBean path = mUtil.getSelectedCrsPath(getActivity(), contentId, serviceType);
                return path;
            } else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                ContentFileMediaBean path = mUtil.getSelectedCrsPath(getActivity(), contentId, serviceType);
                return path;
            } else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWENTYEIGHT.toString())) {
                ContentFileMediaBean path = mUtil.getSelectedCrsPath(getActivity(), contentId, serviceType);
                return path;
            }

            return null;
        }

        @Override
        protected void onPostExecute(ContentFileMediaBean result) {
            super.onPostExecute(result);
            String filePath = "";
            if (result != null) {
                // This is set before any play URL is built, because the prepareServicePlayUrl
                // calls below read this shared value.
                com.com.em.util.Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean()
                        .getmContent_Folder_Name();
                String fileName = EmCryptoService.decryptString(result.getFile_path());
                LogEm.e("EM","DashboardActivity:::FileName:::"+ fileName +"   fileType:::::"+objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
                // Strips non-printable characters left after decryption so they cannot end up in
                // the file path.
                fileName = fileName.replaceAll("[^\\p{Print}]", "");

                if (fileName.contains(".mp4") || (fileName.contains(".MP4") && !fileName.contains("crsemr/public/resources/video"))) {
                    // Video names are kept relative. The video resource folder is prefixed before
                    // the name is joined with the card path and project name.
                    fileName = "crsemr/public/resources/video/" + fileName;
                    filePath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + fileName;

                    try {
                        int crs_id = result.getCrs_id();
                        String chapterId = "";
                        String chapterName = "";
                        String subject_id = "";
                        String subject_name = "";

                        // The back stack is walked in order. Rack type "4" sets the subject, and
                        // type "5" sets the chapter and stops the walk, so a subject entry after
                        // the first chapter is never read. If neither is found, the ids stay empty
                        // strings.
                        for(int i =0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                            ResourceRackIdentifier mRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                            if ("4".equals(mRackIdentifier.getRack_type_id())) {
                                subject_id = mRackIdentifier.getRack_id();
                                subject_name = mRackIdentifier.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + subject_name);
                            }

                            if ("5".equals(mRackIdentifier.getRack_type_id())) {
                                chapterId = mRackIdentifier.getRack_id();
                                chapterName = mRackIdentifier.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + chapterId);
                                break;
                            }
                        }

                        // Recent-watch bookkeeping keeps one row per chapter id and crs id. The
                        // first view inserts a row with count 1, and later views raise the count.
                        // Any exception here is only printed, and opening the file still
                        // continues.
                        LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(getActivity(), "", "");
                        loliPopCommentsDataSource.open();
                        int count = loliPopCommentsDataSource.getCountOfVideo(chapterId, crs_id);
                        loliPopCommentsDataSource.close();
                        if (count == 0) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("board_container_id", chapterId);
                            contentValues.put("subject_id", subject_id);
                            contentValues.put("subject_name", subject_name);
                            contentValues.put("chapterortopic_id", chapterId);
                            contentValues.put("chapterortopic_name", chapterName);
                            // Integer.valueOf throws NumberFormatException on a non-numeric
                            // constant, and the catch below then skips the insert.
                            contentValues.put("board_service_id", Integer.valueOf(com.com.em.util.Constants.mServiceIdFromConstant));
                            contentValues.put("board_id", GlobalAppClass.studentSessionBean.getSelected_board_id());
                            contentValues.put("board_name", GlobalAppClass.studentSessionBean.getSelected_board_name());
                            contentValues.put("class_id", GlobalAppClass.studentSessionBean.getSelected_class_id());
                            contentValues.put("class_name", GlobalAppClass.studentSessionBean.getSelected_class_name());
                            contentValues.put("video_data_type", 1);
                            contentValues.put("video_path", fileName);
                            contentValues.put("video_count", 1);
                            contentValues.put("file_id", crs_id);
                            loliPopCommentsDataSource.open();
                            loliPopCommentsDataSource.insertRecentWathVideo(contentValues);
                            loliPopCommentsDataSource.close();
                        } else {
                            loliPopCommentsDataSource.open();
                            loliPopCommentsDataSource.upadateWatchVideoCount(chapterId, crs_id);
                            loliPopCommentsDataSource.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    filePath = getHtmlFilePath(fileName);
                }

                // If the file is not under the primary path, the same relative name is tried under
                // the external storage folder. The first path is kept when neither exists, so the
                // exists check below shows the file-not-found alert.
                try {
                    File mFile = new File(filePath);
                    if (!mFile.exists()) {
                        String mNewPath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/" + "Mivinex/" +
                                com.com.em.util.Constants.projectName_fromxml + "/" + fileName;
                        mFile = new File(mNewPath);
                        if (mFile.exists()) {
                            filePath = mNewPath;
                        }
                    }
                } catch (Exception ex){}
                LogEm.e("EM", ":::Modified File Name:::" + filePath);
                File xmlFile = new File(filePath);
                boolean isISpring = false;

                if (xmlFile.exists()) {
                    // Only the folder holding the content file is scanned, not its subfolders.
                    String parentFile = xmlFile.getAbsoluteFile().getParent();
                    File parentDirectory = new File(parentFile);

                    // An "lms.js" next to the content file marks an iSpring package
                    File[] children = parentDirectory.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            if (child.getName().toLowerCase().contains("lms.js")) {
                                isISpring = true;
                                break;
                            }
                        }
                    }

                    // iSpring packages are handed to isContainISpring and skip every player choice
                    // below.
                    if (isISpring) {
                        isContainISpring(fileName, objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
                    }

                    else {
                        // This video branch applies above API 21 or for one manufacturer. It
                        // writes an index.html built from the video template to the external
                        // storage root, replacing any earlier one, and then opens a player.
                        if (fileName.toLowerCase().contains(".mp4") && (Build.VERSION.SDK_INT > 21

                                || (Build.MANUFACTURER.toLowerCase().contains("samsung")))) {

                            try {
                                String mp4FileContent = "";
                                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "index.html");
                                root.createNewFile();
                                FileOutputStream outputStream = new FileOutputStream(root);
                                OutputStreamWriter myOutWriter = new OutputStreamWriter(outputStream);
                                mp4FileContent = mp4Template(
                                        prepareServicePlayUrl(fileName,
                                                com.com.em.util.Constants.content_path));
                                myOutWriter.append(mp4FileContent);
                                myOutWriter.close();
                                outputStream.close();

                                // One named manufacturer always gets Mecerplayer. Otherwise,
                                // Osname() returning 1 sends the file through DecryptorTask with
                                // this fragment as its listener, and any other value uses
                                // Mecerplayer.
                                if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                    LogEm.e("EM", "Playing the File:::::With MECCER");
                                    Intent playMp4File = new Intent(getActivity(), Mecerplayer.class);
                                    playMp4File.putExtra("urldata", prepareServicePlayUrl(fileName,
                                            com.com.em.util.Constants.content_path));
                                    startActivity(playMp4File);
                                } else {
                                    int operatingSys = Util.Osname();
                                    if (1 == operatingSys) {
                                        LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                        DecryptorTask decryptorTask = new DecryptorTask(getActivity(), Offline_Fragment_Learn.this, "mnt/extsd/");
                                        decryptorTask.execute(com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml
                                                + "/" + fileName);
                                        dismissProgDialog();
                                    } else {
                                        LogEm.e("EM", "Playing the File:::::ELSE 2504");

                                        Intent playMp4File = new Intent(getActivity(), Mecerplayer.class);
                                        playMp4File.putExtra("urldata", prepareServicePlayUrl(fileName, com.com.em.util.Constants.content_path));
                                        startActivity(playMp4File);
                                        dismissProgDialog();
                                    }
                                }
                            } catch (Exception ex) {
                                LogEm.e("EM", "Exception in playing the File:::::" + ex);
                            }

                        }
                        else if (fileName.toLowerCase().contains(".swf") && (Build.VERSION.SDK_INT > 17
                                || (Build.MANUFACTURER.toLowerCase().contains("samsung")))) {
                            // The swf branch also rewrites index.html. When Osname() returns 1 it
                            // reports the type as unsupported; otherwise it only closes the
                            // progress dialog.
                            try {
                                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "index.html");
                                root.createNewFile();
                                FileOutputStream outputStream = new FileOutputStream(root);
                                OutputStreamWriter myOutWriter = new OutputStreamWriter(
                                        outputStream);

                                String htmlToWrite = htmlGeckoViewNonSwf(prepareServicePlayUrl(fileName,
                                        com.com.em.util.Constants.content_path)).toString();
                                LogEm.e("EM", "Html To Write :2222::" + htmlToWrite);

                                myOutWriter.append(htmlToWrite);
                                myOutWriter.close();
                                outputStream.close();

                                int operatingSys = Util.Osname();
                                if (1 != operatingSys) {
                                    LogEm.e("EM", "Commented EMbrowser:" + htmlToWrite);
                                    dismissProgDialog();
                                } else {
                                    dismissProgDialog();
                                    showDialog_File_Not_Found("Alert", com.com.em.util.Constants.txt_filetypenotsupported);

                                }


                            } catch (IOException e) {
                            }
                        } else {
                            LogEm.e("EM", "::Dashboard:::L2816");
                            // Fallback for the remaining devices: swf content goes to
                            // DisplayFileTypeService with the bean stored under "data".
                            if (fileName.toLowerCase().contains(".swf")) {
                                Intent fsIntent = new Intent(getActivity(), DisplayFileTypeService.class);
                                Bundle argument = new Bundle();
                                argument.putSerializable("data", objPaperMasterBeans);
                                fsIntent.putExtra("bundle", argument);
                                startActivity(fsIntent);
                                dismissProgDialog();
                            } else {
                                if (xmlFile.toString().contains(".mp4")) {
                                    // If the streaming flag is 1 or the device is one of the three
                                    // listed models, the file plays in VideoPlayerActivity with
                                    // "&ACTION=PROCESS" appended. All other devices decrypt it
                                    // first.
                                    if ((1 == com.com.em.util.Constants.isVideoStreamingEnabled) || (Build.MODEL.equalsIgnoreCase("SM-T231")) || (Build.MODEL.equalsIgnoreCase("SM-T561")) || (Build.MODEL.equalsIgnoreCase("SM-T116"))) {
                                        Intent intent1 = new Intent(getActivity(), VideoPlayerActivity.class);
                                        intent1.putExtra("URI", com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + fileName+"&ACTION"+"=PROCESS");
                                        startActivity(intent1);
                                    }
                                    else {
                                        LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                        DecryptorTask decryptorTask = new DecryptorTask(getActivity(), Offline_Fragment_Learn.this, "mnt/extsd/");
                                        decryptorTask.execute(com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + fileName);

                                    }
                                    dismissProgDialog();
                                } else {
                                    // Content that is neither video nor swf opens the activity
                                    // given to the constructor, with the bean under "data" inside
                                    // the "bundle" extra.
                                    Intent fsIntent = new Intent(getActivity(), objNextActivity);
                                    Bundle argument = new Bundle();
                                    argument.putSerializable("data", objPaperMasterBeans);
                                    fsIntent.putExtra("bundle", argument);
                                    dismissProgDialog();
                                    startActivity(fsIntent);
                                }


                            }

                        }
                    }
                }else {
                    dismissProgDialog();
                    // content_path was set above from the bean, so null here means the bean
                    // carried no folder name.
                    if(com.com.em.util.Constants.content_path != null ) {
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
                    }else{
                        showAlertMessage("Alert", "Content path found found!");
                    }
                }

            } else {
                // A NullPointerException from dismissProgDialog is ignored so the alert below
                // still shows.
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {
                }
                showDialog_File_Not_Found(com.com.em.util.Constants.alert, com.com.em.util.Constants.txt_filetypenotsupported);
            }

        }

    }

    /**
     * Cleared once the first practice list load has finished.
     */
    private boolean isFirstTime = true;

    /**
     * Fetches the practice list for the board and class in preferences and the current subject and
     * chapter fields.
     */
    private class DownloadTask_Practice extends AsyncTask<String, Void, String> {

        String media_type = "";
       String dup_media_type = "";

        @Override
        protected String doInBackground(String... sUrl) {
            try {

                // The '+' form goes into the URL and the space form into the checksum. Both must
                // list the same media types in the same order.
                String a1 = "video+html+pdf+webview";
                String b1 = "video html pdf webview";
                media_type = a1;
                dup_media_type = b1;
                String checksum="";

                // The checksum joins, in a fixed order, board:class:subject:chapter:cache 0:empty
                // type:user:bookmarks 0:is_login 1:media types, then the key and salt, and
                // MD5-hashes the result. It has to match the parameters sent in the URL below, so
                // changing a field in one place without the other makes them disagree. For
                // example, board 3, class 7, subject 12, chapter 45 and user 99 give
                // "3:7:12:45:0::99:0:1:video html pdf webview:" followed by the key and salt.
                checksum = pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + subjectId + ":" + getChapterId + ":" +"0"+ ":" + "" + ":" + pref.getString(PPUConstants.USERID, "")+":"+"0"+":"+1+":"+dup_media_type+":YOUR_API_KEY:"+PPUConstants.SALT;
                checksum = WebUtils.getMD5EncryptedString(checksum);


                String full_api_url = PPUConstants.Fetch_domainname(getActivity()) + "filecontentlist?board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") +
                        "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") +
                        "&subject_id=" + subjectId +
                        "&chapter_id=" + getChapterId +
                        "&cache_id=0" +
                        "&apikey=YOUR_API_KEY" +
                        "&media_type=" + media_type +
                        "&type=" +
                        "&user_id=" + pref.getString(PPUConstants.USERID, "") +
                        "&bookmarks_data=0" +
                        "&is_login=1" +
                        "&service_type=practice" +
                        "&checksum=" + checksum;

                Log.e("practice_url", "practice url:::::::::::" + full_api_url);

                // If the fetch throws, the list keeps its previous value. The task result is
                // always null.
                model_lpt_practice = new Model_Lpt_Updated().fetchPLT_LIST(full_api_url, getActivity());
                Log.e("list_data", "practice response::::::" + model_lpt_practice);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // setAdapter runs on the main thread even when the fetch failed.
            isFirstTime = false;
            setAdapter();
        }
    }

}
