/*
 * Builds complete Highcharts option trees (HIOptions) for the test-report screens from report
 * models or plain numbers. Most methods start from an empty HIOptions, turn off exporting and
 * credits, fill in axes, plot options and series, and return the result for a chart view to
 * render. Per-point data is passed either as number lists or as HashMaps with "name", "y" and
 * "color" keys, which the library serialises into point objects. Counting and array building for
 * some charts is delegated to SchoolReportsUtil. The two update methods and
 * setOrUpdatePercentileGraphHIOptions work on an HIChartView that is already showing a chart: they
 * replace its series (and, for the update methods, its y axis) in place and then ask the view to
 * redraw.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility;

import android.util.Log;

import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.BloomsAnalysisModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SkillDataItem;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SubjectiveAnalysisChartModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.Chapter_test_data;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.Subject_wise_performance;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterWiseReport;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.DifficultyTimeCorrelation;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.DifficultyTimeQuestion;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.EfficiencyReport;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionEfficiency;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.StudyDetail;
import com.com.em.util.Util;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.HIGradient;
import com.highsoft.highcharts.common.HIStop;
import com.highsoft.highcharts.common.hichartsclasses.HIArea;
import com.highsoft.highcharts.common.hichartsclasses.HIBackground;
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HICrosshair;
import com.highsoft.highcharts.common.hichartsclasses.HIData;
import com.highsoft.highcharts.common.hichartsclasses.HIDataLabels;
import com.highsoft.highcharts.common.hichartsclasses.HIEvents;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HILabels;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPane;
import com.highsoft.highcharts.common.hichartsclasses.HIPie;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HISolidgauge;
import com.highsoft.highcharts.common.hichartsclasses.HISpline;
import com.highsoft.highcharts.common.hichartsclasses.HISubtitle;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartContext;
import com.highsoft.highcharts.core.HIChartView;
import com.highsoft.highcharts.core.HIFunction;
import com.highsoft.highcharts.core.HIFunctionInterface;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.http.util.TextUtils;

/**
 * Holds no chart state of its own; every call builds fresh option objects, so one instance can
 * serve any number of charts.
 */
public class HighChartsUtil {

    /**
     * Lazily created shared instance handed out by getInstance; nothing in it changes between
     * calls.
     */
    private static HighChartsUtil instance = null;

    /**
     * Returns the stored instance when one exists; otherwise it creates one inside a lock on the
     * class, stores it and returns it.
     */
    public static HighChartsUtil getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (HighChartsUtil.class) {
            instance = new HighChartsUtil();
            return instance;
        }
    }

    /**
     * The private constructor makes getInstance the only way to reach the instance methods; the
     * two static builders need no instance at all.
     */
    private HighChartsUtil() {
    }

    /**
     * Builds a polar area chart with eight fixed spokes and one area series per entry of
     * efficiencyReportList. Indexes listed in efficiencyLevelIndex get real counts and are added
     * first, in list order; every other index gets a flat zero series afterwards. Each index is
     * used in both efficiencyReportList and colorList, so both must be long enough for it, or get
     * throws IndexOutOfBoundsException. Example: with three reports and efficiencyLevelIndex [2,
     * 0], the series order is report 2 with data, report 0 with data, then report 1 as zeros.
     */
    public HIOptions getEfficiencyLevelHighChartOptions(List<EfficiencyReport> efficiencyReportList, ArrayList<Integer> efficiencyLevelIndex, ArrayList<HIColor> colorList) {
        HIOptions options = new HIOptions();
        HIChart chart = new HIChart();
        // Polar mode wraps the x axis around a circle, so each of the eight categories becomes a
        // spoke.
        chart.setPolar(true);
        options.setChart(chart);

        HITitle title = new HITitle();
        title.setText("");
        title.setX(-80);
        options.setTitle(title);

        HIPane pane = new HIPane();
        // The pane is drawn at 80% of the available size.
        pane.setSize("80%");
        options.setPane(pane);

        final HIXAxis xAxis = new HIXAxis();

        // Position i of every series is drawn on spoke i, so the order here must match the
        // eight-value arrays built below, both the zero arrays and the array from
        // SchoolReportsUtil.getEfficiencyLevelAreaArray.
        String[] categories = new String[]{"Overtime Correct", "Perfect Speed Correct", "Moderate Speed Correct", "Fast Correct", "Overtime Incorrect", "Perfect Speed Incorrect", "Moderate Speed Incorrect", "Fast Incorrect"};
        xAxis.setCategories(new ArrayList<String>(Arrays.asList(categories)));
        // Placing ticks "on" the categories runs each spoke through its label instead of between
        // two labels.
        xAxis.setTickmarkPlacement("on");
        xAxis.setLineWidth(0);
        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});

        final HIYAxis yAxis = new HIYAxis();
        yAxis.setAllowDecimals(false);

        // Polygon interpolation draws the circular grid as straight-edged rings, which gives the
        // web shape.
        yAxis.setGridLineInterpolation("polygon");
        yAxis.setLineWidth(0);
        // The axis starts at zero at the centre and, with decimals disallowed, shows only
        // whole-number ticks, which suits question counts.
        yAxis.setMin(0);
        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yAxis);
        }});

        // Exporting off hides the export menu button, and credits off hides the library credit
        // text; the same pair is set in every builder here.
        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        // The legend is placed top right in a vertical layout, but every series below sets
        // showInLegend false, so it receives no entries from this method.
        final HILegend legend = new HILegend();
        legend.setAlign("right");
        legend.setVerticalAlign("top");
        legend.setY(70);
        legend.setLayout("vertical");
        options.setLegend(legend);

        // Series declared here
        ArrayList<HISeries> areaSeries = new ArrayList<>();

        // To show Chart count data
        for (Integer questionLevel : efficiencyLevelIndex) {
            // questionLevel picks the report and also its colour, so a series' colour follows its
            // position in efficiencyReportList, not its place in efficiencyLevelIndex.
            EfficiencyReport efficiencyReport = efficiencyReportList.get(questionLevel);
            ArrayList<QuestionEfficiency> questionEfficiencyList = efficiencyReport.getQuestionEfficiencyList();

            HIArea area = new HIArea();
            HIEvents elevelTwo = new HIEvents();
            // The JavaScript handler returns false from legendItemClick, which cancels the
            // library's default show/hide toggle, so a series cannot be hidden by tapping the
            // legend.
            elevelTwo.setLegendItemClick(new HIFunction("function() { return false; }"));
            area.setEvents(elevelTwo);
            area.setEnableMouseTracking(true);

            // Every series gets the same name, so tooltips tell levels apart only by colour.
            area.setName("Ques Count");
            area.setColor(colorList.get(questionLevel));
            area.setShowInLegend(false);
            // A null or empty efficiency list falls back to eight zeros, keeping one value per
            // spoke; otherwise the helper builds the array from the list.
            Number[] efficiencyAreaArray = Util.isCollectionNullOrEmpty(questionEfficiencyList) ? new Number[]{0, 0, 0, 0, 0, 0, 0, 0} : SchoolReportsUtil.getEfficiencyLevelAreaArray(questionEfficiencyList);
            area.setData(new ArrayList<Number>(Arrays.asList(efficiencyAreaArray)));

            areaSeries.add(area);
        }

        // Adds a zero series for each report index that was not selected, in that index's colour.
        // With unique, in-range indexes the total series count equals efficiencyReportList.size();
        // a repeated index in efficiencyLevelIndex adds its data series twice.
        for (int q = 0; q < efficiencyReportList.size(); q++) {
            // The int q is autoboxed and compared with equals, so the match is by value; the check
            // scans the whole index list on each pass.
            if (!efficiencyLevelIndex.contains(q)) {
                HIArea area = new HIArea();
                HIEvents elevelTwo = new HIEvents();
                elevelTwo.setLegendItemClick(new HIFunction("function() { return false; }"));
                area.setEvents(elevelTwo);

                area.setEnableMouseTracking(true);
                area.setName("Ques Count");
                area.setColor(colorList.get(q));
                area.setShowInLegend(false);
                Number[] efficiencyAreaArray = new Number[]{0, 0, 0, 0, 0, 0, 0, 0};
                area.setData(new ArrayList<Number>(Arrays.asList(efficiencyAreaArray)));

                areaSeries.add(area);
            }
        }

        options.setSeries(areaSeries);

        return options;
    }

    /**
     * Builds a column chart with two categories, the current and previous test names, and two
     * column series. Each score array supplies one value per category by position: element 0 is
     * drawn under currentTestName and element 1 under previousTestName. Neither array is checked,
     * so a null array throws when it is wrapped by Arrays.asList.
     */
    public static HIOptions getReportSummaryHIOptions(String currentTestName, String previousTestName, Double[] currentTestScoreArray, Double[] previousTestScoreArray) {
        HIOptions options = new HIOptions();

        HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        final HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");
        options.setSubtitle(subtitle);

        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        final HIXAxis xAxis = new HIXAxis();
        String[] categories = new String[]{currentTestName, previousTestName};
        xAxis.setCategories(new ArrayList<String>(Arrays.asList(categories)));

        xAxis.setLabels(new HILabels());
        // The labels object is created just before, so getLabels() is non-null here; the offset
        // shifts each category label 10 pixels left.
        xAxis.getLabels().setX(-10);

        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});

        final HIYAxis yAxis = new HIYAxis();

        yAxis.setAllowDecimals(false);
        yAxis.setTitle(new HITitle());
        yAxis.getTitle().setText("");

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yAxis);
        }});

        final HILegend hiLegend = new HILegend();
        hiLegend.setEnabled(false);
        options.setLegend(hiLegend);

        HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setSeries(new HISeries());
        // Set on plotOptions.series, the "{point.y}" label applies to both columns and prints each
        // raw value above its bar.
        final HIDataLabels dataLabels = new HIDataLabels();
        dataLabels.setEnabled(true);
        dataLabels.setFormat("{point.y}");

        ArrayList<HIDataLabels> ddl = new ArrayList<>();
        ddl.add(dataLabels);
        plotOptions.getSeries().setDataLabels(ddl);
        options.setPlotOptions(plotOptions);

        // One events object is shared by both series; its handler blocks legend toggling, though
        // the legend is hidden anyway.
        final HIEvents events = new HIEvents();
        events.setLegendItemClick(new HIFunction("function() { return false; }"));

        HIColumn column = new HIColumn();
        // Alpha 1 makes the colour fully opaque; the first series is the darker orange and the
        // second the lighter shade.
        column.setColor(HIColor.initWithRGBA(244, 149, 78, 1));
        column.setData(new ArrayList<Number>(Arrays.asList(currentTestScoreArray)));
        column.setEvents(events);
        // With mouse tracking off there is no hover or tooltip, so the data labels are the only
        // on-chart readout of the values.
        column.setEnableMouseTracking(false);
        column.setShowInLegend(false);

        final HIColumn column1 = new HIColumn();
        column1.setColor(HIColor.initWithRGBA(251, 217, 190, 1));
        column1.setData(new ArrayList<Number>(Arrays.asList(previousTestScoreArray)));
        column1.setEvents(events);
        column1.setEnableMouseTracking(false);
        column1.setShowInLegend(false);

        // Series order sets the side-by-side order inside each category: column sits left of
        // column1.
        options.setSeries(new ArrayList<>(Arrays.asList(column, column1)));

        return options;
    }

    /**
     * Builds a donut chart with three slices taken from the three counts. Each slice is a point
     * map whose "name" is the count itself, so anything that prints the point name prints the
     * number. A zero count gives a zero-size slice, and all three at zero leave nothing to draw.
     */
    public HIOptions getQuesCatReportHighChartOptions(int correctQuesCount, int incorrectQuesCount, int skippedQuesCount) {
        HIOptions options = new HIOptions();
        HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        HISubtitle subtitle1 = new HISubtitle();
        subtitle1.setText("");
        options.setSubtitle(subtitle1);

        final HIYAxis axis = new HIYAxis();

        axis.setTitle(new HITitle());
        axis.getTitle().setText("Total percent market share");
        options.setYAxis(new ArrayList<HIYAxis>(Collections.singletonList(axis)));

        HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setPie(new HIPie());
        plotOptions.getPie().setShadow(false);
        plotOptions.getPie().setShowInLegend(false);
        // Centres the pie at the middle of the plot area.
        plotOptions.getPie().setCenter(new ArrayList<String>(Arrays.asList(new String[]{"50%", "50%"})));

        options.setPlotOptions(plotOptions);

        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        final HIPie pie = new HIPie();
        final HIEvents pieEvent = new HIEvents();
        pieEvent.setLegendItemClick(new HIFunction("function() { return false; }"));
        pie.setEvents(pieEvent);
        // Tracking and the legend are off, so the slices carry no hover or tooltip and cannot be
        // toggled.
        pie.setEnableMouseTracking(false);
        pie.setShowInLegend(false);
        // The pie uses 80% of the plot, and the 60% inner size cuts a hole in it, turning it into
        // a ring.
        pie.setSize("80%");
        pie.setInnerSize("60%");

        // Each point is a map with "name", "y" and "color" keys; the per-point colour overrides
        // the series palette.
        HashMap<String, Object> correctMap = new HashMap<String, Object>();
        correctMap.put("name", skippedQuesCount);
        correctMap.put("y", skippedQuesCount);
        correctMap.put("color", "rgb(105,222,81)");

        HashMap<String, Object> incorrectMap = new HashMap<String, Object>();
        incorrectMap.put("name", correctQuesCount);
        incorrectMap.put("y", correctQuesCount);
        incorrectMap.put("color", "rgb(248,19,19)");

        HashMap<String, Object> skippedMap = new HashMap<String, Object>();
        skippedMap.put("name", incorrectQuesCount);
        skippedMap.put("y", incorrectQuesCount);
        skippedMap.put("color", "rgb(255,113,113)");

        pie.setData(new ArrayList<>(Arrays.asList(correctMap, incorrectMap, skippedMap)));
        options.setSeries(new ArrayList<>(Arrays.asList(pie)));

        return options;
    }

    /**
     * Builds a polar column chart with three 120-degree sectors, for easy, medium and difficult
     * questions, and two series, one for correct and one for incorrect. Question counts come from
     * SchoolReportsUtil.getQuestionsCount applied to each bucket's question string. Each bucket's
     * total time is formatted into tooltip text. A missing model or bucket falls back to an empty
     * question string and zero time.
     */
    public HIOptions getDifficultyTimeCorrelationHighChartOptions(DifficultyTimeCorrelation difficultyTimeCorrelation) {
        DifficultyTimeQuestion correctDiffQuesTime = null;
        DifficultyTimeQuestion incorrectDiffQuesTime = null;
        DifficultyTimeQuestion correctMediumQuesTime = null;
        DifficultyTimeQuestion incorrectMediumQuesTime = null;
        DifficultyTimeQuestion correctEasyQuesTime = null;
        DifficultyTimeQuestion incorrectEasyQuesTime = null;

        // A null model leaves all six buckets null, so every later step takes its fallback branch.
        if (difficultyTimeCorrelation != null) {
            correctDiffQuesTime = difficultyTimeCorrelation.getDifficultCorrect();
            incorrectDiffQuesTime = difficultyTimeCorrelation.getDifficultIncorrect();
            correctMediumQuesTime = difficultyTimeCorrelation.getMediumCorrect();
            incorrectMediumQuesTime = difficultyTimeCorrelation.getMediumIncorrect();
            correctEasyQuesTime = difficultyTimeCorrelation.getEasyCorrect();
            incorrectEasyQuesTime = difficultyTimeCorrelation.getEasyIncorrect();
        }

        // The empty-string fallback goes straight into getQuestionsCount; what count it yields is
        // decided by that helper.
        String correctDiffQues = correctDiffQuesTime != null ? correctDiffQuesTime.getQuestions() : "";
        String incorrectDiffQues = incorrectDiffQuesTime != null ? incorrectDiffQuesTime.getQuestions() : "";
        String correctMediumQues = correctMediumQuesTime != null ? correctMediumQuesTime.getQuestions() : "";
        String incorrectMediumQues = incorrectMediumQuesTime != null ? incorrectMediumQuesTime.getQuestions() : "";
        String correctEasyQues = correctEasyQuesTime != null ? correctEasyQuesTime.getQuestions() : "";
        String incorrectEasyQues = incorrectEasyQuesTime != null ? incorrectEasyQuesTime.getQuestions() : "";

        int correctDiffQuesCount = SchoolReportsUtil.getQuestionsCount(correctDiffQues);
        int incorrectDiffQuesCount = SchoolReportsUtil.getQuestionsCount(incorrectDiffQues);
        int correctMediumQuesCount = SchoolReportsUtil.getQuestionsCount(correctMediumQues);
        int incorrectMediumQuesCount = SchoolReportsUtil.getQuestionsCount(incorrectMediumQues);
        int correctEasyQuesCount = SchoolReportsUtil.getQuestionsCount(correctEasyQues);
        int incorrectEasyQuesCount = SchoolReportsUtil.getQuestionsCount(incorrectEasyQues);

        // A non-null bucket must also have a non-null total time, or doubleValue throws a
        // NullPointerException.
        Double correctDiffQuesTimeInSecond = correctDiffQuesTime != null ? correctDiffQuesTime.getTotalTime().doubleValue() : 0.0d;
        Double incorrectDiffQuesTimeInSecond = incorrectDiffQuesTime != null ? incorrectDiffQuesTime.getTotalTime().doubleValue() : 0.0d;
        Double correctMediumQuesTimeInSecond = correctMediumQuesTime != null ? correctMediumQuesTime.getTotalTime().doubleValue() : 0.0d;
        Double incorrectMediumQuesTimeInSecond = incorrectMediumQuesTime != null ? incorrectMediumQuesTime.getTotalTime().doubleValue() : 0.0d;
        Double correctEasyQuesTimeInSecond = correctEasyQuesTime != null ? correctEasyQuesTime.getTotalTime().doubleValue() : 0.0d;
        Double incorrectEasyQuesTimeInSecond = incorrectEasyQuesTime != null ? incorrectEasyQuesTime.getTotalTime().doubleValue() : 0.0d;

        // maxCount becomes the largest of the six counts and is used as the y-axis maximum, so the
        // tallest wedge reaches the rim. Example: counts 3, 1, 5, 2, 0, 4 give 5. If every count
        // is 0, both min and max are 0.
        int maxCount = correctDiffQuesCount;
        if (incorrectDiffQuesCount > maxCount) {
            maxCount = incorrectDiffQuesCount;
        }
        if (correctMediumQuesCount > maxCount) {
            maxCount = correctMediumQuesCount;
        }
        if (incorrectMediumQuesCount > maxCount) {
            maxCount = incorrectMediumQuesCount;
        }
        if (correctEasyQuesCount > maxCount) {
            maxCount = correctEasyQuesCount;
        }
        if (incorrectEasyQuesCount > maxCount) {
            maxCount = incorrectEasyQuesCount;
        }

        final HIOptions options = new HIOptions();

        final HIChart chart = new HIChart();
        // With polar on and type column, each column is drawn as a wedge that grows outward from
        // the centre.
        chart.setPolar(true);
        chart.setType("column");
        options.setChart(chart);

        final HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        final HIPane pane = new HIPane();

        // A 0–360 pane gives a full circle that the three sectors share equally.
        pane.setStartAngle(0);
        pane.setEndAngle(360);

        options.setPane(pane);

        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        final HIXAxis xAxis = new HIXAxis();

        // A 0–360 range with a tick every 120 puts the sector boundaries at 0, 120 and 240
        // degrees.
        xAxis.setTickInterval(120);
        xAxis.setMin(0);
        xAxis.setMax(360);
        xAxis.setLabels(new HILabels());
        xAxis.setLineColor(HIColor.initWithRGB(102, 102, 0));
        xAxis.setTickColor(HIColor.initWithRGB(204, 204, 0));

        final HIXAxis xAxis1 = new HIXAxis();

        xAxis1.setTickInterval(120);
        xAxis1.setMin(0);
        xAxis1.setMax(360);
        xAxis1.setLabels(new HILabels());

        xAxis.getLabels().setFormat("Easy");
        String[] categories = new String[]{"a", "c", "sd"};
        // Blanks the labels at the three sector start angles
        HIFunctionInterface formatter = new HIFunctionInterface<HIChartContext, String>() {
            @Override
            public String apply(HIChartContext hiChartContext) {
                // The tick value is turned into text by string concatenation, so the checks match
                // only its Double form such as "120.0"; a value delivered as an Integer would
                // print "120" and not match.
                String data = hiChartContext.getProperty("value") + "";
                if (data.equalsIgnoreCase("0.0")) {
                    return "";
                } else if (data.equalsIgnoreCase("120.0")) {
                    return "";
                } else if (data.equalsIgnoreCase("240.0")) {
                    return "";
                }
                return null;
            }
        };
        // The HIFunction wraps the Java callback together with the property names to fetch, here
        // "value", which then reach apply through the context.
        HIFunction hiFunction = new HIFunction(formatter, new String[]{"value"});
        xAxis.getLabels().setFormatter(hiFunction);

        ArrayList<String> catarr = new ArrayList<String>();
        catarr.add("Easy");
        catarr.add("Medium");
        catarr.add("Difficult");
        xAxis1.setCategories(catarr);

        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});
        final HIYAxis yAxis = new HIYAxis();

        // Ticks every two questions from 0 up to maxCount.
        yAxis.setTickInterval(2);
        yAxis.setMin(0);
        yAxis.setMax(maxCount);
        yAxis.setTitle(new HITitle());
        yAxis.getTitle().setText("No. of Questions");

        xAxis.setLineColor(HIColor.initWithRGB(102, 102, 0));
        xAxis.setTickColor(HIColor.initWithRGB(204, 204, 0));
        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yAxis);
        }});

        final HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setSeries(new HISeries());
        // pointStart 0 with pointInterval 120 places the three points of each series at 0, 120 and
        // 240 degrees, so the data order easy, medium, difficult maps onto those sectors.
        plotOptions.getSeries().setPointStart(0);
        plotOptions.getSeries().setPointInterval(120);

        plotOptions.setColumn(new HIColumn());
        // Padding of 0.1 narrows each wedge a little so the two series stay apart, and border
        // width 0 removes the outlines.
        plotOptions.getColumn().setPointPadding(0.1);
        plotOptions.getColumn().setBorderWidth(0);

        options.setPlotOptions(plotOptions);

        // An empty header drops the tooltip's title line, and followPointer keeps the box moving
        // with the touch point.
        final HITooltip tooltip = new HITooltip();
        tooltip.setHeaderFormat("");
        tooltip.setFollowPointer(true);

        // Converts whole seconds to a label. From 60 seconds up, the label is the minutes from t /
        // 60, a dot, then the leftover seconds as hundredths of a minute, cut to an int and padded
        // to two digits.
        // For 150 s that gives 150 / 60 = 2 and 30 * 100 / 60 = 50, so "2.50 Min". Below 60 it is
        // the plain count, so 45 s gives "45 Sec". intValue() drops any fractional second first.
        String easyCorrectTime = correctEasyQuesTimeInSecond.intValue() >= 60 ? correctEasyQuesTimeInSecond.intValue() / 60 + "." + String.format(Locale.US, "%02d", correctEasyQuesTimeInSecond.intValue() % 60 * 100 / 60) + " Min" : correctEasyQuesTimeInSecond.intValue() + " Sec";
        String mediumCorrectTime = correctMediumQuesTimeInSecond.intValue() >= 60 ? correctMediumQuesTimeInSecond.intValue() / 60 + "." + String.format(Locale.US, "%02d", correctMediumQuesTimeInSecond.intValue() % 60 * 100 / 60) + " Min" : correctMediumQuesTimeInSecond.intValue() + " Sec";
        String diffCorrectTime = correctDiffQuesTimeInSecond.intValue() >= 60 ? correctDiffQuesTimeInSecond.intValue() / 60 + "." + String.format(Locale.US, "%02d", correctDiffQuesTimeInSecond.intValue() % 60 * 100 / 60) + " Min" : correctDiffQuesTimeInSecond.intValue() + " Sec";

        // The incorrect buckets use the same seconds-to-label rule. Example: 59 s gives "59 Sec",
        // 60 s gives "1.00 Min", and 61 s gives "1.01 Min", because 1 * 100 / 60 truncates to 1.
        String easyIncorrectTime = incorrectEasyQuesTimeInSecond.intValue() >= 60 ? incorrectEasyQuesTimeInSecond.intValue() / 60 + "." + String.format(Locale.US, "%02d", incorrectEasyQuesTimeInSecond.intValue() % 60 * 100 / 60) + " Min" : incorrectEasyQuesTimeInSecond.intValue() + " Sec";
        String mediumIncorrectTime = incorrectMediumQuesTimeInSecond.intValue() >= 60 ? incorrectMediumQuesTimeInSecond.intValue() / 60 + "." + String.format(Locale.US, "%02d", incorrectMediumQuesTimeInSecond.intValue() % 60 * 100 / 60) + " Min" : incorrectMediumQuesTimeInSecond.intValue() + " Sec";
        String diffIncorrectTime = incorrectDiffQuesTimeInSecond.intValue() >= 60 ? incorrectDiffQuesTimeInSecond.intValue() / 60 + "." + String.format(Locale.US, "%02d", incorrectDiffQuesTimeInSecond.intValue() % 60 * 100 / 60) + " Min" : incorrectDiffQuesTimeInSecond.intValue() + " Sec";

        // The three times are fixed into the format string when the chart is built, so hovering
        // any wedge of the correct series shows all three correct times, not only that wedge's
        // own.
        tooltip.setPointFormat("<span style=\"color:{series.color}\"><b>Easy Correct : " + easyCorrectTime + "</b>" +
                "<br/> <b>Medium Correct : " + mediumCorrectTime + "</b>" +
                "<br/> <b>Difficult Correct : " + diffCorrectTime + "</b>");

        HIColumn correctColumusn = new HIColumn();
        correctColumusn.setShowInLegend(false);
        correctColumusn.setColor(HIColor.initWithRGB(43, 144, 143));
        // Data order must stay easy, medium, difficult to match the sector angles set in
        // plotOptions.
        correctColumusn.setData(new ArrayList<Number>(Arrays.asList(correctEasyQuesCount, correctMediumQuesCount, correctDiffQuesCount)));
        correctColumusn.setTooltip(tooltip);
        // "between" placement fills each wedge across its whole sector, for example 0 to 120 for
        // easy, instead of centring it on the tick.
        correctColumusn.setPointPlacement("between");

        HITooltip tooltip1 = new HITooltip();
        tooltip1.setHeaderFormat("");
        // The incorrect series gets its own tooltip with the same layout but with the incorrect
        // times.
        tooltip1.setPointFormat("<span style=\"color:{series.color}\"><b>Easy Incorrect : " + easyIncorrectTime + "</b>" +
                "<br/> <b>Medium Incorrect : " + mediumIncorrectTime + "</b>" +
                "<br/> <b>Difficult Incorrect : " + diffIncorrectTime + "</b>");


        HIColumn correctColumn1 = new HIColumn();
        correctColumn1.setShowInLegend(false);
        correctColumn1.setColor(HIColor.initWithRGB(228, 211, 84));
        // The second series holds the incorrect counts in the same sector order, so each sector
        // shows a correct and an incorrect wedge side by side.
        correctColumn1.setData(new ArrayList<Number>(Arrays.asList(incorrectEasyQuesCount, incorrectMediumQuesCount, incorrectDiffQuesCount)));
        correctColumn1.setTooltip(tooltip1);
        correctColumn1.setPointPlacement("between");

        ArrayList<HISeries> series = new ArrayList<>();
        series.add(correctColumusn);
        series.add(correctColumn1);

        options.setSeries(series);

        return options;
    }


    /**
     * Builds a combined chart per chapter: a column series on the left axis and a spline and an
     * area series on the right percentage axis. All four lists are derived from the same
     * studyDetailsList by SchoolReportsUtil and are matched to the chapter categories only by
     * position, so they need the same length and order. The shared tooltip shows all three series
     * for the touched chapter.
     */
    public HIOptions getStudyWisePerformanceHighChartOptions(ArrayList<StudyDetail> studyDetailsList) {
        Log.e("EM", "getStudyWisePerformanceHighChartOptions called ");
        ArrayList<String> chaptersNamesList = SchoolReportsUtil.getChaptersNamesForStudyWisePerformance(studyDetailsList);
        // The helper's result is copied into a new ArrayList<Number>, the list passed to the
        // column series.
        ArrayList<Number> noOfDaysList = new ArrayList<>(SchoolReportsUtil.getNoOfDaysListForStudyWisePerformance(studyDetailsList));
        Log.e("EM", "noOfDaysList2 size " + noOfDaysList.size());
        ArrayList<Double> testPerformanceList = SchoolReportsUtil.getTestPerformanceListForStudyWisePerformance(studyDetailsList);
        ArrayList<Double> peerPerformanceList = SchoolReportsUtil.getPeerPerformanceListForStudyWisePerformance(studyDetailsList);
        Log.e("EM", "peerPerformanceList size " + peerPerformanceList.size());
        HIOptions options = new HIOptions();
        final HIChart chart = new HIChart();
        // "xy" zoom lets the user zoom by dragging along both axes.
        chart.setZoomType("xy");
        options.setChart(chart);

        final HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        final HIXAxis xAxis = new HIXAxis();
        xAxis.setCategories(chaptersNamesList);
        // The crosshair highlights the touched chapter's band, which suits the shared tooltip set
        // below.
        xAxis.setCrosshair(new HICrosshair());
        options.setXAxis(new ArrayList<HIXAxis>(Collections.singletonList(xAxis)));


        final HIYAxis yAxisOne = new HIYAxis();
        yAxisOne.setLabels(new HILabels());
        yAxisOne.getLabels().setFormat("{value}");
        yAxisOne.getLabels().setStyle(new HICSSObject());
        yAxisOne.getLabels().getStyle().setColor("#666666");
        yAxisOne.setTitle(new HITitle());
        yAxisOne.getTitle().setText("No. of Hours Studied");
        yAxisOne.getTitle().setStyle(new HICSSObject());
        yAxisOne.getTitle().getStyle().setColor("#333333");
        yAxisOne.getTitle().getStyle().setFontWeight("bold");

        final HIYAxis yAxisTwo = new HIYAxis();
        yAxisTwo.setLabels(new HILabels());
        yAxisTwo.getLabels().setFormat("{value} %");
        yAxisTwo.getLabels().setStyle(new HICSSObject());
        yAxisTwo.getLabels().getStyle().setColor("#666666");
        yAxisTwo.setTitle(new HITitle());
        yAxisTwo.getTitle().setText("Performance");
        yAxisTwo.getTitle().setStyle(new HICSSObject());
        yAxisTwo.getTitle().getStyle().setColor("#333333");
        yAxisTwo.getTitle().getStyle().setFontWeight("bold");
        // Opposite places the percentage axis on the right side of the chart.
        yAxisTwo.setOpposite(true);

        // List order defines the axis indexes: 0 is the left axis and 1 the percentage axis, which
        // setYAxis(1) below refers to, so swapping these two moves the series onto the wrong
        // scale.
        options.setYAxis(new ArrayList<HIYAxis>(Arrays.asList(yAxisOne, yAxisTwo)));


        final HITooltip tooltip = new HITooltip();
        tooltip.setShared(true);
        options.setTooltip(tooltip);

        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        // A floating vertical legend at the top left, drawn over the plot on a white background;
        // every series here sets showInLegend false.
        final HILegend legend = new HILegend();
        legend.setLayout("vertical");
        legend.setAlign("left");
        legend.setX(120);
        legend.setVerticalAlign("top");
        legend.setY(100);
        legend.setFloating(true);
        legend.setBackgroundColor(HIColor.initWithHexValue("FFFFFF"));
        options.setLegend(legend);

        HIArea area = new HIArea();
        area.setName("Performance in Test");
        area.setShowInLegend(false);
        area.setColor(HIColor.initWithRGBA(124, 181, 236, 1));
        // Index 1 draws the test performance area against the right-hand percentage axis.
        area.setYAxis(1);
        area.setData(testPerformanceList);
        area.setTooltip(new HITooltip());

        HIColumn column = new HIColumn();
        column.setName("No. of Hours Studied");
        column.setShowInLegend(false);
        column.setColor(HIColor.initWithRGBA(156, 138, 234, 1));
        column.setData(noOfDaysList);
        column.setTooltip(new HITooltip());

        HISpline line = new HISpline();
        line.setName("Peer average Performance");
        line.setShowInLegend(false);
        line.setColor(HIColor.initWithRGBA(255, 169, 51, 1));
        // The peer line also uses axis 1, so it shares a scale with the test area and the two can
        // be compared directly.
        line.setYAxis(1);
        line.setData(peerPerformanceList);
        line.setTooltip(new HITooltip());

        // Series order is column, spline, area; the shared tooltip and the drawing both follow
        // this order.
        options.setSeries(new ArrayList<HISeries>(Arrays.asList(column, line, area)));
        return options;
    }

    /**
     * Builds an area chart comparing two series, overall test performance and topic performance,
     * across the current test and up to three previous tests. Scores arrive as strings; each is
     * parsed to a double and truncated to an int. How many points each series gets depends on
     * which previous overall scores are present.
     */
    public HIOptions getCohortAnalysisHighChartOptions(ChapterWiseReport chapterWiseReport) {
        final HIOptions options = new HIOptions();

        final HIChart chart = new HIChart();
        chart.setType("area");
        chart.setSpacingBottom(30);
        options.setChart(chart);

        final HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        final HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");
        subtitle.setFloating(true);
        subtitle.setAlign("right");
        subtitle.setVerticalAlign("bottom");
        subtitle.setY(15);
        options.setSubtitle(subtitle);

        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        // All four category names are always added, even when null or when the series end up with
        // fewer points, in which case the later categories stay empty.
        ArrayList<String> categories = new ArrayList<>();
        categories.add(chapterWiseReport.getCurrent_test_name());
        categories.add(chapterWiseReport.getPrevious_test_name1());
        categories.add(chapterWiseReport.getPrevious_test_name2());
        categories.add(chapterWiseReport.getPrevious_test_name3());

        final HIXAxis xaxis = new HIXAxis();
        xaxis.setCategories(categories);
        xaxis.setCrosshair(new HICrosshair());
        options.setXAxis(new ArrayList<HIXAxis>(Collections.singletonList(xaxis)));

        final HIYAxis yaxis = new HIYAxis();
        yaxis.setTitle(new HITitle());
        yaxis.getTitle().setText("Performance in (%)");
        yaxis.getTitle().setStyle(new HICSSObject());
        yaxis.getTitle().getStyle().setColor("#333333");
        yaxis.getTitle().getStyle().setFontWeight("bold");
        HILabels yaLabels = new HILabels();
        yaLabels.setFormat("{value}");
        yaxis.setLabels(yaLabels);
        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});

        final HIPlotOptions plotoptions = new HIPlotOptions();
        plotoptions.setArea(new HIArea());
        // Half-opacity fill lets the overlapping areas show through each other.
        plotoptions.getArea().setFillOpacity(0.5);
        options.setPlotOptions(plotoptions);

        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        ArrayList<HISeries> series = new ArrayList<>();

        int topicPercentage1;
        int topicPercentage2;
        int topicPercentage3;
        int topicPercentage4;

        int overAllTestPercentage1;
        int overAllTestPercentage2;
        int overAllTestPercentage3;
        int overAllTestPercentage4;

        // A null or empty string becomes 0; any other text must parse as a number, or parseDouble
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(chapterWiseReport.getTodayTestOverallScore())) {
            // Casting to int truncates toward zero, so "78.9" plots as 78.
            overAllTestPercentage1 = (int) Double.parseDouble(chapterWiseReport.getTodayTestOverallScore());
        } else {
            overAllTestPercentage1 = 0;
        }
        if (!TextUtils.isEmpty(chapterWiseReport.getPreviousTestOverallScore1())) {
            overAllTestPercentage2 = (int) Double.parseDouble(chapterWiseReport.getPreviousTestOverallScore1());
        } else {
            overAllTestPercentage2 = 0;
        }
        if (!TextUtils.isEmpty(chapterWiseReport.getPreviousTestOverallScore2())) {
            overAllTestPercentage3 = (int) Double.parseDouble(chapterWiseReport.getPreviousTestOverallScore2());
        } else {
            overAllTestPercentage3 = 0;
        }
        if (!TextUtils.isEmpty(chapterWiseReport.getPreviousTestOverallScore3())) {
            overAllTestPercentage4 = (int) Double.parseDouble(chapterWiseReport.getPreviousTestOverallScore3());
        } else {
            overAllTestPercentage4 = 0;
        }

        // The whole-number scores go back into Doubles so they fit the Double[] arrays built
        // below.
        Double overallPerformance1 = (double) overAllTestPercentage1;
        Double overallPerformance2 = (double) overAllTestPercentage2;
        Double overallPerformance3 = (double) overAllTestPercentage3;
        Double overallPerformance4 = (double) overAllTestPercentage4;

        HIArea overallTestPerformance = new HIArea();
        overallTestPerformance.setName("Overall Test Performance");
        overallTestPerformance.setColor(HIColor.initWithRGB(95, 153, 255));
        overallTestPerformance.setShowInLegend(false);
        overallTestPerformance.setTooltip(new HITooltip());

        if (!TextUtils.isEmpty(chapterWiseReport.getTodayTest())) {
            topicPercentage1 = (int) Double.parseDouble(chapterWiseReport.getTodayTest());
        } else {
            topicPercentage1 = 0;
        }
        if (!TextUtils.isEmpty(chapterWiseReport.getPreviousTest1())) {
            topicPercentage2 = (int) Double.parseDouble(chapterWiseReport.getPreviousTest1());
        } else {
            topicPercentage2 = 0;
        }
        if (!TextUtils.isEmpty(chapterWiseReport.getPreviousTest2())) {
            topicPercentage3 = (int) Double.parseDouble(chapterWiseReport.getPreviousTest2());
        } else {
            topicPercentage3 = 0;
        }
        if (!TextUtils.isEmpty(chapterWiseReport.getPreviousTest3())) {
            topicPercentage4 = (int) Double.parseDouble(chapterWiseReport.getPreviousTest3());
        } else {
            topicPercentage4 = 0;
        }

        Double performance1 = (double) topicPercentage1;
        Double performance2 = (double) topicPercentage2;
        Double performance3 = (double) topicPercentage3;
        Double performance4 = (double) topicPercentage4;

        Double[] overAllTestPer = null;
        Double[] topicTestPer = null;
        // The latest previous overall score that is present fixes the point count: score 3 gives 4
        // points, else score 2 gives 3, else score 1 gives 2, else just 1. Only overall scores are
        // checked, and the topic series always gets the same length. Example: scores 1 and 3
        // present with score 2 empty gives four points, and the missing third one plots as 0.
        if (chapterWiseReport.getPreviousTestOverallScore3() != null && chapterWiseReport.getPreviousTestOverallScore3().length() > 0) {
            overAllTestPer = new Double[]{overallPerformance1, overallPerformance2, overallPerformance3, overallPerformance4};
            topicTestPer = new Double[]{performance1, performance2, performance3, performance4};
        } else if (chapterWiseReport.getPreviousTestOverallScore2() != null && chapterWiseReport.getPreviousTestOverallScore2().length() > 0) {
            overAllTestPer = new Double[]{overallPerformance1, overallPerformance2, overallPerformance3};
            topicTestPer = new Double[]{performance1, performance2, performance3};
        } else if (chapterWiseReport.getPreviousTestOverallScore1() != null && chapterWiseReport.getPreviousTestOverallScore1().length() > 0) {
            overAllTestPer = new Double[]{overallPerformance1, overallPerformance2};
            topicTestPer = new Double[]{performance1, performance2};
        } else {
            overAllTestPer = new Double[]{overallPerformance1};
            topicTestPer = new Double[]{performance1};
        }

        // Values follow category order: current test first, then previous tests 1, 2 and 3.
        overallTestPerformance.setData(new ArrayList<Number>(Arrays.asList(overAllTestPer)));

        series.add(overallTestPerformance);


        HIArea topicWisePerformance = new HIArea();
        topicWisePerformance.setName("Topic Wise Performance");
        topicWisePerformance.setColor(HIColor.initWithRGB(252, 204, 58));
        topicWisePerformance.setShowInLegend(false);
        // The topic series uses the same length and order as the overall series, so both line up
        // under the same categories.
        topicWisePerformance.setData(new ArrayList<Number>(Arrays.asList(topicTestPer)));
        topicWisePerformance.setTooltip(new HITooltip());

        series.add(topicWisePerformance);

        options.setSeries(series);

        return options;
    }

    /**
     * Builds a three-bar column chart comparing the user's value, the average and the highest. The
     * chapter text decides the labels and the y-axis title: the three answer statuses, matched
     * case-insensitively, give percentage labels; anything else gives time labels in seconds.
     * chapter must be non-null. Each value is truncated to an int and stored as a double, so 72.8
     * plots as 72.0.
     */
    public HIOptions getDescriptiveAnalysisHighChartsOptions(double chaptersNa, double subjectNa, double levelNa, String
                                                                     chapter) {

        double valuechapterNames = (int) chaptersNa;
        double valuesubjectNames = (int) subjectNa;
        double valuelevelNames = (int) levelNa;
        final HIOptions options = new HIOptions();

        final HIChart chart = new HIChart();
        chart.setType("column");
        options.setChart(chart);
        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        final HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);


        final HIXAxis xAxis = new HIXAxis();

        // A "category" axis takes each bar's label from the "name" key of its point map.
        xAxis.setType("category");

        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});


        final HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);

        final HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setSeries(new HISeries());
        final HIDataLabels dataLabels = new HIDataLabels();
        dataLabels.setEnabled(true);
        // "{point.y}" prints each bar's value above it; with tracking off below, these labels are
        // the only value readout.
        dataLabels.setFormat("{point.y}");

        ArrayList<HIDataLabels> dlo = new ArrayList<>();
        dlo.add(dataLabels);
        plotOptions.getSeries().setDataLabels(dlo);

        options.setPlotOptions(plotOptions);

        final HIColumn column = new HIColumn();

        column.setName("Brands");
        // colorByPoint lets each bar take its own colour, and the "color" key in each point map
        // sets which one.
        column.setColorByPoint(true);

        final HIEvents events = new HIEvents();
        events.setLegendItemClick(new HIFunction("function() { return false; }"));
        column.setEvents(events);

        column.setEnableMouseTracking(false);
        column.setShowInLegend(false);

        if (chapter.equalsIgnoreCase("Correct Answers") || chapter.equalsIgnoreCase("Incorrect Answers") || chapter.equalsIgnoreCase("Skipped Questions")) {
            final HIYAxis yAxis = new HIYAxis();
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("Percentage");

            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});

            // Only the first bar gets rounded corners, through its borderRadius key.
            HashMap<String, Object> chapterMap = new HashMap<String, Object>();
            chapterMap.put("name", "Your Score");
            chapterMap.put("y", valuechapterNames);
            chapterMap.put("color", "#4EBCD6");
            chapterMap.put("borderRadius", 5);

            HashMap<String, Object> subjectMap = new HashMap<String, Object>();
            subjectMap.put("name", "Average Score");
            subjectMap.put("y", valuesubjectNames);
            subjectMap.put("color", "#C98CD5");

            HashMap<String, Object> levelMap = new HashMap<String, Object>();
            levelMap.put("name", "Highest Score (Till date)");
            levelMap.put("y", valuelevelNames);
            levelMap.put("color", "#F7CC16");

            column.setData(new ArrayList<>(Arrays.asList(chapterMap, subjectMap, levelMap)));

            options.setSeries(new ArrayList<>(Arrays.asList(column)));


        } else {
            final HIYAxis yAxis = new HIYAxis();
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("Time(Sec)");

            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});


            // Same three points as the percentage branch, with shorter labels and the y axis
            // titled for seconds.
            HashMap<String, Object> chapterMap = new HashMap<String, Object>();
            chapterMap.put("name", "You");
            chapterMap.put("y", valuechapterNames);
            chapterMap.put("color", "#4EBCD6");
            chapterMap.put("borderRadius", 5);

            HashMap<String, Object> subjectMap = new HashMap<String, Object>();
            subjectMap.put("name", "Average");
            subjectMap.put("y", valuesubjectNames);
            subjectMap.put("color", "#C98CD5");

            HashMap<String, Object> levelMap = new HashMap<String, Object>();
            levelMap.put("name", "Highest");
            levelMap.put("y", valuelevelNames);
            levelMap.put("color", "#F7CC16");

            column.setData(new ArrayList<>(Arrays.asList(chapterMap, subjectMap, levelMap)));

            options.setSeries(new ArrayList<>(Arrays.asList(column)));
        }

        return options;
    }

    /**
     * Builds a column chart with one bar per chapter, named after the chapter and valued at its
     * average percentage truncated to an int. Both branches of flag build the same points. An
     * empty list gives a series with no points.
     */
    public HIOptions getChapterWiseAnaysisHighChartOptions(ArrayList<Chapter_test_data> chapter_test_data, boolean flag) {
        final HIOptions options = new HIOptions();

        final HIChart chart = new HIChart();
        chart.setType("column");
        options.setChart(chart);
        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        final HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);


        final HIXAxis xAxis = new HIXAxis();
        xAxis.setTitle(new HITitle());
        xAxis.getTitle().setText("Chapter Name");

        xAxis.setType("category");

        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});

        final HIYAxis yAxis = new HIYAxis();
        yAxis.setLabels(new HILabels());
        yAxis.setTitle(new HITitle());
        yAxis.getTitle().setText("Performance");
        // The axis labels and the data labels both add a % sign, since the values are percentages.
        yAxis.getLabels().setFormat("{value}%");


        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yAxis);
        }});


        final HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);

        final HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setSeries(new HISeries());
        final HIDataLabels dataLabels = new HIDataLabels();
        dataLabels.setEnabled(true);
        dataLabels.setFormat("{point.y}%");

        ArrayList<HIDataLabels> dlo = new ArrayList<>();
        dlo.add(dataLabels);
        plotOptions.getSeries().setDataLabels(dlo);

        options.setPlotOptions(plotOptions);

        final HIColumn column = new HIColumn();

        column.setName("Brands");
        column.setColorByPoint(true);

        final HIEvents events = new HIEvents();
        events.setLegendItemClick(new HIFunction("function() { return false; }"));
        column.setEvents(events);

        column.setEnableMouseTracking(false);
        column.setShowInLegend(false);

        // The array has one slot per chapter, and the loop fills every slot, so no null points
        // reach setData.
        HashMap<String, Object> subjectMap[] = new HashMap[chapter_test_data.size()];

        if (flag) {
            for (int i = 0; i < chapter_test_data.size(); i++) {
                // parseDouble throws NullPointerException for a null average and
                // NumberFormatException for non-numeric text; "64.5" plots as 64.
                int value2 = (int) Double.parseDouble(chapter_test_data.get(i).getAverage_percentage());
                HashMap<String, Object> subjectMapi = new HashMap<String, Object>();
                subjectMapi.put("name", chapter_test_data.get(i).getChapter_name());
                subjectMapi.put("y", value2);
                subjectMapi.put("color", "#7CB5EC");
                // Only the first chapter's bar gets rounded corners.
                if (i == 0) {
                    subjectMapi.put("borderRadius", 5);
                }
                subjectMap[i] = subjectMapi;
            }
        } else {
            for (int i = 0; i < chapter_test_data.size(); i++) {
                int value2 = (int) Double.parseDouble(chapter_test_data.get(i).getAverage_percentage());
                HashMap<String, Object> subjectMapi = new HashMap<String, Object>();
                subjectMapi.put("name", chapter_test_data.get(i).getChapter_name());
                subjectMapi.put("y", value2);
                subjectMapi.put("color", "#7CB5EC");
                if (i == 0) {
                    subjectMapi.put("borderRadius", 5);
                }
                subjectMap[i] = subjectMapi;
            }
        }

        column.setData(new ArrayList<>(Arrays.asList(subjectMap)));

        options.setSeries(new ArrayList<>(Arrays.asList(column)));

        return options;
    }

    /**
     * Builds a single area series of each subject's average percentage, truncated to an int, with
     * the subject names as x categories. Values and names are filled in the same loop, so they
     * always line up by position.
     */
    public HIOptions getSubjectWiseGraphHIOptions(ArrayList<Subject_wise_performance> subject_wise_performances) {
        int value;
        final HIOptions options = new HIOptions();
        final HIChart chart = new HIChart();
        chart.setType("area");
        chart.setSpacingBottom(30);
        options.setChart(chart);
        final HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);
        final HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");
        subtitle.setFloating(true);
        subtitle.setAlign("right");
        subtitle.setVerticalAlign("bottom");
        subtitle.setY(15);
        options.setSubtitle(subtitle);

        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        ArrayList<Integer> values = new ArrayList<>();
        ArrayList<String> axisValues = new ArrayList<>();
        for (int i = 0; i < subject_wise_performances.size(); i++) {
            // The same parse-and-truncate rule applies: "81.9" becomes 81, and null or non-numeric
            // text throws.
            value = (int) Double.parseDouble(subject_wise_performances.get(i).getAverage_percentage());
            values.add(value);
            axisValues.add(subject_wise_performances.get(i).getSubject_name());
        }

        final HIXAxis xaxis = new HIXAxis();
        xaxis.setCategories(axisValues);
        xaxis.setTitle(new HITitle());
        xaxis.getTitle().setText("Subject Name");
        xaxis.setCrosshair(new HICrosshair());
        options.setXAxis(new ArrayList<HIXAxis>(Collections.singletonList(xaxis)));

        final HIYAxis yaxis = new HIYAxis();
        yaxis.setTitle(new HITitle());
        yaxis.getTitle().setText("Performance");
        HILabels yaLabels = new HILabels();
        yaLabels.setFormat("{value}%");
        yaxis.setLabels(yaLabels);
        // Disallowing decimals keeps the percentage ticks whole, matching the truncated values.
        yaxis.setAllowDecimals(false);
        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});


        final HIPlotOptions plotoptions = new HIPlotOptions();
        plotoptions.setArea(new HIArea());
        plotoptions.getArea().setFillOpacity(0.5);
        options.setPlotOptions(plotoptions);
        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        final HIEvents events = new HIEvents();
        events.setLegendItemClick(new HIFunction("function() { return false; }"));

        ArrayList<HISeries> series = new ArrayList<>();

        HIArea overallTestPerformance = new HIArea();
        overallTestPerformance.setName("Overall Test Performance");
        overallTestPerformance.setColor(HIColor.initWithRGBA(254, 174, 28, 1));
        overallTestPerformance.setShowInLegend(false);
        overallTestPerformance.setTooltip(new HITooltip());
        // The blocking legend handler plus disabled tracking leave the area with no hover, tooltip
        // or toggle.
        overallTestPerformance.setEvents(events);
        overallTestPerformance.setEnableMouseTracking(false);
        overallTestPerformance.setShowInLegend(false);
        overallTestPerformance.setData(new ArrayList<Number>(values));
        series.add(overallTestPerformance);

        options.setSeries(series);

        return options;
    }

    /**
     * Rebuilds the descriptive chart inside a view that is already showing one. It needs
     * chartView.getOptions() and its series list to be non-null, or clear throws. It replaces the
     * y axis and the single column series with the same three points
     * getDescriptiveAnalysisHighChartsOptions would build, then redraws. The new column sets none
     * of the builder's series flags, so only the settings stored in each point map, like colour
     * and borderRadius, carry over.
     */
    public void updateDescriptiveAnalysisHighChartsOptions(HIChartView chartView, double chaptersNa, double
            subjectNa, double levelNa, String chapter) {
        double valuechapterNames = (int) chaptersNa;
        double valuesubjectNames = (int) subjectNa;

        HIOptions options = chartView.getOptions();
        // The old series list is emptied before a new list is set on the same options object.
        options.getSeries().clear();

        HIColumn column = new HIColumn();
        // The same case-insensitive test as the builder picks percentage or time labels.
        if (chapter.equalsIgnoreCase("Correct Answers") || chapter.equalsIgnoreCase("Incorrect Answers") || chapter.equalsIgnoreCase("Skipped Questions")) {

            double valuelevelNames = (int) levelNa;
            final HIYAxis yAxis = new HIYAxis();
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("Percentage");
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});
            HashMap<String, Object> chapterMap = new HashMap<String, Object>();
            chapterMap.put("name", "Your Score");
            chapterMap.put("y", valuechapterNames);
            chapterMap.put("color", "#4EBCD6");
            chapterMap.put("borderRadius", 5);

            HashMap<String, Object> subjectMap = new HashMap<String, Object>();
            subjectMap.put("name", "Average Score");
            subjectMap.put("y", valuesubjectNames);
            subjectMap.put("color", "#C98CD5");

            HashMap<String, Object> levelMap = new HashMap<String, Object>();
            levelMap.put("name", "Highest Score (Till date)");
            levelMap.put("y", valuelevelNames);
            levelMap.put("color", "#F7CC16");

            column.setData(new ArrayList<>(Arrays.asList(chapterMap, subjectMap, levelMap)));

            options.setSeries(new ArrayList<>(Arrays.asList(column)));


        } else {
            double valuelevelNames = (int) levelNa;
            final HIYAxis yAxis = new HIYAxis();
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("Time(Sec)");
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});
            HashMap<String, Object> chapterMap = new HashMap<String, Object>();
            chapterMap.put("name", "You");
            chapterMap.put("y", valuechapterNames);
            chapterMap.put("color", "#4EBCD6");
            chapterMap.put("borderRadius", 5);

            HashMap<String, Object> subjectMap = new HashMap<String, Object>();
            subjectMap.put("name", "Average");
            subjectMap.put("y", valuesubjectNames);
            subjectMap.put("color", "#C98CD5");

            HashMap<String, Object> levelMap = new HashMap<String, Object>();
            levelMap.put("name", "Highest");
            levelMap.put("y", valuelevelNames);
            levelMap.put("color", "#F7CC16");

            column.setData(new ArrayList<>(Arrays.asList(chapterMap, subjectMap, levelMap)));

            options.setSeries(new ArrayList<>(Arrays.asList(column)));
        }

        // redraw renders the changed options, and postInvalidate asks Android to redraw the view
        // on its next frame; Android allows that call from any thread.
        chartView.redraw();
        chartView.postInvalidate();
    }


    /**
     * Builds a column chart with one bar per subject, using each model's name and colour. If
     * questionStatus is "Average Time", matched case-insensitively, the stored value is read as
     * seconds and shown in minutes; otherwise it is plotted as a percentage. questionStatus must
     * be non-null.
     */
    public HIOptions getSubjectiveAnalysisHighChartsOptions(List<SubjectiveAnalysisChartModel> chartModelList, String questionStatus) {

        final HIOptions options = new HIOptions();

        final HIChart chart = new HIChart();
        chart.setType("column");
        options.setChart(chart);

        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        final HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        final HIXAxis xAxis = new HIXAxis();

        xAxis.setType("category");

        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});


        if (questionStatus.equalsIgnoreCase("Average Time")) {
            final HIYAxis yAxis = new HIYAxis();
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("Time(Min)");

            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});

        } else {
            final HIYAxis yAxis = new HIYAxis();
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("Percentage");

            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});

        }


        final HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);


        final HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setSeries(new HISeries());
        final HIDataLabels dataLabels = new HIDataLabels();
        dataLabels.setEnabled(true);
        dataLabels.setFormat("{point.y}");
        // The border radius applies to the data label boxes, not the bars.
        dataLabels.setBorderRadius(5);

        ArrayList<HIDataLabels> dlo = new ArrayList<>();
        dlo.add(dataLabels);
        plotOptions.getSeries().setDataLabels(dlo);
        options.setPlotOptions(plotOptions);

        final HIColumn column = new HIColumn();

        column.setName("Brands");
        column.setColorByPoint(true);

        final HIEvents events = new HIEvents();

        events.setLegendItemClick(new HIFunction("function() { return false; }"));
        column.setEvents(events);

        column.setEnableMouseTracking(false);
        column.setShowInLegend(false);

        ArrayList<HashMap<String, Object>> mapArrayList = new ArrayList<HashMap<String, Object>>();

        for (SubjectiveAnalysisChartModel chartModel : chartModelList) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("name", chartModel.getSubjectName());
            if (questionStatus.equalsIgnoreCase("Average Time")) {
                // Seconds become minutes rounded to two decimals. Example: 125 s gives 2.0833...,
                // which "#.##" formats as "2.08", parsed back to 2.08; 90 s gives 1.5. US symbols
                // keep a dot as the decimal mark; a comma mark would make Double.valueOf throw.
                double convertSecondToMin = chartModel.getQuestionStatusPercentage() / 60.0;
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                convertSecondToMin = Double.valueOf(df.format(convertSecondToMin));
                hashMap.put("y", convertSecondToMin);
            } else {
                hashMap.put("y", chartModel.getQuestionStatusPercentage());
            }
            // Each bar takes its colour from its subject's model, which colorByPoint allows.
            hashMap.put("color", chartModel.getSubjectColor());


            mapArrayList.add(hashMap);


        }

        // Points appear in the order of chartModelList, which also sets the category order.
        column.setData(mapArrayList);

        options.setSeries(new ArrayList<>(Arrays.asList(column)));

        return options;
    }

    /**
     * Replaces the series and y axis of a subjective-analysis chart already shown in chartView,
     * using the same point and unit rules as the builder, then redraws. The view must already hold
     * options with a non-null series list. The new column carries none of the builder's series
     * flags such as colorByPoint or disabled tracking; per-point colours still come from the maps.
     */
    public void updateSubjectiveAnalysisHighChartsOptions(HIChartView chartView, List<SubjectiveAnalysisChartModel> chartModelList, String questionStatus) {


        HIOptions options = chartView.getOptions();
        options.getSeries().clear();

        HIColumn column = new HIColumn();


        ArrayList<HashMap<String, Object>> mapArrayList = new ArrayList<HashMap<String, Object>>();

        for (SubjectiveAnalysisChartModel chartModel : chartModelList) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("name", chartModel.getSubjectName());
            if (questionStatus.equalsIgnoreCase("Average Time")) {
                // Same seconds-to-minutes rule as in the builder: 125 s plots as 2.08.
                double convertSecondToMin = chartModel.getQuestionStatusPercentage() / 60.0;
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                convertSecondToMin = Double.valueOf(df.format(convertSecondToMin));
                hashMap.put("y", convertSecondToMin);
            } else {
                hashMap.put("y", chartModel.getQuestionStatusPercentage());
            }
            hashMap.put("color", chartModel.getSubjectColor());


            mapArrayList.add(hashMap);


        }

        column.setData(mapArrayList);

        // The axis title is chosen again so it matches the unit of the new data.
        if (questionStatus.equalsIgnoreCase("Average Time")) {
            final HIYAxis yAxis = new HIYAxis();
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("Time(Min)");

            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});

        } else {
            final HIYAxis yAxis = new HIYAxis();
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("Percentage");

            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});

        }

        options.setSeries(new ArrayList<>(Arrays.asList(column)));


        chartView.redraw();
        chartView.postInvalidate();
    }

    /**
     * Builds a column chart with one bar per skill, labelled "name (justified/total)" and valued
     * at justified divided by total, as a truncated percentage. The skill list is walked twice,
     * once for labels and once for values, so both come out in the same order.
     */
    public static HIOptions getLevelWiseGraphHIOptions(BloomsAnalysisModel bloomsAnalysisModel) {
        int value;
        final HIOptions options = new HIOptions();
        final HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);
        final HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");
        options.setSubtitle(subtitle);

        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);


        ArrayList<String> chapterNames = new ArrayList<>();
        for (SkillDataItem skillDataItem : bloomsAnalysisModel.getSkillData()) {

            // Example label: a skill with 7 justified out of 9 shows its name followed by "(7/9)".
            chapterNames.add(skillDataItem.getSkillName() + " (" + skillDataItem.getJustified() + "/" + skillDataItem.getTotalQuestions() + ")");
        }


        final HIXAxis xaxis = new HIXAxis();
        xaxis.setCategories(chapterNames);
        xaxis.setCrosshair(new HICrosshair());

        options.setXAxis(new ArrayList<HIXAxis>(Collections.singletonList(xaxis)));


        final HIYAxis yAxis = new HIYAxis();

        yAxis.setAllowDecimals(false);
        yAxis.setTitle(new HITitle());
        yAxis.getTitle().setText("Percentage");

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yAxis);
        }});

        final HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);


        final HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setSeries(new HISeries());
        final HIDataLabels dataLabels = new HIDataLabels();
        dataLabels.setEnabled(true);
        // Each bar's label prints its value followed by a percent sign.
        dataLabels.setFormat("{point.y} % ");

        ArrayList<HIDataLabels> dlo = new ArrayList<>();
        dlo.add(dataLabels);
        plotOptions.getSeries().setDataLabels(dlo);

        options.setPlotOptions(plotOptions);

        final HIEvents events = new HIEvents();
        events.setLegendItemClick(new HIFunction("function() { return false; }"));


        final HIColumn column = new HIColumn();
        column.setEvents(events);
        column.setEnableMouseTracking(false);
        column.setShowInLegend(false);

        ArrayList<Integer> values = new ArrayList<>();
        for (SkillDataItem skillDataItem : bloomsAnalysisModel.getSkillData()) {

            // Casting to float first avoids integer division, where 7 / 9 would be 0. Example: 7 /
            // 9 = 0.777..., times 100 = 77.7, truncated to 77.
            value = (int) (((float) skillDataItem.getJustified() / skillDataItem.getTotalQuestions()) * 100);
            values.add(value);
        }
        column.setData(values);

        options.setSeries(new ArrayList<>(Arrays.asList(column)));

        return options;
    }


    /**
     * Builds a two-slice donut: one slice is the obtained score and the other is the rest of the
     * total. Example: total 50 and obtained 35 give slices of 35 and 15, so the filled part covers
     * 70% of the ring. The chart has no labels, tooltip or legend.
     */
    public HIOptions getScoreGraphHIOptions(int totalScore, int obtainedScore) {

        final HIOptions options = new HIOptions();

        final HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);
        final HISubtitle subtitle1 = new HISubtitle();
        subtitle1.setText("");
        options.setSubtitle(subtitle1);


        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);
        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);


        final HIYAxis axis = new HIYAxis();

        axis.setTitle(new HITitle());
        axis.setVisible(false);
        axis.setMin(0);
        axis.setMax(100);

        axis.getTitle().setText("Total percent market share");
        options.setYAxis(new ArrayList<HIYAxis>(Collections.singletonList(axis)));

        final HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setPie(new HIPie());
        // Data labels are turned off for every series, so the ring shows no numbers.
        plotOptions.setSeries(new HISeries());
        final HIDataLabels dataLabels = new HIDataLabels();
        dataLabels.setEnabled(false);
        ArrayList<HIDataLabels> dlo = new ArrayList<>();
        dlo.add(dataLabels);
        plotOptions.getSeries().setDataLabels(dlo);
        options.setPlotOptions(plotOptions);

        plotOptions.getPie().setCenter(new ArrayList<String>(Arrays.asList(new String[]{"50%", "50%"})));

        // The same plotOptions object is set again after its pie centre was filled in; the call at
        // 1446 already attached it.
        options.setPlotOptions(plotOptions);
        final HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);
        final HIPie pie = new HIPie();
        final HIEvents pieEvent = new HIEvents();
        pieEvent.setLegendItemClick(new HIFunction("function() { return false; }"));
        pie.setEvents(pieEvent);
        pie.setEnableMouseTracking(false);
        pie.setShowInLegend(false);
        // A 120% size draws the pie larger than the plot area, and the 80% inner size leaves a
        // thin ring.
        pie.setSize("120%");
        pie.setInnerSize("80%");
        pie.setBorderWidth(0);


        HashMap<String, Object> ObtainScoreMap = new HashMap<String, Object>();
        ObtainScoreMap.put("y", obtainedScore);
        ObtainScoreMap.put("color", "rgb(254, 219, 47)");

        HashMap<String, Object> totalMap = new HashMap<String, Object>();
        // The second slice is the unearned part; the two slices together make up the whole total.
        totalMap.put("y", totalScore - obtainedScore);
        totalMap.put("color", "rgb(79, 134, 226)");

        pie.setData(new ArrayList<>(Arrays.asList(ObtainScoreMap, totalMap)));
        options.setSeries(new ArrayList<>(Arrays.asList(pie)));

        return options;
    }


    /**
     * Shows a percentile as a rounded full-circle gauge arc. On the first call the view has no
     * options, so the whole gauge setup is built; on later calls the existing options are reused
     * and only the series is swapped. In both cases a new single-point solidgauge series is set,
     * then the options are attached and the view redrawn.
     */
    public void setOrUpdatePercentileGraphHIOptions(HIChartView chartView, double percentile) {
        HIOptions options = chartView.getOptions();
        // A null options object marks a view that has not been set up yet and triggers the full
        // setup.
        if (options == null) {
            options = new HIOptions();
            final HIChart chart = new HIChart();
            chart.setType("solidgauge");
            final HIEvents chartEvent = new HIEvents();
            chart.setEvents(chartEvent);
            options.setChart(chart);


            final HIExporting exporting = new HIExporting();
            exporting.setEnabled(false);
            options.setExporting(exporting);


            final HICredits credits = new HICredits();
            credits.setEnabled(false);
            options.setCredits(credits);

            final HITitle title = new HITitle();
            title.setText("");
            options.setTitle(title);

            final HISubtitle subtitle1 = new HISubtitle();
            subtitle1.setText("");
            options.setSubtitle(subtitle1);

            HITooltip tootTip = new HITooltip();
            tootTip.hide();
            // The tooltip is disabled so nothing pops up over the gauge.
            tootTip.setEnabled(false);
            options.setTooltip(tootTip);

            final HILegend legend = new HILegend();
            legend.setEnabled(false);
            options.setLegend(legend);

            HIPane pane = new HIPane();
            pane.setStartAngle(0);
            pane.setEndAngle(360);

            // The background ring from 100% to 115% radius forms the grey track; the data point
            // below uses the same radii, so the coloured arc lies exactly on the track.
            HIBackground background = new HIBackground();
            background.setOuterRadius("115%");
            background.setInnerRadius("100%");
            background.setBorderWidth(0);
            background.setBackgroundColor(HIColor.initWithRGBA(246, 247, 249, 1));

            pane.setBackground(new ArrayList<HIBackground>(Arrays.asList(background)));
            options.setPane(pane);

            final HIYAxis axis = new HIYAxis();

            axis.setMin(0);
            // The 0–100 range maps the percentile onto the full circle of the pane.
            axis.setMax(100);
            axis.setLineWidth(0);
            // An empty tick-position list removes every tick and tick label from the gauge.
            axis.setTickPositions(new ArrayList<Number>());
            options.setYAxis(new ArrayList<HIYAxis>(Collections.singletonList(axis)));
            final HIPlotOptions plotOptions = new HIPlotOptions();
            plotOptions.setSolidgauge(new HISolidgauge());
            final HIDataLabels dataLabels = new HIDataLabels();
            dataLabels.setEnabled(false);

            ArrayList<HIDataLabels> dlo = new ArrayList<>();
            dlo.add(dataLabels);
            plotOptions.getSolidgauge().setDataLabels(dlo);

            // Round line caps and rounded ends give the arc rounded tips.
            plotOptions.getSolidgauge().setLinecap("round");
            plotOptions.getSolidgauge().setStickyTracking(false);
            plotOptions.getSolidgauge().setRounded(true);
            options.setPlotOptions(plotOptions);
        } else {
            // Keeps the existing gauge setup and drops only the old series.
            options.getSeries().clear();
        }
        final HISolidgauge solidgauge = new HISolidgauge();
        solidgauge.setName("Move");
        final HIData data = new HIData();

        // Two stops at 0 and 1 make a linear gradient from orange to yellow along the arc.
        HIGradient colorAsGradient = new HIGradient();
        HIStop stop1 = new HIStop(0, HIColor.initWithRGB(248, 162, 67));
        HIStop stop2 = new HIStop(1, HIColor.initWithRGB(254, 219, 47));

        LinkedList<HIStop> stops = new LinkedList<>();
        stops.add(stop1);
        stops.add(stop2);
        data.setColor(HIColor.initWithLinearGradient(colorAsGradient, stops));

        data.setRadius("115%");
        data.setInnerRadius("100%");
        // The point's y is the percentile against the 0–100 axis over a 360-degree pane. Example:
        // 62.5 fills 62.5 / 100 * 360 = 225 degrees.
        data.setY(percentile);
        final HIEvents events = new HIEvents();
        events.setLegendItemClick(new HIFunction("function() { return false; }"));
        solidgauge.setEvents(events);
        solidgauge.setEnableMouseTracking(false);
        solidgauge.setData(new ArrayList<HIData>(Collections.singletonList(data)));
        options.setSeries(new ArrayList<>(Arrays.asList(solidgauge)));
        // Attaching the options is needed on the first-time path, where the new object is not yet
        // on the view; on later calls it sets the same object again.
        chartView.setOptions(options);
        chartView.postInvalidate();
        chartView.redraw();
    }
}
