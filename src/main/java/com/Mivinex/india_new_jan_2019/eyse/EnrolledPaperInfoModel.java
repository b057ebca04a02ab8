/*
 * Serializable holder of string fields for one enrolled paper: its name and enrollment id, start
 * and end dates, duration, result messages and date, class and board, and an open-slot date and
 * time window. Being Serializable lets it travel as an Intent extra; EyseEnrollActivity reads it
 * under the key eyse_paper_info and forwards only the open-slot start date and start time to the
 * payment screen. Every value is kept as text with no parsing or validation, so formats are
 * whatever the setter received.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import java.io.Serializable;

public class EnrolledPaperInfoModel implements Serializable
{
    private String paper_name;

    private String enrollment_id;

    private String paper_start_date;

    private String paper_end_date;

    /**
     * This is a plain stored field, not read from the clock; it holds whatever the setter was
     * given.
     */
    private String currentTime;

    private String paper_duration;

    private String result_awaited_msg;

    private String result_declaration_date;

    private String result_declared_msg;

    /**
     * Unlike most fields, this one and the next two start as an empty string, so their getters
     * return "" rather than null until set.
     */
    private String is_prep_material_available = "";

    private String user_enrolled_class = "";

    private String user_enrolled_board = "";

    private String class_id;


    private String board_id;

    /**
     * The open-slot window is split into separate date and time strings; proceedPayment in
     * EyseEnrollActivity passes on the start date and start time but not the end values.
     */
    private String open_slot_start_date;
    private String open_slot_end_date;

    private String open_slot_start_time;
    private String open_slot_end_time;

    /**
     * Returns "" when never set, because of the field initialiser, but returns null if null was
     * passed to the setter.
     */
    public String getIs_prep_material_available() {
        return is_prep_material_available;
    }

    public void setIs_prep_material_available(String is_prep_material_available) {
        this.is_prep_material_available = is_prep_material_available;
    }

    public String getUser_enrolled_class() {
        return user_enrolled_class;
    }

    public void setUser_enrolled_class(String user_enrolled_class) {
        this.user_enrolled_class = user_enrolled_class;
    }

    public String getUser_enrolled_board() {
        return user_enrolled_board;
    }

    public void setUser_enrolled_board(String user_enrolled_board) {
        this.user_enrolled_board = user_enrolled_board;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getEnrollment_id() {
        return enrollment_id;
    }

    public void setEnrollment_id(String enrollment_id) {
        this.enrollment_id = enrollment_id;
    }

    public String getPaper_start_date() {
        return paper_start_date;
    }

    public void setPaper_start_date(String paper_start_date) {
        this.paper_start_date = paper_start_date;
    }

    public String getPaper_end_date() {
        return paper_end_date;
    }

    public void setPaper_end_date(String paper_end_date) {
        this.paper_end_date = paper_end_date;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(String paper_duration) {
        this.paper_duration = paper_duration;
    }

    public String getResult_awaited_msg() {
        return result_awaited_msg;
    }

    public void setResult_awaited_msg(String result_awaited_msg) {
        this.result_awaited_msg = result_awaited_msg;
    }

    public String getResult_declaration_date() {
        return result_declaration_date;
    }

    public void setResult_declaration_date(String result_declaration_date) {
        this.result_declaration_date = result_declaration_date;
    }

    public String getResult_declared_msg() {
        return result_declared_msg;
    }

    public void setResult_declared_msg(String result_declared_msg) {
        this.result_declared_msg = result_declared_msg;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    /**
     * Read by EyseEnrollActivity.proceedPayment and sent as the open_slot_start_date extra; a null
     * here is forwarded as a null extra.
     */
    public String getOpen_slot_start_date() {
        return open_slot_start_date;
    }

    public void setOpen_slot_start_date(String open_slot_start_date) {
        this.open_slot_start_date = open_slot_start_date;
    }

    public String getOpen_slot_end_date() {
        return open_slot_end_date;
    }

    public void setOpen_slot_end_date(String open_slot_end_date) {
        this.open_slot_end_date = open_slot_end_date;
    }

    /**
     * Sent by proceedPayment as the open_slot_start_time extra, paired with the start date above.
     */
    public String getOpen_slot_start_time() {
        return open_slot_start_time;
    }

    public void setOpen_slot_start_time(String open_slot_start_time) {
        this.open_slot_start_time = open_slot_start_time;
    }

    public String getOpen_slot_end_time() {
        return open_slot_end_time;
    }

    public void setOpen_slot_end_time(String open_slot_end_time) {
        this.open_slot_end_time = open_slot_end_time;
    }
}
