/*
 * Holds one formula's ids, category, service, title, detail text, example and a per-user status.
 * Fields are public and also reachable through accessors named in camel case, such as getFormulaID
 * for formula_id, each storing or returning the value unchanged.
 */
package com.com.em.bean;

import java.io.Serializable;

public class FormulaDetailBean implements Serializable{

	/**
	 * No field here has an initializer, so ints default to 0 and Strings to null; getFormulaTitle
	 * and the other text getters can therefore return null.
	 */
	public int formula_id;
	public int formula_contentid;
	public int category_id;
	public String formula_example;
	public int service_id;
	
	public String formula_title;
	public String formula_detail;
	
	public int user_formulastatus;
	
	public int getFormulaID()
	{
		return formula_id;
	}
	
	public void setFormulaID(int formulaId)
	{
		formula_id = formulaId;
	}
	
	public int getFormulaContentID()
	{
		return formula_contentid;
	}
	
	public void setFormulaContentID(int formulacontentid)
	{
		formula_contentid = formulacontentid;
	}
	
	public int getCategoryID()
	{
		return category_id;
	}
	
	public void setCategoryID(int categoryId)
	{
		category_id = categoryId;
	}
	
	public int getServiceID()
	{
		return service_id;
	}
	
	public void setServiceID(int serviceId)
	{
		service_id = serviceId;
	}
	
	public String getFormulaTitle()
	{
		return formula_title;
	}
	
	public void setFormulaTitle(String formulaTitle)
	{
		formula_title = formulaTitle;
	}
	
	public String getFormulaDetail()
	{
		return formula_detail;
	}
	
	public void setFormulaDetail(String formulaDetail)
	{
		formula_detail = formulaDetail;
	}

	public int getUserFormulaStatus()
	{
		return user_formulastatus;
	}
	
	public void setUserFormulaStatus(int userformulastatus)
	{
		user_formulastatus = userformulastatus;
	}
	
	public String getFormulaExample()
	{
		return formula_example;
	}

	public void setFormulaExample(String formula_example)
	{
		this.formula_example = formula_example;
	}

}
