/*
 * Gathers the settings of one paper together with one container and one service: ids, question
 * counts, total marks, container time, marks and negative marks. Because it implements
 * Serializable, instances can be written out and read back. Values are set one at a time through
 * accessors whose names join the lower-case get or set prefix directly to the field name, such as
 * getpaperId and setcontainercontainer_time.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one, and instances
 * serialized earlier no longer read back.
 */
public class SetDetailsBean implements Serializable {

	private String paperName = "";
	/**
	 * servicepartial_marks is text. Its initializer gives the empty string, but the constructor
	 * replaces that with "0", so a new bean reports "0".
	 */
	private String servicepartial_marks = "";

	private int paperId = 0,
			papercontainer_id	=	0,
			paperservice_id	=	0,
			papertotal_questions	=	0;
	/**
	 * papertotal_marks is the only float; the service marks are int, so a fractional total such as
	 * 4.5 fits here but not in servicemarks.
	 */
	private float papertotal_marks = 0.0f;

	private int containercontainer_id	=	0,
			containercontainer_time	=	0,
			containerno_of_questions	=	0;

	private int servicerepository_service_id	=	0;
	private int	serviceno_of_questions	=	0;
	private int	servicemarks	=	0;
	private int	serviceneg_marks	=	0;


	/**
	 * Sets every number back to 0, which the field initializers already did, and
	 * servicepartial_marks to "0". paperName is not touched and keeps its empty initial value.
	 */
	public SetDetailsBean() {
		servicepartial_marks ="0";
		paperId = 0;
		papercontainer_id	=	0;
		paperservice_id	=	0;
		papertotal_questions	=	0;
		papertotal_marks = 0.0f;
		containercontainer_id	=	0;
		containercontainer_time	=	0;
		containerno_of_questions	=	0;
		servicerepository_service_id	=	0;
		serviceno_of_questions	=	0;
		servicemarks	=	0;
		serviceneg_marks	=	0;
	}

	public int getpaperId() {
		return paperId;
	}
	public void setpaperId(int paperId) {
		this.paperId = paperId;
	}
	public int getpapercontainer_id() {
		return papercontainer_id;
	}
	public void setpapercontainer_id(int papercontainer_id) {
		this.papercontainer_id = papercontainer_id;
	}
	public int getpaperservice_id() {
		return paperservice_id;
	}
	public void setpaperservice_id(int paperservice_id) {
		this.paperservice_id = paperservice_id;
	}

	public int getpapertotal_questions() {
		return papertotal_questions;
	}
	public void setpapertotal_questions(int papertotal_questions) {
		this.papertotal_questions = papertotal_questions;
	}
	public float getpapertotal_marks() {
		return papertotal_marks;
	}
	public void setpapertotal_marks(float papertotal_marks) {
		this.papertotal_marks = papertotal_marks;
	}
	public int getcontainercontainer_id() {
		return containercontainer_id;
	}
	public void setcontainercontainer_id(int containercontainer_id) {
		this.containercontainer_id = containercontainer_id;
	}
	public int getcontainercontainer_time() {
		return containercontainer_time;
	}
	public void setcontainercontainer_time(int containercontainer_time) {
		this.containercontainer_time = containercontainer_time;
	}
	public int getcontainerno_of_questions() {
		return containerno_of_questions;
	}
	public void setcontainerno_of_questions(int containerno_of_questions) {
		this.containerno_of_questions = containerno_of_questions;
	}

	public String getpaperName() {
		return paperName;
	}

	public void setpaperName(String paperName) {
		this.paperName = paperName;
	}

	public String getservicepartial_marks() {
		return servicepartial_marks;
	}

	public void setservicepartial_marks(String servicepartial_marks) {
		this.servicepartial_marks = servicepartial_marks;
	}

	public int getservicerepository_service_id() {
		return servicerepository_service_id;
	}
	public void setservicerepository_service_id(int servicerepository_service_id) {
		this.servicerepository_service_id = servicerepository_service_id;
	}
	public int getserviceno_of_questions() {
		return serviceno_of_questions;
	}
	public void setserviceno_of_questions(int serviceno_of_questions) {
		this.serviceno_of_questions = serviceno_of_questions;
	}
	public int getservicemarks() {
		return servicemarks;
	}
	public void setservicemarks(int servicemarks) {
		this.servicemarks = servicemarks;
	}
	public int getserviceneg_marks() {
		return serviceneg_marks;
	}
	public void setserviceneg_marks(int serviceneg_marks) {
		this.serviceneg_marks = serviceneg_marks;
	}
}
