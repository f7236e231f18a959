package auld.pasate.typical.widget.downMenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import auld.SyneLang.within.R;

import java.util.List;

/**
 * The app's filter bar: a row of tabs over a content view. Tapping a tab drops that tab's popup
 * over the content with a dimming mask; tapping the same tab or the mask closes it. A tab shows
 * in the accent colour while open or while it filters the list.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    private boolean[] highlighted;
    private int currentTab = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(0x88000000);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(v -> closeMenu());
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(Color.WHITE);
        popupMenuViews.setVisibility(GONE);
    }

    /** One tab per text; tab i drops popupViews.get(i); contentView fills the space below. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        highlighted = new boolean[tabTexts.size()];
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(v -> switchMenu(index));
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            paintTab(i);
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Marks the open tab as filtering the list (or not) and closes its popup. */
    public void setTabHighlight(boolean highlight) {
        if (currentTab != -1) {
            highlighted[currentTab] = highlight;
            closeMenu();
        }
    }

    private void switchMenu(int index) {
        if (currentTab == index) {
            closeMenu();
            return;
        }
        int previous = currentTab;
        currentTab = index;
        if (previous != -1) {
            popupMenuViews.getChildAt(previous).setVisibility(GONE);
            paintTab(previous);
        }
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        paintTab(index);
    }

    private void closeMenu() {
        if (currentTab == -1) {
            return;
        }
        int closed = currentTab;
        currentTab = -1;
        popupMenuViews.getChildAt(closed).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        paintTab(closed);
    }

    private void paintTab(int index) {
        boolean accent = index == currentTab || highlighted[index];
        ((TextView) tabMenuView.getChildAt(index)).setTextColor(
                ContextCompat.getColor(getContext(), accent ? R.color.color_85f5 : R.color.color_22));
    }
}
