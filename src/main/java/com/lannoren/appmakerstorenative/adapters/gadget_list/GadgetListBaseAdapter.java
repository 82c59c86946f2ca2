/*
 * Provides the shared base for the gadget list adapters: it holds the gadget list, the click
 * listener, optional header and footer views, and theme values read once from AppContentSettings
 * at construction. Subclasses call its helpers while binding to style titles, apply transparency,
 * load icons and show the events badge. Clicks reach the listener through onItemClicked.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;
import com.lannoren.appmakerstorenative.utils.GlideApp;

import java.util.List;

/**
 * VH is the view holder type that concrete adapters bind.
 */
public abstract class GadgetListBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * ALPHA is the alpha value, out of 255, that subclasses use for the background when
     * isTransparentColors is set.
     */
    public static final int ALPHA = 150;

    /**
     * Header view of the list, may be null.
     * */
    private View headerView;

    /**
     * Footer view of the list, may be null.
     * */
    private View footerView;

    /**
     * This list is null until setData is called. getItemCount reports 0 in that case, so no bind
     * happens before data arrives.
     */
    private List<RealmGadget> mData;
    private Context mContext;
    private OnGadgetItemClickListener mOnGadgetItemClickListener;


    protected int pressedColor;
    protected int normalColor;
    protected boolean isLight;
    protected boolean isTransparentColors;

    /**
     * Theme colors and flags are copied once here, so an existing adapter does not pick up later
     * changes to the settings.
     */
    public GadgetListBaseAdapter(Context context) {
        mContext = context;
        AppContentSettings appContentSettings = AppContentSettings.Companion.getInstance();
        pressedColor = appContentSettings.getSecondaryMainBackgroundColor();
        normalColor = appContentSettings.getMainBackgroundColor();
        isLight = appContentSettings.isMainLight();
        isTransparentColors = appContentSettings.isTransparentColors();
    }

    /**
     * Keeps the given list reference and asks for a full refresh of every row.
     */
    public void setData(List<RealmGadget> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Only stores the view; this setter does not trigger a refresh.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /**
     * Indexes mData directly with no range or null check.
     */
    public RealmGadget getItem(int position){
        return mData.get(position);
    }

    public void setOnGadgetItemClickListener(OnGadgetItemClickListener onGadgetItemClickListener) {
        this.mOnGadgetItemClickListener = onGadgetItemClickListener;
    }

    protected void applyTransparency(View itemView) {
        if (null != itemView) {
            // Views become slightly see-through (0.9) when transparent colors are on, and are
            // restored to 1 otherwise. This reset matters for recycled views.
            itemView.setAlpha(isTransparentColors ? 0.9f : 1f);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * A click with no listener set is ignored.
     */
    protected void onItemClicked(RealmGadget gadget) {
        if (null != mOnGadgetItemClickListener) {
            mOnGadgetItemClickListener.onGadgetClicked(gadget);
        }
    }

    protected void setTextViewStyle(TextView textView) {
        if (isLight) {
            textView.setTextColor(Color.BLACK);
            // The shadow uses the opposite color to the text, giving a one-pixel outline that
            // keeps titles readable on any background.
            textView.setShadowLayer(1, 1, 1, Color.WHITE);
        } else {
            textView.setTextColor(Color.WHITE);
            textView.setShadowLayer(1, 1, 1, Color.BLACK);
        }
    }

    protected void loadIcon(RealmGadget gadget, ImageView ivIcon) {
        String icon = gadget.getOriginalIcon();
        // Dynamic SVG icons go through Glide's default load, while other icons are decoded as
        // bitmaps.
        if (gadget.isIconDynamicSVG()) {
            GlideApp.with(ivIcon).load(icon).into(ivIcon);
        } else {
            GlideApp.with(ivIcon)
                    .asBitmap() //First frame only
                    .load(icon)
                    .into(ivIcon);
        }
    }

    protected void setEventsCounter(RealmGadget gadget, TextView textView) {
        // The badge starts GONE because holders are recycled. The events gadget is styled even
        // when its count is 0, but it is only shown when the count is above 0.
        textView.setVisibility(View.GONE);
        if ("events".equals(gadget.getKey())) {
            if (isLight) {
                textView.setTextColor(Color.BLACK);
            } else {
                textView.setTextColor(Color.WHITE);
            }
            textView.setBackground(AppThemeUtils.INSTANCE.getBadgeDrawable(getContext()));

            long count = gadget.getEventsCount();
            if (count > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(count));
            }
        }
    }

    /**
     * Returns the context passed to the constructor, which subclasses use for resources and
     * drawables.
     */
    protected Context getContext() {
        return mContext;
    }
}
