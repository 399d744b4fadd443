package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement of the RxPermissions library (not served here): each permission already
 * granted is emitted at once, the missing ones are asked for through a headless fragment and emitted
 * with the user's answer.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final RequestFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    /** Asks through the fragment's own child fragments, so it may be made while the fragment is being created. */
    public RxPermissions(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    private RxPermissions(FragmentManager manager) {
        RequestFragment found = (RequestFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new RequestFragment();
            manager.beginTransaction().add(found, TAG).commitNow();
        }
        fragment = found;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> fragment.request(permissions, emitter));
    }

    public static class RequestFragment extends Fragment {
        private ObservableEmitter<Permission> emitter;

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                    // Granted permissions come out ahead of the asked ones, while RxPermissions
                    // keeps the order requested.
                    emitter.onNext(new Permission(name, true, false));
                } else {
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
            } else {
                // A request made while another is pending replaces this emitter, unlike
                // RxPermissions.
                this.emitter = emitter;
                requestPermissions(missing.toArray(new String[0]), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                emitter.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
            emitter.onComplete();
        }
    }
}
