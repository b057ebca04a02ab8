/*
 * Bundles a single question entry: container identifiers and name, the list of answer options, the
 * correct-answer wrapper, a QnaData block and service, template and content ids. Every member is a
 * simple field accessor with no validation or defaults, so unset references read back as null.
 */
package com.Mivinex.Sysavan.Models.PNG;

import java.util.List;

public class QuestionsItem {

	/**
	 * Kept separately from containerId; setting one never updates the other.
	 */
	private String searchContainerId;

	private String containerTypeId;

	/**
	 * The correct answer sits two levels deep (Rightanswerdata, then Rightanswer), so callers
	 * reading it must null-check both levels.
	 */
	private Rightanswerdata rightanswerdata;

	private String containerName;

	private String containerId;

	/**
	 * The options list is stored and returned by reference, not copied, so the caller that
	 * supplied it shares it with this object.
	 */
	private List<OptionsItem> optiondata;

	private QnaData qnaData;

	private String questionServiceId;

	private String questionTemplateId;

	private String contentId;

	public void setQuestionServiceId(String questionServiceId) {
		this.questionServiceId = questionServiceId;
	}

	public String getQuestionServiceId() {
		return questionServiceId;
	}

	public void setQnaData(QnaData qnaData) {
		this.qnaData = qnaData;
	}

	public QnaData getQnaData() {
		return qnaData;
	}

	public void setQuestionTemplateId(String questionTemplateId) {
		this.questionTemplateId = questionTemplateId;
	}

	public String getQuestionTemplateId() {
		return questionTemplateId;
	}

	public void setRightanswerdata(Rightanswerdata rightanswerdata) {
		this.rightanswerdata = rightanswerdata;
	}

	public Rightanswerdata getRightanswerdata() {
		return rightanswerdata;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	public String getContainerName() {
		return containerName;
	}

	public void setSearchContainerId(String searchContainerId) {
		this.searchContainerId = searchContainerId;
	}

	public String getSearchContainerId() {
		return searchContainerId;
	}

	public void setContainerTypeId(String containerTypeId) {
		this.containerTypeId = containerTypeId;
	}

	public String getContainerTypeId() {
		return containerTypeId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getContentId() {
		return contentId;
	}

	public void setOptiondata(List<OptionsItem> optiondata){
		this.optiondata = optiondata;
	}

	public List<OptionsItem> getOptiondata(){
		return optiondata;
	}

	public void setContainerId(String containerId){
		this.containerId = containerId;
	}

	public String getContainerId(){
		return containerId;
	}

}
