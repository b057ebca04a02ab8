/*
 * Stores one Date per signed-in user in preferences, as epoch milliseconds under the given key
 * with the current user's JID appended. Both methods look up that JID through the messenger and
 * hold the same lock, so reads and writes never interleave.
 */
package com.belrozo.videobox.deeplink;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.Date;
import java.util.Optional;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.proguard.DeepLinkStorage;

public final class DeepLinkDateStore implements DeepLinkStorage {
    public static final Companion COMPANION = new Companion();
    /**
     * Shared by getStoredDate and setStoredDate, so a read never runs while a write is in
     * progress.
     */
    private static final Object LOCK = new Object();

    // Dates are stored per signed-in user: the preference key is suffixed with the user's JID.
    @Override
    public Date getStoredDate(String key) {
        synchronized (LOCK) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            String myBuddyJid;
            if (zoomMessenger == null || (myBuddyJid =
                    Optional.ofNullable(zoomMessenger.getMyself()).map(ZoomBuddy::getJid).orElse(
                            null)) == null) {
                // With no messenger or no JID for the current user, nothing is read and null is
                // returned.
                return null;
            }
            // The -1 default marks a missing entry. For example, key "k" and JID "j" read
            // preference "kj".
            long readLongValue = PreferenceUtil.readLongValue(key + myBuddyJid, -1L);
            // Any negative value counts as absent, while a stored 0 still gives a Date at the
            // epoch.
            if (readLongValue < 0) {
                return null;
            }
            return new Date(readLongValue);
        }
    }

    @Override
    public void setStoredDate(String key, Date date) {
        synchronized (LOCK) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger != null) {
                String orElse =
                        Optional.ofNullable(zoomMessenger.getMyself()).map(ZoomBuddy::getJid).orElse(
                                null);
                // Without a JID the write is dropped, so a later read for that user still returns
                // null.
                if (orElse != null) {
                    PreferenceUtil.saveLongValue(key + orElse, date.getTime());
                }
            }

        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
