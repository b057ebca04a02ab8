package com.Mivinex.Sysavan.sma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.sma.activities.CustomGallery_Activity;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentDetailsActivity;
import com.Mivinex.Sysavan.sma.activities.ShowHomeworkActivity;
import com.Mivinex.Sysavan.sma.activities.WorksheetActivity;
import com.Mivinex.Sysavan.sma.fragments.HomeworkAssigned;
import com.Mivinex.Sysavan.sma.fragments.HomeworkStatus;
import com.Mivinex.Sysavan.sma.fragments.HomeworkSubmitted;
import com.Mivinex.Sysavan.sma.fragments.WorksheetAssignedFragment;
import com.Mivinex.Sysavan.sma.fragments.WorksheetStatusFragment;
import com.Mivinex.india_new_jan_2019.epl.EplQuizTest;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;
import java.util.function.Supplier;

/**
 * Homework and worksheets of a new student of class IX (Mathematics, Science): a subject's
 * homework or worksheet (one per chapter) is assigned until its answer sheet, picked from the
 * gallery, is uploaded from its screen; then it is listed as submitted (nobody evaluates one here).
 */
@RunWith(RobolectricTestRunner.class)
// pictures decode as on a device: the legacy mode makes one of any path, even the empty one the gallery sends when nothing is picked
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080 x 1920, the size the screens are laid out at
public class HomeworkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void aPictureInTheGallery() throws Exception {
        FirebaseApp.initializeApp(app);
        Constants.ApplicationMode = 1; // online, as the splash leaves it for a signed-in student (the tablet's home sets 2)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "answer-sheet.jpg");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try (OutputStream out = app.getContentResolver().openOutputStream(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo))) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static <T> T idleUntil(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("not shown");
    }

    /** The screen laid out as on a phone. */
    private static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }


    /** A view of the dialog last shown, once the dialog is drawn. */
    private static View onDialog(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The list of the pager's page of that type, laid out as on a phone. */
    private static RecyclerView page(FragmentActivity screen, Class<? extends Fragment> type) throws InterruptedException {
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) { // a page chosen by its tab slides in, frame by frame, as the screen draws it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layOut(screen);
            screen.getWindow().getDecorView().draw(new Canvas(frame));
        }
        return idleUntil(() -> {
            layOut(screen);
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.chapter_list_view)).getAdapter() != null) {
                    return f.getView().findViewById(R.id.chapter_list_view);
                }
            }
            return null;
        });
    }

    /** In the gallery the screen opened, the user picks the picture or not, and sends what is picked or goes back. */
    private void gallery(Activity screen, boolean pick, boolean send) {
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        CustomGallery_Activity gallery = Robolectric.buildActivity(CustomGallery_Activity.class, opened).setup().get();
        if (pick) {
            RecyclerView pictures = gallery.findViewById(R.id.rv_image);
            pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pictures.layout(0, 0, 1080, 1920);
            host.Finger.tap(pictures.getChildAt(0).findViewById(R.id.selectCheckBox));
        }
        host.Finger.tap(gallery.findViewById(send ? R.id.iv_send : R.id.back_img_btn));
        shadowOf(screen).receiveResult(opened, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    @Test
    public void theGalleryShowsPicturesNotPickedUnpickedAfterScrolling() throws Exception {
        for (int i = 2; i <= 30; i++) { // thirty pictures in all, more than a screen holds
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "answer-sheet-" + i + ".jpg");
            photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try (OutputStream out = app.getContentResolver().openOutputStream(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo))) {
                Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        CustomGallery_Activity gallery = Robolectric.buildActivity(CustomGallery_Activity.class).setup().get();
        layOut(gallery);
        RecyclerView pictures = gallery.findViewById(R.id.rv_image);
        for (int i = 0; i < 5; i++) { // the most that can be picked
            host.Finger.tap(pictures.getChildAt(i).findViewById(R.id.selectCheckBox));
        }
        for (int i = 0; i < 10; i++) { // scrolled down to the last pictures, none of them picked
            pictures.scrollBy(0, 360);
            layOut(gallery);
        }
        for (int i = 0; i < pictures.getChildCount(); i++) {
            assertFalse(((CheckBox) pictures.getChildAt(i).findViewById(R.id.selectCheckBox)).isChecked());
        }
        host.Finger.tap(gallery.findViewById(R.id.iv_send));
        assertEquals(5, shadowOf(gallery).getResultIntent().getStringExtra("ImageArray").split(", ").length);
    }

    @Test
    public void anUploadedHomeworkLeavesAssignedForSubmitted() throws Exception {
        EplQuizTest.signUp(app, "Kavya Nair", "9811100271");
        HomeAssignmentActivity home = Robolectric.buildActivity(HomeAssignmentActivity.class).setup().get();
        RecyclerView subjects = page(home, Fragment.class);
        assertEquals(2, subjects.getAdapter().getItemCount()); // Mathematics, Science
        host.Finger.tap(subjects.getChildAt(1).findViewById(R.id.llSmaSubjectLayout));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeAssignmentDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3502", opened.getStringExtra("subjectId"));
        HomeAssignmentDetailsActivity details = Robolectric.buildActivity(HomeAssignmentDetailsActivity.class, opened).setup().get();
        RecyclerView assigned = page(details, HomeworkAssigned.class);
        assertEquals(2, assigned.getAdapter().getItemCount());

        host.Finger.tap(assigned.getChildAt(0).findViewById(R.id.tvDownload));
        host.Finger.tap(onDialog(R.id.tv_gotit)); // the download tutorial
        Intent shown = shadowOf(details).getNextStartedActivityForResult().intent;
        ShowHomeworkActivity sheet = Robolectric.buildActivity(ShowHomeworkActivity.class, shown).setup().get();
        host.Finger.tap(sheet.findViewById(R.id.tv_submit_homework));
        host.Finger.tap(onDialog(R.id.tv_gallery));
        int toasts = ShadowToast.shownToastCount();
        gallery(sheet, false, false);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(sheet.isFinishing());

        host.Finger.tap(sheet.findViewById(R.id.tv_submit_homework)); // sent with nothing picked: refused
        host.Finger.tap(onDialog(R.id.tv_gallery));
        gallery(sheet, false, true);
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Please attach your answer sheet", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isFinishing());

        host.Finger.tap(sheet.findViewById(R.id.tv_submit_homework));
        host.Finger.tap(onDialog(R.id.tv_gallery));
        gallery(sheet, true, true);
        idleUntil(sheet::isFinishing);
        assertEquals("Your answer sheet is submitted", ShadowToast.getTextOfLatestToast());
        shadowOf(details).receiveResult(shown, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        assertEquals(1, assigned.getAdapter().getItemCount());

        TabLayout tabs = details.findViewById(R.id.tabLayoutWorksheet);
        layOut(details);
        host.Finger.tap(tabs.getTabAt(1).view);
        RecyclerView submitted = page(details, HomeworkSubmitted.class);
        assertEquals(1, submitted.getAdapter().getItemCount());
        host.Finger.tap(submitted.getChildAt(0).findViewById(R.id.tvReupload)); // uploaded again: one submission, one message
        host.Finger.tap(onDialog(R.id.tv_gotit)); // the upload tutorial
        host.Finger.tap(onDialog(R.id.tv_gallery));
        int before = ShadowToast.shownToastCount();
        RecyclerView.Adapter<?> listed = submitted.getAdapter();
        gallery(details, true, true);
        idleUntil(() -> ShadowToast.shownToastCount() > before && submitted.getAdapter() != listed); // the message, then the page lists again
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals("Your answer sheet is submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, submitted.getAdapter().getItemCount());
        tabs.getTabAt(2).select();
        host.Background.settle(); // the Evaluated page, already made beside Submitted, loads again now it shows
        idleUntil(() -> { // nobody evaluates a sheet here: the Evaluated page says none is
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeworkStatus && f.getView() != null) {
                    return f.getView().findViewById(R.id.rl_oops).getVisibility() == View.VISIBLE;
                }
            }
            return null;
        });
    }

    @Test
    public void anUploadedWorksheetLeavesAssignedForSubmitted() throws Exception {
        EplQuizTest.signUp(app, "Ishaan Roy", "9811100272");
        WorksheetActivity worksheets = Robolectric.buildActivity(WorksheetActivity.class,
                new Intent().putExtra("rack_id", "3501").putExtra("is_custom_rack", "0")).setup().get();
        RecyclerView assigned = page(worksheets, WorksheetAssignedFragment.class);
        assertEquals(3, assigned.getAdapter().getItemCount());

        host.Finger.tap(assigned.getChildAt(0).findViewById(R.id.tvUpload));
        host.Finger.tap(onDialog(R.id.tv_gotit)); // the upload tutorial
        host.Finger.tap(onDialog(R.id.tv_gallery));
        gallery(worksheets, false, false);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(3, assigned.getAdapter().getItemCount());

        host.Finger.tap(assigned.getChildAt(0).findViewById(R.id.tvUpload));
        host.Finger.tap(onDialog(R.id.tv_gallery));
        gallery(worksheets, true, true);
        idleUntil(() -> ShadowToast.getLatestToast());
        assertEquals("Your answer sheet is submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, assigned.getAdapter().getItemCount());

        WorksheetActivity again = Robolectric.buildActivity(WorksheetActivity.class, worksheets.getIntent()).setup().get();
        ((TabLayout) again.findViewById(R.id.tabLayoutWorksheet)).getTabAt(1).select();
        RecyclerView submitted = page(again, WorksheetStatusFragment.class);
        assertEquals(1, submitted.getAdapter().getItemCount());
        host.Finger.tap(submitted.getChildAt(0).findViewById(R.id.tvReupload)); // uploaded again: one submission, one message
        host.Finger.tap(onDialog(R.id.tv_gallery));
        int before = ShadowToast.shownToastCount();
        gallery(again, true, true);
        idleUntil(() -> ShadowToast.shownToastCount() > before);
        WorksheetActivity later = Robolectric.buildActivity(WorksheetActivity.class, worksheets.getIntent()).setup().get();
        assertEquals(1, page(later, WorksheetStatusFragment.class).getAdapter().getItemCount()); // listed once the upload is done
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals("Your answer sheet is submitted", ShadowToast.getTextOfLatestToast());

        host.Finger.tap(page(later, WorksheetAssignedFragment.class).getChildAt(0).findViewById(R.id.tvUpload)); // sent with nothing picked: refused, nothing stored
        host.Finger.tap(onDialog(R.id.tv_gallery));
        int shown = ShadowToast.shownToastCount();
        gallery(later, false, true);
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("Please attach your answer sheet", ShadowToast.getTextOfLatestToast());
        WorksheetActivity last = Robolectric.buildActivity(WorksheetActivity.class, worksheets.getIntent()).setup().get();
        assertEquals(2, page(last, WorksheetAssignedFragment.class).getAdapter().getItemCount());
        assertEquals(1, page(last, WorksheetStatusFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedWorksheetUploadKeepsItsRow() throws Exception {
        EplQuizTest.signUp(app, "Meher Sethi", "9811100273");
        WorksheetActivity worksheets = Robolectric.buildActivity(WorksheetActivity.class,
                new Intent().putExtra("rack_id", "3501").putExtra("is_custom_rack", "0")).setup().get();
        RecyclerView assigned = page(worksheets, WorksheetAssignedFragment.class);
        host.Finger.tap(assigned.getChildAt(0).findViewById(R.id.tvUpload));
        host.Finger.tap(onDialog(R.id.tv_gotit)); // the upload tutorial
        host.Finger.tap(onDialog(R.id.tv_gallery));
        gallery(worksheets, false, true); // sent with nothing picked: the server refuses it
        idleUntil(() -> ShadowToast.getLatestToast());
        assertEquals("Please attach your answer sheet", ShadowToast.getTextOfLatestToast());
        assertEquals(3, assigned.getAdapter().getItemCount()); // still to be submitted
    }
}
