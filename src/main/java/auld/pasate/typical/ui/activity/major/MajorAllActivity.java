/*
 * Shows majors in two levels under two tabs. Picking a tab posts its index as "type" to the major
 * list endpoint; the returned categories fill a vertical list, and the selected category's entries
 * fill a two-column grid with a header text. After each load the first category is marked selected
 * and its entries are shown. Tapping another category moves the selected flag and swaps the grid's
 * data, and tapping a grid cell opens MajorClassifyActivity with that entry as the "bean" extra.
 * initData loads type 0, the first tab. initListeners needs initViews to have created both
 * adapters.
 */
package auld.pasate.typical.ui.activity.major;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.SpecialtyBean;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.adapter.SpecialtyAdapter;
import auld.pasate.typical.ui.adapter.SpecialtyChildAdapter;
import auld.pasate.typical.widget.GridItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.http.HttpClient;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;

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

import org.json.JSONException;
import org.json.JSONObject;

public class MajorAllActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.majorRecyclerView)
    public RecyclerView majorRecyclerView;
    @BindView(R.id.classifyRecyclerView)
    public RecyclerView mClassifyRecyclerView;
    @BindView(R.id.tv_classifyTitle)
    public TextView tvClassifyTitle;

    /**
     * Keeps the indicator's highlighted tab in step with title clicks; initIndicator attaches it,
     * and the click handler drives it through handlePageSelected.
     */
    public FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    /**
     * The order of the titles sets the type sent to the server: the first title sends 0, the
     * second sends 1.
     */
    public static final String[] tabTitles = {"本科", "专科"};
    /**
     * Category list adapter; the click listener sets the select flag on its items and then redraws
     * all rows.
     */
    public SpecialtyAdapter specialtyAdapter;
    public SpecialtyChildAdapter specialtyChildAdapter;

    public static SpecialtyAdapter getSpecialtyAdapter(MajorAllActivity activity) {
        return activity.specialtyAdapter;
    }

    public static SpecialtyChildAdapter getSpecialtyChildAdapter(MajorAllActivity activity) {
        return activity.specialtyChildAdapter;
    }

    public static FragmentContainerHelper getIndicatorHelper(MajorAllActivity activity) {
        return activity.indicatorHelper;
    }

    /**
     * This helper, resolveNormalColor and resolveSelectedColor all resolve a colour resource
     * through getResColor; they differ only in which caller uses them.
     */
    public static int resolveIndicatorColor(MajorAllActivity activity, int colorRes) {
        return activity.getResColor(colorRes);
    }

    public static String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    public void initData() {
        loadMajorsByType(0);
    }

    @Override
    public void initViews() {
        initIndicator();
        specialtyAdapter = new SpecialtyAdapter( null);
        majorRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        majorRecyclerView.setAdapter(specialtyAdapter);

        specialtyChildAdapter = new SpecialtyChildAdapter(null);
        // Two columns; the same dimension resource is used for the vertical and the horizontal
        // spacing, and edges are included.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setVerticalSpacing(R.dimen.common_vew_column_padding)                      //上下间距
                .setHorizontalSpacing(R.dimen.common_vew_column_padding)
                .setColor(R.color.base_color)
                .setIncludeEdge(true)
                .build();
        mClassifyRecyclerView.addItemDecoration(decoration);
        mClassifyRecyclerView.setLayoutManager(manager);
        mClassifyRecyclerView.setAdapter(specialtyChildAdapter);

    }

    @Override
    public void initTitle() {
        mTitle.setText(R.string.title_specicalty);
    }

    @Override
    public void initListeners() {
        specialtyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SpecialtyBean specialtyBean = getSpecialtyAdapter(MajorAllActivity.this).getData().get(position);
                List<SpecialtyBean> specialtyBeanList = getSpecialtyAdapter(MajorAllActivity.this).getData();
                // Leaves exactly one item selected. For example, with four categories and position
                // 2, the flags become false, false, true, false; notifyDataSetChanged then redraws
                // every row so the old highlight goes away.
                for (int i = 0; i < specialtyBeanList.size(); i++) {
                    if (i == position) {
                        specialtyBeanList.get(i).setSelect(true);
                    } else {
                        specialtyBeanList.get(i).setSelect(false);
                    }
                }
                tvClassifyTitle.setText(specialtyBean.getMajor_name());
                getSpecialtyAdapter(MajorAllActivity.this).notifyDataSetChanged();
                // The grid and the header both follow the tapped category: the grid shows its
                // sub-list, and the header shows its name.
                getSpecialtyChildAdapter(MajorAllActivity.this).setList(specialtyBean.getLists());

            }
        });
        specialtyChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SpecialtyBean.ListsBean listsBean = getSpecialtyChildAdapter(MajorAllActivity.this).getData().get(position);
                Intent intent = new Intent(MajorAllActivity.this, MajorClassifyActivity.class);
                // Passes the entry object itself as an extra, which the putExtra overload allows
                // only because ListsBean is Serializable or Parcelable.
                intent.putExtra("bean", listsBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_all;
    }

    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getTabTitles().length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(getTabTitles()[index]);
                colorTransitionPagerTitleView.setNormalColor(resolveNormalColor(MajorAllActivity.this, R.color.color_22));
                colorTransitionPagerTitleView.setSelectedColor(resolveSelectedColor(MajorAllActivity.this, R.color.color_85f5));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator to the tapped tab, then reloads with that index as
                        // the type; tapping the tab that is already selected fetches it again.
                        getIndicatorHelper(MajorAllActivity.this).handlePageSelected(index);
                        reloadMajors(MajorAllActivity.this, index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 27 dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(resolveIndicatorColor(MajorAllActivity.this, R.color.color_85f5));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        indicatorHelper.attachMagicIndicator(magicIndicator);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // MajorAllActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_share://分享
                ShareHelper.share(false);
                break;
            case R.id.iv_home://主页
                ActivityNavigator.start(MainActivity.class);
                break;
        }
    }

    public static int resolveNormalColor(MajorAllActivity activity, int colorRes) {
        return activity.getResColor(colorRes);
    }

    public static int resolveSelectedColor(MajorAllActivity activity, int colorRes) {
        return activity.getResColor(colorRes);
    }

    public static void reloadMajors(MajorAllActivity activity, int type) {
        activity.loadMajorsByType(type);
    }

    /**
     * Loads one tab's categories; type is the tab index, 0 from initData or 0 or 1 from a title
     * click.
     */
    public final void loadMajorsByType(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/schoolMajor/lists", jsonObject, new JsonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                try {
                    // Reads "data" as a string and parses it into SpecialtyBean rows. If "data" is
                    // missing, getString throws JSONException, which is printed, and the lists
                    // keep their previous contents.
                    String dataContent = response.getString("data");
                    List<SpecialtyBean> specialtyBeanList = new Gson().fromJson(dataContent, new TypeToken<List<SpecialtyBean>>() {
                    }.getType());
                    // An empty result clears the previous tab's categories, title and grid.
                    if (!specialtyBeanList.isEmpty()) {
                        // Selecting the first category keeps the list highlight, the header and
                        // the grid in agreement after every load.
                        specialtyBeanList.get(0).setSelect(true);
                        tvClassifyTitle.setText(specialtyBeanList.get(0).getMajor_name());
                        getSpecialtyAdapter(MajorAllActivity.this).setList(specialtyBeanList);
                        getSpecialtyChildAdapter(MajorAllActivity.this).setList(specialtyBeanList.get(0).getLists());
                    } else {
                        tvClassifyTitle.setText("");
                        getSpecialtyAdapter(MajorAllActivity.this).setList(specialtyBeanList);
                        getSpecialtyChildAdapter(MajorAllActivity.this).setList(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are not reported; the lists and the header keep their current contents.
            @Override
            public void onFailure(int code, String msg) {

            }
        });

    }
}
