/*
 * Shows a filterable, paged list of schools under a drop-down menu with five filter panels. Each
 * panel is a grid of toggleable items, and all of them are filled from one server response.
 * initViews builds the panels and the list. initListeners wires item toggles, per-panel reset and
 * confirm buttons, pull-to-refresh and load-more, and it relies on the adapters and buttons that
 * initViews creates. loadSchoolList fetches the first page together with every filter's option
 * list. searchSchools builds a request from the selected items and either replaces or extends the
 * school list. Both requests share pageState: a confirm or refresh sets it back to 1, and each
 * successful response advances it. The launching intent's search_type extra picks the title, the
 * banner visibility and which detail screen opens.
 */
package auld.pasate.typical.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.RankSchool;
import auld.pasate.typical.ui.activity.cast.CastSchoolDetailActivity;
import auld.pasate.typical.ui.activity.search.SearchSchoolActivity;
import auld.pasate.typical.ui.adapter.SchoolAdapter;
import auld.pasate.typical.ui.adapter.rank.AgencyAdapter;
import auld.pasate.typical.ui.adapter.rank.CityAdapter;
import auld.pasate.typical.ui.adapter.rank.EducationRankAdapter;
import auld.pasate.typical.ui.adapter.rank.NatureAdapter;
import auld.pasate.typical.ui.adapter.rank.SchoolRankAdapter;
import auld.pasate.typical.ui.adapter.rank.TypeClassAdapter;
import auld.pasate.typical.widget.downMenu.DropDownMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.http.HttpClient;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PickSchoolActivity extends BaseActivity {
    /**
     * Holds the 1-based page number that both requests send as "page". isFirstPage decides whether
     * a response replaces the list or is appended to it, and for loadSchoolList also whether the
     * filter options are replaced.
     */
    public class PageState {
        public int page = 1;

        public boolean isFirstPage() {
            return page == 1;
        }

        /**
         * Called only from the success callbacks, so a failed request leaves the number unchanged
         * and the next load-more asks for the same page again.
         */
        public void nextPage() {
            page++;
        }

        public void resetPage() {
            page = 1;
        }
    }

    //获取数据相关的Adapter和变量
    public CityAdapter cityAdapter;
    public EducationRankAdapter educationRankAdapter;
    public SchoolRankAdapter schoolRankAdapter;
    public AgencyAdapter agencyAdapter;
    public TypeClassAdapter typeClassAdapter;
    public NatureAdapter natureAdapter;
    /**
     * Results list. Unlike the six filter adapters, its data is replaced on page 1 and extended on
     * later pages, and its load-more module drives paging.
     */
    public SchoolAdapter schoolAdapter;
    /**
     * Shared by loadSchoolList, searchSchools, the confirm buttons and resetAndSearch, so every
     * path reads and advances the same counter.
     */
    public PageState pageState = new PageState();
    /**
     * Found inside the content view inflated in initViews, not bound by ButterKnife, so it is null
     * until initViews has run.
     */
    public SmartRefreshLayout refreshLayout;

    //分类菜单相关的的View和变量
    public SuperButton cityResetButton;
    /**
     * Reset buttons only clear their panel's selections and redraw; they neither search nor change
     * the tab highlight.
     */
    public SuperButton degreeResetButton;
    public SuperButton schoolResetButton;
    public SuperButton natureResetButton;
    public SuperButton typeResetButton;

    /**
     * Each confirm button resets the page to 1, sets the tab highlight from its own panel alone,
     * and then searches using the selections of every panel.
     */
    public SuperButton citySureButton;
    public SuperButton degreeSureButton;
    public SuperButton schoolSureButton;
    public SuperButton natureSureButton;
    public SuperButton typeSureButton;

    @BindView(R.id.dropDownMenu)
    public DropDownMenu mDropDownMenu;
    /**
     * Tab titles kept in the same order as the panels added to menuViews in initViews: region,
     * nature, school level, degree level, then the combined panel.
     */
    public String[] menuTitles = {"地区", "办学性质", "高院级别", "学历级别", "更多"};
    public List<View> menuViews = new ArrayList<>();

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.banner)
    public ImageView banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; until this call mTitle, banner and mDropDownMenu are null and
        // the click handler below is not attached.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.search_layout, R.id.iv_home, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_layout:
                Intent intent = new Intent(this, SearchSchoolActivity.class);
                // Forwards the mode this screen was opened with, defaulting to 1 when the extra is
                // absent, so the search screen runs in the same mode.
                intent.putExtra("search_type", getIntent().getIntExtra("search_type", 1));
                startActivity(intent);
                break;
            case R.id.iv_home:
                ActivityNavigator.start(MainActivity.class);
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_school;
    }

    /**
     * Adapters start with no data; their lists arrive through setList when the first
     * loadSchoolList response succeeds.
     */
    @Override public void initViews() {
        cityAdapter = new CityAdapter(null);
        educationRankAdapter = new EducationRankAdapter(null);
        schoolRankAdapter = new SchoolRankAdapter(null);
        agencyAdapter = new AgencyAdapter(null);
        typeClassAdapter = new TypeClassAdapter(null);
        natureAdapter = new NatureAdapter(null);
        schoolAdapter = new SchoolAdapter(null);

        // 地区
        View view = getLayoutInflater().inflate(R.layout.city_custom_layout, null);
        RecyclerView cityListView = view.findViewById(R.id.city_listView);
        cityResetButton = view.findViewById(R.id.super_reset);
        citySureButton = view.findViewById(R.id.super_sure);
        cityListView.setLayoutManager(new GridLayoutManager(this, 4));

        // 高校级别
        View schoolLevelView = getLayoutInflater().inflate(R.layout.school_custom_layout, null);
        RecyclerView schoolLevelListView =
          schoolLevelView.findViewById(R.id.city_listView);
        schoolResetButton = schoolLevelView.findViewById(R.id.super_reset);
        schoolSureButton = schoolLevelView.findViewById(R.id.super_sure);
        schoolLevelListView.setLayoutManager(new GridLayoutManager(this, 4));

        // 办学性质
        View natureView = getLayoutInflater().inflate(R.layout.nature_custom_layout, null);
        RecyclerView natureListView =
          natureView.findViewById(R.id.city_listView);
        natureResetButton = natureView.findViewById(R.id.super_reset);
        natureSureButton = natureView.findViewById(R.id.super_sure);
        natureListView.setLayoutManager(new GridLayoutManager(this, 4));

        // 学历
        View rankView = getLayoutInflater().inflate(R.layout.education_custom_layout, null);
        RecyclerView rankListView =
          rankView.findViewById(R.id.city_listView);
        degreeResetButton = rankView.findViewById(R.id.super_reset);
        degreeSureButton = rankView.findViewById(R.id.super_sure);
        // The degree panel uses three columns; every other grid uses four.
        rankListView.setLayoutManager(new GridLayoutManager(this, 3));

        // 类型
        View areasView = getLayoutInflater().inflate(R.layout.pic_school_custom_layout, null);
        RecyclerView agencyListView =
          areasView.findViewById(R.id.city_belong);
        RecyclerView typeView = areasView.findViewById(R.id.school_type);
        typeResetButton = areasView.findViewById(R.id.super_reset);
        typeSureButton = areasView.findViewById(R.id.super_sure);
        agencyListView.setLayoutManager(new GridLayoutManager(this, 4));
        typeView.setLayoutManager(new GridLayoutManager(this, 4));

        cityListView.setAdapter(cityAdapter);
        natureListView.setAdapter(natureAdapter);
        schoolLevelListView.setAdapter(schoolRankAdapter);
        rankListView.setAdapter(educationRankAdapter);
        agencyListView.setAdapter(agencyAdapter);
        typeView.setAdapter(typeClassAdapter);

        // Added in the same order as menuTitles, so each title sits with its own panel.
        menuViews.add(view);
        menuViews.add(natureView);
        menuViews.add(schoolLevelView);
        menuViews.add(rankView);
        menuViews.add(areasView);

        // The school list and its refresh layout form the content shown below the menu tabs.
        View contentView = getLayoutInflater().inflate(R.layout.rank_school_recyler, null);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        refreshLayout = contentView.findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(schoolAdapter);
        mDropDownMenu.setDropDownMenu(Arrays.asList(menuTitles), menuViews, contentView);
    }

    @Override public void initListeners() {
        // Load-more fires automatically at the list end, but not while the first page is too short
        // to fill the screen.
        schoolAdapter.getLoadMoreModule().setAutoLoadMore(true);
        schoolAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Later pages always go through searchSchools, so they use the current filter selections
        // and the page number already advanced by the last successful response.
        schoolAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                searchSchools();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts the current search from page 1 instead of reloading
                // the filter options.
                resetAndSearch();
            }
        });
        // Selection is multi-choice: each tap flips the flag stored on the bean itself, and
        // searchSchools reads that flag later. A selection therefore stays in place after the
        // panel closes, until it is reset or the adapter receives a new list.
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                                 @NonNull View view, int position) {
                RankSchool.CityListBean item = cityAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                cityAdapter.notifyItemChanged(position);
            }
        });
        agencyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                                 @NonNull View view, int position) {
                RankSchool.SchoolAgencyBean item = agencyAdapter.getData().
                  get(position);
                item.setSelect(!item.isSelect());
                agencyAdapter.notifyItemChanged(position);
            }
        });
        natureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                                 @NonNull View view, int position) {
                RankSchool.AttribNatureBean item = natureAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                natureAdapter.notifyItemChanged(position);
            }
        });
        typeClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                                 @NonNull View view, int position) {
                RankSchool.SchoolTypeListBean item = typeClassAdapter.getData().
                  get(position);
                item.setSelect(!item.isSelect());
                typeClassAdapter.notifyItemChanged(position);
            }
        });

        educationRankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                                 @NonNull View view, int position) {
                RankSchool.DegreeLevelBean item = educationRankAdapter.getData().
                  get(position);
                item.setSelect(!item.isSelect());
                educationRankAdapter.notifyItemChanged(position);
            }
        });
        schoolRankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                                 @NonNull View view, int position) {
                RankSchool.SchoolLevelBean item = schoolRankAdapter.getData().
                  get(position);
                item.setSelect(!item.isSelect());
                schoolRankAdapter.notifyItemChanged(position);
            }
        });
        // Clears every selected city and redraws the grid; no request is made until the confirm
        // button is pressed.
        cityResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RankSchool.CityListBean bean : cityAdapter.getData()) {
                    if (bean.isSelect()) bean.setSelect(false);
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
        cityResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RankSchool.CityListBean bean : cityAdapter.getData()) {
                    if (bean.isSelect()) bean.setSelect(false);
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
        // Confirming the region panel with, for example, two cities chosen sets the highlight to
        // true. With none chosen it sets it to false, even if other panels still hold selections.
        citySureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting before the search makes the request ask for page 1, so its response
                // replaces the list instead of appending to it.
                pageState.resetPage();
                boolean highLight = false;
                for (RankSchool.CityListBean bean : cityAdapter.getData()) {
                    if (bean.isSelect()) {
                        highLight = true;
                        break;
                    }
                }
                if (highLight) {
                    mDropDownMenu.setTabHighlight(true);
                } else {
                    mDropDownMenu.setTabHighlight(false);
                }
                searchSchools();
            }
        });
        schoolSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the region confirm, but the highlight follows only the school-level
                // selections.
                pageState.resetPage();
                boolean highLight = false;
                for (RankSchool.SchoolLevelBean bean : schoolRankAdapter.getData()) {
                    if (bean.isSelect()) {
                        highLight = true;
                        break;
                    }
                }
                if (highLight) {
                    mDropDownMenu.setTabHighlight(true);
                } else {
                    mDropDownMenu.setTabHighlight(false);
                }
                searchSchools();
            }
        });
        schoolResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RankSchool.SchoolLevelBean bean : schoolRankAdapter.getData()) {
                    if (bean.isSelect()) bean.setSelect(false);
                }
                schoolRankAdapter.notifyDataSetChanged();
            }
        });
        degreeSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow, with the highlight following only the degree-level selections.
                pageState.resetPage();
                boolean highLight = false;
                for (RankSchool.DegreeLevelBean bean : educationRankAdapter.getData()) {
                    if (bean.isSelect()) {
                        highLight = true;
                        break;
                    }
                }
                if (highLight) {
                    mDropDownMenu.setTabHighlight(true);
                } else {
                    mDropDownMenu.setTabHighlight(false);
                }
                searchSchools();
            }
        });
        degreeResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RankSchool.DegreeLevelBean bean : educationRankAdapter.getData()) {
                    if (bean.isSelect()) bean.setSelect(false);
                }
                educationRankAdapter.notifyDataSetChanged();
            }
        });
        natureSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow, with the highlight following only the nature selections.
                pageState.resetPage();
                boolean highLight = false;
                for (RankSchool.AttribNatureBean bean : natureAdapter.getData()) {
                    if (bean.isSelect()) {
                        highLight = true;
                        break;
                    }
                }
                if (highLight) {
                    mDropDownMenu.setTabHighlight(true);
                } else {
                    mDropDownMenu.setTabHighlight(false);
                }
                searchSchools();
            }
        });
        natureResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RankSchool.AttribNatureBean bean : natureAdapter.getData()) {
                    if (bean.isSelect()) bean.setSelect(false);
                }
                natureAdapter.notifyDataSetChanged();
            }
        });
        typeSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageState.resetPage();
                boolean highLight = false;
                for (RankSchool.SchoolAgencyBean bean : agencyAdapter.getData()) {
                    if (bean.isSelect()) {
                        highLight = true;
                        break;
                    }
                }
                // The second loop can only set highLight to true, so a selection in either the
                // agency grid or the type grid highlights the tab.
                for (RankSchool.SchoolTypeListBean bean : typeClassAdapter.getData()) {
                    if (bean.isSelect()) {
                        highLight = true;
                        break;
                    }
                }
                if (highLight) {
                    mDropDownMenu.setTabHighlight(true);
                } else {
                    mDropDownMenu.setTabHighlight(false);
                }
                searchSchools();
            }
        });
        typeResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both grids of the combined panel are cleared, each followed by its own full
                // redraw.
                for (RankSchool.SchoolAgencyBean bean : agencyAdapter.getData()) {
                    if (bean.isSelect()) bean.setSelect(false);
                }
                agencyAdapter.notifyDataSetChanged();
                for (RankSchool.SchoolTypeListBean bean : typeClassAdapter.getData()) {
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                    }
                }
                typeClassAdapter.notifyDataSetChanged();
            }
        });

        schoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                                 @NonNull View view, int position) {
                RankSchool.SchoolListBean item = schoolAdapter.getData().get(position);
                Intent intent = new Intent();
                // The detail screen receives the school's id and Chinese name taken from the
                // tapped row.
                intent.putExtra("school_id", item.getId());
                intent.putExtra("school_name", item.getName_cn());
                // Mode 1, which is also the default when the extra is missing, opens
                // SchoolDetailsActivity; any other value opens CastSchoolDetailActivity.
                if (getIntent().getIntExtra("search_type", 1) == 1) {
                    intent.setClass(PickSchoolActivity.this,
                      SchoolDetailsActivity.class);
                } else {
                    intent.setClass(PickSchoolActivity.this,
                      CastSchoolDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Load-more is turned off so it cannot start a second request while the refresh request is in
     * flight. Both callbacks turn it back on.
     */
    public final void resetAndSearch() {
        schoolAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageState.resetPage();
        searchSchools();
    }

    @Override public void initData() {
        // The first load goes through loadSchoolList, which is the only request that fills the
        // filter panels.
        startLoading();
    }

    @Override public void initTitle() {
        Intent intent = getIntent();
        // Mode 1, the default, shows the pick title and hides the banner; any other value shows
        // the other title and the banner.
        if (intent.getIntExtra("search_type", 1) == 1) {
            mTitle.setText(R.string.pick_title);
            banner.setVisibility(View.GONE);
        } else {
            mTitle.setText(R.string.title_CastShcool);
            banner.setVisibility(View.VISIBLE);
        }
    }

    public final void startLoading() {
        loadSchoolList();
    }

    /**
     * Sends only the page number, with no filters. On page 1 the response supplies the option
     * lists for every panel as well as the first schools.
     */
    public final void loadSchoolList() {
        JSONObject param = new JSONObject();
        try {
            param.put("page", pageState.page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.school-app.example/schoolChoose/lists", param,
          new JsonCallback() {
            @Override public void onSuccess(int errCode, JSONObject response,
                                    String errMsg) {
                // Ends the pull-to-refresh indicator as successful, whether or not a refresh
                // started this request.
                refreshLayout.finishRefresh(true);
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                Gson gson = new Gson();
                RankSchool resultBean = gson.fromJson(response.toString(),
                  RankSchool.class);
                // On page 1 all seven adapters get new lists, so selections made on the old filter
                // beans go away with those objects. Later pages only extend the school list.
                if (pageState.isFirstPage()) {
                    cityAdapter.setList(resultBean.getCityList());
                    schoolRankAdapter.setList(resultBean.getSchoolLevel());
                    educationRankAdapter.setList(resultBean.getDegreeLevel());
                    schoolAdapter.setList(resultBean.getSchoolList());
                    agencyAdapter.setList(resultBean.getSchoolAgency());
                    typeClassAdapter.setList(resultBean.getSchoolTypeList());
                    natureAdapter.setList(resultBean.getAttribNature());

                } else {
                    // the Collection overload appends the next page
                    schoolAdapter.addData(resultBean.getSchoolList());
                }
                // Twenty is treated as a full page. A response of 13 schools ends paging; a
                // response of 20 allows another load. If exactly 20 schools exist in total, the
                // next request returns 0 and paging ends then.
                if (resultBean.getSchoolList().size() < 20) {
                    schoolAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    schoolAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Advancing after success makes the next load-more ask for the following page; for
                // example, after page 1 loads the counter becomes 2.
                pageState.nextPage();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Marks the refresh as failed and the load-more as failed while re-enabling it.
                // The page counter is unchanged, so a retry requests the same page.
                refreshLayout.finishRefresh(false);
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                schoolAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override public void onFinish() { }
        });
    }

    /**
     * Builds one comma-separated value per filter from the selected beans. A filter with no
     * selection is left out of the request, and the request is sent with the current page number.
     */
    public final void searchSchools() {
        List<RankSchool.CityListBean> cityList = cityAdapter.getData();  //地区
        StringBuffer city = new StringBuffer();
        for (RankSchool.CityListBean bean : cityList) {
            if (bean.isSelect()) {
                // Region, school level, degree level and nature send item ids; agency and school
                // type send item names.
                city.append(bean.getId()).append(",");
            }
        }

        List<RankSchool.SchoolLevelBean> schoolLevelList =
          schoolRankAdapter.getData(); //高校级别
        StringBuffer schoolLevel = new StringBuffer();
        for (RankSchool.SchoolLevelBean bean : schoolLevelList) {
            if (bean.isSelect()) {
                schoolLevel.append(bean.getId()).append(",");
            }
        }

        List<RankSchool.DegreeLevelBean> degreeLevelBeans =
          educationRankAdapter.getData(); //学历
        StringBuffer degreeLevel = new StringBuffer();
        for (RankSchool.DegreeLevelBean bean : degreeLevelBeans) {
            if (bean.isSelect()) {
                degreeLevel.append(bean.getId()).append(",");
            }
        }
        List<RankSchool.SchoolAgencyBean> schoolAgencyBeans =
          agencyAdapter.getData(); //归属地
        StringBuffer schoolAgency = new StringBuffer();
        for (RankSchool.SchoolAgencyBean bean : schoolAgencyBeans) {
            if (bean.isSelect()) {
                schoolAgency.append(bean.getName()).append(",");
            }
        }
        List<RankSchool.SchoolTypeListBean> typeListBeans =
          typeClassAdapter.getData();
        StringBuffer schoolType = new StringBuffer();
        for (RankSchool.SchoolTypeListBean bean : typeListBeans) {
            if (bean.isSelect()) {
                schoolType.append(bean.getName()).append(",");
            }
        }

        List<RankSchool.AttribNatureBean> natureBeanList =
          natureAdapter.getData(); //高校性质
        StringBuffer nature = new StringBuffer();
        for (RankSchool.AttribNatureBean bean : natureBeanList) {
            if (bean.isSelect()) {
                nature.append(bean.getId()).append(",");
            }
        }
        JSONObject param = new JSONObject();
        try {
            param.put("page", pageState.page);
            if (!TextUtils.isEmpty(city.toString())) {
                // The trailing comma is removed; for example, ids 3 and 7 give "3,7," and the
                // request sends "3,7". An empty buffer skips the key entirely.
                param.put("area", city.substring(0, city.toString().length() - 1));//地区
            }
            if (!TextUtils.isEmpty(schoolLevel.toString())) {
                param.put("schoollevel", schoolLevel.toString().substring(0, schoolLevel.toString().length() - 1));//高院级别
            }
            if (!TextUtils.isEmpty(degreeLevel.toString())) {
                param.put("edutype", degreeLevel.toString().substring(0, degreeLevel.toString().length() - 1));//学历级别
            }
            if (!TextUtils.isEmpty(schoolAgency.toString())) {
                param.put("schoolagency", schoolAgency.toString().substring(0, schoolAgency.toString().length() - 1));//归属地
            }
            if (!TextUtils.isEmpty(schoolType.toString())) {
                param.put("schooltype",
                  schoolType.toString().substring(0, schoolType.toString().length() - 1));
            }

            if (!TextUtils.isEmpty(nature.toString())) {
                param.put("private", nature.toString().substring(0, nature.toString().length() - 1));
            }
            param.put("page", pageState.page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Used for confirms, refreshes and every load-more, so results always reflect the
        // selections at the moment of the call.
        HttpClient.post(this, "https://api.school-app.example/schoolChoose/search", param,
          new JsonCallback() {
              @Override public void onSuccess(int errCode, JSONObject response,
                                      String errMsg) {
                  refreshLayout.finishRefresh(true);
                  schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                  Gson gson = new Gson();
                  RankSchool resultBean = gson.fromJson(response.toString(),
                    RankSchool.class);
                  // Unlike loadSchoolList, page 1 replaces only the school list; the filter
                  // adapters and their selections stay as they are.
                  if (pageState.isFirstPage()) {
                      schoolAdapter.setList(resultBean.getSchoolList());

                  } else {
                      // the Collection overload appends the next page
                      schoolAdapter.addData(resultBean.getSchoolList());
                  }
                  // Same 20-item full-page rule as the initial load: fewer than 20 results ends
                  // paging.
                  if (resultBean.getSchoolList().size() < 20) {
                      schoolAdapter.getLoadMoreModule().loadMoreEnd();
                  } else {
                      schoolAdapter.getLoadMoreModule().loadMoreComplete();
                  }
                  // Advanced only on success, matching the initial load, so confirms and
                  // load-mores stay in step with the rows already shown.
                  pageState.nextPage();
              }

              @Override
              public void onFailure(int errCode, String errMsg) {
                  // The failure path mirrors loadSchoolList: the refresh ends as failed, load-more
                  // is re-enabled and marked failed, and the page is not advanced.
                  refreshLayout.finishRefresh(false);
                  schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                  schoolAdapter.getLoadMoreModule().loadMoreFail();
              }

              @Override
              public void onFinish() {

              }
          });

    }
}
