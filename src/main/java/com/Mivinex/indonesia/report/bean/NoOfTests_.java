/*
 * Same keys as NoOfTests, with the second field named anotherUserTestCount after its key. The two
 * types are distinct, so code taking one will not accept the other.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoOfTests_ {

    @SerializedName("your_test_count")
    @Expose
    private String yourTestCount;

    /**
     * Stored as text. Compared as strings, "9" ranks above "12", so parse both counts before
     * comparing.
     */
    @SerializedName("another_user_test_count")
    @Expose
    private String anotherUserTestCount;


    public String getYourTestCount() {
        return yourTestCount;
    }

    public void setYourTestCount(String yourTestCount) {
        this.yourTestCount = yourTestCount;
    }

    public String getAnotherUserTestCount() {
        return anotherUserTestCount;
    }

    public NoOfTests_() {
    }

    /**
     * Your count first, the other user's count second. Both are String, so a swap compiles.
     */
    public NoOfTests_(String yourTestCount, String anotherUserTestCount) {
        this.yourTestCount = yourTestCount;
        this.anotherUserTestCount = anotherUserTestCount;
    }

    public void setAnotherUserTestCount(String anotherUserTestCount) {
        this.anotherUserTestCount = anotherUserTestCount;
    }
}
