/*
 * Wraps five referral and reward calls made through the Retrofit interface from ApiClient:
 * referral details, reward details, redeeming a reward against the next subscription, generating
 * an OTP, and redeeming a reward with a number and OTP. Each public method hashes the user id,
 * request type, key and salt into an MD5 checksum, wraps it in a request object, logs that as
 * JSON, and enqueues it through a private overload of the same name. The Retrofit callback then
 * calls the matching ReferFriendListener method. The first four report 0 with the body, or 1 with
 * null. The last passes the body's response code, or -1 with null.
 */
package com.Mivinex.Sysavan.networkmanager;

import android.content.Context;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.webservice.GenerateOtpRequest;
import com.Mivinex.Sysavan.Models.webservice.GenerateOtpResponse;
import com.Mivinex.Sysavan.Models.webservice.GetReferralDetailRequest;
import com.Mivinex.Sysavan.Models.webservice.GetReferralDetailResponse;
import com.Mivinex.Sysavan.Models.webservice.GetRewardDetailRequest;
import com.Mivinex.Sysavan.Models.webservice.GetRewardDetailResponse;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardNextSubscriptionRequest;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardNextSubscriptionResponse;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardWithPaytmRequest;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardWithPaytmResponse;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.com.em.util.LogEm;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferFriendManager {

    /**
     * The cached shared instance. The class has no other fields, so every call depends only on its
     * arguments.
     */
    private static ReferFriendManager instance;

    /**
     * Returns the cached instance when one exists. Otherwise it creates one while holding the lock
     * on the class object and returns it.
     */
    public static ReferFriendManager getInstance() {
        if (null != instance) {
            return instance;
        }
        synchronized (ReferFriendManager.class) {
            instance = new ReferFriendManager();
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private ReferFriendManager() {
    }

    /**
     * Hit api to get referral details
     */
    public void hitGetReferralDetailApi(Context context, ReferFriendListener referFriendListener, String userId) {
        String requestType = "get_referral_detail";
        // For user id 42 this builds "42:get_referral_detail:" + key + ":" + salt, which WebUtils
        // then hashes.
        String resultString = userId + ":" + requestType + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
        String checksum = WebUtils.getMD5EncryptedString(resultString);

        // The literal repeats requestType. The two must stay equal so that the checksum covers the
        // type actually sent.
        GetReferralDetailRequest getReferralDetailRequest = new GetReferralDetailRequest(userId,
                "get_referral_detail", "YOUR_API_KEY", checksum);

        LogEm.d("Refer friend get_referral_detail request", new Gson().toJson(getReferralDetailRequest));

        hitGetReferralDetailApi(context, getReferralDetailRequest, new Callback<GetReferralDetailResponse>() {
            @Override
            public void onResponse(Call<GetReferralDetailResponse> call, Response<GetReferralDetailResponse> response) {
                // Any non-null body counts as success, with code 0. Retrofit leaves body null for
                // non-2xx replies, so those arrive as code 1 with a null response.
                if (null != response.body()) {
                    LogEm.d("get_referral_detail url", response.raw().request().url().toString());
                    referFriendListener.handleGetReferralDetailResponse(0, response.body());
                } else {
                    referFriendListener.handleGetReferralDetailResponse(1, null);
                }
            }

            @Override
            public void onFailure(Call<GetReferralDetailResponse> call, Throwable t) {
                // Network and conversion failures also map to code 1, so the listener cannot tell
                // them apart from a reply without a body.
                referFriendListener.handleGetReferralDetailResponse(1, null);
            }
        });
    }

    private void hitGetReferralDetailApi(Context context, GetReferralDetailRequest getReferralDetailRequest, Callback<GetReferralDetailResponse> callback) {
        // A new service proxy is created from ApiClient's client on each call, and enqueue runs
        // the request asynchronously, delivering the result to the given callback.
        ApiClient.getClient(context).create(ApiInterface.class).getReferralDetail(getReferralDetailRequest).enqueue(callback);
    }


    /**
     * Hit api to  redeem reward next subscription
     */
    public void hitRedeemRewardNextSubscriptionApi(Context context, ReferFriendListener referFriendListener, String userId, String amount) {
        String requestType = "redeem_reward_with_next_subscription";
        // Only the user id and request type enter the checksum. The amount is sent in the request
        // but is not part of the hashed string.
        String resultString = userId + ":" + requestType + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
        String checksum = WebUtils.getMD5EncryptedString(resultString);

        RedeemRewardNextSubscriptionRequest redeemRewardNextSubscriptionRequest = new RedeemRewardNextSubscriptionRequest(userId,
                "redeem_reward_with_next_subscription", "YOUR_API_KEY", checksum, amount);

        LogEm.d("Refer friend redeem_reward_with_next_subscription request", new Gson().toJson(redeemRewardNextSubscriptionRequest));

        hitRedeemRewardNextSubscriptionApi(context, redeemRewardNextSubscriptionRequest, new Callback<RedeemRewardNextSubscriptionResponse>() {
            @Override
            public void onResponse(Call<RedeemRewardNextSubscriptionResponse> call, Response<RedeemRewardNextSubscriptionResponse> response) {
                // Uses the same mapping as the referral call: a body gives code 0, a missing body
                // gives 1 with null.
                if (null != response.body()) {
                    LogEm.d("redeem_reward_with_next_subscription url", response.raw().request().url().toString());
                    referFriendListener.handleRedeemRewardNextSubscriptionResponse(0, response.body());
                } else {
                    referFriendListener.handleRedeemRewardNextSubscriptionResponse(1, null);
                }
            }

            @Override
            public void onFailure(Call<RedeemRewardNextSubscriptionResponse> call, Throwable t) {
                // A failed call is reported the same way as a missing body.
                referFriendListener.handleRedeemRewardNextSubscriptionResponse(1, null);
            }
        });
    }

    private void hitRedeemRewardNextSubscriptionApi(Context context, RedeemRewardNextSubscriptionRequest redeemRewardNextSubscriptionRequest, Callback<RedeemRewardNextSubscriptionResponse> callback) {
        ApiClient.getClient(context).create(ApiInterface.class).redeemRewardInNextSubscription(redeemRewardNextSubscriptionRequest).enqueue(callback);
    }


    /**
     * Hit api to  reward refer friend detail
     */
    public void hitGetRewardDetailApi(Context context, ReferFriendListener referFriendListener, String userId) {
        String requestType = "get_reward_detail";
        // Hashes the user id with the type "get_reward_detail". No other input takes part.
        String resultString = userId + ":" + requestType + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
        String checksum = WebUtils.getMD5EncryptedString(resultString);

        GetRewardDetailRequest getRewardDetailRequest = new GetRewardDetailRequest(userId,
                "get_reward_detail", "YOUR_API_KEY", checksum);

        LogEm.d("get_reward_detail request", new Gson().toJson(getRewardDetailRequest));

        hitGetRewardDetailApi(context, getRewardDetailRequest, new Callback<GetRewardDetailResponse>() {
            @Override
            public void onResponse(Call<GetRewardDetailResponse> call, Response<GetRewardDetailResponse> response) {
                // A present body gives code 0. A missing body, or the failure branch below, gives
                // 1 with null.
                if (null != response.body()) {
                    LogEm.e("get_reward_detail url", response.raw().request().url().toString());
                    referFriendListener.handleGetRewardDetailResponse(0, response.body());
                } else {
                    referFriendListener.handleGetRewardDetailResponse(1, null);
                }
            }

            @Override
            public void onFailure(Call<GetRewardDetailResponse> call, Throwable t) {
                referFriendListener.handleGetRewardDetailResponse(1, null);
            }
        });
    }

    private void hitGetRewardDetailApi(Context context, GetRewardDetailRequest getRewardDetailRequest, Callback<GetRewardDetailResponse> callback) {
        ApiClient.getClient(context).create(ApiInterface.class).getRewardDetail(getRewardDetailRequest).enqueue(callback);
    }


    /**
     * Asks the server to generate an OTP for the given number. The number travels in the request
     * but is not part of the checksum.
     */
    public void hitGenerateOtpApi(Context context, ReferFriendListener referFriendListener, String userId, String paytmNo) {
        String requestType = "generate_otp";
        String resultString = userId + ":" + requestType + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
        String checksum = WebUtils.getMD5EncryptedString(resultString);

        GenerateOtpRequest generateOtpRequest = new GenerateOtpRequest(userId,
                "generate_otp", "YOUR_API_KEY", checksum, paytmNo);

        LogEm.d("generate_otp request", new Gson().toJson(generateOtpRequest));

        hitGenerateOtpApi(context, generateOtpRequest, new Callback<GenerateOtpResponse>() {
            @Override
            public void onResponse(Call<GenerateOtpResponse> call, Response<GenerateOtpResponse> response) {
                // Uses the same 0-or-1 convention as the other calls, with null on the error side.
                if (null != response.body()) {
                    LogEm.e("generate_otp url", response.raw().request().url().toString());
                    referFriendListener.handleGenerateOtpResponse(0, response.body());
                } else {
                    referFriendListener.handleGenerateOtpResponse(1, null);
                }
            }

            @Override
            public void onFailure(Call<GenerateOtpResponse> call, Throwable t) {
                referFriendListener.handleGenerateOtpResponse(1, null);
            }
        });
    }

    private void hitGenerateOtpApi(Context context, GenerateOtpRequest generateOtpRequest, Callback<GenerateOtpResponse> callback) {
        ApiClient.getClient(context).create(ApiInterface.class).generateOtp(generateOtpRequest).enqueue(callback);
    }


    /**
     * Redeems a reward using the OTP from hitGenerateOtpApi. The OTP, amount and number are sent
     * but are not part of the checksum.
     */
    public void hitRedeemRewardWithPaytmApi(Context context, ReferFriendListener referFriendListener, String userId,
                                            String otp, String amount, String paytmNo) {
        String requestType = "redeem_reward_with_paytm";
        String resultString = userId + ":" + requestType + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
        String checksum = WebUtils.getMD5EncryptedString(resultString);

        RedeemRewardWithPaytmRequest redeemRewardWithPaytmRequest = new RedeemRewardWithPaytmRequest(userId,
                "redeem_reward_with_paytm", "YOUR_API_KEY", checksum, otp, amount, paytmNo);

        LogEm.d("redeem_reward_with_paytm request", new Gson().toJson(redeemRewardWithPaytmRequest));

        hitRedeemRewardWithPaytmApi(context, redeemRewardWithPaytmRequest, new Callback<RedeemRewardWithPaytmResponse>() {
            @Override
            public void onResponse(Call<RedeemRewardWithPaytmResponse> call, Response<RedeemRewardWithPaytmResponse> response) {
                if (null != response.body()) {
                    LogEm.e("generate_otp url", response.raw().request().url().toString());
                    // Unlike the other four calls, the code passed here is the server's own
                    // response code read from the body. The listener must interpret that value
                    // itself.
                    referFriendListener.handleRedeemRewardWithPaytmResponse(response.body().getResponseCode(), response.body());
                } else {
                    // -1 marks a missing body here, and a failed call in onFailure below.
                    referFriendListener.handleRedeemRewardWithPaytmResponse(-1, null);
                }
            }

            @Override
            public void onFailure(Call<RedeemRewardWithPaytmResponse> call, Throwable t) {
                referFriendListener.handleRedeemRewardWithPaytmResponse(-1, null);
            }
        });
    }

    private void hitRedeemRewardWithPaytmApi(Context context, RedeemRewardWithPaytmRequest redeemRewardWithPaytmRequest, Callback<RedeemRewardWithPaytmResponse> callback) {
        ApiClient.getClient(context).create(ApiInterface.class).redeemRewardWithPaytm(redeemRewardWithPaytmRequest).enqueue(callback);
    }


    /**
     * Receives one result per call type. For the first four methods a code of 1 comes with a null
     * response and 0 with a body. For handleRedeemRewardWithPaytmResponse, -1 comes with null and
     * any other code comes from the server.
     */
    public interface ReferFriendListener {

        void handleGetReferralDetailResponse(int error, GetReferralDetailResponse response);

        void handleRedeemRewardNextSubscriptionResponse(int error, RedeemRewardNextSubscriptionResponse response);

        void handleGetRewardDetailResponse(int error, GetRewardDetailResponse response);

        void handleGenerateOtpResponse(int error, GenerateOtpResponse response);

        void handleRedeemRewardWithPaytmResponse(int error, RedeemRewardWithPaytmResponse response);
    }
}
