/*
 * Serializable set of string fields describing an enrollment offer, stored and returned without
 * parsing or validation. EyseEnrollActivity receives it as the eyse_enrollment_info extra and uses
 * three fields. It splits buy_page_msg on "%%" into list rows, and it shows the fee and discounted
 * price after a rupee sign and forwards them to the payment screen.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import java.io.Serializable;

public class EyseEnrollmentInfoModel implements Serializable {

    /**
     * A null here makes updateValues throw inside its try block, so no message rows or prices are
     * shown.
     */
    private String buy_page_msg;
    /**
     * Prices are text, not numbers, so they are displayed and forwarded exactly as given, with no
     * formatting.
     */
    private String enrollment_discounted_price;
    private String enrollment_fee;
    /**
     * A flag kept as a String rather than a boolean; the getter returns whatever text the setter
     * received, unchanged.
     */
    private String slot_change_enabled;
    private String banner_url;
    private String  paper_subtitle;
    private String  registration_portal_link;
    private String  last_date_of_registration;

    public String getBuy_page_msg() {
        return buy_page_msg;
    }

    public void setBuy_page_msg(String buy_page_msg) {
        this.buy_page_msg = buy_page_msg;
    }

    public String getEnrollment_discounted_price() {
        return enrollment_discounted_price;
    }

    public void setEnrollment_discounted_price(String enrollment_discounted_price) {
        this.enrollment_discounted_price = enrollment_discounted_price;
    }

    public String getEnrollment_fee() {
        return enrollment_fee;
    }

    public void setEnrollment_fee(String enrollment_fee) {
        this.enrollment_fee = enrollment_fee;
    }

    public String getSlot_change_enabled() {
        return slot_change_enabled;
    }

    public void setSlot_change_enabled(String slot_change_enabled) {
        this.slot_change_enabled = slot_change_enabled;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getPaper_subtitle() {
        return paper_subtitle;
    }

    public void setPaper_subtitle(String paper_subtitle) {
        this.paper_subtitle = paper_subtitle;
    }

    public String getRegistration_portal_link() {
        return registration_portal_link;
    }

    public void setRegistration_portal_link(String registration_portal_link) {
        this.registration_portal_link = registration_portal_link;
    }

    public String getLast_date_of_registration() {
        return last_date_of_registration;
    }

    public void setLast_date_of_registration(String last_date_of_registration) {
        this.last_date_of_registration = last_date_of_registration;
    }
}
