package com.mellaren.sun.mivinex.db;

import android.content.Context;
import android.database.Cursor;

/**
 * The scheduler's reads on the content database: the tablet engine's CommentsDataSource, with the
 * reads of the tablet report screens (a question with its options for the answer key, a rack's
 * subject and chapter name).
 */
public class CommentsDataSource extends com.com.em.db.CommentsDataSource {

    private LoliPopCommentDataSource.DataPassListener listener;

    public CommentsDataSource(Context context) {
        super(context);
    }

    public CommentsDataSource(Context context, LoliPopCommentDataSource.DataPassListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Tells the listener a question of the content: its text, difficulty, explanation and its first
     * four options in their order (ids and texts; "" where it has fewer).
     */
    public void getQuesTeacherDescriptionByQuesSet(String questionId) {
        if (listener == null) {
            return;
        }
        Cursor question = database.rawQuery("select question, question_teacher_desc, difficulty_master_id from questions where question_id = ?",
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
}
