/*
 * Base fragment that builds its presenter once the view exists and then calls initData, so data
 * loading can rely on mPresenter. Subclasses supply both steps; the view itself comes from the
 * default Fragment inflation.
 */
package cn.zallero.adandroidnativeapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<T extends BasePresenter, M extends BaseModel> extends Fragment {
    public T mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Built before initData because that method is expected to use the presenter.
        mPresenter = initPresenter();
        initData();
    }

    protected abstract void initData();

    protected abstract T initPresenter();
}
