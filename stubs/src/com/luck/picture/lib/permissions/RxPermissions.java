// Stand-in for the picture picker's RxPermissions: request(permissions...) emits true when all of
// them are granted, false otherwise. Permissions not yet granted are asked of the user through the
// activity (a FragmentActivity), and the answer is emitted when it comes.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Each permission is checked with ContextCompat. When one is missing, only a FragmentActivity gets
 * a headless RequestFragment, which asks once in onStart, emits the answer and then removes
 * itself. Any other Activity gets false at once, without asking.
 */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            all &= isGranted(p);
        }
        if (all || !(activity instanceof FragmentActivity)) {
            return Observable.just(all);
        }
        PublishSubject<Boolean> answer = PublishSubject.create();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.answer = answer;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "RxPermissions").commitAllowingStateLoss();
        return answer;
    }

    /** A fragment without a view that asks for the permissions and emits the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PublishSubject<Boolean> answer;
        private ActivityResultLauncher<String[]> launcher;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                boolean granted = !result.isEmpty();
                for (Map.Entry<String, Boolean> e : result.entrySet()) {
                    granted &= Boolean.TRUE.equals(e.getValue());
                }
                if (answer != null) {
                    answer.onNext(granted);
                    answer.onComplete();
                }
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null && launcher != null) {
                String[] asked = permissions;
                permissions = null;
                launcher.launch(asked);
            }
        }
    }
}
