package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A study note on the tablet, from the home's Notes tile: the notes list's add button opens the note,
 * a subject's chapters are the card's active racks in it (client_status and status 1, named in
 * rack_name), one is chosen, the note is saved and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi") // a tablet
public class AddNoteActivityTest {

    @Test
    public void aNoteAddedFromTheNotesTileIsListed() throws Exception {
        HomeActivity home = HomeActivityTest.homeOfACard("CBSE_8N");
        View tile = HomeActivityTest.tapTile(home, Constants.nav_item_notes);
        assertNotNull(((ImageView) tile.findViewById(R.id.imgQuickAccess)).getDrawable());
        Fragment notes = home.getSupportFragmentManager().findFragmentById(R.id.container_body);
        host.Finger.tap(notes.getView().findViewById(R.id.floatingButton));
        Intent add = shadowOf(home).getNextStartedActivity();

        AddNoteActivity note = Robolectric.buildActivity(AddNoteActivity.class, add).setup().get();
        host.Finger.tap(note.findViewById(R.id.image_Schedule_save_icon)); // no subject chosen yet
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please Select Subject", ShadowToast.getTextOfLatestToast());
        ((Spinner) note.findViewById(R.id.Spinner_Schedule_Subject)).setSelection(1);
        ShadowLooper.idleMainLooper();
        Spinner chapters = note.findViewById(R.id.Spinner_Schedule_Chapter);
        assertEquals(3, chapters.getAdapter().getCount()); // "select chapter", Light, Sound
        chapters.setSelection(2);
        ShadowLooper.idleMainLooper();
        ((EditText) note.findViewById(R.id.EditText_Schedule_Ttile)).setText("Sound waves");
        ((EditText) note.findViewById(R.id.TextView_text_Description)).setText("An echo needs 17 m");
        host.Finger.tap(note.findViewById(R.id.image_Schedule_save_icon));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Note has been created successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isFinishing());

        shadowOf(home).receiveResult(add, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        RecyclerView list = notes.getView().findViewById(com.android.em.process.R.id.my_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Science: Sound", ((TextView) notes.getView().findViewById(R.id.subjectName)).getText().toString());
        assertEquals("An echo needs 17 m", ((TextView) notes.getView().findViewById(R.id.subjectText)).getText().toString());
    }

    @Test
    public void aNoteWrittenInTheNoonHourIsListedAsPm() throws Exception {
        HomeActivity home = HomeActivityTest.homeOfACard("CBSE_8M");
        LoliPopCommentsDataSource stored = new LoliPopCommentsDataSource(home, "", "");
        stored.open();
        LoliPopCommentsDataSource.database.execSQL("INSERT INTO note_table (note_id, note_created_on, class_id, lesson_name, subject_name,"
                + " note_text, license_id, status) VALUES (9401, '2025-06-02 12:30:00', ?, 'Light', 'Science', 'Lunch-time note', ?, 1)",
                new Object[]{GlobalAppClass.studentSessionBean.getSelected_class_id(), Constants.licenseId});
        try {
            HomeActivityTest.tapTile(home, Constants.nav_item_notes);
            Fragment notes = home.getSupportFragmentManager().findFragmentById(R.id.container_body);
            RecyclerView list = notes.getView().findViewById(com.android.em.process.R.id.my_recycler_view);
            View row = list.getChildAt(list.getChildCount() - 1); // stored last; the other test's note may be listed before it
            assertEquals("Science: Light", ((TextView) row.findViewById(R.id.txt_note_header)).getText().toString());
            assertEquals("2025-06-02 at 12:30pm", ((TextView) row.findViewById(R.id.txt_note_date)).getText().toString());
        } finally {
            stored.open();
            LoliPopCommentsDataSource.database.execSQL("DELETE FROM note_table WHERE note_id = 9401");
            stored.close();
        }
    }
}
