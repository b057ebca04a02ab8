package com.com.em.emannotate;

import com.android.em.process.EmPresentation;

/**
 * The presentation player the screens open on Android 9 and later on the tablets they name: the
 * presentation player, opened with the same extras.
 */
public class EmPresentationNew extends EmPresentation {
}
