/*
 * Holds one formula entry: ids for the formula, its content, category and service, plus a title,
 * detail text, example text and a per-user status. The fields are public as well as having
 * accessors, so other code can write them directly without going through the setters. There is no
 * constructor, so the ints start at 0 and the strings at null.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;

public class FormulaDetailBean implements Serializable 
{
	public int formula_id;
	public int formula_contentid;
	public int category_id;
	public int service_id;
	public String formula_title;
	public String formula_detail;
	public int user_formulastatus;
	public String formula_example; 
	
	public int getFormulaID()
	{
		return formula_id;
	}
	
	public void setFormulaID(int formulaID)
	{
		this.formula_id = formulaID;
	}
	
	public int getFormulaContentID()
	{
		return formula_contentid;
	}
	
	public void setFormulaContentID(int f_cont)
	{
		this.formula_contentid = f_cont;
	}
	
	public int getCategoryID()
	{
		return category_id;
	}
	
	public void setCategoryID( int category_id)
	{
		this.category_id = category_id;
	}
	
	public int getServiceID()
	{
		return service_id;
	}
	
	public void setServiceID( int service_ID)
	{
		this.service_id = service_ID;
	}
	
	public String getFormulaTitle()
	{
		return formula_title;
	}
	
	public void setFormulaTitle( String title)
	{
		this.formula_title = title;
	}
	
	public String getFormulaDetail()
	{
		return formula_detail;
	}
	
	public void setFormulaDetail( String f_detail)
	{
		this.formula_detail = f_detail;
	}
	
	public int getUserFormulaStatus()
	{
		return user_formulastatus;
	}
	
	/**
	 * Stores the status exactly as given, with no range enforced.
	 */
	public void setUserFormulaStatus( int status)
	{
		this.user_formulastatus	= status;
	}
	
	public String getFormulaExample()
	{
		return formula_example;
	}
	
	public void setFormulaExample( String formulaexample )
	{
		this.formula_example = formulaexample;
	}	

}
