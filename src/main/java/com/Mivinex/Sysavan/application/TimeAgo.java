package com.Mivinex.Sysavan.application;

import java.util.Date;

/** Sorts notifications by age: those of the last day are "recent", older ones "earlier". */
public class TimeAgo {

    private static final long DAY = 24L * 60 * 60 * 1000;

    public String getlistTimeAgo(Date date) {
        long age = System.currentTimeMillis() - date.getTime();
        return age < DAY ? "recent" : "earlier";
    }
}
