/*
 * Holds a renewal's id, key, validity and date as four strings, each with a getter and setter that
 * store and return the value unchanged. None has an initializer, so every getter returns null
 * until its setter is called.
 */
package com.com.em.bean;

public class GetRenewDetails {

	private String str_RenewalId;
	private String str_RenewalKey;
	private String str_RenewalValidity;
	private String str_RenewalDate;
	
	
	public String getStr_RenewalId() {
		return str_RenewalId;
	}
	public void setStr_RenewalId(String str_RenewalId) {
		this.str_RenewalId = str_RenewalId;
	}
	public String getStr_RenewalKey() {
		return str_RenewalKey;
	}
	public void setStr_RenewalKey(String str_RenewalKey) {
		this.str_RenewalKey = str_RenewalKey;
	}
	public String getStr_RenewalValidity() {
		return str_RenewalValidity;
	}
	public void setStr_RenewalValidity(String str_RenewalValidity) {
		this.str_RenewalValidity = str_RenewalValidity;
	}
	public String getStr_RenewalDate() {
		return str_RenewalDate;
	}
	public void setStr_RenewalDate(String str_RenewalDate) {
		this.str_RenewalDate = str_RenewalDate;
	}
	
	
	
	
}
