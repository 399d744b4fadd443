/*
 * Fragment that stores a Context given to newInstance or its constructor. onCreateView defers to
 * the base Fragment, which returns no view when no layout id was passed to the Fragment
 * constructor, as is the case here.
 */
package com.telnorio.churchplus.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Holds a Context passed at construction; a no-argument constructor lets the system recreate it.
 */
public class PreyForGroupTeamFragment extends Fragment {

    Context context;

    public PreyForGroupTeamFragment() {
    }

    /**
     * The context field stays null when the fragment is built through the no-argument constructor.
     */
    public PreyForGroupTeamFragment(Context context) {
        this.context = context;
    }

    public static Fragment newInstance(Context context) {
        return new PreyForGroupTeamFragment(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
