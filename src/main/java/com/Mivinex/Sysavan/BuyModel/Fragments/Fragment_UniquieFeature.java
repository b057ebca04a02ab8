package com.Mivinex.Sysavan.BuyModel.Fragments;

/** The package's unique features page (HTML, argument "uniquefeatures"). */
public class Fragment_UniquieFeature extends Fragment_Detail_PackDetails {

    @Override
    protected String detailsKey() {
        return "uniquefeatures";
    }
}
