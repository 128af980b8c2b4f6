/*
 * Generic RecyclerView adapter that keeps its rows in a list and leaves the row layout and binding
 * to subclasses through getLayoutId and bindItem. The nested holder caches child views by id, so
 * repeated lookups during binding skip the view-tree search. When a subclass overrides
 * getTestCount with a value other than -1, the adapter shows that many rows and skips binding, so
 * a layout can be previewed without data.
 */
package com.bravalor.lib_widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseListAdapter<T>
          extends
            RecyclerView.Adapter<BaseListAdapter.ItemViewHolder> {

    public static class ItemViewHolder
              extends
                RecyclerView.ViewHolder {
        /**
         * Holds whatever findViewById returned for each id, including null for an id missing from
         * the row layout.
         */
        public Map<Integer,View> views = new HashMap<>();
        public ItemViewHolder(
                @NonNull
                View itemView) {
            super(itemView);
        }
        /**
         * The first lookup of an id searches the row and caches the result; later lookups return
         * the cached view. The cast is unchecked, so asking for the wrong view type fails with
         * ClassCastException where the result is assigned.
         */
        public <V extends View> V findView(int id) {
            if (views.containsKey(id)) {
                return (V) views.get(id);
            } else {
                View resultView = itemView.findViewById(id);
                views.put(id,resultView);
                return (V) resultView;
            }
        }
        /**
         * INVISIBLE keeps the view's space in the row, unlike GONE.
         */
        public void hide(int id) {
            findView(id).setVisibility(View.INVISIBLE);
        }

        public void show(int id) {
            findView(id).setVisibility(View.VISIBLE);
        }

        public void setTextColor(int id, int color) {
            TextView tv = findView(id);
            // The color argument is a color resource id that is resolved through the resources,
            // not an ARGB value.
            tv.setTextColor(itemView.getContext().getResources().getColor(color));
        }

        public void setText2(int id, CharSequence text) {
            TextView textView = findView(id);
            textView.setText(text);
        }

        public void setBackgroundRes(int id, int bgRes) {
            findView(id).setBackgroundResource(bgRes);
        }
        public void setBackgroundColorValue(int id,String bgColor){
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without a leading "#".
            findView(id).setBackgroundColor(Color.parseColor(bgColor));
        }
    }
    protected List<T> datas;
    private Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }
    @Override
    public void onBindViewHolder(
            @NonNull
            ItemViewHolder holder, int position) {
        // In test mode the list may be shorter than the row count, so skipping bindItem avoids
        // reading past its end; rows then show the layout as inflated.
        if(getTestCount() == -1){//不在测试数据的情况下才能
            bindItem(holder, position, datas.get(position));
        }
    }
    public List<T> getDatas() {
        return datas;
    }
    @Override
    public int getItemCount() {
        if(getTestCount() != -1){//如果getTestCount() 不等于-1这说明在测试getTestCount数据。此时返回getTestCount
            return getTestCount();
        }
        return datas.size();
    }
    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen. A full notifyDataSetChanged redraws every row.
     */
    public void refreshDatas(List<T> newDatas) {
        datas.clear();
        datas.addAll(newDatas);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(
            @NonNull
            ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        return new ItemViewHolder(view);
    }
    public abstract void bindItem(
              ItemViewHolder holder, int position, T t);
    public abstract int getLayoutId(int viewType);
    /**
     * The default of -1 means real data is used; an override returning 5 shows five unbound rows
     * whatever the list holds.
     */
    protected int getTestCount(){return -1;}
}
