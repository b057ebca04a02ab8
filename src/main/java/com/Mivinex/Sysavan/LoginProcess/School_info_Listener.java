package com.Mivinex.Sysavan.LoginProcess;

/**
 * Callbacks from the language, board and class lists of the school-details step: each one tells
 * the host that its list closed after a pick, so the host turns that row's arrow back.
 */
public interface School_info_Listener {
    void RotateArrowLange();

    void RotateArrowBoard();

    void RotateArrowClass();
}
