/*
 * Profile menu list whose items are kept sorted by their MENU_* id, so the id constants also set
 * the display order. The adapter starts with only the edit-profile entry. Callers add the others
 * with addMenuItem, which replaces an entry with the same id or inserts and re-sorts. A row click
 * reports the item's menu id, not its position, to the listener.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginProfileMenuAdapter extends RecyclerView.Adapter<LoginProfileMenuAdapter.ViewHolder> {

    public static final int MENU_EDIT_PROFILE = 0;

    public static final int MENU_ADDRESSES = 1;

    public static final int MENU_MY_POINTS = 2;

    public static final int MENU_PROFILE_ACCESS = 3;

    public static final int MENU_PRIVACY_POLICY = 4;

    public static final int MENU_USER_AGREEMENT = 5;

    public interface OnItemClickListener {
        void onClick(int menuId);
    }

    /**
     * A subtitle of null hides the subtitle view of the row.
     */
    public static class ProfileMenuItem implements Comparable<ProfileMenuItem> {
        public int id;
        public String title;
        public String subtitle;

        public ProfileMenuItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        public int compareTo(ProfileMenuItem another) {
            // Subtraction is safe from overflow for the small MENU_* ids and orders lower ids
            // first.
            return id - another.id;
        }
    }

    private Context mContext;
    private List<ProfileMenuItem> mData;
    private OnItemClickListener mOnItemClickListener;

    public LoginProfileMenuAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<ProfileMenuItem>();
        mData.add(new ProfileMenuItem(MENU_EDIT_PROFILE, context.getString(R.string.edit_profile)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.fragment_login_profile_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured here, so a click reports the id of the item that was bound.
        final ProfileMenuItem menuItem = mData.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(menuItem.id);
                }
            }
        });

        holder.tvTitle.setText(menuItem.title);
        String subtitle = menuItem.subtitle;
        if (subtitle == null) {
            holder.tvSubtitle.setVisibility(View.GONE);
        } else {
            holder.tvSubtitle.setVisibility(View.VISIBLE);
            holder.tvSubtitle.setText(subtitle);
        }
    }

    /**
     * Linear search by id; returns null when no item has that id.
     */
    public ProfileMenuItem getMenuIem(int menuId) {
        if (mData == null) {
            return null;
        }

        for (ProfileMenuItem item : mData) {
            if (item.id == menuId) {
                return item;
            }
        }

        return null;
    }

    /**
     * An existing id is replaced in place and keeps its row. A new id is appended, and then the
     * list is sorted. For example, starting from [0], adding 3 and then 1 gives [0, 1, 3]. Adding
     * the same id twice never makes a duplicate.
     */
    public void addMenuItem(ProfileMenuItem item) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).id == item.id) {
                mData.set(i, item);
                notifyDataSetChanged();
                return;
            }
        }
        mData.add(item);
        Collections.sort(mData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSubtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(com.lanunggastudio.appPERHATIKL.R.id.tvTitle);
            tvSubtitle = (TextView) itemView.findViewById(com.lanunggastudio.appPERHATIKL.R.id.tvSubtitle);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
