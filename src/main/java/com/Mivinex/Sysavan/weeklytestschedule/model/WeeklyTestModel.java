package com.Mivinex.Sysavan.weeklytestschedule.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The weekly test schedule of a subject (the schedule request).
 */
public class WeeklyTestModel {

    @SerializedName("schedules")
    @Expose
    private ArrayList<Schedule> schedules;

    public ArrayList<Schedule> getSchedules() {
        return schedules;
    }

    /**
     * A scheduled test: its name, whether it covers the full syllabus ("1") and the chapters it covers.
     */
    public static class Schedule {

        @SerializedName("test_name")
        @Expose
        private String testName;
        @SerializedName("is_paper_full_syllabus")
        @Expose
        private String is_paper_full_syllabus;
        @SerializedName("chapters_covered")
        @Expose
        private ArrayList<ChaptersCovered> chaptersCovered;

        public String getTestName() {
            return testName;
        }

        public String getIs_paper_full_syllabus() {
            return is_paper_full_syllabus;
        }

        public ArrayList<ChaptersCovered> getChaptersCovered() {
            return chaptersCovered;
        }

        /**
         * A chapter the test covers, with its topics.
         */
        public static class ChaptersCovered {

            @SerializedName("container_name")
            @Expose
            private String containerName;
            @SerializedName("topic")
            @Expose
            private ArrayList<Topic> topic;

            public String getContainerName() {
                return containerName;
            }

            public ArrayList<Topic> getTopic() {
                return topic;
            }

            /**
             * A topic of a chapter the test covers.
             */
            public static class Topic {

                @SerializedName("container_name")
                @Expose
                private String containerName;

                public String getContainerName() {
                    return containerName;
                }
            }
        }
    }
}
