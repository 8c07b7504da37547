// Stand-in for EasyNavigation's EasyNavigationBar: a row of title tabs (TextViews); a tap on another tab asks
// the listener (true = keep the old tab) and recolours the tabs; a tap on the current tab is a reselect.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EasyNavigationBar extends LinearLayout {
    private String[] titleItems = new String[0];
    private int selectTextColor = 0xFF333333;
    private int normalTextColor = 0xFF666666;
    private OnTabClickListener listener;
    private int selected;

    public EasyNavigationBar(Context context) {
        super(context);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void build() {
        removeAllViews();
        setOrientation(HORIZONTAL);
        for (int i = 0; i < titleItems.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titleItems[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTag(i);
            tab.setOnClickListener(this::onTab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(selected);
    }

    private void onTab(View view) {
        int position = (Integer) view.getTag();
        if (position == selected) {
            if (listener != null) listener.onTabReSelectEvent(view, position);
        } else if (listener == null || !listener.onTabSelectEvent(view, position)) {
            select(position);
        }
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? selectTextColor : normalTextColor);
        }
    }

    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }
}
