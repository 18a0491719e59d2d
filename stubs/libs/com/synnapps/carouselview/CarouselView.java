/*
 * Stand-in for the com.synnapps carousel-view library, which no registry here serves: shows one
 * page at a time in an ImageView and moves to the next page on a tap.
 */
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows page 0 once both the page count and the ImageListener are set; each tap shows the next
 * page, back to 0 after the last. Every page is drawn by the ImageListener.
 */
public class CarouselView extends FrameLayout {

    private final ImageView imageView;
    private ImageListener imageListener;
    private int pageCount;
    private int currentPage;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (pageCount > 0) {
                showPage((currentPage + 1) % pageCount);
            }
        });
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        showPage(0);
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
        showPage(0);
    }

    private void showPage(int page) {
        currentPage = page;
        if (imageListener != null && page < pageCount) {
            imageListener.setImageForPosition(page, imageView);
        }
    }
}
