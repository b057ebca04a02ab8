/*
 * Single-method callback that hands an int size to whoever implements it.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

public interface FreshDeskLinstener {
   void onFinishData(int size);
}
