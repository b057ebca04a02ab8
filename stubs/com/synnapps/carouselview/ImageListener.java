/* Replacement for CarouselView's ImageListener (com.synnapps.carouselview, served by no registry here): fills the image view of a carousel page. */
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {

    void setImageForPosition(int position, ImageView imageView);
}
