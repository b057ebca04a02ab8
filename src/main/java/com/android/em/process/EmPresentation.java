package com.android.em.process;

/**
 * The player of presentation content played straight from its page (Constants.DirectData 1): the
 * content player, opened with the same extras.
 */
public class EmPresentation extends MainActivity {
}
