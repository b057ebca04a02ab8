/*
 * Row variant of ViewTTSColumn that inflates item_tts_row into itself. It registers each cell from
 * indexStart up to indexEnd under the key "index:rowOrCol", with the changing index first. For
 * every cell it fills the key-to-resource and resource-to-key maps and records the letter of the
 * question word at the same offset. Intersections are posted on the default EventBus.
 */
package com.Mivinex.Play_hub.Activity.Layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.Mivinex.Play_hub.Activity.EventTTSIntersection;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ViewTTSRow extends ViewTTSColumn {


    public ViewTTSRow(Context context) {
        super(context);
    }

    public ViewTTSRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewTTSRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateLayout(Context argContext) {
        LayoutInflater.from(argContext).inflate(R.layout.item_tts_row, this, true);
    }

    @Override
    protected void assignMapCoordinate(ArrayList<String> argColumnCoordinate) {


        // j walks the question word while i walks grid positions. The word must be at least
        // indexEnd - indexStart characters long, or charAt throws.
        int j = 0;

        for (int i = indexStart; i < indexEnd; i++) {
            String coordinateKey = i + ":" + rowOrCol;
            argColumnCoordinate.add(coordinateKey);

            Integer resourceId = getResIdFromIndex(i);

            mapCoordinate.put(coordinateKey, resourceId);

            mapCoordinateInverse.put(resourceId, coordinateKey);

            coordinateToAlphabet.put(coordinateKey, "" + getQuestion().word.charAt(j));


            // a cell already claimed by another word becomes an intersection
            if (coordinate.get(coordinateKey) != null && !coordinate.get(coordinateKey)) {
                // A key already stored as false flips to true. A new key, or one that is already
                // true, is stored as false.
                coordinate.put(coordinateKey, true);
            } else {
                coordinate.put(coordinateKey, false);
            }
            j++;

        }
    }

    @Override
    protected void broadcastIntersection(String indexKey) {
        // The event carries this view's own key, built from getIndexFromResId and rowOrCol,
        // followed by the key passed in.
        EventBus.getDefault().post(new EventTTSIntersection(
                getIndexFromResId() + ":" + rowOrCol,
                indexKey));
    }

    @Override
    protected int getIndexFromCoordinate(String argCoordinate) {
        // Reads the part before the colon, so "4:2" yields 4. A key with a non-numeric first part
        // throws NumberFormatException.
        return Integer.valueOf(argCoordinate.split(":")[0]);
    }
}
