package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;

/**
 * A chapter of a subject's expert advice in a practice test report.
 */
public class Model_Chapter_Detail implements Serializable {
}
