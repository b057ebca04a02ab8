package com.Mivinex.Sysavan.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.Mivinex.Sysavan.Constants.PPUConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.socket.client.Socket;

@RunWith(RobolectricTestRunner.class)
public class GlobalAppClassTest {

    @Test
    public void theAppStartsAsGlobalAppClassAndKeepsTheScreensItIsGiven() {
        GlobalAppClass app = GlobalAppClass.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertNotNull(GlobalAppClass.userselectedanswers);

        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        app.addActivityToStack(first);
        app.addActivityToStack(second);
        app.addSubActivityToStack(second);
        assertEquals(2, app.getActivityStack().size());
        assertSame(first, app.getActivityStack().get(0));
        assertEquals(1, app.getSubActivityStack().size());
    }

    @Test
    public void theChallengeSocketsGoToTheSocketServerTheLocationLookupNamedWithoutConnecting() {
        GlobalAppClass app = GlobalAppClass.getInstance();
        // before any lookup the sockets go to the app's server (the setting); none connects by itself
        Socket socket = app.getSocket();
        Socket multiplayer = app.getMultiplayerSoket();
        assertNotNull(socket);
        assertNotNull(multiplayer);
        assertFalse(socket.connected());
        assertSame(socket, app.getSocket());

        // CheckLocation stores the socket server and asks for new sockets
        app.getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES, 0).edit()
                .putString(PPUConstants.LOCATION_SOCKET_IP, "http://sockets.region.test:3000").commit();
        app.initSocketInstance();
        assertTrue(app.getSocket() != socket);
        assertFalse(app.getSocket().connected());
    }
}
