/*
 * Fetches the subject and chapter list used to create a custom test, starting the request as soon
 * as the object is constructed. The constructor reads the class id, board id and board name from
 * shared preferences, defaulting each to an empty string, then calls submitRequest. That method
 * checks connectivity and gives GetDataFromPostAPI a listener. The listener supplies the body
 * built by createJsonToPost and passes any non-null response to the SuccessResponseDialog. Without
 * a connection only a toast is shown, and the callback is never called.
 */
package com.Mivinex.Sysavan.CustomTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSubjectListForCreateTest {

    private Context context;
    private String classId;
    private String boardId;
    private String boardName;
    private SuccessResponseDialog successResponseDialog;

    /**
     * The fields must be assigned before submitRequest runs, because building the body reads
     * boardId, classId and boardName.
     */
    public GetSubjectListForCreateTest(Context context, SuccessResponseDialog successListener){
        this.context=context;
        this.successResponseDialog=successListener;
        SharedPreferences pref= SharedPrefrences.getPreferences(context);
        classId=pref.getString(PPUConstants.USER_CLASS_ID,"");
        boardId=pref.getString(PPUConstants.USER_BOARD_ID,"");
        boardName=pref.getString(PPUConstants.USER_BOARD_NAME,"");
        submitRequest();
    }

    private void submitRequest(){
        if(Util.checkInternetConnection(context))
        {
            new GetDataFromPostAPI(context, PPUConstants.CUSTOM_TEST_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("subject_chapter_list_question_check").toString();
                }
                @Override
                public void onPostExecute(String result) {

                    // A null result is dropped without notice, and a null listener simply receives
                    // nothing.
                    if(successResponseDialog!=null && result!=null)
                        successResponseDialog.onSuccess(result);
                }
            });
        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        // Chooses the action from the board. Board names "ICSE" or "Maharashtra", the name "
        // Tamilnadu Board " with its surrounding spaces (equalsIgnoreCase does not trim), or board
        // ids "428" or "495" give "subject_chapter_list". For example, name "icse" matches. Name
        // "CBSE" with id "10" falls through to "subject_chapter_list_question_check".
        if(boardName.equalsIgnoreCase("ICSE") || boardName.equalsIgnoreCase("Maharashtra") || boardName.equalsIgnoreCase(" Tamilnadu Board ") || boardId.equalsIgnoreCase("428") || boardId.equalsIgnoreCase("495")){
            action="subject_chapter_list";
        } else{
            action="subject_chapter_list_question_check";
        }
        try {
            // The key names come from string resources. The same action value goes into the body
            // and into the checksum, so both stay consistent.
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
            Log.e("SubjectListCreateTest", String.valueOf(jsonObject));
        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned and posted.
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action){
        // The checksum input is board id, class id, action, the salt constant and a fixed trailing
        // literal, joined by colons. For example, ids "5" and "9" with action
        // "subject_chapter_list" give "5:9:subject_chapter_list:" followed by the salt and the
        // literal.
        String checkSum=boardId+":"+classId+":"+action+":"+PPUConstants.SALT_EMSCC+":YOUR_CHECKSUM_SECRET";
        // The whole string is uppercased before hashing, so "subject_chapter_list" is hashed as
        // "SUBJECT_CHAPTER_LIST". The receiving side must hash the same uppercased form.
        checkSum=WebUtils.getMD5EncryptedString(checkSum.toUpperCase());
        return checkSum;
    }
}
