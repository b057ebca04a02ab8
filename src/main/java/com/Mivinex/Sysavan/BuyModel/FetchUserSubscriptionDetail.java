/*
 * Fetches a user's subscription list as soon as the object is constructed. The constructor stores
 * the context and user id and calls RequsetToServer, which signs the request, downloads the
 * response and hands it, with the user id, to Model_UserSubscription.getSubscriptionList.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.content.Context;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_UserSubscription;
import com.Mivinex.Sysavan.Utility.WebUtils;

public class FetchUserSubscriptionDetail {
    String u_id;
    Context cn;
    public FetchUserSubscriptionDetail(Context c,String userId)
    {
        cn = c;
        u_id = userId;
        RequsetToServer();
    }

    protected void RequsetToServer() {

        // The checksum input puts the user id first, then key and SALT, joined by colons. The
        // whole request runs on whichever thread calls the constructor, because fetchData returns
        // the response string directly.
        String md5_api_u_check = u_id + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;

        String dm_md5_api_u_check = WebUtils.getMD5EncryptedString(md5_api_u_check);

        String urlUpdate = "usersubscriptionlist?user_id="+u_id+"&apikey=YOUR_API_KEY&checksum=" + dm_md5_api_u_check;

        String url = PPUConstants.Fetch_domainname(cn) + urlUpdate;

        HttpConnector conn = new HttpConnector(url);
        String response = conn.fetchData(cn, "Login Module", "Login Page");

        Model_UserSubscription modelSubscriptionList = new Model_UserSubscription();
        modelSubscriptionList.getSubscriptionList(response,cn,u_id);
    }
}
