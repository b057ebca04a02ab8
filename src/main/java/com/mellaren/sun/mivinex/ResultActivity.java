/*
 * Empty class with no members, and it does not extend Activity.
 */
package com.mellaren.sun.mivinex;

public class ResultActivity 
    {
}
