package com.example.jc.a25xh.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scrollablelayout.ScrollableHelper;

/**
 * Base of the app's pages. onCreateView inflates getLayoutId() and binds the views; once the view
 * exists, afterCreate, initView, setListener and Request run in that order. onLazyInitView runs
 * once, the first time the page is visible to the user.
 */
public abstract class BaseFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    private Unbinder mUnbinder;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        afterCreate(savedInstanceState);
        initView();
        setListener();
        Request();
        if (!isLazyLoad()) {
            lazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            lazyInit();
        }
    }

    private void lazyInit() {
        if (mLazyInitDone || getView() == null) {
            return;
        }
        mLazyInitDone = true;
        onLazyInitView(mSavedInstanceState);
    }

    /**
     * Called once, after Request(), when the page is first shown.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * True: onLazyInitView waits until the page is visible; false: it runs right after Request().
     */
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void Request();
}
