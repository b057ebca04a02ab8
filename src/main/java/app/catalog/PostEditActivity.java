package app.catalog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.R;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import callbacks.ApiCallback;

/**
 * Edits a question or answer of the user's (extras "post", the post as json text, and "postID",
 * its id): the text is changed in place and sent back to the server; the screen then closes with
 * RESULT_OK.
 */
public class PostEditActivity extends ConnectivityActivity {

    private JSONObject post;
    private long postId;
    private EditText textInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        textInput = findViewById(R.id.post_text);
        CheckBox anonymousBox = findViewById(R.id.post_anonymous);
        anonymousBox.setVisibility(View.GONE);
        Object id = getIntent().getExtras() != null ? getIntent().getExtras().get("postID") : null;
        postId = id instanceof Number ? ((Number) id).longValue() : 0;
        try {
            post = new JSONObject(getIntent().getStringExtra("post"));
        } catch (JSONException | NullPointerException e) {
            post = new JSONObject();
        }
        textInput.setText(post.optString(post.optString("body").isEmpty() ? "title" : "body"));
        Button send = findViewById(R.id.post_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String text = textInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            textInput.setError(getString(R.string.post_empty));
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put(post.optString("body").isEmpty() ? "title" : "body", text);
        } catch (JSONException e) {
            return;
        }
        ApiClient.getInstance().editPost(postId, data, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(VolleyError error) {
                SnackbarUtils.showSnackbar(UnauthorizedHandler.getErrorMessage(error), textInput, false);
            }

            @Override
            public void onHeaders(Map<String, String> headers) {
            }
        });
    }
}
