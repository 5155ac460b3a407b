/*
 * Shows the about settings page: a QR image, support phone, email and WeChat from the server, plus
 * the app's version name read locally. onCreateView inflates and binds the layout, and
 * initPresenter wires a new presenter and model to this view. Each onResume asks for fresh about
 * data, which arrives in getAboutSuccess.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseFragment;
import cn.zallero.adandroidnativeapp.ui.bean.AboutBean;
import cn.zallero.adandroidnativeapp.ui.contract.AboutContract;
import cn.zallero.adandroidnativeapp.ui.model.AboutModel;
import cn.zallero.adandroidnativeapp.ui.presenter.AboutPresenter;
import cn.zallero.adandroidnativeapp.util.VersionController;

import com.bumptech.glide.Glide;

public class AboutFragment extends BaseFragment<AboutPresenter, AboutModel>
        implements AboutContract.View {

    @BindView(R.id.iv_qr_code)
    ImageView ivQrcode;
    @BindView(R.id.tv_hotline)
    TextView tvHotLine;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_about, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Fills only the version name, which needs no request; the other fields wait for
     * getAboutSuccess.
     */
    @Override
    protected void initData() {
        String versionName = VersionController.getVersionName();
        tvVersionName.setText(versionName);
    }

    @Override
    protected AboutPresenter initPresenter() {
        AboutPresenter presenter = new AboutPresenter();
        AboutModel model = new AboutModel();
        presenter.setVM(getContext(), model, this);
        return presenter;
    }

    /**
     * Requests again on every resume, so returning to the page refreshes it; the null check skips
     * the call while no presenter is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getAbout();
        }
    }

    @Override
    public void getAboutSuccess(AboutBean bean) {
        // A null bean leaves the views showing whatever they already hold.
        if (bean != null) {
            // The image comes from the bean's logo field, loaded into the view bound as the QR
            // code.
            Glide.with(this).load(bean.getLogo()).into(ivQrcode);
            tvWechat.setText(bean.getKfWechat());
            tvHotLine.setText(bean.getKfPhone());
            tvEmail.setText(bean.getKfEmail());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
