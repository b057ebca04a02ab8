package com.Mivinex.Sysavan.Interface;

public interface Class_Selection_Interface {
    void onBoardSelected(int index);

    void onClassSelected(int index);

    void class_selection_fun();
}
