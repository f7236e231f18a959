// Stand-in for NavigationController of PagerBottomTabStrip (not served here): selects a tab on
// tap and keeps a ViewPager in step; only the members this app calls.
package me.majiajie.pagerbottomtabstrip;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class NavigationController {

    private final List<TextView> items;
    private ViewPager viewPager;
    private int selected = -1;

    NavigationController(List<TextView> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
        }
        setSelect(0);
    }

    public void setupWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        pager.setCurrentItem(selected, false);
    }

    public void setSelect(int index) {
        if (index == selected) {
            return;
        }
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            // This stub always uses these two hard-coded colours, whereas the library's tabs take
            // their selected and normal colours from the builder.
            items.get(i).setTextColor(i == index ? Color.parseColor("#2C7BFE") : Color.parseColor("#999999"));
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }
}
