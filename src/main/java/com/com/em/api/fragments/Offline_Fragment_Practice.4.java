package com.com.em.api.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.R;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.emannotate.ChapterWiseFormulaActivity;
import com.com.em.emannotate.DisplayAllServiceTitleListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayPaperTypeListing;
import com.com.em.emannotate.DisplayPaperTypeService;
import com.com.em.emannotate.DisplayQuestionTypeService;
import com.com.em.emannotate.DisplayQuestionTypeServiceWorkSheet;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.emannotate.PreviousYearQuestionActivity;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Fragment that opens offline content screens for a chosen service. Each start method hides the
 * loading dialog and launches one target screen with its data in a bundle under "bundle" or
 * "BUNDLE".
 */
public class Offline_Fragment_Practice extends Fragment implements ServiceSelectionListener, DataserviceListener {

    public Context activity_context;

    private String clickedTitle;
    private ProgressDialog pDialog;

    private long startTime = 0;
    private int iMainclass = 0;

    /**
     * Set and cleared within one call. The bundle holds its own reference to the list, so clearing
     * only drops this field's referent.
     */
    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;

    private ProgressDialog progressDialog;

    private void startQuestionTypeService(ArrayList<ContentQuestionMediaBean> arrConteQuestionMediaBean) {

        // Assumes a non-empty list. A service name of "Q&A" in any case goes to the worksheet
        // screen, and every other name goes to the plain question screen.
        if (arrConteQuestionMediaBean.get(0).getObjPaperServiceDetailBean().getmService_Name().equalsIgnoreCase("Q&A")) {
            dismissProgDialog();
            iMainclass = 1;
            startTime = System.currentTimeMillis();

            weakArrContentQuestionMediaBean = new WeakReference<>(arrConteQuestionMediaBean);

            Intent mQueScrIntent = new Intent(getActivity(), DisplayQuestionTypeServiceWorkSheet.class);
            Bundle bundle = new Bundle();
            mQueScrIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            bundle.putSerializable("data", weakArrContentQuestionMediaBean.get());
            mQueScrIntent.putExtra("bundle", bundle);
            startActivity(mQueScrIntent);
            // Runs after startActivity, so the list has already been handed to the intent.
            weakArrContentQuestionMediaBean.clear();
        } else {
            dismissProgDialog();
            iMainclass = 1;
            startTime = System.currentTimeMillis();

            weakArrContentQuestionMediaBean = new WeakReference<>(arrConteQuestionMediaBean);

            Intent mQueScrIntent = new Intent(getActivity(), DisplayQuestionTypeService.class);
            Bundle bundle = new Bundle();
            mQueScrIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            bundle.putSerializable("data", weakArrContentQuestionMediaBean.get());
            mQueScrIntent.putExtra("bundle", bundle);
            startActivity(mQueScrIntent);
            weakArrContentQuestionMediaBean.clear();
        }
    }

    /**
     * Static, so the values are shared across instances and outlive this fragment. They stay at -1
     * until set. They are sent with every test launch.
     */
    public static int clicked_pos = -1;
    public static int clicked_grp_id = -1;


    private void startPaperTypeService(ArrayList<PaperMasterBean> arrPaperMasterBean) {
        dismissProgDialog();

        Intent intent_new = null;
        Bundle bundle = new Bundle();
        // With no single level, the listing screen gets the whole list. With a single level, the
        // service screen gets only the first element.
        if (!arrPaperMasterBean.get(0).isSingleLevelFound()) {
            intent_new = new Intent(getActivity(), DisplayPaperTypeListing.class);
            bundle.putSerializable("data", arrPaperMasterBean);
        } else {
            intent_new = new Intent(getActivity(), DisplayPaperTypeService.class);
            bundle.putSerializable("data", arrPaperMasterBean.get(0));
        }
        // Runs after the level check and replaces both the intent and "data". JEE services
        // therefore always open the IITJEE screen with the first element, at any level.
        if (arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("Test Series_JEE")
                || arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("JEE Papers")) {
            intent_new = new Intent(getActivity(), DisplayPaperIITJEEActivityMain.class);
            bundle.putSerializable("data", arrPaperMasterBean.get(0));
        }

        intent_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent_new.putExtra("bundle", bundle);
        startActivity(intent_new);
    }

    private void startTestService(PaperMasterBean paperMasterBean) {
        dismissProgDialog();
        Intent mInt = new Intent(getActivity(), TestChooseActivityNemr.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", paperMasterBean);
        mInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mInt.putExtra("bundle", bundle);
        // The extra name is spelled "postion". The target looks values up by this exact string.
        mInt.putExtra("postion", clicked_pos);
        mInt.putExtra("clicked_group_id", clicked_grp_id);
        startActivity(mInt);
    }

    private void startGSGService(PaperMasterBean arrPaperMasterBean) {
        dismissProgDialog();
        LogEm.e("EM", "DashBoardFragment::::Start GSG");
    }

    private void startMultipleTypeServicesTitleListScreen(ProductServiceBean productServiceBean) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), DisplayAllServiceTitleListing.class);
        bundle.putSerializable("data", productServiceBean);
        bundle.putString("title", clickedTitle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        dismissProgDialog();
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void startPdfViewerApp(String path, int position) {
        // A null path returns without launching anything. activity_context and getActivity() must
        // both be non-null here.
        if (path == null)
            return;
        Intent intent = new Intent(
                activity_context,
                com.com.em.emannotate.PdfAnnotationFragActivity.class);
        intent.putExtra("file_path", path);
        intent.putExtra("is_last_open_pdf", false);
        intent.putExtra("isBookmark", false);
        intent.putExtra("isFavorite", false);
        intent.putExtra("isExitOption", false);
        getActivity().startActivity(intent);
    }

    private String prepareServicePlayUrl(String filePath) {
        String content_path = com.com.em.util.Constants.content_path;

        // Content is served by the local web server on port 8087
        URI uri = null;
        try {
            uri = new URI("http", null, "localhost", 8087, "/" + content_path + "/" + filePath, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    private String prepareServicePlayUrl(String filePath, String parent_folderpath) {
        // Side effect: overwrites the global Constants.content_path, which later lookups read.
        com.com.em.util.Constants.content_path = parent_folderpath;

        URI uri = null;
        try {
            // An mp4 under crsemr/public/resources/video is already rooted, so the parent folder
            // is not prefixed. Every other path goes under parent_folderpath.
            if (filePath.contains(".mp4") && filePath.contains("crsemr/public/resources/video")) {
                uri = new URI("http", null, "localhost", 8087, "/" + filePath, null, null);
            } else {
                uri = new URI("http", null, "localhost", 8087, "/" + parent_folderpath + "/" + filePath, null, null);
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    private void startPreviousPaperQuestionService(ArrayList<PaperDetailBean_IITJEE> arrPaperDetailBean_IITJEEs) {
        Intent intent = new Intent(getActivity(), PreviousYearQuestionActivity.class);
        Bundle bundle = new Bundle();


        bundle.putSerializable("BEAN", arrPaperDetailBean_IITJEEs);

        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    private void startFormulaService(String topic_name, int id, String book_id, ArrayList<FormulaDetailBean> arrFormulaDetailBean) {
        Intent intent = new Intent(getActivity(), ChapterWiseFormulaActivity.class);

        Bundle bundle = new Bundle();

        bundle.putSerializable("BEAN", arrFormulaDetailBean);

        intent.putExtra("CHAPTER_NAME", topic_name);
        intent.putExtra("BOARD_SERVICE_ID", id);
        intent.putExtra("CHAPTER_ID", book_id);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);

    }

    private void startFileTypeScreen(final ArrayList<PaperMasterBean> arrPaperMasterBeen) {
        LogEm.e("EM", "::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::");
        boolean isContentIspring = false;
        // Only the single-level case resolves and plays a file. Otherwise the whole list goes to
        // the listing screen.
        if (arrPaperMasterBeen.get(0).isSingleLevelFound()) {
            ContentFileMediaBean objContentFileMediaBean = new Util().getSelectedFilePath(getActivity(), arrPaperMasterBeen.get(0).getContent_id(),
                    arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Type());

            // Must run before relative_path is built, because the non-ELEVEN branch reads this
            // global.
            com.com.em.util.Constants.content_path = arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();

            String enc_file_name = EmCryptoService.decryptString(objContentFileMediaBean.getFile_path());
            // Removes every character outside the ASCII printable class from the decrypted name,
            // including non-ASCII letters.
            enc_file_name = enc_file_name.replaceAll("[^\\p{Print}]", "");
            LogEm.e("EM", "enc_file_name :: " + enc_file_name);

            String file_root_dir_path = "";
            // Path relative to the project folder, used for the external SD card lookup
            String relative_path;

            // ELEVEN content lives under "crsemr/" below sdCard_Path plus the project name. Other
            // types resolve through getHtmlFilePath.
            if (arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                enc_file_name = "crsemr/" + enc_file_name;
                relative_path = enc_file_name;
                file_root_dir_path = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + enc_file_name;
            } else {
                file_root_dir_path = getHtmlFilePath(enc_file_name);
                relative_path = com.com.em.util.Constants.content_path + "/" + enc_file_name;
            }


            // The external SD card copy under /Learnmate/<project>/ is used only when the primary
            // path is missing and the card copy exists. Any exception keeps the primary path.
            try {
                File checkDirectAndroidFile = new File(file_root_dir_path);
                if (!checkDirectAndroidFile.exists()) {

                    File checkExternalStorageFile = new File(com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Learnmate/" + com.com.em.util.Constants.projectName_fromxml + "/" + relative_path);

                    if (checkExternalStorageFile.exists()) {
                        file_root_dir_path = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Learnmate/" + com.com.em.util.Constants.projectName_fromxml + "/" + relative_path;
                    }

                }
            } catch (Exception e) {

            }

            File file = new File(file_root_dir_path);
            LogEm.e("EM", "file path 1 :: " + file.getAbsolutePath());
            LogEm.e("EM", "Constants.content_path 2 :: " + com.com.em.util.Constants.content_path);
            // A path containing ".pdf" continues even when the file is missing. Anything else
            // missing shows the not-found alert.
            if (file.exists() || file_root_dir_path.contains(".pdf")) {
                String extFile_dir_path = file.getAbsoluteFile().getParent();
                File mFile = new File(extFile_dir_path);
                File[] fileslist = mFile.listFiles();
                if (fileslist != null) {
                    // The content counts as iSpring if any file in the same folder has "lms.js" in
                    // its name. A null listing, from a missing folder or a non-folder, counts as
                    // not iSpring.
                    for (int i = 0; i < fileslist.length; i++) {
                        if (fileslist[i].getName().toLowerCase().contains("lms.js")) {
                            isContentIspring = true;
                            break;
                        } else {
                            isContentIspring = false;
                        }
                    }
                } else {
                    isContentIspring = false;
                }

                LogEm.e("EM", ":::IsContentIspring:::" + isContentIspring);

                // The order matters: the iSpring check first, then "player.htm", then ".htm" for
                // ELEVEN only. Everything else falls through to the file screen or the mp4
                // handling.
                if (isContentIspring) {
                    dismissProgDialog();
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();

                    isContainISpring(enc_file_name, arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Name());

                } else if (enc_file_name.contains("player.htm")) {
                    dismissProgDialog();

                    isContainISpring(enc_file_name, arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (enc_file_name.contains(".htm") && arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    dismissProgDialog();
                    isContainLms(file_root_dir_path, arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else {
                    LogEm.e("EM", "file_root_dir_path DDSSSSS:: " + file_root_dir_path);

                    // Above API 17 on non-Samsung devices, every file goes to
                    // DisplayFileTypeService. The mp4-specific path below runs only on older or
                    // Samsung devices.
                    if (Build.VERSION.SDK_INT > 17 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                        dismissProgDialog();
                        Intent intent = new Intent(getActivity(),
                                DisplayFileTypeService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data",
                                arrPaperMasterBeen.get(0));
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        if (enc_file_name.toLowerCase().contains(".mp4")) {
                            try {
                                // Writes index.html at the external storage root. createNewFile
                                // does nothing if the file exists, but FileOutputStream truncates
                                // it, so each call replaces the page.
                                File indexHtmlFile = new File(
                                        Environment
                                                .getExternalStorageDirectory()
                                                .getAbsolutePath()
                                                + "/index.html");
                                indexHtmlFile.createNewFile();
                                FileOutputStream fOut = new FileOutputStream(indexHtmlFile);
                                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                                myOutWriter.append(mp4Template(prepareServicePlayUrl(enc_file_name
                                        , com.com.em.util.Constants.content_path)));
                                myOutWriter.close();
                                fOut.close();
                                // Only MECER devices get a player, which is given the URL
                                // directly. When Util.Osname() returns 1, a not-supported dialog
                                // is shown. In all other cases the page is written but nothing is
                                // launched.
                                if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                    Intent intent = new Intent(getActivity(),
                                            Mecerplayer.class);
                                    intent.putExtra("urldata",
                                            prepareServicePlayUrl(enc_file_name
                                                    , com.com.em.util.Constants.content_path));
                                    startActivity(intent);
                                } else if (1 == Util.Osname()) {
                                    dismissProgDialog();
                                    showDialog_File_Not_Found(
                                            com.com.em.util.Constants.alert,
                                            com.com.em.util.Constants.txt_filetypenotsupported);
                                } else {
                                    LogEm.e("EM", "EM browser Commented");
                                }
                                dismissProgDialog();
                            } catch (Exception e) {

                            }
                        } else {
                            dismissProgDialog();
                            Intent intent = new Intent(getActivity(),
                                    DisplayFileTypeService.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data",
                                    arrPaperMasterBeen.get(0));
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    }
                }
            } else {
                dismissProgDialog();
                showAlertMessage(com.com.em.util.Constants.alert,
                        com.com.em.util.Constants.file_not_found);
            }
        } else {

            dismissProgDialog();
            Intent intent = new Intent(getActivity(),
                    DisplayFileTypeListing.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", arrPaperMasterBeen);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    private void showProgressDialog() {
        try {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setMessage(com.com.em.util.Constants.loading);
            pDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Acts only on progressDialog. The dialogs built by showProgressDialog and prepareProgDialog
     * live in pDialog and are closed by dismissProgDialog.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void prepareProgDialog() {
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(com.com.em.util.Constants.loading);

        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
    }

    private void dismissProgDialog() throws NullPointerException {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Always ends with a fresh dialog. An existing one is dismissed, cancelled and dropped first,
     * so repeated calls never stack dialogs. Failures are swallowed.
     */
    private void showProgDialog() throws NullPointerException {
        try {
            if (pDialog == null)
                prepareProgDialog();
            else {

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    pDialog.dismiss();
                    pDialog.cancel();
                    pDialog = null;
                } catch (Exception e) {
                }
                prepareProgDialog();
            }
        } catch (Exception e) {
        }
    }

    /**
     * One-button notice: "No" is hidden, and only "Yes" closes it. setCancelable(false) still
     * applies when called after show().
     */
    public void showDialog_File_Not_Found(String title, String message) {
        final Dialog mahDialog = new Dialog(getActivity());
        mahDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mahDialog.setContentView(R.layout.alertboxdialog);
        mahDialog.setTitle(title);
        TextView txt_title = (TextView) mahDialog.findViewById(R.id.txt_title);
        txt_title.setText(" " + message);

        Button btn_yes = (Button) mahDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) mahDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    mahDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
        mahDialog.show();
        mahDialog.setCancelable(false);

    }

    private void showAlertMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Learnmate");
        builder.setMessage(message);
        builder.setPositiveButton(com.com.em.util.Constants.txt_msg_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog default_dialog = builder.create();
        default_dialog.setCancelable(false);
        default_dialog.show();

        // getButton returns the button only after show(), so the colour is set last.
        default_dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));

    }
}
