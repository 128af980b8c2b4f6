package com.jess.arms.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework's list adapter: one row layout per view type (getLayoutId), rows bound by onBind, a click listener
 * the rows call, and a single selection (optType RADIO) that selected/isSelected keep.
 */
public abstract class BaseAp<T> extends RecyclerView.Adapter<BaseAp.a> {

    /** How rows are selected. */
    public enum OPT_TYPE {
        RADIO
    }

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    /** Read by the rows when they are clicked. */
    public b<T> listener;
    public OPT_TYPE optType = OPT_TYPE.RADIO;
    /** The selected row's item (null until one is selected). */
    private T mSelectedData;

    public BaseAp(Context context) {
        this.mContext = context;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBind(a holder, int position, T data);

    @NonNull
    @Override
    public a onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull a holder, int position) {
        onBind(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getSelectedData() {
        return mSelectedData;
    }

    /** Replaces the rows with a copy of the given list (null clears them). */
    public void refreshDatas(List<T> datas) {
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void addDatas(List<T> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeData(T data) {
        mDatas.remove(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /** Makes the item the selected one and redraws the rows. */
    public void selected(T data) {
        mSelectedData = data;
        notifyDataSetChanged();
    }

    public boolean isSelected(T data) {
        return mSelectedData != null && mSelectedData.equals(data);
    }

    public void setOnItemListener(b<T> listener) {
        this.listener = listener;
    }

    /** A row's views, looked up by id. */
    public static class a extends RecyclerView.ViewHolder {

        public a(@NonNull View itemView) {
            super(itemView);
        }

        /** The view of the id. */
        public View a(int id) {
            return itemView.findViewById(id);
        }

        /** Text of a TextView; on an ImageView the text is the picture's path or URL. */
        public void a(int id, CharSequence text) {
            View view = a(id);
            if (view instanceof ImageView) {
                Glide.with(view).load(text == null ? null : text.toString()).into((ImageView) view);
            } else {
                ((TextView) view).setText(text);
            }
        }

        /** Background drawable (0 removes it). */
        public void a(int id, int drawableRes) {
            a(id).setBackgroundResource(drawableRes);
        }

        /** Background colour from a colour resource. */
        public void a(View view, int colorRes) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }

        /** Places the view (in a RelativeLayout) below one view and above another; 0 drops that rule. */
        public void a(int id, int belowId, int aboveId) {
            View view = a(id);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, belowId);
            params.addRule(RelativeLayout.ABOVE, aboveId);
            view.setLayoutParams(params);
        }

        /** Hides the view (GONE). */
        public void b(int id) {
            a(id).setVisibility(View.GONE);
        }

        /** Picture of an ImageView from a resource. */
        public void b(int id, int imageRes) {
            ((ImageView) a(id)).setImageResource(imageRes);
        }

        /** Hides the view, keeping its room (INVISIBLE). */
        public void c(int id) {
            a(id).setVisibility(View.INVISIBLE);
        }

        /** Shows the view. */
        public void d(int id) {
            a(id).setVisibility(View.VISIBLE);
        }

        /** Text colour from a colour resource (0: transparent). */
        public void setTextColor(int id, int colorRes) {
            ((TextView) a(id)).setTextColor(colorRes == 0 ? 0 : ContextCompat.getColor(itemView.getContext(), colorRes));
        }
    }

    /** A click on a row: the clicked view, the row's position and its item. */
    public interface b<T> {
        void a(View view, int position, T data);
    }
}
