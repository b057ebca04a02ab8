package com.Mivinex.Sysavan.Models;

/**
 * An entry of a recently taken test's proficiency list.
 */
public class LPT_ProficiencyTest_Setget {
}
