/*
 * Enum singleton whose one constant creates and holds a single DatabaseQueries for all callers.
 */
package com.com.em.db;

public enum SqlQueriesSingletonEnum {

	INSTANCE;
	
	private final  DatabaseQueries dbQueries = new DatabaseQueries();

	public static SqlQueriesSingletonEnum getInstance()
	{
		return INSTANCE;
	}
	
	public DatabaseQueries getQueries()
	{
		return dbQueries;
	}
	
}
