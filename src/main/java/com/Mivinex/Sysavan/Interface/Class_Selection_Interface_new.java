package com.Mivinex.Sysavan.Interface;

public interface Class_Selection_Interface_new {
    void class_selection_fun(String board_id, String class_id);
}
