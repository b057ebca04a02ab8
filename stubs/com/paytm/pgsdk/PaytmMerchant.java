/* Stand-in for the Paytm payment SDK's PaytmMerchant (served by no registry here): the merchant's checksum URLs. */
package com.paytm.pgsdk;

public class PaytmMerchant {

    private final String checksumGenerationURL;
    private final String checksumVerificationURL;

    public PaytmMerchant(String checksumGenerationURL, String checksumVerificationURL) {
        this.checksumGenerationURL = checksumGenerationURL;
        this.checksumVerificationURL = checksumVerificationURL;
    }
}
