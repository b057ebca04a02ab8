package com.Mivinex.Sysavan.Interface;

public interface Class_Selection_Interface_essa {
    void class_selection_fun(int pos);
}
