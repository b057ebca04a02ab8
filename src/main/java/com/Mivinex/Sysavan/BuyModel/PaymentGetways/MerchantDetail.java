package com.Mivinex.Sysavan.BuyModel.PaymentGetways;

import com.Mivinex.Sysavan.Constants.PPUConstants;

/**
 * The app's merchant account with the payment gateway (Paytm): no merchant id is set in this
 * build, so no transaction can be started; the checksums are made and checked by the app's server.
 */
public class MerchantDetail {

    public static final String MID = "";
    public static final String INDUSTRY_TYPE_ID = "Retail";
    public static final String CHANNEL_ID = "WAP";
    public static final String WEBSITE = "APPPROD";
    public static final String GENRATE_CHECKSUM_URL = PPUConstants.ServerUrl + "api/v1.0/generatechecksum";
    public static final String VERIFY_CHECKSUM_URL = PPUConstants.ServerUrl + "api/v1.0/verifychecksum";
}
