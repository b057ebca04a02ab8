package app.listener;

import com.privitia.lecturecapturelib.models.Backpack;

/**
 * Told when the user taps a backpack item (to open, download or cancel it).
 */
public interface BackpackListener {
    void onBackpackClick(Backpack backpack, int position);
}
