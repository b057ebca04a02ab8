/*
 * Keeps one TestEngineModel and one ProctoringDataModelResponse in a single process-wide object,
 * so separate screens of an instant test can share them without passing them in intents. The
 * values live only in memory and last only as long as the process.
 */
package com.Mivinex.india_new_jan_2019.instant_test.model;

import com.Mivinex.Sysavan.proctoring.model.ProctoringDataModelResponse;
import com.torvirix.models.TestEngineModel;

public class InstantTestDataPrefrence {

    private TestEngineModel testEngineModel;

    public ProctoringDataModelResponse getProctoringDataModelResponse() {
        return proctoringDataModelResponse;
    }

    public void setProctoringDataModelResponse(ProctoringDataModelResponse proctoringDataModelResponse) {
        this.proctoringDataModelResponse = proctoringDataModelResponse;
    }

    private ProctoringDataModelResponse proctoringDataModelResponse;

    /**
     * volatile makes the fully built instance visible to other threads as soon as it is assigned,
     * which the unlocked read in getInstance relies on.
     */
    private static volatile InstantTestDataPrefrence instance;
    public static InstantTestDataPrefrence getInstance() {
        // The fast path skips the lock once the instance exists; the second null check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance != null) return instance;
        synchronized (InstantTestDataPrefrence.class) {
            if (instance == null) {
                instance = new InstantTestDataPrefrence();
            }
            return instance;
        }
    }

    private InstantTestDataPrefrence() {
    }


    public TestEngineModel getTestEngineModel() {
        return testEngineModel;
    }

    public void setTestEngineModel(TestEngineModel testEngineModel) {
        this.testEngineModel = testEngineModel;
    }
}
