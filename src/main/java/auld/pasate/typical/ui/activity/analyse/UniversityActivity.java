/*
 * Shows a paged list of recommended schools for one level, which the launching intent passes as
 * type, filtered by major, province and city lists, with a row of removable filter chips above it.
 * Intent extras seed the filter arrays, the chips and the header count. loadUserInfo then fetches
 * the VIP flag and starts loadSchools, which posts the filters with a page number and fills the
 * list. Removing a chip rebuilds the three JSON arrays from the remaining chips, resets the shared
 * Pagination and refreshes the count before reloading. The area and major buttons open filter
 * screens under request code 1012, and their results are handed back to this screen's caller,
 * which then closes.
 */
package auld.pasate.typical.ui.activity.analyse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.AllMajorBean;
import auld.pasate.typical.bean.ProvinceBean;
import auld.pasate.typical.bean.RankSchool;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.VipActivity;
import auld.pasate.typical.ui.adapter.analyse.ScreenWordAdapter;
import auld.pasate.typical.ui.adapter.analyse.UniversitySchoolAdapter;
import auld.pasate.typical.widget.CommItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.http.HttpClient;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.CacheUtil;
import core.app.common.util.DensityUtil;
import core.app.common.util.LogUtil;
import core.app.common.util.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐学校列表
 */
public class UniversityActivity extends BaseActivity {

    /**
     * These view fields are public because UniversityActivity_ViewBinding assigns them directly
     * after finding each view by id.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_vip_nu)
    public TextView tvVipNu;
    @BindView(R.id.tv_un_status)
    public TextView tvUnStatus;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_vip_more)
    public LinearLayout layoutVipMore;
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.mScreenRecyclerView)
    public RecyclerView mScreenRecyclerView;
    /**
     * These selections come from the intent or from a filter screen's result; onViewClicked and
     * onActivityResult only forward them, and no request body is built from them.
     */
    private AllMajorBean majorBean;
    private List<ProvinceBean> provinceList;
    private List<ProvinceBean> cityList;
    /**
     * schoolAdapter holds the school rows; screenWordAdapter holds the chip objects, a mix of
     * ProvinceBean and major ListsBean items.
     */
    private UniversitySchoolAdapter schoolAdapter;
    private ScreenWordAdapter screenWordAdapter;
    /**
     * Null until the user-info request succeeds; loadSchoolCount checks it before loading, and its
     * VIP flag decides whether results are capped at two rows.
     */
    private UserInfoBean userInfo;
    /**
     * These are the filter lists sent in both request bodies: first parsed from intent strings,
     * rebuilt from the chips after a chip click, and passed as strings to the filter screens.
     */
    private JSONArray majorArray;
    private JSONArray provinceArray;
    private JSONArray cityArray;
    /**
     * Shared page counter, read by loadSchools and reset by the chip listener; it starts at 1.
     */
    private Pagination pagination = new Pagination();

    @Override
    public int getLayoutId() {
        return R.layout.activity_university;
    }

    @Override
    public void initViews() {
        // 创建适配器
        schoolAdapter = new UniversitySchoolAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1dp divider in base_color between school rows.
        mRecyclerView.addItemDecoration(new CommItemDecoration(this, DividerItemDecoration.VERTICAL, getResColor(R.color.base_color), DensityUtil.dp2px(1.0F)));
        // 绑定适配器
        mRecyclerView.setAdapter(schoolAdapter);
        // 创建适配器
        screenWordAdapter = new ScreenWordAdapter(null);
        // The chips flow left to right and wrap onto new lines, centred vertically in each line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        mScreenRecyclerView.setLayoutManager(flexboxLayoutManager);
        mScreenRecyclerView.setAdapter(screenWordAdapter);
    }

    @Override
    public void initTitle() {
        mTitle.setText("学校列表");
    }

    @Override
    public void initListeners() {
        // Load-more fires on its own when the list is scrolled to its end, but not when the first
        // page is too short to fill the screen.
        schoolAdapter.getLoadMoreModule().setAutoLoadMore(true);
        schoolAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Opens the detail screen with the tapped row's id and name.
        schoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RankSchool.SchoolListBean school = schoolAdapter.getData().get(position);
                Intent intent = new Intent(UniversityActivity.this, SchoolDetailsActivity.class);
                intent.putExtra("school_id", school.getId());
                intent.putExtra("school_name", school.getSchool());
                startActivity(intent);
            }
        });
        // Each load-more asks for the page that pagination currently holds; loadSchools advances
        // it only after a successful VIP page.
        schoolAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadSchools();
            }
        });
        // Any child click rebuilds the filters, but only a tap on iv_delete removes the chip
        // first; other child views trigger a refresh with the chips unchanged.
        screenWordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Object o = screenWordAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.iv_delete) {
                    screenWordAdapter.remove(o);
                }

                //筛选完成开始请求
                List<Object> data = screenWordAdapter.getData();
                // The arrays are recreated, not appended to, so the chips left in the adapter
                // become the only source of the new filters.
                provinceArray = new JSONArray();
                cityArray = new JSONArray();
                majorArray = new JSONArray();
                for (Object obj : data
                ) {
                    // A ProvinceBean with a non-empty alias name counts as a province, otherwise
                    // as a city; its id is used, or area_id when id is empty. Example: a chip with
                    // an alias, an empty id and area_id "7" adds "7" to provinceArray.
                    if (obj instanceof ProvinceBean) {
                        ProvinceBean provinceItem = (ProvinceBean) obj;
                        if (!TextUtils.isEmpty(provinceItem.getAlias_name())) {
                            provinceArray.put(TextUtils.isEmpty(provinceItem.getId()) ? provinceItem.getArea_id() : provinceItem.getId());
                        } else {
                            cityArray.put(TextUtils.isEmpty(provinceItem.getId()) ? provinceItem.getArea_id() : provinceItem.getId());
                        }
                    } else if (obj instanceof AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) {
                        AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean majorItem = (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) obj;
                        majorArray.put(majorItem.getMajor_name());
                    }
                }
                // The page is reset before the count request, whose success then calls loadSchools
                // for page 1 once the user info is in (until then the user-info reply loads them).
                pagination.resetPage();
                loadSchoolCount();
            }
        });
    }

    @Override
    public void initData() {
        readIntentExtras();
        loadUserInfo();
    }

    /**
     * Reads the launch extras; the two bean lists are unchecked casts of Serializable extras.
     */
    private void readIntentExtras() {
        majorBean = (AllMajorBean) getIntent().getSerializableExtra("MajorBean");
        provinceList = (List<ProvinceBean>) getIntent().getSerializableExtra("ProvinceBean");
        cityList = (List<ProvinceBean>) getIntent().getSerializableExtra("CityBean");
        String majors = getIntent().getStringExtra("MajorArray");
        String provinces = getIntent().getStringExtra("ProvinceArray");
        String citys = getIntent().getStringExtra("CityArray");

        // screenWordAdapter must already have been created by initViews.
        ArrayList<Object> adapterData = (ArrayList<Object>) getIntent().getSerializableExtra("adapter");
        // The chip list is restored only when the caller sent one; otherwise the chip adapter
        // keeps the state it was created with.
        if (adapterData != null) {
            screenWordAdapter.setList(adapterData);
        }


        // All three parses share one try, so if one throws, the arrays after it are not assigned
        // here.
        try {
            majorArray = new JSONArray(majors);
            provinceArray = new JSONArray(provinces);
            cityArray = new JSONArray(citys);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // type picks the level label; nu fills both count views until a chip click lets
        // loadSchoolCount replace the label's count.
        String type = getIntent().getStringExtra("type");
        String nu = getIntent().getStringExtra("nu");
        if (type != null) {
            tvVipNu.setText(nu);
            // "one" and "two" get their own label and colour; any other non-null type gets the
            // third pair.
            switch (type) {
                case "one":
                    tvUnStatus.setText(String.format("冲：共%s所", nu));
                    tvUnStatus.setTextColor(getResColor(R.color.color_372d));
                    break;
                case "two":
                    tvUnStatus.setText(String.format("稳：共%s所", nu));
                    tvUnStatus.setTextColor(getResColor(R.color.colo_af23));
                    break;
                default:
                    tvUnStatus.setText(String.format("保：共%s所", nu));
                    tvUnStatus.setTextColor(getResColor(R.color.color_b761));
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10025 is the VipActivity result, where RESULT_OK refetches the user so the VIP flag and
        // the list are refreshed; 1012 is the result from either filter screen.
        switch (requestCode) {
            case 10025:
                if (resultCode == RESULT_OK) {
                    loadUserInfo();
                }
                break;
            case 1012:
                // Result code 1 carries region lists and RESULT_OK carries a major bean; either is
                // passed straight back to this screen's caller with the same code, and this screen
                // finishes instead of reloading. When data is null, nothing happens and the screen
                // stays.
                if (resultCode == 1) {
                    // 地区筛选
                    if (data != null) {
                        provinceList = (List<ProvinceBean>) data.getSerializableExtra("ProvinceBean");
                        cityList = (List<ProvinceBean>) data.getSerializableExtra("CityBean");
                        Intent intent = new Intent();
                        intent.putExtra("ProvinceBean", (Serializable) provinceList);
                        intent.putExtra("CityBean", (Serializable) cityList);
                        LogUtil.log("回来了哈哈哈+++"+provinceList.size());
                        LogUtil.log("回来了哈哈哈+++"+cityList.size());
                        setResult(1, intent);
                        finish();

                    }
                } else if (resultCode == RESULT_OK) {
                    // 专业筛选
                    if (data != null) {
                        majorBean = (AllMajorBean) data.getSerializableExtra("MajorBean");
                        Intent intent = new Intent();
                        intent.putExtra("MajorBean", majorBean);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }
                break;
        }

    }

    /**
     * All six views reach this method through the binding class's listeners.
     */
    @OnClick({R.id.iv_back, R.id.iv_home, R.id.iv_share, R.id.tv_area, R.id.tv_major, R.id.super_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            case R.id.iv_home:
                ActivityNavigator.start(MainActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.super_vip:
                // Request code 10025 matches the onActivityResult branch that reloads user info.
                startActivityForResult(new Intent(UniversityActivity.this, VipActivity.class), 10025);
                break;
            case R.id.tv_area://地区
                // Both filter screens get the same snapshot under request code 1012: the launch
                // intent's total_number, the current beans, and the three arrays as JSON strings.
                Intent areaIntent = new Intent(this, AnalyseAreaActivity.class);
                areaIntent.putExtra("total_number", getIntent().getStringExtra("total_number"));
                areaIntent.putExtra("MajorBean", majorBean);
                areaIntent.putExtra("ProvinceBean", (Serializable) provinceList);
                areaIntent.putExtra("CityBean", (Serializable) cityList);
                areaIntent.putExtra("MajorArray", majorArray.toString());
                areaIntent.putExtra("ProvinceArray", provinceArray.toString());
                areaIntent.putExtra("CityArray", cityArray.toString());
                startActivityForResult(areaIntent, 1012);
                break;
            case R.id.tv_major://专业
                Intent majorIntent = new Intent(this, AnalyseMajorActivity.class);
                majorIntent.putExtra("total_number", getIntent().getStringExtra("total_number"));
                majorIntent.putExtra("MajorBean", majorBean);
                majorIntent.putExtra("ProvinceBean", (Serializable) provinceList);
                majorIntent.putExtra("CityBean", (Serializable) cityList);
                majorIntent.putExtra("MajorArray", majorArray.toString());
                majorIntent.putExtra("ProvinceArray", provinceArray.toString());
                majorIntent.putExtra("CityArray", cityArray.toString());
                startActivityForResult(majorIntent, 1012);
                break;
        }
    }

    /**
     * Posts the filters, the level and the current page with a page size of 10. The loading
     * indicator is shown and hidden only for page 1, so later pages rely on the list's load-more
     * footer.
     */
    private void loadSchools() {
        if (pagination.isFirstPage()) {
            showLoading();
        }

        // The level is read from the launch intent on every call, so it stays the same for the
        // life of the screen.
        String type = getIntent().getStringExtra("type");
        JSONObject object = new JSONObject();
        try {
            object.put("major_list", majorArray);
            object.put("province_list", provinceArray);
            object.put("city_list", cityArray);
            object.put("level", type);
            object.put("page", pagination.page);
            // The same 10 is the full-page size that onSuccess tests to decide whether more pages
            // exist.
            object.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post(this, "https://api.school-guide.example/school/getRecommendedSchoolList", object, new JsonCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {

                if (pagination.isFirstPage()) {
                    hideLoading();
                }
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                try {
                    // The response's year is used twice in the description text.
                    String year = response.getString("year");
                    tvDesc.setText("当前推荐为基于" + year + "招生计划和" + year + "分数段统计表推荐，\n 推荐策略已更新，推荐排名不分先后，推荐结果，仅供参考；");
                    String list = response.getString("list");

                    Gson gson = new Gson();
                    List<RankSchool.SchoolListBean> vipBeans = gson.fromJson(list, new TypeToken<List<RankSchool.SchoolListBean>>() {
                    }.getType());

                    // Non-VIP users see at most the first two rows and no further loading. The VIP
                    // panel's top margin is 86dp for one row and 172dp for two. An empty result
                    // leaves both the list and the margin unchanged.
                    if (!userInfo.isVip()) {
                        if (vipBeans.size() == 1) {
                            schoolAdapter.setList(vipBeans);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutVipMore.getLayoutParams();
                            layoutParams.setMargins(0, DensityUtil.dp2px(86.0F), 0, 0);
                            layoutVipMore.setLayoutParams(layoutParams);
                        } else if (vipBeans.size() >= 2) {
                            schoolAdapter.setList(vipBeans.subList(0, 2));
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutVipMore.getLayoutParams();
                            layoutParams.setMargins(0, DensityUtil.dp2px(172.0F), 0, 0);
                            layoutVipMore.setLayoutParams(layoutParams);

                        }
                        schoolAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        // For VIP users, page 1 replaces the list and later pages are appended.
                        if (pagination.isFirstPage()) {
                            schoolAdapter.setList(vipBeans);
                        } else {
                            schoolAdapter.addData((Collection<RankSchool.SchoolListBean>) vipBeans);
                        }
                        // 如果是加载的最后一页数据
                        if (vipBeans.size() < 10) {
                            schoolAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            schoolAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // The page advances only on VIP success, so a failed request leaves it
                        // where it was and a retry asks for the same page again.
                        pagination.nextPage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // The footer is marked as failed and the page is not advanced.
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                schoolAdapter.getLoadMoreModule().loadMoreFail();
                if (pagination.isFirstPage()) {
                    hideLoading();
                }

            }
        });

    }

    /**
     * 请求当前学校数量
     */
    private void loadSchoolCount() {
        // Only the three filter arrays are sent, without level or page; the reply carries a count
        // for each of the three levels.
        JSONObject object = new JSONObject();
        try {
            object.put("major_list", majorArray);
            object.put("province_list", provinceArray);
            object.put("city_list", cityArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.school-guide.example/school/getRecommendedSchoolCount", object, new JsonCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                //更新学校数量

                try {
                    // Takes the count for the launch type from the reply's list object, while
                    // tvVipNu keeps the intent's nu whatever the filters are.
                    JSONObject list = response.getJSONObject("list");
                    String type = getIntent().getStringExtra("type");
                    String nu = getIntent().getStringExtra("nu");
                    if (type != null) {
                        tvVipNu.setText(nu);
                        switch (type) {
                            case "one":
                                tvUnStatus.setText(String.format("冲：共%s所", list.getString("level_one_number")));
                                tvUnStatus.setTextColor(getResColor(R.color.color_372d));
                                break;
                            case "two":
                                tvUnStatus.setText(String.format("稳：共%s所", list.getString("level_two_number")));
                                tvUnStatus.setTextColor(getResColor(R.color.colo_af23));
                                break;
                            default:
                                tvUnStatus.setText(String.format("保：共%s所", list.getString("level_three_number")));
                                tvUnStatus.setTextColor(getResColor(R.color.color_b761));
                                break;
                        }
                    }
                    if (userInfo != null) {
                        loadSchools();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Posts the stored token. On success it caches the VIP flag under "vip", passes it to the
     * adapter, shows the VIP panel only to non-VIP users, and loads the current page. On failure
     * nothing happens, so userInfo keeps its previous value.
     */
    private void loadUserInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.school-guide.example/user/getUserInfo", object, new JsonCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                // The whole response object is parsed into UserInfoBean.
                userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                CacheUtil.put("vip", Boolean.valueOf(userInfo.isVip()));
                schoolAdapter.setVip(userInfo.isVip());
                if (userInfo.isVip()) {
                    layoutVipMore.setVisibility(View.GONE);
                } else {
                    layoutVipMore.setVisibility(View.VISIBLE);
                }
                loadSchools();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Tracks the 1-based page for loadSchools; page 1 also means showing the loading indicator and
     * replacing rows instead of appending them.
     */
    class Pagination {
        int page = 1;

        boolean isFirstPage() {
            return page == 1;
        }

        void nextPage() {
            page = page + 1;
        }

        /**
         * Called when the filters change, so the next load starts again from the first page.
         */
        void resetPage() {
            page = 1;
        }
    }

}
