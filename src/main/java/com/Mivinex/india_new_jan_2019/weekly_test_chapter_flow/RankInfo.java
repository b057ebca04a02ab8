package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The batch rank of a test report (key rank_infos): status "0" means no rank, with the server's message.
 */
public class RankInfo {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("get_rank")
    @Expose
    private String get_rank;
    @SerializedName("total_rank")
    @Expose
    private String total_rank;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGet_rank() {
        return get_rank;
    }

    public String getTotal_rank() {
        return total_rank;
    }

}
