package com.cyvonor.qigyou.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvonor.qigyou.R;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;

import me.yokeyword.fragmentation.SupportActivityDelegate;

/**
 * The single host activity: one container view that holds the root delegate and every delegate
 * started on top of it. Back goes to the shown delegate first.
 */
public abstract class ProxyActivity extends AppCompatActivity {

    private final SupportActivityDelegate DELEGATE = new SupportActivityDelegate(this);

    public abstract AtmosDelegate setRootDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(savedInstanceState);
    }

    private void initContainer(@Nullable Bundle savedInstanceState) {
        final FrameLayout container = new FrameLayout(this);
        container.setId(R.id.delegate_container);
        setContentView(container);
        // After a restore the fragment manager brings the delegates back itself.
        if (savedInstanceState == null) {
            DELEGATE.loadRootFragment(R.id.delegate_container, setRootDelegate());
        }
    }

    public SupportActivityDelegate getSupportDelegate() {
        return DELEGATE;
    }

    @Override
    public void onBackPressed() {
        DELEGATE.onBackPressed();
    }
}
