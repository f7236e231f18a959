/*
 * Hosts the two bottom tabs over a pager that changes page only from the tab bar. On start it asks
 * for consent until consent has been given once. Agreeing stores a flag; refusing closes the
 * screen without storing it, so the dialog returns next time.
 */
package auld.pasate.typical.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.ui.dialog.AgreeDialogFragment;
import auld.pasate.typical.ui.fragment.CenterFragment;
import auld.pasate.typical.ui.fragment.HomeFragment;
import auld.pasate.typical.widget.NoTouchViewPager;

import butterknife.BindView;

import core.app.base.callback.ActivityContract;
import core.app.common.util.CacheUtil;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * The main screen: the Home and Me tabs.
 */
public class MainActivity extends BaseActivity implements ActivityContract {

    @BindView(R.id.viewPager)
    public NoTouchViewPager viewPager;
    @BindView(R.id.tab)
    public PageNavigationView tab;

    public NavigationController navigationController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // The fragments are created once here and handed back by getItem by position, so the array
        // order must match the tab order below.
        final Fragment[] pages = {new HomeFragment(), new CenterFragment()};
        // A limit equal to the page count keeps both tabs alive instead of rebuilding them on each
        // switch.
        viewPager.setOffscreenPageLimit(pages.length);
        // With this behaviour only the visible tab is resumed; the other is held at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        navigationController = tab.material()
                .addItem(R.drawable.tab_home, "首页")
                .addItem(R.drawable.tab_center, "我的")
                .build();
        // Links tab taps to the pager's page index, which is the only way this pager moves.
        navigationController.setupWithViewPager(viewPager);
    }

    /** The consent dialog shows on every start until the user agrees once. */
    @Override
    public void initData() {
        if (!CacheUtil.getBoolean("agree")) {
            new AgreeDialogFragment().show(getSupportFragmentManager(), "agree");
        }
    }

    @Override
    public void onAgree() {
        CacheUtil.put("agree", true);
    }

    @Override
    public void onRefuse() {
        finish();
    }
}
