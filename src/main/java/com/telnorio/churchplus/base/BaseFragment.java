/*
 * Base for fragments that inflate getLayoutRes(), set up the view in initView and keep their host
 * as a BaseFragmentActivity.
 */
package com.telnorio.churchplus.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutRes() and hands the view to initView. The host must be a BaseFragmentActivity,
 * kept in activity.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseFragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseFragmentActivity.
        activity = (BaseFragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutRes(), container, false);
        // Runs before onCreateView returns, so getView() is still null inside initView and
        // subclasses must use rootView.
        initView(rootView);
        return rootView;
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View rootView);
}
