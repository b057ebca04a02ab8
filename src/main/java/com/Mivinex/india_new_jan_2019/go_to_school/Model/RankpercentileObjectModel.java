/*
 * Pairs a percentile with a paper name, both kept as plain strings that the constructor sets and
 * the setters can replace; implementing Serializable lets instances pass through Java object
 * serialization.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.io.Serializable;

public class RankpercentileObjectModel implements Serializable{

    private String percentile;
    private String paper_name;

    public RankpercentileObjectModel(String percentile, String paper_name) {
        this.percentile = percentile;
        this.paper_name = paper_name;
    }

    public String getPercentile() {
        return percentile;
    }

    public void setPercentile(String percentile) {
        this.percentile = percentile;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }
}
