package com.Mivinex.Sysavan.Interface;

public interface Class_Selection_After_OPT {
    void class_selection(String class_id, String className);
}
