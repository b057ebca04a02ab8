/*
 * Declares a gender description field with setGender and getGender, which returns its argument.
 */
package com.com.em.bean;

public class GenderBean {

	String genderdescribe;

	public void setGender() {
		genderdescribe = genderdescribe;
	}

	public String getGender(String gender) {
		return gender;
	}


}
