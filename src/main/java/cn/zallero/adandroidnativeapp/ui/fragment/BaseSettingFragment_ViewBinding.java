/*
 * Binds BaseSettingFragment's ten TextView fields to their layout ids, and nulls them all on
 * unbind.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zallero.adandroidnativeapp.R;

public class BaseSettingFragment_ViewBinding implements Unbinder {
    private BaseSettingFragment target;

    /**
     * Every lookup is required, so a missing id or a view that is not a TextView fails here, with
     * the field's name in the error text. A layout change therefore shows up when the fragment
     * binds, not later as a null field.
     */
    public BaseSettingFragment_ViewBinding(BaseSettingFragment target, View source) {
        this.target = target;

        target.tvTerminalName = Utils.findRequiredViewAsType(source, R.id.tv_terminal_name, "field 'tvTerminalName'", TextView.class);
        target.tvTerminalCode = Utils.findRequiredViewAsType(source, R.id.tv_terminal_code, "field 'tvTerminalCode'", TextView.class);
        target.tvTerminalAddress = Utils.findRequiredViewAsType(source, R.id.tv_terminal_address, "field 'tvTerminalAddress'", TextView.class);
        target.tvTerminalType = Utils.findRequiredViewAsType(source, R.id.tv_terminal_type, "field 'tvTerminalType'", TextView.class);
        target.tvMonitorType = Utils.findRequiredViewAsType(source, R.id.tv_monitor_type, "field 'tvMonitorType'", TextView.class);
        target.tvMultiType = Utils.findRequiredViewAsType(source, R.id.tv_multi_type, "field 'tvMultiType'", TextView.class);
        target.tvMonitorPPI = Utils.findRequiredViewAsType(source, R.id.tv_monitor_ppi, "field 'tvMonitorPPI'", TextView.class);
        target.tvTerminalGroup = Utils.findRequiredViewAsType(source, R.id.tv_terminal_group, "field 'tvTerminalGroup'", TextView.class);
        // The play-mode field is read from id tv_play_mode, whose name differs from the field's
        // name.
        target.tvTerminalPlayMode = Utils.findRequiredViewAsType(source, R.id.tv_play_mode, "field 'tvTerminalPlayMode'", TextView.class);
        target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseSettingFragment target = this.target;
        // Guards against a second unbind: target becomes null after the first call, so calling
        // again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field keeps the fragment from holding views after unbind; this list must
        // match the constructor's whenever a field is added.
        target.tvTerminalName = null;
        target.tvTerminalCode = null;
        target.tvTerminalAddress = null;
        target.tvTerminalType = null;
        target.tvMonitorType = null;
        target.tvMultiType = null;
        target.tvMonitorPPI = null;
        target.tvTerminalGroup = null;
        target.tvTerminalPlayMode = null;
        target.tvDeviceStatus = null;
    }
}
