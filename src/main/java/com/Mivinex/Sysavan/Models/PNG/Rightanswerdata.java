/*
 * Wraps exactly one Rightanswer, not a list; the reference is null until set.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class Rightanswerdata{

	private Rightanswer rightanswer;

	public void setRightanswer(Rightanswer rightanswer){
		this.rightanswer = rightanswer;
	}

	public Rightanswer getRightanswer(){
		return rightanswer;
	}

}
