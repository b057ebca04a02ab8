package com.com.em.emannotate;

/**
 * The licence activation screen of the first activation flow, chosen where
 * Constants.START_NEW_ACTIVATION_SCREEN is off and the deployment is not stand-alone. It is the same
 * screen as DemoPlayerActivity2 (licence id and key entry, activation, renewal and deactivation
 * return with the extras "from_screen" and "active_mode", initilizeLicenseData).
 */
public class DemoPlayerActivity extends DemoPlayerActivity2 {
}
