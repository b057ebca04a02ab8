/*
 * Posts the learner's subject, chapter and topic selection to the custom-test endpoint with action
 * getDifficultyWithRackTrail and hands the raw reply to a callback. The constructor reads class,
 * board and user ids from shared preferences and then sends at once, so building an instance is
 * the whole call. GetDataFromPostAPI asks the anonymous listener for the body on its background
 * thread, so createJsonToPost and reckInfo run off the main thread, while the reply is delivered
 * on the main thread.
 */
package com.Mivinex.Sysavan.CustomTest.Tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.CustomTestActivity;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.CustomTest.model.SubjectListModelForCreateTest;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCustomTest {

    private Context context;
    private String classId, boardId, userId,serviceId;

    private ArrayList<SubjectListModelForCreateTest> subjectListModels;
    private SuccessResponseDialog successResponseDialog;



    /**
     * Missing preference values become empty strings and still go into both the body and the
     * checksum.
     */
    public GetCustomTest(Context context, String serviceId, ArrayList<SubjectListModelForCreateTest> subjectListModels, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.serviceId=serviceId;
        this.subjectListModels=subjectListModels;
        this.successResponseDialog = successResponseDialog;
        SharedPreferences sp = SharedPrefrences.getPreferences(context);
        classId = sp.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = sp.getString(PPUConstants.USER_BOARD_ID, "");
        userId = sp.getString(PPUConstants.USERID, "");
        submitRequest();
    }
    private void submitRequest(){
        // Without a connection only a Toast is shown; nothing is sent and the callback is never
        // called.
        if (Util.checkInternetConnection(context)) {

            new GetDataFromPostAPI(context, PPUConstants.CUSTOM_TEST_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("getDifficultyWithRackTrail").toString();

                }

                @Override
                public void onPostExecute(String response) {
                    // The reply is passed on unparsed, so any status check is left to the
                    // callback.
                    if (successResponseDialog != null) {
                        successResponseDialog.onSuccess(response);
                    }
                }
            });
        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Keys come from string resources, so the wire field names follow those resources;
     * student_type is always "2", matching the "2" inside the checksum.
     */
    private JSONObject createJsonToPost(String actionName) {
        JSONObject getTokenJSON = new JSONObject();

        try {
            getTokenJSON.put(context.getString(R.string.user_id), userId);
            getTokenJSON.put(context.getString(R.string.student_type), "2");
            getTokenJSON.put(context.getString(R.string.board_id), boardId);
            getTokenJSON.put(context.getString(R.string.action), actionName);
            getTokenJSON.put(context.getString(R.string.class_id), classId);
            getTokenJSON.put(context.getString(R.string.service_id), serviceId);
           // If reckInfo returns null, org.json's put with a null value removes the key, so
           // rack_info is left out rather than sent as null.
           getTokenJSON.put(context.getString(R.string.rack_info), reckInfo());
            getTokenJSON.put(context.getString(R.string.checksum), createChecksum(actionName));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getTokenJSON;
    }

    private String createChecksum(String actionName) {
        // The joined string is upper-cased before hashing, so the action is hashed in capitals:
        // user 12, board 3, class 9, service 5 gives 12:2:3:9:GETDIFFICULTYWITHRACKTRAIL:5:
        // followed by the salt and a fixed tail. Only these fields are signed; rack_info is not
        // part of it.
        return WebUtils.getMD5EncryptedString( (userId + ":" + "2" + ":" + boardId + ":" + classId + ":" + actionName + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC + ":" + "CHECKSUM_SECRET_PLACEHOLDER").toUpperCase());
    }

    /**
     * Builds a tree of racks: one object per subject, whose child_racks holds its chapters. A
     * subject with no chapters still gets an empty child_racks array.
     */
    private JSONArray reckInfo() {
        try {
            JSONArray jsonArray = new JSONArray();

            for(int i=0;i<subjectListModels.size();i++){

                JSONObject jsonObject=new JSONObject();

                jsonObject.put("rack_id",subjectListModels.get(i).getSubjectId());
                jsonObject.put("rack_name",subjectListModels.get(i).getSubjectName());

                JSONArray childJsonArray = new JSONArray();

                if(subjectListModels.get(i).getChapterList().size()>0){

                    for(int j=0;j<subjectListModels.get(i).getChapterList().size();j++){

                        JSONObject childJsonObject=new JSONObject();
                        childJsonObject.put("rack_id",subjectListModels.get(i).getChapterList().get(j).getChapterId());
                        childJsonObject.put("rack_name",subjectListModels.get(i).getChapterList().get(j).getChapterName());

                        // The board name is a static field on the activity, read while the body is
                        // built. For CBSE a chapter carries only an empty available_modes and no
                        // topics.
                        if(CustomTestActivity.boardName.equalsIgnoreCase("CBSE")){

                                    childJsonObject.put("available_modes","");

                        }
                        // For ICSE a chapter's topics become its child_racks, each with id, name,
                        // rack type and an empty available_modes. A chapter with 3 topics gets 3
                        // entries, and one with none gets no child_racks key. On any other board a
                        // chapter carries only its id and name.
                        if(CustomTestActivity.boardName.equalsIgnoreCase("ICSE")){

                            JSONArray gchildJsonArray = new JSONArray();
                            if(subjectListModels.get(i).getChapterList().get(j).getTopicList().size()>0){

                                for(int k=0;k<subjectListModels.get(i).getChapterList().get(j).getTopicList().size();k++){

                                    JSONObject jsonObject1=new JSONObject();
                                    jsonObject1.put("rack_id",subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getTopicId());
                                    jsonObject1.put("rack_name",subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getTopicName());
                                    jsonObject1.put("rack_type_id",subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getRackTypeId());
                                    jsonObject1.put("available_modes","");

                                    gchildJsonArray.put(jsonObject1);
                                }



                                childJsonObject.put("child_racks",gchildJsonArray);
                            }

                        }


                        childJsonArray.put(childJsonObject);
                    }
                }

                jsonObject.put("child_racks",childJsonArray);

                jsonArray.put(jsonObject);
            }


            return jsonArray;



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
