package com.Mivinex.indonesia.indo_lpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Play_hub.Activity.Activity_h.ActivityBlank;
import com.Mivinex.Play_hub.Activity.Map.MAPIPlayHubItem;
import com.Mivinex.Play_hub.Activity.Map.MAPIRespPlayhubBaloon;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.indonesia.indo_lpt._Fragment.Indo_Fragment_Practice;

import host.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A chapter's practice tab: the Play Hub tile lists the chapter's games, and each plays a round. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class PlayHubTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Row position of a list, bound by the list's own adapter. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The shown row of a game of the tile's list, by its position. */
    private static View game(RecyclerView games, int position) {
        for (int i = 0; i < games.getChildCount(); i++) {
            if (games.getChildAdapterPosition(games.getChildAt(i)) == position) return games.getChildAt(i);
        }
        throw new AssertionError("no row shows game " + position);
    }

    /** Taps the card among cards whose option is the given one. */
    private static void tap(ViewGroup cards, int optionId) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i).findViewById(R.id.card);
            if (((MAPIPlayHubItem.Data.OptionData.Options) card.getTag()).getOptionid() == optionId) host.Finger.tap(card);
        }
    }

    /** A finger drags the answer card onto the target card and lifts. */
    private static void drag(Activity game, int target) {
        int[] from = new int[2], to = new int[2];
        game.findViewById(R.id.card_movable).getLocationOnScreen(from);
        game.findViewById(target).getLocationOnScreen(to);
        View touch = game.findViewById(R.id.view_touch);
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from[0] + 5, from[1] + 5, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to[0] + 5, to[1] + 5, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Taps a cell of a crossword word, then types on the game's keyboard ("Del" is its backspace). */
    private static void type(Activity game, View word, int cell, String... keys) {
        word.findViewById(cell).performClick();
        ViewGroup keyboard = game.findViewById(R.id.container_keyboard);
        for (String key : keys) {
            for (int r = 0; r < keyboard.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    if (((TextView) row.getChildAt(k)).getText().toString().equals(key)) row.getChildAt(k).performClick();
                }
            }
        }
    }

    @Test
    public void eachGameFromThePracticeTabPlaysARound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo()); // the games' sounds play silently
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_SUBJECT_ID, "3501")
                .putString(PPUConstants.USER_CHAPTER_ID, "350101").commit();
        GlobalAppClass.studentObjSessionBean = new com.com.em.bean.StudentObjSessionBean(); // no chapter another test picked
        com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails = null;
        FragmentActivity chapter = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        chapter.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Indo_Fragment_Practice(0xFF3F51B5, "")).commitNow();
        RecyclerView services = chapter.findViewById(R.id.recycler_view);
        await(() -> services.getAdapter() != null);
        assertEquals(3, services.getAdapter().getItemCount()); // MCQ, Q&A, Play Hub
        ShadowLooper.idleMainLooper();
        View playHub = null;
        for (int i = 0; playHub == null; i++) { // the tile as it shows on the tab
            View service = services.getChildAt(i);
            if (((TextView) service.findViewById(R.id.textView)).getText().toString().equals("Play Hub")) playHub = service;
        }
        Finger.tap(playHub.findViewById(R.id.rel_click));
        RecyclerView games = playHub.findViewById(R.id.list);
        assertEquals(9, games.getAdapter().getItemCount());
        assertEquals(9, games.getChildCount()); // every game's row is laid out under the tile
        View trueFalse = game(games, 0);
        assertEquals("True False", ((TextView) trueFalse.findViewById(R.id.txt_title)).getText().toString());
        Finger.tap(trueFalse.findViewById(R.id.btn_click));

        Intent open = shadowOf(chapter).getNextStartedActivity();
        ActivityBlank game = Robolectric.buildActivity(ActivityBlank.class, open).setup().get();
        RecyclerView questions = game.findViewById(R.id.list);
        await(() -> questions.getAdapter() != null);
        assertEquals(3, questions.getAdapter().getItemCount());
        TextView verdict = game.findViewById(R.id.txt_notif_title);
        row(questions, 0).findViewById(R.id.click_true).performClick(); // "Every natural number is a whole number": true
        assertEquals("Hurray!", verdict.getText().toString());
        row(questions, 1).findViewById(R.id.click_true).performClick(); // "√4 is irrational": false
        assertEquals("Oops!", verdict.getText().toString());

        Finger.tap(game(games, 2).findViewById(R.id.btn_click));
        ActivityBlank blocks = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup().get();
        RecyclerView gaps = blocks.findViewById(R.id.list);
        await(() -> gaps.getAdapter() != null);
        assertEquals(2, gaps.getAdapter().getItemCount());
        RecyclerView words = row(gaps, 0).findViewById(R.id.options_list);
        row(words, 0).findViewById(R.id.click_left).performClick(); // "Every integer is also a ___ number": rational
        assertEquals("Hurray!", ((TextView) blocks.findViewById(R.id.txt_notif_title)).getText().toString());

        Finger.tap(game(games, 3).findViewById(R.id.btn_click));
        ActivityBlank memory = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup().get();
        ViewGroup fractions = memory.findViewById(R.id.container_question), decimals = memory.findViewById(R.id.container_option);
        await(() -> fractions.getChildCount() == 3);
        View fraction = fractions.getChildAt(0).findViewById(R.id.card);
        int right = ((MAPIPlayHubItem.Data) fraction.getTag()).getRightanswerdata().getRightanswer().get(0).getAnswerid();
        fraction.performClick();
        tap(decimals, right); // its pair
        assertEquals("Hurray!", ((TextView) memory.findViewById(R.id.txt_notif_title)).getText().toString());

        Finger.tap(game(games, 1).findViewById(R.id.btn_click));
        ActivityBlank tick = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup().get();
        RecyclerView sentences = tick.findViewById(R.id.list);
        await(() -> sentences.getAdapter() != null);
        row(sentences, 0).findViewById(R.id.click_true).performClick(); // "1/3 = 0.333...": tick
        assertEquals("Hurray!", ((TextView) tick.findViewById(R.id.txt_notif_title)).getText().toString());

        for (int g : new int[]{4, 6}) { // Draw the Line (√16 to 4), Click Click (√5 is irrational)
            Finger.tap(game(games, g).findViewById(R.id.btn_click));
            ActivityBlank board = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup().get();
            ViewGroup question = board.findViewById(R.id.container_question);
            await(() -> question.getChildCount() == 1);
            tap(board.findViewById(R.id.container_option), ((MAPIPlayHubItem.Data) question.getChildAt(0).findViewById(R.id.card).getTag())
                    .getRightanswerdata().getRightanswer().get(0).getAnswerid());
            assertEquals("Well done!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString()); // not "Try Again!"
        }

        Finger.tap(game(games, 5).findViewById(R.id.btn_click));
        ActivityBlank drop = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup().get();
        await(() -> drop.findViewById(R.id.guardian3).getVisibility() == View.GONE); // two questions, two cards
        for (int i = 0; i < 4 && drop.findViewById(R.id.container_dragdrop).getVisibility() == View.VISIBLE; i++) {
            drag(drop, i % 2 == 0 ? R.id.card1 : R.id.card2); // each answer onto card 1 or 2 until it lands on its own question
        }
        assertEquals(View.GONE, drop.findViewById(R.id.container_dragdrop).getVisibility());
        assertEquals("Hurray!", ((TextView) drop.findViewById(R.id.txt_notif_title)).getText().toString());

        Finger.tap(game(games, 8).findViewById(R.id.btn_click));
        ActivityBlank crossword = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup().get();
        ViewGroup grid = crossword.findViewById(R.id.container_tts);
        await(() -> grid.getChildCount() == 3);
        View rational = grid.getChildAt(0), half = grid.getChildAt(1), one = grid.getChildAt(2);
        type(crossword, rational, R.id.txt_3, "A", "T", "I", "O", "N", "A", "L"); // across from its given R
        type(crossword, half, R.id.txt_2, "H", "L", "X", "Del", "L", "F"); // down through RATIONAL's A, a slip taken back
        assertEquals("1/2 of a whole", ((TextView) crossword.findViewById(R.id.txt_question)).getText().toString());
        assertEquals(View.GONE, crossword.findViewById(R.id.txt_notif_title).getVisibility());
        type(crossword, one, R.id.txt_2, "O", "E"); // down through RATIONAL's N
        assertEquals("Hurray!", ((TextView) crossword.findViewById(R.id.txt_notif_title)).getText().toString());

        ShadowChoreographer.setPaused(true); // the balloons rise frame by frame as the clock moves, not at once
        Finger.tap(game(games, 7).findViewById(R.id.btn_click));
        ActivityBlank bubbles = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup().get();
        ViewGroup sky = bubbles.findViewById(R.id.container_baloon);
        await(() -> sky.getChildCount() == 3 && sky.getChildAt(2).hasOnClickListeners()); // risen into view
        android.webkit.WebView question = org.robolectric.util.ReflectionHelpers.getField(bubbles.getSupportFragmentManager().getFragments().get(0), "webViewQuestion");
        assertEquals(true, shadowOf(question).getLastLoadDataWithBaseURL().data.contains("An even prime number is ____ &mdash; the only one.")); // its sentence around the blank
        for (int i = 0; i < 3; i++) {
            if (((MAPIRespPlayhubBaloon.Data.OptionData.Option) sky.getChildAt(i).getTag()).optionid.equals("350101011")) sky.getChildAt(i).performClick(); // "An even prime number is ____": 2
        }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_dlg_rgt));
    }

    /** The True False game's view rebuilt, as on a return from the back stack: its questions show again. */
    @Test
    public void theTrueFalseQuestionsShowAgainWhenItsViewIsRebuilt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_SUBJECT_ID, "3501")
                .putString(PPUConstants.USER_CHAPTER_ID, "350101").commit();
        GlobalAppClass.studentObjSessionBean = new com.com.em.bean.StudentObjSessionBean();
        com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails = null;
        FragmentActivity chapter = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        chapter.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Indo_Fragment_Practice(0xFF3F51B5, "")).commitNow();
        RecyclerView services = chapter.findViewById(R.id.recycler_view);
        await(() -> services.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        View playHub = null;
        for (int i = 0; playHub == null; i++) {
            View service = services.getChildAt(i);
            if (((TextView) service.findViewById(R.id.textView)).getText().toString().equals("Play Hub")) playHub = service;
        }
        Finger.tap(playHub.findViewById(R.id.rel_click));
        Finger.tap(game(playHub.findViewById(R.id.list), 0).findViewById(R.id.btn_click)); // True False
        ActivityBlank game = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup().get();
        RecyclerView questions = game.findViewById(R.id.list);
        await(() -> questions.getAdapter() != null);

        androidx.fragment.app.Fragment quiz = game.getSupportFragmentManager().getFragments().get(0);
        game.getSupportFragmentManager().beginTransaction().detach(quiz).commitNow(); // its view destroyed, the fragment kept
        game.getSupportFragmentManager().beginTransaction().attach(quiz).commitNow();
        RecyclerView shown = game.findViewById(R.id.list);
        assertNotNull(shown.getAdapter());
        assertEquals(3, shown.getAdapter().getItemCount());
    }

    /** Bubbles: a right answer closes the question's page, and the balloons still rising on it stop. */
    @Test
    public void theBalloonsStillRisingStopWhenAnAnsweredQuestionsPageCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_SUBJECT_ID, "3501")
                .putString(PPUConstants.USER_CHAPTER_ID, "350101").commit();
        GlobalAppClass.studentObjSessionBean = new com.com.em.bean.StudentObjSessionBean();
        com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails = null;
        FragmentActivity chapter = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        chapter.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Indo_Fragment_Practice(0xFF3F51B5, "")).commitNow();
        RecyclerView services = chapter.findViewById(R.id.recycler_view);
        await(() -> services.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        View playHub = null;
        for (int i = 0; playHub == null; i++) {
            View service = services.getChildAt(i);
            if (((TextView) service.findViewById(R.id.textView)).getText().toString().equals("Play Hub")) playHub = service;
        }
        Finger.tap(playHub.findViewById(R.id.rel_click));
        ShadowChoreographer.setPaused(true); // the balloons rise frame by frame as the clock moves
        Finger.tap(game(playHub.findViewById(R.id.list), 7).findViewById(R.id.btn_click)); // Bubbles
        ActivityController<ActivityBlank> page = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup();
        ViewGroup sky = page.get().findViewById(R.id.container_baloon);
        await(() -> sky.getChildCount() == 3 && sky.getChildAt(2).hasOnClickListeners()); // risen into view
        View left = null;
        for (int i = 0; i < 3; i++) {
            View balloon = sky.getChildAt(i);
            if (((MAPIRespPlayhubBaloon.Data.OptionData.Option) balloon.getTag()).optionid.equals("350101011")) balloon.performClick(); // "2", the right answer
            else left = balloon;
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_dlg_rgt).performClick(); // on to the next question
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame, then the dialog's cancel
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        float height = left.getTranslationY();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(height, left.getTranslationY(), 0f); // not rising on the closed page
    }
}
