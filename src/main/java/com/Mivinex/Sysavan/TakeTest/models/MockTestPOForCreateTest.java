/*
 * Holds the settings and content of one mock test in memory: identifiers, title and instructions,
 * timing and marking values, the question list, lookup maps per category and the available
 * languages. It has only plain getters and setters, so nothing is validated or derived. Each
 * getter returns the stored object itself, so a caller that changes a returned list or map changes
 * this object's state. Every field starts as null, or false for negativeMarking, until its setter
 * runs.
 */
package com.Mivinex.Sysavan.TakeTest.models;

import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.QuestionDataForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.QuestioncategoryForCreateTest;

import java.util.ArrayList;
import java.util.HashMap;

public class MockTestPOForCreateTest
{

	/**
	 * Kept as a string like every id here; callers must parse it if they need a number.
	 */
	private String jeeDetailId;

	private String title;

	/**
	 * Several values are declared together, and each has its own getter and setter. neg_marks is a
	 * separate field from negativeMarks below, so setting one leaves the other unchanged.
	 */
	private String order, comm_instruction, section_instruction, marks, neg_marks, services, test_type, user;
	private String instruction1;

	/**
	 * The duration is held as text; its unit and format are whatever the setter's caller supplies.
	 */
	private String timeDuration;

	/**
	 * Maximum marks are stored as a string, so any arithmetic needs parsing first.
	 */
	private String maxMarks;

	private String negativeMarks;

	/**
	 * Questions of the test; the list is stored as given, not copied.
	 */
	private ArrayList<QuestionDataForCreateTest> questionDataList;

	/**
	 * no_of_questions is text and is never checked against the size of questionDataList.
	 */
	private String paper_id, container_id, service_id, service_name, repo_service_id, type, no_of_questions;

	/**
	 * The three String-to-String maps are separate objects set independently; nothing here ties
	 * their keys together.
	 */
	private HashMap<String, String> questionCategoryList;

	private HashMap<String, String> questionCategorySectionTimerList;

	private HashMap<String, String> questionCategoryTotalQuestionsList;

	/**
	 * The only map here with Integer values, so its entries can be used as numbers without
	 * parsing.
	 */
	private HashMap<String, Integer> categoryStartPositions;
	
	private ArrayList<LanguageForCreateTest> languageList;

	private String service_config_key;

	/**
	 * This flag is kept apart from the negativeMarks and neg_marks strings; changing one never
	 * updates another.
	 */
	private boolean negativeMarking;

	/**
	 * This list of category objects is distinct from the questionCategoryList map, and the two are
	 * set and read independently.
	 */
	private ArrayList<QuestioncategoryForCreateTest> questionCategory;

	public ArrayList<QuestioncategoryForCreateTest> getQuestionCategory() { return questionCategory; }

	public void setQuestionCategory(ArrayList<QuestioncategoryForCreateTest> questionCategory) {
		this.questionCategory = questionCategory;
	}

	public String getJeeDetailId()
	{
		return jeeDetailId;
	}

	public void setJeeDetailId(String jeeDetailId)
	{
		this.jeeDetailId = jeeDetailId;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getInstruction1()
	{
		return instruction1;
	}

	public void setInstruction1(String instruction1)
	{
		this.instruction1 = instruction1;
	}

	public String getTimeDuration()
	{
		return timeDuration;
	}

	public void setTimeDuration(String timeDuration)
	{
		this.timeDuration = timeDuration;
	}

	public String getMaxMarks()
	{
		return maxMarks;
	}

	public void setMaxMarks(String maxMarks)
	{
		this.maxMarks = maxMarks;
	}

	public String getNegativeMarks()
	{
		return negativeMarks;
	}

	public void setNegativeMarks(String negativeMarks)
	{
		this.negativeMarks = negativeMarks;
	}

	public boolean isNegativeMarking()
	{
		return negativeMarking;
	}

	public void setNegativeMarking(boolean negativeMarking)
	{
		this.negativeMarking = negativeMarking;
	}

	public HashMap<String, String> getQuestionCategoryList()
	{
		return questionCategoryList;
	}

	public void setQuestionCategoryList(HashMap<String, String> questionCategoryList)
	{
		this.questionCategoryList = questionCategoryList;
	}

	public HashMap<String, String> getQuestionCategorySectionTimerList()
	{
		return questionCategorySectionTimerList;
	}

	public void setQuestionCategorySectionTimerList(HashMap<String, String> questionCategorySectionTimerList)
	{
		this.questionCategorySectionTimerList = questionCategorySectionTimerList;
	}

	public HashMap<String, String> getQuestionCategoryTotalQuestionsList()
	{
		return questionCategoryTotalQuestionsList;
	}

	public void setQuestionCategoryTotalQuestionsList(HashMap<String, String> questionCategoryTotalQuestionsList)
	{
		this.questionCategoryTotalQuestionsList = questionCategoryTotalQuestionsList;
	}

	public ArrayList<QuestionDataForCreateTest> getQuestionDataList()
	{
		return questionDataList;
	}

	public void setQuestionDataList(ArrayList<QuestionDataForCreateTest> questionDataList)
	{
		this.questionDataList = questionDataList;
	}

	public HashMap<String, Integer> getCategoryStartPositions()
	{
		return categoryStartPositions;
	}

	public void setCategoryStartPositions(HashMap<String, Integer> categoryStartPositions)
	{
		this.categoryStartPositions = categoryStartPositions;
	}

	public String getContainer_id() {
		return container_id;
	}

	public void setContainer_id(String container_id) {
		this.container_id = container_id;
	}

	public String getService_id() {
		return service_id;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public String getService_name() {
		return service_name;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	public String getRepo_service_id() {
		return repo_service_id;
	}

	public void setRepo_service_id(String repo_service_id) {
		this.repo_service_id = repo_service_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNo_of_questions() {
		return no_of_questions;
	}

	public void setNo_of_questions(String no_of_questions) {
		this.no_of_questions = no_of_questions;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getComm_instruction() {
		return comm_instruction;
	}

	public void setComm_instruction(String comm_instruction) {
		this.comm_instruction = comm_instruction;
	}

	public String getSection_instruction() {
		return section_instruction;
	}

	public void setSection_instruction(String section_instruction) {
		this.section_instruction = section_instruction;
	}

	public String getMarks() {
		return marks;
	}

	public void setMarks(String marks) {
		this.marks = marks;
	}

	public String getNeg_marks() {
		return neg_marks;
	}

	public void setNeg_marks(String neg_marks) {
		this.neg_marks = neg_marks;
	}

	public String getServices() {
		return services;
	}

	public void setServices(String services) {
		this.services = services;
	}

	public String getTest_type() {
		return test_type;
	}

	public void setTest_type(String test_type) {
		this.test_type = test_type;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public ArrayList<LanguageForCreateTest> getLanguageList() {
		return languageList;
	}

	public void setLanguageList(ArrayList<LanguageForCreateTest> languageList) {
		this.languageList = languageList;
	}

	public String getService_config_key() {
		return service_config_key;
	}

	public void setService_config_key(String service_config_key) {
		this.service_config_key = service_config_key;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}
}
