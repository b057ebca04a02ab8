/*
 * Declares an empty public class with no members at all.
 */
package com.mellaren.sun.mivinex.db;

public class UserLogsDatabase {
}
