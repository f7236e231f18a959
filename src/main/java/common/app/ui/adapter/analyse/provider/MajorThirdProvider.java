package common.app.ui.adapter.analyse.provider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.AllMajorBean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import common.app.ui.listener.ProviderListener;

/**
 * A major of the major tree: a grid cell styled by its select flag; a tap flips the flag and tells
 * the listener.
 */
public class MajorThirdProvider extends BaseNodeProvider {

    private final ProviderListener listener;

    public MajorThirdProvider(ProviderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.major_third_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean major = (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) item;
        helper.setText(R.id.text, major.getMajor_name())
                .setTextColor(R.id.text, ContextCompat.getColor(getContext(), major.isSelect() ? R.color.color_85f5 : R.color.color_2c))
                .setBackgroundResource(R.id.text, major.isSelect() ? R.drawable.subject_bg_sel : R.drawable.subject_bg);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean major = (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) data;
        major.setSelect(!major.isSelect());
        getAdapter().notifyItemChanged(position);
        listener.onSelectChanged();
    }
}
