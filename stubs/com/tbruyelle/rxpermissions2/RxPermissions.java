package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from the app's calls:
 * {@code new RxPermissions(activity | fragment).request(permissions...)} gives an Observable that,
 * once subscribed, emits one Boolean (true when every permission is granted) and completes. The
 * platform answers: permissions already granted (ContextCompat.checkSelfPermission) give true at
 * once; otherwise a headless fragment added to the activity's (or the fragment's child) fragment
 * manager asks with its own requestPermissions and reports the grant results.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final PermissionsFragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    private RxPermissions(FragmentManager manager) {
        PermissionsFragment existing = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (existing == null) {
            existing = new PermissionsFragment();
            try {
                manager.beginTransaction().add(existing, TAG).commitNowAllowingStateLoss();
            } catch (IllegalStateException busy) {
                // The manager is running its own transactions: add later; requests wait for onCreate.
                manager.beginTransaction().add(existing, TAG).commitAllowingStateLoss();
            }
        }
        fragment = existing;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> fragment.request(permissions, emitter));
    }

    /** The headless fragment that asks the platform and receives its answer. */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<ObservableEmitter<Boolean>> waiting = new SparseArray<>();
        /** Requests made before the fragment was attached; run in onCreate. */
        private final List<Runnable> pending = new ArrayList<>();
        private int nextCode = 1;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            Context context = getContext();
            if (context != null && allGranted(context, permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
            } else if (context == null) {
                pending.add(() -> request(permissions, emitter));
            } else {
                int code = nextCode;
                nextCode = nextCode % 0xff + 1;
                waiting.put(code, emitter);
                requestPermissions(permissions, code);
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            List<Runnable> queued = new ArrayList<>(pending);
            pending.clear();
            for (Runnable request : queued) {
                request.run();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = waiting.get(requestCode);
            if (emitter == null) {
                return;
            }
            waiting.remove(requestCode);
            // An empty answer means the request was cancelled: not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }

        private static boolean allGranted(Context context, String[] permissions) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }
}
