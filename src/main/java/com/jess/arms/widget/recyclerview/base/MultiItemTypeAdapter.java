/*
 * Chooses a delegate for each row. getItemViewType asks the delegates in order whether they take
 * the item, and the first match's index becomes the view type. onCreateViewHolder inflates that
 * delegate's layout and attaches click handlers once per holder, and onBindViewHolder hands the
 * item to the same delegate.
 */
package com.jess.arms.widget.recyclerview.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list whose rows come from item view delegates (one per row kind, in the order added). Rows and
 * clicks get the holder's position in the RecyclerView's adapter, so under a header wrapper the first row is 1.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    /**
     * Handed out as is by getDatas; a null list counts as empty in getItemCount.
     */
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;
    /**
     * A delegate's index in this list is its view type, and an earlier delegate wins items that
     * later ones also accept.
     */
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            // With a header delegate at 0 and a catch-all at 1, a header item gets type 0 and
            // every other item type 1.
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // Every item must match some delegate, or laying out the list fails with this exception.
        throw new IllegalArgumentException("No item view delegate for the item at " + position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final BaseViewHolder holder = BaseViewHolder.createViewHolder(mContext, parent,
                delegates.get(viewType).getItemViewLayoutId());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it follows moves and recycling; it can be
                // NO_POSITION (-1) while updates are pending.
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // With no listener the long click is not consumed, so the view's normal handling
        // continues.
        holder.itemView.setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        // The item comes from the list position, while the delegate gets the adapter position
        // whenever one is known.
        delegates.get(getItemViewType(position)).convert(holder, mDatas.get(position),
                adapterPosition == RecyclerView.NO_POSITION ? position : adapterPosition);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BaseViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    /** One kind of row: its layout, which items it shows, and how it binds them. */
    public interface ItemViewDelegate<T> {
        int getItemViewLayoutId();

        boolean isForViewType(T item, int position);

        void convert(BaseViewHolder holder, T t, int position);
    }
}
