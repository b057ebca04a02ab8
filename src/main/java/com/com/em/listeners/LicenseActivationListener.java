/*
 * Single no-argument callback signalling that license activation has happened.
 */
package com.com.em.listeners;

public interface LicenseActivationListener {
    void onLicenseActivated();
}
