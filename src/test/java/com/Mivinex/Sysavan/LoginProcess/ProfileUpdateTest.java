package com.Mivinex.Sysavan.LoginProcess;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.R;
import com.com.em.util.HttpConnectorSendJsonDataLatest;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A profile update against the app's server (its stand-in, started for the test run): the name
 * and mobile number saved by the profile dialog's task are what the server gives back for the
 * user, and so what the profile screen shows next.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateTest {

    @Test
    public void theUpdatedNameIsWhatTheProfileScreenShowsNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject signUp = new JSONObject().put("action", "registration").put("registration_details", new JSONObject()
                .put("name", "Meera Iyer").put("mobile", "9822233344").put("password", "meera-pw1")
                .put("board_id", "124").put("class_id", "35"));
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.2/tabletregistration");
        String userId = new JSONObject(HttpConnectorSendJsonDataLatest.postData(signUp, app))
                .getJSONObject("user_details").getString("user_id");
        SharedPreferences pref = SharedPrefrences.getPreferences(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, userId).putString(PPUConstants.USERNAME, "Meera Iyer")
                .putString(PPUConstants.USER_MOBILE_NUMBER, "9822233344").commit();

        Profile_New_Activity screen = Robolectric.buildActivity(Profile_New_Activity.class).setup().get();
        new Update_Profile_Task(screen, "+91", "9822233355", "Meera Nair", "meera@example.com", null, new Dialog(screen), userId, 0,
                "Pune", "1", "", "", "", "").execute();
        for (int i = 0; i < 300 && !"Meera Nair".equals(pref.getString(PPUConstants.USERNAME, "")); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        Profile_New_Activity next = Robolectric.buildActivity(Profile_New_Activity.class).setup().get();
        assertEquals("Meera Nair", ((TextView) next.findViewById(R.id.txt_user_name)).getText().toString());
    }
}
