/*
 * Stand-in for the Paytm payment SDK's PaytmPGService (com.paytm.pgsdk, served by no registry
 * here). Payment is an outside service: no Paytm page opens here, so every transaction answers
 * unpaid, as when the user closes the payment page: onTransactionCancel with STATUS TXN_FAILURE.
 * Only a test's own call (setTestResponse) can make it answer otherwise.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    private static Bundle testResponse;
    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /** For tests only: the response that later transactions hand to onTransactionResponse. */
    public static void setTestResponse(Bundle response) {
        testResponse = response;
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        if (order != null) response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
        response.putString("STATUS", "TXN_FAILURE");
        Bundle answer = testResponse;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) callback.onTransactionResponse(answer);
            else callback.onTransactionCancel("Transaction Cancelled", response);
        });
    }
}
