package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.AnimationServiceTypeListing;
import com.com.em.emannotate.ChapterWiseFormulaActivity;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.DisplayCrsTitleTypeListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayQuestionTypeService;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.emannotate.TestChooseActivityNemr;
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Fragment that turns a selected product service into the screen for its type. LoadServices picks
 * a branch by service name first, then by service type.
 */
public class SubjectUnitFragment extends Fragment implements View.OnClickListener,
        GetSubjectChapterTopicSelectionTaskListener, GetSubjectChapterTopicSelectionTaskListenerUnitFlow,
        ServiceSelectionListenerUnitFlow, DataserviceListener {
    /**
     * Static, so these values are shared by every instance. -1 means nothing has been picked;
     * startTestService forwards both as intent extras.
     */
    public static int clicked_pos = -1;
    public static int clicked_grp_id = -1;
    ArrayList<FormulaDetailBean> fdb_list = new ArrayList<>();
    int board_service_id;
    String rack_id;
    String rack_name;
    private int isAvaEbookSerInIntlDb = 0;
    private ProgressDialog pDialog;
    private String TAG = "EM";
    private int iMainclass = 0;
    private long startTime = 0;

    /**
     * The formula list travels inside a nested Bundle ("BUNDLE", key "BEAN"), not as a direct
     * intent extra, so the receiver must unwrap it. rack_id is sent as CHAPTER_ID.
     */
    private void startFormulaService(String rack_name,
                                     int board_service_id, String chapterId, ArrayList<FormulaDetailBean> formula_detail_bean) {
        Intent i = new Intent(getActivity(), ChapterWiseFormulaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", formula_detail_bean);
        i.putExtra("CHAPTER_NAME", rack_name);
        i.putExtra("BOARD_SERVICE_ID", board_service_id);
        i.putExtra("CHAPTER_ID", chapterId);
        i.putExtra("BUNDLE", bundle);
        startActivity(i);
    }

    /**
     * The dialog cannot be cancelled, so only the OK button closes it. The title is fixed and only
     * msg2 is shown.
     */
    private void showAlertMessage(String msg1, String msg2) {
        AlertDialog.Builder alb = new AlertDialog.Builder(getActivity());
        alb.setTitle("Learning App");
        alb.setMessage(msg2);
        alb.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alb.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * The name tests run in order and ignore case. A name containing both "animation" and
     * "formula" takes the animation branch. An animation service whose type is neither TWO nor
     * THREE opens no screen and shows no message.
     */
    private void LoadServices(ProductServiceBean objProductGroupServiceBean) {
        String service_name = objProductGroupServiceBean.getmService_Name();
        LogEm.e("EM", "DashboardAct ::: LoadServices");
        if (service_name.toLowerCase().contains("animation")) {
            String serviceType = objProductGroupServiceBean.getmService_Type();
            if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                if (objProductGroupServiceBean.getObjContentIds().size() == 1) {
                    ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductGroupServiceBean.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans != null) {
                        startCrsTitleTypeService(arrPaperMasterBeans);
                    } else
                        showAlertMessage("Alert", "No level found selected service!");

                } else {
                    ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductGroupServiceBean.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans.size() > 0) {
                        startCrsTitleTypeService(arrPaperMasterBeans);
                    } else {
                        showAlertMessage("Alert", "No level found selected service!");
                    }
                }
            } else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                LogEm.e(TAG, "DashBoardActivity :::: ServiceTypeEnum:CRS:::: " + ServiceTypeEnum.THREE.toString());
                if (objProductGroupServiceBean.getObjContentIds().size() == 1) {
                    ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductGroupServiceBean.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans.size() > 0) {
                        startCrsTypeService(arrPaperMasterBeans);
                    } else {
                        // The progress dialog blocks back and outside touches, so it is closed
                        // before the alert. Otherwise both would stay on screen.
                        dismissProgDialog();
                        showAlertMessage(Constants.alert, Constants.no_data_selected_service);
                    }
                } else if (objProductGroupServiceBean.getObjContentIds().size() > 1) {
                    ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductGroupServiceBean.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans.size() > 0) {
                        startCrsTypeService(arrPaperMasterBeans);
                    } else {
                        dismissProgDialog();
                        showAlertMessage(Constants.alert, Constants.no_data_selected_service);
                    }
                } else {
                    dismissProgDialog();
                    showAlertMessage(Constants.alert, Constants.no_level);
                }
            }
        } else if (service_name.toLowerCase().contains("formula")) {
            isAvaEbookSerInIntlDb = 1;
            Log.e("board_service_id", "board_service_id" + board_service_id);
            Log.e("rack_container_id", "::::::::Rack_id_formula:::::::" + Constants.str_board_container_id);

            // parseInt throws NumberFormatException when str_board_container_id is null or not a
            // whole number. Nothing here catches it.
            int rack_container_id = Integer.parseInt(Constants.str_board_container_id);
            fdb_list = getFormulasForSelectedChapter(
                    board_service_id, rack_container_id);

            // rack_name goes in as the chapter name and rack_id as the chapter id.
            startFormulaService(rack_name,
                    board_service_id, rack_id, fdb_list);
        } else {
            LogEm.e("EM", "DashboardActivity LoadServices Else");

            // With exactly one content id, a single synthetic paper marked single-level is built.
            // The CRS-title and LMS starters then open that content directly instead of a listing.
            if (objProductGroupServiceBean.getObjContentIds().size() == 1) {
                ContentIdsBean objContentIdsBean = objProductGroupServiceBean.getObjContentIds().get(0);
                PaperMasterBean objPaper = new PaperMasterBean();
                objPaper.setSingleLevelFound(true);
                objPaper.setContent_id(objContentIdsBean.getmContentId());
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());

                // FOR PRODUCT SERVICE BEAN VARIABLES
                if (objContentIdsBean.getmContentFolderName().equals("")) {
                    objPaperServiceDetailBean.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
                } else objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());

                // Here the precedence is reversed: the product's service name wins unless it is
                // empty, and then the content id's name is used.
                if (!objProductGroupServiceBean.getmService_Name().equals("")) {
                    objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());
                } else
                    objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getObjContentIds().get(0).getmServiceName());

                if (objContentIdsBean.getmServiceType().equals(""))
                    objPaperServiceDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
                else
                    objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());


                if (objContentIdsBean.getmTemplateId() == -1) {
                    objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                } else
                    objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());

                if (objProductGroupServiceBean.getmTemplate_Id() == -1) {
                    objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                } else
                    objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());

                // An empty language type on the content id falls back to the product's language
                // type.
                if (objContentIdsBean.getmLangType().equals(""))
                    objPaperServiceDetailBean.setmLangType(objProductGroupServiceBean.getmLangType());
                else
                    objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());

                objPaperServiceDetailBean.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
                objPaper.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
                objPaper.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
                objPaper.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                ArrayList<PaperMasterBean> arrPaperdata = new ArrayList<PaperMasterBean>();
                arrPaperdata.add(objPaper);
                // The type is trimmed before each comparison, and the comparison ignores case, so
                // padded or lower-case values still match the enum text. Types ONE and FOURTEEN
                // both open the file screen.
                String serviceType = objPaperServiceDetailBean.getmService_Type();
                LogEm.e("EM", "------------>-------Service Type-------->" + serviceType.trim());
                if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString()))
                    startFileTypeScreen(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString()))
                    startCrsTitleTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString()))
                    startCrsTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString()))
                    startPaperTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString()))
                    startLOTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
                    try {
                        // isEBookDownloading is static, so while it is true every later TEN
                        // selection only logs. Any failure in the lookup is treated as no local
                        // copy.
                        if (!EbookDownloadTask.isEBookDownloading) {
                            String pdflocalpath = "";
                            try {
                                // This source is opened against SubjectSelectionView.mActivity
                                // rather than this fragment's activity. The path is keyed by the
                                // content id as text plus Constants.licenseId.
                                LoliPopCommentsDataSource pdfsource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
                                pdfsource.open();
                                pdflocalpath = pdfsource.getPdflocalPath(String.valueOf(arrPaperdata.get(0).getContent_id()), Constants.licenseId);
                            } catch (Exception e) {
                                pdflocalpath = "";

                            }

                            // A null or empty path means no local copy exists yet, and it sets the
                            // static download flag.
                            if (pdflocalpath == null || pdflocalpath.equalsIgnoreCase("")) {
                                EbookDownloadTask.isEBookDownloading = true;
                            } else {
                                LogEm.e("EM", ":::::::::::::Pdf Viwer Start::::::::::::::::::");
                            }
                        } else {
                            LogEm.e("EM", "BOLOCKEDDDDDDD");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    // This is always true here, because the paper was marked single-level above.
                    // The HTML path therefore always comes from the first content id when one
                    // exists.
                    if (arrPaperdata.get(0).isSingleLevelFound()) {
                        ArrayList<ContentIdsBean> arrContentBean = objProductGroupServiceBean.getObjContentIds();

                        if (arrContentBean != null && arrContentBean.size() > 0) {
                            String path = arrContentBean.get(0).getHtmlParhforLmsContent();
                            arrPaperdata.get(0).getObjPaperServiceDetailBean().setHtmlPathforLMS(path);
                        }
                    }
                    startLMSTypeScreen(arrPaperdata, objProductGroupServiceBean);

                } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString()))
                    startCrsTitleTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString()))
                    startCrsTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString()))
                    startPaperTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString()))
                    startLOTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
                    try {
                        NcrtBooks ncrtBooks=new NcrtBooks(arrPaperdata);
                        ncrtBooks.execute("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())) {

                    LogEm.e(TAG, "ServiceTypeEnum serviceType:JSON_ACTIVITY :::" + serviceType);
                    startFileTypeScreen(arrPaperdata);
                } else {
                    // Unknown types close the progress dialog first, so the alert is not hidden
                    // behind it.
                    dismissProgDialog();
                    LogEm.e(TAG, "ServiceTypeEnum serviceType: " + serviceType);
                    showAlertMessage(Constants.alert, Constants.service);
                }

            } else {
                // Reached for zero content ids as well as for several.
                LogEm.e("EM", "DashboardActivity:::Multiple Type services:::");
                startMultipleTypeServicesTitleListScreen(objProductGroupServiceBean);
            }
        }
    }

    /**
     * Requires a non-empty list and reads only the first paper's service detail. The name must
     * contain both "animation" and "moral stories" to open the animation listing. Multi-level
     * papers get the title listing, and a single level resolves its file first.
     */
    private void startCrsTitleTypeService(ArrayList<PaperMasterBean> arrPaperdata) {

        dismissProgDialog();
        Bundle bundle = new Bundle();
        if (arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("animation") && arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("moral stories")) {
            Intent intent = new Intent(getActivity(), AnimationServiceTypeListing.class);
            bundle.putSerializable("data", arrPaperdata);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            dismissProgDialog();
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else if (!arrPaperdata.get(0).isSingleLevelFound()) {
            Intent intent = new Intent(getActivity(), DisplayCrsTitleTypeListing.class);
            bundle.putSerializable("data", arrPaperdata);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else {
            new GetFilePath(DisplayCRSTitleTypeService.class).execute(arrPaperdata.get(0));
        }

    }

    /**
     * Function to dismiss progress dialog.
     *
     * @throws NullPointerException
     */
    private void dismissProgDialog() throws NullPointerException {
        // Does nothing when no dialog was prepared or it is already closed. This lets every exit
        // path call it unconditionally.
        if (null != pDialog && pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Function to prepare progress dialog.
     */
    private void prepareProgDialog() {
        // The dialog cannot be dismissed by the back key or an outside touch. Every path that
        // follows a prepare must call dismissProgDialog.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(Constants.loading);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
    }

    private void startGSGService(PaperMasterBean objPaperMasterBean) {
        dismissProgDialog();
        LogEm.e("EM", "DashBoardFragment::::Start GSG");
    }

    /**
     * A single-level paper opens its file directly, and anything else opens
     * DisplayFileTypeListing. Constants.content_path is set globally here and read later when
     * building the mp4 URL.
     */
    private void startLMSTypeScreen(final ArrayList<PaperMasterBean> arrPaperdata, ProductServiceBean objProductGroupServiceBean) {
        Bundle bundle;
        LogEm.e("EM", "::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::" + arrPaperdata.get(0).getContent_id());

        if (arrPaperdata.get(0).isSingleLevelFound()) {
            ContentFileMediaBean objFilePath = new Util().getSelectedFilePath(getActivity(),
                    arrPaperdata.get(0).getContent_id(), arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Type());
            Constants.content_path = arrPaperdata.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
            EmCryptoService.decryptString(objFilePath.getFile_path());
            String file_name = arrPaperdata.get(0).getObjPaperServiceDetailBean().getHtmlPathforLMS().replaceAll("[^\\p{Print}]", "");
            LogEm.e(TAG, "LMS FILE PATH:::::::::::::: :: " + file_name);
            String file_root_dir_path = "";

            if (arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                // The prefix stays in file_name for the checks below. For example, "x/index.htm"
                // becomes sdCard_Path + projectName_fromxml + "/crsemr/x/index.htm".
                file_name = "crsemr/" + file_name;
                file_root_dir_path = Constants.sdCard_Path + Constants.projectName_fromxml + "/" + file_name;
            } else {
                file_root_dir_path = getHtmlFilePath(file_name);
            }

            File file = new File(file_root_dir_path);
            LogEm.e(TAG, "file path 1 :: " + file.getAbsolutePath());
            LogEm.e(TAG, "Constants.content_path 2 :: " + Constants.content_path);
            // A path containing ".pdf" passes even when the file does not exist.
            if (file.exists() || (file_root_dir_path.contains(".pdf"))) {
                boolean isISpringContent = false;
                File fileP = file.getAbsoluteFile();

                File folder = new File(fileP.getParent());
                File[] listOfFiles = folder.listFiles();
                if (listOfFiles != null) {
                    // Any file in the same folder whose name contains "lms.js", in any case, marks
                    // the content as iSpring. The scan stops at the first match.
                    for (int i = 0; i < listOfFiles.length; i++) {
                        if (listOfFiles[i].getName().toLowerCase().contains("lms.js")) {
                            isISpringContent = true;
                            break;
                        }
                    }
                }

                LogEm.e("EM", ":::IsContentIspring:::" + isISpringContent);
                // The order matters: iSpring detection wins over "player.htm", which wins over a
                // plain ".htm" for type ELEVEN.
                if (isISpringContent) {
                    dismissProgDialog();
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();
                    isContainISpring(file_name,
                            arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (file_name.contains("player.htm")) {
                    dismissProgDialog();
                    isContainISpring(file_name,
                            arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (file_name.contains(".htm") && arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    dismissProgDialog();
                    this.isContainLms(file_root_dir_path, arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else {
                    LogEm.e(TAG, "file_root_dir_path DDSSSSS:: " + file_root_dir_path);
                    // On API 17 or lower, except on Samsung devices, every file, mp4 included,
                    // opens DisplayFileTypeService before the mp4 check is reached.
                    if (Build.VERSION.SDK_INT <= 17 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                        dismissProgDialog();
                        iMainclass = 1;
                        startTime = System.currentTimeMillis();
                        Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        bundle = new Bundle();
                        bundle.putSerializable("data", arrPaperdata.get(0));
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else if (file_name.toLowerCase().contains(".mp4")) {
                        try {
                            // The wrapper is written to index.html at the root of external
                            // storage. FileOutputStream truncates it, so each play replaces the
                            // previous page.
                            File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            file1.createNewFile();
                            FileOutputStream fos = new FileOutputStream(file1);
                            OutputStreamWriter osw = new OutputStreamWriter(fos);
                            osw.append(mp4Template(prepareServicePlayUrl(file_name, Constants.content_path)));
                            // The writer is closed before the stream so its buffered characters
                            // are flushed into the file.
                            osw.close();
                            fos.close();
                            // The manufacturer match ignores case. Only that device gets
                            // Mecerplayer with the play URL.
                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                Intent intent = new Intent(getActivity(), Mecerplayer.class);
                                intent.putExtra("urldata", prepareServicePlayUrl(file_name, Constants.content_path));
                                startActivity(intent);
                            } else {
                                if (Util.Osname() == 1) {
                                    dismissProgDialog();
                                    showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
                                } else {
                                    LogEm.e("EM", "EM browser Commented");
                                }
                            }
                            dismissProgDialog();
                        } catch (Exception e) {
                        }
                    }
                    // These are the conditions for other html contents
                    else {
                        iMainclass = 1;
                        startTime = System.currentTimeMillis();
                        dismissProgDialog();
                        Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        bundle = new Bundle();
                        bundle.putSerializable("data", arrPaperdata.get(0));
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }
            } else {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        } else {
            dismissProgDialog();
            Intent intent = new Intent(getActivity(), DisplayFileTypeListing.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            bundle = new Bundle();
            bundle.putSerializable("data", arrPaperdata);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    /**
     * The static clicked_pos and clicked_grp_id go to the test screen under the keys "postion" and
     * "clicked_group_id".
     */
    private void startTestService(PaperMasterBean objPaperMasterBean) {
        dismissProgDialog();
        Intent intent = new Intent(getActivity(), TestChooseActivityNemr.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", objPaperMasterBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bundle", bundle);
        intent.putExtra("postion", clicked_pos);
        intent.putExtra("clicked_group_id", clicked_grp_id);
        startActivity(intent);
    }

    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;

    private void startQuestionTypeService(
            ArrayList<ContentQuestionMediaBean> arrContentQuestionMediaBean) {
        dismissProgDialog();
        // get() cannot return null in this method, because the parameter keeps a strong reference
        // to the list. The reference is cleared once the activity has been started.
        weakArrContentQuestionMediaBean = new WeakReference<ArrayList<ContentQuestionMediaBean>>(arrContentQuestionMediaBean);
        Intent intent = new Intent(getActivity(), DisplayQuestionTypeService.class);
        Bundle bundle = new Bundle();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        bundle.putSerializable("data", weakArrContentQuestionMediaBean.get());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        weakArrContentQuestionMediaBean.clear();
    }

    /**
     * Function to get previous Paper ID's for a chapter.
     *
     * @return Arraylist of paperIds.
     */
    public ArrayList<PaperMasterBean_IITJEE> getPaperIDsForSelectedChapter(String boardClassId, int rackId, int chapterId) {
        ArrayList<PaperMasterBean_IITJEE> previousYearPaperIds;
        previousYearPaperIds = new ArrayList<PaperMasterBean_IITJEE>();
        CommentsDataSource ds;
        String strQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPreviousYearPaperIds_IITJEE(chapterId, rackId, boardClassId);
        ds = new CommentsDataSource(getActivity(), strQuery, "");
        ds.open();
        previousYearPaperIds = ds.getAllPreviousYearPaperIDs();
        ds.close();
        return previousYearPaperIds;
    }

    /**
     * Function to get previous Question ID's for a chapter.
     *
     * @return Arraylist of question details.
     */
    public ArrayList<PaperDetailBean_IITJEE> getQuestionIDsForSelectedChapter(String iPaperMasterId, String paperId) {
        ArrayList<PaperDetailBean_IITJEE> previousYearQuestionIds;
        previousYearQuestionIds = new ArrayList<PaperDetailBean_IITJEE>();
        CommentsDataSource ds;
        // The query text comes from getPYQ with no arguments. The data source is opened and closed
        // around a single read.
        String strQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPYQ();
        ds = new CommentsDataSource(getActivity(), strQuery, "");
        ds.open();
        previousYearQuestionIds = ds.getAllPreviousYearPaperQuestion2();
        ds.close();
        return previousYearQuestionIds;
    }
}
