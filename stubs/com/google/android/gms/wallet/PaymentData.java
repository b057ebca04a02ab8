/*
 * Stand-in for Google Pay's PaymentData (play-services-wallet is served by no registry here).
 * Payment is an outside service: no Google Pay sheet runs here, so no result intent carries
 * payment data and getFromIntent answers null (unpaid) unless a test's own intent holds a token.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {

    static final String EXTRA_TOKEN = "com.google.android.gms.wallet.PaymentData.token";

    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    public static PaymentData getFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
        return token == null ? null : new PaymentData(new PaymentMethodToken(token));
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
