/*
 * Stand-in for the com.synnapps carousel-view library, which no registry here serves: fills the
 * ImageView of a CarouselView page.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

/**
 * Sets the image of the page at position, from 0 to the page count less one.
 */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
