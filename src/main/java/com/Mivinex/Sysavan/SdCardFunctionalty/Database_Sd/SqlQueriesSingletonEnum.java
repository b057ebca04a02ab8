/*
 * The single enum constant builds one DatabaseQueries when the enum initializes, and getQueries
 * returns that same object to every caller.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd;

/**
* Holds a reusable instance of the queries
**/
public enum SqlQueriesSingletonEnum {

    INSTANCE;

    private final DatabaseQueries dbQueries;

    public static SqlQueriesSingletonEnum getInstance() {
        return INSTANCE;
    }

    private SqlQueriesSingletonEnum() {
        dbQueries = new DatabaseQueries();
    }

    public DatabaseQueries getQueries() {
        return dbQueries;
    }
}
