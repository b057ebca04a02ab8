package app.lecture.ui;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import database.LectureDatabase;

/**
 * Base of the lists of a subject that are read from the local database (subjects, lectures,
 * lesson plan, flipped lectures, backpack). It opens the database for the fragment's life and
 * runs the loader whose id the subclass set in loaderId; the subclass creates that loader in
 * onCreateLoader, and the loader hands its cursor to the subclass (a CursorCallback).
 * refresh() reruns the loader after new rows have been stored.
 */
public abstract class BaseLectureFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    protected LectureDatabase lectureDatabase;
    protected int loaderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lectureDatabase = new LectureDatabase();
        lectureDatabase.initialize();
    }

    /** Reads what the database already holds while the subclass asks the server for more. */
    @Override
    public void onStart() {
        super.onStart();
        getActivity().getLoaderManager().initLoader(loaderId, null, this);
    }

    public void refresh() {
        if (getActivity() != null && isAdded()) {
            getActivity().getLoaderManager().restartLoader(loaderId, null, this);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            getActivity().getLoaderManager().destroyLoader(loaderId);
        }
        lectureDatabase.release();
        super.onDestroy();
    }
}
