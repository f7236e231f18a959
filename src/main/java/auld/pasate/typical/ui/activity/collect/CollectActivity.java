/*
 * Hosts two tabs, each backed by a fragment shown in a single container. The tab strip is a
 * MagicIndicator driven by a CommonNavigator. FragmentContainerHelper keeps the strip's selected
 * title and indicator line in step with whatever index is passed to handlePageSelected. Tab
 * positions, tabTitles entries and the fragments list share indexes: index 0 is
 * CollectSchoolFragment and index 1 is CollectMajorFragment. A tap on a tab passes the same index
 * to both handlePageSelected and showFragment.
 */
package auld.pasate.typical.ui.activity.collect;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.ui.activity.MainActivity;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CollectActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.fragment_container)
    public FrameLayout fragmentContainer;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    /**
     * The order must match addFragments, because a tab's index is used directly to pick its
     * fragment.
     */
    public static final String[] tabTitles = {"院校", "专业"};
    /**
     * Filled by addFragments. A fragment is attached to the container only the first time
     * showFragment selects it.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentContainerHelper pagerHelper = new FragmentContainerHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initTitle() {
        mTitle.setText("我的收藏");
    }

    @Override
    public void initViews() {
        // Must run before showFragment(0), which indexes this list.
        addFragments();
        initMagicIndicator();
        // The false flag selects tab 0 without animation, so the strip starts on the first tab,
        // matching the fragment shown next.
        pagerHelper.handlePageSelected(0, false);
        showFragment(0);
    }

    public final void addFragments() {
        fragments.add(new CollectSchoolFragment());
        fragments.add(new CollectMajorFragment());
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            case R.id.iv_home:
                ActivityNavigator.start(MainActivity.class);
                break;
        }
    }

    public final void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(tabTitles[index]);
                titleView.setNormalColor(getResColor(R.color.color_22));
                titleView.setSelectedColor(getResColor(R.color.color_85f5));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The one-argument form animates the change, unlike the initial selection
                        // made in initViews.
                        pagerHelper.handlePageSelected(index);
                        showFragment(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 27dp width set below instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 27.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setColors(getResColor(R.color.color_85f5));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attached after setNavigator, so the helper drives the navigator that was just installed.
        pagerHelper.attachMagicIndicator(magicIndicator);
    }

    public final void showFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hides every other fragment that is already added; fragments never selected are skipped.
        // Example: the first tap on index 1 hides fragment 0 and adds fragment 1, and a later tap
        // on 0 hides 1 and shows 0 again without re-adding it.
        for (int i = 0, j = fragments.size(); i < j; i++) {
            if (i == position) {
                continue;
            }
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // A fragment that is already added is only shown, which keeps its views and loaded list. A
        // new one is added into fragment_container on first use.
        Fragment fragment = fragments.get(position);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment);
        }
        // Allows the commit even after the activity's state has been saved, where a plain commit
        // would throw; a change made at that point may be lost when the state is restored.
        ft.commitAllowingStateLoss();
    }
}
