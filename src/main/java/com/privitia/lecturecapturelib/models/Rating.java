package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;

/**
 * A lecture's rating: the average, how many students rated it and the user's own rating.
 */
@Keep
public class Rating {
    @Expose
    private double avgrating;
    @Expose
    private int nStudents;
    @Expose
    private double userrating;

    public double getAvgrating() {
        return avgrating;
    }

    public void setAvgrating( double avgrating ) {
        this.avgrating = avgrating;
    }

    public int getnStudents() {
        return nStudents;
    }

    public void setnStudents( int nStudents ) {
        this.nStudents = nStudents;
    }

    public double getUserrating() {
        return userrating;
    }

    public void setUserrating( double userrating ) {
        this.userrating = userrating;
    }
}
