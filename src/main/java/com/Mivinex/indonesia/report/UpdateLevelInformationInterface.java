/*
 * Callback that hands its implementer a level name as a string.
 */
package com.Mivinex.indonesia.report;

public interface UpdateLevelInformationInterface {
    void updateLevelInfo(String levelName);
}
