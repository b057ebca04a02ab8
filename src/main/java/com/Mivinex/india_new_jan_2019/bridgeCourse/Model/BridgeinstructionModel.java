/*
 * Holds one instruction line for the bridge course list; the text comes in through the
 * one-argument constructor or the setter and is read back through the getter.
 */
package com.Mivinex.india_new_jan_2019.bridgeCourse.Model;

public class BridgeinstructionModel {

    public BridgeinstructionModel() {
    }

    private String bridge_instruction;

    public String getBridge_instruction() {
        return bridge_instruction;
    }

    public void setBridge_instruction(String bridge_instruction) {
        this.bridge_instruction = bridge_instruction;
    }
    public BridgeinstructionModel(String bridge_instruction) {
        this.bridge_instruction = bridge_instruction;
    }
}
