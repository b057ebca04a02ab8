/*
 * Callback reporting integer percentage progress per task type, and a success result string.
 */
package com.Mivinex.Sysavan.Interface;

public interface VideoProgressListener {
    void setPercentage(String taskType,int percentage);
    void handleVideoDownloadSuccess(String result);
}
