package com.mellaren.sun.mivinex.db.beans;

/**
 * A row of a test's tabular result (TestDetails keeps a list of them, which nothing fills yet).
 */
public class TableData {
}
