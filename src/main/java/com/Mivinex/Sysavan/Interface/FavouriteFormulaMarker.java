package com.Mivinex.Sysavan.Interface;

public interface FavouriteFormulaMarker {
    void onFormulaMarked(int isFavourite, int formulaId, int formulaPosition, int isNeedNotifyDataChanged);
}
