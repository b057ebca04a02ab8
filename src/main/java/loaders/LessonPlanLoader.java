package loaders;

import android.content.Context;
import android.database.Cursor;

import callbacks.CursorCallback;
import database.LectureDatabase;

/**
 * The units of the lesson plan of one subject and session.
 */
public class LessonPlanLoader extends DatabaseCursorLoader {

    private final int subjectId;
    private final int sessionId;

    public LessonPlanLoader(Context context, LectureDatabase database, CursorCallback callback, int subjectId, int sessionId) {
        super(context, database, callback);
        this.subjectId = subjectId;
        this.sessionId = sessionId;
    }

    @Override
    protected Cursor query() {
        return database.getLessonUnitCursor(subjectId, sessionId);
    }
}
