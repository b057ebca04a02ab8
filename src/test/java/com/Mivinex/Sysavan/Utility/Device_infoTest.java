package com.Mivinex.Sysavan.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class Device_infoTest {

    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    public void aTenInchScreenIsATablet() {
        assertTrue(Device_info.isTablet(RuntimeEnvironment.getApplication()));
        assertEquals("xlarge", Device_info.getDensityBucket(RuntimeEnvironment.getApplication()));
        // a tablet at density 1.0 takes the larger images
        assertEquals("3x", Device_info.getDensityName(RuntimeEnvironment.getApplication()));
        assertTrue(new Device_info().getScreenSize(RuntimeEnvironment.getApplication()) > 6.5);
    }

    @Test
    @Config(qualifiers = "normal-port-mdpi")
    public void aPhoneIsNotATablet() {
        assertFalse(Device_info.isTablet(RuntimeEnvironment.getApplication()));
        assertEquals("1x", Device_info.getDensityName(RuntimeEnvironment.getApplication()));
        assertTrue(new Device_info().getScreenSize(RuntimeEnvironment.getApplication()) < 6.5);
    }
}
