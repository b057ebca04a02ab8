/*
 * Static helpers that turn adaptive test report models into chart values. They produce question
 * counts per efficiency category, per-chapter lists of names, study days, test and peer
 * percentages, and a repeating colour for efficiency chapters. Each method reads only its
 * arguments and keeps no state, so the calls can come in any order.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility;

import android.content.Context;
import android.util.Log;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionEfficiency;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.StudyDetail;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.http.util.TextUtils;

public class SchoolReportsUtil {

    /**
     * Counts the comma-separated question ids of each entry into one of eight slots chosen by its
     * category id. Category ids outside 1 to 8 are ignored, a later entry with the same category
     * replaces the earlier count, and a null list throws when iterated. For example, category 3
     * with "12,15,18" sets len_3 to 3. The split drops trailing empty strings, so "12,15," counts
     * 2.
     */
    public static Number[] getEfficiencyLevelAreaArray(ArrayList<QuestionEfficiency> questionEfficiencyCountList) {
        int len_5 = 0, len_8 = 0, len_6 = 0, len_1 = 0, len_4 = 0, len_7 = 0, len_2 = 0, len_3 = 0;
        for (QuestionEfficiency questionEfficiency : questionEfficiencyCountList) {
            // An entry with an empty id list is skipped, so its category stays 0 and later
            // entries are still counted.
            if (TextUtils.isEmpty(questionEfficiency.getQuestionsId())) {
                continue;
            }
            switch (questionEfficiency.getEfficiencyCategoryId()) {
                case 1:
                    String[] len_List1 = Pattern.compile(",").split(questionEfficiency.getQuestionsId());
                    len_1 = len_List1.length;
                    break;
                case 2:
                    String[] len_List2 = Pattern.compile(",").split(questionEfficiency.getQuestionsId());
                    len_2 = len_List2.length;
                    break;
                case 3:
                    String[] len_List3 = Pattern.compile(",").split(questionEfficiency.getQuestionsId());
                    len_3 = len_List3.length;
                    break;
                case 4:
                    String[] len_List4 = Pattern.compile(",").split(questionEfficiency.getQuestionsId());
                    len_4 = len_List4.length;
                    break;
                case 5:
                    String[] len_List5 = Pattern.compile(",").split(questionEfficiency.getQuestionsId());
                    len_5 = len_List5.length;
                    break;
                case 6:
                    String[] len_List6 = Pattern.compile(",").split(questionEfficiency.getQuestionsId());
                    len_6 = len_List6.length;
                    break;
                case 7:
                    String[] len_List7 = Pattern.compile(",").split(questionEfficiency.getQuestionsId());
                    len_7 = len_List7.length;
                    break;
                case 8:
                    String[] len_List8 = Pattern.compile(",").split(questionEfficiency.getQuestionsId());
                    len_8 = len_List8.length;
                    break;
            }
        }

        // The slots are ordered by category 7, 3, 5, 1, 8, 4, 6, 2, not 1 to 8, so readers must go
        // by this position. A category that never appeared contributes 0.
        Number[] questionsCount_= {len_7,len_3,len_5, len_1,len_8,len_4,len_6,len_2};
        return  questionsCount_;
    }

    /**
     * Null or empty input gives 0. Otherwise the result is the number of comma-separated parts, so
     * "5,7" gives 2 and "5" gives 1.
     */
    public static int getQuestionsCount(String question_id) {
        // calculate Array of Question's ID and get the length of it
        int len = 0;
        if (!TextUtils.isEmpty(question_id)) {
            String[] len_List = Pattern.compile(",").split(question_id);
            len = len_List.length;
        }
        return len;
    }

    /**
     * Returns null, not an empty list, when Util.doesCollectionContainData rejects the input.
     * Otherwise it returns one chapter name per detail, in input order.
     */
    public static ArrayList<String> getChaptersNamesForStudyWisePerformance(ArrayList<StudyDetail> studyDetailList) {
        ArrayList<String> chapterNameList = null;

        if (Util.doesCollectionContainData(studyDetailList)) {
            chapterNameList = new ArrayList<>();
            for (StudyDetail studyDetail : studyDetailList) {
                chapterNameList.add(studyDetail.getChapterName());
            }
        }

        return chapterNameList;
    }

    /**
     * Unlike the sibling methods, this always returns a list, which is empty when the input has no
     * data. A null or NaN day count is entered as 0.0 so the list stays aligned with the chapter
     * names.
     */
    public static ArrayList<Double> getNoOfDaysListForStudyWisePerformance(ArrayList<StudyDetail> studyDetailList) {
        ArrayList<Double> daysList = new ArrayList<>();
        if (Util.doesCollectionContainData(studyDetailList)) {
            for (StudyDetail studyDetail : studyDetailList) {
                if (studyDetail.getStudyBeforeNumberOfDays() != null && !studyDetail.getStudyBeforeNumberOfDays().isNaN())
                    daysList.add(studyDetail.getStudyBeforeNumberOfDays());
                else daysList.add(0.0);
                Log.e("EM","getNoOfDaysListForStudyWisePerformance days "+studyDetail.getStudyBeforeNumberOfDays());
            }
        }
        return daysList;
    }

    /**
     * Returns null when there is no data. Otherwise it returns each detail's percentage in input
     * order, so index i matches the i-th chapter name.
     */
    public static ArrayList<Double> getTestPerformanceListForStudyWisePerformance(ArrayList<StudyDetail> studyDetailList) {
        ArrayList<Double> testList = null;
        if (Util.doesCollectionContainData(studyDetailList)) {
            testList = new ArrayList<>();
            for (StudyDetail studyDetail : studyDetailList) {
                testList.add(studyDetail.getPercentage());
            }
        }
        return testList;
    }

    /**
     * Like the test list, returns null when there is no data, and otherwise one peer percentage
     * per detail in input order.
     */
    public static ArrayList<Double> getPeerPerformanceListForStudyWisePerformance(ArrayList<StudyDetail> studyDetailList) {
        ArrayList<Double> peerList = null;
        if (Util.doesCollectionContainData(studyDetailList)) {
            peerList = new ArrayList<>();
            for (StudyDetail studyDetail : studyDetailList) {
                peerList.add(studyDetail.getPeerPercentage());
                Log.e("EM","getPeerPerformanceListForStudyWisePerformance  "+studyDetail.getPeerPercentage());
            }
        }
        return peerList;
    }

    public static int getColorCodeForEfficiencyChapters(Context context, Integer counter) {

        int defaultColorCode = context.getResources().getColor(R.color.efficiency_chapter_1);
        // Cycle through three chapter colours
        switch (counter % 15 + 1) {
            case 1:
            case 4:
            case 7:
            case 10:
            case 13:
                defaultColorCode = context.getResources().getColor(R.color.efficiency_chapter_1);
                break;
            case 2:
            case 5:
            case 8:
            case 11:
            case 14:
                defaultColorCode = context.getResources().getColor(R.color.efficiency_chapter_2);
                break;
            case 3:
            case 6:
            case 9:
            case 12:
            case 15:
                defaultColorCode = context.getResources().getColor(R.color.efficiency_chapter_3);
                break;
        }

        return defaultColorCode;
    }

}
