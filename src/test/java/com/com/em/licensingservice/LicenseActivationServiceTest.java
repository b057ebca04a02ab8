package com.com.em.licensingservice;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tablet licence rules of checkActivationStatus on the licence row that the activation stores
 * in licenseInfoDb (saveActivationStatus, updateLaunchTime): 0 none, 1 valid, 2 buffer period,
 * 3 expired, 4 clock moved back.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseActivationServiceTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The screens that run the licence service listen for the activation. */
    private static class ActivationScreen extends ContextWrapper implements LicenseActivationListener {
        ActivationScreen(Context base) {
            super(base);
        }

        @Override
        public void onLicenseActivated() {
        }
    }

    private final LicenseActivationService service =
            new LicenseActivationService(new ActivationScreen(RuntimeEnvironment.getApplication()));
    private final long now = Util.getGmtTimeZoneMillis(System.currentTimeMillis());

    /** The tablet's licence before the test: Constants' static fields, which Robolectric keeps for the tests after this one. */
    private final String[] before = {Constants.status, Constants.licenseId, Constants.licenseKey, Constants.startDate, Constants.expiryDate,
            Constants.bufferExpiryDate, Constants.licenseStatus, Constants.lastlaunch, Constants.licensestartdate};

    /** The licence stored here, and what the checks read back of it, leave with the test (its licence database does). */
    @After
    public void forgetTheLicence() {
        Constants.status = before[0];
        Constants.licenseId = before[1];
        Constants.licenseKey = before[2];
        Constants.startDate = before[3];
        Constants.expiryDate = before[4];
        Constants.bufferExpiryDate = before[5];
        Constants.licenseStatus = before[6];
        Constants.lastlaunch = before[7];
        Constants.licensestartdate = before[8];
    }

    /** A launch check (it finds the card), then the licence stored as an activation answer gives it, checked again. */
    private byte activateAndCheck(long start, long expiry, long bufferExpiry) {
        service.checkActivationStatus();
        Constants.status = "1";
        Constants.licenseId = "LIC-1";
        Constants.licenseKey = "KEY-1";
        Constants.startDate = String.valueOf(start);
        Constants.expiryDate = String.valueOf(expiry);
        Constants.bufferExpiryDate = String.valueOf(bufferExpiry);
        service.saveActivationStatus();
        return service.checkActivationStatus();
    }

    @Test
    public void noLicenceThenValidUntilExpiry() {
        assertEquals(0, service.checkActivationStatus());
        assertEquals(1, activateAndCheck(now - 10 * DAY, now + 30 * DAY, now + 40 * DAY));
    }

    @Test
    public void bufferPeriodAfterExpiry() {
        assertEquals(2, activateAndCheck(now - 40 * DAY, now - DAY, now + 10 * DAY));
    }

    @Test
    public void expiredAfterTheBufferOrWithoutOne() {
        assertEquals(3, activateAndCheck(now - 60 * DAY, now - 20 * DAY, now - 10 * DAY));
        assertEquals(3, activateAndCheck(now - 60 * DAY, now - 20 * DAY, now - 20 * DAY));
    }

    @Test
    public void clockMovedBackBeforeTheLastLaunch() {
        assertEquals(1, activateAndCheck(now - 10 * DAY, now + 30 * DAY, now + 40 * DAY));
        service.updateLaunchTime(now + DAY);
        assertEquals(4, service.checkActivationStatus());
    }
}
