// Stand-in for sectionedrecyclerviewadapter (not served): one section of a SectionedRecyclerViewAdapter.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A group of rows: an optional header (when its parameters name a header layout) followed by
 * {@link #getContentItemsTotal()} items. The adapter inflates the layouts and asks the section for
 * the holders and the binding.
 */
public abstract class Section {
    private final SectionParameters parameters;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Sections with a header layout override this; the default holder just keeps the view. */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    final int getItemResourceId() {
        return parameters.itemResourceId;
    }

    final int getHeaderResourceId() {
        return parameters.headerResourceId;
    }

    /** Rows this section takes in the list: its header, if any, and its items. */
    final int getSectionItemsTotal() {
        // There are no footer rows or loading, failed and empty rows, which the library's sections
        // count.
        return (hasHeader() ? 1 : 0) + getContentItemsTotal();
    }
}
