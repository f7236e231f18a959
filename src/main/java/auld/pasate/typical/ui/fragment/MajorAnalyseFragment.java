/*
 * Shows one group of the major tree in a three-column grid. The bean and the group index come in
 * through arguments. Taps are reported through ProviderListener.onSelectChanged, which passes the
 * whole bean to the host activity. The fragment listens on EventBus for ResetEvent only while its
 * view exists.
 */
package auld.pasate.typical.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseFragment;
import auld.pasate.typical.bean.AllMajorBean;
import auld.pasate.typical.ui.adapter.analyse.AnalyseMajorAdapter;

import common.app.ui.listener.ProviderListener;

import core.app.common.event.ResetEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One tab of the major filter: the major tree of one group (本科 or 专科) of the bean the host
 * shares with every tab. A tapped major is flipped in that bean and the host is told; a
 * ResetEvent clears every choice.
 */
public class MajorAnalyseFragment extends BaseFragment implements ProviderListener {

    /**
     * The host activity must implement this; onSelectChanged casts to it and would throw
     * otherwise.
     */
    public interface OnMajorChangedListener {
        void onMajorChanged(AllMajorBean bean);
    }

    private AllMajorBean majorBean;
    private AnalyseMajorAdapter adapter;

    public static MajorAnalyseFragment newInstance(int index, AllMajorBean bean) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("bean", bean);
        MajorAnalyseFragment fragment = new MajorAnalyseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_major_analyse;
    }

    @Override
    public void initViews(View view) {
        majorBean = (AllMajorBean) getArguments().getSerializable("bean");
        adapter = new AnalyseMajorAdapter(this);
        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // index must be a valid position in the bean's data list, or get throws.
        adapter.setList(majorBean.getData().get(getArguments().getInt("index")).getList());
        // Registered with the view and unregistered in onDestroyView, so a recreated view
        // registers again without a duplicate.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSelectChanged() {
        ((OnMajorChangedListener) getActivity()).onMajorChanged(majorBean);
    }

    @Subscribe
    public void onReset(ResetEvent event) {
        // Clears every group, not only the one this tab shows, so one reset reaches every choice
        // in the bean.
        for (AllMajorBean.DataBean group : majorBean.getData()) {
            for (AllMajorBean.DataBean.ListBean category : group.getList()) {
                for (AllMajorBean.DataBean.ListBean.ListsBeanX sub : category.getLists()) {
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean major : sub.getLists()) {
                        major.setSelect(false);
                    }
                }
            }
        }
        // @Subscribe uses EventBus's default posting mode, which runs on the thread that posted.
        // This refresh touches the list, so ResetEvent must be posted on the main thread.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
