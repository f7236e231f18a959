/*
 * Binds search-word chips for a RecyclerView whose items may be search-history entries or school
 * search results, both held in one Object list. convert checks each item's runtime type, copies
 * its text into the single word view, and, when the list is laid out by FlexboxLayoutManager,
 * gives every chip the same flex-grow so the chips in a line stretch evenly.
 */
package auld.pasate.typical.ui.adapter.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.SearchHistoryBean;
import auld.pasate.typical.bean.SearchSchoolResultBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class HistoryWordAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    public HistoryWordAdapter(@Nullable List<Object> data) {
        super(R.layout.history_word_item,data);
    }

    /**
     * Items of any other type fall through both branches and leave the view's text as it was.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        if(item instanceof SearchHistoryBean){
            SearchHistoryBean searchHistoryBean = (SearchHistoryBean) item;
            TextView textView = helper.getView(R.id.tv_word);
            textView.setText(searchHistoryBean.getTv());
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            // Only Flexbox layout params carry flex-grow, so under another layout manager this
            // check fails and only the text is set. With every chip at 0.5, the spare width in a
            // line is split equally; for example, 100px spare across two chips gives each chip
            // 50px.
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) textView.getLayoutParams();
                //设置自身占比
                flexboxLp.setFlexGrow(0.5f);
            }
        }else if(item instanceof SearchSchoolResultBean){
            SearchSchoolResultBean searchSchoolResultBean = (SearchSchoolResultBean) item;
            TextView textView = helper.getView(R.id.tv_word);
            textView.setText(searchSchoolResultBean.getTv());
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) textView.getLayoutParams();
                //设置自身占比
                flexboxLp.setFlexGrow(0.5f);
            }
        }
    }
}
