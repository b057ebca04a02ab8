package com.Mivinex.Sysavan.Practice_Test.Models.overallprogress;

/**
 * The answer of the overall progress request.
 */
public class Graph {
}
