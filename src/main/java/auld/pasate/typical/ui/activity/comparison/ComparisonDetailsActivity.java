/*
 * Shows the result of comparing schools: the user's grade summary above a grid with one column per
 * school. Loading is chained: initData fetches user info, and only its success handler fetches the
 * comparison, so a failed user-info request leaves the grid empty. The comparison input is the
 * JSON string passed as the school_list extra, with the session token added before posting.
 * Returning from the grade editor with RESULT_OK restarts the chain, and the detail button on a
 * school item opens that school's details.
 */
package auld.pasate.typical.ui.activity.comparison;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.ComparisonDetailsBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.GradeInfoActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.adapter.comparison.ComparisonDetailsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ComparisonDetailsActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.tv_grade)
    public TextView tvGrade;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_score_title)
    public TextView tvScoreTitle;
    @BindView(R.id.tv_plan_title)
    public TextView tvPlanTitle;
    /**
     * Created empty in initViews and attached to the RecyclerView only when comparison data
     * arrives; initListeners dereferences it, so initViews must have run first.
     */
    public ComparisonDetailsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comparison_detials;
    }

    @Override
    public void initData() {
        loadUserInfo();
    }

    @Override
    public void initViews() {
        adapter = new ComparisonDetailsAdapter(null);
    }

    @Override
    public void initTitle() {
        mTitle.setText("对比结果");
    }

    @Override
    public void initListeners() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // The item is read on every child click, before the view id is checked; position
                // indexes the adapter's current list.
                ComparisonDetailsBean.ListBean listBean = adapter.getData().get(position);
                // Only the tv_detail view opens school details, passing school_id and school_name
                // of the item at that position.
                if (view.getId() == R.id.tv_detail) {
                    Intent intent = new Intent(ComparisonDetailsActivity.this, SchoolDetailsActivity.class);
                    intent.putExtra("school_id", listBean.getSchool_id());
                    intent.putExtra("school_name", listBean.getSchool_name());
                    startActivity(intent);
                }
            }
        });
    }

    public final void loadComparison() {
        // The extra holds a JSON object as a string; its fields are sent as they are, with a token
        // field added that replaces any token key already present.
        String school_list = getIntent().getStringExtra("school_list");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(school_list);
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/school/schoolComparison", jsonObject, new JsonCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject json, String msg) {
                Gson gson = new Gson();
                ComparisonDetailsBean comparisonDetailsBean = gson.fromJson(json.toString(), ComparisonDetailsBean.class);
                // One grid column per school, so the schools sit side by side; 3 schools give a
                // span of 3. An empty list still gets one column, as GridLayoutManager rejects a
                // span of 0.
                mRecyclerView.setLayoutManager(new GridLayoutManager(ComparisonDetailsActivity.this, Math.max(1, comparisonDetailsBean.getList().size())));
                // The layout manager and adapter are set again on each success, so a reload after
                // editing grades resets the span count to the new list size.
                mRecyclerView.setAdapter(adapter);
                adapter.setList(comparisonDetailsBean.getList());
                // The value from getYear_enroll_count is prefixed to a fixed suffix, so a value N
                // gives "N年招生人数"; the score title below is built the same way.
                tvPlanTitle.setText(comparisonDetailsBean.getYear_enroll_count() + "年招生人数");
                tvScoreTitle.setText(comparisonDetailsBean.getYear_enroll_score_min() + "年最低录取分");
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Grade info was edited: reload it together with the comparison
        if (requestCode == 10025) {
            if (resultCode == RESULT_OK) {
                loadUserInfo();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fields annotated with BindView stay null until this bind runs, and the same bind wires
        // the OnClick handler below.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.layout_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            case R.id.iv_home:
                ActivityNavigator.backTo(MainActivity.class);
                break;
            case R.id.layout_grade:
                // Started for a result so onActivityResult can reload when the grade editor
                // returns RESULT_OK.
                startActivityForResult(new Intent(this, GradeInfoActivity.class), 10025);
                break;
        }
    }

    public final void loadUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/user/getUserInfo", jsonObject, new JsonCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject json, String msg) {
                Gson gson = new Gson();
                UserInfoBean userInfoBean = gson.fromJson(json.toString(), UserInfoBean.class);
                // Concatenates province, subject text and score with a trailing ">", so province
                // P, subject S and score 600 give "PS600>".
                tvGrade.setText(String.format("%s%s%s", userInfoBean.getProvince_name(), userInfoBean.getSubject_text(), userInfoBean.getScore() + ">"));
                // The comparison is requested only here, after user info succeeds, so the score
                // titles and grid follow the grade just shown.
                loadComparison();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
