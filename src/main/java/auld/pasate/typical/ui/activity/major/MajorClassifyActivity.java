/*
 * Shows the sub-entries of one major. It reads a SpecialtyBean.ListsBean from the "bean" intent
 * extra, fills the title and name labels with its name, and posts its id as "pid" to the listInfo
 * endpoint. The parsed list of MajorClassifyBean replaces the adapter's data, and the first entry
 * fills the education label. The adapter is created in initViews and shared by the network
 * callback and the item click listener, so initViews must run before either uses it. Tapping a row
 * opens MajorDetailsActivity for that row.
 */
package auld.pasate.typical.ui.activity.major;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.MajorClassifyBean;
import auld.pasate.typical.bean.SpecialtyBean;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.adapter.MajorClasslfyAdapter;
import auld.pasate.typical.widget.CommItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.DensityUtil;
import core.app.common.util.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专业分类
 */
public class MajorClassifyActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.tv_specialtyName)
    public TextView tvSpecialtyName;
    @BindView(R.id.tv_educationType)
    public TextView tvEducationType;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created empty in initViews; both the response handler and the row click listener read it, so
     * it is null until initViews has run.
     */
    public MajorClasslfyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_classify;
    }

    @Override
    public void initData() {
        // Requires the launching screen to put a ListsBean under "bean"; if the extra is absent,
        // bean is null here.
        SpecialtyBean.ListsBean bean = (SpecialtyBean.ListsBean) getIntent().getSerializableExtra("bean");
        mTitle.setText(bean.getMajor_name());
        tvSpecialtyName.setText(bean.getMajor_name());
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body holds a single key, so for an id of 12 the server receives
            // {"pid":12}.
            jsonObject.put("pid", bean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // listInfo
        HttpClient.post(MajorClassifyActivity.this, "https://api.example/schoolMajor/listInfo", jsonObject, new JsonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                try {
                    // getString returns the "data" value as JSON text for Gson; if the key is
                    // absent it throws JSONException, and neither the label nor the list is
                    // updated.
                    String data = response.getString("data");
                    List<MajorClassifyBean> listBeans = new Gson().fromJson(data, new TypeToken<List<MajorClassifyBean>>() {
                    }.getType());

                    // Only the first entry feeds the education label. For example, info type "A"
                    // and level_name1 "B" show as "A->B". An empty list leaves the label as it
                    // was, but setList still empties the adapter.
                    if (!listBeans.isEmpty()) {
                        tvEducationType.setText(listBeans.get(0).getInfo().getType() + "->" + listBeans.get(0).getInfo().getLevel_name1());
                    }
                    adapter.setList(listBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    public void initViews() {
        adapter = new MajorClasslfyAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new CommItemDecoration(this, RecyclerView.VERTICAL, getResColor(R.color.base_color), DensityUtil.dp2px(1.0F)));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's parameter named adapter hides the field, so the field is reached
                // through MajorClassifyActivity.this; position indexes that adapter's current data
                // list.
                MajorClassifyBean bean = MajorClassifyActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(MajorClassifyActivity.this, MajorDetailsActivity.class);
                // The id comes from the row's nested info object, while the name comes from the
                // row itself.
                intent.putExtra("major_id", bean.getInfo().getId());
                intent.putExtra("major_name", bean.getMajor_name());
                startActivity(intent);
            }
        });
    }

    /**
     * One handler serves all three toolbar icons and picks the action by view id. Home starts
     * MainActivity through ActivityNavigator and does not finish this screen.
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
}
