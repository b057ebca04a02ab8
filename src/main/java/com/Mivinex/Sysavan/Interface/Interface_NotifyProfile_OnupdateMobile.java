package com.Mivinex.Sysavan.Interface;

public interface Interface_NotifyProfile_OnupdateMobile {
}
