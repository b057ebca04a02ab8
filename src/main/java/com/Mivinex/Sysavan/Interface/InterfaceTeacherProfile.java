package com.Mivinex.Sysavan.Interface;

public interface InterfaceTeacherProfile {
}
