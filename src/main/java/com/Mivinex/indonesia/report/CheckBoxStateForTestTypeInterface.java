/*
 * Single-method callback that passes a checked state to its implementer through addIdd.
 */
package com.Mivinex.indonesia.report;

public interface CheckBoxStateForTestTypeInterface {
    void addIdd(boolean isChecked);
}
