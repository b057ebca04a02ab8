package loaders;

import android.content.Context;
import android.database.Cursor;

import callbacks.CursorCallback;
import database.LectureDatabase;

/**
 * The backpack (shared files) of one subject and session.
 */
public class SubjectBackpackLoader extends DatabaseCursorLoader {

    private final int subjectId;
    private final int sessionId;

    public SubjectBackpackLoader(Context context, LectureDatabase database, CursorCallback callback, int subjectId, int sessionId) {
        super(context, database, callback);
        this.subjectId = subjectId;
        this.sessionId = sessionId;
    }

    @Override
    protected Cursor query() {
        return database.getBackpackCursor(subjectId, sessionId);
    }
}
