/*
 * Single-method callback that passes a checked state to its implementer through addId.
 */
package com.Mivinex.indonesia.report;

public interface CheckBoxStateInterface {
    void addId(boolean isChecked);
}
