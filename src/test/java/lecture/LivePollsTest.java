package lecture;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
import app.resources.R;

/**
 * The live class's polls, listed as its screen (VCNativeActivity, whose media can't run here)
 * lists them: the professor's polls, newest first, with the answers coming in over the chat.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LivePollsTest {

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
        polls.add(0, new Pair<>(200, poll("Is 9 prime?", "Yes", "No"))); // the professor starts a second poll
        adapter.notifyDataSetChanged();
        adapter.addResponse(answer(100, "Ravi", "Yes", 1)); // sent just before the first poll closed
        ShadowLooper.idleMainLooper();

        assertEquals(2, adapter.getItemCount());
        RecyclerView first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.answer_list);
        assertEquals(2, first.getAdapter().getItemCount()); // Ravi's answer and Asha's
    }
}
