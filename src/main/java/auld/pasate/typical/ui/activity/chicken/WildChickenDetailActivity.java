/*
 * Shows one school's details, fetched by the school_id extra it was started with: a description
 * line with the school name highlighted, and a list of similar schools whose rows open
 * SchoolDetailsActivity. initViews creates the list adapter with no rows. initListeners attaches
 * the row click handler to it. initData posts the request, and its success callback fills both the
 * text view and that same adapter. The top bar's back, home and share icons all go through
 * onViewClicked, which tells them apart by view id.
 */
package auld.pasate.typical.ui.activity.chicken;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.SearchResultBean;
import auld.pasate.typical.bean.WildDetailsBean;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.adapter.search.SearchSchoolAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.http.HttpClient;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;
import common.support.core.util.TextColorizer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class WildChickenDetailActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.RecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Shared by three paths: the network callback replaces its rows, the click listener reads rows
     * back by position, and initViews installs it on the RecyclerView.
     */
    public SearchSchoolAdapter schoolAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wild_chicken;
    }

    @Override
    public void initTitle() {
        mTitle.setText("识别野鸡大学");
    }

    @Override
    public void initData() {
        // This is null when the starting Intent has no such extra; org.json's put then removes the
        // key instead of storing it, so the request is sent as an empty object.
        String schoolId = getIntent().getStringExtra("school_id");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("school_id", schoolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/school/getChickSchoolInfo", jsonObject, new JsonCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                Gson gson = new Gson();
                // The whole response object is mapped onto the bean, so the bean's fields must be
                // top-level keys of the returned JSON.
                WildDetailsBean wildDetailsBean = gson.fromJson(jsonObject.toString(), WildDetailsBean.class);
                // The name is repeated at the start of the text, followed by two spaces, so the
                // highlight call below can find that span and colour it.
                tvDescription.setText(wildDetailsBean.getSchool_name() + "  " + wildDetailsBean.getDescription());
                TextColorizer.highlight(tvDescription, wildDetailsBean.getSchool_name(), R.color.color_372d);
                // setList replaces any rows left from an earlier response rather than appending to
                // them.
                schoolAdapter.setList(wildDetailsBean.getSimilar_school_list());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }
    @Override
    public void initViews() {
        // initListeners dereferences schoolAdapter, so it depends on initViews having run before
        // it.
        schoolAdapter = new SearchSchoolAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(schoolAdapter);
    }

    @Override
    public void initListeners() {
        schoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, which is the list set by the last
                // successful response.
                SearchResultBean.SchoolListBean schoolBean = schoolAdapter.getData().get(position);
                Intent intent = new Intent(WildChickenDetailActivity.this, SchoolDetailsActivity.class);
                // Sent under the same key name that initData reads in this activity.
                intent.putExtra("school_id", schoolBean.getId());
                intent.putExtra("school_name", schoolBean.getSchool_name());
                startActivity(intent);
            }
        });
    }
    @OnClick({R.id.iv_back, R.id.iv_home, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                // Home goes through ActivityNavigator rather than an Intent built here, unlike the
                // row clicks above.
                ActivityNavigator.start(MainActivity.class);
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
        }
    }
}
