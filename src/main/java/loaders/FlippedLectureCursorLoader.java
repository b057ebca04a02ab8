package loaders;

import android.content.Context;
import android.database.Cursor;

import callbacks.CursorCallback;
import database.LectureDatabase;

/**
 * The stored flipped lectures of one subject and session.
 */
public class FlippedLectureCursorLoader extends DatabaseCursorLoader {

    private final int subjectId;
    private final int sessionId;

    public FlippedLectureCursorLoader(Context context, LectureDatabase database, CursorCallback callback, int subjectId, int sessionId) {
        super(context, database, callback);
        this.subjectId = subjectId;
        this.sessionId = sessionId;
    }

    @Override
    protected Cursor query() {
        return database.getFlippedLectureCursor(subjectId, sessionId);
    }
}
