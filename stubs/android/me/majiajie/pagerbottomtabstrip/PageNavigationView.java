// Stand-in for PageNavigationView of PagerBottomTabStrip (not served here): a bottom bar of
// titled tabs, built with material().addItem(...).build(); only the members this app calls.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final List<TextView> items = new ArrayList<>();

        public MaterialBuilder addItem(int drawableRes, String title) {
            TextView item = new TextView(getContext());
            item.setText(title);
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
            items.add(item);
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            for (TextView item : items) {
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            return new NavigationController(items);
        }
    }
}
