package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;

/**
 * The expert advice of a practice test report.
 */
public class Model_Expert_Advice implements Serializable {
}
