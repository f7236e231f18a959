/*
 * Shows a paged list of schools that the user can narrow with three drop-down filter tabs: area,
 * school level and degree level. The first load posts only a page number to the lists endpoint.
 * Its reply fills both the filter chip grids and the school list. Every later load comes from a
 * confirm button, pull-to-refresh or scrolling to the end, and posts the selected chip ids to the
 * search endpoint. Both paths share one PageCounter: confirms and refreshes reset it to 1, each
 * successful reply moves it on, and a reply shorter than 20 schools ends paging.
 */
package auld.pasate.typical.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.RankSchool;
import auld.pasate.typical.ui.adapter.SchoolAdapter;
import auld.pasate.typical.ui.adapter.rank.CityAdapter;
import auld.pasate.typical.ui.adapter.rank.EducationRankAdapter;
import auld.pasate.typical.ui.adapter.rank.SchoolRankAdapter;
import auld.pasate.typical.widget.downMenu.DropDownMenu;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnRankActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.dropDownMenu)
    public DropDownMenu mDropDownMenu;
    /**
     * The chip adapters hold the filter beans, and their select flags are the only filter state;
     * loadMoreSchools reads them each time it builds a search.
     */
    public SchoolRankAdapter schoolRankAdapter;
    public CityAdapter cityAdapter;
    public EducationRankAdapter educationAdapter;
    /**
     * Result list: its load-more module drives paging, and its data is replaced on page 1 and
     * appended on later pages.
     */
    public SchoolAdapter schoolAdapter;
    /**
     * Reset buttons only clear selections, while sure buttons reset the page and run a new search.
     */
    public SuperButton cityResetButton;
    public SuperButton citySureButton;
    public SuperButton schoolResetButton;
    public SuperButton schoolSureButton;
    public SuperButton educationResetButton;
    public SuperButton educationSureButton;
    /**
     * Pull-to-refresh container from the content layout; every reply closes its spinner with
     * success or failure, whether or not a refresh started the call.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Index-aligned with menuViews, so reordering one without the other pairs a tab label with the
     * wrong popup.
     */
    public String[] tabTitles = new String[]{"地区", "高院级别", "学历级别"};

    /**
     * Filled by initViews in the same order as tabTitles before the menu is built.
     */
    public List<View> menuViews = new ArrayList<>();
    @Override
    public void initViews() {
        // Adapters start empty; fetchSchoolList fills the chip grids from the first-page reply.
        cityAdapter = new CityAdapter(null);
        educationAdapter = new EducationRankAdapter(null);
        schoolRankAdapter = new SchoolRankAdapter(null);
        schoolAdapter = new SchoolAdapter(null);
        // All three popup layouts reuse the ids city_listView, super_reset and super_sure; each
        // lookup is scoped to its own inflated view, so the ids resolve independently.
        View cityMenuView = getLayoutInflater().inflate(R.layout.city_custom_layout, null);
        RecyclerView cityListView = cityMenuView.findViewById(R.id.city_listView);
        cityResetButton = cityMenuView.findViewById(R.id.super_reset);
        citySureButton = cityMenuView.findViewById(R.id.super_sure);
        // The area and school-level grids use four columns, the degree grid three.
        cityListView.setLayoutManager(new GridLayoutManager(this,4));
        View schoolMenuView = getLayoutInflater().inflate(R.layout.school_custom_layout, null);
        RecyclerView schoolListView = schoolMenuView.findViewById(R.id.city_listView);
        schoolResetButton = schoolMenuView.findViewById(R.id.super_reset);
        schoolSureButton = schoolMenuView.findViewById(R.id.super_sure);
        schoolListView.setLayoutManager(new GridLayoutManager(this,4));
        View educationMenuView = getLayoutInflater().inflate(R.layout.education_custom_layout, null);
        RecyclerView educationListView = educationMenuView.findViewById(R.id.city_listView);
        educationResetButton = educationMenuView.findViewById(R.id.super_reset);
        educationSureButton = educationMenuView.findViewById(R.id.super_sure);
        educationListView.setLayoutManager(new GridLayoutManager(this,3));
        cityListView.setAdapter(cityAdapter);
        schoolListView.setAdapter(schoolRankAdapter);
        educationListView.setAdapter(educationAdapter);
        menuViews.add(cityMenuView);
        menuViews.add(schoolMenuView);
        menuViews.add(educationMenuView);
        // Content shown below the tabs: a pull-to-refresh layout wrapping the school list.
        View contentView = getLayoutInflater().inflate(R.layout.rank_school_recyler, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.mRecyclerView);
        refreshLayout = contentView.findViewById(R.id.mSmartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(schoolAdapter);
        // set up the drop-down filter menu with its tabs, popups and content
        mDropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), menuViews, contentView);

    }

    @Override
    public void initTitle() {
        mTitle.setText(R.string.title_unRank);
    }

    @Override
    public void initListeners() {
        // Scrolling to the end calls loadMoreSchools, which sends the current filters with the
        // current page; no load starts when the first page does not fill the screen.
        schoolAdapter.getLoadMoreModule().setAutoLoadMore(true);
        schoolAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        schoolAdapter.getLoadMoreModule().setOnLoadMoreListener(UnRankActivity.this::loadMoreSchools);
        // Refresh reuses the search path, so the current filter selections still apply.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshSchools();
        });
        // Tapping a chip only toggles its flag and redraws that cell; nothing is sent until that
        // tab's sure button is pressed.
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            RankSchool.CityListBean cityListBean = cityAdapter.getData().get(position);
            cityListBean.setSelect(!cityListBean.isSelect());
            cityAdapter.notifyItemChanged(position);
        });
        educationAdapter.setOnItemClickListener((adapter, view, position) -> {
            RankSchool.DegreeLevelBean degreeLevelBean = educationAdapter.getData().get(position);
            degreeLevelBean.setSelect(!degreeLevelBean.isSelect());
            educationAdapter.notifyItemChanged(position);
        });
        schoolRankAdapter.setOnItemClickListener((adapter, view, position) -> {
            RankSchool.SchoolLevelBean schoolLevelBean = schoolRankAdapter.getData().get(position);
            schoolLevelBean.setSelect(!schoolLevelBean.isSelect());
            schoolRankAdapter.notifyItemChanged(position);
        });
        // Clears flags in place without a new search or a change to the tab highlight; the next
        // confirm, refresh or load-more sends the cleared filter.
        cityResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RankSchool.CityListBean cityListBean : cityAdapter.getData()) {
                    if (cityListBean.isSelect()) {
                        cityListBean.setSelect(false);
                    }
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
        citySureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page goes back to 1 so the reply replaces the list instead of appending to
                // it.
                pageCounter.resetPage();
                boolean hasSelection = false;
                for (RankSchool.CityListBean cityListBean : cityAdapter.getData()) {
                    if (cityListBean.isSelect()) {
                        hasSelection = true;
                        break;
                    }
                }
                // The highlight reflects only whether this tab has a chip selected, but the search
                // still sends the selections of all three tabs.
                if (hasSelection) {
                    mDropDownMenu.setTabHighlight(true);
                } else {
                    mDropDownMenu.setTabHighlight(false);
                }

                loadMoreSchools();
            }
        });
        // Same flow as the area confirm, over the school-level chips.
        schoolSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageCounter.resetPage();
                boolean hasSelection = false;
                for (RankSchool.SchoolLevelBean schoolLevelBean : schoolRankAdapter.getData()) {
                    if (schoolLevelBean.isSelect()) {
                        hasSelection = true;
                        break;
                    }
                }
                if (hasSelection) {
                    mDropDownMenu.setTabHighlight(true);
                } else {
                    mDropDownMenu.setTabHighlight(false);
                }
                loadMoreSchools();
            }
        });
        schoolResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RankSchool.SchoolLevelBean schoolLevelBean : schoolRankAdapter.getData()) {
                    if (schoolLevelBean.isSelect()) {
                        schoolLevelBean.setSelect(false);
                    }
                }
                schoolRankAdapter.notifyDataSetChanged();
            }
        });
        // Same flow as the area confirm, over the degree-level chips.
        educationSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageCounter.resetPage();
                boolean hasSelection = false;
                for (RankSchool.DegreeLevelBean degreeLevelBean : educationAdapter.getData()) {
                    if (degreeLevelBean.isSelect()) {
                        hasSelection = true;
                        break;
                    }
                }
                if (hasSelection) {
                    mDropDownMenu.setTabHighlight(true);
                } else {
                    mDropDownMenu.setTabHighlight(false);
                }
                loadMoreSchools();
            }
        });
        educationResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RankSchool.DegreeLevelBean degreeLevelBean : educationAdapter.getData()) {
                    if (degreeLevelBean.isSelect()) {
                        degreeLevelBean.setSelect(false);
                    }
                }
                educationAdapter.notifyDataSetChanged();
            }
        });
        // The detail screen receives the tapped school under the keys school_id and school_name.
        schoolAdapter.setOnItemClickListener((adapter, view, position) -> {
            RankSchool.SchoolListBean schoolListBean = schoolAdapter.getData().get(position);
            Intent intent = new Intent(UnRankActivity.this, SchoolDetailsActivity.class);
            intent.putExtra("school_id", schoolListBean.getId());
            intent.putExtra("school_name", schoolListBean.getName_cn());
            startActivity(intent);
        });


    }

    @Override
    public void initData() {
        // The first load uses the unfiltered lists endpoint, whose first-page reply fills the chip
        // grids so there is something to filter by.
        loadInitialSchools();
    }

    public final void loadInitialSchools() {
        fetchSchoolList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_rank;
    }

    /**
     * Bound by the view binding to the back, share and home icons.
     */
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

    // tracks the page to request next; page 1 is the first page
    public class PageCounter{
        /**
         * Starts at 1; both request methods send it, and their success handlers advance it.
         */
        public int pageNumber = 1;
        public boolean isFirstPage(){
            return pageNumber == 1;
        }
        public void incrementPage(){
            pageNumber++;
        }
        public void resetPage(){
            pageNumber = 1;
        }
    }
    public PageCounter pageCounter = new PageCounter();
    //刷新数据
    public final void refreshSchools(){
        // Load-more stays off during a refresh so a scroll-triggered load cannot overlap it; both
        // reply handlers turn it back on.
        schoolAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageCounter.resetPage();
        loadMoreSchools();
    }

    /**
     * Unfiltered request that sends only the page number. On page 1 the reply also supplies the
     * chip lists, which replace any existing chips along with their select flags.
     */
    public final void fetchSchoolList(){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("page", pageCounter.pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(UnRankActivity.this, "https://school-api.example/schoolChoose/lists", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                refreshLayout.finishRefresh(true);
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                RankSchool rankSchool = new Gson().fromJson(response.toString(), RankSchool.class);
                // Reads the counter when the reply arrives, not when the request was sent, unlike
                // loadMoreSchools.
                if (pageCounter.isFirstPage()) {
                    cityAdapter.setList(rankSchool.getCityList());
                    schoolRankAdapter.setList(rankSchool.getSchoolLevel());
                    educationAdapter.setList(rankSchool.getDegreeLevel());
                    schoolAdapter.setList(rankSchool.getSchoolList());
                } else {
                    // addData appends where the setList call above replaces, so the two branches
                    // are not interchangeable.
                    schoolAdapter.addData(rankSchool.getSchoolList()); //继续加载
                }
                
                // The page size is taken as 20: a reply of 20 schools keeps load-more open and
                // moves the page from 1 to 2, while a reply of 7 marks the list as ended.
                if (rankSchool.getSchoolList().size() < 20) {
                    schoolAdapter.getLoadMoreModule().loadMoreEnd(); //完成加载更多并置灰
                } else {
                    schoolAdapter.getLoadMoreModule().loadMoreComplete(); //完成加载更多
                }
                pageCounter.incrementPage(); //递增页码
            }
            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefresh(false);
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                schoolAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }
    
    /**
     * Builds a search from the selected chips of all three tabs, not just the confirmed tab, and
     * places the reply by the page it asked for.
     */
    public final void loadMoreSchools(){
        JSONObject jsonObject = new JSONObject();

        List<RankSchool.CityListBean> areas = cityAdapter.getData();
        // Each selected id is followed by a comma, so ids 3 and 7 give "3,7,".
        StringBuffer area = new StringBuffer();
        for (RankSchool.CityListBean cityListBean:areas) {
            if (cityListBean.isSelect()) {
                area.append(cityListBean.getId());
                area.append(",");
            }
        }


        List<RankSchool.SchoolLevelBean> schoolLevels = schoolRankAdapter.getData();
        StringBuffer schoolLevel = new StringBuffer();
        for (RankSchool.SchoolLevelBean schoolLevelBean:schoolLevels) {
            if (schoolLevelBean.isSelect()) {
                schoolLevel.append(schoolLevelBean.getId());
                schoolLevel.append(",");
            }
        }

        List<RankSchool.DegreeLevelBean> eduLevels = educationAdapter.getData();
        StringBuffer eduLevel = new StringBuffer();
        for (RankSchool.DegreeLevelBean degreeLevelBean:eduLevels) {
            if (degreeLevelBean.isSelect()) {
                eduLevel.append(degreeLevelBean.getId());
                eduLevel.append(",");
            }
        }

        // The reply is placed by the page it asked for: a later request may move the counter on.
        final int page = pageCounter.pageNumber;
        try {
            jsonObject.put("page", page);
            // An empty buffer means no chip was selected, so the key is left out; otherwise the
            // trailing comma is cut, and "3,7," is sent as "3,7".
            if (!TextUtils.isEmpty(area.toString())){
                jsonObject.put("area", area.substring(0, area.toString().length()-1));
            }
            if (!TextUtils.isEmpty(schoolLevel.toString())) {
                jsonObject.put("schoollevel", schoolLevel.toString().substring(0, schoolLevel.toString().length()-1));
            }
             if (!TextUtils.isEmpty(eduLevel.toString())) {
                jsonObject.put("edutype", eduLevel.toString().substring(0, eduLevel.toString().length()-1));
            }
            // Writes page again from the counter, which still equals the captured page because
            // nothing runs between the two reads.
            jsonObject.put("page", pageCounter.pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(UnRankActivity.this, "https://school-api.example/schoolChoose/search", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                refreshLayout.finishRefresh(true);
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                RankSchool rankSchool = new Gson().fromJson(response.toString(), RankSchool.class);
                // Uses the captured page, so a reply for page 1 replaces the list even if the
                // counter has moved since.
                if (page == 1) {
                    schoolAdapter.setList(rankSchool.getSchoolList());
                } else {
                    schoolAdapter.addData(rankSchool.getSchoolList()); //继续加载
                }
                if (rankSchool.getSchoolList().size() < 20) {
                    schoolAdapter.getLoadMoreModule().loadMoreEnd(); //完成加载更多并置灰
                } else {
                    schoolAdapter.getLoadMoreModule().loadMoreComplete(); //完成加载更多
                }
                // Sets the counter rather than incrementing it, so the reply for page 2 leaves it
                // at 3 however many replies came before.
                pageCounter.pageNumber = page + 1; //递增页码
            }

            @Override
            public void onFailure(int code, String msg) {
                // The counter is left unchanged, so the next attempt asks for the same page;
                // loadMoreFail marks the load-more as failed.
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
