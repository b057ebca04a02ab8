package app.janus;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import com.github.mikephil.charting.components.Legend;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows each poll as a pie or bar chart plus its ten most recent responses. The chart type is
 * chosen from the poll's "title".
 */
public class StudentPollAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<JSONObject> polls;
    Context context;
    /**
     * The live responses received, in arrival order. Each is added on each bind to the poll whose
     * "questionid" it carries.
     */
    private ArrayList<JSONObject> liveResponses = new ArrayList<>();


    public StudentPollAdapter2(ArrayList<JSONObject> polls, Context context) {
        this.polls = polls;
        this.context = context;
    }

    // build bardata entries from live total responses from all students (in an ArrayList)
    private com.github.mikephil.charting.data.BarDataSet buildBarData(ArrayList<String> responseOptions, HashMap<String,Integer> answeredCounts){
        // Each entry's x value is the answer's index in responseOptions, so bars line up with the
        // option labels. An answer not in the options gets indexOf's -1. For example, options
        // [A,B,C] with counts {C=4} give one entry at x=2, height 4.
        ArrayList<BarEntry> graphEntries = new ArrayList<>();
        Iterator iterate = answeredCounts.entrySet().iterator();

        while (iterate.hasNext()) {

            Map.Entry entry = (Map.Entry) iterate.next();
            String key = (String) entry.getKey();
            int value = (int) entry.getValue();
            int index = responseOptions.indexOf(key);
            graphEntries.add(new BarEntry(index, (float) value));
        }
        com.github.mikephil.charting.data.BarDataSet barData = new com.github.mikephil.charting.data.BarDataSet(graphEntries, "");
        barData.setValueTextSize(20f);

        return barData;
    }


    // build piedata entries from live total responses from all students (in an ArrayList)
    private com.github.mikephil.charting.data.PieDataSet buildPieData(HashMap<String,Integer> answeredCounts){

        // Colours are handed out in the HashMap's iteration order, one per distinct answer, not in
        // option order.
        int[] colors = new int[]{Color.CYAN,Color.GRAY,Color.BLUE,Color.YELLOW};
        ArrayList<Integer> dataColors = new ArrayList<Integer>();
        ArrayList<com.github.mikephil.charting.data.PieEntry> graphEntries = new ArrayList<com.github.mikephil.charting.data.PieEntry>();

        Iterator iterate = answeredCounts.entrySet().iterator();
        int index = 0;
        while (iterate.hasNext()) {

            Map.Entry entry = (Map.Entry) iterate.next();
            String key = (String) entry.getKey();
            int value = (int) entry.getValue();
            // Each slice is labelled with the answer text itself.
            graphEntries.add(new com.github.mikephil.charting.data.PieEntry(value, key));
            dataColors.add(colors[index % colors.length]);
            index++;
        }
        com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(graphEntries, "Responses from all students");
        dataSet.setXValuePosition(com.github.mikephil.charting.data.PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setYValuePosition(com.github.mikephil.charting.data.PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueTextSize(10f);
        dataSet.setColors(dataColors);

        return dataSet;
    }

    /**
     * Adds a live response and rebinds every row, so each poll is recounted from its stored
     * responses plus the live ones for it.
     */
    public void setLiveResponse(JSONObject response){
        Log.d("StudentSidePollGraph", "live object method called");
        this.liveResponses.add(response);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.polls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 when "title" is missing. onCreateViewHolder treats that like any non-1 type and
        // inflates a bar chart.
        int value = -1;
        try {
            // Must agree with the title test in onBindViewHolder, which casts the holder on the
            // same check.
            String pollType = this.polls.get(position).getString("title");
            value = (pollType.equalsIgnoreCase("Please choose")) ? 1 : 2;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        JSONObject poll = polls.get(position);
        // Rebuilt on every bind, so counts never pile up across rebinds. The poll's live responses
        // are added on top each time.
        HashMap<String,Integer> answeredCounts = new HashMap<String,Integer>();
        // Pushed in array order with the live responses last, so reading from the top gives the
        // newest first when the stored array is oldest first.
        Stack<PollResponse> responses = new Stack<PollResponse>();
        ArrayList<PollResponse> finalResponseList;

        try {
            // first unpacking the response option texts from each poll
            JSONArray optionsArray = poll.getJSONArray("answers");
            ArrayList<String> responseOptions = new ArrayList<String>();

            for(int i=0; i<optionsArray.length(); i++){
                responseOptions.add(optionsArray.getJSONObject(i).getString("answer"));
            }
            //unpackhing individual response from all previous students
            JSONArray responseArray = poll.getJSONArray("response");

            // Counts are keyed by the exact answer string, so answers that differ only in case are
            // counted apart.
            for(int i=0; i<responseArray.length(); i++){
                JSONObject responseObj = responseArray.getJSONObject(i);
                String responseBy = responseObj.getString("createdByName");
                String response = responseObj.getString("answer");
                responses.push(new PollResponse(responseBy, response));

                // computing total response counts from all previous students
                if(answeredCounts.containsKey(response)) {
                    int count = answeredCounts.get(response);
                    answeredCounts.put(response, ++count);
                }
                else{
                    answeredCounts.put(response, 1);
                }
            }


            // A null or empty live object adds nothing, and one for another poll is left to it. A
            // missing "questionid", "response", "respondedBy" or "answer" throws here and ends the
            // bind before any chart data or list adapter is set.
            for(JSONObject liveResponse : this.liveResponses){
                if(liveResponse!=null && liveResponse.length()>0 && liveResponse.getInt("questionid")==poll.getInt("questionid")){
                    Log.d("StudentSidePollGraph", "live object received");
                    // unpacking live response

                    JSONObject liveResponseObj = liveResponse.getJSONObject("response");
                    String respondedBy = liveResponse.getString("respondedBy");
                    String selectedResponse = liveResponseObj.getString("answer");
                    responses.push(new PollResponse(respondedBy, selectedResponse));

                    // computing total response counts also including the live response
                    if(answeredCounts.containsKey(selectedResponse)) {
                        int count = answeredCounts.get(selectedResponse);
                        answeredCounts.put(selectedResponse, ++count);
                    }
                    else
                        answeredCounts.put(selectedResponse, 1);
                }
            }

            // we want to show 10 most recent responses in our final list
            int numLimit = 10;
            finalResponseList=new ArrayList<>();

            // using a counter to receive just 10 values in case of more than 10 values present
            int counter = 0;
            // Reads from the top of the stack. For example, 15 responses take indices 14 down to
            // 5, and fewer than 10 are all taken.
            for(int i=responses.size()-1;i>=0; i--){
                finalResponseList.add(responses.get(i));
                counter++;

                if(counter==numLimit)
                    break;
            }

            /*Now, we have prepared necessary data*/

            AnswerListAdapter answerAdapter = new AnswerListAdapter(finalResponseList, context);

            //checking whether the data is for bar graph or pie graph using the poll title
            String pollType = poll.getString("title");
            // The cast relies on getItemViewType having chosen PieChartHolder for the same title.
            // Both compare ignoring case.
            if(pollType.equalsIgnoreCase("Please Choose")) {
                com.github.mikephil.charting.data.PieDataSet data = buildPieData(answeredCounts);
                com.github.mikephil.charting.data.PieData pieData = new com.github.mikephil.charting.data.PieData(data);

                ((PieChartHolder) holder).chart.setData(pieData);
                ((PieChartHolder) holder).recyclerView.setAdapter(answerAdapter);
            }
            else{
                ((BarChartHolder) holder).recyclerView.setAdapter(answerAdapter);
                com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(buildBarData(responseOptions, answeredCounts));

                ((BarChartHolder) holder).chart.setData(barData);
                ((BarChartHolder) holder).chart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(responseOptions));
            }


        } catch (JSONException e) {
            // On a JSON error the recycled holder is cleared so it shows nothing from another poll.
            e.printStackTrace();
            if (holder instanceof PieChartHolder) {
                ((PieChartHolder) holder).chart.clear();
                ((PieChartHolder) holder).recyclerView.setAdapter(null);
            } else if (holder instanceof BarChartHolder) {
                ((BarChartHolder) holder).chart.clear();
                ((BarChartHolder) holder).recyclerView.setAdapter(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 1 is the "Please choose" pie type. Every other value, -1 included, gets a bar chart.
        if(viewType==1){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_pie_chart_item, parent, false);
            return new PieChartHolder(v);
        }
        else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_bar_chart_item, parent, false);
            return new BarChartHolder(v);
        }
    }


    /**
     * The chart is configured once per holder here. Its data is set on each bind.
     */
    private class PieChartHolder extends RecyclerView.ViewHolder{
        PieChart chart;
        RecyclerView recyclerView;

        public PieChartHolder(@NonNull View itemView) {
            super(itemView);

            chart = itemView.findViewById(R.id.pie_chart);
            recyclerView = itemView.findViewById(R.id.responses_recycler_view);
            // With reverse layout, the first list item, the newest response, sits at the end edge.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
            recyclerView.setLayoutManager(layoutManager);

            setupPieChart();
        }

        private void setupPieChart() {
            Legend l = chart.getLegend();
            l.setWordWrapEnabled(true);
            l.setTextSize(10f);
            l.setDrawInside(false);

            chart.getDescription().setEnabled(false);
            chart.setEntryLabelColor(Color.BLACK);
            chart.setDrawEntryLabels(false);
            chart.animateXY(2000,2000);
        }
    }

    private class BarChartHolder extends RecyclerView.ViewHolder{
        BarChart chart;
        RecyclerView recyclerView;

        public BarChartHolder(@NonNull View itemView) {
            super(itemView);

            chart = itemView.findViewById(R.id.bar_chart);
            recyclerView = itemView.findViewById(R.id.responses_recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
            recyclerView.setLayoutManager(layoutManager);

            setupBarChart();
        }

        private void setupBarChart() {

            chart.setDrawBarShadow(false);
            chart.setFitBars(true);
            chart.setHighlightFullBarEnabled(true);

            chart.getDescription().setEnabled(false);
            chart.getXAxis().setDrawGridLines(false);

            chart.setPinchZoom(false);
            chart.setDrawBarShadow(false);


            chart.setDrawGridBackground(false);

            chart.setExtraBottomOffset(5f);

            com.github.mikephil.charting.components.XAxis xAxis;
            xAxis = chart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setDrawGridLines(false);

            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setTextSize(10f);
            xAxis.setDrawLabels(true);

            com.github.mikephil.charting.components.YAxis leftAxis;

            leftAxis = chart.getAxisLeft();
            leftAxis.setGranularity(1f);
            leftAxis.setGranularityEnabled(true);
            leftAxis.setTextSize(15f);
            leftAxis.setDrawGridLines(false);
            leftAxis.setEnabled(true);

            chart.getAxisRight().setDrawGridLines(false);
            chart.getAxisRight().setEnabled(false);

            chart.getXAxis().setDrawGridLines(false);

            chart.animateY(1500);
            chart.getLegend().setEnabled(false);

            chart.getAxisRight().setDrawLabels(false);

            chart.getAxisLeft().setDrawLabels(true);

            chart.setTouchEnabled(false);
            chart.setDoubleTapToZoomEnabled(false);

            chart.getXAxis().setEnabled(true);
            chart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);

            chart.invalidate();
        }
    }
}
