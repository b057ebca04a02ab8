/*
 * Two test counts kept as strings, read from your_test_count and another_user_test_count.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoOfTests {


    @SerializedName("your_test_count")
    @Expose
    private String yourTestCount;

    /**
     * Reads the key another_user_test_count, though the field and accessors are named
     * anotherUserScore. It holds whatever that key carries.
     */
    @SerializedName("another_user_test_count")
    @Expose
    private String anotherUserScore;




    public NoOfTests() {
    }

    /**
     * Both arguments are String. A count such as "12" must be parsed before adding or comparing.
     */
    public NoOfTests(String yourTestCount, String anotherUserScore) {
        this.yourTestCount = yourTestCount;
        this.anotherUserScore = anotherUserScore;
    }

    public String getYourTestCount() {
        return yourTestCount;
    }

    public void setYourTestCount(String yourTestCount) {
        this.yourTestCount = yourTestCount;
    }

    public String getAnotherUserScore() {
        return anotherUserScore;
    }

    public void setAnotherUserScore(String anotherUserScore) {
        this.anotherUserScore = anotherUserScore;
    }
}
