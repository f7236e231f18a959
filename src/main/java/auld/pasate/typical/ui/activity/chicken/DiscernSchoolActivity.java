/*
 * Shows schools grouped by city in two linked lists, and lets the user search all schools by name
 * and open a detail screen for the one they choose. initData fetches the groups, selects the first
 * and fills both lists; a city click moves the selection and swaps the school list. Typing in the
 * search box schedules searchSchool through searchHandler after a pause. A non-empty result hides
 * the grouped lists and shows the result list, while an empty box or an empty result brings the
 * groups back. The adapters are created in initViews, so it must run before initListeners and
 * before initData's response arrives.
 */
package auld.pasate.typical.ui.activity.chicken;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.ChickenSchoolBean;
import auld.pasate.typical.bean.SearchResultBean;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.adapter.chicken.DiscernCityAdapter;
import auld.pasate.typical.ui.adapter.chicken.DiscernSchoolAdapter;
import auld.pasate.typical.ui.adapter.chicken.DiscernSearchAdapter;
import auld.pasate.typical.widget.CommItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.DensityUtil;
import core.app.common.util.ShareHelper;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscernSchoolActivity extends BaseActivity {

  @BindView(R.id.mTitle)
  public TextView              mTitle;
  @BindView(R.id.super_discern)
  public SuperButton           superDiscern;
  @BindView(R.id.cityRecyclerView)
  public RecyclerView          mCityRecyclerView;
  @BindView(R.id.schoolRecyclerView)
  public RecyclerView          mSchoolRecyclerView;
  @BindView(R.id.searchRecyclerView)
  public RecyclerView          mSearchRecyclerView;
  @BindView(R.id.et_input)
  public EditText              etInput;
  @BindView(R.id.tv_school_nu)
  public TextView              tvSchoolNu;
  @BindView(R.id.tv_school_nu2)
  public TextView              tvSchoolNu2;
  @BindView(R.id.layout_title)
  public LinearLayout          layoutTitle;
  /**
   * Created in initViews with no data. The city and school lists are filled by initData and by
   * city clicks, and the search list is filled by searchSchool.
   */
  public DiscernCityAdapter    cityAdapter;
  public DiscernSchoolAdapter  schoolAdapter;
  public DiscernSearchAdapter  searchAdapter;
  /**
   * Runs the delayed search for the keyword carried in the message.
   */
  public Handler               searchHandler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      // obj is the text afterTextChanged captured when it queued the message, so the search uses
      // the box's contents from that moment.
      String keyword = (String) msg.obj;
      searchSchool(keyword);
    }
  };

  @Override
  public int getLayoutId() {
    return R.layout.activity_discern_school;
  }

  @Override
  public void onDestroy() {
    // A search still waiting would run on the finished screen.
    searchHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void initData() {
    // The request body is empty. The reply must hold 'list' and 'number'; a missing key throws
    // JSONException, which is only printed, and all views are left unchanged. A failed request
    // does nothing in this callback either.
    HttpClient.post(this, "https://school-api.example/school/getChickSchoolListByGroup", new JSONObject(), new JsonCallback() {

      @Override
      public void onSuccess(int code, JSONObject json, String msg) {
        try {
          String list = json.getString("list");
          String number = json.getString("number");
          // The same count goes into both labels.
          tvSchoolNu.setText(number);
          tvSchoolNu2.setText(number);
          List<ChickenSchoolBean> beanList = new Gson().fromJson(list, new TypeToken<List<ChickenSchoolBean>>() {}.getType());
          // The first group starts selected and its schools fill the right-hand list, e.g. groups
          // [A, B] show A highlighted with A's schools. With no groups, the school list keeps
          // whatever it already had.
          if (!beanList.isEmpty()) {
            beanList.get(0).setSelect(true);
            schoolAdapter.setList(beanList.get(0).getList());
          }
          cityAdapter.setList(beanList);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFinish() {

      }

      @Override
      public void onFailure(int code, String msg) {

      }
    });
  }

  @Override
  public void initViews() {
    cityAdapter = new DiscernCityAdapter(null);
    mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mCityRecyclerView.setAdapter(cityAdapter);
    schoolAdapter = new DiscernSchoolAdapter(null);
    mSchoolRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mSchoolRecyclerView.setAdapter(schoolAdapter);
    searchAdapter = new DiscernSearchAdapter(null);
    mSearchRecyclerView.addItemDecoration(new CommItemDecoration(this, LinearLayout.VERTICAL, getResColor(R.color.base_color), DensityUtil.dp2px(1.0F)));
    mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mSearchRecyclerView.setAdapter(searchAdapter);
  }

  @Override
  public void initTitle() {
    mTitle.setText(R.string.title_discern);
  }

  @Override
  public void initListeners() {
    cityAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ChickenSchoolBean bean = cityAdapter.getData().get(position);
        List<ChickenSchoolBean> beanList = cityAdapter.getData();
        // Exactly one group ends up selected, the clicked one. Every row is redrawn because the
        // previously selected index is not stored, and that row must lose its highlight.
        for (int i = 0; i < beanList.size(); i++) {
          if (i == position) {
            beanList.get(i).setSelect(true);
          } else {
            beanList.get(i).setSelect(false);
          }
        }
        cityAdapter.notifyDataSetChanged();
        schoolAdapter.setList(bean.getList());
      }
    });
    searchAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SearchResultBean.SchoolListBean bean = searchAdapter.getData().get(position);
        // Clickable is used here as a flag, not for touch. It is turned off only around the
        // setText below and restored right after.
        etInput.setClickable(false);
        // Setting the text runs afterTextChanged below, which starts no search while the box is
        // not clickable.
        etInput.setText(bean.getName());
        etInput.setClickable(true);
        // isChicken picks the screen: true opens WildChickenDetailActivity with the id only, and
        // false opens SchoolDetailsActivity with both the id and the name.
        if (bean.isChicken()) {
          Intent intent = new Intent(DiscernSchoolActivity.this, WildChickenDetailActivity.class);
          intent.putExtra("school_id", bean.getId());
          startActivity(intent);
        } else {
          Intent intent = new Intent(DiscernSchoolActivity.this, SchoolDetailsActivity.class);
          intent.putExtra("school_id", bean.getId());
          intent.putExtra("school_name", bean.getName());
          startActivity(intent);
        }
        // The result list closes and the grouped lists return, while the box keeps the chosen
        // name.
        mSearchRecyclerView.setVisibility(View.GONE);
        layoutTitle.setVisibility(View.VISIBLE);
        mCityRecyclerView.setVisibility(View.VISIBLE);
        mSchoolRecyclerView.setVisibility(View.VISIBLE);
      }
    });
    etInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // This is false only while a search result's name is being written into the box, so that
        // write does not start a search.
        if (!etInput.isClickable()) {
          return;
        }
        // Any search still waiting is dropped, so only the last text typed within 500 ms is
        // searched. For example, typing 'a' and then 'ab' 200 ms apart sends a single request, for
        // 'ab', 500 ms after the second key.
        if (searchHandler.hasMessages(1)) {
          searchHandler.removeMessages(1);
        }
        if (!TextUtils.isEmpty(editable)) {
          Message message = Message.obtain();
          message.obj = editable.toString();
          // what must stay 1 to match the id checked and removed above; otherwise earlier queued
          // searches would not be cancelled.
          message.what = 1;
          searchHandler.sendMessageDelayed(message, 500);
        } else {
          // An emptied box has already cancelled the pending search above, and here it restores
          // the grouped view without sending a request.
          mSearchRecyclerView.setVisibility(View.GONE);
          layoutTitle.setVisibility(View.VISIBLE);
          mCityRecyclerView.setVisibility(View.VISIBLE);
          mSchoolRecyclerView.setVisibility(View.VISIBLE);
        }
      }
    });
    // Schools from the grouped list always open WildChickenDetailActivity, keyed by their
    // school_id.
    schoolAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ChickenSchoolBean.ListBean bean = schoolAdapter.getData().get(position);
        Intent intent = new Intent(DiscernSchoolActivity.this, WildChickenDetailActivity.class);
        intent.putExtra("school_id", bean.getSchool_id());
        startActivity(intent);
      }
    });
  }

  @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.super_discern})
  public void onViewClicked(View view) {
    switch (view.getId()) {
    case R.id.iv_back:
      finish();
      break;
    case R.id.iv_share:
      ShareHelper.share(false);
      break;
    case R.id.super_discern:
      break;
    case R.id.iv_home:
      ActivityNavigator.start(MainActivity.class);
      break;
    }
  }

  /**
   * Posts the keyword to the all-school search and chooses which lists to show from the result. It
   * runs on the main thread when searchHandler delivers the queued message.
   */
  public final void searchSchool(String keyword) {
    JSONObject object = new JSONObject();
    try {
      object.put("keyword", keyword);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    HttpClient.post(this, "https://school-api.example/school/getAllSchoolListBySearch", object, new JsonCallback() {
      @Override
      public void onSuccess(int code, JSONObject json, String msg) {
        try {
          String list = json.getString("list");
          List<SearchResultBean.SchoolListBean> schoolList = new Gson().fromJson(list, new TypeToken<List<SearchResultBean.SchoolListBean>>() {}.getType());
          // A non-empty result takes over the screen. An empty result puts the grouped lists back
          // rather than showing an empty result list.
          if (!schoolList.isEmpty()) {
            layoutTitle.setVisibility(View.GONE);
            mCityRecyclerView.setVisibility(View.GONE);
            mSchoolRecyclerView.setVisibility(View.GONE);
            mSearchRecyclerView.setVisibility(View.VISIBLE);
            searchAdapter.setList(schoolList);
          } else {
            mSearchRecyclerView.setVisibility(View.GONE);
            layoutTitle.setVisibility(View.VISIBLE);
            mCityRecyclerView.setVisibility(View.VISIBLE);
            mSchoolRecyclerView.setVisibility(View.VISIBLE);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFinish() {

      }

      @Override
      public void onFailure(int code, String msg) {

      }
    });
  }
}
