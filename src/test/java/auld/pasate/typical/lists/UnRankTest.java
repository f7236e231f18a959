/*
 * Drives the ranking screen from the home menu. It waits for the first page of 20 schools, narrows
 * the list with the level filter in the drop-down menu, and checks that a row opens school details
 * with that school's id and name. Every step waits on the adapter size, because the lists fill
 * from backend replies and not at once.
 */
package auld.pasate.typical.lists;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.UnRankActivity;

import org.junit.Test;

public class UnRankTest extends AppTestCase {

    @Test
    public void rankingListsSchoolsNarrowsByLevelAndOpensSchoolDetails() {
        MainActivity main = launch(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.tv_menu_ranking);
        UnRankActivity rank = launchNext(UnRankActivity.class);
        waitFor(() -> rank.schoolAdapter.getData().size() == 20);
        assertEquals("排行", rank.mTitle.getText().toString());

        // The level filter's popup is entry 1 of menuViews, the one the "高院级别" header opens; its
        // list and its confirm button are found inside that view.
        View popup = rank.menuViews.get(1);
        byText(rank.mDropDownMenu, "高院级别").performClick();
        tapRow(popup.findViewById(R.id.city_listView), 0);
        click(popup, R.id.super_sure);
        // Choosing the first level and confirming cuts the list from 20 to 5, and the header text
        // takes color_85f5 to show that a filter is set.
        waitFor(() -> rank.schoolAdapter.getData().size() == 5);
        assertEquals(ContextCompat.getColor(rank, R.color.color_85f5),
                byText(rank.mDropDownMenu, "高院级别").getCurrentTextColor());

        // Row 4 is the last of the five filtered schools and is expected to be 南京大学 with id 1011.
        tapRow(rank.findViewById(R.id.mRecyclerView), 4);
        Intent next = started();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1011", next.getStringExtra("school_id"));
        assertEquals("南京大学", next.getStringExtra("school_name"));
    }
}
