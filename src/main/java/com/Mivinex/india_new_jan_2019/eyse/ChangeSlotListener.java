/*
 * Single-method callback interface; implementers supply changeSlot, which takes no arguments and
 * returns nothing.
 */
package com.Mivinex.india_new_jan_2019.eyse;

public interface ChangeSlotListener
{
    void changeSlot();
}
