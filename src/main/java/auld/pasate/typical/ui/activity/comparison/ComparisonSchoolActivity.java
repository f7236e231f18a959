/*
 * Lets the user build a list of schools and open a comparison of two or three of them. A recommend
 * list loads at start. A keyword search runs once typing has paused for half a second and fills a
 * paged search list ten rows at a time. Tapping the add control on either list puts that row's
 * object into the comparison list, where tapping a row toggles whether it is checked for
 * submission. The comparison panel and the search list take turns on screen, switched by the input
 * gaining focus, the add text and the main button, which submits only while the panel is shown.
 */
package auld.pasate.typical.ui.activity.comparison;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.RankSchool;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.adapter.comparison.ComparisonAddAdapter;
import auld.pasate.typical.ui.adapter.comparison.ComparisonRecommendAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对比添加学校
 */
public class ComparisonSchoolActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.et_input)
    public EditText etInput;

    //对比列表
    @BindView(R.id.mComRecyclerView)
    public RecyclerView mComRecyclerView;

    //添加学校对比
    @BindView(R.id.tv_add)
    public TextView tvAdd;

    //推荐学校对比列表
    @BindView(R.id.mRecommendRecyclerView)
    public RecyclerView mRecommendRecyclerView;

    //选择控制布局对象
    @BindView(R.id.layout_comparison)
    public LinearLayout layoutComparison;

    @BindView(R.id.searchRecyclerView)
    public RecyclerView mSearchRecyclerView;


    //推荐学校适配器
    public ComparisonRecommendAdapter recommendAdapter;

    //对比添加学校适配器
    public ComparisonAddAdapter addAdapter;

    @BindView(R.id.super_comparison)
    public SuperButton superComparison;
    /**
     * Shows search results; it uses the recommend adapter class, so search rows carry the same add
     * control as recommend rows.
     */
    public ComparisonRecommendAdapter searchAdapter;


    /**
     * Page number for the next search request, shared by the debounced first search and each
     * load-more call.
     */
    public PageState pageState = new PageState();
    public View emptyView;
    /**
     * Runs the debounced search: the text watcher posts the keyword with a 500 ms delay, and this
     * handler, tied to the looper of the thread that creates the activity, starts the request
     * there.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // afterTextChanged puts the typed text into obj as a String, so the cast holds for its
            // messages.
            String keyword = (String) msg.obj;
            searchSchools(keyword);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_comparison_school;
    }

    @Override
    public void onDestroy() {
        // A search still waiting would run on the finished screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Recommend schools are requested once here, when the screen's data is first set up.
        loadRecommendSchools();
    }

    @Override
    public void initViews() {
        //推荐初始化
        recommendAdapter = new ComparisonRecommendAdapter(null);
        // All three lists start with null data and are filled later by setList or addData.
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecommendRecyclerView.setAdapter(recommendAdapter);

        //添加适配器
        addAdapter = new ComparisonAddAdapter(null);
        mComRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mComRecyclerView.setAdapter(addAdapter);

        //初始化搜索界面
        searchAdapter = new ComparisonRecommendAdapter(null);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchRecyclerView.setAdapter(searchAdapter);
        // Inflated against the search list for its layout params but not attached, because the
        // adapter places it itself when its data is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.search_empty_layout, mSearchRecyclerView, false);
        searchAdapter.setEmptyView(emptyView);


        ((SimpleItemAnimator) mRecommendRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mSearchRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mComRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initTitle() {
        mTitle.setText(R.string.title_comparison);
    }

    @Override
    public void initListeners() {
        //条目点击事件
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, so it maps to the school drawn in
                // the tapped row.
                RankSchool.SchoolListBean info = recommendAdapter.getData().get(position);
                Intent intent = new Intent(ComparisonSchoolActivity.this, SchoolDetailsActivity.class);
                // The details screen receives the school's id and name as the "school_id" and
                // "school_name" extras.
                intent.putExtra("school_id", info.getId());
                intent.putExtra("school_name", info.getSchool());
                startActivity(intent);
            }
        });

        //添加学校到对比数据源中去
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RankSchool.SchoolListBean info = recommendAdapter.getData().get(position);

                // Child clicks from views with any other id do nothing here.
                if (view.getId() == R.id.super_add) {
                    // isAdd is set before adding, so a second tap on the same item adds nothing.
                    // setCheck(true) makes a newly added school count toward submission at once.
                    // A school already added from a search is marked but not added again.
                    if (!info.isAdd()) {
                        //已经添加该学校的 无需在次添加
                        info.setAdd(true);
                        info.setCheck(true);
                        recommendAdapter.notifyItemChanged(position);

                        //添加到对比界面
                        if (!isCompared(info.getId())) {
                            addAdapter.addData(info);
                        }
                    }
                }
            }
        });


        //搜索下添加学校
        searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RankSchool.SchoolListBean info = searchAdapter.getData().get(position);

                if (view.getId() == R.id.super_add) {
                    // Same flow as the recommend list's add control, on the search row's own
                    // object; since isCompared matches by id, adding from search a school already
                    // added from the recommend list only marks the search row.
                    if (!info.isAdd()) {
                        //已经添加该学校的 无需在次添加
                        info.setAdd(true);
                        info.setCheck(true);
                        searchAdapter.notifyItemChanged(position);

                        //添加到对比界面
                        if (!isCompared(info.getId())) {
                            addAdapter.addData(info);
                        }
                    }
                }
            }
        });

        //对比学校选择操作
        addAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                RankSchool.SchoolListBean info = addAdapter.getData().get(position);
                // The check flag decides whether submitComparison counts this school, and the
                // redraw shows the new state; with three checked, unchecking one leaves two, still
                // enough to submit.
                info.setCheck(!info.isCheck());
                addAdapter.notifyItemChanged(position);
            }
        });

        // Load-more starts by itself near the end of the list, but not when the first page is too
        // short to fill the screen.
        searchAdapter.getLoadMoreModule().setAutoLoadMore(true);
        searchAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reads the current input text, not the keyword of the last request;
                // empty text sends nothing.
                String keyword = etInput.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    searchSchools(keyword);
                }
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search, so only text left unchanged for 500 ms is
                // searched; typing "abc" quickly sends one request, for "abc".
                if (mHandler.hasMessages(1)) {
                    mHandler.removeMessages(1);
                }

                if (!TextUtils.isEmpty(s)) {
                    Message message = Message.obtain();
                    message.obj = s.toString();
                    message.what = 1;
                    // Reset before posting so the new keyword's first response asks for page 1 and
                    // replaces the old results instead of appending to them.
                    pageState.reset();
                    mHandler.sendMessageDelayed(message, 500);
                } else {
                    // Clearing the input empties the search list and shows the empty view at once;
                    // any pending search was cancelled above.
                    searchAdapter.setEmptyView(emptyView);
                    searchAdapter.setList(null);
                }
            }
        });

        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the input while the comparison panel shows switches to search mode; the
                // visibility check skips the switch when search mode is already on.
                if (hasFocus && layoutComparison.getVisibility() == View.VISIBLE) {
                    superComparison.setText("对比列表");
                    layoutComparison.setVisibility(View.GONE);
                    mSearchRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 点击事件监听
     */
    @OnClick({R.id.iv_back, R.id.iv_home, R.id.iv_share,R.id.super_comparison, R.id.tv_add})
    public void onViewClicked(View v) {
        // One method serves all five clickable views bound by the annotation; the view id picks
        // the action.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                ActivityNavigator.start(MainActivity.class);
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            case R.id.super_comparison:
                // The main button has two roles: while the comparison panel shows it submits,
                // otherwise it leaves search mode and returns to the panel.
                if (layoutComparison.getVisibility() == View.VISIBLE) {
                    submitComparison();
                } else {
                    // Clearing the text fires afterTextChanged with empty input, which empties the
                    // search list before it is hidden.
                    etInput.getText().clear();
                    superComparison.setText("马上对比");
                    layoutComparison.setVisibility(View.VISIBLE);
                    mSearchRecyclerView.setVisibility(View.GONE);
                }
                break;
            // Opens search mode without focusing the input, setting the same label and
            // visibilities as the focus listener.
            case R.id.tv_add:
                superComparison.setText("对比列表");
                layoutComparison.setVisibility(View.GONE);
                mSearchRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 加载推荐学校对比列表
     */
    public final void loadRecommendSchools () {
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.app.example/school/getRecommendSchoolListByCompared", params, new JsonCallback() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {

                try {
                    // The response's "list" field is read as a string and parsed by Gson into
                    // school objects; if the field is missing, the JSONException is printed and
                    // the recommend list stays as it was.
                    String list = response.getString("list");
                    List<RankSchool.SchoolListBean> data = new Gson().fromJson(list, new TypeToken<List<RankSchool.SchoolListBean>>(){}.getType());
                    recommendAdapter.setList(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 关键字查询的学校
     */
    public final void searchSchools(String keyword) {
        // Asks for one page of results at pageState.page with 10 rows per page; the page number
        // moves on only after a successful response.
        JSONObject params = new JSONObject();
        try {
            params.put("keyword", keyword);
            params.put("page", pageState.page);
            params.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.app.example/school/getSchoolListBySearch", params, new JsonCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // Load-more is enabled again on both outcomes; on failure the page is not
                // advanced, so a retry asks for the same page.
                searchAdapter.getLoadMoreModule().setEnableLoadMore(true);
                searchAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                searchAdapter.getLoadMoreModule().setEnableLoadMore(true);
                try {
                    String data = response.getString("list");
                    List<RankSchool.SchoolListBean> list = new Gson().fromJson(data, new TypeToken<List<RankSchool.SchoolListBean>>(){}.getType());

                    // The first page replaces the list and shows the empty view when nothing
                    // matched; later pages are appended.
                    if (pageState.isFirstPage()) {
                        if (!list.isEmpty()) {
                            searchAdapter.setList(list);
                        } else {
                            searchAdapter.setEmptyView(emptyView);
                            searchAdapter.setList(null);
                        }
                    } else {
                        // Passing the list calls addData(Collection), which appends.
                        searchAdapter.addData(list);
                    }

                    // A page shorter than the 10-row limit ends loading; for 14 matches, page 1
                    // returns 10 and calls loadMoreComplete, then page 2 returns 4, is appended
                    // and calls loadMoreEnd, which stops further load-more calls.
                    if (list.size() < 10) {
                        searchAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        searchAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    //下一页
                    pageState.nextPage();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Whether a school with this id is already in the comparison list. The recommend list and
     * each search hold their own objects for one school, each with its own add flag.
     */
    public final boolean isCompared(String id) {
        // Linear scan of the comparison list by id; TextUtils.equals also treats two null ids as
        // equal.
        for (RankSchool.SchoolListBean schoolListBean : addAdapter.getData()) {
            if (TextUtils.equals(schoolListBean.getId(), id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 提交对比
     */
    public final void submitComparison() {
        // Only checked schools are sent, in their order in the comparison list.
        List<RankSchool.SchoolListBean> schoolList = addAdapter.getData();
        JSONArray array = new JSONArray();
        for (RankSchool.SchoolListBean schoolListBean : schoolList) {
            if (schoolListBean.isCheck()) {
                array.put(schoolListBean.getId());
            }
        }

        // Exactly 2 or 3 checked schools are accepted; with 1 or 4 checked, only the toast
        // appears.
        if (array.length() < 2 || array.length() > 3) {
            showToast("请选择2到3所学校进行对比");
        } else {
            JSONObject params = new JSONObject();
            try {
                params.put("school_list", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The ids travel as one JSON string under "school_list", for example
            // {"school_list":["12","34"]} for two checked schools.
            Intent intent = new Intent(ComparisonSchoolActivity.this, ComparisonDetailsActivity.class);
            intent.putExtra("school_list", params.toString());
            startActivity(intent);
        }
    }


    //搜索结果分页状态
    public class PageState {
        /**
         * Starts at 1, the first page number sent with a search request.
         */
        public int page = 1;

        public void reset() {
            page = 1;
        }

        /**
         * Called once per successful search response, after that page's rows are placed.
         */
        public void nextPage() {
            page++;
        }

        /**
         * Decides whether a search response replaces the list or is appended to it.
         */
        public boolean isFirstPage() {
            return page == 1;
        }
    }

}
