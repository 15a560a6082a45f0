/*
 * Every screen extends this Fragment. It forwards create, resume, pause, hidden changes and
 * destroy to a SupportFragmentDelegate that runs the fragment stack, and it exposes that
 * delegate's start, pop and result calls. onCreateView asks the subclass for a layout id or a
 * ready View, binds ButterKnife fields to it and then calls onBindView; onDestroyView releases the
 * binding. It also offers helpers for the soft keyboard, a single progress dialog and toasts.
 */
package com.cyvonor.qigyou.delegates.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvonor.qigyou.activities.ProxyActivity;
import com.cyvonor.qigyou.app.Atmos;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * Root of every screen. setLayout names the layout (an id or a View), the view is inflated and
 * bound through the committed *_ViewBinding class, then onBindView runs. Navigation goes through
 * getSupportDelegate().
 */
public abstract class BaseDelegate extends Fragment implements ISupportFragment {

    /**
     * Created together with the fragment; every navigation and visibility call on this class goes
     * through it.
     */
    protected final SupportFragmentDelegate DELEGATE = new SupportFragmentDelegate(this);
    protected FragmentActivity _mActivity = null;
    private Unbinder mUnbinder = null;
    private ProgressDialog mProgressDialog = null;

    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other Context throws ClassCastException here.
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DELEGATE.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Object layout = setLayout();
        final View rootView;
        if (layout instanceof Integer) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate((int) layout, container, false);
        } else if (layout instanceof View) {
            rootView = (View) layout;
        } else {
            // Any other return from setLayout, including null, ends here.
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        // Binding comes before onBindView, so the subclass's ButterKnife fields are already set
        // when it uses them.
        mUnbinder = ButterKnife.bind(this, rootView);
        onBindView(savedInstanceState, rootView);
        return rootView;
    }

    public final ProxyActivity getProxyActivity() {
        // Works only when the host is a ProxyActivity; with any other host the cast throws.
        return (ProxyActivity) _mActivity;
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return DELEGATE;
    }

    @Override
    public void onResume() {
        super.onResume();
        DELEGATE.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        DELEGATE.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DELEGATE.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so the next onCreateView binds afresh and the old binding is not unbound
            // twice.
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DELEGATE.onDestroy();
    }

    public void start(ISupportFragment toFragment) {
        DELEGATE.start(toFragment);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        DELEGATE.start(toFragment, launchMode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        DELEGATE.startForResult(toFragment, requestCode);
    }

    public void pop() {
        DELEGATE.pop();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        DELEGATE.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        DELEGATE.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false means this screen does not consume back, so the support delegate handles
        // the press.
        return false;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return DELEGATE.isSupportVisible();
    }

    public void hideSoftKeyboard() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // When nothing has focus, the decor view's token still identifies the window, so the
        // keyboard can still be hidden.
        final View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideSoftInput() {
        hideSoftKeyboard();
    }

    public void showSoftKeyboard(final View view) {
        if (view == null || getActivity() == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, true);
    }

    public void showProgressDialog(String message, boolean cancelable) {
        // Dismisses any dialog already open, so at most one is tracked and none is left showing
        // without a reference.
        removeProgressDialog();
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void removeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later call starts clean.
        mProgressDialog = null;
    }

    public static void showLongToast(String msg) {
        // Uses the application context from Atmos, which throws until Configurator.configure() has
        // run; the Context overloads below do not depend on it.
        Toast.makeText(Atmos.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String msg) {
        Toast.makeText(Atmos.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
