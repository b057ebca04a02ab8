/*
 * Displays a list of poll questions in a RecyclerView, each as a pie chart, a bar chart or a plain
 * text row, and keeps live responses for the newest question. The questions list holds id/JSON
 * pairs with the current question at index 0. addResponse queues responses to that question in
 * pendingResponses; when any other message arrives, it copies the queue into each matching
 * question's "response" array and clears it. getItemViewType picks the layout from the title and
 * the response count, and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * tallies answers into a count map, which buildPieData or buildBarData turn into chart data, and
 * it also builds a list of the latest responders, up to ten.
 */
package app.janus;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PollResponseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Live responses aimed at the question at index 0 that are not yet in its "response" array.
     * addResponse fills and clears it, and onBindViewHolder reads it only when binding position 0,
     * so these responses show on the newest question without being stored in it.
     */
    private ArrayList<JSONObject> pendingResponses = new ArrayList<>();
    Context context;

    /**
     * The list itself is kept, not copied, so the inserts and appends made by addResponse change
     * the caller's list too.
     */
    public PollResponseAdapter(Context context, ArrayList<Pair<Integer, JSONObject>> questions) {
        Log.d("PollResponseAdapter", "JaiShreeRam");
        this.context = context;
        this.questions = questions;
    }

    /**
     * Each pair holds a question id and its JSON, which onBindViewHolder reads for "title",
     * "answers" (objects with "answer") and "response" (objects with "createdByName" and
     * "answer"). Index 0 is the newest question.
     */
    public ArrayList<Pair<Integer, JSONObject>> questions;

    /**
     * Makes one bar per distinct answer in map, placed at that answer's index in answers so the
     * axis labels line up. Example: answers [Yes, No, Maybe] and map {No=3, Yes=1} give bars (1,
     * 3) and (0, 1), and Maybe gets no bar.
     */
    private com.github.mikephil.charting.data.BarDataSet buildBarData(ArrayList<String> answers, HashMap<String, Integer> map) {
        Log.d("PollResponseAdapter", "JaiShreeRam");

        ArrayList<com.github.mikephil.charting.data.BarEntry> entries = new ArrayList<com.github.mikephil.charting.data.BarEntry>();
        if (map.size() > 0) {
            for (Map.Entry<String, Integer> mapElement : map.entrySet()) {
                String key = mapElement.getKey();
                Integer value = mapElement.getValue();
                int index = answers.indexOf(key);
                entries.add(new com.github.mikephil.charting.data.BarEntry(index, (float) value));
            }
        } else {
            // With no counts, each answer gets a zero-height bar at its own index.
            for (int i = 0; i < answers.size(); i++) {
                entries.add(new com.github.mikephil.charting.data.BarEntry(i, 0f));
            }
        }
        // The label is not shown, because setupBarChart turns off the legend. Colors cycle through
        // the library's material palette, one per entry.
        com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(entries, "ABC");
        set.setColors(com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS);
        set.setValueTextSize(10f);
        return set;

    }

    /**
     * Makes one slice per map entry, sized by its count and labelled with the answer text. Slice
     * order follows HashMap iteration, not the order of the question's answers, and an empty map
     * gives a data set with no entries.
     */
    private com.github.mikephil.charting.data.PieDataSet buildPieData(HashMap<String, Integer> map) {
        int[] colors = {Color.CYAN, Color.GRAY, Color.BLUE, Color.YELLOW};
        ArrayList<Integer> data_colors = new ArrayList<>();
        List<com.github.mikephil.charting.data.PieEntry> entries = new ArrayList<>();
        if (map.size() > 0) {
            int x = 0;
            for (Map.Entry<String, Integer> mapElement : map.entrySet()) {
                String key = mapElement.getKey();
                Integer value = mapElement.getValue();
                entries.add(new com.github.mikephil.charting.data.PieEntry((float) value, key));
                data_colors.add(colors[x++ % colors.length]);
            }
        } else {
            Log.d("PollResponseAdapter", "no response part");
        }
        com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(entries, "");
        dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS);

        return dataSet;
    }

    /**
     * Routes a live message. If it carries the id of the question at index 0, it is queued for
     * that question. Otherwise a response (a message without "title"), such as a late one for an
     * older question, is stored in its own question with the queued ones, and any other message
     * becomes a new question at the front, so it must hold "title" and "response".
     */
    public void addResponse(JSONObject message) {
        Log.d("PollResponseAdapter", message.toString());
        if (questions != null) {
            try {
                // A missing or non-numeric "questionid" throws here and is caught below, so the
                // message is dropped but the list is still refreshed.
                int questionId = message.getInt("questionid");
                // first is an Integer, and comparing it with an int unboxes it, so values are
                // compared. On an empty list a message with a title is added as the first question.
                if (!questions.isEmpty() && questions.get(0).first == questionId) {
                    // Only queued. The first question's count includes it at every bind of
                    // position 0 until the queue is flushed.
                    pendingResponses.add(message);
                } else {
                    // The queued live responses, and this one if it is a response, move into their
                    // own question's stored responses.
                    if (!message.has("title")) pendingResponses.add(message);
                    // Each queued message must carry "respondedBy", "questionid" and a "response"
                    // object with "answer" and an integer "answerid". A message that lacks any of
                    // them is logged and skipped, and the rest are still stored.
                    for (JSONObject jo : pendingResponses) {
                        try {
                            JSONObject resJO = jo.getJSONObject("response");
                            resJO.getInt("answerid");
                            // Rewritten into the shape that onBindViewHolder reads from a
                            // "response" array: the responder under "createdByName" plus the
                            // answer text.
                            JSONObject stored = new JSONObject().put("createdByName", jo.getString("respondedBy"))
                                    .put("answer", resJO.getString("answer"));
                            for (Pair<Integer, JSONObject> ques : questions) {
                                // Every question with that id gets the entry. A matching question
                                // without a "response" array throws here, which skips the entry
                                // for that question and for any later matches.
                                if (ques.first == jo.getInt("questionid")) ques.second.getJSONArray("response").put(stored);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Clearing after the flush keeps a flushed response from being counted twice
                    // at position 0, once from the array and once from the queue.
                    pendingResponses.clear();
                    // The new question shifts the others down by one and becomes the target for
                    // later live responses. A titled message whose id equals the first question's
                    // id is queued by the branch above instead.
                    if (message.has("title")) questions.add(0, new Pair<>(questionId, message));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when questions is null or parsing failed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 (pie) when the title equals "Please choose" ignoring case, 2 (bar) for any
        // other title, and 3 (text) for a question other than the first with an empty "response"
        // array. Example: position 2 with no responses gives 3, while position 0 with none still
        // gets its chart so live responses can appear there.
        Pair<Integer, JSONObject> ques = questions.get(position);
        JSONArray answers = null;
        String question_title = "";
        try {
            answers = ques.second.getJSONArray("response");
            question_title = ques.second.getString("title");
            if (answers.length() == 0) {
                if (position != 0) return 3;
                else {
                    if (question_title.equalsIgnoreCase("Please choose")) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            }
            if (question_title.equalsIgnoreCase("Please choose")) {
                return 1;
            } else {
                return 2;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only when "response" or "title" cannot be read.
        return 0;
    }

    /**
     * Holds the pie chart and the responder list inflated from layout_pie_chart. It reads no title
     * view, so no title is set for pie items.
     */
    private class PieChartHolder extends RecyclerView.ViewHolder {
        PieChart pieChart;
        RecyclerView answerList;

        public PieChartHolder(@NonNull View itemView) {
            super(itemView);
            pieChart = (com.github.mikephil.charting.charts.PieChart) itemView.findViewById(R.id.pie_chart);
            answerList = (RecyclerView) itemView.findViewById(R.id.answer_list);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
            answerList.setLayoutManager(layoutManager);
            setupPieChart();
        }

        /**
         * Runs once per holder. Data are set or cleared on each bind, so these display settings
         * carry across recycled binds.
         */
        private void setupPieChart() {
            pieChart.getLegend().setEnabled(false);
            pieChart.getDescription().setEnabled(false);
            pieChart.setEntryLabelColor(Color.BLACK);

        }
    }

    /**
     * Holds the title, bar chart and responder list from layout_bar_chart, used for view type 2.
     */
    private class BarChartHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView answerList;

        BarChart barChart;

        public BarChartHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            barChart = (BarChart) itemView.findViewById(R.id.bar_chart);
            answerList = (RecyclerView) itemView.findViewById(R.id.answer_list);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
            answerList.setLayoutManager(layoutManager);
            setupBarChart();
        }

        /**
         * Fixes the look once per holder: no legend, description, right axis, grid lines or touch,
         * the x axis at the bottom, and a 1.5-second rise animation. The x-axis formatter set here
         * prints indexes; on bind it is replaced by one that prints answer texts whenever there is
         * data.
         */
        private void setupBarChart() {
            barChart.setDrawBarShadow(false);
            barChart.setFitBars(true);
            barChart.setHighlightFullBarEnabled(true);
            barChart.getDescription().setEnabled(false);
            barChart.getXAxis().setDrawGridLines(false);
            barChart.setPinchZoom(false);
            barChart.setDrawBarShadow(false);

            barChart.setDrawGridBackground(false);

            barChart.setExtraBottomOffset(5f);

            com.github.mikephil.charting.components.XAxis xAxis = barChart.getXAxis();
            xAxis.setDrawGridLines(false);
            // A step of 1 gives at most one label per whole x value, so each bar index gets a
            // single label.
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setTextSize(10f);
            xAxis.setDrawLabels(true);
            // Show the axis values as whole numbers

            xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                    return String.valueOf((int) value);
                }
            });

            com.github.mikephil.charting.components.YAxis yAxis = barChart.getAxisLeft();
            // The y axis shows response counts, which are whole numbers, so its labels step by 1.
            yAxis.setGranularity(1f);
            yAxis.setGranularityEnabled(true);
            yAxis.setTextSize(15f);
            yAxis.setDrawGridLines(false);
            barChart.getAxisRight().setDrawGridLines(false);
            barChart.getAxisRight().setEnabled(false);
            yAxis.setEnabled(true);
            barChart.getXAxis().setDrawGridLines(false);
            barChart.animateY(1500);

            barChart.getLegend().setEnabled(false);
            barChart.getAxisRight().setDrawLabels(false);
            barChart.getAxisLeft().setDrawLabels(true);
            barChart.setTouchEnabled(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.getXAxis().setEnabled(true);
            barChart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
            barChart.invalidate();
        }
    }


    /**
     * Used for view type 3, an older question with no responses. onBindViewHolder returns before
     * touching it, so the text comes from the layout alone.
     */
    private class TextHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("PollResponseAdapter","JaiShreeRam");
        View view;
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bar_chart, parent, false);
            BarChartHolder barChartHolder = new BarChartHolder(view);
            return barChartHolder;
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pie_chart, parent, false);
            PieChartHolder pieChartHolder = new PieChartHolder(view);
            return pieChartHolder;
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text, parent, false);
            TextHolder textHolder = new TextHolder(view);
            return textHolder;
        }


        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Text rows carry no data, so nothing is read for them.
        if(holder.getItemViewType()==3)
        {
            return;
        }
        Log.d("PollResponseAdapter","JaiShreeRam");
        Pair<Integer, JSONObject> ques = questions.get(position);
        try {
            // The title tests below match the one in getItemViewType ignoring case. This keeps
            // each cast to PieChartHolder or BarChartHolder in step with the holder created for
            // that type.
            String question_title = ques.second.getString("title");
            HashMap<String, Integer> map;
            // Responses are pushed in array order, so the top of the stack, at the highest index,
            // is the last entry of "response".
            Stack<PollResponse> poll_responses = new Stack<>();
            // Older questions use only their stored "response" array. The first question also adds
            // the pendingResponses queue.
            if (position != 0) {
                map = new HashMap<>();
                if (question_title.equalsIgnoreCase("Please Choose")) {
                    JSONArray answersJSON = ques.second.getJSONArray("answers");
                    ArrayList<String> answers = new ArrayList<>();
                    for (int i = 0; i < answersJSON.length(); i++) {
                        answers.add(answersJSON.getJSONObject(i).getString("answer"));
                    }

                    JSONArray responses = ques.second.getJSONArray("response");
                    for (int i = 0; i < responses.length(); i++) {
                        JSONObject jo = responses.getJSONObject(i);
                        String andName = jo.getString("createdByName");
                        String answer = jo.getString("answer");
                        poll_responses.push(new PollResponse(andName, answer));
                        // Counts per answer text. For example, responses A, B, A give {A=2, B=1}.
                        map.put(answer, map.containsKey(answer) ? map.get(answer) + 1 : 1);
                    }

                    // An older question with no responses is type 3 and never reaches here, so by
                    // this line map holds at least one count.
                    if (map.size() > 0) {
                        com.github.mikephil.charting.data.PieDataSet dataSet = buildPieData(map);

                        com.github.mikephil.charting.data.PieData pieData = new com.github.mikephil.charting.data.PieData(dataSet);
                        ((PieChartHolder) holder).pieChart.setData(pieData);
                    }

                    // Newest responses first, at most 10
                    ArrayList<PollResponse> res = new ArrayList<>();
                    int count = 0;
                    // Walks the stack from its top down and stops after ten. With 12 responses,
                    // indexes 11 down to 2 are taken.
                    for (int index = poll_responses.size() - 1; index >= 0; index--) {
                        res.add(poll_responses.get(index));
                        count++;
                        if (count == 10) break;
                    }
                    // A new AnswerListAdapter is attached on every bind, replacing whatever a
                    // recycled holder showed.
                    AnswerListAdapter adapter = new AnswerListAdapter(res, context);

                    ((PieChartHolder) holder).answerList.setAdapter(adapter);
                } else {
                    ((BarChartHolder) holder).title.setText(question_title);
                    JSONArray answersJSON = ques.second.getJSONArray("answers");
                    ArrayList<String> answers = new ArrayList<>();
                    for (int i = 0; i < answersJSON.length(); i++) {
                        answers.add(answersJSON.getJSONObject(i).getString("answer"));
                    }

                    JSONArray responses = ques.second.getJSONArray("response");
                    for (int i = 0; i < responses.length(); i++) {
                        JSONObject jo = responses.getJSONObject(i);
                        String andName = jo.getString("createdByName");
                        String answer = jo.getString("answer");
                        poll_responses.push(new PollResponse(andName, answer));
                        map.put(answer, map.containsKey(answer) ? map.get(answer) + 1 : 1);
                    }

                    ArrayList<PollResponse> res = new ArrayList<>();
                    int count = 0;
                    for (int index = poll_responses.size() - 1; index >= 0; index--) {
                        res.add(poll_responses.get(index));
                        count++;
                        if (count == 10) break;
                    }
                    AnswerListAdapter adapter = new AnswerListAdapter(res, context);

                    ((BarChartHolder) holder).answerList.setAdapter(adapter);

                    // IndexAxisValueFormatter labels x value i with answers[i], matching the bar
                    // positions from buildBarData; the bar at 1, for example, is labelled with the
                    // second answer.
                    if (map.size() > 0) {
                        com.github.mikephil.charting.data.BarDataSet dataSet = buildBarData(answers, map);

                        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(dataSet);
                        // Bars sit one x unit apart, so a width of 0.5 leaves a half-unit gap
                        // between neighbours.
                        barData.setBarWidth(0.5f);

                        ((BarChartHolder) holder).barChart.setData(barData);
                        ((BarChartHolder) holder).barChart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(answers));
                    }

                }
            } else {
                // The newest question also counts the responses received through addResponse
                if (question_title.equalsIgnoreCase("Please Choose")) {
                    map = new HashMap<>();
                    JSONArray answersJSON = ques.second.getJSONArray("answers");
                    ArrayList<String> answers = new ArrayList<>();
                    for (int i = 0; i < answersJSON.length(); i++) {
                        answers.add(answersJSON.getJSONObject(i).getString("answer"));
                    }

                    JSONArray responses = ques.second.getJSONArray("response");
                    for (int i = 0; i < responses.length(); i++) {
                        JSONObject jo = responses.getJSONObject(i);
                        String andName = jo.getString("createdByName");
                        String answer = jo.getString("answer");
                        poll_responses.push(new PollResponse(andName, answer));
                        map.put(answer, map.containsKey(answer) ? map.get(answer) + 1 : 1);
                    }

                    // Queued live messages have a different shape: the responder is under
                    // "respondedBy" and the text is inside the "response" object.
                    for (int index = 0; index < pendingResponses.size(); index++) {
                        JSONObject jo = pendingResponses.get(index);
                        try {
                            // Read only to require the field; its value is not compared. Between
                            // calls, the queue holds only messages whose id matched the first
                            // question when they arrived.
                            jo.getString("questionid");
                            String andName = jo.getString("respondedBy");
                            JSONObject resJO = jo.getJSONObject("response");
                            String str = (resJO.getString("answer"));
                            // Pushed before the "answerid" check below, so a message whose
                            // "answerid" is missing or not an integer is listed but not tallied.
                            poll_responses.push(new PollResponse(andName, str));
                            resJO.getInt("answerid");
                            map.put(str, map.containsKey(str) ? map.get(str) + 1 : 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // At position 0 a chart holder can be bound with no responses at all, so
                    // clear() removes data a recycled holder may still show.
                    if (map.size() > 0) {
                        com.github.mikephil.charting.data.PieDataSet dataSet = buildPieData(map);
                        com.github.mikephil.charting.data.PieData pieData = new com.github.mikephil.charting.data.PieData(dataSet);
                        ((PieChartHolder) holder).pieChart.setData(pieData);
                    } else {
                        ((PieChartHolder) holder).pieChart.clear();
                    }

                    ArrayList<PollResponse> res = new ArrayList<>();
                    int count = 0;
                    for (int index = poll_responses.size() - 1; index >= 0; index--) {
                        res.add(poll_responses.get(index));
                        count++;
                        if (count == 10) break;
                    }
                    AnswerListAdapter adapter = new AnswerListAdapter(res, context);

                    ((PieChartHolder) holder).answerList.setAdapter(adapter);
                } else {
                    ((BarChartHolder) holder).title.setText(question_title);
                    map = new HashMap<>();
                    JSONArray answersJSON = ques.second.getJSONArray("answers");
                    ArrayList<String> answers = new ArrayList<>();
                    for (int i = 0; i < answersJSON.length(); i++) {
                        answers.add(answersJSON.getJSONObject(i).getString("answer"));
                    }

                    JSONArray responses = ques.second.getJSONArray("response");
                    for (int i = 0; i < responses.length(); i++) {
                        JSONObject jo = responses.getJSONObject(i);
                        String andName = jo.getString("createdByName");
                        String answer = jo.getString("answer");
                        poll_responses.push(new PollResponse(andName, answer));
                        map.put(answer, map.containsKey(answer) ? map.get(answer) + 1 : 1);
                    }

                    for (int index = 0; index < pendingResponses.size(); index++) {
                        JSONObject jo = pendingResponses.get(index);
                        try {
                            jo.getString("questionid");
                            String andName = jo.getString("respondedBy");
                            JSONObject resJO = jo.getJSONObject("response");

                            String str = (resJO.getString("answer"));
                            // Checked before the push, so a message that fails it is neither
                            // listed nor tallied.
                            resJO.getInt("answerid");
                            poll_responses.push(new PollResponse(andName, str));
                            map.put(str, map.containsKey(str) ? map.get(str) + 1 : 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    ArrayList<PollResponse> res = new ArrayList<>();
                    int count = 0;
                    for (int index = poll_responses.size() - 1; index >= 0; index--) {
                        res.add(poll_responses.get(index));
                        count++;
                        if (count == 10) break;
                    }
                    AnswerListAdapter adapter = new AnswerListAdapter(res, context);

                    ((BarChartHolder) holder).answerList.setAdapter(adapter);

                    if (map.size() > 0) {
                        com.github.mikephil.charting.data.BarDataSet dataSet = buildBarData(answers, map);
                        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(dataSet);
                        barData.setBarWidth(0.5f);
                        ((BarChartHolder) holder).barChart.setData(barData);
                        ((BarChartHolder) holder).barChart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(answers));
                    } else {
                        ((BarChartHolder) holder).barChart.clear();
                    }

                }

            }

        } catch (JSONException e) {
            // A missing "title", "answers" or "response", or a malformed entry in them, ends the
            // bind here. Anything not yet set keeps what the holder showed from its earlier bind.
            e.printStackTrace();
        }
    }
}
