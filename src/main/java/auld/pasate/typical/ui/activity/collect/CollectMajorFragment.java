/*
 * Lists collected majors in a swipe-to-refresh RecyclerView, and each row opens
 * MajorDetailsActivity. loadCollections posts the token with type 2 to the collection list
 * endpoint and replaces the adapter's rows with the parsed "list" array. It runs on every onResume
 * and on every pull to refresh. initListeners dereferences the adapter that the no-argument
 * initViews creates, and the network callback writes into that same adapter.
 */
package auld.pasate.typical.ui.activity.collect;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseFragment;
import auld.pasate.typical.bean.MajorCollectBean;
import auld.pasate.typical.ui.activity.major.MajorDetailsActivity;
import auld.pasate.typical.ui.adapter.CollectMajorAdapter;
import auld.pasate.typical.widget.CommItemDecoration;

import butterknife.BindView;

import core.app.common.callback.JsonCallback;
import core.app.common.http.HttpClient;
import core.app.common.util.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectMajorFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public CollectMajorAdapter adapter;
    /**
     * Inflated once with the RecyclerView as layout parent but not attached to it, so the adapter
     * can take it as its empty view later.
     */
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_major;
    }

    @Override
    public void initViews() {
        adapter = new CollectMajorAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Draws 5dp vertical gaps in base_color between rows.
        CommItemDecoration commItemDecoration = new CommItemDecoration(getActivity(), RecyclerView.VERTICAL, getResources().getColor(R.color.base_color), DensityUtil.dp2px(5.0F));
        mRecyclerView.addItemDecoration(commItemDecoration);
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, mRecyclerView, false);
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Qualified with the outer class because the parameter also named adapter is an
                // untyped BaseQuickAdapter; this reads the typed list of MajorCollectBean.
                MajorCollectBean majorBean = CollectMajorFragment.this.adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), MajorDetailsActivity.class);
                intent.putExtra("major_id", majorBean.getId());
                intent.putExtra("major_name", majorBean.getMajor_name());
                startActivity(intent);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCollections();
            }
        });

    }

    /**
     * This overload with a View parameter does nothing; all setup happens in the no-argument
     * initViews.
     */
    @Override
    public void initViews(View view) {

    }

    public void loadCollections() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
            // The same endpoint serves CollectSchoolFragment with type 1; here it is 2, and the
            // response list is parsed as MajorCollectBean.
            jsonObject.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(getActivity(), "https://api.example/collection/lists", jsonObject, new JsonCallback() {
            @Override
            public void onFinish() {
                // Only a pull sets the spinner running, because loads started from onResume never
                // turn it on, so it is stopped only if it is showing.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                try {
                    Gson gson = new Gson();
                    // getString returns the array's JSON text for Gson to parse; if "list" is
                    // missing it throws, and the catch below leaves the previous rows in place.
                    String listJsonStr = jsonObject.getString("list");
                    // The TypeToken keeps the generic element type, so Gson builds
                    // MajorCollectBean items rather than generic maps.
                    List<MajorCollectBean> majorCollectBeanList = gson.fromJson(listJsonStr, new TypeToken<List<MajorCollectBean>>() {}.getType());
                    adapter.setList(majorCollectBeanList);
                    // An empty result has already cleared the rows through setList; the empty view
                    // is then installed to show in their place.
                    if (majorCollectBeanList.isEmpty()) {
                        adapter.setEmptyView(emptyView);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from MajorDetailsActivity shows the
        // current collection.
        loadCollections();
    }
}
