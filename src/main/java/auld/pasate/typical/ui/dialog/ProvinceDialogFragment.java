/*
 * Shows a bottom-sheet grid of provinces and reports the tapped one to a listener before closing.
 * newInstance puts the list into the arguments, onCreate reads it back, onCreateView sizes the
 * window and binds the RecyclerView, and onActivityCreated builds the adapter and then attaches
 * the click handler. The listener is the parent fragment when the dialog is shown from one,
 * otherwise the host activity.
 */
package auld.pasate.typical.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.ProvinceBean;
import auld.pasate.typical.ui.adapter.ProvinceAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.List;

public class ProvinceDialogFragment extends BottomSheetDialogFragment {
    public ProvinceSelectListener listener;
    public List<ProvinceBean> provinces;
    @BindView(R.id.mlist)
    public RecyclerView mRecyclerView;

    public ProvinceAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //判断父fragment
        Fragment parentFragment = getParentFragment();
        // Whichever host is chosen must implement ProvinceSelectListener or the cast throws. A
        // parent fragment takes precedence even when the activity also implements the interface.
        if (parentFragment != null) {
            listener = (ProvinceSelectListener) parentFragment;
        } else {
            listener = (ProvinceSelectListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,R.style.Base_AlertDialog);
        // Without arguments, as when the fragment is made by its no-argument constructor instead
        // of newInstance, provinces stays null.
        if(getArguments() !=null){
            // The cast is unchecked and returns whatever list newInstance stored.
            provinces = (List<ProvinceBean>) getArguments().getSerializable("province");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_province_dialog, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full width, with the height wrapped to the grid. Unlike the consent dialog, this one
            // closes on back press or an outside tap.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    public static ProvinceDialogFragment newInstance(List<ProvinceBean> provinces) {
        Bundle args = new Bundle();
        // The list's runtime class must be Serializable, such as ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable("province",(Serializable) provinces);
        ProvinceDialogFragment fragment = new ProvinceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupItemClick must follow setupRecyclerView, because setupRecyclerView creates the
        // adapter that the click handler uses.
        setupRecyclerView();
        setupItemClick();
    }

    public final void setupItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the fragment's adapter field, which is the same object passed in here
                // as adapter. position indexes its data list directly.
                ProvinceBean provinceBean = ProvinceDialogFragment.this.adapter.getData().get(position);
                listener.onProvinceSelected(provinceBean);
                dismiss();
            }
        });

    }

    public final void setupRecyclerView() {
        adapter = new ProvinceAdapter(provinces);
        // Four columns, so for example 34 provinces fill 9 rows, with 2 in the last row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Callback that the parent fragment or activity showing the dialog implements.
     */
    public interface ProvinceSelectListener {
        void onProvinceSelected(ProvinceBean provinceBean);
    }
}
