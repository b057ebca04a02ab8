package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONObject;

/**
 * Raises a doubt with the mentors' help desk through the app's server (createticket): the
 * student's question (its text or the picture of it), what it is about (board, class, subject,
 * chapter) and how to reach the student. The listener hears 1 when the ticket was opened, else 0.
 */
public class SendFreshDeskFeedbackServer extends AsyncTask<Void, Void, Integer> {

    private final Context context;
    private final FreshDeskLinstener listener;
    private final JSONObject ticket = new JSONObject();

    public SendFreshDeskFeedbackServer(Context context, String userId, String question, String title, String email, String phone,
                                       String subjectName, String subjectId, String boardName, String boardId,
                                       String chapterName, String chapterId, String imagePath, String classId,
                                       FreshDeskLinstener listener) {
        this.context = context;
        this.listener = listener;
        try {
            ticket.put("user_id", userId);
            ticket.put("subject", title);
            ticket.put("description", question);
            ticket.put("email", email);
            ticket.put("phone", phone);
            ticket.put("subject_name", subjectName);
            ticket.put("subject_id", subjectId);
            ticket.put("board_name", boardName);
            ticket.put("board_id", boardId);
            ticket.put("chapter_name", chapterName);
            ticket.put("chapter_id", chapterId);
            ticket.put("image_path", imagePath);
            ticket.put("class_id", classId);
            ticket.put("apikey", "YOUR_API_KEY");
            ticket.put("checksum", WebUtils.getMD5EncryptedString(userId + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            String response = WebUtils.getPostResponse(context, ticket, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/createticket", "Chatbot", "Solution");
            return new JSONObject(response).optString("status").equals("1") ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        listener.onFinishData(status);
    }
}
