/*
 * Binds the four settings buttons of a SettingFragment to views found by id, and nulls them again
 * on unbind. An instance covers one bind/unbind cycle.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zallero.adandroidnativeapp.R;

public class SettingFragment_ViewBinding implements Unbinder {

    private SettingFragment target;

    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the view or the view is not a
        // Button. The quoted field string names the field in that error.
        target.btnBaseSetting = Utils.findRequiredViewAsType(source, R.id.btn_base_setting, "field 'btnBaseSetting'",
                Button.class);
        target.btnProgramList = Utils.findRequiredViewAsType(source, R.id.btn_program_list, "field 'btnProgramList'",
                Button.class);
        target.btnAbout = Utils.findRequiredViewAsType(source, R.id.btn_about, "field 'btnAbout'", Button.class);
        target.btnDeviceInfo = Utils.findRequiredViewAsType(source, R.id.btn_device_info, "field 'btnDeviceInfo'",
                Button.class);
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnBaseSetting = null;
        target.btnProgramList = null;
        target.btnAbout = null;
        target.btnDeviceInfo = null;
    }
}
