/*
 * Holds a rack's id, its type id and two progress numbers as ints, each starting at 0 and reached
 * through getters and setters.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class ProgressMapperBean {
	/**
	 * These fields are public, so code can also read or change them directly, bypassing the
	 * setters.
	 */
	public int rack_id = 0;
	public int rack_type_id = 0;
	public int test_progress = 0;
	public int syllabus_progress = 0;
	
	public int getRackId(){
		return rack_id;
	}
	
	public void setRackId(int rack_id){
		this.rack_id = rack_id;
	}
	
	public int getRackTypeId(){
		return rack_type_id;
	}
	
	public void setRackTypeId(int rack_type_id){
		this.rack_type_id = rack_type_id;
	}
	
	public int getTestProgress(){
		return test_progress;
	}
	
	public void setTestProgress(int test_progress){
		this.test_progress = test_progress;
	}
	
	public int getSyllabusProgress(){
		return syllabus_progress;
	}
	
	public void setSyllabusProgress(int syllabus_progress){
		this.syllabus_progress = syllabus_progress;
	}
}
