package app.catalog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Map;

import app.R;
import app.model.PostType;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import callbacks.ApiCallback;
import callbacks.ResponseListener;

/**
 * Writes a post (extra "postType"): a question to the feed (ASKQUESTION), a question on a course
 * (ASKCOURSEQUESTION, extra "postId" the subject's id) or an answer to the post "postId"
 * (WRITEANSWER). Sent posts close the screen with RESULT_OK so the list that opened it reloads.
 */
public class PostActivity extends ConnectivityActivity {

    private PostType postType;
    private long postId;
    private EditText textInput;
    private CheckBox anonymousBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        postType = (PostType) getIntent().getSerializableExtra("postType");
        Object id = getIntent().getExtras().get("postId");
        postId = id instanceof Number ? ((Number) id).longValue() : 0;
        textInput = findViewById(R.id.post_text);
        anonymousBox = findViewById(R.id.post_anonymous);
        textInput.setHint(postType == PostType.WRITEANSWER ? R.string.post_answer_hint : R.string.post_question_hint);
        Button send = findViewById(R.id.post_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String text = textInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            textInput.setError(getString(R.string.post_empty));
            return;
        }
        if (postType == PostType.WRITEANSWER) {
            ApiClient.getInstance().answerPost(postId, text, anonymousBox.isChecked() ? 1 : 0, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    sent();
                }

                @Override
                public void onError(VolleyError error) {
                    failed(error);
                }
            });
        } else {
            long subjectId = postType == PostType.ASKCOURSEQUESTION ? postId : 0;
            ApiClient.getInstance().postQuestion(new ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    sent();
                }

                @Override
                public void onError(VolleyError error) {
                    failed(error);
                }

                @Override
                public void onHeaders(Map<String, String> headers) {
                }
            }, text, subjectId, anonymousBox.isChecked());
        }
    }

    private void sent() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void failed(VolleyError error) {
        SnackbarUtils.showSnackbar(UnauthorizedHandler.getErrorMessage(error), textInput, false);
    }
}
