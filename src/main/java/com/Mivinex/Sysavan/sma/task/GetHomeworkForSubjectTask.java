/*
 * Fetches one subject's homework in the background and passes it back through a
 * GetHomeworkListener. The constructor reads user, board and class ids; onPreExecute shows a
 * progress dialog, doInBackground signs and posts a JSON request whose action and fields depend on
 * the PPUConstants mode flags, and onPostExecute parses the reply into Subject, HomeworkModel,
 * LeafRackInfo, PaperAnswer and FileDetail objects. Parsing writes shared static state:
 * HomeAssignmentActivity.SERVER_TIME, and PPUConstants.FILE_EXIST through imageExist for each
 * homework. Each onPostExecute ends in exactly one listener call on the UI thread, either true
 * with the chosen subject's homework or false with null.
 */
package com.Mivinex.Sysavan.sma.task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.models.FileDetail;
import com.Mivinex.Sysavan.sma.models.HomeworkModel;
import com.Mivinex.Sysavan.sma.models.PaperAnswer;
import com.Mivinex.Sysavan.sma.models.Subject;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LeafRackInfo;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetHomeworkForSubjectTask extends AsyncTask<String, Void, String> {

    private Context context;
    private GetHomeworkListener getHomeworklistener;
    private Dialog dialog;
    /**
     * subjectId is sent in both request shapes, but is_custom_rack is sent only in the school-mode
     * request.
     */
    private String userId, boardId, classId, serviceId , subjectId, is_custom_rack;

    /**
     * Filled only by onPostExecute, and only with subjects whose homework array has at least one
     * entry. AsyncTask runs an instance once, so the list is built once per task object.
     */
    private ArrayList<Subject> homeworkSubject = new ArrayList<>();

    /**
     * Preferences are read here on the calling thread, so ids saved after construction are not
     * picked up. In ApplicationMode 2, board and class come from
     * GlobalAppClass.studentSessionBean, which must be non-null at this point.
     */
    public GetHomeworkForSubjectTask(Context context, String subjectId, String is_custom_rack, String serviceId, GetHomeworkListener getHomeworklistener) {
        this.context = context;
        this.subjectId = subjectId;
        this.is_custom_rack = is_custom_rack;
        SharedPreferences sp = SharedPrefrences.getPreferences(context);
        userId = sp.getString(PPUConstants.USERID, "");
        if (Constants.ApplicationMode == 2) {
            boardId = sp.getString(PPUConstants.USER_BOARD_ID, "");
            boardId = GlobalAppClass.studentSessionBean.getSelected_custom_board_id();
            classId = GlobalAppClass.studentSessionBean.getSelected_class_id();
        } else {
            boardId = sp.getString(PPUConstants.USER_BOARD_ID, "");
            classId = sp.getString(PPUConstants.USER_CLASS_ID, "");
        }
        this.serviceId = serviceId;
        this.getHomeworklistener = getHomeworklistener;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is kept in a field so onPostExecute can hide it after the background work.
        dialog = Util.CustomIndoProgress(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String responce;
        // These four flags select the school request; every other mode sends the plain
        // homework_details_v2 request.
        if (PPUConstants.isGoToSchoolMode || PPUConstants.isSchoolAtHomeMode || PPUConstants.isFoundationMode  || PPUConstants.isBridgeCourseMode) {
            // The checksum input is the colon-joined fields, upper-cased before hashing. For
            // example, user "u1", board "b", class "c", service "s", subject "7" give
            // "U1:2:B:C:HOMEWORK_DETAILS_V2_SCHOOL:S:7:" followed by the upper-cased salt and key.
            // The server must build the same string, so field order and the action token must
            // match the body built by create_post_data_homework_school.
            String utills = WebUtils.getMD5EncryptedString((userId + ":" + "2" + ":" + boardId + ":" + classId +
                    ":homework_details_v2_school" + ":" + serviceId + ":" + subjectId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_CHECKSUM_KEY").toUpperCase());
            String url = PPUConstants.WEEKLY_TEST_URL_V2;
            JSONObject jsonObject = create_post_data_homework_school(utills);
            // The raw response text is returned unchanged and parsed only in onPostExecute on the
            // UI thread.
            responce = WebUtils.getPostResponce_dup(context, jsonObject, url);
        } else {
            // In this branch subjectId is not part of the checksum, even though the body still
            // sends it as user_subject_list.
            String utills = WebUtils.getMD5EncryptedString((userId + ":" + "2" + ":" + boardId + ":" + classId +
                    ":homework_details_v2" + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_CHECKSUM_KEY").toUpperCase());
            String url = PPUConstants.WEEKLY_TEST_URL_V2;
            JSONObject jsonObject = create_post_data_homework(utills);
            responce = WebUtils.getPostResponce_dup(context, jsonObject, url);
        }
        return responce;
    }

    /**
     * The action value must equal the token hashed in doInBackground's plain branch. A
     * JSONException stops the remaining puts, and the partly filled object is still returned.
     */
    private JSONObject create_post_data_homework(String utills) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", userId);
            jsonObject.put("student_type", "2");
            jsonObject.put("board_id", boardId);
            jsonObject.put("class_id", classId);
            jsonObject.put("action", "homework_details_v2");
            jsonObject.put("service_id", serviceId);
            jsonObject.put("user_subject_list", subjectId);
            jsonObject.put("custom_subject_flag", "1");
            jsonObject.put("checksum", utills);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject create_post_data_homework_school(String utills) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the first true branch adds school fields. Go-to-school mode counts only when a
            // non-empty Student_section is set; otherwise the chain falls through to the other
            // flags. If none match, no school fields are sent.
            if (PPUConstants.isGoToSchoolMode && PPUConstants.Student_section != null && !PPUConstants.Student_section.isEmpty()) {
                jsonObject.put("school_id", PPUConstants.School_id);
                jsonObject.put("section_id", PPUConstants.Section_id);
                jsonObject.put("section_name", PPUConstants.Student_section);
            } else if (PPUConstants.isSchoolAtHomeMode) {
                jsonObject.put("school_id", PPUConstants.school_at_home_school_id);
                jsonObject.put("section_id", PPUConstants.school_at_home_section_id);
                jsonObject.put("section_name", PPUConstants.school_at_home_section_name);
            } else if(PPUConstants.isFoundationMode){
                jsonObject.put("school_id", PPUConstants.foundation_school_id);
                jsonObject.put("section_id", PPUConstants.foundation_section_id);
                jsonObject.put("section_name", PPUConstants.foundation_section_name);
            } else if(PPUConstants.isBridgeCourseMode){
                jsonObject.put("school_id", PPUConstants.bridge_school_id);
                jsonObject.put("section_id", PPUConstants.bridge_section_id);
                jsonObject.put("section_name", PPUConstants.bridge_section_name);
                jsonObject.put("video_category", "1");
            }
            // The common fields are added after the mode fields, so in bridge course mode the
            // second video_category put simply rewrites the same "1".
            jsonObject.put("student_id", userId);
            jsonObject.put("student_type", "2");
            jsonObject.put("board_id", boardId);
            jsonObject.put("class_id", classId);
            jsonObject.put("action", "homework_details_v2_school");
            jsonObject.put("service_id", serviceId);
            jsonObject.put("subject_id", subjectId);
            jsonObject.put("is_custom_rack", is_custom_rack);
            jsonObject.put("video_category", "1");
            jsonObject.put("checksum", utills);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(String result) {
        // The dialog is hidden before parsing, so it closes even when the reply cannot be parsed.
        Util.hideProgressDialog(dialog);
        try {
            JSONObject rootObject = new JSONObject(result);
            // Only status "1" is parsed. Any other status leaves homeworkSubject empty, which
            // leads to the false callback below.
            if (rootObject.optString("status").equals("1")) {
                // This static is updated before any subject is read, so it changes even when no
                // homework is found.
                HomeAssignmentActivity.SERVER_TIME = rootObject.optString("currentTime");
                if (rootObject.has("subject")) {
                    JSONArray jSubjectArray = rootObject.getJSONArray("subject");
                    if (jSubjectArray != null && jSubjectArray.length() > 0) {
                        for (int i = 0; i < jSubjectArray.length(); i++) {
                            JSONObject jSubject = jSubjectArray.getJSONObject(i);
                            Subject subject = new Subject();
                            subject.setRackId(jSubject.optString("rack_id"));
                            subject.setRackTypeId(jSubject.optString("rack_type_id"));
                            subject.setRackName(jSubject.optString("rack_name"));
                            subject.setRackIcon(jSubject.optString("rack_icon"));
                            subject.setColorCode(jSubject.optString("color_code"));
                            // A missing is_custom_rack key defaults to "0", not the empty string
                            // that optString would give.
                            subject.setIs_custom_rack(jSubject.has("is_custom_rack") ? jSubject.optString("is_custom_rack") : "0");
                            // Subjects without a homework key, or with an empty homework array,
                            // are never added to homeworkSubject.
                            if (jSubject.has("homework")) {
                                JSONArray jHomeworkArray = jSubject.getJSONArray("homework");
                                ArrayList<HomeworkModel> homeworks = new ArrayList<>();
                                if (jHomeworkArray != null && jHomeworkArray.length() > 0) {
                                    for (int j = 0; j < jHomeworkArray.length(); j++) {
                                        HomeworkModel homeworkModel = new HomeworkModel();
                                        JSONObject jHomework = jHomeworkArray.getJSONObject(j);
                                        homeworkModel.setAssignAutoId(jHomework.optString("assign_auto_id"));
                                        // Optional keys here and below are set only when present,
                                        // so an absent key leaves the model's own value untouched.
                                        if(jHomework.has("paper_homework_mode")){
                                            homeworkModel.setPaper_homework_mode(jHomework.optString("paper_homework_mode"));
                                        }
                                        homeworkModel.setPaper_id(jHomework.optString("paper_id"));
                                        homeworkModel.setPaper_duration(jHomework.optString("paper_duration"));
                                        homeworkModel.setIs_ques_time_bound(jHomework.optString("is_ques_time_bound"));
                                        homeworkModel.setIs_subjective_type(jHomework.optString("is_subjective_type"));
                                        homeworkModel.setTitle(jHomework.optString("title"));
                                        homeworkModel.setAssignDate(jHomework.optString("assign_date"));
                                        homeworkModel.setStartDate(jHomework.optString("start_date"));
                                        homeworkModel.setEndDate(jHomework.optString("end_date"));

                                        if (jHomework.has("leaf_rack_info")) {
                                            JSONArray jLeafRackInfoArray = jHomework.getJSONArray("leaf_rack_info");
                                            ArrayList<LeafRackInfo> leafRackInfoList = new ArrayList<>();
                                            if (jLeafRackInfoArray != null && jLeafRackInfoArray.length() > 0) {
                                                for (int k = 0; k < jLeafRackInfoArray.length(); k++) {
                                                    LeafRackInfo leafRackInfo = new LeafRackInfo();
                                                    JSONObject jLeafRack = jLeafRackInfoArray.getJSONObject(k);
                                                    leafRackInfo.setLeafRackId(jLeafRack.optString("leaf_rack_id"));
                                                    leafRackInfo.setLeafRackName(jLeafRack.optString("leaf_rack_name"));
                                                    // optInt gives 0 when leaf_rack_type_id is missing
                                                    // or not numeric.
                                                    leafRackInfo.setLeafRackTypeId(jLeafRack.optInt("leaf_rack_type_id"));
                                                    leafRackInfo.setLeafRackTypeName(jLeafRack.optString("leaf_rack_type_name"));
                                                    leafRackInfoList.add(leafRackInfo);
                                                }
                                            }
                                            homeworkModel.setLeafRackInfo(leafRackInfoList);
                                        }
                                        homeworkModel.setPaperDownloadUrl(jHomework.optString("paper_download_url"));
                                       if(jHomework.has("paper_media_type")){
                                           homeworkModel.setPaperMediaType(jHomework.optString("paper_media_type"));
                                       }

                                       // answer_push is always set, falling back to "0" when the
                                       // key is absent.
                                       if(jHomework.has("answer_push")){
                                           homeworkModel.setAnswer_push(jHomework.optString("answer_push"));
                                       }else{
                                           homeworkModel.setAnswer_push("0");
                                       }

                                      // A present but empty paper_answer array still sets an empty
                                      // list on the model.
                                      if( jHomework.has("paper_answer")){
                                          JSONArray paperAnswerListArray = jHomework.getJSONArray("paper_answer");
                                          ArrayList<PaperAnswer> paperAnswerArrayList = new ArrayList<>();
                                          if(paperAnswerListArray != null && paperAnswerListArray.length()>0){
                                              for (int a = 0; a<paperAnswerListArray.length();a++)
                                              {
                                                  JSONObject paperAnswerObj = paperAnswerListArray.getJSONObject(a);
                                                  PaperAnswer paperAnswer = new PaperAnswer();
                                                  if(paperAnswerObj != null){



                                                      paperAnswer.setFile_path(paperAnswerObj.optString("file_path"));
                                                      paperAnswer.setMediaType(paperAnswerObj.optString("media_type"));
                                                      paperAnswerArrayList.add(paperAnswer);



                                                  }
                                              }

                                          }
                                          homeworkModel.setPaperAnswer(paperAnswerArrayList);
                                      }


                                        if(jHomework.has("total_marks"))
                                        {
                                            homeworkModel.setTotal_marks(jHomework.optString("total_marks"));
                                        }

                                        if(jHomework.has("obtain_marks"))
                                        {
                                            homeworkModel.setObtain_marks(jHomework.optString("obtain_marks"));
                                        }

                                        if (jHomework.has("feedback"))
                                        {
                                            homeworkModel.setFeedback(jHomework.optString("feedback"));
                                        }

                                        // These four fields use optString, so a missing key
                                        // becomes an empty string.
                                        homeworkModel.setAttemptedState(jHomework.optString("attempted_state"));
                                        homeworkModel.setIs_checked(jHomework.optString("is_checked"));
                                        homeworkModel.setAttemptedDate(jHomework.optString("attempted_date"));
                                        homeworkModel.setCheckedDate(jHomework.optString("checked_date"));

                                        // Stores "1", "0" or an exception's text. Each call also
                                        // overwrites PPUConstants.FILE_EXIST, so after the loop
                                        // that static reflects only the last homework for which
                                        // imageExist reached its existence check.
                                        homeworkModel.setImageExist(imageExist(jHomework.optString("paper_download_url")));


                                        // The inner loop reuses k, which is safe here because the
                                        // leaf rack loop above has already finished.
                                        if (jHomework.has("file_detail")) {
                                            JSONArray jFileDetailArray = jHomework.getJSONArray("file_detail");
                                            ArrayList<FileDetail> fileDetails = new ArrayList<>();

                                            if (jFileDetailArray != null && jFileDetailArray.length() > 0) {
                                                for (int k = 0; k < jFileDetailArray.length(); k++) {
                                                    JSONObject jFileDetail = jFileDetailArray.getJSONObject(k);
                                                    FileDetail fileDetail = new FileDetail();
                                                    fileDetail.setDownloadUrl(jFileDetail.optString("download_url"));
                                                    fileDetail.setMediaType(jFileDetail.optString("media_type"));
                                                    fileDetails.add(fileDetail);
                                                }
                                            }
                                            homeworkModel.setFileDetail(fileDetails);
                                        }
                                        homeworks.add(homeworkModel);
                                        // The same list object is set on every pass, so the
                                        // subject ends up holding all of its parsed homework.
                                        subject.setHomework(homeworks);
                                    }
                                    // Because of the filter above, positions in homeworkSubject
                                    // need not match the order of the server's subject array.
                                    homeworkSubject.add(subject);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // One malformed entry, such as a non-array value where getJSONArray expects an array,
            // stops parsing of everything after it. Subjects already added are kept and can still
            // be delivered.
            e.printStackTrace();
        }


        if (homeworkSubject != null && homeworkSubject.size() > 0) {
            int a = 0;
            // These three modes always deliver the first kept subject. Bridge course mode uses the
            // school request but falls into the rack-id search.
            if (PPUConstants.isGoToSchoolMode || PPUConstants.isSchoolAtHomeMode || PPUConstants.isFoundationMode) {
                a = 0;
            }else {
                // Case-insensitive match on rack id. For example, kept racks "12" and "15" with
                // subjectId "15" give a = 1. With no match, a stays 0 and the first kept subject
                // is delivered.
                for (int k = 0; k < homeworkSubject.size(); k++) {
                    if (subjectId.equalsIgnoreCase(homeworkSubject.get(k).getRackId())) {
                        a = k;
                        break;
                    }
                }
            }
            // getHomework is non-null here because a subject is added only after at least one
            // setHomework call.
            getHomeworklistener.homeworkItemListener(true, homeworkSubject.get(a).getHomework());
        } else {
            getHomeworklistener.homeworkItemListener(false, null);
        }
        super.onPostExecute(result);
    }


    /**
     * Looks for the file named by the URL's last path segment under Downloads/SchoolErp, creating
     * the folder when missing. Returns "1" or "0" and mirrors it into
     * PPUConstants.FILE_EXIST. Any exception, including a malformed URL or an empty argument list,
     * returns the exception's text and leaves FILE_EXIST unchanged.
     */
    private String imageExist( String ... params) {
        try{
            // It is called with a single URL string, so only params[0] is read.
            String fileUrl=params[0];
            String fileName=fileUrl.split("/")[fileUrl.split("/").length-1];
            // throws for a malformed URL
            new URL(fileUrl);

            // mkdir creates only the last folder, so this relies on the public Downloads directory
            // already existing.
            File wallpaperDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp");
            // create the directory, if needed.
            if (!wallpaperDirectory.exists())
            {
                wallpaperDirectory.mkdir();
            }

            String filePath=  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp"+File.separator+fileName;
            File f = new File(filePath);
            // Only the file's presence is checked, not its size or contents.
            if(f.exists()){
                PPUConstants.FILE_EXIST="1";
                return "1";
            }else{
                PPUConstants.FILE_EXIST="0";
                return "0";
            }
        }
        catch (Exception exception){
            return exception.toString();
        }
    }
}
