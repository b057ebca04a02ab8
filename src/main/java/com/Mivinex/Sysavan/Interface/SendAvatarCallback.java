/*
 * Callback to open an avatar dialog given type, switch position and category.
 */
package com.Mivinex.Sysavan.Interface;

public interface SendAvatarCallback {
    void openAvatarDialog(int type, int switchPos, String category_avatar);
}
