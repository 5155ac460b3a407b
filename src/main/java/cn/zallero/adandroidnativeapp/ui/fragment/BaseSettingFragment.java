/*
 * Shows the basic settings page: this terminal's name, code, address, type, split-screen type and
 * style, display metrics, group, play mode and online status. onCreateView inflates and binds the
 * layout, initPresenter wires a new presenter and model to this view, and each onResume requests
 * the terminal record. getTerminalInfoSuccess fills every field from that record. Given null, it
 * clears the fields and falls back to local values.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.base.BaseFragment;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.ui.contract.BaseSettingContract;
import cn.zallero.adandroidnativeapp.ui.model.BaseSettingModel;
import cn.zallero.adandroidnativeapp.ui.presenter.BaseSettingPresenter;
import cn.zallero.adandroidnativeapp.util.AppUtil;

public class BaseSettingFragment extends BaseFragment<BaseSettingPresenter, BaseSettingModel>
        implements BaseSettingContract.View {

    @BindView(R.id.tv_terminal_name)
    TextView tvTerminalName;
    @BindView(R.id.tv_terminal_code)
    TextView tvTerminalCode;
    @BindView(R.id.tv_terminal_address)
    TextView tvTerminalAddress;
    @BindView(R.id.tv_terminal_type)
    TextView tvTerminalType;
    @BindView(R.id.tv_monitor_type)
    TextView tvMonitorType;
    @BindView(R.id.tv_multi_type)
    TextView tvMultiType;
    @BindView(R.id.tv_monitor_ppi)
    TextView tvMonitorPPI;
    @BindView(R.id.tv_terminal_group)
    TextView tvTerminalGroup;
    @BindView(R.id.tv_play_mode)
    TextView tvTerminalPlayMode;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_base_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Nothing is loaded up front; every field waits for getTerminalInfoSuccess.
     */
    @Override
    protected void initData() {

    }

    /**
     * Calls the no-argument getTerminalInfo on every resume, so the page refreshes each time it is
     * shown; the call is skipped while no presenter is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getTerminalInfo();
        }
    }

    @Override
    protected BaseSettingPresenter initPresenter() {
        BaseSettingPresenter presenter = new BaseSettingPresenter();
        BaseSettingModel model = new BaseSettingModel();
        presenter.setVM(getContext(), model, this);
        return presenter;
    }

    @Override
    public void getTerminalInfoSuccess(TerminalBean terminalBean) {
        if (terminalBean != null) {
            tvTerminalName.setText(terminalBean.getTerminalName());
            tvTerminalCode.setText(terminalBean.getTerminalCode());
            tvTerminalAddress.setText(terminalBean.getFullAddress());
            // The terminal type is fixed text and is not taken from the record.
            tvTerminalType.setText("广告终端");
            tvMonitorType.setText(terminalBean.getSplitScreenTypeStr());
            tvMultiType.setText(terminalBean.getSplitScreenStyleStr());
            // Display metrics come from the device through AppUtil, not from the record, in both
            // branches.
            tvMonitorPPI.setText(AppUtil.getDisplayMetrics());
            // The record names its group by id only.
            tvTerminalGroup.setText(String.valueOf(terminalBean.getTerminalGroupId()));
            tvTerminalPlayMode.setText(terminalBean.getPlayModeStr());
            tvDeviceStatus.setText(terminalBean.getOnlineStatusStr());
        } else {
            // With no record, the code field shows this device's UUID from BaseApplication, and
            // the fixed type and local metrics still appear. Every other field is cleared, so
            // values from an earlier call do not remain.
            tvTerminalName.setText("");
            tvTerminalCode.setText(BaseApplication.getUUID());
            tvTerminalAddress.setText("");
            tvTerminalType.setText("广告终端");
            tvMonitorType.setText("");
            tvMultiType.setText("");
            tvMonitorPPI.setText(AppUtil.getDisplayMetrics());
            tvTerminalGroup.setText("");
            tvTerminalPlayMode.setText("");
            tvDeviceStatus.setText("");
        }
    }

}
