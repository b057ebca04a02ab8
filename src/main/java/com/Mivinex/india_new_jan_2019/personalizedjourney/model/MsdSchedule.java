/*
 * Holds a schedule window given as three long dates, plus a coverage status, a message and two
 * counters, with a no-argument constructor and a getter and setter for each field; with no JSON
 * annotations, any mapping goes by the field names themselves.
 */
package com.Mivinex.india_new_jan_2019.personalizedjourney.model;

public class MsdSchedule {

    /**
     * The three dates stay 0 until set, and nothing here fixes their unit or checks that the start
     * comes before the end.
     */
    private long server_date;
    private long msd_start_date;
    private long msd_end_date;
    private String msd_coverage_status;
    private String msd_message;
    /**
     * Both counters start at 0, the same as Java's default for int, so an unset counter reads as
     * zero and not as missing.
     */
    private int totalStudy = 0;
    private int totalContenAccess = 0;

    public MsdSchedule() {
    }

    public long getServer_date() {
        return server_date;
    }

    public void setServer_date(long server_date) {
        this.server_date = server_date;
    }

    public long getMsd_start_date() {
        return msd_start_date;
    }

    public void setMsd_start_date(long msd_start_date) {
        this.msd_start_date = msd_start_date;
    }

    public long getMsd_end_date() {
        return msd_end_date;
    }

    public void setMsd_end_date(long msd_end_date) {
        this.msd_end_date = msd_end_date;
    }

    public String getMsd_coverage_status() {
        return msd_coverage_status;
    }

    public void setMsd_coverage_status(String msd_coverage_status) {
        this.msd_coverage_status = msd_coverage_status;
    }

    public String getMsd_message() {
        return msd_message;
    }

    public int getTotalStudy() {
        return totalStudy;
    }

    public void setTotalStudy(int totalStudy) {
        this.totalStudy = totalStudy;
    }

    public int getTotalContenAccess() {
        return totalContenAccess;
    }

    public void setTotalContenAccess(int totalContenAccess) {
        this.totalContenAccess = totalContenAccess;
    }

    public void setMsd_message(String msd_message) {
        this.msd_message = msd_message;
    }
}
