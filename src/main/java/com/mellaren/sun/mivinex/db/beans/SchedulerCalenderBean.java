package com.mellaren.sun.mivinex.db.beans;

/**
 * A lesson plan entry as LoliPopCommentDataSource reads it from the local backup database; the same
 * fields as the tablet engine's com.com.em.bean.SchedulerCalenderBean.
 */
public class SchedulerCalenderBean extends com.com.em.bean.SchedulerCalenderBean {
}
