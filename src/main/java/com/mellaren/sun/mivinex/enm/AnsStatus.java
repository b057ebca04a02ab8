/*
 * Four constants, in the order Right, Wrong, NoAns and Sans, with no fields or methods.
 */
package com.mellaren.sun.mivinex.enm;

public enum AnsStatus
{
    Right,
    Wrong,
    NoAns,
    Sans
}
