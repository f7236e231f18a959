/*
 * Lets the user search schools by keyword, loads results ten at a time into a list, and keeps
 * earlier keywords in a local store. Each edit posts a delayed message to handler, which calls
 * searchKeyword, and the load-more listener calls it again with the current input to fetch the
 * next page. searchKeyword reads and advances the shared pager, fills resultAdapter, and on each
 * accepted first page saves the keyword through dao and adds it to historyAdapter. The history
 * list sits inside emptyView, so it shows whenever the result list is empty. initListeners needs
 * both adapters, so it must run after initViews.
 */
package auld.pasate.typical.ui.activity.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.App;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.SearchResultBean;
import auld.pasate.typical.bean.SearchSchoolResultBean;
import auld.pasate.typical.greendao.db.SearchSchoolResultBeanDao;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.cast.CastSchoolDetailActivity;
import auld.pasate.typical.ui.adapter.search.HistoryWordAdapter;
import auld.pasate.typical.ui.adapter.search.SearchSchoolAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen for schools. Typing runs a delayed keyword search, results arrive in pages of 10,
 * and each keyword that gets a response while it is still the input is stored as history shown
 * inside emptyView.
 */
public class SearchSchoolActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Holds the school results; its load-more module drives paging.
     */
    public SearchSchoolAdapter resultAdapter;
    public HistoryWordAdapter historyAdapter;

    /**
     * Shown by resultAdapter while it has no data; it contains the history list, its clear button
     * and the block around them.
     */
    public View emptyView;
    public RecyclerView historyRecyclerView;
    public TextView clearView;
    public LinearLayout historyLayout;

    /**
     * Stores the searched keywords across launches.
     */
    public SearchSchoolResultBeanDao dao;

    /**
     * The text watcher resets it, searchKeyword reads it for each request, and only accepted
     * replies advance it.
     */
    public PageCursor pager = new PageCursor();

    @Override
    public void initViews() {
        dao = ((App) getApplication()).getDaoSession().getSearchSchoolResultBeanDao();

        // Starts with no data, so the empty view shows first.
        resultAdapter = new SearchSchoolAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(resultAdapter);

        // initHistoryView uses dao and resultAdapter, which are both set above.
        initHistoryView();
    }

    @Override
    public void initTitle() {
        mTitle.setText("搜索学校");
    }

    @Override
    public void initListeners() {
        // Scrolling near the end fetches the next page without a tap, but not when the first page
        // does not fill the screen.
        resultAdapter.getLoadMoreModule().setAutoLoadMore(true);
        resultAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        resultAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is asked for the text now in the input, and an empty input makes
                // no request.
                String keyword = etInput.getText().toString();
                if (!TextUtils.isEmpty(keyword)){
                    searchKeyword(keyword);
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
            public void afterTextChanged(Editable editable) {
                // Dropping the pending search restarts the 500 ms wait, so typing "a" and then
                // "ab" within that time searches only "ab".
                if (handler.hasMessages(1)){
                    handler.removeMessages(1);
                }
                // Clearing the input empties the results, which brings the history back into view.
                if (TextUtils.isEmpty(editable)){
                    resetResults();
                }else {
                    // Debounce: search only after 500 ms without further input
                    Message message = Message.obtain();
                    message.obj = editable.toString();
                    message.what = 1;
                    // A new keyword starts from page 1, and replies still owed for the old keyword
                    // fail the keyword check in searchKeyword.
                    pager.resetPage();
                    handler.sendMessageDelayed(message,500);
                }
            }
        });

        historyAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            SearchSchoolResultBean bean = (SearchSchoolResultBean) historyAdapter.getData().get(position);
            // Setting the text fires afterTextChanged, so the chosen word is searched after the
            // usual delay.
            etInput.setText(bean.getTv());
        });

        resultAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            SearchResultBean.SchoolListBean bean = resultAdapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("school_id",bean.getId());
            intent.putExtra("school_name",bean.getName());
            // A missing search_type counts as 1 and opens SchoolDetailsActivity; any other value
            // opens CastSchoolDetailActivity.
            int searchType = getIntent().getIntExtra("search_type", 1);
            if (searchType == 1){
                intent.setClass(SearchSchoolActivity.this, SchoolDetailsActivity.class);
            }else {
                intent.setClass(SearchSchoolActivity.this, CastSchoolDetailActivity.class);
            }
            startActivity(intent);
        });
    }

    /**
     * Uses dao and resultAdapter, so it must run after both are set, as in initViews.
     */
    public final void initHistoryView(){
        // mRecyclerView is given only for layout parameters; the adapter attaches the view itself.
        emptyView = LayoutInflater.from(this).inflate(R.layout.search_empty_layout, mRecyclerView, false);
        resultAdapter.setEmptyView(emptyView);
        historyRecyclerView = emptyView.findViewById(R.id.mHistoryRecyclerView);
        historyAdapter = new HistoryWordAdapter(null);
        // The words are laid out in rows that wrap, start at the left and are centred vertically.
        FlexboxLayoutManager historyLayoutManager = new FlexboxLayoutManager(this);
        historyLayoutManager.setFlexDirection(FlexDirection.ROW);
        historyLayoutManager.setFlexWrap(FlexWrap.WRAP);
        historyLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        historyLayoutManager.setAlignItems(AlignItems.CENTER);
        historyRecyclerView.setLayoutManager(historyLayoutManager);
        historyRecyclerView.setAdapter(historyAdapter);
        clearView = emptyView.findViewById(R.id.tv_clear);
        historyLayout = emptyView.findViewById(R.id.layout_history);
        List<SearchSchoolResultBean> beans = dao.loadAll();
        // With no stored words only the clear button is hidden, and the history block keeps its
        // visibility from the layout.
        if (!beans.isEmpty()){
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.addData((Collection) beans);
            clearView.setVisibility(View.VISIBLE);
        }else {
            clearView.setVisibility(View.GONE);
        }

        // Removes every stored keyword and empties the list, so the block stays hidden until the
        // next accepted search.
        clearView.setOnClickListener(view -> {
            dao.deleteAll();
            historyAdapter.getData().clear();
            historyAdapter.notifyDataSetChanged();
            historyLayout.setVisibility(View.GONE);
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_school;
    }

    @OnClick({R.id.iv_share, R.id.iv_home, R.id.iv_back})
    public void onViewClicked(View view) {
        // Only back acts here; clicks on share and home reach this method but do nothing.
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }

    public final void searchKeyword(String keyword){
        // The page this request asks for; a reply is taken only while the pager and the input
        // still stand where they did, so a late reply after an edit is dropped.
        final int page = pager.pageIndex;
        JSONObject object = new JSONObject();
        try {
            object.put("keyword",keyword);
            object.put("page",pager.pageIndex);
            // The limit of 10 must match the size check below that decides whether a page was the
            // last.
            object.put("limit",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://server.example/school/getSchoolListBySearch", object, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                if (page != pager.pageIndex || !keyword.equals(etInput.getText().toString())){
                    return;
                }
                // Re-enables load more before the reply is parsed.
                resultAdapter.getLoadMoreModule().setEnableLoadMore(true);
                try {
                    // The list field is parsed with Gson, and a missing field throws
                    // JSONException, which leaves the list and the pager as they were.
                    String listStr = jsonObject.getString("list");
                    List<SearchResultBean.SchoolListBean> beans = new Gson().fromJson(listStr,new TypeToken<List<SearchResultBean.SchoolListBean>>(){}.getType());
                    // A first page replaces the list; an empty first page clears it, so the empty
                    // view and history show.
                    if (pager.isFirstPage()){
                        if (!beans.isEmpty()){
                            resultAdapter.setList(beans);
                        }else {
                            resultAdapter.setEmptyView(emptyView);
                            resultAdapter.setList(null);
                        }
                    }else {
                        // Later pages are appended to what is shown.
                        resultAdapter.addData(beans);
                    }
                    // The keyword is added to history below, so the history block must be shown,
                    // with its clear button.
                    if (historyLayout.getVisibility() == View.GONE){
                        historyLayout.setVisibility(View.VISIBLE);
                    }
                    clearView.setVisibility(View.VISIBLE);
                    // A short page ends paging; for 23 results the pages hold 10, 10 and 3, and
                    // loading stops after the third.
                    if (beans.size() < 10){
                        resultAdapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        resultAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Stored once per search, on its first page.
                    if (pager.isFirstPage()) {
                        SearchSchoolResultBean resultBean = new SearchSchoolResultBean(keyword);
                        dao.insert(resultBean);
                        historyAdapter.addData(resultBean);
                    }
                    // After page 1 is accepted, pageIndex becomes 2, so the next load-more asks
                    // for page 2.
                    pager.nextPage();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The pager is not advanced, so a retry asks for the same page again.
                resultAdapter.getLoadMoreModule().setEnableLoadMore(true);
                resultAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void resetResults(){
        // Clears the results and sets the adapter again so the list redraws from empty; the pager
        // is reset later by the next non-empty input.
        resultAdapter.getData().clear();
        mRecyclerView.setAdapter(resultAdapter);
        resultAdapter.setEmptyView(emptyView);
    }

    /**
     * Created together with the activity, so it handles messages on the looper of the thread that
     * built it; every message is treated as a keyword search, whatever its what value.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            String keyword = (String)msg.obj;
            searchKeyword(keyword);
        }
    };

    @Override
    public void onDestroy() {
        // A search still waiting out its pause goes with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Page numbers start at 1.
     */
    public class PageCursor {
        public int pageIndex = 1;
        public boolean isFirstPage(){
            return pageIndex == 1;
        }
        public void nextPage(){
            pageIndex++;
        }
        public void resetPage(){pageIndex = 1;}
    }
}
