/*
 * Hilt base for HelpCenterFragment. On attach it wraps the host context, once, in a
 * FragmentComponentManager context wrapper and then injects the fragment once, using the component
 * from a lazily built manager. getContext returns that wrapper, and onGetLayoutInflater clones the
 * inflater into a wrapper, so views and lookups see the Hilt context. The ViewModel factory is
 * wrapped with Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract  class Hilt_HelpCenterFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * 上下文包装
     */
    public ContextWrapper contextWrapper;
    /**
     *  getContext 修复是否已禁用
     */
    public boolean contextFixEnabled;
    /**
     * 组件管理器
     */
    public volatile FragmentComponentManager componentManager;
    /**
     *  组件锁
     */
    public final Object componentLock = new Object();
    /**
     *  是否已注入
     */
    public boolean injected = false;

    /**
     * 构造方法
     */
    public Hilt_HelpCenterFragment() {
        // Starts false, so getContext returns null while detached until initContextWrapper reads
        // the real flag.
        contextFixEnabled=false;
    }

    /**
     * 依附
     */
    @Override
    public void onAttach(Context context) {
        // Runs after super.onAttach so super.getContext() is set. Both overloads share the work,
        // but the wrapper and the injected flag make any second run do nothing.
        super.onAttach(context);
        initContextWrapper();
        injectFragmentOnce();
    }

    /**
     * 依附
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach leaves contextWrapper null and passes. A later attach to a different
        // activity fails here with an IllegalStateException carrying this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragmentOnce();
    }

    /**
     *  初始化上下文包装
     */
    private void initContextWrapper() {
        // The wrapper and the flag are set only once. Each later call, including those from
        // getContext, reuses the first wrapper.
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * 获取上下文
     */
    @Override
    public Context getContext() {
        // With no base context the fragment is detached; null is returned unless the flag read at
        // first attach is true.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        // May build the wrapper here if getContext is called before onAttach has done it.
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * 获取默认的ViewModelProviderFactory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 获取组件管理器
     */
    public final FragmentComponentManager componentManager() {
        // Same double-checked locking as in the activity base, guarding creation of the
        // FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * 创建组件管理器
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     *  注入
     */
    public void injectFragmentOnce() {
        // The flag is set before injecting, so the two onAttach paths inject only once.
        if (!injected) {
            injected = true;
            ((HelpCenterFragment_GeneratedInjector) generatedComponent()).injectFragment((HelpCenterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * 获取布局填充器
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone is bound to a Hilt wrapper, so views inflated through it resolve that context.
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * 生成组件
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
