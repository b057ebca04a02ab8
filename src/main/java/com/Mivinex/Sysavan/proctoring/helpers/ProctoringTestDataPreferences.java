/*
 * Keeps one shared, in-memory instance in the process that holds the current TestEngineModel and
 * ProctoringDataModelResponse. Callers store them with the setters and read them back anywhere
 * through getInstance. Both getters return null until their setter has been called. Nothing shown
 * here writes the values to storage.
 */
package com.Mivinex.Sysavan.proctoring.helpers;

import com.Mivinex.Sysavan.proctoring.model.ProctoringDataModelResponse;
import com.torvirix.models.TestEngineModel;

public class ProctoringTestDataPreferences {

    /**
     * volatile makes sure that a thread seeing a non-null reference also sees the object fully
     * constructed. The double-checked locking in getInstance depends on this.
     */
    private static volatile ProctoringTestDataPreferences instance = null;
    private TestEngineModel testEngineModel;
    private ProctoringDataModelResponse proctoringDataModelResponse;

    public static ProctoringTestDataPreferences getInstance() {
        // Fast path: once the instance exists, no lock is taken.
        if (instance != null) {
            return instance;
        }
        synchronized (ProctoringTestDataPreferences.class) {
            // Checked again inside the lock, because two threads may both pass the first null
            // check. Only the first one to get in creates the instance.
            if (instance == null) {
                instance = new ProctoringTestDataPreferences();
            }
        }
        return instance;
    }

    private ProctoringTestDataPreferences() {
    }

    public TestEngineModel getTestEngineModel() {
        return testEngineModel;
    }

    public void setTestEngineModel(TestEngineModel testEngineModel) {
        this.testEngineModel = testEngineModel;
    }

    public ProctoringDataModelResponse getProctoringDataModelResponse() {
        return proctoringDataModelResponse;
    }

    public void setProctoringDataModelResponse(ProctoringDataModelResponse proctoringDataModelResponse) {
        this.proctoringDataModelResponse = proctoringDataModelResponse;
    }
}
