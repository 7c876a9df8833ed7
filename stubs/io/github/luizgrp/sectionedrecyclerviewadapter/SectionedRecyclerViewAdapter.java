// Stand-in for sectionedrecyclerviewadapter (not served): a RecyclerView adapter made of sections.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its sections one after another: each section's header row (if it has one), then its item
 * rows. Every section gets its own pair of view types, so holders are always created and bound by
 * the section that owns the row.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private final List<Section> sections = new ArrayList<>();
    private final List<Integer> sectionViewTypes = new ArrayList<>();
    private int nextViewType = 0;

    /**
     * Returns nothing here, while the library's addSection returns the tag it generates for the
     * section; view types advance by two per section (header and item), where the library reserves
     * six, adding footer, loading, failed and empty.
     */
    public void addSection(Section section) {
        sections.add(section);
        sectionViewTypes.add(nextViewType);
        nextViewType += 2;
        notifyDataSetChanged();
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypes.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Every section is counted in this stub; the library leaves out sections set invisible, a
        // setting this Section lacks.
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = sectionIndexAt(position);
        int local = position - sectionStart(index);
        boolean header = sections.get(index).hasHeader() && local == 0;
        return sectionViewTypes.get(index) + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sections.get(sectionViewTypes.indexOf(viewType - viewType % 2));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType % 2 == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(section.getHeaderResourceId(), parent, false);
            return section.getHeaderViewHolder(view);
        }
        View view = inflater.inflate(section.getItemResourceId(), parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int index = sectionIndexAt(position);
        Section section = sections.get(index);
        int local = position - sectionStart(index);
        if (section.hasHeader()) {
            if (local == 0) {
                section.onBindHeaderViewHolder(holder);
                return;
            }
            local--;
        }
        section.onBindItemViewHolder(holder, local);
    }

    private int sectionIndexAt(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int end = start + sections.get(i).getSectionItemsTotal();
            if (position < end) {
                return i;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    private int sectionStart(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += sections.get(i).getSectionItemsTotal();
        }
        return start;
    }
}
