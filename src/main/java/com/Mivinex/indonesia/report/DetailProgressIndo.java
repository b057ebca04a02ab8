/*
 * Shows one subject's syllabus coverage report: a read-only progress bar and two donut gauges for
 * the user, a ranking of the user against the top and average users, a variable pie of hours spent
 * per content type, and a list of materials. No report values appear until updateUi runs. That
 * call reads the SyllabusCoverage held statically by DetailReportIndoActivity and passes it in
 * turn to the chart builder, the material list and the statistics block. When no material entries
 * exist, a background task fetches the subject's chapter list from the server and binds that
 * instead. setData renders the same hour totals as an HTML canvas pie in a WebView, using the JSON
 * kept in strdata.
 */
package com.Mivinex.indonesia.report;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.Models.ModelForShort;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.report.adapter.MasterOfMaterialAdapter;
import com.Mivinex.indonesia.report.bean.ContentConsumption;
import com.Mivinex.indonesia.report.bean.MasterOfMaterial;
import com.Mivinex.indonesia.report.bean.SyllabusCoverage;
import com.Mivinex.indonesia.report.bean.SyllabusDetail;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIVariablepie;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose views are filled by updateUi from SendReportDataInterface. It is also the
 * ConnectionTimeOutListener passed into the chapter-list request, and its timeout callback does
 * nothing.
 */
public class DetailProgressIndo extends Fragment implements ConnectionTimeOutListener, SendReportDataInterface {

    /**
     * Context captured in onAttach and used by setCustomFont, so it is only valid once the
     * fragment is attached.
     */
    private Context mContext;
    /**
     * Adapter for the material rows, rebuilt on every prepareAlbums call that finds materials.
     */
    private MasterOfMaterialAdapter adapter;
    /**
     * Material rows of the current report, replaced in getParsedData. A null or empty list
     * switches prepareAlbums to the chapter-list request.
     */
    List<MasterOfMaterial> masterOfMaterials = new ArrayList<>();
    /**
     * Per-service time entries that feed both the Highcharts pie and the strdata JSON.
     */
    List<ContentConsumption> contentConsumptions = new ArrayList<>();
    /**
     * Report snapshot taken from DetailReportIndoActivity on each updateUi.
     */
    SyllabusCoverage syllabusCoverage;
    /**
     * Summary figures (progress, learn, practice and peer scores). setStatisticData only runs when
     * this is non-null.
     */
    SyllabusDetail syllabusDetail;
    TextView txt_value, txt_msg1, txt_msg2, txt_msg3, txt_msg4, txt_rincian_progress, txt_avg, txt_me, txt_best;
    TextView txt_practice, txt_learn;
    TextView txt_avg_val, txt_me_val, txt_best_val;
    private String valTxt1, valTxt2, valTxt3, pervalTxt1, pervalTxt2, pervalTxt3;
    /**
     * Donut gauges for learn and practice, set to the rounded-up parsed values in
     * setStatisticData.
     */
    DonutProgress circle_learn, circle_practice;
    TextView txt_subject;
    RecyclerView recycle_progress_list;
    Context context = getActivity();
    /**
     * imgBack is shown in place of the chart when there is no consumption data. The three user
     * images follow the ranking order in setStatisticData.
     */
    private ImageView imgBack, img_avg_user, img_my_user, img_best_user;
    RelativeLayout rel_consu;
    /**
     * Highcharts view for the variable pie. It needs the variable-pie plugin registered in
     * onCreateView before options are set.
     */
    HIChartView hiChartView;
    TextView txt_learn_val, txt_practice_val, txt_progress_val;
    /**
     * Adapter used instead of the material adapter when the list falls back to fetched chapters.
     */
    private MasteryNotAvailableAdapter adapter_chapter;
    /**
     * Chapters returned by fetchdataformServer. The list is assigned on the worker thread and read
     * in onPostExecute on the main thread.
     */
    public ArrayList<ModelChapterList> list_data = new ArrayList<>();
    /**
     * Parsed user, average and top progress. Each defaults to 0 when its string is null or empty,
     * and together they drive the ranking order.
     */
    private double myScore = 0;
    private double averageScore = 0;
    private double bestScore = 0;
    /**
     * Read-only bar showing the user's progress rounded up to a whole number.
     */
    SeekBar progress_your_score;


    /**
     * Subject id for the chapter request, set from PPUConstants.subjectId right before
     * GetChapterList starts.
     */
    private String parentId;
    SharedPreferences pref;

    // piechart
    TextView infoBtn;
    CardView card_view;
    /**
     * Target WebView for the canvas chart built by setData.
     */
    WebView webview;
    /**
     * Sum of rounded-up hours across all consumption entries. It is reset to 0 at the start of
     * getParsedData and shown both in txt_msg4 and in the pie title.
     */
    int totol = 0;
    /**
     * Default chart payload with every value at zero. setData splices it verbatim after "var cData
     * =", so it must stay a valid JavaScript object literal. getParsedData replaces it once
     * consumption entries exist.
     */
    String strdata = "{\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"title\": \"" + Constants.Lesson + "\",\n" +
            "      \"value\": 0\n" +
            "    },\n" +
            "    {\n" +
            "      \"title\": \"" + Constants.Animation + "\",\n" +
            "      \"value\": 0\n" +
            "    },\n" +
            "    {\n" +
            "      \"title\": \"" + Constants.ncert_solution + "\",\n" +
            "      \"value\": 0\n" +
            "    },\n" +
            "    {\n" +
            "      \"title\": \"" + Constants.hot + "\",\n" +
            "      \"value\": 0\n" +
            "    },\n" +
            "    {\n" +
            "      \"title\": \"" + Constants.qa + "\",\n" +
            "      \"value\": 0\n" +
            "    },\n" +
            "    {\n" +
            "      \"title\": \"" + Constants.txt_practice + "\",\n" +
            "      \"value\": 0\n" +
            "    }\n" +
            "  ],\n" +
            "  \"unit\": \"" + Constants.hours + "\"\n" +
            "};";
    /**
     * Preferences handed to the analytics event in onCreateView.
     */
    SharedPreferences sharedPreferences;
    private String worksheetServiceId;
    private String sma_title;
    private String subscriptionSubjects;

    /**
     * Keeps the context for font loading, which happens later in onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view, fills the static labels and sets up the chart view. Data values arrive
        // later through updateUi.
        View view = inflater.inflate(R.layout.frag_detail_progress_indo, container, false);
        txt_avg = view.findViewById(R.id.txt_avg);
        txt_me = view.findViewById(R.id.txt_me);
        txt_best = view.findViewById(R.id.txt_best);

        txt_value = view.findViewById(R.id.txt_value);
        txt_rincian_progress = view.findViewById(R.id.txt_rincian_progress);
        txt_msg1 = view.findViewById(R.id.txt_msg1);
        txt_msg2 = view.findViewById(R.id.txt_msg2);
        txt_msg3 = view.findViewById(R.id.txt_msg3);
        rel_consu = view.findViewById(R.id.rel_consu);
        txt_msg4 = view.findViewById(R.id.txt_msg4);

        webview = view.findViewById(R.id.webview);
        imgBack = view.findViewById(R.id.imgBack);

        img_avg_user = view.findViewById(R.id.img_avg_user);
        img_my_user = view.findViewById(R.id.img_my_user);
        img_best_user = view.findViewById(R.id.img_best_user);

        txt_practice = (TextView) view.findViewById(R.id.txt_practice);
        txt_learn = (TextView) view.findViewById(R.id.txt_learn);
        sharedPreferences = SharedPrefrences.getPreferences(getActivity());
        // Logs a report-open analytics event with the subscription, worksheet and title fields as
        // they stand at this point.
        UtilCommon.logFireBaseEvents(getActivity(), sharedPreferences, "report_syllabus_coverage",
                subscriptionSubjects, worksheetServiceId, sma_title);
        txt_avg.setText(Constants.userAverage);
        txt_me.setText(Constants.me);
        txt_best.setText(Constants.topUser);
        txt_value.setText(Constants.PROGRESS);
        txt_rincian_progress.setText(Constants.coverage_inLPT);
        txt_msg1.setText(Constants.syllabusCovered_tittle);
        txt_msg2.setText(Constants.best_OnLPT);
        txt_msg3.setText(Constants.CONTENT_CONSUMPTION);

        circle_learn = (DonutProgress) view.findViewById(R.id.circle_learn);
        txt_subject = view.findViewById(R.id.txt_subject);
        card_view = view.findViewById(R.id.card_view);
        recycle_progress_list = view.findViewById(R.id.recycle_progress_list);


        txt_learn_val = view.findViewById(R.id.txt_learn_val);
        txt_practice_val = view.findViewById(R.id.txt_practice_val);
        txt_progress_val = view.findViewById(R.id.txt_progress_val);
        progress_your_score = view.findViewById(R.id.progress_your_score);
        // Consume all touches so the user cannot drag the progress bar
        progress_your_score.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        txt_avg_val = view.findViewById(R.id.txt_avg_val);
        txt_me_val = view.findViewById(R.id.txt_me_val);
        txt_best_val = view.findViewById(R.id.txt_best_val);


        circle_practice = (DonutProgress) view.findViewById(R.id.circle_practice);


        // The total first reads 0 hours because totol is only summed in getParsedData, which
        // rewrites this text.
        txt_msg4.setText(Constants.totalConsuption + " " + totol + " " + Constants.hours);
        txt_learn.setText(Constants.txt_learn);
        txt_practice.setText(Constants.txt_practice);

        hiChartView = (HIChartView) view.findViewById(R.id.hiChartView);
        // Registers the variable-pie module so the HIVariablepie series built in
        // prepareHIChartData can render.
        hiChartView.plugins = new ArrayList<>(Arrays.asList("variable-pie"));

        // Must run after all the lookups above, since it styles the view fields directly.
        setCustomFont();
        return view;
    }

    /**
     * Applies font family 1 to the subject, detail heading, learn, practice and progress values
     * and two section titles, and family 3 to the ranking labels and values, the learn and
     * practice captions, and the remaining messages.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(mContext, txt_subject, 1);
        GenericFontManager.setFontFamily(mContext, txt_rincian_progress, 1);
        GenericFontManager.setFontFamily(mContext, txt_learn_val, 1);
        GenericFontManager.setFontFamily(mContext, txt_practice_val, 1);
        GenericFontManager.setFontFamily(mContext, txt_msg1, 1);
        GenericFontManager.setFontFamily(mContext, txt_msg3, 1);
        GenericFontManager.setFontFamily(mContext, txt_progress_val, 1);

        GenericFontManager.setFontFamily(mContext, txt_value, 3);
        GenericFontManager.setFontFamily(mContext, txt_avg, 3);
        GenericFontManager.setFontFamily(mContext, txt_avg_val, 3);
        GenericFontManager.setFontFamily(mContext, txt_me, 3);
        GenericFontManager.setFontFamily(mContext, txt_me_val, 3);
        GenericFontManager.setFontFamily(mContext, txt_best, 3);
        GenericFontManager.setFontFamily(mContext, txt_best_val, 3);
        GenericFontManager.setFontFamily(mContext, txt_learn, 3);
        GenericFontManager.setFontFamily(mContext, txt_practice, 3);
        GenericFontManager.setFontFamily(mContext, txt_msg2, 3);
        GenericFontManager.setFontFamily(mContext, txt_msg4, 3);
    }


    /**
     * Pulls the shared report and drives the whole screen: it builds both chart payloads from
     * contentConsumptions, then the material list, then the statistics.
     * DetailReportIndoActivity.syllabusCoverage must be non-null, since getSyllabusDetail is
     * called on it without a check. When entries are present, each one yields a JSON row for
     * strdata and a Highcharts point. When there are none, the chart is hidden and imgBack shown,
     * while strdata keeps its previous value.
     */
    private void getParsedData() {

        // The shared instance replaces the fresh object, so this fragment reads the same report
        // the activity holds.
        syllabusCoverage = new SyllabusCoverage();
        syllabusCoverage = DetailReportIndoActivity.syllabusCoverage;
        syllabusDetail = syllabusCoverage.getSyllabusDetail();
        masterOfMaterials = syllabusCoverage.getMasterOfMaterials();
        contentConsumptions = syllabusCoverage.getContentConsumption();
        totol = 0;
        JSONArray dataArray = new JSONArray();
        ArrayList<HashMap<String, Object>> dataDPieNew = new ArrayList<>();
        if (contentConsumptions != null && contentConsumptions.size() > 0) {
            for (int i = 0; i < contentConsumptions.size(); i++) {
                JSONObject object = new JSONObject();
                try {
                    int times = 0;
                    // A time string containing a dot or made only of digits is counted, so "3"
                    // adds 3 to totol. Values are rounded up, so "1.2" counts as 2 hours and
                    // "0.0" as 0.
                    if (contentConsumptions.get(i).getServiceTime().contains(".")
                            || contentConsumptions.get(i).getServiceTime().matches("\\d+")) {
                        // Strings that fail both tests, such as "2h" or an empty string, leave
                        // times at 0. They still add a zero entry to both charts without raising
                        // totol.
                        times = (int) Math.ceil(Float.parseFloat(contentConsumptions.get(i).getServiceTime()));
                        totol += times;
                    }
                    object.put("title", contentConsumptions.get(i).getServiceName());
                    object.put("value", times);
                    dataArray.put(object);

                    String hours;
                    // The label is singular for 0 and 1, so an entry of 0 reads "0 Hour" and one
                    // of 2 reads "2 Hours".
                    if (times > 1) {
                        hours = "Hours";
                    } else {
                        hours = "Hour";
                    }
                    HashMap<String, Object> datapoint = new HashMap<>();
                    // The point label is HTML rendered by Highcharts: the bold service name above
                    // the bold hour count.
                    datapoint.put("name", "<b>" + contentConsumptions.get(i).getServiceName() + "</b> <br/> " + "<b>" + times + " " + hours + "</b>");
                    datapoint.put("color", contentConsumptions.get(i).getServiceColor());
                    datapoint.put("y", times);
                    // z sets slice depth in the variable pie and grows with position, regardless
                    // of hours. The first entry gets 20 and the third 60, so later services stand
                    // out further.
                    datapoint.put("z", (i + 1) * 20);
                    dataDPieNew.add(datapoint);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // Wraps the rows as data plus a unit of hours, which is the shape the canvas script in
            // setData reads.
            JSONObject object = new JSONObject();
            try {
                object.put("data", dataArray);
                object.put("unit", "hours");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // strdata now holds compact JSON without the default's trailing semicolon. It still
            // works after "var cData =" because a newline follows it in setData's page.
            strdata = object.toString();
            imgBack.setVisibility(View.GONE);
            rel_consu.setVisibility(View.VISIBLE);
            // Refreshes the total line now that totol holds the summed hours.
            txt_msg4.setText(Constants.totalConsuption + " " + totol + " " + Constants.hours);
            hiChartView.setVisibility(View.VISIBLE);
            prepareHIChartData(dataDPieNew);

        } else {
            // With no entries, totol stays 0 and txt_msg4 keeps its previous text.
            hiChartView.setVisibility(View.GONE);
            rel_consu.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.VISIBLE);
        }
        // Runs on both branches, so the list and statistics refresh even without consumption data.
        prepareAlbums();
        if (syllabusDetail != null) {
            setStatisticData();
        }
    }

    private void prepareChart(List<ContentConsumption> contentConsumptions) {
    }

    /**
     * Builds a donut-style variable pie. The centred title shows totol, and tooltips and the
     * export menu are off. The pie takes half the view with a hole half its size, and zMin 0
     * scales slice depth from zero using the z values set in getParsedData. Setting the options on
     * hiChartView redraws the chart.
     */
    private void prepareHIChartData(ArrayList<HashMap<String, Object>> dataDPieNew) {

        HIOptions options = new HIOptions();

        HICSSObject style = new HICSSObject();
        style.setColor("gray");

        HITitle title = new HITitle();
        title.setText("<b>" + totol + "</b> <br>Hours");
        title.setStyle(style);
        title.setAlign("center");
        title.setVerticalAlign("middle");
        options.setTitle(title);

        HITooltip tooltip = new HITooltip();
        tooltip.setEnabled(false);
        options.setTooltip(tooltip);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        HIVariablepie variablepie = new HIVariablepie();
        variablepie.setSize("50%");
        variablepie.setMinPointSize(0);
        variablepie.setInnerSize("50%");
        variablepie.setZMin(0);
        variablepie.setName("countries");
        variablepie.setData(dataDPieNew);

        options.setSeries(new ArrayList<>(Collections.singletonList(variablepie)));

        hiChartView.setOptions(options);
    }


    /**
     * Renders strdata as a canvas pie in the given WebView, using an inline script and jQuery
     * loaded from a public CDN. Tablets get a centre at x 300 on a 520-wide canvas, phones a
     * centre at x 400 on a 620-wide canvas, and both use radius 140. Each slice spans
     * 2π·value/total, so values 3 and 1 give 270° and 90°. Each next slice is drawn 10 px smaller
     * in radius, colours are random on every load, and the total is printed in the centre with the
     * unit beneath.
     */
    public void setData(WebView webView) {
        if (Device_info.isTablet(getActivity())) {
            webView.setVisibility(View.VISIBLE);
            // The data is spliced in as JavaScript source, so strdata must remain a valid object
            // literal. Util.getMathMlData adds further head content.
            webView.loadData("<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "    <head>\n" +
                    "        <title>EM Charts | Sample Learning </title>\n" +
                    "        <meta charset=\"UTF-8\">\n" +
                    "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.3.1/jquery.min.js\"></script>\n" +
                    "        <script>var EM_CHART={drawLine:function(c,b,a,e,d){c.beginPath();c.moveTo(b,a);c.lineTo(e,d);c.stroke()},drawArc:function(b,f,e,a,d,c){b.beginPath();b.arc(f,e,a,d,c);b.stroke()},drawPieSlice:function(b,g,f,a,e,d,c){b.fillStyle=c;b.beginPath();b.moveTo(g,f);b.arc(g,f,a,e,d);b.closePath();b.shadowColor=\"#000\";b.shadowBlur=3;b.shadowOffsetX=0;b.shadowOffsetY=0;b.fill()},drawPieSliceTxt:function(k,d,a,e,c,l,g,b,h){var f=e+100;var j=d+f*Math.cos(l);var i=a+f*Math.sin(l);k.font=\"30px Arial\";k.textAlign=\"center\";k.textBaseline=\"middle\";k.fillStyle=\"#333\";k.fillText(g,j,i);k.font=\"30px Arial\";k.textAlign=\"center\";k.textBaseline=\"middle\";k.fillStyle=c;k.fillText((b+\" \"+h),j,(i+30))},attachChart:function(a){this.options=a;this.canvasId=a.canvas;this.scale=this.options.scale;this.canvas=document.getElementById(this.canvasId);this.ctx=this.canvas.getContext(\"2d\");this.colors=new Array();this.cnterX=this.options.centerX;this.cnterY=this.options.centerY;this.radius=this.options.radius;for(var b=0;b<this.options.data[\"data\"].length;b++){this.colors.push(\"#000000\".replace(/0/g,function(){return(~~(Math.random()*16)).toString(16)}))}this.draw=function(){var f=0;var h=0;for(var d=0;d<this.options.data[\"data\"].length;d++){var k=this.options.data[\"data\"][d][\"value\"];f+=k}var e=0;var j=0;for(var d=0;d<this.options.data[\"data\"].length;d++){k=this.options.data[\"data\"][d][\"value\"];var c=2*Math.PI*k/f;EM_CHART.drawPieSlice(this.ctx,this.cnterX,this.cnterY,this.radius-j,e,e+c,this.colors[h%this.colors.length]);j=j+10;e+=c;h++}var g=this.ctx.createRadialGradient(this.cnterX,this.cnterY,this.radius/4,this.cnterX,this.cnterY,this.radius/2);g.addColorStop(0,\"#FFFFFF\");g.addColorStop(0.5,\"#E7E7E7\");g.addColorStop(1,\"#CCCCCC\");this.ctx.beginPath();this.ctx.arc(this.cnterX,this.cnterY,this.radius/2,0,2*Math.PI,false);this.ctx.fillStyle=g;this.ctx.shadowColor=\"#000\";this.ctx.shadowBlur=20;this.ctx.shadowOffsetX=0;this.ctx.shadowOffsetY=0;this.ctx.fill();this.ctx.fillStyle=\"#333\";this.ctx.shadowBlur=0;this.ctx.shadowOffsetX=0;this.ctx.shadowOffsetY=0;this.ctx.font=\"bold 80px Arial\";this.ctx.textAlign=\"center\";this.ctx.textBaseline=\"middle\";this.ctx.fillText(f+\"\",this.cnterX,this.cnterY-10);this.ctx.fillStyle=\"#999\";this.ctx.shadowBlur=0;this.ctx.shadowOffsetX=0;this.ctx.shadowOffsetY=0;this.ctx.font=\"bold 30px Arial\";this.ctx.textAlign=\"center\";this.ctx.textBaseline=\"middle\";this.ctx.fillText(this.options.data[\"unit\"],this.cnterX,this.cnterY+40);this.ctx.restore();e=0;h=0;j=0;for(var d=0;d<this.options.data[\"data\"].length;d++){k=this.options.data[\"data\"][d][\"value\"];var c=2*Math.PI*k/f;EM_CHART.drawPieSliceTxt(this.ctx,this.cnterX,this.cnterY,this.radius-j,this.colors[h%this.colors.length],e+Math.PI*0.8*k/f,this.options.data[\"data\"][d][\"title\"],this.options.data[\"data\"][d][\"value\"],this.options.data[\"unit\"]);j=j+10;e+=c;h++}};$(\"#\"+this.canvasId).css({transform:\"matrix(\"+this.scale+\",0,0,\"+this.scale+\",0,0)\",\"transform-origin\":\"0 0\"})}};</script>\n" +
                    "        <script>\n" +
                    "            function renderChart() {\n" +
                    "                var cData = " + strdata + "\n" +
                    "                var chart = new EM_CHART.attachChart(\n" +
                    "                        {\n" +
                    "                            canvas: \"myCanvas\",\n" +
                    "                            data: cData,\n" +
                    "                            centerX: (600 / 2),\n" +
                    "                            centerY: (480/ 2),\n" +
                    "                            radius: 140,\n" +
                    "                            scale: .4\n" +
                    "\n" +
                    "                        }\n" +
                    "                );\n" +
                    "                chart.draw();\n" +
                    "            }\n" +
                    "        </script>\n" +
                    Util.getMathMlData() +
                    "    </head>\n" +
                    "    <body onload=\"renderChart()\">\n" +
                    "       <div style=\"width: 520px;height: 240px;border: 0px solid #b21f2d\">\n" +
                    "            <canvas id=\"myCanvas\" width=\"520\" height=\"1080\" style=\"width: 1080px; height: 1080; border: 0px solid rgb(0, 123, 255); transform: matrix(0.2, 0, 0, 0.2, 0, 0); transform-origin: 0px 0px 0px;\"></canvas>\n" +
                    "        </div>\n" +
                    "    </body>\n" +
                    "</html>", "text/html", null);
        } else {
            webView.setVisibility(View.VISIBLE);
            // Same page as the tablet branch, but with a wider centre and a canvas sized for
            // phones.
            webView.loadData("<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "    <head>\n" +
                    "        <title>EM Charts | Sample Learning </title>\n" +
                    "        <meta charset=\"UTF-8\">\n" +
                    "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.3.1/jquery.min.js\"></script>\n" +
                    "        <script>var EM_CHART={drawLine:function(c,b,a,e,d){c.beginPath();c.moveTo(b,a);c.lineTo(e,d);c.stroke()},drawArc:function(b,f,e,a,d,c){b.beginPath();b.arc(f,e,a,d,c);b.stroke()},drawPieSlice:function(b,g,f,a,e,d,c){b.fillStyle=c;b.beginPath();b.moveTo(g,f);b.arc(g,f,a,e,d);b.closePath();b.shadowColor=\"#000\";b.shadowBlur=3;b.shadowOffsetX=0;b.shadowOffsetY=0;b.fill()},drawPieSliceTxt:function(k,d,a,e,c,l,g,b,h){var f=e+100;var j=d+f*Math.cos(l);var i=a+f*Math.sin(l);k.font=\"30px Arial\";k.textAlign=\"center\";k.textBaseline=\"middle\";k.fillStyle=\"#333\";k.fillText(g,j,i);k.font=\"30px Arial\";k.textAlign=\"center\";k.textBaseline=\"middle\";k.fillStyle=c;k.fillText((b+\" \"+h),j,(i+30))},attachChart:function(a){this.options=a;this.canvasId=a.canvas;this.scale=this.options.scale;this.canvas=document.getElementById(this.canvasId);this.ctx=this.canvas.getContext(\"2d\");this.colors=new Array();this.cnterX=this.options.centerX;this.cnterY=this.options.centerY;this.radius=this.options.radius;for(var b=0;b<this.options.data[\"data\"].length;b++){this.colors.push(\"#000000\".replace(/0/g,function(){return(~~(Math.random()*16)).toString(16)}))}this.draw=function(){var f=0;var h=0;for(var d=0;d<this.options.data[\"data\"].length;d++){var k=this.options.data[\"data\"][d][\"value\"];f+=k}var e=0;var j=0;for(var d=0;d<this.options.data[\"data\"].length;d++){k=this.options.data[\"data\"][d][\"value\"];var c=2*Math.PI*k/f;EM_CHART.drawPieSlice(this.ctx,this.cnterX,this.cnterY,this.radius-j,e,e+c,this.colors[h%this.colors.length]);j=j+10;e+=c;h++}var g=this.ctx.createRadialGradient(this.cnterX,this.cnterY,this.radius/4,this.cnterX,this.cnterY,this.radius/2);g.addColorStop(0,\"#FFFFFF\");g.addColorStop(0.5,\"#E7E7E7\");g.addColorStop(1,\"#CCCCCC\");this.ctx.beginPath();this.ctx.arc(this.cnterX,this.cnterY,this.radius/2,0,2*Math.PI,false);this.ctx.fillStyle=g;this.ctx.shadowColor=\"#000\";this.ctx.shadowBlur=20;this.ctx.shadowOffsetX=0;this.ctx.shadowOffsetY=0;this.ctx.fill();this.ctx.fillStyle=\"#333\";this.ctx.shadowBlur=0;this.ctx.shadowOffsetX=0;this.ctx.shadowOffsetY=0;this.ctx.font=\"bold 80px Arial\";this.ctx.textAlign=\"center\";this.ctx.textBaseline=\"middle\";this.ctx.fillText(f+\"\",this.cnterX,this.cnterY-10);this.ctx.fillStyle=\"#999\";this.ctx.shadowBlur=0;this.ctx.shadowOffsetX=0;this.ctx.shadowOffsetY=0;this.ctx.font=\"bold 30px Arial\";this.ctx.textAlign=\"center\";this.ctx.textBaseline=\"middle\";this.ctx.fillText(this.options.data[\"unit\"],this.cnterX,this.cnterY+40);this.ctx.restore();e=0;h=0;j=0;for(var d=0;d<this.options.data[\"data\"].length;d++){k=this.options.data[\"data\"][d][\"value\"];var c=2*Math.PI*k/f;EM_CHART.drawPieSliceTxt(this.ctx,this.cnterX,this.cnterY,this.radius-j,this.colors[h%this.colors.length],e+Math.PI*0.8*k/f,this.options.data[\"data\"][d][\"title\"],this.options.data[\"data\"][d][\"value\"],this.options.data[\"unit\"]);j=j+10;e+=c;h++}};$(\"#\"+this.canvasId).css({transform:\"matrix(\"+this.scale+\",0,0,\"+this.scale+\",0,0)\",\"transform-origin\":\"0 0\"})}};</script>\n" +
                    "        <script>\n" +
                    "            function renderChart() {\n" +
                    "                var cData = " + strdata + "\n" +
                    "                var chart = new EM_CHART.attachChart(\n" +
                    "                        {\n" +
                    "                            canvas: \"myCanvas\",\n" +
                    "                            data: cData,\n" +
                    "                            centerX: (800 / 2),\n" +
                    "                            centerY: (480/ 2),\n" +
                    "                            radius: 140,\n" +
                    "                            scale: .4\n" +
                    "\n" +
                    "                        }\n" +
                    "                );\n" +
                    "                chart.draw();\n" +
                    "            }\n" +
                    "        </script>\n" +
                    Util.getMathMlData() +
                    "    </head>\n" +
                    "    <body onload=\"renderChart()\">\n" +
                    "       <div style=\"width: 640px;height: 340px;border: 0px solid #b21f2d\">\n" +
                    "            <canvas id=\"myCanvas\" width=\"620\" height=\"540\" style=\"width: 640px; height: 1080; border: 0px solid rgb(0, 123, 255); transform: matrix(0.4, 0, 0, 0.4, 0, 0); transform-origin: 0px 0px 0px;\"></canvas>\n" +
                    "        </div>\n" +
                    "    </body>\n" +
                    "</html>", "text/html", null);
        }

        // Other touch actions still reach the WebView, so taps are unaffected.
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swallow move events so the chart cannot be scrolled
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        webView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onConnectionTimeout() {

    }

    @Override
    public void updateUi() {
        getParsedData();
    }

    /**
     * Chooses the list content: a single-column grid of material rows when any exist, otherwise an
     * asynchronous chapter-list fetch for the current subject. A null list and an empty list take
     * the same fallback path.
     */
    private void prepareAlbums() {
        if (masterOfMaterials != null) {
            if (masterOfMaterials.size() > 0) {
                recycle_progress_list.setVisibility(View.VISIBLE);
                // Each call creates a new adapter that replaces the earlier one, so repeated
                // updateUi calls do not stack rows.
                adapter = new MasterOfMaterialAdapter(getActivity(), masterOfMaterials);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                recycle_progress_list.setLayoutManager(gridLayoutManager);
                recycle_progress_list.setAdapter(adapter);
                recycle_progress_list.setNestedScrollingEnabled(false);
            } else {
                parentId = PPUConstants.subjectId;
                new GetChapterList().execute();
            }
        } else {
            parentId = PPUConstants.subjectId;
            new GetChapterList().execute();
        }
    }

    /**
     * Runs the chapter request off the main thread, showing a progress dialog before it and
     * binding list_data after it.
     */
    private class GetChapterList extends AsyncTask<String, Void, String> {

        private Dialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                // A failure while creating the dialog is swallowed, which leaves dialog null when
                // hideProgressDialog runs.
                dialog = Util.CustomIndoProgress(getActivity());
            } catch (Exception e) {
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The network call happens here on the worker thread. The String result is always
                // null and is not used.
                fetchdataformServer();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            try {
                Util.hideProgressDialog(dialog);
                // A null or empty result leaves the RecyclerView showing whatever it showed
                // before.
                if (list_data != null && list_data.size() > 0) {
                    recycle_progress_list.setVisibility(View.VISIBLE);
                    adapter_chapter = new MasteryNotAvailableAdapter(getActivity(), list_data);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                    recycle_progress_list.setLayoutManager(gridLayoutManager);
                    recycle_progress_list.setAdapter(adapter_chapter);
                    recycle_progress_list.setNestedScrollingEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(file_url);
        }
    }

    /**
     * Builds the signed request for up to 50 MCQ chapters under parentId for the stored user, and
     * loads them into list_data. It must run off the main thread, as GetChapterList does.
     */
    public void fetchdataformServer() {
        try {
            pref = SharedPrefrences.getPreferences(getActivity());
            // The checksum input joins nine fields with colons, ending with the key and
            // PPUConstants.SALT. It shares parent id, user id, parent type, start, offset, type
            // and key with the query below, so changing any of those there means changing them
            // here too.
            String check = "0" + ":" + parentId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + "subject" + ":" + "0" + ":" + "50" + ":" +
                    "mcq" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
            String md5_checksum = WebUtils.getMD5EncryptedString(check);
            // Writes the checksum to logcat at error level.
            Log.e("checksum", md5_checksum);
            String url = PPUConstants.Fetch_domainname_forBoardClass_list(getActivity()) + "boardclasslists?all_board_id=" + PPUConstants.SINGLE_PARENT_ID + "&parent_id=" + parentId + "&user_id=" + pref.getString(PPUConstants.USERID, "") + "&parent=" + "subject" + "&start=" + "0" + "&offset=" + "50" + "&type=" + "mcq" + "&apikey=" + "YOUR_API_KEY" + "&checksum=" + md5_checksum;
            Custom_Toast.PrintlnLog("URL" + url, getActivity());
            // Passes this fragment as the timeout listener, and passes false to getChapterData as
            // given.
            list_data = new ModelChapterList().getChapterData(url, getActivity(), parentId, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw difference of the two values, positive when o1 is larger; for example, 70
     * and 40 give 30.0.
     */
    public double compare(ModelForShort o1, ModelForShort o2) {
        return o1.getValueData() - o2.getValueData();
    }

    /**
     * Fills the subject name, progress texts, gauges and the three-way ranking from
     * syllabusDetail. Null or empty strings display as 0 or 0%. A parse failure in the ranking
     * block aborts it and leaves the raw texts set just before it.
     */
    private void setStatisticData() {
        txt_subject.setText(syllabusDetail.getSubjectName());
        if (syllabusDetail.getUserProgress() != null && !syllabusDetail.getUserProgress().equalsIgnoreCase("")) {
            txt_progress_val.setText(syllabusDetail.getUserProgress() + "%");
        } else {
            txt_progress_val.setText("0%");
        }
        if (syllabusDetail.getLearn() != null && !syllabusDetail.getLearn().equalsIgnoreCase("")) {
            txt_learn_val.setText(syllabusDetail.getLearn());
        } else {
            txt_learn_val.setText("0");
        }
        if (syllabusDetail.getPractice() != null && !syllabusDetail.getPractice().equalsIgnoreCase("")) {
            txt_practice_val.setText(syllabusDetail.getPractice());
        } else {
            txt_practice_val.setText("0");
        }
        try {
            // Rounds up, so "45.2" gives 46. If user progress does not parse, the outer catch sets
            // the bar to 0 and neither gauge is touched.
            int progressUser = (int) Math.ceil(Float.parseFloat(syllabusDetail.getUserProgress()));
            progress_your_score.setProgress(progressUser);

            try {
                int learn = (int) Math.ceil(Float.parseFloat(syllabusDetail.getLearn()));
                circle_learn.setProgress(learn);
            } catch (Exception e) {
                int progress = (int) Math.ceil(Float.parseFloat(syllabusDetail.getUserProgress()));
                progress_your_score.setProgress(progress);
            }
            try {
                // An empty practice string skips the gauge. A null or unparseable value throws and
                // lands in the catch below.
                if (!syllabusDetail.getPractice().equalsIgnoreCase("")) {
                    int practice = (int) Math.ceil(Float.parseFloat(syllabusDetail.getPractice()));
                    circle_practice.setProgress(practice);
                }
            } catch (Exception e) {
                int progress = (int) Math.ceil(Float.parseFloat(syllabusDetail.getUserProgress()));
                progress_your_score.setProgress(progress);
            }

        } catch (Exception e) {
            progress_your_score.setProgress(0);
        }
        // Raw strings are shown first; the ranking below overwrites the best and me values
        // whenever parsing succeeds.
        txt_best_val.setText(syllabusDetail.getOtherProgress() + "%");
        txt_me_val.setText(syllabusDetail.getUserProgress() + "%");
        txt_avg_val.setText(syllabusDetail.getAverageProgress() + "%");
        ArrayList<ModelForShort> modelForShorts = new ArrayList<>();
        List<Integer> integerWithIndex = new ArrayList<>();
        try {
            if (syllabusDetail.getUserProgress() != null && syllabusDetail.getUserProgress().length() > 0) {
                myScore = Double.parseDouble(syllabusDetail.getUserProgress());
            } else {
                myScore = 0.00;
            }
            if (syllabusDetail.getAverageProgress() != null && syllabusDetail.getAverageProgress().length() > 0) {
                averageScore = Double.parseDouble(syllabusDetail.getAverageProgress());
            } else {
                averageScore = 0.00;
            }
            if (syllabusDetail.getOtherProgress() != null && syllabusDetail.getOtherProgress().length() > 0) {
                bestScore = Double.parseDouble(syllabusDetail.getOtherProgress());
            } else {
                bestScore = 0.00;
            }
            ModelForShort modelForShort = new ModelForShort();
            modelForShort.setNameValue(Constants.me);
            modelForShort.setValueData(myScore);
            modelForShort.setBackGroundResource(R.drawable.circle_me_user);
            modelForShort.setImgResource(R.drawable.my_image);
            modelForShorts.add(modelForShort);

            ModelForShort modelForShort1 = new ModelForShort();
            modelForShort1.setNameValue(Constants.topUser);
            modelForShort1.setValueData(bestScore);
            modelForShort1.setBackGroundResource(R.drawable.circle_top_user);
            modelForShort1.setImgResource(R.drawable.top_user);
            modelForShorts.add(modelForShort1);

            ModelForShort modelForShort2 = new ModelForShort();
            modelForShort2.setNameValue(Constants.averageUser);
            modelForShort2.setValueData(averageScore);
            modelForShort2.setBackGroundResource(R.drawable.circle_grey);
            modelForShort2.setImgResource(R.drawable.other_person);
            modelForShorts.add(modelForShort2);

            // Collections.sort is stable, so equal scores keep the insertion order me, top user,
            // average user.
            Collections.sort(modelForShorts, new Comparator<ModelForShort>() {
                @Override
                public int compare(ModelForShort a, ModelForShort b) {
                    // Highest value first
                    return new Double(b.getValueData()).compareTo(a.getValueData());
                }
            });

            // Hides the average slot when the user beats the top user or the average reaches the
            // top score. With me 80, top 60 and average 40, the slot is hidden and the sort order
            // is me, top, average. With me 50, top 70 and average 30, all three stay visible.
            if (myScore > bestScore || averageScore >= bestScore) {
                txt_avg.setVisibility(View.INVISIBLE);
                img_avg_user.setVisibility(View.INVISIBLE);
                txt_avg_val.setVisibility(View.INVISIBLE);

                // Fills the best slot from the highest score and the me slot from the second
                // highest.
                if (modelForShorts.size() >= 0) {
                    txt_best_val.setText(modelForShorts.get(0).getValueData() + "%");
                    txt_me_val.setText(modelForShorts.get(1).getValueData() + "%");
                    txt_me.setText(modelForShorts.get(1).getNameValue());
                    txt_best.setText(modelForShorts.get(0).getNameValue());
                    txt_best_val.setBackgroundResource(modelForShorts.get(0).getBackGroundResource());
                    txt_me_val.setBackgroundResource(modelForShorts.get(1).getBackGroundResource());
                    img_my_user.setImageResource(modelForShorts.get(1).getImgResource());
                    img_best_user.setImageResource(modelForShorts.get(0).getImgResource());
                }
                // When the user beats the average, the best slot takes the first sorted entry.
                // When the average beats the user, the best label, background and image come from
                // the second entry and the me slot from the first. Equal scores change nothing
                // here.
                if (myScore > averageScore) {
                    txt_best.setText(modelForShorts.get(0).getNameValue());
                    txt_best_val.setBackgroundResource(modelForShorts.get(0).getBackGroundResource());
                    txt_best_val.setBackgroundResource(modelForShorts.get(0).getBackGroundResource());
                    img_best_user.setImageResource(modelForShorts.get(0).getImgResource());
                    txt_me_val.setText(modelForShorts.get(1).getValueData() + "%");
                    txt_me.setText(modelForShorts.get(1).getNameValue());
                    txt_me_val.setBackgroundResource(modelForShorts.get(1).getBackGroundResource());
                    img_my_user.setImageResource(modelForShorts.get(1).getImgResource());


                } else if (averageScore > myScore) {
                    txt_best.setText(modelForShorts.get(1).getNameValue());
                    txt_best_val.setBackgroundResource(modelForShorts.get(1).getBackGroundResource());
                    txt_best_val.setBackgroundResource(modelForShorts.get(1).getBackGroundResource());
                    img_best_user.setImageResource(modelForShorts.get(1).getImgResource());
                    txt_me_val.setText(modelForShorts.get(0).getValueData() + "%");
                    txt_me.setText(modelForShorts.get(0).getNameValue());
                    txt_me_val.setBackgroundResource(modelForShorts.get(0).getBackGroundResource());
                    img_my_user.setImageResource(modelForShorts.get(0).getImgResource());
                }

            } else {
                txt_avg.setVisibility(View.VISIBLE);
                img_avg_user.setVisibility(View.VISIBLE);
                txt_avg_val.setVisibility(View.VISIBLE);
            }

            // Runs on every path and resets the value texts, backgrounds and images to sorted
            // order: best from index 0, me from index 1 and average from index 2. The txt_best
            // label is not reset here and keeps whatever the branch above set.
            txt_best_val.setText(modelForShorts.get(0).getValueData() + "%");
            txt_me_val.setText(modelForShorts.get(1).getValueData() + "%");
            if (modelForShorts.size() > 2) {
                txt_avg_val.setText(modelForShorts.get(2).getValueData() + "%");
                txt_avg.setText(modelForShorts.get(2).getNameValue());
                txt_avg_val.setBackgroundResource(modelForShorts.get(2).getBackGroundResource());
                img_avg_user.setImageResource(modelForShorts.get(2).getImgResource());
            }
            txt_me.setText(modelForShorts.get(1).getNameValue());
            txt_best_val.setBackgroundResource(modelForShorts.get(0).getBackGroundResource());
            txt_me_val.setBackgroundResource(modelForShorts.get(1).getBackGroundResource());
            img_my_user.setImageResource(modelForShorts.get(1).getImgResource());
            img_best_user.setImageResource(modelForShorts.get(0).getImgResource());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
