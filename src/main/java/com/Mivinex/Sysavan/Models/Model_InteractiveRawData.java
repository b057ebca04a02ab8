/*
 * Holds the settings of an interactive page as strings: whether a banner, a header and a footer
 * are shown, the header and footer text, how the page opens, and the video details as one string.
 * Every field starts as an empty string, so each getter returns "" rather than null until its
 * setter runs.
 */
package com.Mivinex.Sysavan.Models;

public class Model_InteractiveRawData {

	/**
	 * Flags such as this one are text rather than booleans, so a caller has to compare against the
	 * exact string value it expects.
	 */
	String is_interactive_banner_enable="";
	String is_header_visible="";
	String header_heading="";
	String header_description="";
	String is_footer_visible="";
	String footer_heading="";
	String page_open_mode="";
	String interactive_video_details="";
	
	
	
	public String getIs_interactive_banner_enable() {
		return is_interactive_banner_enable;
	}
	public void setIs_interactive_banner_enable(String is_interactive_banner_enable) {
		this.is_interactive_banner_enable = is_interactive_banner_enable;
	}
	public String getIs_header_visible() {
		return is_header_visible;
	}
	public void setIs_header_visible(String is_header_visible) {
		this.is_header_visible = is_header_visible;
	}
	public String getHeader_heading() {
		return header_heading;
	}
	public void setHeader_heading(String header_heading) {
		this.header_heading = header_heading;
	}
	public String getHeader_description() {
		return header_description;
	}
	public void setHeader_description(String header_description) {
		this.header_description = header_description;
	}
	public String getIs_footer_visible() {
		return is_footer_visible;
	}
	public void setIs_footer_visible(String is_footer_visible) {
		this.is_footer_visible = is_footer_visible;
	}
	public String getFooter_heading() {
		return footer_heading;
	}
	public void setFooter_heading(String footer_heading) {
		this.footer_heading = footer_heading;
	}
	public String getPage_open_mode() {
		return page_open_mode;
	}
	public void setPage_open_mode(String page_open_mode) {
		this.page_open_mode = page_open_mode;
	}
	public String getInteractive_video_details() {
		return interactive_video_details;
	}
	public void setInteractive_video_details(String interactive_video_details) {
		this.interactive_video_details = interactive_video_details;
	}
	
}
