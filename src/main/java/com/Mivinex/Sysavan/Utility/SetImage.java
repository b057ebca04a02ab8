package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.Mivinex.Sysavan.R;
import com.amulyakhare.textdrawable.TextDrawable;
import com.squareup.picasso.Picasso;

/**
 * Colours and pictures for list items: a colour of its own for each name, a round letter badge,
 * and images loaded from the server.
 */
public class SetImage {

    private static final int[] PALETTE = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6, 0xFF4FC3F7,
            0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65, 0xFFD4E157, 0xFFFFD54F,
            0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE};

    /**
     * A colour given as "#RRGGBB" is used as it is; any other text gets a colour of the palette
     * picked from the text, so the same name always gets the same colour.
     */
    public int getRandomColor(String key) {
        if (key != null && key.trim().startsWith("#")) {
            try {
                return Color.parseColor(key.trim());
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (key == null || key.isEmpty()) {
            return PALETTE[0];
        }
        return PALETTE[Math.abs(key.hashCode() % PALETTE.length)];
    }

    /** A round badge with the first letter of the name, in the given colour (or one of its own). */
    public Drawable getRandomColorDrawable(String name, String color) {
        String letter = name == null || name.trim().isEmpty() ? "" : name.trim().substring(0, 1).toUpperCase();
        int fill = color != null && color.trim().startsWith("#") ? getRandomColor(color) : getRandomColor(name);
        return TextDrawable.builder().buildRound(letter, fill);
    }

    /** Loads a picture from the server into the view, with the placeholder while it comes. */
    public void load(String url, ImageView imageView, Context context) {
        if (url == null || url.trim().isEmpty()) {
            imageView.setImageResource(R.mipmap.img_placeholder_new);
            return;
        }
        Picasso.with(context).load(url.trim()).placeholder(R.mipmap.img_placeholder_new)
                .error(R.mipmap.img_placeholder_new).into(imageView);
    }
}
