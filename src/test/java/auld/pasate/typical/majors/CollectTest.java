/*
 * Covers the favourites (收藏) screen. A user is signed in, items are saved directly through the
 * backend's collection/action call, and the screen is reached from the personal tab of
 * MainActivity. Type 1 in that call saves a school and type 2 a major, and each shows on the
 * matching tab. The first test checks both tabs, that a pull fetches an item saved in the
 * meantime, and that rows open school or major details. The second removes a saved major from its
 * details screen and checks the list is empty on return.
 */
package auld.pasate.typical.majors;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.collect.CollectActivity;
import auld.pasate.typical.ui.activity.collect.CollectMajorFragment;
import auld.pasate.typical.ui.activity.collect.CollectSchoolFragment;
import auld.pasate.typical.ui.activity.major.MajorDetailsActivity;

import core.app.common.util.CacheUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Json;

public class CollectTest extends AppTestCase {

    /** Signs in, saves the schools and majors through the backend, and opens Me → 收藏. */
    private static ActivityController<CollectActivity> openFavourites(String mobile, String[] schools, String[] majors) {
        // signIn returns the token that the collection calls need; later the same mobile number is
        // looked up on the backend to get the token back.
        String token = signIn(mobile);
        for (String id : schools) {
            backend.call("collection/action", Json.obj("token", token, "object_id", id, "type", 1));
        }
        for (String id : majors) {
            backend.call("collection/action", Json.obj("token", token, "object_id", id, "type", 2));
        }
        CacheUtil.put("agree", true);
        // MainActivity is built through a controller and not launch, so it can be torn down once
        // the favourites screen is open.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().viewPager.setCurrentItem(1);
        // Waits 100 ms so the switch to page 1 takes effect before the collect entry is clicked.
        pass(100);
        click(home.get().getWindow().getDecorView(), R.id.super_collect);
        // The intent that MainActivity started is fed to a new CollectActivity controller, so the
        // screen opens with the extras the real click produced.
        ActivityController<CollectActivity> collect = Robolectric.buildActivity(CollectActivity.class, started()).setup();
        settle();
        // Home is paused, stopped and destroyed in that order only after favourites is set up,
        // which leaves one live activity.
        home.pause().stop().destroy();
        return collect;
    }

    /** A pull on the list: the refresh layout's listener, as the gesture calls it. */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // mListener is SwipeRefreshLayout's private field for its refresh listener; reading it by
        // reflection reaches the listener the app registered.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set to true first, as a real pull would leave it, so the wait below ends
        // only once the app's refresh sets it back to false.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitFor(() -> !layout.isRefreshing());
    }

    @Test
    public void meFavouritesListSchoolsAndMajorsOnTwoTabsRefreshOnPullAndOpenDetails() throws Exception {
        // The user starts with school 1002 and major 106 saved.
        ActivityController<CollectActivity> screen = openFavourites("13908020001", new String[]{"1002"}, new String[]{"106"});
        CollectActivity collect = screen.get();
        assertEquals("我的收藏", collect.mTitle.getText().toString());
        CollectSchoolFragment schools = (CollectSchoolFragment) collect.fragments.get(0);
        pass(100);
        assertEquals("清华大学", texts(schools.mRecyclerView).get(0));

        // School 1003 is saved directly on the backend while the screen is open, so only a refresh
        // can bring it into the list.
        String token = Json.s(backend.userByMobile("13908020001"), "token");
        backend.call("collection/action", Json.obj("token", token, "object_id", "1003", "type", 1));
        pull(schools.mSwipeRefreshLayout);
        pass(100);
        // After the pull there are two schools, and row 1 is the newly saved 1003, which its click
        // opens.
        assertEquals(2, schools.adapter.getData().size());
        tapRow(schools.mRecyclerView, 1);
        Intent next = started();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("school_id"));

        // The major tab is selected and settled before fragment 1 is read and checked.
        tapText(collect.magicIndicator, "专业");
        settle();
        CollectMajorFragment majors = (CollectMajorFragment) collect.fragments.get(1);
        pass(100);
        // A major row shows the name, then the level and category joined by " | ".
        assertEquals(Arrays.asList("金融学", "本科 | 金融学类"), texts(majors.mRecyclerView));
        tapRow(majors.mRecyclerView, 0);
        next = started();
        assertEquals(MajorDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("106", next.getStringExtra("major_id"));
        assertEquals("金融学", next.getStringExtra("major_name"));
    }

    @Test
    public void savedMajorOpensAsSavedAndOnceRemovedIsGoneFromTheListOnReturn() {
        // This user has no schools and one saved major, 108.
        ActivityController<CollectActivity> screen = openFavourites("13908020002", new String[0], new String[]{"108"});
        CollectActivity collect = screen.get();
        tapText(collect.magicIndicator, "专业");
        settle();
        CollectMajorFragment majors = (CollectMajorFragment) collect.fragments.get(1);
        tapRow(majors.mRecyclerView, 0);
        // Pausing the favourites screen here and resuming it later mirrors leaving and coming
        // back; the list is only checked after the resume.
        screen.pause();
        ActivityController<MajorDetailsActivity> details = Robolectric.buildActivity(MajorDetailsActivity.class, started()).setup();
        MajorDetailsActivity d = details.get();
        waitFor(() -> d.majorDetails != null);
        // sent with the token, the reply knows the major is saved
        assertEquals(R.drawable.ic_collected, MajorsTest.icon(d.ivCollect));
        // Clicking the icon on a saved major removes it, and the icon goes back to ic_collect once
        // the reply is applied.
        click(d.getWindow().getDecorView(), R.id.iv_collect);
        waitFor(() -> MajorsTest.icon(d.ivCollect) == R.drawable.ic_collect);
        click(d.getWindow().getDecorView(), R.id.iv_back);
        details.pause().stop().destroy();

        screen.resume();
        settle();
        pass(100);
        // The adapter is empty, and the list's only text is the "暂无收藏" empty state, not a stale
        // row.
        assertEquals(Collections.emptyList(), majors.adapter.getData());
        assertEquals(Collections.singletonList("暂无收藏"), texts(majors.mRecyclerView));
    }
}
