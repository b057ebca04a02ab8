package com.Mivinex.Sysavan.Practice_Test.Models.overallprogress;

/**
 * A key focus area of the weekly test analysis (overall progress).
 */
public class KeyFocusArea {
}
