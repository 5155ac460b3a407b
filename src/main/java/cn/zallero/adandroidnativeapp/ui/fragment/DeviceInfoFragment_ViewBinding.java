/*
 * Binds DeviceInfoFragment's image and text views by id and loads its title string from resources.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zallero.adandroidnativeapp.R;

public class DeviceInfoFragment_ViewBinding implements Unbinder {
    private DeviceInfoFragment target;

    public DeviceInfoFragment_ViewBinding(DeviceInfoFragment target, View source) {
        this.target = target;

        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.tvUUID = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUID'", TextView.class);
        // The title is read through the source view's context, not looked up as a view.
        target.uuidTitle = source.getContext().getResources().getString(R.string.device_uuid_code);
    }

    @Override
    public void unbind() {
        DeviceInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two views are cleared; the title string keeps its value after unbind.
        target.ivQrCode = null;
        target.tvUUID = null;
    }
}
