/*
 * Holds a time string and a slide id as a mutable pair, set together by the constructor and
 * replaceable one at a time through the setters.
 */
package com.Mivinex.mbg;

public class LessonHotsTimerModel {
    private String time;
    private String slideId;

    public LessonHotsTimerModel(String time, String slideId) {
        this.time = time;
        this.slideId = slideId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSlideId() {
        return slideId;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }
}
