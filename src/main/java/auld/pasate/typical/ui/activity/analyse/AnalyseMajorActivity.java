/*
 * Lets the user pick intended majors on two tabs, shows how many recommended schools match the
 * current pick, and returns the picked major tree to the caller once the user is found to be a
 * VIP. The tree (AllMajorBean) comes from the launching intent or, when absent, from the
 * major-list endpoint. It is handed to two MajorAnalyseFragment instances, which report edits back
 * through onMajorChanged. Each report sends the selected leaf major names, with the province and
 * city arrays from the intent, to the count endpoint, and the answer is written into tvCount. A
 * search screen can replace the tree, after which the fragments are rebuilt around the returned
 * bean.
 */
package auld.pasate.typical.ui.activity.analyse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.AllMajorBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.VipActivity;
import auld.pasate.typical.ui.fragment.MajorAnalyseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.event.ResetEvent;
import core.app.common.http.HttpClient;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.google.gson.Gson;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyseMajorActivity extends BaseActivity implements MajorAnalyseFragment.OnMajorChangedListener {

    /**
     * Index 0 and 1 here line up with the type argument given to MajorAnalyseFragment.newInstance
     * in setupFragments, and the indicator takes its tab count from this array's length.
     */
    public static final String[] TABS = {"本科", "专科"};

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.tv_count)
    public TextView tvCount;

    /**
     * showFragment treats list positions as tab indices, so setupFragments must have filled this
     * list before any showFragment call.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Moves the indicator highlight without a ViewPager; handlePageSelected(i, false) jumps there
     * without animation, while the one-argument form used on title clicks animates.
     */
    public FragmentContainerHelper switcher = new FragmentContainerHelper();
    /**
     * The tree being edited; replaced by fragment callbacks and by the search result, and sent
     * back as "MajorBean" by submit.
     */
    public AllMajorBean majorBean;
    /**
     * Parsed once in initData and sent unchanged with every count request from this screen.
     */
    public JSONArray provinceArray;
    public JSONArray cityArray;


    @Override
    public int getLayoutId() {
        return R.layout.activity_analyse_major;
    }

    @Override
    public void initData() {
        //初始化数据
        majorBean = (AllMajorBean) getIntent().getSerializableExtra("MajorBean");
        List province = (List) getIntent().getSerializableExtra("ProvinceBean");
        List city = (List) getIntent().getSerializableExtra("CityBean");
        String provinceStr = getIntent().getStringExtra("ProvinceArray");
        String cityStr = getIntent().getStringExtra("CityArray");
        // If the province string fails to parse, the city string is never parsed, so both fields
        // stay null; JSONObject.put with a null value drops the key, so that key is left out of
        // the count request.
        try {
            provinceArray = new JSONArray(provinceStr);
            cityArray = new JSONArray(cityStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //如果是null，先暂时请求一下专业列表
        if (majorBean == null) {
            requestMajorList();
        } else {
            // Unlike the fetch path, this path also requests the count at once, so tvCount
            // reflects any majors already selected in the passed tree.
            setupFragments();
            setupIndicator();
            // The indicator is set to tab 0 before fragment 0 is shown, so highlight and content
            // agree from the start.
            switcher.handlePageSelected(0, false);
            showFragment(0);
            refreshCount(majorBean);
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initTitle() {
        mTitle.setText("意向专业");
    }

    /**
     * Posts an empty body. On success the whole result object is parsed by Gson into the tree, and
     * the same setup as initData runs, without the count request. On failure nothing is built, so
     * the screen has no fragments; hideLoading runs in onFinish.
     */
    public final void requestMajorList() {
        JSONObject param = new JSONObject();
        HttpClient.post(this, "https://api.example/schoolMajor/listsM2", param, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject result, String msg) {
                Gson gson = new Gson();
                majorBean = gson.fromJson(result.toString(), AllMajorBean.class);
                setupFragments();
                setupIndicator();
                switcher.handlePageSelected(0, false);
                showFragment(0);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    //搜索页返回后，用新的选择重建fragment
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10021 is the request code that layout_search uses. The search screen's back button
        // finishes without RESULT_OK, so in that case the current tree and fragments are kept.
        if (requestCode == 10021 && resultCode == RESULT_OK && data != null) {
            majorBean = (AllMajorBean) data.getSerializableExtra("bean");
            // The count is shown as the search screen last displayed it, possibly empty, rather
            // than requested again here.
            String count = data.getStringExtra("count");
            tvCount.setText(count);
            // The old fragments leave fragment_container, and as setupFragments appends, the list
            // is cleared first. This keeps it at two entries whose indices match the tabs.
            FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
            for (Fragment old : fragments) {
                removal.remove(old);
            }
            removal.commitAllowingStateLoss();
            fragments.clear();
            // setupIndicator is not repeated because the indicator and its adapter survive; only
            // the fragments depend on the new bean.
            setupFragments();
            switcher.handlePageSelected(0, false);
            showFragment(0);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.layout_search, R.id.layout_reset, R.id.layout_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            case R.id.iv_home:
                //返回首页
                ActivityNavigator.backTo(MainActivity.class);
                break;
            case R.id.layout_search:
                //跳转搜索
                Intent intent = new Intent(AnalyseMajorActivity.this, AnalyseSearchActivity.class);
                // Selections made on the search screen return only through the "bean" extra read
                // in onActivityResult.
                intent.putExtra("bean", majorBean);
                intent.putExtra("count", tvCount.getText().toString());
                startActivityForResult(intent, 10021);
                break;
            // Reset itself changes no selection in majorBean; it only broadcasts ResetEvent and
            // blanks the count.
            case R.id.layout_reset:
                EventBus.getDefault().post(new ResetEvent());
                tvCount.setText("");
                break;
            case R.id.layout_sure:
                //确定赛选，返回
                submit();
                break;
        }
    }

    //生成2个fragment
    public final void setupFragments() {
        // Appends, never clears, so calling it twice without clearing leaves four entries and
        // breaks the tab-to-index match.
        fragments.add(MajorAnalyseFragment.newInstance(0, majorBean));
        fragments.add(MajorAnalyseFragment.newInstance(1, majorBean));

    }

    //设置指示器
    public final void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TABS == null ? 0 : TABS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(TABS[index]);
                titleView.setNormalColor(getResColor(R.color.color_22));
                titleView.setSelectedColor(getResColor(R.color.color_85f5));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switcher.handlePageSelected(index);
                        // The fragment switches only when the tree has exactly two top-level
                        // groups. With any other size, the highlight moves but the shown list
                        // stays the same.
                        if (majorBean != null && majorBean.getData().size() == 2) {
                            showFragment(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 27dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResColor(R.color.color_85f5));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        switcher.attachMagicIndicator(magicIndicator);
    }

    @Override
    public void onMajorChanged(AllMajorBean bean) {
        // refreshCount reads only its argument and the province and city fields, so requesting
        // before storing the bean sends the same data.
        refreshCount(bean);
        this.majorBean = bean;
    }

    /**
     * Fetches user info with the token to check VIP status. Only a VIP gets the tree back with
     * RESULT_OK; a non-VIP sees the dialog and stays here. A failed request does nothing.
     */
    public final void submit() {
        JSONObject param = new JSONObject();
        try {
            param.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/user/getUserInfo", param, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject result, String msg) {
                //判断VIP
                Gson gson = new Gson();
                UserInfoBean userInfo = gson.fromJson(result.toString(), UserInfoBean.class);
                if (!userInfo.isVip()) {
                    showVipDialog();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("MajorBean", majorBean);
                AnalyseMajorActivity.this.setResult(RESULT_OK, intent);
                AnalyseMajorActivity.this.finish();
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void showVipDialog() {
        // DialogSettings.style is static, so this iOS style also applies to any dialog built
        // afterwards.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        CustomDialog dialog = CustomDialog.build(this, R.layout.vip_dialog_layout, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvMessage = v.findViewById(R.id.tv_message);
                tvMessage.setText("您还不是VIP用户，本次筛选无效，暂不能查看数据！");
                TextView tvOk = v.findViewById(R.id.tv_ok);
                tvOk.setText("去升级");
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvCancel.setText("知道了");
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens VipActivity without dismissing the dialog; setCancelable(false)
                        // means only "知道了" closes it.
                        ActivityNavigator.start(VipActivity.class);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
            }
        }).setCancelable(false).setFullScreen(false);
        if (!dialog.isShow) {
            dialog.show();
        }
    }

    //Fragment切换
    public final void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏
        int length = fragments.size();
        for (int i = 0; i < length; i++) {
            if (i != index) {
                Fragment hideFragment = fragments.get(i);
                if (hideFragment.isAdded()) {
                    transaction.hide(hideFragment);
                }
            }
        }
        //显示
        Fragment showFragment = fragments.get(index);
        if (showFragment.isAdded()) {
            transaction.show(showFragment);
        } else {
            transaction.add(R.id.fragment_container, showFragment);
        }
        // Allows committing after state is saved, for example when a network callback ends after
        // onSaveInstanceState, where commit() would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Collects major_name from every selected leaf, four levels down (data, list, lists, lists),
     * in tree order; with leaves "A" and "B" selected, major_list is ["A","B"]. The reply's
     * list.total_number is shown as text. A missing key is only logged, and a failed request
     * leaves tvCount as it was.
     */
    public final void refreshCount(AllMajorBean bean) {
        List<AllMajorBean.DataBean> data = bean.getData();
        JSONArray majorArray = new JSONArray();
        for (AllMajorBean.DataBean grand : data) {
            for (AllMajorBean.DataBean.ListBean father : grand.getList()) {
                for (AllMajorBean.DataBean.ListBean.ListsBeanX son : father.getLists()) {
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean sson : son.getLists()) {
                        if (sson.isSelect()) {
                            majorArray.put(sson.getMajor_name());
                        }
                    }
                }
            }
        }
        JSONObject param = new JSONObject();
        try {
            param.put("major_list", majorArray);
            param.put("province_list", provinceArray);
            param.put("city_list", cityArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/school/getRecommendedSchoolCount", param, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject result, String msg) {
                try {
                    JSONObject jsonObject = result.getJSONObject("list");
                    String count = jsonObject.getString("total_number");
                    tvCount.setText(count);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
