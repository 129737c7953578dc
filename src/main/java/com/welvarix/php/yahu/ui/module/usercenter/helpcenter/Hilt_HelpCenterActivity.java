/*
 * Hilt base for HelpCenterActivity. The constructor hooks a context-available listener that
 * injects the activity once, through the component held by a lazily built
 * ActivityComponentManager. After super.onCreate, injectOnCreate fetches the
 * SavedStateHandleHolder and, if it is invalid, fills it with the default view-model creation
 * extras. onDestroy clears that holder. The default ViewModel factory is wrapped with Hilt's
 * activity factory, so Hilt-bound view models can be created.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_HelpCenterActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;


    /**
     * 组件管理器
     */
    public volatile ActivityComponentManager componentManager;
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
    public Hilt_HelpCenterActivity() {
        // Registering here means injection runs as soon as a context is attached, ahead of the
        // injectOnCreate step that follows super.onCreate.
        registerInjectionListener();
    }

    private void injectOnCreate() {
        // The holder is fetched only when the application exposes a generated component; otherwise
        // savedStateHandleHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder has no extras yet, so it is given this activity's default creation
          // extras before any view model needs them.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivityOnce();
            }
        });
    }

    /**
     * 获取组件管理器
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked lock on a volatile field: the unlocked check avoids locking once the
        // manager exists, and the inner check stops two threads that both saw null from each
        // creating one.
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
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     *  注入
     */
    public void injectActivityOnce() {
        // The flag is set before the inject call, so a second context callback or re-entrant call
        // does nothing; the check itself is not locked.
        if (!injected) {
            injected=true;
            ((HelpCenterActivity_GeneratedInjector) generatedComponent()).injectActivity((HelpCenterActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * 获取默认的ViewModelProviderFactory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 创建
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager, in which case there is
        // nothing to clear.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }

    /**
     *  生成组件
     */
    @Override
    public final Object generatedComponent() {
        // The first call here also creates the component manager.
        return componentManager().generatedComponent();
    }
}
