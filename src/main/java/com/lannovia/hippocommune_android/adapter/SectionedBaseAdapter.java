/*
 * Turns a list of sections into one flat ListView list, with each section's header at the start of
 * its run. getCount, getSectionForPosition and getPositionInSectionForPosition walk the sections
 * from the first, using getSectionCount and getCountForSection, and keep their answers until
 * notifyDataSetChanged or notifyDataSetInvalidated clears them. The other flat methods use these
 * two mappings to pick between header and item and to call the subclass.
 */
package com.lannovia.hippocommune_android.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannovia.hippocommune_android.view.PinnedHeaderListView;

/**
 * 分组列表的Adapter基类，供PinnedHeaderListView使用
 * The flat list holds, for each section, its header followed by its items. Subclasses give the
 * sections, the counts and the views by (section, position); this class maps flat positions to
 * them.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter
        implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

    /**
     * Header and item types are 0 and 1; both must stay below getViewTypeCount, which is 2.
     */
    private static final int HEADER_VIEW_TYPE = 0;
    private static final int ITEM_VIEW_TYPE = 1;

    /**
     * Section of a flat position, and the position inside it, cached until the data changes.
     */
    private SparseArray<Integer> mSectionCache = new SparseArray<>();
    private SparseArray<Integer> mSectionPositionCache = new SparseArray<>();
    /**
     * -1 means the count has not been computed since the last data change.
     */
    private int mCount = -1;

    @Override
    public void notifyDataSetChanged() {
        // The caches are cleared before super notifies, so views asked for during the refresh see
        // the new section sizes.
        clearCache();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        clearCache();
        super.notifyDataSetInvalidated();
    }

    private void clearCache() {
        mSectionCache.clear();
        mSectionPositionCache.clear();
        mCount = -1;
    }

    @Override
    public final int getCount() {
        if (mCount >= 0) {
            return mCount;
        }
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // Example: sections of 2 and 3 items give (2+1)+(3+1)=7 rows. Empty sections still add
            // their header.
            count += getCountForSection(i) + 1;    // 加上分组标题
        }
        mCount = count;
        return count;
    }

    /**
     * A header is not an item, so it gives null.
     */
    @Override
    public final Object getItem(int position) {
        if (isSectionHeader(position)) {
            return null;
        }
        return getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final long getItemId(int position) {
        // For a header, getPositionInSectionForPosition gives -1, so the subclass receives -1 as
        // the position.
        return getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeader(position)) {
            return getSectionHeaderView(getSectionForPosition(position), convertView, parent);
        }
        return getItemView(getSectionForPosition(position), getPositionInSectionForPosition(position),
                convertView, parent);
    }

    @Override
    public final int getItemViewType(int position) {
        return isSectionHeader(position) ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    /**
     * Headers are not list items, so they cannot be selected or clicked.
     */
    @Override
    public boolean isEnabled(int position) {
        // The header check walks the sections and is not cached, so this runs in time linear in
        // the section count.
        return !isSectionHeader(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False because headers are disabled, which tells ListView to ask isEnabled for each
        // position.
        return false;
    }

    /**
     * @return 该位置是否为分组标题
     */
    @Override
    public final boolean isSectionHeader(int position) {
        // Example: counts 2 and 3 put headers at 0 and 3. Position 4 passes 0, then ends at start
        // 3, and the loop returns false once 8 is past it.
        int sectionStart = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            if (position == sectionStart) {
                return true;
            } else if (position < sectionStart) {
                return false;
            }
            sectionStart += getCountForSection(i) + 1;
        }
        // Positions past the last section are not headers.
        return false;
    }

    /**
     * @return 该位置所在的分组
     */
    @Override
    public final int getSectionForPosition(int position) {
        Integer cached = mSectionCache.get(position);
        if (cached != null) {
            return cached;
        }
        int sectionStart = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // sectionEnd is exclusive: the header plus its items. For counts 2 and 3, section 0
            // covers 0–2 and section 1 covers 3–6.
            int sectionEnd = sectionStart + getCountForSection(i) + 1;
            if (position >= sectionStart && position < sectionEnd) {
                mSectionCache.put(position, i);
                return i;
            }
            sectionStart = sectionEnd;
        }
        // A position outside every section maps to section 0 and is not cached.
        return 0;
    }

    /**
     * @return 该位置在分组内的位置；分组标题为 -1
     */
    public int getPositionInSectionForPosition(int position) {
        Integer cached = mSectionPositionCache.get(position);
        if (cached != null) {
            return cached;
        }
        int sectionStart = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int sectionEnd = sectionStart + getCountForSection(i) + 1;
            if (position >= sectionStart && position < sectionEnd) {
                // Example: counts 2 and 3, position 4: section 1 starts at 3, so 4−3−1=0, the
                // first item. The header at 3 gives −1.
                int positionInSection = position - sectionStart - 1;
                mSectionPositionCache.put(position, positionInSection);
                return positionInSection;
            }
            sectionStart = sectionEnd;
        }
        // Out-of-range positions give 0 here, the same as the first item of a section, and are not
        // cached.
        return 0;
    }

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    @Override
    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);
}
