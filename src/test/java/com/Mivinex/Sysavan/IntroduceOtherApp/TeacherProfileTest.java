package com.Mivinex.Sysavan.IntroduceOtherApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.Spinner;

import com.Mivinex.Sysavan.Database.EMTestPrepDataBaseValues;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A teacher's profile: the board, class, section and subjects taught, kept one row per subject. */
@RunWith(RobolectricTestRunner.class)
public class TeacherProfileTest {

    @Test
    public void aClassPickedBeforeTheBoardIsStoredWithThatBoardsIdForIt() {
        Dialog_Teacher_AddProfile profile = Robolectric.buildActivity(Dialog_Teacher_AddProfile.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((Spinner) profile.findViewById(R.id.spinnerclass)).setSelection(9); // X
        ShadowLooper.idleMainLooper();
        ((Spinner) profile.findViewById(R.id.spinnerboard)).setSelection(1); // ICSE
        ShadowLooper.idleMainLooper();
        ((EditText) profile.findViewById(R.id.spinnersection)).setText("B");
        profile.multiPleAubject("Physics,", "41,"); // as the subjects' dialog returns them
        host.Finger.tap(profile.findViewById(R.id.btn_submit));

        Cursor rows = new MyDataBaseManager_PPU(profile).getAllTleTeacherData();
        assertTrue(rows.moveToFirst());
        assertEquals("X", rows.getString(rows.getColumnIndex(EMTestPrepDataBaseValues.TLE_TEACHER_CLASS_NAME)));
        assertEquals("393793", rows.getString(rows.getColumnIndex(EMTestPrepDataBaseValues.TLE_TEACHER_CLASS_ID)));
        rows.close();
    }
}
