/* Stand-in for the Paytm payment SDK's PaytmClientCertificate (served by no registry here): the code passes none. */
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
