package com.Mivinex.Sysavan.Models.webservice;

/**
 * <p>Gson model of the generate-OTP response. Callers act on its arrival only and read
 * no field of it.
 */
public class GenerateOtpResponse {
}
