package com.Mivinex.Sysavan.Interface;

public interface InterfaceAddsSubject {
    void multiPleAubject(String subject_name, String subject_id);
}
