package loaders;

import android.content.Context;
import android.database.Cursor;

import callbacks.CursorCallback;
import database.LectureDatabase;

/**
 * The stored subjects of the user.
 */
public class SubjectsLoader extends DatabaseCursorLoader {

    public SubjectsLoader(Context context, LectureDatabase database, CursorCallback callback) {
        super(context, database, callback);
    }

    @Override
    protected Cursor query() {
        return database.getSubjectCursor();
    }
}
