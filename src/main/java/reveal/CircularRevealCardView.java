/*
 * A MaterialCardView that takes on the CircularRevealWidget contract; its draw and isOpaque
 * overrides defer to the card view.
 */
package reveal;

import circularreveal.CircularRevealWidget;
import circularreveal.CircularRevealWidget.RevealInfo;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.material.card.MaterialCardView;

public class CircularRevealCardView extends MaterialCardView implements CircularRevealWidget {

    @Override
    public void buildCircularRevealCache() {
        throw null;
    }

    @Override
    public void destroyCircularRevealCache() {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Calls straight through to MaterialCardView drawing; no reveal clipping is applied here.
        super.draw(canvas);
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public boolean isOpaque() {
        // Reports whatever MaterialCardView reports.
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int i) {
        throw null;
    }

    @Override
    public void setRevealInfo(RevealInfo revealInfo) {
        throw null;
    }

    protected CircularRevealCardView() {
        super(null);
    }
}
