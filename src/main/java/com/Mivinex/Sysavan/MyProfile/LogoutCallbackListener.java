/*
 * Callback that DeactivateLicenseTask invokes after its work, letting a pending logout continue.
 */
package com.Mivinex.Sysavan.MyProfile;

public interface LogoutCallbackListener {
    void proceedtologout(Boolean success);
}
