/*
 * Callback that passes one boolean result from a password step to its implementer.
 */
package com.Mivinex.Sysavan.LoginProcess.Task;

public interface CreatePasswordListener {
  void passwordItemlistener(boolean b);
}
