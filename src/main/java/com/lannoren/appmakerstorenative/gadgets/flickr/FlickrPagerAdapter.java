/*
 * Pager adapter that builds one ImageView per page, loads the full image with Glide, and lets a
 * long press save the shown image to the gallery. It shares a single title view and a single
 * progress bar with its host. The constructor hides the title and shows progress. When any page's
 * load finishes or fails, the title appears and progress hides. setPrimaryItem writes the current
 * page's title.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.utils.CapturePhotoUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class FlickrPagerAdapter extends PagerAdapter {

    /**
     * Item of the page most recently set as primary.
     */
    private FlickrItem flickrItem;
    private Activity mActivity;
    private List<FlickrItem> flickrItemList;
    private TextView tvTitle;
    private ProgressBar progressBar;

    public FlickrPagerAdapter(Activity activity, List<FlickrItem> flickrItemList, TextView textView, ProgressBar progressBar) {
        this.mActivity = activity;
        this.flickrItemList = flickrItemList;
        this.tvTitle = textView;
        this.progressBar = progressBar;

        // The title stays hidden and the spinner visible until the first image load succeeds or
        // fails.
        this.tvTitle.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(mActivity);
        // CENTER does not scale the image; it is centered and cropped if larger than the view.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setAdjustViewBounds(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);

        // Pages load urlImage, which for photoset items is the large "_b" URL.
        String url = flickrItemList.get(position).getUrlImage();

        // A custom target lets both success and failure reveal the title and hide progress. After
        // a failed load the page stays empty, but the spinner still stops.
        Glide.with(mActivity)
                .load(url)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        tvTitle.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        tvTitle.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });

        // A long press asks for confirmation before saving, and returning true consumes the press.
        imageView.setOnLongClickListener(v -> {
            new AlertDialog.Builder(mActivity)
                    .setTitle(mActivity.getString(R.string.save_image))
                    .setMessage(mActivity.getString(R.string.save_image_to_gallery))
                    .setNegativeButton(mActivity.getString(R.string.cancel),
                            (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(mActivity.getString(R.string.ok),
                            (dialog, which) -> saveImageToGallery(imageView.getDrawable())).show();
            return true;
        });
        container.addView(imageView);
        return imageView;
    }

    /**
     * Saves only drawables backed by a bitmap; a null or other drawable type is skipped without
     * notice. The image is titled with the shared title text, which setPrimaryItem sets for the
     * current page.
     */
    private void saveImageToGallery(Drawable drawable) {
        if (drawable == null || !(drawable instanceof BitmapDrawable)) return;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null) return;
        String url = CapturePhotoUtils.insertImage(mActivity.getContentResolver(), bitmap, tvTitle.getText().toString(), null);
        // The success toast appears only when the insert returns a URL; a null result shows
        // nothing.
        if (url != null) {
            Toaster.showShort(mActivity, mActivity.getString(R.string.the_image_is_saved));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem, since the page object is that ImageView.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return flickrItemList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this for the current page, so the shared title follows the page in view.
        flickrItem = flickrItemList.get(position);
        tvTitle.setText(flickrItem.getTitle());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its ImageView, the same object instantiateItem returns.
        return view == object;
    }

}
