package loaders;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.Cursor;

import callbacks.CursorCallback;
import database.LectureDatabase;

/**
 * A loader that reads one cursor from the lecture database off the main thread and hands it to
 * the screen's CursorCallback. The subclasses name the query.
 */
public abstract class DatabaseCursorLoader extends AsyncTaskLoader<Cursor> {

    protected final LectureDatabase database;
    private final CursorCallback callback;

    protected DatabaseCursorLoader(Context context, LectureDatabase database, CursorCallback callback) {
        super(context);
        this.database = database;
        this.callback = callback;
    }

    protected abstract Cursor query();

    @Override
    public Cursor loadInBackground() {
        return query();
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public void deliverResult(Cursor cursor) {
        if (isReset()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        callback.onCursorLoaded(cursor);
        super.deliverResult(cursor);
    }
}
