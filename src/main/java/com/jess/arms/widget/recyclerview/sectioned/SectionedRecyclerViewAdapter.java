/*
 * Flattens sections into one row sequence by walking them in order and subtracting each one's
 * header and item count until the position falls inside a section. getItemViewType and
 * onBindViewHolder repeat the same walk and getItemCount sums the same sizes, so they agree while
 * section counts hold still between calls.
 */
package com.jess.arms.widget.recyclerview.sectioned;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Adapter showing its sections one after another, each as its header row (if any) then its items. */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * addSection sends no change notification to the RecyclerView.
     */
    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        sections.add(section);
    }

    /** View type: section index * 2, plus 1 for an item row. */
    @Override
    public int getItemViewType(int position) {
        // Section 0 has a header and 2 items, section 1 no header and 3 items: position 0 is type
        // 0, positions 1-2 are type 1, and positions 3-5 become 0-2 in section 1, type 3.
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            if (section.hasHeader()) {
                if (position == 0) {
                    return i * 2;
                }
                position--;
            }
            if (position < section.getContentItemsTotal()) {
                return i * 2 + 1;
            }
            position -= section.getContentItemsTotal();
        }
        // Reached only for a position at or past getItemCount; the message shows what was left
        // after the subtractions, not the position asked for.
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 3 decodes to section 1 and, being odd, an item row; type 2 would be that section's
        // header.
        Section section = sections.get(viewType / 2);
        boolean item = viewType % 2 == 1;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(item ? section.getItemLayoutId() : section.getHeaderLayoutId(), parent, false);
        // Header holders come from Section's default bare ViewHolder unless a subclass overrides
        // it.
        return item ? section.getItemViewHolder(view) : section.getHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        for (Section section : sections) {
            if (section.hasHeader()) {
                if (position == 0) {
                    section.onBindHeaderViewHolder(holder);
                    return;
                }
                position--;
            }
            if (position < section.getContentItemsTotal()) {
                section.onBindItemViewHolder(holder, position);
                return;
            }
            // A position past the end matches no section and binds nothing.
            position -= section.getContentItemsTotal();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += (section.hasHeader() ? 1 : 0) + section.getContentItemsTotal();
        }
        return count;
    }
}
