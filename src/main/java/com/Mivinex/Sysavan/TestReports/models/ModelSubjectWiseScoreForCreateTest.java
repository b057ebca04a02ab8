package com.Mivinex.Sysavan.TestReports.models;

import com.Mivinex.Sysavan.Practice_Test.Models.Model_Subject_Wise_Score;

/**
 * A subject's score in a created test's report: the practice test's subject score, with the
 * subject's icon.
 */
public class ModelSubjectWiseScoreForCreateTest extends Model_Subject_Wise_Score {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
