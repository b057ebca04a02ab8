package com.privitia.lecturecapturelib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.resources2.ViewIds;

/** The native live class, joined as a student: its room comes from the server (here the test's answer). */
@RunWith(RobolectricTestRunner.class)
public class VCNativeActivityTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Joins the class whose room the server gives for ttid. */
    private static VCNativeActivity join(int ttid) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Intent join = new Intent(RuntimeEnvironment.getApplication(), VCNativeActivity.class)
                .putExtra("ttid", ttid).putExtra("TOKEN", "token-1")
                .putExtra("BASEURL", System.getProperty("sysavan.server").replaceFirst("/$", ""));
        ActivityController<VCNativeActivity> controller = Robolectric.buildActivity(VCNativeActivity.class, join);
        VCNativeActivity vc = controller.get();
        try {
            controller.setup();
            waitFor(() -> vc.userProfile != null);
        } catch (UnsatisfiedLinkError noWebRtc) {
            // The host has no WebRTC library, so the class's audio and video stop here; its
            // controls are up.
        }
        return vc;
    }

    /** Fills in the "New poll" dialog showing with a question and two options, and starts it. */
    private static void startPoll(String question) {
        ShadowLooper.idleMainLooper();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> inputs = new ArrayList<>();
        collect(form.getWindow().getDecorView(), EditText.class, inputs);
        inputs.get(0).setText(question);
        inputs.get(1).setText("Yes");
        inputs.get(2).setText("No");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Handouts the server cannot give take their loading dialog away again. */
    @Test
    public void handoutsThatFailToLoadCloseTheirLoadingDialog() throws Exception {
        Runnable room = host.StandIn.answer("9201", (action, own) -> "{\"status\":\"live\",\"roomId\":9201,\"pin\":\"1234\","
                + "\"chatId\":\"c-9201\",\"user\":{\"fullname\":\"Meera Iyer\",\"userId\":11,\"userType\":1}}");
        try {
            VCNativeActivity vc = join(9201);

            vc.findViewById(ViewIds.handoutsButton).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            waitFor(() -> !loading.isShowing());
        } finally {
            room.run();
        }
    }

    /** A professor's second poll starts with no answers, and the first keeps those it was given. */
    @Test
    public void aSecondPollStartsWithoutTheFirstPollsAnswers() throws Exception {
        Runnable room = host.StandIn.answer("9202", (action, own) -> "{\"status\":\"live\",\"roomId\":9202,\"pin\":\"1234\","
                + "\"chatId\":\"c-9202\",\"user\":{\"fullname\":\"Meera Iyer\",\"userId\":11,\"userType\":2}}");
        try {
            VCNativeActivity vc = join(9202);
            vc.findViewById(ViewIds.pollButton).performClick();
            startPoll("Is 7 prime?");
            Field polls = VCNativeActivity.class.getDeclaredField("pollQuestions");
            polls.setAccessible(true);
            int firstPoll = ((List<Pair<Integer, JSONObject>>) polls.get(vc)).get(0).first;
            vc.onChatMessage("{\"s\":\"poll-response\",\"questionid\":" + firstPoll + ",\"respondedBy\":\"Asha\","
                    + "\"response\":{\"answer\":\"Yes\",\"answerid\":1}}");
            Thread.sleep(1000); // a poll's id is the second it starts in

            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // New poll
            startPoll("Is 9 prime?");
            List<RecyclerView> lists = new ArrayList<>();
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class, lists);
            RecyclerView list = lists.get(0); // the polls, newest first
            RecyclerView second = list.findViewHolderForAdapterPosition(0).itemView.findViewById(app.resources.R.id.answer_list);
            RecyclerView first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(app.resources.R.id.answer_list);
            assertEquals(0, second.getAdapter().getItemCount());
            assertEquals(1, first.getAdapter().getItemCount());
        } finally {
            room.run();
        }
    }
}
