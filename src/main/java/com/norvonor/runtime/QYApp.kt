/*
 * Wires shared services and UI library defaults into the Application. onCreate hands itself to
 * Engine so the global context and activity tracking exist. The companion's init builds a separate
 * singleton holding the router and service locator, which getInstance and the lazily created
 * executor then serve to callers such as analytics. configureLibraries installs global page-state
 * layouts and handlers plus default pull-to-refresh header and footer factories; every state
 * handler stops the shimmer and replays the same fade.
 */
package com.norvonor.runtime

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.components.router.AppRouter
import com.norvonor.runtime.components.router.RouterManager
import com.norvonor.runtime.extension.android.animations.stateConfig.FadeStateChangedHandler
import com.norvonor.runtime.utils.concurrent.JobExecutor
import com.norvonor.runtime.widget.SmartRefreshLayoutView
import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateConfig
import com.facebook.shimmer.ShimmerFrameLayout
import com.welvarix.sport.sdk.core.App
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.AutoSizeConfig
import java.util.concurrent.Executor
import javax.inject.Inject

open class QYApp : Application() {
    @Inject
    lateinit var app: App

    /**
     * The activity resumed last, as [Engine] tracks it.
     */
    open val currentActivity: AppCompatActivity?
        get() = Engine.currentActivity

    /**
     * Created on first read of executor; lazy's default locking keeps this to one JobExecutor
     * lookup even if several threads read it first at once.
     */
    private val executorLazy = lazy { createExecutor() }
  private val handlerLazy = lazy { createHandler() }
    val executor get() = executorLazy.value
   lateinit var appRouter: AppRouter
    lateinit var serviceLocator : QYServiceLocator
    companion object {
        @Volatile
        private var instance: QYApp? = null
        private val LOCK = Any()


        fun getInstance(): QYApp {
            // Throws NullPointerException until init has run, so init must come before any
            // getInstance caller, analytics included.
            return instance!!
        }

        @JvmStatic
        private fun createExecutor(): Executor {
            return JobExecutor.getInstance()
        }
         private fun createHandler() = WeakHandler()


        // Double-checked creation of the single application instance.
        fun init(  router: AppRouter, serviceLocator: QYServiceLocator): QYApp {
            // The unlocked read is the fast path, and the second read under LOCK stops two racing
            // threads from each building an instance. @Volatile makes the published instance
            // visible to other threads. Later calls return the existing instance and ignore their
            // arguments.
            return instance ?: synchronized(LOCK) {
                instance ?: QYApp().also {
                    instance = it
                    it.appRouter = router
                    it.serviceLocator=serviceLocator

                }

            }
        }

        @JvmStatic
        fun createRefreshHeader(
            ctx: Context,
            refreshLayout: RefreshLayout
        ): RefreshHeader {
            // The refreshLayout argument is unused; every layout gets a new
            // SmartRefreshLayoutView.
            return SmartRefreshLayoutView(ctx)
        }

        @JvmStatic
        fun createRefreshFooter(
            ctx: Context,
            refreshLayout: RefreshLayout
        ): RefreshFooter {
            val footer = ClassicsFooter(ctx)
            footer.setDrawableSize(20f)
            footer.setDrawableSizePx(1)
            // Besides building the footer, this changes the layout itself: automatic load-more is
            // off, and its content stops taking touches while refreshing or loading.
            refreshLayout.setEnableAutoLoadMore(false)
            refreshLayout.setDisableContentWhenRefresh(true)
            refreshLayout.setDisableContentWhenLoading(true)
            return footer
        }

        private fun onErrorState(view: View, tag: Any?) {
            view.findViewById<ShimmerFrameLayout>(R.id.fl_shimmer)?.stopShimmer()
            hideWithFade(view)
        }

        private fun onEmptyState(view: View, tag: Any?) {
            view.findViewById<ShimmerFrameLayout>(R.id.fl_shimmer)?.stopShimmer()
            hideWithFade(view)
        }

        private fun onContentState(view: View, tag: Any?) {
            view.findViewById<ShimmerFrameLayout>(R.id.fl_shimmer)?.stopShimmer()
            hideWithFade(view)
        }

        // The loading tag selects the frame image: 1 for search, 2 for records.
        private fun onLoadingState(view: View, tag: Any?) {
            val imageView = view.findViewById<ImageView>(R.id.image_frame)
            // tag is Any?, so these are equality checks against boxed Int values; any other tag,
            // null included, leaves the current frame image as it is.
            if (tag == 1) {
                imageView?.setImageResource(R.mipmap.search_loading_frame)
            } else if (tag == 2) {
                imageView?.setImageResource(R.mipmap.record_loading_frame)
            }
            // After the image swap, the shimmer is stopped and the view refaded, as in the other
            // three states.
            view.findViewById<ShimmerFrameLayout>(R.id.fl_shimmer)?.stopShimmer()
            hideWithFade(view)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run first: it assigns the package-level app that Umeng and other readers use.
        Engine.init(this)
        // The drake Engine's app context, which its start-up sets (the red list's plan rows read it).
        com.drake.engine.base.app = this
    }

    fun initRouter() {
        RouterManager.init(this)

    }


    fun configureLibraries() {
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
            .setLog(true)
        // Paging starts at page 1.
        PageRefreshLayout.startIndex = 1
        // Layout and id resources go to StateConfig's one-letter setters; the last of these calls
        // passes a fade handler built with 10.
        StateConfig.o(R.layout.layout_status_empty)
        StateConfig.p(R.layout.layout_status_error)
        StateConfig.q(R.layout.layout_status_loading_match)
        StateConfig.r(R.id.base_retry_btn)
        StateConfig.s(FadeStateChangedHandler(10))
        // Inside these lambdas, this is the lambda's View receiver, not QYApp, which the
        // View-typed handlers require; o is the tag passed through.
        StateConfig.m { o ->
            onErrorState(this, o)
        }
        StateConfig.l { o ->
            onEmptyState(this, o)
        }
        StateConfig.k { o ->
            onContentState(this, o)
        }
        StateConfig.n { o ->
            onLoadingState(this, o)
        }
        // These are static defaults, so they apply only to SmartRefreshLayouts built after
        // configureLibraries runs.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { ctx: Context, refreshLayout: RefreshLayout ->
            QYApp.createRefreshHeader(
                ctx,
                refreshLayout
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { ctx: Context, refreshLayout: RefreshLayout ->
            QYApp.createRefreshFooter(
                ctx,
                refreshLayout
            )
        }
    }

}
