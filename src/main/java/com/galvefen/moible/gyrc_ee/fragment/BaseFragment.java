/*
 * Base fragment that inflates its layout once, keeps it in rootView, and turns setUserVisibleHint
 * calls into onFragmentVisibleChange callbacks. Subclasses supply the layout id, bind their
 * widgets in initView and react to visibility changes. When a hint arrives before the view exists,
 * only isFragmentVisible is recorded, and the true callback is sent later from onCreateView.
 */
package com.galvefen.moible.gyrc_ee.fragment;

import static android.content.ContentValues.TAG;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    private boolean isFragmentVisible;
    public boolean isFirst=true;
    private int count;
    protected View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            //缓存rootView，避免重复加载界面
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
         // Runs on every onCreateView, even when rootView came from the cache, so subclasses bind
         // listeners and adapters again each time.
         initView(rootView);
        //视图创建前已可见时，在此补发可见回调
        if (isFragmentVisible) {
            onFragmentVisibleChange(true);
        }
        return rootView;
    }

    /**
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is only raised here and lowered only in the hidden branch below, so a false
        // hint before the view exists leaves it unchanged.
        if (isVisibleToUser) {
            isFragmentVisible = true;
        }
        if (rootView == null) {
            //如果ui还没加载完成，在onCreateView方法中会调用onFragmentVisibleChange方法
            Log.i(TAG, "====setUserVisibleHint: sdfsdf");
            return;
        }
        //首次可见
        if (isFirst && isFragmentVisible) {
            Log.i(TAG, "===onFragmentVisibleChange: aaa");
            onFragmentVisibleChange(true);
            isFirst=false;
            return;
        }
        // Once the first-visible branch has run, a hide while marked visible sends false, and
        // every later visible hint sends true again, even if the fragment was already visible.
        if (isFragmentVisible && !isVisibleToUser) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        } else if (isVisibleToUser) {
            onFragmentVisibleChange(true);
    }
    }

    /**
     * 设置布局
     *
     * @return
     */
    protected abstract int getLayoutResource();

    /**
     * 初始化自己的控件
     * @param view
     */
    protected abstract void initView(View view);

    /**
     * 当前Fragment可见状态发生变化时会回调该方法
     * 如果当前Fragment是第一次加载，等待onCreateView后才会回调该方法，其它情况回调时机跟 {@link #setUserVisibleHint(boolean)}一致
     * 在该回调方法中你可以做一些加载数据操作，甚至是控件的操作.
     *
     * @param isVisible true  不可见 -> 可见
     *                  false 可见  -> 不可见
     */
    protected abstract void onFragmentVisibleChange(boolean isVisible);
    }
