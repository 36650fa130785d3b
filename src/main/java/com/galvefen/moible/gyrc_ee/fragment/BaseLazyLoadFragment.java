/*
 * Base fragment that defers data loading until its view exists and it is marked visible, then runs
 * onLazyLoad once per view lifetime. Subclasses supply the view from initView and may override
 * initEvent and onLazyLoad.
 */
package com.galvefen.moible.gyrc_ee.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载基类：initView 创建界面，initEvent 在界面创建后调用，onLazyLoad 在首次可见时调用一次。
 */
public abstract class BaseLazyLoadFragment extends Fragment {
    private boolean isViewCreated;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initEvent();
        tryLazyLoad();
    }

    /**
     * The visibility hint can arrive before or after the view is created. Both paths call
     * tryLazyLoad, so whichever comes last triggers the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Resetting the flags here makes the load run again when the view is recreated.
        isLoaded = false;
    }

    private void tryLazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            onLazyLoad();
        }
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container);

    public void initEvent() {
    }

    public void onLazyLoad() {
    }
}
