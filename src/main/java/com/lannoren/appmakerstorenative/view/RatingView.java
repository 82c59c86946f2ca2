/*
 * Builds a horizontal row of ImageViews, one per rating point, and fills each one with the image
 * at the remembered URL through Glide. setRating and setHeight both rebuild the whole row and then
 * reload mImageUrl, so size, rating and image can be set in any order and each change shows at
 * once.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * A rating: the gadget's rating image repeated once per point, in a row of the given height.
 */
public class RatingView extends LinearLayout {

    private int mSize;
    /**
     * Starts at 1, so calling setHeight before any setRating builds a row of one image.
     */
    private int mRating = 1;
    private String mImageUrl;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public RatingView(Context context, int size, int rating) {
        super(context);
        setOrientation(HORIZONTAL);
        mSize = size;
        setRating(rating);
    }

    public void setHeight(int size) {
        mSize = size;
        setRating(mRating);
    }

    public void setRating(int rating) {
        mRating = rating;
        removeAllViews();
        // A rating of 0 or less adds no image at all.
        for (int i = 0; i < rating; i++) {
            addView(new ImageView(getContext()), new LayoutParams(mSize > 0 ? mSize : LayoutParams.WRAP_CONTENT,
                    mSize > 0 ? mSize : LayoutParams.WRAP_CONTENT));
        }
        loadImage(mImageUrl);
    }

    public void loadImage(String imageUrl) {
        mImageUrl = imageUrl;
        if (imageUrl == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            Glide.with(this).load(imageUrl).into((ImageView) getChildAt(i));
        }
    }
}
