package com.com.em.emannotate;

import com.android.em.process.MainActivityIspringNor;

/**
 * The iSpring content player the screens open on Android 9 and later on the tablets they name:
 * the iSpring player, opened with the same extras.
 */
public class MainActivityIspringNorNew extends MainActivityIspringNor {
}
