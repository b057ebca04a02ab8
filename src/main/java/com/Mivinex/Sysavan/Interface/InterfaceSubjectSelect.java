package com.Mivinex.Sysavan.Interface;

public interface InterfaceSubjectSelect {
    void onSubjectPosChange(int position, boolean selected);
}
