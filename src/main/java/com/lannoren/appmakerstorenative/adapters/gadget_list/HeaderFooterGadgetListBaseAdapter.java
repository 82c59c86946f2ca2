/*
 * Lays out a RecyclerView list with one header row at position 0, one footer row at the last
 * position, and gadget rows in between. getItemCount adds the extra rows to the gadget count, and
 * getItemViewType picks each row's kind from its position. onCreateViewHolder wraps the header and
 * footer views in a plain ViewHolder and hands item rows to the subclass through
 * getItemViewHolder. Only item rows are bound, and getItem shifts positions by the header count,
 * so position 1 maps to gadget index 0.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

public abstract class HeaderFooterGadgetListBaseAdapter extends GadgetListBaseAdapter<RecyclerView.ViewHolder>
{

	public HeaderFooterGadgetListBaseAdapter(Context context)
	{
		super(context);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		public ViewHolder(View itemView)
		{
			super(itemView);
		}
	}

	private static final int TYPE_HEADER = 1;
	private static final int TYPE_FOOTER = 2;
	private static final int TYPE_ITEM = 3;
	@Override
	public int getItemViewType(int position)
	{
		if (position == 0)
		{
			return TYPE_HEADER;
		}
		// With no gadgets the count is 2, so position 0 is the header and position 1 is the
		// footer.
		if (position == getItemCount() - 1)
		{
			return TYPE_FOOTER;
		}
		return TYPE_ITEM;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == TYPE_HEADER)
		{
			return new ViewHolder(getHeaderView());
		}
		else if (viewType == TYPE_FOOTER)
		{
			return new ViewHolder(getFooterView());
		}
		return getItemViewHolder(parent);
	}

	abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent);

	/**
	 * Receives the raw adapter position, which still includes the header row; getItem applies the
	 * offset.
	 */
	abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// Header and footer holders are not bound here; their views arrive ready-made from
		// getHeaderView and getFooterView.
		if (holder.getItemViewType() == TYPE_ITEM)
		{
			onBindItemViewHolder(holder, position);
		}
	}

	@Override
	public RealmGadget getItem(int position)
	{
		// For example, adapter position 3 becomes gadget index 2.
		return super.getItem(position - getHeaderCount());
	}

	@Override
	public int getItemCount()
	{
		return super.getItemCount() + getHeaderFooterCount();
	}

	/**
	 * getItemViewType always treats the first and last positions as header and footer, whatever
	 * these two methods return.
	 */
	protected int getHeaderFooterCount()
	{
		return 2;
	}

	protected int getHeaderCount()
	{
		return 1;
	}

}
