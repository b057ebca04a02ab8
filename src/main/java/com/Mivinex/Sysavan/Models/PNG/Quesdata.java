package com.Mivinex.Sysavan.Models.PNG;

import java.util.List;

/**
 * Gathers the settings of one question paper in a single mutable holder. These cover ids for
 * board, class, subject, paper, school, user and container, marks and time limits, and language
 * and country values. They also cover chapter, concept, difficulty and question-type selections,
 * and section details. Every field has one getter and one setter that only store or return the
 * value, with no validation, no default and no derived state. Fields start null and are filled
 * independently, so reading code must tolerate any of them being absent.
 */
public class Quesdata{
	/**
	 * maxMarks and maximumMarks are two separate fields with their own accessors. Setting one
	 * leaves the other untouched, so code that reads marks must use the same field its writer
	 * filled.
	 */
	private String maxMarks;
	private String paperName;
	private String validatelevel;
	/**
	 * languageCountryId is a plain string, while mivinexLanguageCountryId and
	 * paperLanguageCountryId are wrapper objects. The three are not kept in step.
	 */
	private String languageCountryId;
	private String classId;
	private String wtemp;
	/**
	 * testEndTime and testStartTime are boxed Integers and may be null. Subtracting them after
	 * auto-unboxing throws NullPointerException when either is missing.
	 */
	private Integer testEndTime;
	private String languageId;
	private String type;
	private String emsccRecordId;
	private String paperId;
	/**
	 * boardCourse, schoolFlag, courseMode and batchMode are Integers rather than booleans or
	 * enums, so the class accepts any int or null, with no range check.
	 */
	private Integer boardCourse;
	private String quesPickLayer;
	/**
	 * boardId and boardID differ only in letter case, yet they are distinct fields with distinct
	 * setters. Writing one does not update the other, and actualBoardId is a third independent
	 * value.
	 */
	private String boardId;
	private String boardID;
	/**
	 * testDate and batchStartDate are Integers while paperDate is a String; no conversion happens
	 * between them here.
	 */
	private Integer testDate;
	/**
	 * maxTime and timeAllowed are separate strings with no numeric type. Any duration arithmetic
	 * needs parsing, and nothing keeps the two equal.
	 */
	private String maxTime;
	/**
	 * Holds one PaperLanguageArr object, which itself carries a single string, so this field
	 * stores one value rather than a collection.
	 */
	private PaperLanguageArr paperLanguageArr;
	private String actualBoardId;
	private String paperMode;
	/**
	 * conceptIds, difficulty, chapterList and questionType are List<Object>, so elements have no
	 * compile-time type and callers must cast. Each setter keeps the caller's list reference
	 * rather than a copy.
	 */
	private List<Object> conceptIds;
	private MivinexLanguageCountryId mivinexLanguageCountryId;
	private String actualBoardName;
	/**
	 * difficultyId, classSectionId, questionTypes and createset are typed as Object, so they
	 * accept any value, such as a list, number or string. Callers must check the runtime type with
	 * instanceof before casting, or a ClassCastException follows.
	 */
	private Object difficultyId;
	private String maximumMarks;
	/**
	 * subjectID and subjectId are two independent fields; setting one leaves the other unchanged.
	 */
	private String subjectID;
	private String chapterLevel;
	private List<Object> difficulty;
	private String userId;
	private Integer testStartTime;
	private Object classSectionId;
	private String subjectName;
	private String containerId;
	private String countryId;
	/**
	 * teacherQues is the only list with a concrete element type, List<String>. The setter stores
	 * the reference as given, so null and duplicate entries pass through.
	 */
	private List<String> teacherQues;
	private String subjectId;
	/**
	 * questionTypes (Object) and questionType (List<Object>) are separate fields with different
	 * types; neither setter touches the other.
	 */
	private Object questionTypes;
	private String paperConfigId;
	private PaperLanguageCountryId paperLanguageCountryId;
	private String paperRackTypeName;
	private Integer schoolFlag;
	private Object createset;
	private Integer courseMode;
	private String schoolId;
	private String batchApiTopicFetch;
	private String serviceId;
	private Integer batchMode;
	/**
	 * isSubjective and isSubSection hold strings rather than booleans, so a check must compare
	 * text. Boolean.parseBoolean would treat anything other than "true", ignoring case, as false.
	 */
	private String isSubjective;
	private String paperDate;
	private String className;
	private List<Object> chapterList;
	private List<Object> questionType;
	private String sectionName;
	private String paperSet;
	private String treeType;
	private String isSubSection;
	private String paperType;
	private String boardName;
	private String paperRackTypeId;
	/**
	 * classID and classId are separate fields that differ only in case; each setter writes only
	 * its own.
	 */
	private String classID;
	private Integer batchStartDate;
	private String paperYear;
	private String paperService;
	/**
	 * noOfSection is a String, so a section count must be parsed before use. It is not checked
	 * against sectionName or isSubSection.
	 */
	private String noOfSection;
	private String instruction;
	private String timeAllowed;

	public void setMaxMarks(String maxMarks){
		this.maxMarks = maxMarks;
	}

	public String getMaxMarks(){
		return maxMarks;
	}

	public void setPaperName(String paperName){
		this.paperName = paperName;
	}

	public String getPaperName(){
		return paperName;
	}

	public void setValidatelevel(String validatelevel){
		this.validatelevel = validatelevel;
	}

	public String getValidatelevel(){
		return validatelevel;
	}

	public void setLanguageCountryId(String languageCountryId){
		this.languageCountryId = languageCountryId;
	}

	public String getLanguageCountryId(){
		return languageCountryId;
	}

	public void setClassId(String classId){
		this.classId = classId;
	}

	public String getClassId(){
		return classId;
	}

	public void setWtemp(String wtemp){
		this.wtemp = wtemp;
	}

	public String getWtemp(){
		return wtemp;
	}

	public void setTestEndTime(Integer testEndTime){
		this.testEndTime = testEndTime;
	}

	public Integer getTestEndTime(){
		return testEndTime;
	}

	public void setLanguageId(String languageId){
		this.languageId = languageId;
	}

	public String getLanguageId(){
		return languageId;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setEmsccRecordId(String emsccRecordId){
		this.emsccRecordId = emsccRecordId;
	}

	public String getEmsccRecordId(){
		return emsccRecordId;
	}

	public void setPaperId(String paperId){
		this.paperId = paperId;
	}

	public String getPaperId(){
		return paperId;
	}

	public void setBoardCourse(Integer boardCourse){
		this.boardCourse = boardCourse;
	}

	public Integer getBoardCourse(){
		return boardCourse;
	}

	public void setQuesPickLayer(String quesPickLayer){
		this.quesPickLayer = quesPickLayer;
	}

	public String getQuesPickLayer(){
		return quesPickLayer;
	}

	public void setBoardId(String boardId){
		this.boardId = boardId;
	}

	public String getBoardId(){
		return boardId;
	}

	public void setBoardID(String boardID){
		this.boardID = boardID;
	}

	public String getBoardID(){
		return boardID;
	}

	public void setTestDate(Integer testDate){
		this.testDate = testDate;
	}

	public Integer getTestDate(){
		return testDate;
	}

	public void setMaxTime(String maxTime){
		this.maxTime = maxTime;
	}

	public String getMaxTime(){
		return maxTime;
	}

	public void setPaperLanguageArr(PaperLanguageArr paperLanguageArr){
		this.paperLanguageArr = paperLanguageArr;
	}

	public PaperLanguageArr getPaperLanguageArr(){
		return paperLanguageArr;
	}

	public void setActualBoardId(String actualBoardId){
		this.actualBoardId = actualBoardId;
	}

	public String getActualBoardId(){
		return actualBoardId;
	}

	public void setPaperMode(String paperMode){
		this.paperMode = paperMode;
	}

	public String getPaperMode(){
		return paperMode;
	}

	/**
	 * Keeps the passed list itself, so later changes the caller makes to it are visible through
	 * getConceptIds; passing null clears the value.
	 */
	public void setConceptIds(List<Object> conceptIds){
		this.conceptIds = conceptIds;
	}

	public List<Object> getConceptIds(){
		return conceptIds;
	}

	public void setMivinexLanguageCountryId(MivinexLanguageCountryId mivinexLanguageCountryId){
		this.mivinexLanguageCountryId = mivinexLanguageCountryId;
	}

	public MivinexLanguageCountryId getMivinexLanguageCountryId(){
		return mivinexLanguageCountryId;
	}

	public void setActualBoardName(String actualBoardName){
		this.actualBoardName = actualBoardName;
	}

	public String getActualBoardName(){
		return actualBoardName;
	}

	public void setDifficultyId(Object difficultyId){
		this.difficultyId = difficultyId;
	}

	public Object getDifficultyId(){
		return difficultyId;
	}

	public void setMaximumMarks(String maximumMarks){
		this.maximumMarks = maximumMarks;
	}

	public String getMaximumMarks(){
		return maximumMarks;
	}

	public void setSubjectID(String subjectID){
		this.subjectID = subjectID;
	}

	public String getSubjectID(){
		return subjectID;
	}

	public void setChapterLevel(String chapterLevel){
		this.chapterLevel = chapterLevel;
	}

	public String getChapterLevel(){
		return chapterLevel;
	}

	public void setDifficulty(List<Object> difficulty){
		this.difficulty = difficulty;
	}

	public List<Object> getDifficulty(){
		return difficulty;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setTestStartTime(Integer testStartTime){
		this.testStartTime = testStartTime;
	}

	public Integer getTestStartTime(){
		return testStartTime;
	}

	public void setClassSectionId(Object classSectionId){
		this.classSectionId = classSectionId;
	}

	public Object getClassSectionId(){
		return classSectionId;
	}

	public void setSubjectName(String subjectName){
		this.subjectName = subjectName;
	}

	public String getSubjectName(){
		return subjectName;
	}

	public void setContainerId(String containerId){
		this.containerId = containerId;
	}

	public String getContainerId(){
		return containerId;
	}

	public void setCountryId(String countryId){
		this.countryId = countryId;
	}

	public String getCountryId(){
		return countryId;
	}

	public void setTeacherQues(List<String> teacherQues){
		this.teacherQues = teacherQues;
	}

	public List<String> getTeacherQues(){
		return teacherQues;
	}

	public void setSubjectId(String subjectId){
		this.subjectId = subjectId;
	}

	public String getSubjectId(){
		return subjectId;
	}

	public void setPaperConfigId(String paperConfigId){
		this.paperConfigId = paperConfigId;
	}

	public String getPaperConfigId(){
		return paperConfigId;
	}

	/**
	 * Stores the wrapper reference, so changing its inner string through setJsonMember1 afterwards
	 * is visible through getPaperLanguageCountryId.
	 */
	public void setPaperLanguageCountryId(PaperLanguageCountryId paperLanguageCountryId){
		this.paperLanguageCountryId = paperLanguageCountryId;
	}

	public PaperLanguageCountryId getPaperLanguageCountryId(){
		return paperLanguageCountryId;
	}

	public void setPaperRackTypeName(String paperRackTypeName){
		this.paperRackTypeName = paperRackTypeName;
	}

	public String getPaperRackTypeName(){
		return paperRackTypeName;
	}

	public void setSchoolFlag(Integer schoolFlag){
		this.schoolFlag = schoolFlag;
	}

	public Integer getSchoolFlag(){
		return schoolFlag;
	}

	public void setCreateset(Object createset){
		this.createset = createset;
	}

	public Object getCreateset(){
		return createset;
	}

	public void setCourseMode(Integer courseMode){
		this.courseMode = courseMode;
	}

	public Integer getCourseMode(){
		return courseMode;
	}

	public void setSchoolId(String schoolId){
		this.schoolId = schoolId;
	}

	public String getSchoolId(){
		return schoolId;
	}

	public void setBatchApiTopicFetch(String batchApiTopicFetch){
		this.batchApiTopicFetch = batchApiTopicFetch;
	}

	public String getBatchApiTopicFetch(){
		return batchApiTopicFetch;
	}

	public void setServiceId(String serviceId){
		this.serviceId = serviceId;
	}

	public String getServiceId(){
		return serviceId;
	}

	public void setBatchMode(Integer batchMode){
		this.batchMode = batchMode;
	}

	public Integer getBatchMode(){
		return batchMode;
	}

	public void setIsSubjective(String isSubjective){
		this.isSubjective = isSubjective;
	}

	public String getIsSubjective(){
		return isSubjective;
	}

	public void setQuestionTypes(Object questionTypes){
		this.questionTypes = questionTypes;
	}

	public Object getQuestionTypes(){
		return questionTypes;
	}

	public void setPaperDate(String paperDate){
		this.paperDate = paperDate;
	}

	public String getPaperDate(){
		return paperDate;
	}

	public void setClassName(String className){
		this.className = className;
	}

	public String getClassName(){
		return className;
	}

	public void setChapterList(List<Object> chapterList){
		this.chapterList = chapterList;
	}

	public List<Object> getChapterList(){
		return chapterList;
	}

	public void setQuestionType(List<Object> questionType){
		this.questionType = questionType;
	}

	public List<Object> getQuestionType(){
		return questionType;
	}

	public void setSectionName(String sectionName){
		this.sectionName = sectionName;
	}

	public String getSectionName(){
		return sectionName;
	}

	public void setPaperSet(String paperSet){
		this.paperSet = paperSet;
	}

	public String getPaperSet(){
		return paperSet;
	}

	public void setTreeType(String treeType){
		this.treeType = treeType;
	}

	public String getTreeType(){
		return treeType;
	}

	public void setIsSubSection(String isSubSection){
		this.isSubSection = isSubSection;
	}

	public String getIsSubSection(){
		return isSubSection;
	}

	public void setPaperType(String paperType){
		this.paperType = paperType;
	}

	public String getPaperType(){
		return paperType;
	}

	public void setBoardName(String boardName){
		this.boardName = boardName;
	}

	public String getBoardName(){
		return boardName;
	}

	public void setPaperRackTypeId(String paperRackTypeId){
		this.paperRackTypeId = paperRackTypeId;
	}

	public String getPaperRackTypeId(){
		return paperRackTypeId;
	}

	public void setClassID(String classID){
		this.classID = classID;
	}

	public String getClassID(){
		return classID;
	}

	public void setBatchStartDate(Integer batchStartDate){
		this.batchStartDate = batchStartDate;
	}

	public Integer getBatchStartDate(){
		return batchStartDate;
	}

	public void setPaperYear(String paperYear){
		this.paperYear = paperYear;
	}

	public String getPaperYear(){
		return paperYear;
	}

	public void setPaperService(String paperService){
		this.paperService = paperService;
	}

	public String getPaperService(){
		return paperService;
	}

	public void setNoOfSection(String noOfSection){
		this.noOfSection = noOfSection;
	}

	public String getNoOfSection(){
		return noOfSection;
	}

	public void setInstruction(String instruction){
		this.instruction = instruction;
	}

	public String getInstruction(){
		return instruction;
	}

	/**
	 * Stores the string as given and does not update maxTime; a null argument clears the previous
	 * value.
	 */
	public void setTimeAllowed(String timeAllowed){
		this.timeAllowed = timeAllowed;
	}

	public String getTimeAllowed(){
		return timeAllowed;
	}
}
