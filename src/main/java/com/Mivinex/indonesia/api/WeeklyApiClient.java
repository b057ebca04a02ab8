package com.Mivinex.indonesia.api;

import com.Mivinex.Sysavan.Constants.PPUConstants;

/**
 * Base URL of the school LMS server, where the weekly-test reports are posted.
 */
public class WeeklyApiClient {

    public static final String BASE_URL_Weekly = PPUConstants.WEEKLY_TEST_URL_V3;
}
