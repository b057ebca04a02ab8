/*
 * Callback that receives the adapter position of an item that was removed.
 */
package com.Mivinex.Sysavan.SearchModule;

public interface OnRemoveListener
{
    void onItemRemoved(int adapterPosition);
}
