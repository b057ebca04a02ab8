/* Stand-in for Google Pay's PaymentMethodToken (play-services-wallet is served by no registry here). */
package com.google.android.gms.wallet;

public class PaymentMethodToken {

    private final String token;

    PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
