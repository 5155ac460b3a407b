/*
 * Holds the context, model and view for a screen's logic; all three stay null until setVM is
 * called.
 */
package cn.zallero.adandroidnativeapp.base;

import android.content.Context;

public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

    protected Context mContext;
    protected M mModel;
    protected V mView;

    public void setVM(Context context, M model, V view) {
        this.mContext = context;
        this.mModel = model;
        this.mView = view;
    }
}
