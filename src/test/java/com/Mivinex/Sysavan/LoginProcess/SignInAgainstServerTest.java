package com.Mivinex.Sysavan.LoginProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-up and sign-in against the app's server (its stand-in, started for the test run), through
 * the app's own HTTP code and the registration API's URL as PPUConstants builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAgainstServerTest {

    private static JSONObject post(String action, JSONObject details) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject request = new JSONObject();
        request.put("action", action);
        request.put(action + "_details", details);
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.2/tabletregistration");
        return new JSONObject(HttpConnectorSendJsonDataLatest.postData(request, context));
    }

    private static JSONObject login(String userName, String password) throws Exception {
        return post("login", new JSONObject().put("username", userName).put("password", password));
    }

    @Test
    public void aUserWhoSignsUpSignsInWithTheBoardAndClassChosen() throws Exception {
        JSONObject signUp = post("registration", new JSONObject().put("name", "Kiran Das").put("mobile", "9811122233")
                .put("password", "kiran-pw").put("board_id", "124").put("class_id", "36"));
        assertEquals("1", signUp.getString("status"));

        JSONObject signIn = login("9811122233", "kiran-pw");
        assertEquals("1", signIn.getString("status"));
        JSONObject user = signIn.getJSONObject("user_details");
        assertEquals(signUp.getJSONObject("user_details").getString("user_id"), user.getString("user_id"));
        assertEquals("Kiran Das", user.getString("display_name"));
        assertEquals("124", user.getString("customBoardId"));
        assertEquals("CBSE", user.getString("boardName"));
        assertEquals("36", user.getString("classId"));
        assertEquals("X", user.getString("class_name"));

        JSONObject wrongPassword = login("9811122233", "not-it");
        assertEquals("0", wrongPassword.getString("status"));
        assertEquals("Incorrect password", wrongPassword.getString("message"));
    }

    @Test
    public void anUnknownUserIsToldToSignUp() throws Exception {
        JSONObject reply = login("nobody@example.com", "whatever");
        assertEquals("0", reply.getString("status"));
        assertTrue(reply.getString("message").contains("sign up"));
        assertTrue(!reply.has("user_details"));
    }
}
