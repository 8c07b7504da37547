// Stand-in for hongyang's flowlayout TagFlowLayout: a FlowLayout of the adapter's tags; a tap selects or
// unselects a tag (at most setMaxSelectCount, -1 = no limit; with 1 a tap moves the selection).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.onDataChanged = this::changeAdapter;
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        if (count >= 0 && selected.size() > count) {
            for (Integer p : selected) adapter.unSelected(p, getChildAt(p));
            selected.clear();
        }
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    private void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
            if (adapter.checkedPosList.contains(i)) {
                selected.add(i);
                adapter.onSelected(i, tag);
            }
            final int position = i;
            tag.setOnClickListener(v -> doSelect(v, position));
        }
    }

    private void doSelect(View tag, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            adapter.unSelected(position, tag);
            return;
        }
        if (maxSelectCount == 1 && selected.size() == 1) {
            int pre = selected.iterator().next();
            selected.clear();
            adapter.unSelected(pre, getChildAt(pre));
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        }
        selected.add(position);
        adapter.onSelected(position, tag);
    }
}
