package com.Mivinex.Sysavan.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PPUConstantsTest {

    private static String setting() {
        String server = System.getProperty("sysavan.server", "http://127.0.0.1:8090/");
        return server.endsWith("/") ? server : server + "/";
    }

    @Test
    public void serverUrlsComeFromTheSettingAndThenFromTheServerTheLocationLookupNamed() {
        String server = setting();
        String host = server.substring(0, server.length() - 1);
        assertEquals(server, PPUConstants.ServerUrl);
        assertEquals(host, PPUConstants.DOMAIN_NAME);
        assertEquals(server + "school_lms/public/api/v1.0/weeklyv2", PPUConstants.WEEKLY_TEST_URL_V2);

        Context context = RuntimeEnvironment.getApplication();
        // before any location lookup: the setting
        assertEquals(server + "api/v1.0/", PPUConstants.Fetch_domainname(context));
        assertEquals(host, PPUConstants.Fetch_domain_WithoutVersion(context));
        assertEquals("", PPUConstants.FetchCounterName(context));

        // CheckLocation stores the region's servers and country; the URLs follow them
        context.getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES, 0).edit()
                .putString(PPUConstants.LOCATION_SERVERNAME, "http://za.region.test/")
                .putString(PPUConstants.LOCATION_CONTENT_SERVERNAME, "http://content.region.test")
                .putString(PPUConstants.LOCATION_COUNTRY, "ZA").commit();
        assertEquals("http://za.region.test/", PPUConstants.Fetch_Prefixdomainname(context));
        assertEquals("http://za.region.test/api/v1.1/", PPUConstants.Fetch_domainname_forBoardClass_list(context));
        assertEquals("http://content.region.test", PPUConstants.setContentDomainPrefix(context));
        assertEquals("ZA", PPUConstants.FetchCounterName(context));
    }

    @Test
    public void classRangesReadTheServersClassNames() {
        assertTrue(PPUConstants.isInClass6To12("VIII"));
        assertFalse(PPUConstants.isInClass9To12("VIII"));
        assertTrue(PPUConstants.isInClass9To12("Class 10"));
        assertTrue(PPUConstants.isInClasskTo5("UKG"));
        assertTrue(PPUConstants.isInClasskTo5("Grade 5"));
        assertFalse(PPUConstants.isInClasskTo5("XI"));
        assertFalse(PPUConstants.isInClass6To12(""));
    }
}
