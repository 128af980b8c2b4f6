package com.jess.arms.widget.recyclerview.sectioned;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A part of a SectionedRecyclerViewAdapter: an optional header row (headerLayoutId 0: none) and its item rows, all
 * items of one layout. Subclasses give the count, the holders and the binding.
 */
public abstract class Section {
    private final int headerLayoutId;
    private final int itemLayoutId;

    protected Section(int headerLayoutId, int itemLayoutId) {
        this.headerLayoutId = headerLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    public int getHeaderLayoutId() {
        return headerLayoutId;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public boolean hasHeader() {
        return headerLayoutId != 0;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position: the item's index inside this section. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
