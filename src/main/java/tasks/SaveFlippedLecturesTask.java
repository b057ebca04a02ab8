package tasks;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privitia.lecturecapturelib.models.Backpack;
import com.privitia.lecturecapturelib.models.FlippedLectureCategory;
import com.privitia.lecturecapturelib.models.Lecture;
import com.privitia.lecturecapturelib.models.LectureUnit;
import com.privitia.lecturecapturelib.models.Subject;

import java.util.ArrayList;

import app.model.ContentType;
import callbacks.RefreshListener;
import database.LectureDatabase;

/**
 * Writes a list the server sent (json array text) into the lecture database off the main thread,
 * replacing what was stored for it (the user's subjects, or the lectures, flipped lectures, lesson
 * plan or backpack of one subject and session), then tells the screen to reload.
 */
public class SaveFlippedLecturesTask extends AsyncTask<ContentType, Void, Boolean> {

    private final String json;
    private final int subjectId;
    private final int sessionId;
    private final RefreshListener refreshListener;

    public SaveFlippedLecturesTask(String json, int subjectId, int sessionId, RefreshListener refreshListener) {
        this.json = json;
        this.subjectId = subjectId;
        this.sessionId = sessionId;
        this.refreshListener = refreshListener;
    }

    @Override
    protected Boolean doInBackground(ContentType... types) {
        Gson gson = new Gson();
        LectureDatabase db = new LectureDatabase();
        db.initialize();
        try {
            for (ContentType type : types) {
                switch (type) {
                    case SUBJECTS:
                        ArrayList<Subject> subjects = gson.fromJson(json, new TypeToken<ArrayList<Subject>>() {
                        }.getType());
                        db.deleteTableRows("Subjects");
                        db.saveSubjects(subjects);
                        break;
                    case LECTURES:
                        ArrayList<Lecture> lectures = gson.fromJson(json, new TypeToken<ArrayList<Lecture>>() {
                        }.getType());
                        db.saveLectures(lectures, subjectId, sessionId, false, false, false);
                        break;
                    case FLIPPED_LECTURES:
                        ArrayList<FlippedLectureCategory> categories = gson.fromJson(json,
                                new TypeToken<ArrayList<FlippedLectureCategory>>() {
                                }.getType());
                        db.saveFlippedLectures(categories, subjectId, sessionId);
                        break;
                    case LESSON_PLAN:
                        ArrayList<LectureUnit> units = gson.fromJson(json, new TypeToken<ArrayList<LectureUnit>>() {
                        }.getType());
                        db.saveLectureUnits(units, subjectId, sessionId);
                        break;
                    case SUBJECT_BACKPACK:
                        ArrayList<Backpack> backpacks = gson.fromJson(json, new TypeToken<ArrayList<Backpack>>() {
                        }.getType());
                        db.saveBackpacks(backpacks, subjectId, sessionId);
                        break;
                }
            }
            return true;
        } finally {
            db.release();
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (refreshListener != null && !isCancelled()) {
            refreshListener.onRefresh();
        }
    }
}
