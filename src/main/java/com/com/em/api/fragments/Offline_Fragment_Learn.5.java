package com.com.em.api.fragments;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.AnimationServiceTypeListing;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.DisplayCrsTitleTypeListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayLOTypeListing;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * This fragment opens the learning screen that matches each selected service's type. It receives
 * selection and data-service callbacks through the two listener interfaces.
 */
public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener,
        DataserviceListener {
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    private String clickedTitle;
    private int iMainclass = 0;
    private long startTime = 0L;

    /**
     * This builds the query for the question subtype, then opens the data source, reads the ids
     * and closes it again before returning.
     */
    private ArrayList<ContentQuestionMediaBean> getAllQuestionsIds(final String questionSub) {
        final String allQuestionsIdsForQuestionType = this.sqlQueriesSingleton.getQueries().getAllQuestionsIdsForQuestionType(questionSub);
        final com.com.em.db.CommentsDataSource source = new com.com.em.db.CommentsDataSource(this.getActivity(), allQuestionsIdsForQuestionType, "type_details");
        source.open();
        final ArrayList<ContentQuestionMediaBean> questionIds = source.getQuestionIds();
        source.close();
        return questionIds;
    }

    // Returns false only when data/player.js exists beside the page and is at most 1400000 bytes.
    private boolean checkPlayerJsStatus(String file_path) {
        boolean b = true;
        try {
            final String folderPath = file_path.substring(0, file_path.lastIndexOf("/"));
            Log.e("Em", "::::::::::::::::::checkPlayerJsStatus:::::::::::" + file_path);
            Log.e("Em", "::::::::::::::::::checkPlayerJsStatus after reomove:::::::::::" + folderPath);
            final String localFolderPath = folderPath.replace("file:///", "/");
            Log.e("Em", ":::::::::::::::::checkPlayerJsStatus Path after reomove:::22222::::::::" + localFolderPath);
            final String playerJsPath = localFolderPath + "/data/player.js";
            final File file = new File(playerJsPath);
            Log.e("Em", "::::::::::::::::::Audio Path player path:::::::::::" + file.getAbsolutePath());
            if (file.exists()) {
                Log.e("Em", "::::::::::::::::::Audio Path player Js Exist:::::::::::" + file.getAbsolutePath());
                final long length = file.length();
                // FILEJSSIZE is written only when player.js exists and before the size test. It
                // holds the size even when the result stays true, and it keeps its earlier value
                // when the file is absent.
                com.com.em.util.Constants.FILEJSSIZE = length;
                Log.e("Em", "::::::::::::::::::Audio Path player size:::::::::::" + length);
                // The bound is inclusive: a file of exactly 1400000 bytes gives false.
                if (length <= 1400000L) {
                    b = false;
                }
                Log.e("Em", "::::::::::::::::::Audio Path player Status:::::::::::" + b);
            }
        } catch (Exception e) {
        }
        return b;
    }

    public ArrayList<PaperDetailBean_IITJEE> getQuestionIDsForSelectedChapter(final String chapter_name, final String subTitle) {
        new ArrayList<>();
        final String previousYearPaperQuestionIds_IITJEE = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPreviousYearPaperQuestionIds_IITJEE(chapter_name, subTitle);
        final com.com.em.db.CommentsDataSource source = new com.com.em.db.CommentsDataSource(this.getActivity(), previousYearPaperQuestionIds_IITJEE, "");
        source.open();
        final ArrayList<PaperDetailBean_IITJEE> allPreviousYearPaperQuestionIDs = source.getAllPreviousYearPaperQuestionIDs();
        source.close();
        return allPreviousYearPaperQuestionIDs;
    }

    public ArrayList<PaperMasterBean_IITJEE> getPaperIDsForSelectedChapter(final String chapter_name, final int paper_type) {
        new ArrayList<>();
        // The first argument is fixed at 1238; only paper_type and chapter_name vary per call.
        final String previousYearPaperIds_IITJEE = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPreviousYearPaperIds_IITJEE(1238,paper_type,chapter_name);
        final com.com.em.db.CommentsDataSource source = new com.com.em.db.CommentsDataSource(this.getActivity(),previousYearPaperIds_IITJEE, "");
        source.open();
        final ArrayList<PaperMasterBean_IITJEE> allPreviousYearPaperIDs = source.getAllPreviousYearPaperIDs();
        source.close();
        return allPreviousYearPaperIDs;
    }

    public ArrayList<FormulaDetailBean> getFormulasForSelectedChapter(final int service_id, final int main_chapter_id) {
        new ArrayList<>();
        final String formulaForSelectedChapter = SqlQueriesSingletonEnum.INSTANCE.getQueries().getFormulaForSelectedChapter(service_id, main_chapter_id);
        final com.com.em.db.CommentsDataSource source = new com.com.em.db.CommentsDataSource(this.getActivity(), formulaForSelectedChapter, "content_formula_media");
        source.open();
        final ArrayList<FormulaDetailBean> allFormulaForSelectedChapter = source.getAllFormulaForSelectedChapter();
        source.close();
        return allFormulaForSelectedChapter;
    }

    /**
     * Only the first bean decides the route, so an empty list throws IndexOutOfBoundsException. A
     * name containing both "animation" and "moral stories" opens the animation listing. A
     * multi-level bean opens the title listing with the whole list. A single-level bean is
     * resolved by GetFilePath for DisplayCRSTitleTypeService.
     */
    private void startCrsTitleTypeService(ArrayList<PaperMasterBean> paperMasterBeans) {
        this.dismissProgDialog();
        final Bundle bundle = new Bundle();
        if (paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("animation") && paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("moral stories")) {
            final Intent intent = new Intent(this.getActivity(), AnimationServiceTypeListing.class);
            bundle.putSerializable("data", paperMasterBeans);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(805306368);
            this.dismissProgDialog();
            intent.putExtra("bundle", bundle);
            this.startActivity(intent);
            return;
        }
        if (!paperMasterBeans.get(0).isSingleLevelFound()) {
            final Intent intent2 = new Intent(this.getActivity(), DisplayCrsTitleTypeListing.class);
            bundle.putSerializable("data", paperMasterBeans);
            intent2.setFlags(805306368);
            intent2.putExtra("bundle", bundle);
            this.startActivity(intent2);
            return;
        }
        // Only the first bean is passed on; the rest of the list is not used on this path.
        new GetFilePath(DisplayCRSTitleTypeService.class).execute(new PaperMasterBean[]{paperMasterBeans.get(0)});
    }

    /**
     * A multi-level first bean opens the listing with the whole list. A single-level bean is
     * resolved by GetFilePath_LoType.
     */
    private void startLOTypeService(ArrayList<PaperMasterBean> paperMasterBeans) {
        if (!paperMasterBeans.get(0).isSingleLevelFound()) {
            final Bundle bundle = new Bundle();
            final Intent intent = new Intent(this.getActivity(), DisplayLOTypeListing.class);
            bundle.putSerializable("data", paperMasterBeans);
            intent.setFlags(805306368);
            this.dismissProgDialog();
            intent.putExtra("bundle", bundle);
            this.startActivity(intent);
            return;
        }
        new GetFilePath_LoType().execute(new PaperMasterBean[]{paperMasterBeans.get(0)});
    }

    /**
     * This routes a selected service to the screen for its type. Names containing "animation" (any
     * case) are routed by service type TWO or THREE only. All other names go through the
     * single/multiple content id path.
     */
    private void LoadServices(ProductServiceBean objservice) {
        String mService_Name = objservice.getmService_Name();
        LogEm.e("EM", "DashboardAct ::: LoadServices");
        if (mService_Name.toLowerCase().contains("animation")) {
            // mService_Name now holds the service type, not the name.
            mService_Name = objservice.getmService_Type();
            if (mService_Name.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                if (objservice.getObjContentIds().size() == 1) {
                    final ArrayList<PaperMasterBean> arrPaperMasterBeans = objservice.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans != null) {
                        this.startCrsTitleTypeService(arrPaperMasterBeans);
                    } else {
                        this.showAlertMessage("Alert", "No level found selected service!");
                    }
                } else {
                    final ArrayList<PaperMasterBean> arrPaperMasterBeans2 = objservice.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans2.size() > 0) {
                        this.startCrsTitleTypeService(arrPaperMasterBeans2);
                    } else {
                        this.showAlertMessage("Alert", "No level found selected service!");
                    }
                }
            } else if (mService_Name.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                LogEm.e("EM", "DashBoardActivity :::: ServiceTypeEnum:CRS:::: " + ServiceTypeEnum.THREE.toString());
                if (objservice.getObjContentIds().size() == 1) {
                    final ArrayList<PaperMasterBean> arrPaperMasterBeans3 = objservice.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans3.size() > 0) {
                        this.startCrsTypeService(arrPaperMasterBeans3);
                    } else {
                        this.dismissProgDialog();
                        this.showAlertMessage(Constants.alert, Constants.no_data_selected_service);
                    }
                } else if (objservice.getObjContentIds().size() > 1) {
                    final ArrayList<PaperMasterBean> arrPaperMasterBeans4 = objservice.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans4.size() > 0) {
                        this.startCrsTypeService(arrPaperMasterBeans4);
                    } else {
                        this.dismissProgDialog();
                        this.showAlertMessage(Constants.alert, Constants.no_data_selected_service);
                    }
                } else {
                    this.dismissProgDialog();
                    this.showAlertMessage(Constants.alert, Constants.no_level);
                }
            }
        } else {
            LogEm.e("EM", "DashboardActivity LoadServices Else");
            // With exactly one content id, a single-level PaperMasterBean is built. Each field
            // comes from the content id when set and from the service otherwise. Zero or several
            // content ids go to the title list screen.
            if (objservice.getObjContentIds().size() == 1) {
                final ContentIdsBean objContentIdsBean = objservice.getObjContentIds().get(0);
                final PaperMasterBean objPaper = new PaperMasterBean();
                objPaper.setSingleLevelFound(true);
                objPaper.setContent_id(objContentIdsBean.getmContentId());
                final PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean.setmBoard_Service_Id(objservice.getmBoard_Service_Id());
                // An empty string marks a content-level field as unset. A null value throws here.
                if (objContentIdsBean.getmContentFolderName().equals("")) {
                    objPaperServiceDetailBean.setmContent_Folder_Name(objservice.getmContent_Folder_Name());
                } else {
                    objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
                }
                // Service name is the reverse case: the service-level name wins, and the content
                // id's name is used only when the service name is empty.
                if (!objservice.getmService_Name().equals("")) {
                    objPaperServiceDetailBean.setmService_Name(objservice.getmService_Name());
                } else {
                    objPaperServiceDetailBean.setmService_Name(objservice.getObjContentIds().get(0).getmServiceName());
                }
                if (objContentIdsBean.getmServiceType().equals("")) {
                    objPaperServiceDetailBean.setmService_Type(objservice.getmService_Type());
                } else {
                    objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
                }
                // -1 marks an unset template id.
                if (objContentIdsBean.getmTemplateId() == -1) {
                    objPaperServiceDetailBean.setmTemplate_Id(objservice.getmTemplate_Id());
                } else {
                    objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());
                }
                if (objservice.getmTemplate_Id() != -1) {
                    objPaperServiceDetailBean.setmTemplate_Id(objservice.getmTemplate_Id());
                } else {
                    objPaperServiceDetailBean.setmTemplate_Id(objservice.getmTemplate_Id());
                }
                if (objContentIdsBean.getmLangType().equals("")) {
                    objPaperServiceDetailBean.setmLangType(objservice.getmLangType());
                } else {
                    objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());
                }
                objPaperServiceDetailBean.setRepository_service_id(objservice.getRepository_service_id());
                objPaper.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
                objPaper.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
                objPaper.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                // The title of the tapped item is kept in clickedTitle.
                this.clickedTitle = objContentIdsBean.getType_details_desc();
                final ArrayList<PaperMasterBean> list = new ArrayList<>();
                list.add(objPaper);
                // Routing uses the resolved service type, trimmed and compared case-insensitively.
                // The first matching branch wins.
                mService_Name = objPaperServiceDetailBean.getmService_Type();
                LogEm.e("EM", "------------>-------Service Type-------->" + mService_Name.trim());
                if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                    this.startFileTypeScreen(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                    this.startCrsTitleTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                    this.startCrsTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
                    this.startPaperTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
                    this.startLOTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
                    try {
                        // This static flag blocks a second e-book download while one is running.
                        // It is set before NcrtBooks starts.
                        if (!EbookDownloadTask.isEBookDownloading) {
                            String string;
                            try {
                                // Any exception in the lookup counts as "no local copy" and leads
                                // to a download. The context is SubjectSelectionView.mActivity,
                                // not this fragment's activity.
                                final LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
                                loliPopCommentsDataSource.open();
                                // The local copy is keyed by content id, as a string, and by
                                // Constants.licenseId.
                                string = loliPopCommentsDataSource.getPdflocalPath(String.valueOf(list.get(0).getContent_id()), com.com.em.util.Constants.licenseId);
                            } catch (Exception ex) {
                                string = "";
                            }
                            // Download the e-book only when no local copy is recorded yet
                            if (string == null || string.equalsIgnoreCase("")) {
                                EbookDownloadTask.isEBookDownloading = true;
                                new NcrtBooks(list).execute("");
                            }
                        } else {
                            LogEm.e("EM", "BOLOCKEDDDDDDD");
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    if (list.get(0).isSingleLevelFound()) {
                        final ArrayList<ContentIdsBean> objContentIds = objservice.getObjContentIds();
                        if (objContentIds != null && objContentIds.size() > 0) {
                            final String htmlParhforLmsContent = objContentIds.get(0).getHtmlParhforLmsContent();
                            list.get(0).getObjPaperServiceDetailBean().setHtmlPathforLMS(htmlParhforLmsContent);
                        }
                    }
                    this.startLMSTypeScreen(list, objservice);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                    this.startCrsTitleTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                    this.startCrsTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
                    this.startPaperTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
                    this.startLOTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
                    try {
                        new NcrtBooks(list).execute("");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())) {
                    LogEm.e("EM", "ServiceTypeEnum serviceType:JSON_ACTIVITY :::" + mService_Name);
                    this.startFileTypeScreen(list);
                } else {
                    this.dismissProgDialog();
                    LogEm.e("EM", "ServiceTypeEnum serviceType: " + mService_Name);
                    this.showAlertMessage(Constants.alert, Constants.service);
                }
            } else {
                LogEm.e("EM", "DashboardActivity:::Multiple Type services:::");
                this.startMultipleTypeServicesTitleListScreen(objservice);
            }
        }
    }

    /**
     * A single-level bean is opened directly by file type. Otherwise the whole list goes to
     * DisplayFileTypeListing.
     */
    private void startLMSTypeScreen(final ArrayList<PaperMasterBean> list, final ProductServiceBean productServiceBean) {
        LogEm.e("EM", "::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::" + list.get(0).getContent_id());
        if (list.get(0).isSingleLevelFound()) {
            final ContentFileMediaBean selectedFilePath = new Util().getSelectedFilePath(this.getActivity(), list.get(0).getContent_id(), list.get(0).getObjPaperServiceDetailBean().getmService_Type());
            com.com.em.util.Constants.content_path = list.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
            EmCryptoService.decryptString(selectedFilePath.getFile_path());
            String filePath = list.get(0).getObjPaperServiceDetailBean().getHtmlPathforLMS().replaceAll("[^\\p{Print}]", "");
            LogEm.e("EM", "LMS FILE PATH:::::::::::::: :: " + filePath);
            String relativePath;
            String absolutePath;
            // For type ELEVEN, content sits under crsemr/ in the project folder. Example:
            // "x/index.htm" becomes relativePath "crsemr/x/index.htm" and absolutePath sdCard_Path
            // + projectName_fromxml + "/crsemr/x/index.htm". No separator is inserted after
            // sdCard_Path.
            if (list.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                relativePath = "crsemr/" + filePath;
                absolutePath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + relativePath;
                // From here, filePath is the crsemr-relative path. The player.htm and ".htm" tests
                // and the lms.js-branch call all see that form.
                filePath = relativePath;
            } else {
                absolutePath = this.getHtmlFilePath(filePath);
                relativePath = com.com.em.util.Constants.content_path + "/" + filePath;
            }
            // Fall back to the external SD card copy when the content is not on internal storage
            try {
                if (!new File(absolutePath).exists()) {
                    // The external copy is built from relativePath, so each branch above must set
                    // relativePath from the project folder. absolutePath changes only when that
                    // copy exists; otherwise the not-found alert below fires.
                    final String externalPath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Mivinex/" + com.com.em.util.Constants.projectName_fromxml + "/" + relativePath;
                    if (new File(externalPath).exists()) {
                        absolutePath = externalPath;
                    }
                }
            } catch (Exception ignored) {

            }
            final File file = new File(absolutePath);
            LogEm.e("EM", "file path 1 :: " + file.getAbsolutePath());
            LogEm.e("EM", "Constants.content_path 2 :: " + com.com.em.util.Constants.content_path);
            // A missing file stops here only for paths without ".pdf". A ".pdf" path goes on even
            // when no file exists.
            if (!file.exists() && !absolutePath.contains(".pdf")) {
                this.dismissProgDialog();
                this.showAlertMessage(Constants.alert, Constants.file_not_found);
            } else {
                final String parent = file.getAbsoluteFile().getParent();
                // listFiles returns null when the parent is missing or unreadable; the lms.js
                // check then stays false.
                final File[] listFiles = new File(parent).listFiles();
                // iSpring content ships an lms.js beside its page
                boolean isIspring = false;
                if (listFiles != null) {
                    for (int n = 0; n < listFiles.length; n++) {
                        // The test is a substring match on the lowercased name, so "LMS.JS",
                        // "player_lms.js" and "lms.json" all count.
                        if (listFiles[n].getName().toLowerCase().contains("lms.js")) {
                            isIspring = true;
                            break;
                        }
                    }
                }
                LogEm.e("EM", ":::IsContentIspring:::" + isIspring);
                if (isIspring) {
                    this.dismissProgDialog();
                    // iMainclass and startTime are set only on the lms.js path.
                    this.iMainclass = 1;
                    this.startTime = System.currentTimeMillis();
                    this.isContainISpring(filePath, list.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (filePath.contains("player.htm")) {
                    this.dismissProgDialog();
                    this.isContainISpring(filePath, list.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (filePath.contains(".htm") && list.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    this.dismissProgDialog();
                    this.isContainLms(absolutePath, list.get(0).getObjPaperServiceDetailBean().getmService_Name(), list.get(0).getObjPaperServiceDetailBean());
                } else {
                    LogEm.e("EM", "file_root_dir_path DDSSSSS:: " + absolutePath);
                    // On API level 17 or lower, except on Samsung devices, every file type goes to
                    // DisplayFileTypeService, including mp4.
                    if (Build.VERSION.SDK_INT <= 17 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                        this.dismissProgDialog();
                        Intent intent2 = new Intent(this.getActivity(), DisplayFileTypeService.class);
                        intent2.setFlags(805306368);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", list.get(0));
                        intent2.putExtra("bundle", bundle);
                        this.startActivity(intent2);
                    } else if (filePath.toLowerCase().contains(".mp4")) {
                        try {
                            // The page is written to index.html at the root of external storage.
                            // createNewFile returns false when the file exists, and
                            // FileOutputStream then truncates it, so each play replaces the
                            // previous page. The writer uses the platform default charset.
                            File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            file2.createNewFile();
                            FileOutputStream fos = new FileOutputStream(file2);
                            OutputStreamWriter osr = new OutputStreamWriter(fos);
                            osr.append(mp4Template(prepareServicePlayUrl(filePath, com.com.em.util.Constants.content_path)));
                            osr.close();
                            fos.close();
                            // Only this manufacturer gets Mecerplayer, with the same URL that was
                            // put into the page.
                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                Intent mecerintent = new Intent(this.getActivity(), Mecerplayer.class);
                                mecerintent.putExtra("urldata", prepareServicePlayUrl(filePath, com.com.em.util.Constants.content_path));
                                this.startActivity(mecerintent);
                            } else if (1 != Util.Osname()) {
                                LogEm.e("EM", "EM browser Commented");
                            } else {
                                this.dismissProgDialog();
                                this.showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
                            }
                            this.dismissProgDialog();
                        } catch (Exception ex2) {
                        }
                    } else {
                        this.dismissProgDialog();
                        Intent intent3 = new Intent(this.getActivity(), DisplayFileTypeService.class);
                        intent3.setFlags(805306368);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("data", list.get(0));
                        intent3.putExtra("bundle", bundle2);
                        this.startActivity(intent3);
                    }
                }
            }
        } else {
            // Any failure to open the listing is swallowed, and no screen opens.
            try {
                this.dismissProgDialog();
                final Intent intent4 = new Intent(this.getActivity(), DisplayFileTypeListing.class);
                intent4.setFlags(805306368);
                final Bundle bundle3 = new Bundle();
                bundle3.putSerializable("data", list);
                intent4.putExtra("bundle", bundle3);
                this.startActivity(intent4);
            } catch (Exception ex3) {
            }
        }
    }

}
