package loaders;

import android.content.Context;
import android.database.Cursor;

import callbacks.CursorCallback;
import database.LectureDatabase;

/**
 * The backpack files attached to one lecture video.
 */
public class VideoBackpackLoader extends DatabaseCursorLoader {

    private final long videoId;

    public VideoBackpackLoader(Context context, LectureDatabase database, CursorCallback callback, long videoId) {
        super(context, database, callback);
        this.videoId = videoId;
    }

    @Override
    protected Cursor query() {
        return database.getBackpackCursorById(videoId);
    }
}
