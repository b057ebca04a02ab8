package com.Mivinex.indonesia.indo_lpt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Play_hub.Activity.Activity_h.ActivityBlank;
import com.Mivinex.Play_hub.Activity.Map.MAPIPlayHubItem;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.indonesia.indo_lpt._Fragment.Indo_Fragment_Practice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A chapter's practice tab: the Play Hub tile lists the chapter's games; True False, Missing Blocks and Memory Match play a round. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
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

    @Test
    public void trueFalseFromThePracticeTabPlaysARound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo()); // the games' sounds play silently
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_SUBJECT_ID, "3501")
                .putString(PPUConstants.USER_CHAPTER_ID, "350101").commit();
        FragmentActivity chapter = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        chapter.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Indo_Fragment_Practice(0xFF3F51B5, "")).commitNow();
        RecyclerView services = chapter.findViewById(R.id.recycler_view);
        await(() -> services.getAdapter() != null);
        assertEquals(3, services.getAdapter().getItemCount()); // MCQ, Q&A, Play Hub

        View playHub = null;
        for (int i = 0; playHub == null; i++) {
            View service = row(services, i);
            if (((TextView) service.findViewById(R.id.textView)).getText().toString().equals("Play Hub")) playHub = service;
        }
        playHub.findViewById(R.id.rel_click).performClick();
        RecyclerView games = playHub.findViewById(R.id.list);
        assertEquals(8, games.getAdapter().getItemCount());
        View trueFalse = row(games, 0);
        assertEquals("True False", ((TextView) trueFalse.findViewById(R.id.txt_title)).getText().toString());
        trueFalse.findViewById(R.id.btn_click).performClick();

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

        row(games, 2).findViewById(R.id.btn_click).performClick();
        ActivityBlank blocks = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup().get();
        RecyclerView gaps = blocks.findViewById(R.id.list);
        await(() -> gaps.getAdapter() != null);
        assertEquals(2, gaps.getAdapter().getItemCount());
        RecyclerView words = row(gaps, 0).findViewById(R.id.options_list);
        row(words, 0).findViewById(R.id.click_left).performClick(); // "Every integer is also a ___ number": rational
        assertEquals("Hurray!", ((TextView) blocks.findViewById(R.id.txt_notif_title)).getText().toString());

        row(games, 3).findViewById(R.id.btn_click).performClick();
        ActivityBlank memory = Robolectric.buildActivity(ActivityBlank.class, shadowOf(chapter).getNextStartedActivity()).setup().get();
        ViewGroup fractions = memory.findViewById(R.id.container_question), decimals = memory.findViewById(R.id.container_option);
        await(() -> fractions.getChildCount() == 3);
        View fraction = fractions.getChildAt(0).findViewById(R.id.card);
        int right = ((MAPIPlayHubItem.Data) fraction.getTag()).getRightanswerdata().getRightanswer().get(0).getAnswerid();
        fraction.performClick();
        for (int i = 0; i < decimals.getChildCount(); i++) {
            View decimal = decimals.getChildAt(i).findViewById(R.id.card);
            if (((MAPIPlayHubItem.Data.OptionData.Options) decimal.getTag()).getOptionid() == right) {
                decimal.performClick(); // its pair
            }
        }
        assertEquals("Hurray!", ((TextView) memory.findViewById(R.id.txt_notif_title)).getText().toString());
    }
}
