package com.android.em.process;

/**
 * The player of iSpring content (presentations converted to HTML, already decrypted into the
 * temporary folder or plain on the card): the content player, opened with the same extras.
 */
public class MainActivityIspringNor extends MainActivity {
}
