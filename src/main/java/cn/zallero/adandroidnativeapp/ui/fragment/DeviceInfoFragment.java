/*
 * Shows the device info page: a QR code image fetched for this device's UUID, with the UUID under
 * a title read from string resources. onCreateView inflates and binds the layout, initPresenter
 * wires a new presenter and model to this view, and each onResume requests the code for
 * BaseApplication's UUID.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.base.BaseFragment;
import cn.zallero.adandroidnativeapp.ui.contract.DeviceInfoContract;
import cn.zallero.adandroidnativeapp.ui.model.DeviceInfoModel;
import cn.zallero.adandroidnativeapp.ui.presenter.DeviceInfoPresenter;

import com.bumptech.glide.Glide;

public class DeviceInfoFragment extends BaseFragment<DeviceInfoPresenter, DeviceInfoModel>
        implements DeviceInfoContract.View {

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_uuid)
    TextView tvUUID;
    /**
     * Bound from a string resource; it prefixes the UUID text.
     */
    @BindString(R.string.device_uuid_code)
    String uuidTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_device_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected DeviceInfoPresenter initPresenter() {
        DeviceInfoPresenter presenter = new DeviceInfoPresenter();
        DeviceInfoModel model = new DeviceInfoModel();
        presenter.setVM(getContext(), model, this);
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume; the call is skipped while no presenter is set.
        if (mPresenter != null) {
            mPresenter.getQrCode(BaseApplication.getUUID());
        }
    }

    @Override
    public void getQrCodeSuccess(String qrCode) {
        // An empty or null string changes nothing, so the UUID line stays unset until a code
        // arrives. For example, with title "T" and UUID "42" the label reads "T42", because
        // nothing is added between the two.
        if (!TextUtils.isEmpty(qrCode)) {
            Glide.with(this).load(qrCode).into(ivQrCode);
            String uuid = uuidTitle + BaseApplication.getUUID();
            tvUUID.setText(uuid);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
