package callbacks;

import android.database.Cursor;

/**
 * Receives the cursor a database loader has read, on the main thread.
 */
public interface CursorCallback {
    void onCursorLoaded(Cursor cursor);
}
