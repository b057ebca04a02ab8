package com.Mivinex.Sysavan.MyDownloads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My downloads: the purchased subjects' list, for a user who has let the app write to storage. */
@RunWith(RobolectricTestRunner.class)
public class MydownladsTest {

    @Test
    public void withStorageGrantedTheListShowsWithoutAskingAgain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as on most devices, the app may not change the system settings
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Mydownlads screen = Robolectric.buildActivity(Mydownlads.class).setup().get();
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertNotNull(((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter());
    }
}
