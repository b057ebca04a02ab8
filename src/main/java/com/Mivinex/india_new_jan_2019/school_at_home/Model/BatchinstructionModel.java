/*
 * Wraps a single batch instruction string; the no-argument constructor leaves it null, and the
 * setter can replace it at any time.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

public class BatchinstructionModel {
    private String batch_instruction;


    public BatchinstructionModel() {
    }

    public BatchinstructionModel(String batch_instruction) {
        this.batch_instruction = batch_instruction;
    }

    public String getBatch_instruction() {
        return batch_instruction;
    }

    public void setBatch_instruction(String batch_instruction) {
        this.batch_instruction = batch_instruction;
    }
}
