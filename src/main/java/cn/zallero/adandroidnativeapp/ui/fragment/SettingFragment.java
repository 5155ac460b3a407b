/*
 * Hosts four settings pages as child fragments that take turns in one content container, switched
 * by four bound buttons. Each show method first detaches the child under the tag in mFragmentTag,
 * then records its own tag. It then attaches the cached child found under that tag, or adds a new
 * instance the first time. When the view is created, the first page shown depends on whether the
 * application holds a terminal bean: without one the device info page opens, otherwise the base
 * settings page.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseApplication;

public class SettingFragment extends Fragment {


    @BindView(R.id.btn_base_setting)
    Button btnBaseSetting;
    @BindView(R.id.btn_program_list)
    Button btnProgramList;
    @BindView(R.id.btn_about)
    Button btnAbout;
    @BindView(R.id.btn_device_info)
    Button btnDeviceInfo;

    private Unbinder unbinder;
    private Activity activity;
    /**
     * Tag of the child page now on screen. detachFragment reads it to find what to hide, so each
     * show method must call detachFragment before overwriting it.
     */
    private String mFragmentTag;

    /**
     * Each tag names one cached child in the child FragmentManager, and the matching show method
     * looks the child up by it.
     */
    public static final String BASE_SETTING_TAG = "base_setting_tag";
    public static final String PROGRAM_LIST_TAG = "program_list_tag";
    public static final String ABOUT_TAG = "about_tag";
    public static final String DEVICE_INFO_TAG = "device_info_tag";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // The Unbinder is kept so onDestroyView can clear the button fields. Binding has to come
        // before setListener, which dereferences those fields.
        unbinder = ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // No terminal bean yet sends the user to the device info page first; otherwise base
        // settings is the landing page.
        if (BaseApplication.getInstance().getTerminalBean() == null) {
            showDeviceInfo();
        } else {
            showBaseSetting();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setListener() {
        btnBaseSetting.setOnClickListener(v -> showBaseSetting());
        btnProgramList.setOnClickListener(v -> showProgramList());
        btnAbout.setOnClickListener(v -> showAbout());
        btnDeviceInfo.setOnClickListener(v -> showDeviceInfo());
    }

    // 基本设置
    private void showBaseSetting() {
        // Runs while mFragmentTag still holds the previous page's tag, so the old page is the one
        // detached. Pressing the same button twice detaches the page and attaches it again.
        detachFragment();
        mFragmentTag = BASE_SETTING_TAG;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(BASE_SETTING_TAG);
        // On the first visit a new instance is added and pushed to the back stack. Later visits
        // reattach the detached instance without touching the back stack, so it keeps its fragment
        // state.
        if (fragment == null) {
            BaseSettingFragment baseSettingFragment = new BaseSettingFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fl_content_container, baseSettingFragment,
                    BASE_SETTING_TAG).addToBackStack(null).commit();
        } else {
            getChildFragmentManager().beginTransaction().attach(fragment).commit();
        }
    }

    private void showProgramList() {
        detachFragment();
        mFragmentTag = PROGRAM_LIST_TAG;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(PROGRAM_LIST_TAG);
        if (fragment == null) {
            ProgramListFragment programListFragment = new ProgramListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fl_content_container, programListFragment,
                    PROGRAM_LIST_TAG).addToBackStack(null).commit();
        } else {
            getChildFragmentManager().beginTransaction().attach(fragment).commit();
        }
    }

    private void showAbout() {
        detachFragment();
        mFragmentTag = ABOUT_TAG;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(ABOUT_TAG);
        if (fragment == null) {
            AboutFragment aboutFragment = new AboutFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fl_content_container, aboutFragment,
                    ABOUT_TAG).addToBackStack(null).commit();
        } else {
            getChildFragmentManager().beginTransaction().attach(fragment).commit();
        }
    }

    private void showDeviceInfo() {
        detachFragment();
        mFragmentTag = DEVICE_INFO_TAG;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(DEVICE_INFO_TAG);
        if (fragment == null) {
            DeviceInfoFragment deviceInfo = new DeviceInfoFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fl_content_container, deviceInfo,
                    DEVICE_INFO_TAG).addToBackStack(null).commit();
        } else {
            getChildFragmentManager().beginTransaction().attach(fragment).commit();
        }
    }

    /**
     * The detach goes in its own transaction, committed before the caller's add or attach
     * transaction, so the two run in that order. If no child carries the current tag, an empty
     * transaction is committed.
     */
    private void detachFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(mFragmentTag);
        if (currentFragment != null) {
            fragmentTransaction.detach(currentFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the four button fields are null until onCreateView binds them again.
        unbinder.unbind();
    }
}
