package app.catalog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import app.R;
import app.resources2.StringIds;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import callbacks.ResponseListener;
import volley.helpers.VolleyRequests;

/**
 * Asks the server to send a new password to the user of the name given (LoginActivity hands on
 * what its fields hold: the user name and, when a custom server is set, that server's address).
 */
public class ForgotPasswordActivity extends ConnectivityActivity {

    public static final String userNameExtra = "userName";
    public static final String serverUrlExtra = "serverUrl";

    private EditText usernameInput;
    private LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        container = findViewById(R.id.forgot_password_container);
        usernameInput = findViewById(R.id.forgot_password_username);
        String userName = getIntent().getStringExtra(userNameExtra);
        if (userName != null) {
            usernameInput.setText(userName);
        }
        Button sendButton = findViewById(R.id.forgot_password_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });
    }

    private void sendRequest() {
        String userName = usernameInput.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            usernameInput.setError(getString(StringIds.usernameRequired));
            return;
        }
        String serverUrl = getIntent().getStringExtra(serverUrlExtra);
        if (TextUtils.isEmpty(serverUrl)) {
            serverUrl = System.getProperty("sysavan.server", "http://127.0.0.1:8090/").replaceAll("/+$", "");
        } else if (!serverUrl.contains("http")) {
            serverUrl = "http://" + serverUrl.trim();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(getString(StringIds.usernameHeader), userName);
        VolleyRequests.getValidatedString(serverUrl.trim() + getString(R.string.forgot_password_path), Request.Method.POST, new HashMap<String, String>(), params,
                new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        String message = getString(R.string.forgot_password_sent);
                        try {
                            message = new JSONObject(response).optString("message", message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        SnackbarUtils.showSnackbarIfAttached(message, container, true);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), container, false);
                    }
                });
    }
}
