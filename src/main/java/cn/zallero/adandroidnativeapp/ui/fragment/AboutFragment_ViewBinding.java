/*
 * Binds AboutFragment's five view fields to views in its inflated layout by id, and clears them
 * again on unbind.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zallero.adandroidnativeapp.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    /**
     * Each lookup fails if the id is missing or the view has the wrong type; the quoted field name
     * labels that error.
     */
    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrcode'", ImageView.class);
        target.tvHotLine = Utils.findRequiredViewAsType(source, R.id.tv_hotline, "field 'tvHotLine'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding its old views.
        target.ivQrcode = null;
        target.tvHotLine = null;
        target.tvEmail = null;
        target.tvWechat = null;
        target.tvVersionName = null;
    }
}
