/*
 * Pairs a formula id with a user id; both fields are public, so code can bypass the getters and
 * setters.
 */
package com.com.em.bean;

public class UserFormulaDetailBean {
	
	public int formula_id;
	public int user_id;

	
	public int getFormulaID() {
		return formula_id;
	}
	public void setFormulaID(int formulaid) {
		this.formula_id = formulaid;
	}
	
	public int getUserID() {
		return user_id;
	}
	public void setUserID(int userid) {
		this.user_id = userid;
	}
	

}
