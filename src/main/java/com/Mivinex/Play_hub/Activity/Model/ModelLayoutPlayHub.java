package com.Mivinex.Play_hub.Activity.Model;

import com.Mivinex.Play_hub.Activity.Map.MAPIPlayHubItem;

import java.util.ArrayList;

/** A game page's state: the items of the game read from its play list (kept across a configuration change). */
public class ModelLayoutPlayHub {

    public ArrayList<MAPIPlayHubItem> mapiPlayHubItems;

    public ArrayList<MAPIPlayHubItem> getMapiPlayHubItems() {
        return mapiPlayHubItems;
    }

    public void setMapiPlayHubItems(ArrayList<MAPIPlayHubItem> mapiPlayHubItems) {
        this.mapiPlayHubItems = mapiPlayHubItems;
    }
}
