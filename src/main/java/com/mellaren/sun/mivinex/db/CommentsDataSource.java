package com.mellaren.sun.mivinex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import com.mellaren.sun.mivinex.business.ChapterInfo;
import com.mellaren.sun.mivinex.business.ServiceInfo;
import com.mellaren.sun.mivinex.business.SubjectInfo;
import com.mellaren.sun.mivinex.db.beans.AnswerBean;
import com.mellaren.sun.mivinex.db.beans.ContainerDetailBean;
import com.mellaren.sun.mivinex.db.beans.DashboardGroupBean;
import com.mellaren.sun.mivinex.db.beans.MappedDashboardGroupBean;
import com.mellaren.sun.mivinex.db.beans.McqTestBean;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.db.beans.QuestionAnswerBean;
import com.mellaren.sun.mivinex.db.beans.QuestionTypeQuestionsDetailsBean;
import com.mellaren.sun.mivinex.db.beans.QuestionsBean;
import com.mellaren.sun.mivinex.db.beans.QuizAnsBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterQuesBeans;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterQuestionBean;
import com.mellaren.sun.mivinex.db.beans.RackNameBean;
import com.mellaren.sun.mivinex.db.beans.RackTypeBean;
import com.mellaren.sun.mivinex.db.beans.ResourceRackBean;
import com.mellaren.sun.mivinex.db.beans.ServiceBean;
import com.mellaren.sun.mivinex.db.beans.Tabularbean;
import com.mellaren.sun.mivinex.db.beans.UserBean;
import com.mellaren.sun.mivinex.metadata.SchProTestAllSubjectInformation;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.metadata.SchProTestUserInformation;
import com.mellaren.sun.mivinex.metadata.SchSubSubjectAndChapterMetaData;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;
import com.mellaren.sun.mivinex.metadata.TestHistoryMetadata;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;
import com.mellaren.sun.mivinex.utility.Utility;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The scheduler's data source on the content database (tablet_emb_db.db): the tablet engine's
 * CommentsDataSource, with the reads of the scheduler and report screens (racks with their names
 * and colours, a subject's chapters and the time spent on their services, questions and answers)
 * and, before Lollipop, the learner's plans, notifications, reports and tests kept in the same
 * database. Its own methods open the database when it is not open yet; the content reads open it
 * read-only, the writes read-write. Rack colours are the racks' "color_code" container details.
 */
public class CommentsDataSource extends com.com.em.db.CommentsDataSource {

    private LoliPopCommentDataSource.DataPassListener listener;
    private Context context;
    private String query = "";

    public CommentsDataSource(Context context) {
        super(context);
        this.context = context;
    }

    public CommentsDataSource(Context context, LoliPopCommentDataSource.DataPassListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /** The query that getQuestionsDetails_MCQ() and the inherited readers run. */
    public CommentsDataSource(Context context, String strQuery, String tabName) {
        super(context, strQuery, tabName);
        this.context = context;
        this.query = strQuery;
    }

    /** The content database, opened read-only when not open; null when it cannot be opened. */
    SQLiteDatabase contentDb() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return database;
    }

    /** The content database opened for writing. */
    private SQLiteDatabase db() {
        if (database == null || !database.isOpen() || database.isReadOnly()) {
            open2();
        }
        return database;
    }

    /**
     * Tells the listener a question of the content: its text, difficulty, explanation and its first
     * four options in their order (ids and texts; "" where it has fewer).
     */
    public void getQuesTeacherDescriptionByQuesSet(String questionId) {
        if (listener == null) {
            return;
        }
        Cursor question = contentDb().rawQuery("select question, question_teacher_desc, difficulty_master_id from questions where question_id = ?",
                new String[]{questionId});
        if (!question.moveToFirst()) {
            question.close();
            return;
        }
        String text = question.getString(0);
        String description = question.getString(1);
        String difficulty = question.getString(2);
        question.close();
        String[] ids = {"", "", "", ""};
        String[] options = {"", "", "", ""};
        Cursor answers = database.rawQuery("select answer_id, answer from answers where question_id = ? and status = 1 order by answer_order",
                new String[]{questionId});
        for (int i = 0; i < 4 && answers.moveToNext(); i++) {
            ids[i] = answers.getString(0);
            options[i] = answers.getString(1);
        }
        answers.close();
        listener.onQuesOptionDataOption(questionId, text, difficulty, description, ids[0], ids[1], ids[2], ids[3],
                options[0], options[1], options[2], options[3]);
    }

    /**
     * "Subject - Chapter" for a chapter rack: the name of the rack's subject (third rack of its
     * parent path) and its own name; only the rack's name when the path is shorter.
     */
    public String getSubjectNameAndChapterNameByChapterID(String chapterId) {
        String chapter = getSubjectNameValue(chapterId);
        String[] path = getParentPathValue(chapterId).split(",");
        if (path.length > 2 && !path[2].trim().isEmpty() && !path[2].trim().equals(chapterId)) {
            String subject = getSubjectNameValue(path[2].trim());
            if (subject != null && !subject.isEmpty()) {
                return subject + " - " + chapter;
            }
        }
        return chapter;
    }

    // ------------------------------------------------------------------ racks of the content

    /** The name of a rack's super subject (third rack of its parent path), "" when unknown. */
    String superSubjectName(String rackId) {
        try {
            if (contentDb() == null) {
                return "";
            }
            String[] path = getParentPathValue(rackId).split(",");
            return path.length > 2 ? getSubjectNameValue(path[2].trim()) : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** "Subject - Chapter" of a chapter, "" when the content cannot be read. */
    String chapterTitle(String chapterId) {
        try {
            return contentDb() == null ? "" : getSubjectNameAndChapterNameByChapterID(chapterId);
        } catch (Exception e) {
            return "";
        }
    }

    /** The name of a class rack. */
    public String getClassName(String classRackId) {
        contentDb();
        return getSubjectNameValue(classRackId);
    }

    /** The name of a rack. */
    public String getSubjectNameByRackId(String rackId) {
        contentDb();
        return getSubjectNameValue(rackId);
    }

    /** A rack's colour ("" when it has none). */
    public String getResourceColor(String rackId) {
        return LearnerRecords.firstValue(contentDb(), "select value from container_details where rack_id = ? and col_key = ?",
                new String[]{rackId, SchProTestMiviNexConstants.COLORCODE}, "");
    }

    /** The colour of the racks named by that rack name ("" when they have none). */
    public String getResourceColorCode(String rackNameId) {
        return LearnerRecords.firstValue(contentDb(), "select cd.value from container_details cd join resource_rack rr"
                + " on cd.rack_id = rr.rack_id where rr.rack_name_id = ? and cd.col_key = ?",
                new String[]{rackNameId, SchProTestMiviNexConstants.COLORCODE}, "");
    }

    /** The active racks in a rack (its sub-subjects or chapters), in their order. */
    private Cursor childRacks(String rackId) {
        return contentDb().rawQuery("select rr.rack_id, rn.rack_name_id, rn.name, rr.rack_type_id from resource_rack rr"
                + " join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id = ?"
                + " and rr.client_status = 1 and rr.status = 1 order by rr.`order`", new String[]{rackId});
    }

    /** The sub-subjects or chapters of a rack, for the scheduler's chapter list. */
    public ArrayList<SchSubSubjectAndChapterMetaData> getSubSubjectsAndChapterForSchedular(String rackId) {
        ArrayList<SchSubSubjectAndChapterMetaData> racks = new ArrayList<SchSubSubjectAndChapterMetaData>();
        Cursor cursor = childRacks(rackId);
        while (cursor.moveToNext()) {
            SchSubSubjectAndChapterMetaData rack = new SchSubSubjectAndChapterMetaData();
            rack.setRackId(cursor.getString(0));
            rack.setRackNameId(cursor.getString(1));
            rack.setRackName(cursor.getString(2));
            rack.setRackTypeId(cursor.getString(3));
            racks.add(rack);
        }
        cursor.close();
        return racks;
    }

    /** The sub-subjects or chapters of a rack, as chapters. */
    public ArrayList<ChapterInfo> getChapterInfoForSchedular(String rackId) {
        ArrayList<ChapterInfo> chapters = new ArrayList<ChapterInfo>();
        Cursor cursor = childRacks(rackId);
        while (cursor.moveToNext()) {
            ChapterInfo chapter = new ChapterInfo();
            chapter.setRack_id(cursor.getString(0));
            chapter.setRack_name_id(cursor.getString(1));
            chapter.setName(cursor.getString(2));
            chapter.setRack_type_id(cursor.getString(3));
            chapters.add(chapter);
        }
        cursor.close();
        return chapters;
    }

    /** The learner's name, board and class (user table), the class rack holding the subjects. */
    public SchProTestUserInformation getUserBoardAndSubjectContainerId(String userId) {
        SchProTestUserInformation user = new SchProTestUserInformation();
        Cursor cursor = contentDb().rawQuery("select display_name, board_id, class_id from user where user_id = ?", new String[]{userId});
        if (cursor.moveToFirst()) {
            user.setDisplayName(LearnerRecords.text(cursor, "display_name"));
            user.setBoardName(getSubjectNameValue(LearnerRecords.text(cursor, "board_id")));
            user.setClassName(getSubjectNameValue(LearnerRecords.text(cursor, "class_id")));
            user.setSubjectContainerRackId(LearnerRecords.text(cursor, "class_id"));
        }
        cursor.close();
        return user;
    }

    /** The subjects in the class rack with their colours. */
    public ArrayList<SchProTestAllSubjectInformation> getAllSubjectsInformation(String classRackId) {
        ArrayList<SchProTestAllSubjectInformation> subjects = new ArrayList<SchProTestAllSubjectInformation>();
        for (ChapterInfo rack : getChapterInfoForSchedular(classRackId)) {
            SchProTestAllSubjectInformation subject = new SchProTestAllSubjectInformation();
            subject.setRackId(rack.getRack_id());
            subject.setSubjectName(rack.getName());
            subject.setColor(getResourceColor(rack.getRack_id()));
            subjects.add(subject);
        }
        return subjects;
    }

    /**
     * The subjects in the class rack, each with its colour and chapters, and each chapter with the
     * services used in it: the time spent (HH:MM:SS, all sittings) and sittings from the progress
     * reports (kept in the backup database from Lollipop on), and the dashboard group of the
     * service (LEARN, PRACTICE ...).
     */
    public ArrayList<SubjectInfo> getProgressInfo(String classRackId, String licenceId) {
        SQLiteDatabase records = 1 == Utility.Osname() ? new LoliPopCommentDataSource(context).db() : contentDb();
        ArrayList<SubjectInfo> subjects = new ArrayList<SubjectInfo>();
        for (ChapterInfo rack : getChapterInfoForSchedular(classRackId)) {
            SubjectInfo subject = new SubjectInfo();
            subject.setRackId(rack.getRack_id());
            subject.setRack_name_id(rack.getRack_name_id());
            subject.setSubject_name(rack.getName());
            subject.setColor_code(getResourceColor(rack.getRack_id()));
            ArrayList<ChapterInfo> chapters = getChapterInfoForSchedular(rack.getRack_id());
            for (ChapterInfo chapter : chapters) {
                chapter.setServices(servicesUsed(records, chapter.getRack_id()));
            }
            subject.setChapters(chapters);
            subjects.add(subject);
        }
        return subjects;
    }

    private ArrayList<ServiceInfo> servicesUsed(SQLiteDatabase records, String chapterId) {
        LinkedHashMap<String, ServiceInfo> services = new LinkedHashMap<String, ServiceInfo>();
        LinkedHashMap<String, Long> seconds = new LinkedHashMap<String, Long>();
        Cursor cursor = records.rawQuery("select board_service_id, service_name, total_time, total_sittings from progress_report"
                + " where board_container_id = ?", new String[]{chapterId});
        while (cursor.moveToNext()) {
            String serviceId = LearnerRecords.text(cursor, "board_service_id");
            ServiceInfo service = services.get(serviceId);
            if (service == null) {
                service = new ServiceInfo();
                service.setBoardServiceId(serviceId);
                service.setRackId(chapterId);
                service.setServiceName(LearnerRecords.text(cursor, "service_name"));
                service.setTotalSitting("0");
                Cursor group = contentDb().rawQuery("select dg.dashboard_group_id, dg.group_name from mapped_dashboard_group mg"
                        + " join dashboard_group dg on mg.dashboard_group_id = dg.dashboard_group_id where mg.service_id = ?",
                        new String[]{serviceId});
                if (group.moveToFirst()) {
                    service.setDashboardGroupId(group.getString(0));
                    service.setGroupName(group.getString(1));
                }
                group.close();
                services.put(serviceId, service);
                seconds.put(serviceId, 0L);
            }
            seconds.put(serviceId, seconds.get(serviceId) + seconds(LearnerRecords.text(cursor, "total_time")));
            service.setTotalSitting(String.valueOf(Math.max(Integer.parseInt(service.getTotalSitting()),
                    cursor.getInt(cursor.getColumnIndex("total_sittings")))));
        }
        cursor.close();
        for (String serviceId : services.keySet()) {
            long total = seconds.get(serviceId);
            services.get(serviceId).setTotalTime(String.format("%02d:%02d:%02d", total / 3600, total / 60 % 60, total % 60));
        }
        return new ArrayList<ServiceInfo>(services.values());
    }

    /** Seconds of an HH:MM:SS (or MM:SS) time, 0 when it is not one. */
    private static long seconds(String time) {
        long total = 0;
        try {
            for (String part : time.split(":")) {
                total = total * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return total;
    }

    /** The board rack of a container's path that has a custom board, "" when none has. */
    public String getCustomBoardRack_Id(String containerId) {
        contentDb();
        for (String rackId : getParentPathValue(containerId).split(",")) {
            String board = LearnerRecords.firstValue(contentDb(), "select rack_id from custom_board_rack where rack_id = ?",
                    new String[]{rackId.trim()}, "");
            if (!board.isEmpty()) {
                return board;
            }
        }
        return "";
    }

    // ------------------------------------------------------------------ questions of the content

    /** The questions the query (given at construction) reads, with their type and flags. */
    public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails_MCQ() {
        ArrayList<QuestionTypeQuestionsDetailsBean> questions = new ArrayList<QuestionTypeQuestionsDetailsBean>();
        Cursor cursor = contentDb().rawQuery(query, null);
        while (cursor.moveToNext()) {
            QuestionTypeQuestionsDetailsBean question = new QuestionTypeQuestionsDetailsBean();
            question.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
            question.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
            question.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
            question.setQuestion_teacher_desc(LearnerRecords.text(cursor, "question_teacher_desc"));
            question.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
            question.setQuestion_text(LearnerRecords.text(cursor, "question"));
            question.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
            question.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
            question.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
            question.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
            question.setQuestion_tye(LearnerRecords.text(cursor, "question_type"));
            questions.add(question);
        }
        cursor.close();
        return questions;
    }

    /** The first value the query gives ("" when none): here the text of an answer. */
    public String getAllLocalAnswerData1(String sql) {
        return LearnerRecords.firstValue(contentDb(), sql, null, "");
    }

    // ------------------------------------------------------------------ content from the server

    /** Updates the rows the condition names, inserting the row when there is none. */
    private void upsert(String table, ContentValues values, String where, String... args) {
        if (db().update(table, values, where, args) == 0) {
            db().insert(table, null, values);
        }
    }

    /** The knowledge and skill flags of the questions. */
    public void syncQuestionTable(ArrayList<QuestionsBean> questions) {
        for (QuestionsBean question : questions) {
            ContentValues values = new ContentValues();
            values.put(SchProTestDBTableEnum.QuestionColoumnArgs.QUESTION_ID.toString(), question.questionId);
            values.put(SchProTestDBTableEnum.QuestionColoumnArgs.KNOWLEDGE_AND_UNDERSTANDING.toString(), question.knowledgeAndUnderstanding);
            values.put(SchProTestDBTableEnum.QuestionColoumnArgs.SKILL_AND_APPLICATION.toString(), question.skillAndApplication);
            upsert(SchProTestMiviNexConstants.TABLE_QUESTIONS, values, "question_id = ?", question.questionId);
        }
    }

    public void syncAnsTable(ArrayList<AnswerBean> answers) {
        for (AnswerBean answer : answers) {
            ContentValues values = new ContentValues();
            values.put(SchProTestDBTableEnum.AnswerColoumnArgs.ANSWER_ID.toString(), answer.answerId);
            values.put(SchProTestDBTableEnum.AnswerColoumnArgs.QUESTION_ID.toString(), answer.questionId);
            values.put(SchProTestDBTableEnum.AnswerColoumnArgs.ANS_TYPE.toString(), answer.ansType);
            values.put(SchProTestDBTableEnum.AnswerColoumnArgs.ANSWER_ORDER.toString(), answer.ansOrder);
            values.put(SchProTestDBTableEnum.AnswerColoumnArgs.CREATION_DATE.toString(), answer.creationDate);
            values.put(SchProTestDBTableEnum.AnswerColoumnArgs.UPDATION.toString(), answer.updationDate);
            upsert(SchProTestMiviNexConstants.TABLE_ANSWER, values, "answer_id = ?", answer.answerId);
        }
    }

    public void syncQuesAnsTable(ArrayList<QuestionAnswerBean> rows) {
        for (QuestionAnswerBean row : rows) {
            ContentValues values = new ContentValues();
            values.put(SchProTestDBTableEnum.QuestionAnswerColoumnArgs.QUESTION_ANSWER_ID.toString(), row.questionAnswerId);
            values.put(SchProTestDBTableEnum.QuestionAnswerColoumnArgs.QUESTION_ID.toString(), row.questionId);
            values.put(SchProTestDBTableEnum.QuestionAnswerColoumnArgs.ANSWER_ID.toString(), row.answerId);
            upsert(SchProTestMiviNexConstants.TABLE_QUESTION_ANSWER, values, "question_answer_id = ?", row.questionAnswerId);
        }
    }

    public void syncRackTypeTable(ArrayList<RackTypeBean> types) {
        for (RackTypeBean type : types) {
            ContentValues values = new ContentValues();
            values.put(SchProTestMiviNexConstants.RT_RACK_TYPE_ID, type.rackTypeId);
            values.put(SchProTestMiviNexConstants.RACK_TYPE_NAME, type.typeName);
            upsert(SchProTestMiviNexConstants.TABLE_RACK_TYPE, values, "rack_type_id = ?", type.rackTypeId);
        }
    }

    public void syncRackNameTable(ArrayList<RackNameBean> names) {
        for (RackNameBean name : names) {
            ContentValues values = new ContentValues();
            values.put(SchProTestMiviNexConstants.RACK_NAME_ID, name.rackNameID);
            values.put(SchProTestMiviNexConstants.NAME, name.name);
            upsert(SchProTestMiviNexConstants.TABLE_RACK_NAME, values, "rack_name_id = ?", name.rackNameID);
        }
    }

    public void syncContainerDetailsTable(ArrayList<ContainerDetailBean> details) {
        for (ContainerDetailBean detail : details) {
            ContentValues values = new ContentValues();
            values.put(SchProTestDBTableEnum.ContainerDetailsColoumnArgs.RACK_ID.toString(), detail.rackID);
            values.put(SchProTestDBTableEnum.ContainerDetailsColoumnArgs.COL_KEY.toString(), detail.colKey);
            values.put(SchProTestDBTableEnum.ContainerDetailsColoumnArgs.VALUE.toString(), detail.value);
            upsert(SchProTestMiviNexConstants.TABLE_CONTAINER_DETAILS, values, "rack_id = ? and col_key = ?", detail.rackID, detail.colKey);
        }
    }

    public void syncDashboardGroupTable(ArrayList<DashboardGroupBean> groups) {
        for (DashboardGroupBean group : groups) {
            ContentValues values = new ContentValues();
            values.put(SchProTestMiviNexConstants.DASHBOARD_GROP_ID, group.dashboardGroupID);
            values.put(SchProTestMiviNexConstants.GROUP_NAME, group.groupName);
            values.put(SchProTestMiviNexConstants.CREATED_DATE, group.createdDate);
            values.put(SchProTestMiviNexConstants.MODIFIED_DATE, group.modifiedDate);
            upsert(SchProTestMiviNexConstants.TABLE_DASHBOARD_GROUP, values, "dashboard_group_id = ?", group.dashboardGroupID);
        }
    }

    public void syncMappedDashboardGroupTable(ArrayList<MappedDashboardGroupBean> mappings) {
        for (MappedDashboardGroupBean mapping : mappings) {
            ContentValues values = new ContentValues();
            values.put(SchProTestMiviNexConstants.DASHBOARD_GROP_ID, mapping.dashboardGroupID);
            values.put(SchProTestMiviNexConstants.SERVICE_ID, mapping.serviceId);
            values.put(SchProTestMiviNexConstants.CREATED_DATE, mapping.createdDate);
            values.put(SchProTestMiviNexConstants.MODIFIED_DATE, mapping.modifiedDate);
            upsert(SchProTestMiviNexConstants.TABLE_MAPPED_DASHBOARD_GROUP, values, "dashboard_group_id = ? and service_id = ?",
                    mapping.dashboardGroupID, mapping.serviceId);
        }
    }

    public void syncServiceTable(ArrayList<ServiceBean> services) {
        for (ServiceBean service : services) {
            ContentValues values = new ContentValues();
            values.put(SchProTestMiviNexConstants.SERVICE_ID, service.serviceID);
            values.put(SchProTestMiviNexConstants.SERVICE_NAME, service.serviceName);
            values.put(SchProTestMiviNexConstants.CREATION_DATE, service.creationDate);
            values.put(SchProTestMiviNexConstants.UPDATION_DATE, service.updationDate);
            upsert(SchProTestMiviNexConstants.TABLE_SERVICES, values, "service_id = ?", service.serviceID);
        }
    }

    public void syncResourceRackTable(ArrayList<ResourceRackBean> racks) {
        for (ResourceRackBean rack : racks) {
            ContentValues values = new ContentValues();
            values.put(SchProTestMiviNexConstants.RACK_ID, rack.rackID);
            values.put(SchProTestMiviNexConstants.RACK_TYPE_ID, rack.rackTypeID);
            values.put(SchProTestMiviNexConstants.RACK_CONTAINER_ID, rack.rackContainerID);
            values.put(SchProTestMiviNexConstants.RACK_NAME_ID, rack.rackNameID);
            values.put("`" + SchProTestMiviNexConstants.ORDER + "`", rack.order);
            values.put(SchProTestMiviNexConstants.STATUS, rack.status);
            values.put(SchProTestMiviNexConstants.USER_ID, rack.userID);
            values.put(SchProTestMiviNexConstants.TIMESTAMP, rack.timeStamp);
            upsert(SchProTestMiviNexConstants.TABLE_RESOURCE_RACK, values, "rack_id = ?", rack.rackID);
        }
    }

    // ------------------------------------------------------------------ seed data (asset XML)

    /**
     * Adds the rows of a table dump: each child of the root element is a row, its children's
     * names and texts the columns and values. createTable (may be null) makes the table first.
     */
    private void addRows(String table, String createTable, String xml) {
        if (createTable != null) {
            db().execSQL(createTable);
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            ContentValues row = null;
            String column = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                    row = new ContentValues();
                } else if (event == XmlPullParser.START_TAG && parser.getDepth() == 3) {
                    column = parser.getName();
                } else if (event == XmlPullParser.TEXT && column != null && row != null) {
                    row.put("`" + column + "`", parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG && parser.getDepth() == 3) {
                    column = null;
                } else if (event == XmlPullParser.END_TAG && parser.getDepth() == 2 && row != null && row.size() > 0) {
                    db().insert(table, null, row);
                    row = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** How many rows the table holds. */
    private int size(String table) {
        return Integer.parseInt(LearnerRecords.firstValue(db(), "select count(*) from " + table, null, "0"));
    }

    /** Makes the rack type table. */
    public void addRackType() {
        db().execSQL(SchProTestMiviNexConstants.queryTableRackType);
    }

    public int getRackTypeSize() {
        return size(SchProTestMiviNexConstants.TABLE_RACK_TYPE);
    }

    public void addDashboardGroup(String xml) {
        addRows(SchProTestMiviNexConstants.TABLE_DASHBOARD_GROUP, SchProTestMiviNexConstants.queryTableDashbaoardGroup, xml);
    }

    public int getDashboardGroup() {
        return size(SchProTestMiviNexConstants.TABLE_DASHBOARD_GROUP);
    }

    public void addMappedDashboardGroup(String xml) {
        addRows(SchProTestMiviNexConstants.TABLE_MAPPED_DASHBOARD_GROUP, SchProTestMiviNexConstants.queryTableMappedDashboardGroup, xml);
    }

    public int getMappedDashboardGroup() {
        return size(SchProTestMiviNexConstants.TABLE_MAPPED_DASHBOARD_GROUP);
    }

    public void addService(String xml) {
        addRows(SchProTestMiviNexConstants.TABLE_SERVICES, SchProTestMiviNexConstants.queryTableServices, xml);
    }

    public int getService() {
        return size(SchProTestMiviNexConstants.TABLE_SERVICES);
    }

    public void addSubjectProgress(String xml) {
        addRows(SchProTestMiviNexConstants.TABLE_PROGRESS_REPORT, SchProTestMiviNexConstants.queryTableProgressReport, xml);
    }

    public int getSubjectProgress() {
        return size(SchProTestMiviNexConstants.TABLE_PROGRESS_REPORT);
    }

    public void addUser(String xml) {
        addRows(SchProTestMiviNexConstants.TABLE_USER, SchProTestMiviNexConstants.queryTableUser, xml);
    }

    public int getUser() {
        return size(SchProTestMiviNexConstants.TABLE_USER);
    }

    public void addRackName(String xml) {
        addRows(SchProTestMiviNexConstants.TABLE_RACK_NAME, SchProTestMiviNexConstants.queryTableRackName, xml);
    }

    public int getRackNameSize() {
        return size(SchProTestMiviNexConstants.TABLE_RACK_NAME);
    }

    public void addResourceRack(String xml) {
        addRows(SchProTestMiviNexConstants.TABLE_RESOURCE_RACK, SchProTestMiviNexConstants.queryTableResourceRack, xml);
    }

    public int getResourceRackSize() {
        return size(SchProTestMiviNexConstants.TABLE_RESOURCE_RACK);
    }

    public void addQuizSet(String xml) {
        addRows(SchProTestMiviNexConstants.TABLE_QUIZ_SET, null, xml);
    }

    public void addQuizSetChapter(String xml) {
        addRows(SchProTestMiviNexConstants.TABLE_QUIZ_SET_CHAPTER, null, xml);
    }

    public void addQuizSetChapterQues(String xml) {
        addRows(SchProTestMiviNexConstants.TABLE_QUIZ_SET_CHAPTER_QUES, null, xml);
    }

    // ------------------------------------------------------------------ the learner's records (before Lollipop)

    /** The plans of the scheduler's list (see LoliPopCommentDataSource). */
    public ArrayList<ScheduleMetadata> getAllScheduledLesionPlanByDate(String userId, String filter) {
        return named(LearnerRecords.plansForList(db(), filter));
    }

    public ArrayList<ScheduleMetadata> getScheduledLesionPlanByDate(String userId, String date) {
        return named(LearnerRecords.plansOfDate(db(), date));
    }

    public ArrayList<ScheduleMetadata> getAllMonthScheduledLesionPlan(String userId, int month, int year) {
        return named(LearnerRecords.plansOfMonth(db(), month, year));
    }

    public ArrayList<ScheduleMetadata> getOverdueScheduledLesionPlan(String userId, String date) {
        return named(LearnerRecords.overduePlans(db(), date));
    }

    /** Stores new plans (the content database is the licence's own); true when all are stored. */
    public boolean addNewSchedule(ArrayList<ScheduleMetadata> plans, boolean replace, String licenceId) {
        int stored = LearnerRecords.addPlans(db(), plans, replace, null);
        return stored > 0 && stored == plans.size();
    }

    public long insertintScheduleDataInDB(ArrayList<ScheduleMetadata> plans) {
        return LearnerRecords.addPlans(db(), plans, true, null);
    }

    public boolean reScheuledEvent(String uuid, ScheduleMetadata plan) {
        return LearnerRecords.movePlan(db(), uuid, plan);
    }

    public boolean updateScheuledStatus(String uuid) {
        return LearnerRecords.setPlanStatus(db(), uuid, "is_completed", "1");
    }

    public boolean deleteScheduledLessionPlan(String uuid) {
        return LearnerRecords.setPlanStatus(db(), uuid, "status", LearnerRecords.PLAN_DELETED);
    }

    public boolean acceptScheduledLessionPlan(String uuid) {
        return LearnerRecords.setPlanStatus(db(), uuid, "status", "1");
    }

    public ArrayList<ScheduleMetadata> getNewScheduleDataForSync(String userId) {
        return LearnerRecords.newPlans(db());
    }

    public ArrayList<ScheduleMetadata> getUpdateScheduleDataForSync(String userId) {
        return LearnerRecords.changedPlans(db());
    }

    public ArrayList<ScheduleMetadata> getUpdatedScheduleDataForSync(String userId) {
        return LearnerRecords.changedPlans(db());
    }

    public void updatedScheduleDataAfterSync(ArrayList<ScheduleMetadata> plans, String type, String serverData) {
        LearnerRecords.plansSynced(db(), plans);
    }

    public String getMaxUUID() {
        return LearnerRecords.newestUuid(db(), "t_lesson_plan", "plan_id");
    }

    private ArrayList<ScheduleMetadata> named(ArrayList<ScheduleMetadata> plans) {
        for (ScheduleMetadata plan : plans) {
            plan.setSuperSubject(superSubjectName(String.valueOf(plan.getSubject_rack_id())));
        }
        return plans;
    }

    public ArrayList<SchProTestNotificationMetaData> getAllNotifications(String userId) {
        return LearnerRecords.notifications(db(), null);
    }

    public void deleteNotification(String uuid) {
        LearnerRecords.setNotificationStatus(db(), uuid, LearnerRecords.NOTIFICATION_DELETED);
    }

    public void updatedNotificatioTable(String uuid) {
        LearnerRecords.setNotificationStatus(db(), uuid, LearnerRecords.NOTIFICATION_READ);
    }

    public ArrayList<SchProTestNotificationMetaData> getNotificationdataForSync(String userId) {
        return LearnerRecords.changedNotifications(db());
    }

    public void syncSeverNotificationsToLocalDB(ArrayList<SchProTestNotificationMetaData> list, boolean replace) {
        LearnerRecords.addNotifications(db(), list, replace, null);
    }

    public void updatedNotificationDataAfterSync(ArrayList<SchProTestNotificationMetaData> list) {
        LearnerRecords.notificationsSynced(db(), list);
    }

    public void syncProgressReportTable(ArrayList<ProgressReportBean> reports, boolean replace) {
        LearnerRecords.addReports(db(), reports, replace, null);
    }

    public String getTotalSittingsReport(String query) {
        return LearnerRecords.firstValue(db(), query, null, "0");
    }

    public ArrayList<ProgressReportBean> getNonSyncReportData() {
        return LearnerRecords.unsyncedReports(db());
    }

    public void updateReportDataAfterSync(ArrayList<ProgressReportBean> reports) {
        LearnerRecords.reportsSynced(db(), reports);
    }

    public String getMaxUUIDProgressReport() {
        return LearnerRecords.newestUuid(db(), "progress_report", "id");
    }

    public ArrayList<QuizSetBean> getQuizSetNonSyncData() {
        return LearnerRecords.unsyncedSets(db(), null, null);
    }

    public ArrayList<QuizSetChapterBean> getQuizSetChapterdata(ArrayList<QuizSetBean> sets) {
        return LearnerRecords.setChapters(db(), sets);
    }

    public ArrayList<QuizSetChapterQuestionBean> getQuizSetChapterQuesdata(ArrayList<QuizSetChapterBean> chapters) {
        return LearnerRecords.setQuestions(db(), chapters);
    }

    public ArrayList<QuizAnsBean> getQuizAnsData(ArrayList<QuizSetChapterQuestionBean> questions) {
        return LearnerRecords.answers(db(), questions);
    }

    public void updateQuizDataAfterSync(ArrayList<QuizSetBean> sets) {
        LearnerRecords.setsSynced(db(), sets);
    }

    public void syncQuizSetTable(ArrayList<QuizSetBean> sets) {
        LearnerRecords.storeSets(db(), sets, null);
    }

    public void syncQuizSetChapterTable(ArrayList<QuizSetChapterBean> chapters) {
        LearnerRecords.storeSetChapters(db(), chapters);
    }

    public void syncQuizSetChapterQuesTable(ArrayList<QuizSetChapterQuestionBean> questions) {
        LearnerRecords.storeSetQuestions(db(), questions);
    }

    public void syncQuizAnsTable(ArrayList<QuizAnsBean> answers) {
        LearnerRecords.storeAnswers(db(), answers);
    }

    public String getInservalueForduplicate(String uuid) {
        return LearnerRecords.firstValue(db(), "select count(*) from quiz_set where uuid = ?", new String[]{uuid}, "0");
    }

    public String getChapterId(String query) {
        return LearnerRecords.firstValue(db(), query, null, "");
    }

    public String getChapterQuesId(String query) {
        return LearnerRecords.firstValue(db(), query, null, "");
    }

    public String getQuizsetId(String query) {
        return LearnerRecords.firstValue(db(), query, null, "");
    }

    public String userAnswerId(String query) {
        return LearnerRecords.firstValue(db(), query, null, "");
    }

    public String userAnswerStatus(String query) {
        return LearnerRecords.firstValue(db(), query, null, "");
    }

    public ArrayList<McqTestBean> getinfoaboutsitting(String chapterId) {
        return LearnerRecords.sittings(db(), chapterId);
    }

    public ArrayList<QuizSetChapterQuesBeans> getinfoforquizsetchapterquestionid(String quizSetChapterId) {
        return LearnerRecords.chapterQuestions(db(), quizSetChapterId);
    }

    public ArrayList<Tabularbean> getinfofortestdetail(String quizSetChapterId) {
        return LearnerRecords.chapterQuestionRows(db(), quizSetChapterId);
    }

    public ArrayList<QuizAnsBean> getinfo(String quizSetChapterId) {
        return LearnerRecords.chapterAnswers(db(), quizSetChapterId);
    }

    public TestResultMetadata getChapterTestResult(String quizSetChapterId, String setId) {
        return LearnerRecords.chapterResult(db(), db(), quizSetChapterId, setId, null);
    }

    public TestHistoryMetadata getTestResult(String chapterId) {
        TestHistoryMetadata history = new TestHistoryMetadata();
        history.setChapterName(chapterTitle(chapterId));
        for (String[] test : LearnerRecords.chapterTests(db(), chapterId, false)) {
            history.getTestResultMetadataArrayList().add(LearnerRecords.chapterResult(db(), db(), test[0], test[1], null));
        }
        return history;
    }

    public ArrayList<TestResultMetadata> getChaptersMCQTestDataNew(String chapterId) {
        ArrayList<TestResultMetadata> results = new ArrayList<TestResultMetadata>();
        for (String[] test : LearnerRecords.chapterTests(db(), chapterId, true)) {
            results.add(LearnerRecords.chapterResult(db(), db(), test[0], test[1], null));
        }
        return results;
    }

    public int checkIfSynckAvailable(String userId) {
        return LearnerRecords.unsyncedCount(db());
    }

    public void syncUserTable(UserBean user) {
        LearnerRecords.storeUser(db(), user);
    }
}
