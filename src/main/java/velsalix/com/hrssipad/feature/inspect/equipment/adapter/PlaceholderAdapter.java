/*
 * Abstract RecyclerView adapter base whose one added method, fetchItems, throws
 * NullPointerException whenever called.
 */
package velsalix.com.hrssipad.feature.inspect.equipment.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    public String fetchItems() {
        throw new NullPointerException();
    }
}
