/*
 * Wires the MVP trio for the program list. initPresenter pairs a new ProgramListPresenter with a
 * fresh ProgramListModel and this fragment as the view. initData builds the RecyclerView's
 * adapter, starting from an empty list, and hooks the refresh button to the presenter. The
 * presenter's results come back through getProgramListSuccess, which replaces the adapter's rows
 * and decides whether the empty hint shows. The showLoading and hideLoading callbacks from the
 * contract are accepted but change nothing on screen.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseFragment;
import cn.zallero.adandroidnativeapp.ui.adapter.ProgramListAdapter;
import cn.zallero.adandroidnativeapp.ui.bean.ProgramBean;
import cn.zallero.adandroidnativeapp.ui.contract.ProgramListContract;
import cn.zallero.adandroidnativeapp.ui.model.ProgramListModel;
import cn.zallero.adandroidnativeapp.ui.presenter.ProgramListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the terminal's programs under a header row; reloads on resume and on the refresh button.
 */
public class ProgramListFragment extends BaseFragment<ProgramListPresenter, ProgramListModel>
        implements ProgramListContract.View {

    /**
     * These three views are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initData; getProgramListSuccess relies on it already existing when a result
     * arrives.
     */
    private ProgramListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_setting_program_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        adapter = new ProgramListAdapter(getContext(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Passes true to the presenter, the same argument onResume uses, so a manual refresh and a
        // resume request the same load.
        btnRefresh.setOnClickListener(v -> mPresenter.getProgramList(true));
    }

    @Override
    protected ProgramListPresenter initPresenter() {
        ProgramListPresenter presenter = new ProgramListPresenter();
        ProgramListModel model = new ProgramListModel();
        presenter.setVM(getContext(), model, this);
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against onResume running while the base class has not yet set mPresenter.
        if (mPresenter != null) {
            mPresenter.getProgramList(true);
        }
    }

    @Override
    public void getProgramListSuccess(List<ProgramBean> list) {
        // The adapter gets the list exactly as received, null included, before the hint's
        // visibility is chosen from that same value.
        adapter.update(list);
        // 没有节目时显示空提示
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Left empty: this screen shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Left empty, to match showLoading.
     */
    @Override
    public void hideLoading() {

    }
}
