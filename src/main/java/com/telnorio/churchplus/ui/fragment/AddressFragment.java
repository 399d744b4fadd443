package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telnorio.churchplus.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class AddressFragment extends Fragment {

    /**
     * Fragments are recreated by the system through this no-argument constructor, so it must stay
     * public.
     */
    public AddressFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_address, container, false);
    }
}
