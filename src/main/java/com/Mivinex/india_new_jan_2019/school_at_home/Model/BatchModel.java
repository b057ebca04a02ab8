/*
 * Java-serializable holder for one batch's details, kept as plain strings, plus a nested list of
 * per-day timetable entries and one boolean flag. Every field is set and read through its own
 * getter and setter, and nothing is derived or validated. Counts such as sessions per week and the
 * duration in minutes therefore arrive as text that callers must parse. Because the class
 * implements Serializable, serializing an instance also serializes timeTableModelArrayList and
 * every BatchTimeTableModel inside it.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing fields changes that value, and bytes written before such a change will fail to
 * deserialize.
 */
public class BatchModel implements Serializable {

	private String batch_home_school_id;
	private String batch_home_section_id;
	private String batch_home_section_name;
	private String batch_language;
	private String batch_start_msg;
	private String batch_subjects;
	private String batch_frequency_of_classes;
	private String batch_days;
	private String batch_total_sessions_per_week;
	private String is_filling_fast;
	/**
	 * This getter sits above the field it reads, which is declared further down; declaration order
	 * has no effect in Java.
	 */
	public String getBatch_per_session_duration_mins() {
		return batch_per_session_duration_mins;
	}

	public void setBatch_per_session_duration_mins(String batch_per_session_duration_mins) {
		this.batch_per_session_duration_mins = batch_per_session_duration_mins;
	}

	private String batch_per_session_duration_mins;
	/**
	 * Stays null until setTimeTableModelArrayList is called, so callers iterating it should check
	 * for null first.
	 */
	private ArrayList<BatchTimeTableModel> timeTableModelArrayList;

	public String getIs_filling_fast() {
		return is_filling_fast;
	}

	public void setIs_filling_fast(String is_filling_fast) {
		this.is_filling_fast = is_filling_fast;
	}

	/**
	 * Primitive flag that is false on construction and independent of every other field.
	 */
	private boolean expanded_batch;

	public String getBatch_home_school_id() {
		return batch_home_school_id;
	}

	public void setBatch_home_school_id(String batch_home_school_id) {
		this.batch_home_school_id = batch_home_school_id;
	}

	public String getBatch_home_section_id() {
		return batch_home_section_id;
	}

	public void setBatch_home_section_id(String batch_home_section_id) {
		this.batch_home_section_id = batch_home_section_id;
	}

	public String getBatch_home_section_name() {
		return batch_home_section_name;
	}

	public void setBatch_home_section_name(String batch_home_section_name) {
		this.batch_home_section_name = batch_home_section_name;
	}

	public String getBatch_language() {
		return batch_language;
	}

	public void setBatch_language(String batch_language) {
		this.batch_language = batch_language;
	}

	public String getBatch_start_msg() {
		return batch_start_msg;
	}

	public void setBatch_start_msg(String batch_start_msg) {
		this.batch_start_msg = batch_start_msg;
	}

	public String getBatch_subjects() {
		return batch_subjects;
	}
	private String batch_validation;

	public String getBatch_validation() {
		return batch_validation;
	}

	public void setBatch_validation(String batch_validation) {
		this.batch_validation = batch_validation;
	}

	public void setBatch_subjects(String batch_subjects) {
		this.batch_subjects = batch_subjects;
	}

	public String getBatch_frequency_of_classes() {
		return batch_frequency_of_classes;
	}

	public void setBatch_frequency_of_classes(String batch_frequency_of_classes) {
		this.batch_frequency_of_classes = batch_frequency_of_classes;
	}

	public String getBatch_days() {
		return batch_days;
	}

	public void setBatch_days(String batch_days) {
		this.batch_days = batch_days;
	}

	public String getBatch_total_sessions_per_week() {
		return batch_total_sessions_per_week;
	}

	public void setBatch_total_sessions_per_week(String batch_total_sessions_per_week) {
		this.batch_total_sessions_per_week = batch_total_sessions_per_week;
	}



	public ArrayList<BatchTimeTableModel> getTimeTableModelArrayList() {
		return timeTableModelArrayList;
	}

	/**
	 * Stores the given list reference itself, so later changes made through the caller's list are
	 * seen here too.
	 */
	public void setTimeTableModelArrayList(ArrayList<BatchTimeTableModel> timeTableModelArrayList) {
		this.timeTableModelArrayList = timeTableModelArrayList;
	}

	public String getBatch_section_end_date() {
		return batch_section_end_date;
	}

	public void setBatch_section_end_date(String batch_section_end_date) {
		this.batch_section_end_date = batch_section_end_date;
	}

	private String batch_section_end_date;

	public boolean isExpanded_batch() {
		return expanded_batch;
	}

	public void setExpanded_batch(boolean expanded_batch) {
		this.expanded_batch = expanded_batch;
	}

	/**
	 * Separate from batch_home_section_id and batch_home_school_id; nothing here links the three
	 * values.
	 */
	private String batchID;

	public String getBatchID() {
		return batchID;
	}

	public void setBatchID(String batchID) {
		this.batchID = batchID;
	}
}
