/*
 * RecyclerView adapter that shows contacts as title and value rows and reports row taps to an
 * optional listener. setData swaps the list reference without sending any change notice.
 * onBindViewHolder reads each contact through getItem and fills the ViewHolder's views. Each row's
 * click handler captures the contact bound at that time and forwards it to whatever listener is
 * set when the tap happens.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.Contact;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    private Context mContext;

    private List<Contact> mData;

    private OnItemClickListener mOnItemClickListener;

    public ContactsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show up on the next bind.
     */
    public void setData(List<Contact> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItem, which has no null check, is never reached
        // before data is set.
        return mData == null ? 0 : mData.size();
    }

    public Contact getItem(int i) {
        return mData.get(i);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain tvTitle, tvDescription and llRootContainer, or the
        // ViewHolder fields end up null.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_program_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Contact contact = getItem(position);
        // The label goes in the title view and the value in the description view.
        holder.title.setText(contact.label);
        holder.description.setText(contact.value);
        // The whole row is the tap target. The listener is checked on each tap, so setting it
        // after binding still works.
        holder.llRootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(contact);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        public LinearLayout llRootContainer;
        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tvTitle);
            description = (TextView) view.findViewById(R.id.tvDescription);
            llRootContainer = (LinearLayout) view.findViewById(R.id.llRootContainer);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(Contact contact);
    }

    /**
     * Pass null to stop tap reports; rows then ignore taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
