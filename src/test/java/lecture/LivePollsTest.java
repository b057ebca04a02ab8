package lecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.janus.PollResponseAdapter;
import app.janus.StudentPollAdapter2;
import app.resources.R;

/**
 * The live class's polls, listed as its screen (VCNativeActivity) lists them: the professor's
 * polls, newest first, with the answers coming in over the chat, and a student's poll results
 * with the live answers.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LivePollsTest {

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A poll as the professor's screen keeps it when it starts one. */
    private static JSONObject poll(String title, String... options) throws Exception {
        JSONArray answers = new JSONArray();
        for (int i = 0; i < options.length; i++) {
            answers.put(new JSONObject().put("answer", options[i]).put("answerid", i + 1));
        }
        return new JSONObject().put("title", title).put("answers", answers).put("response", new JSONArray());
    }

    /** A student's answer as the chat brings it ("poll-response"). */
    private static JSONObject answer(int questionId, String by, String option, int optionId) throws Exception {
        return new JSONObject().put("type", "poll-response").put("questionid", questionId).put("respondedBy", by)
                .put("time", 1700000000L).put("response", new JSONObject().put("answer", option)
                        .put("answerid", optionId).put("questionid", questionId));
    }

    @Test
    public void anAnswerToTheEarlierPollArrivingAfterANewOneStartedIsListedUnderIt() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Pair<Integer, JSONObject>> polls = new ArrayList<>();
        polls.add(0, new Pair<>(100, poll("Is 7 prime?", "Yes", "No")));
        PollResponseAdapter adapter = new PollResponseAdapter(screen, polls);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        adapter.addResponse(answer(100, "Asha", "Yes", 1));
        adapter.addResponse(poll("Is 9 prime?", "Yes", "No").put("questionid", 200)); // the professor starts a second poll
        adapter.addResponse(answer(100, "Ravi", "Yes", 1)); // sent just before the first poll closed
        ShadowLooper.idleMainLooper();

        assertEquals(2, adapter.getItemCount());
        RecyclerView first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.answer_list);
        assertEquals(2, first.getAdapter().getItemCount()); // Ravi's answer and Asha's
    }

    @Test
    public void liveAnswersToTwoPollsAreEachListedUnderTheirOwnPoll() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<JSONObject> polls = new ArrayList<>();
        polls.add(poll("Is 7 prime?", "Yes", "No").put("questionid", 100));
        polls.add(poll("Is 9 prime?", "Yes", "No").put("questionid", 200));
        StudentPollAdapter2 adapter = new StudentPollAdapter2(polls, screen);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        adapter.setLiveResponse(answer(100, "Asha", "Yes", 1));
        adapter.setLiveResponse(answer(200, "Ravi", "No", 2));
        ShadowLooper.idleMainLooper();

        View first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(app.R.id.responses_recycler_view);
        View second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(app.R.id.responses_recycler_view);
        assertNotNull(findText(first, "Asha"));
        assertNull(findText(first, "Ravi"));
        assertNotNull(findText(second, "Ravi"));
        assertNull(findText(second, "Asha"));
    }
}
