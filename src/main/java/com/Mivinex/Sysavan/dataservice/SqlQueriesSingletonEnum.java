/*
 * Enum singleton that holds one DatabaseQueries, built once by the JVM when INSTANCE is
 * initialised on first use of the enum. getInstance and INSTANCE give that same object.
 */
package com.Mivinex.Sysavan.dataservice;

public enum SqlQueriesSingletonEnum {

    INSTANCE;

    private final DatabaseQueries dbQueries;

    public static SqlQueriesSingletonEnum getInstance() {
        return INSTANCE;
    }

    public DatabaseQueries getQueries() {
        return dbQueries;
    }

    private SqlQueriesSingletonEnum() {
        dbQueries = new DatabaseQueries();
    }
}
