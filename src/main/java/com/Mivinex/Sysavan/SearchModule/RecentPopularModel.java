/*
 * Holds two private string lists, one named recent and one named popular.
 */
package com.Mivinex.Sysavan.SearchModule;

import java.util.ArrayList;

public class RecentPopularModel {
    private ArrayList<String> recentList;
    private ArrayList<String> popularList;

}
