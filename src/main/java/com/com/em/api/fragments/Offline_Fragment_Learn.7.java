package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.android.em.process.MainActivity;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.ChapterWiseFormulaActivity;
import com.com.em.emannotate.DisplayAllServiceTitleListing;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayPaperTypeService;
import com.com.em.emannotate.MediaFileTypeDisplayHelper;
import com.com.em.emannotate.PreviousYearQuestionActivity;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * This fragment routes a selected learn service to the screen that displays it, using local
 * content only.
 */
public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener{
    private ProgressDialog pDialog;
    /**
     * This is the group bean currently being opened. startContentDisplayScreen reads fallbacks
     * from it, and the TWELVE branch replaces its content id list.
     */
    private ProductServiceBean objProductGroupServiceBean;
    /**
     * Used only to look up content ids for question-type services.
     */
    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    private String prepareServicePlayUrl(String filepath){
        String path = "";
        String ip = com.com.em.util.Constants.content_path;
        try{
            URI uri = new URI("http", null,"localhost", 8087,"/"+ip+"/"+ filepath, null, null);
            path = uri.toASCIIString();
            path = path.trim();
            path=changeFileExtensionToLower(path);
        }catch(URISyntaxException e){
            e.printStackTrace();
        }
        // If the URI cannot be built, the exception is only printed and the empty string is
        // returned, so callers get "" rather than null.
        return path;
    }
    /**
     * The progress dialog is closed before the listing activity starts, so it does not stay over
     * the new screen.
     */
    private void startMultipleTypeServicesTitleListScreen(ProductServiceBean productServiceBean) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), DisplayAllServiceTitleListing.class);
        bundle.putSerializable("data", productServiceBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        dismissProgDialog();
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
    /**
     * Flattens one service bean into a list with one display entry per item, picking the first
     * non-empty source: sub-services, then paper masters, then content ids, then the bean itself.
     * dataFrom records which path built each entry (1 to 4).
     */
    public ArrayList<ProductServiceBean> getFinalData(ProductServiceBean objParamProductGroupServiceBean,String serviceTitle){
        ArrayList<ProductServiceBean> finalServiceBeans = new ArrayList<ProductServiceBean>();
        ArrayList<ProductServiceBean> subServices=null;
        subServices = objParamProductGroupServiceBean.getArrSubServicesList();
        if(subServices != null &&objParamProductGroupServiceBean.getArrSubServicesList().size()>0){
            for(int i=0;i<objParamProductGroupServiceBean.getArrSubServicesList().size();i++){
                ProductServiceBean productGroupServiceBean = objParamProductGroupServiceBean.getArrSubServicesList().get(i);
                // A sub-service with more than one content id is split into one entry per id,
                // copying the sub-service's own fields. A sub-service with zero or one id goes to
                // the else branch below.
                if((productGroupServiceBean.getObjContentIds() != null && productGroupServiceBean.getObjContentIds().size() > 1) ){
                    for(int j=0;j<productGroupServiceBean.getObjContentIds().size();j++){
                        ProductServiceBean objProductServiceBean =new ProductServiceBean();
                        objProductServiceBean.setContent_id(productGroupServiceBean.getContent_id());
                        objProductServiceBean.setmBoard_Service_Id(productGroupServiceBean.getmBoard_Service_Id());
                        objProductServiceBean.setmLangType(productGroupServiceBean.getmLangType());
                        objProductServiceBean.setmContent_Folder_Name(productGroupServiceBean.getmContent_Folder_Name());
                        objProductServiceBean.setmService_Name(productGroupServiceBean.getmService_Name());
                        objProductServiceBean.setmService_Type(productGroupServiceBean.getmService_Type());
                        objProductServiceBean.setmServiceStatus(productGroupServiceBean.getmServiceStatus());
                        objProductServiceBean.setmTemplate_Id(productGroupServiceBean.getmTemplate_Id());
                        objProductServiceBean.setPaper_name(productGroupServiceBean.getPaper_name());
                        objProductServiceBean.setDataFrom(1);
                        objProductServiceBean.setRepository_service_id(productGroupServiceBean.getRepository_service_id());
                        objProductServiceBean.setPaperServiceDetailBean(productGroupServiceBean.getPaperServiceDetailBean());
                        ArrayList<ContentIdsBean> objContentIdsBeans = new ArrayList<ContentIdsBean>();
                        objContentIdsBeans.add((ContentIdsBean) productGroupServiceBean.getObjContentIds().get(j));
                        objProductServiceBean.setObjContentIds(objContentIdsBeans);
                        finalServiceBeans.add(objProductServiceBean);
                    }
                }else{
                    // This entry takes the parent's fields, and the sub-service travels inside a
                    // one-element sub-service list.
                    ProductServiceBean objProductServiceBean =new  ProductServiceBean();
                    objProductServiceBean.setContent_id(objParamProductGroupServiceBean.getContent_id());
                    objProductServiceBean.setmBoard_Service_Id(objParamProductGroupServiceBean.getmBoard_Service_Id());
                    objProductServiceBean.setmLangType(objParamProductGroupServiceBean.getmLangType());
                    objProductServiceBean.setmContent_Folder_Name(objParamProductGroupServiceBean.getmContent_Folder_Name());
                    objProductServiceBean.setmService_Name(objParamProductGroupServiceBean.getmService_Name());
                    objProductServiceBean.setmService_Type(objParamProductGroupServiceBean.getmService_Type());
                    objProductServiceBean.setmServiceStatus(objParamProductGroupServiceBean.getmServiceStatus());
                    objProductServiceBean.setmTemplate_Id(objParamProductGroupServiceBean.getmTemplate_Id());
                    objProductServiceBean.setPaper_name(objParamProductGroupServiceBean.getPaper_name());
                    objProductServiceBean.setDataFrom(2);
                    objProductServiceBean.setRepository_service_id(objParamProductGroupServiceBean.getRepository_service_id());
                    objProductServiceBean.setPaperServiceDetailBean(objParamProductGroupServiceBean.getPaperServiceDetailBean());
                    ArrayList<ProductServiceBean> subServicesList = new ArrayList<ProductServiceBean>();
                    subServicesList.add(productGroupServiceBean);
                    objProductServiceBean.setArrSubServicesList(subServicesList);
                    finalServiceBeans.add(objProductServiceBean);
                }
            }
        }else if(objParamProductGroupServiceBean.getArrPaperMasterBeans() != null && objParamProductGroupServiceBean.getArrPaperMasterBeans().size() > 0 ){
            for(int i=0;i<objParamProductGroupServiceBean.getArrPaperMasterBeans().size();i++){
                ProductServiceBean objProductServiceBean =new  ProductServiceBean();
                objProductServiceBean.setContent_id(objParamProductGroupServiceBean.getContent_id());
                objProductServiceBean.setmBoard_Service_Id(objParamProductGroupServiceBean.getmBoard_Service_Id());
                objProductServiceBean.setmLangType(objParamProductGroupServiceBean.getmLangType());
                objProductServiceBean.setmContent_Folder_Name(objParamProductGroupServiceBean.getmContent_Folder_Name());
                objProductServiceBean.setmService_Name(objParamProductGroupServiceBean.getmService_Name());
                objProductServiceBean.setmService_Type(objParamProductGroupServiceBean.getmService_Type());
                objProductServiceBean.setmServiceStatus(objParamProductGroupServiceBean.getmServiceStatus());
                objProductServiceBean.setmTemplate_Id(objParamProductGroupServiceBean.getmTemplate_Id());
                objProductServiceBean.setPaper_name(objParamProductGroupServiceBean.getPaper_name());
                objProductServiceBean.setDataFrom(3);
                objProductServiceBean.setRepository_service_id(objParamProductGroupServiceBean.getRepository_service_id());
                objProductServiceBean.setPaperServiceDetailBean(objParamProductGroupServiceBean.getPaperServiceDetailBean());
                ArrayList<PaperMasterBean> reArrPaperMasterBeanList = new ArrayList<PaperMasterBean>();
                reArrPaperMasterBeanList.add(objParamProductGroupServiceBean.getArrPaperMasterBeans().get(i));
                objProductServiceBean.setArrPaperMasterBeans(reArrPaperMasterBeanList);
                finalServiceBeans.add(objProductServiceBean);
            }
        }else if(objParamProductGroupServiceBean.getObjContentIds() != null && objParamProductGroupServiceBean.getObjContentIds().size() > 0 ){
            for(int i=0;i<objParamProductGroupServiceBean.getObjContentIds().size();i++){
                ContentIdsBean objContentIdsBean = (ContentIdsBean) objParamProductGroupServiceBean.getObjContentIds().get(i);
                // TalkTales entries with an empty HTML path are skipped
                if(objContentIdsBean.getmServiceName().equalsIgnoreCase("LMS-TalkTales")){
                    if( objContentIdsBean.getHtmlParhforLmsContent() != null){
                        if(objContentIdsBean.getHtmlParhforLmsContent().length() == 0 ){
                            continue;
                        }
                        }
                }
                    ProductServiceBean objProductServiceBean =new  ProductServiceBean();
                    objProductServiceBean.setContent_id(objParamProductGroupServiceBean.getContent_id());
                    objProductServiceBean.setmBoard_Service_Id(objParamProductGroupServiceBean.getmBoard_Service_Id());
                    objProductServiceBean.setmLangType(objParamProductGroupServiceBean.getmLangType());
                    objProductServiceBean.setmContent_Folder_Name(objParamProductGroupServiceBean.getmContent_Folder_Name());
                    objProductServiceBean.setmService_Name(objParamProductGroupServiceBean.getmService_Name());
                    objProductServiceBean.setmService_Type(objParamProductGroupServiceBean.getmService_Type());
                    objProductServiceBean.setmServiceStatus(objParamProductGroupServiceBean.getmServiceStatus());
                    objProductServiceBean.setmTemplate_Id(objParamProductGroupServiceBean.getmTemplate_Id());
                    objProductServiceBean.setPaper_name(objParamProductGroupServiceBean.getPaper_name());
                    objProductServiceBean.setDataFrom(4);
                    objProductServiceBean.setRepository_service_id(objParamProductGroupServiceBean.getRepository_service_id());
                    objProductServiceBean.setPaperServiceDetailBean(objParamProductGroupServiceBean.getPaperServiceDetailBean());
                    ArrayList<ContentIdsBean> objContentIdsBeans = new ArrayList<ContentIdsBean>();
                    objContentIdsBeans.add((ContentIdsBean) objParamProductGroupServiceBean.getObjContentIds().get(i));
                    objProductServiceBean.setObjContentIds(objContentIdsBeans);
                    finalServiceBeans.add(objProductServiceBean);
            }
        }else{
            try{
                // An animation service is kept only when its content id is non-zero. Any exception
                // here, such as a null service name, is swallowed, and the bean is not added, so
                // the result can be empty.
                if(objParamProductGroupServiceBean != null && objParamProductGroupServiceBean.getmService_Name().toLowerCase().contains("animation") ){
                    if(objParamProductGroupServiceBean.getContent_id() != 0){
                        finalServiceBeans.add(objParamProductGroupServiceBean);
                    }
                }else{
                    finalServiceBeans.add(objParamProductGroupServiceBean);
                }
            }catch(Exception e){

            }
        }
        return finalServiceBeans;
    }
    private void startPreviousPaperQuestionService(ArrayList<PaperDetailBean_IITJEE> arrPaperDetailBean) {
        Intent intent = new Intent(getActivity(), PreviousYearQuestionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", arrPaperDetailBean);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }
    /**
     * The extras use these keys: id goes under CHAPTER_NAME, name under BOARD_SERVICE_ID, and
     * remed under CHAPTER_ID.
     */
    private void startFormulaService(String id, int name, String remed, ArrayList<FormulaDetailBean> mFormulaArray ) {
        Intent intent = new Intent(getActivity(), ChapterWiseFormulaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", (ArrayList<FormulaDetailBean>) mFormulaArray);
        intent.putExtra("CHAPTER_NAME", id);
        intent.putExtra("BOARD_SERVICE_ID", name);
        intent.putExtra("CHAPTER_ID", remed);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }
    private void startPdfViewerApp(String path,int type) {

        // A null path opens nothing and gives no message. type does not affect what is opened.
        if(path!=null) {
            UtilCommon.openDownlodedFile(getActivity(), path);
        }
    }
    /**
     * Builds a paper master bean from one content id and opens the screen for its service type.
     * objProductGroupServiceBean must be set first, because every branch reads fallbacks from it,
     * and i indexes into its lists for types TWELVE and ELEVEN.
     */
    private void startContentDisplayScreen(
            ContentIdsBean objContentIdsBean, int i) {
            Log.e("EM", ":::DsiplayAllServiceTitleListing:::"+"startContentDisplayScreen()");
            Log.i("EM", "getmLangType :: "+objContentIdsBean.getmLangType());
            Log.i("EM", "getmContentFolderName :: "+objContentIdsBean.getmContentFolderName());
            Log.i("EM", "getmTemplateId :: "+objContentIdsBean.getmTemplateId());
            Log.i("EM", "getmContentId :: "+objContentIdsBean.getmContentId());
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(objContentIdsBean.getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());

            objPaperServiceDetailBean.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
            // An empty folder name or service type on the content id means it inherits the group
            // bean's value. The content id value must be non-null for these equals calls.
            if(objContentIdsBean.getmContentFolderName().equals(""))
            {

                objPaperServiceDetailBean.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
            }
            else
            {
                objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
            }
            objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());
            if(objContentIdsBean.getmServiceType().equals(""))
            {
                objPaperServiceDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
            }
            else
            {
                objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
            }
            // A template id of -1 on the content id means it inherits the group bean's template.
            if(objContentIdsBean.getmTemplateId() == -1){
                objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
            }else{
                objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());
            }
            objPaperMasterBean.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
            objPaperMasterBean.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
            objPaperServiceDetailBean.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            // The type is matched after trimming and ignoring case against the enum's toString. A
            // type that matches none of the branches does nothing, and the progress dialog is left
            // as it is.
            if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())){

            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())){
                MediaFileTypeDisplayHelper objMediaFileTypeDisplayHelper = new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "EM", DisplayFileTypeService.class);
                objMediaFileTypeDisplayHelper.startFileTypeScreen(objPaperMasterBean);
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString()))
            {
                MediaFileTypeDisplayHelper objMediaFileTypeDisplayHelper = new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "EM", DisplayCRSTitleTypeService.class);
                objMediaFileTypeDisplayHelper.startFileTypeScreen(objPaperMasterBean);
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString()))
            {
                MediaFileTypeDisplayHelper objMediaFileTypeDisplayHelper = new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "EM", DisplayCRSTypeService.class);
                objMediaFileTypeDisplayHelper.startFileTypeScreen(objPaperMasterBean);
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString()))
            {
                Bundle bundle = new Bundle();
                Intent intent;
                // This is a case-sensitive substring test on the service name. Any name containing
                // "JEE Papers" opens the IIT JEE paper screen instead of the generic paper screen.
                if(objPaperServiceDetailBean.getmService_Name().contains("JEE Papers"))
                    intent = new Intent(getActivity(), DisplayPaperIITJEEActivityMain.class);
                else
                    intent = new Intent(getActivity(), DisplayPaperTypeService.class);
                bundle.putSerializable("data", objPaperMasterBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bundle", bundle);
                dismissProgDialog();
                startActivity(intent);
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()))
            {
                LogEm.e("EM", "ServiceTypeEnum: "+ServiceTypeEnum.FOUR.toString());
                LogEm.e("EM", "ServiceTypeEnum QUESTION::222222: "+objPaperServiceDetailBean.getmLangType());
                ArrayList<String> arrRepoCont = new ArrayList<>();
                // Only the repository container at index i is queried, so i must be a valid index
                // into getRepository_container_id(). The service ids are passed all together as
                // one comma-joined list.
                arrRepoCont.add(objProductGroupServiceBean.getRepository_container_id().get(i));
                String contentIds = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrRepoCont),  TextUtils.join(",", objProductGroupServiceBean.getRepository_service_id()));
                com.com.em.db.CommentsDataSource commentsDataSource;
                commentsDataSource = new com.com.em.db.CommentsDataSource(getActivity(), contentIds, "main_content");
                commentsDataSource.open();

                ArrayList<ContentIdsBean> listContentIds=new ArrayList<>();
                listContentIds.clear();
                listContentIds=commentsDataSource.getContentIds();
                commentsDataSource.close();
                ArrayList arr = new ArrayList();
                if(listContentIds.size() > 0) {
                    // This replaces the group bean's content id list with the query result. Later
                    // calls on this fragment, including the ELEVEN branch that indexes it by i,
                    // then see the new list.
                    objProductGroupServiceBean.setObjContentIds(listContentIds);
                    // The first returned content id alone decides the paper master bean built
                    // below. The rest of the list is used only for the question lookup.
                    objContentIdsBean = (ContentIdsBean) objProductGroupServiceBean.getObjContentIds().get(0);

                    objPaperMasterBean = new PaperMasterBean();
                    objPaperMasterBean.setSingleLevelFound(true);
                    objPaperMasterBean.setContent_id(objContentIdsBean.getmContentId());
                    objPaperServiceDetailBean = new PaperServiceDetailBean();
                    objPaperServiceDetailBean.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
                    if(objContentIdsBean.getmContentFolderName().equals(""))
                        objPaperServiceDetailBean.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
                    else
                        objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
                    if (!objProductGroupServiceBean.getmService_Name().equals(""))
                        objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());
                    else
                        objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getObjContentIds().get(0).getmServiceName());
                    if(objContentIdsBean.getmServiceType().equals(""))
                        objPaperServiceDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
                    else
                        objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
                    if(objContentIdsBean.getmTemplateId() == -1)
                        objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                    else
                        objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());
                    if(objProductGroupServiceBean.getmTemplate_Id() != -1){
                        objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                    }else{
                        objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                    }
                    if(objContentIdsBean.getmLangType().equals(""))
                        objPaperServiceDetailBean.setmLangType(objProductGroupServiceBean.getmLangType());
                    else
                        objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());
                    objPaperServiceDetailBean.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
                    objPaperMasterBean.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
                    objPaperMasterBean.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
                    objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                    arr.add(objPaperMasterBean);
                } else {
                    dismissProgDialog();
                    return;
                }
                objPaperServiceDetailBean.getmService_Type();

                if(objProductGroupServiceBean.getObjContentIds().size() >= 1){
                    ArrayList<String> ids=new ArrayList<String>();
                    for(int j=0;j<objProductGroupServiceBean.getObjContentIds().size();j++){
                        ids.add(objProductGroupServiceBean.getObjContentIds().get(j).getmContentId()+"");
                    }
                    // All content ids from the query are joined into one comma list, e.g. ids 5
                    // and 9 give "5,9".
                    ArrayList<ContentQuestionMediaBean> arrQuestions = getAllQuestionsIds(TextUtils.join(",", ids));
                    if(arrQuestions.size() > 0){
                        PaperServiceDetailBean objPaperServiceDetailBeann = new PaperServiceDetailBean();
                        objPaperServiceDetailBeann.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
                        objPaperServiceDetailBeann.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
                        objPaperServiceDetailBeann.setmService_Name(objProductGroupServiceBean.getmService_Name());
                        objPaperServiceDetailBeann.setmService_Type(objProductGroupServiceBean.getmService_Type());
                        objPaperServiceDetailBeann.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                        objPaperServiceDetailBeann.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
                        // The language is set only when the group bean has none, and then it is
                        // taken from the first content id. Otherwise it stays whatever a new
                        // PaperServiceDetailBean holds.
                        if( objProductGroupServiceBean.getmLangType().equals(""))
                            objPaperServiceDetailBeann.setmLangType(objProductGroupServiceBean.getObjContentIds().get(0).getmLangType());

                        // Only the first question carries the service detail bean.
                        arrQuestions.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBeann);
                        startQuestionTypeService(arrQuestions);
                    }else{
                        dismissProgDialog();
                        showAlertMessage(com.com.em.util.Constants.alert,com.com.em.util.Constants.no_ques_selected_service);
                    }
                }else{
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.alert,com.com.em.util.Constants.no_level);
                }
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())){
                if(objPaperMasterBean.isSingleLevelFound()){
                    String htmlPathForLms = "";
                    ArrayList<ContentIdsBean> objContentIds = objProductGroupServiceBean.getObjContentIds();
                    if(objContentIds!=null && objContentIds.size()>0) {
                        // i must be a valid index into the group bean's content id list whenever
                        // that list is non-empty. An empty or null list leaves htmlPathForLms as
                        // "".
                        htmlPathForLms = objContentIds.get(i).getHtmlParhforLmsContent();
                        objPaperMasterBean.getObjPaperServiceDetailBean().setHtmlPathforLMS(htmlPathForLms);
                    }

                    Util objUtil = new Util();
                    ContentFileMediaBean objSelectedFileMediaBean = objUtil.getSelectedFilePath(getActivity(), objPaperMasterBean.getContent_id(), objPaperMasterBean.getObjPaperServiceDetailBean().getmService_Type());

                    // Constants.content_path is a shared static, so this assignment also changes
                    // the prefix that prepareServicePlayUrl puts into every later local URL, not
                    // just this LMS launch.
                    com.com.em.util.Constants.content_path = objPaperMasterBean.getObjPaperServiceDetailBean().getmContent_Folder_Name();
                    String pathForHTML = EmCryptoService.decryptString(objSelectedFileMediaBean.getFile_path());
                    pathForHTML = "crsemr/"+htmlPathForLms.replaceAll("[^\\p{Print}]","");
                    String htmlPath = "";
                    String projectName_fromxml;
                    projectName_fromxml = com.com.em.util.Constants.projectName_fromxml;

                    htmlPath = com.com.em.util.Constants.sdCard_Path+projectName_fromxml+"/"+pathForHTML;
                    String serviceName = objPaperMasterBean.getObjPaperServiceDetailBean().getmService_Name();
                    // The check is a plain substring test, so both ".htm" and ".html" paths pass.
                    // Launching the HTML viewer also requires the file to exist on disk; otherwise
                    // a file-not-found alert is shown.
                    if(htmlPath.contains(".htm")){
                        File file = new File(htmlPath);
                            if(file.exists()){
                            Intent objMainIntent = new Intent(getActivity(), MainActivity.class);
                            objMainIntent.putExtra("HTML_PATH", htmlPath);
                            objMainIntent.putExtra("BREADCRUMB", ""+serviceName);
                            objMainIntent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
                            objMainIntent.putExtra("PROJECT_PATH",com.com.em.util.Constants.projectName_fromxml);
                            objMainIntent.putExtra("IS_HTML_ENC", true);
                            objMainIntent.putExtra("IS_CONTENT_ISPRING", false);
                            objMainIntent.putExtra("isNewPlayerJs",false);
                            objMainIntent.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
                            objMainIntent.putExtra("ISLMS",true);
                            startActivity(objMainIntent);
                            dismissProgDialog();
                        }else{
                            dismissProgDialog();
                            showAlertMessage(com.com.em.util.Constants.alert,com.com.em.util.Constants.file_not_found);
                        }

                    }else{
                        dismissProgDialog();
                        showAlertMessage(com.com.em.util.Constants.alert,com.com.em.util.Constants.file_not_found);
                    }
                }
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString()))
            {
                // This branch starts the file screen directly instead of going through
                // MediaFileTypeDisplayHelper, and it sets no intent flags.
                Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", objPaperMasterBean);
                intent.putExtra("bundle", bundle);
                dismissProgDialog();
                startActivity(intent);
                Log.e("EM", "FOURTEEN SERVICE");
                dismissProgDialog();
            }
    }

    /**
     * For now this only closes the dialog and logs. No screen is started.
     */
    private void startGSGService(PaperMasterBean objPaperMasterBean) {
        dismissProgDialog();
        LogEm.e("EM", "DashBoardFragment::::Start GSG");
    }
}
