package ru.evdenia.mobileapp.features.core_ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageApi
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageHolder
import ru.evdenia.mobileapp.features.core_ui.doOnApplyWindowInsets
import ru.evdenia.mobileapp.features.core_ui.navigation.IFlowNavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigatorHolder
import ru.evdenia.mobileapp.features.core_ui.navigation.IPaymentsErrorHandler
import ru.evdenia.mobileapp.features.utils.debug

/**
 * Base for plain screens. It creates the component before super.onCreate and releases it before
 * super.onDestroy.
 */
abstract class BaseFragment : Fragment {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        releaseComponent()
        super.onDestroy()
    }

    /**
     * Показать короткий тоаст сообщения
     *
     * @param message - сообщение
     */
    protected fun showToast(message: String) {
        Toast.makeText(App.get(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Показать короткй тоаст сообщения
     *
     * @param resId - ресурсный идентификатор
     */
    protected fun showToast(@StringRes resId: Int) {
        Toast.makeText(App.get(), resId, Toast.LENGTH_SHORT).show()
    }

    protected fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing is hidden when the fragment has no activity or nothing has focus.
        var view = activity?.currentFocus
        view?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    protected fun showKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Получить [IComponentStorageApi]
     */
    fun getComponentStorage(): IComponentStorageApi =
        (requireActivity().application as IComponentStorageHolder).componentStorage

    val componentStorage: IComponentStorageApi
        @JvmName("componentStorage") get() = getComponentStorage()

    val flowNavigator: IFlowNavigator?
        @JvmName("flowNavigator") get() = getFlowNavigator()

    val paymentsErrorHandler: IPaymentsErrorHandler?
        @JvmName("paymentsErrorHandler") get() = getPaymentsErrorHandler()

    val navigator: INavigator
        @JvmName("navigator") get() = getNavigator()

    inline fun <reified T : Any> IComponentStorageApi.getOrCreateComponent(): T = getOrCreateComponent(T::class)

    inline fun <reified T : Any> IComponentStorageApi.releaseComponent() = releaseComponent(T::class)

    /**
     * Получить [IFlowNavigator]
     */
    fun getFlowNavigator(): IFlowNavigator? = parentFragment as? IFlowNavigator

    /**
     * Получить [IPaymentsErrorHandler]
     */
    fun getPaymentsErrorHandler(): IPaymentsErrorHandler? = parentFragment as?  IPaymentsErrorHandler

    /**
     * Получить [INavigator]
     */
    fun getNavigator(): INavigator {
        return (requireActivity() as INavigatorHolder).navigator
    }

    fun applySystemBarsInsets(view: View?) {
        view?.doOnApplyWindowInsets { view, insets, initialPadding ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusBarHeight = systemBarsInsets.top
            val navigationBarHeight = systemBarsInsets.bottom

            // The padding is the system bar inset plus the padding recorded at the start, so
            // repeated dispatches do not add up. Example: initial top 16 and status bar 24 give 40
            // every time, not 64 on the second pass.
            val topPadding = statusBarHeight + initialPadding.top
            val bottomPadding = navigationBarHeight + initialPadding.bottom

            debug("apply insets: top = $topPadding | bottom = $bottomPadding")

            view.setPadding(
                view.paddingLeft,
                topPadding,
                view.paddingRight,
                bottomPadding
            )

            // Consuming the insets stops them reaching child views, so a nested view does not pad
            // for the bars a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    abstract fun initComponent()

    abstract fun releaseComponent()

    fun setBundleExtras(bundle: (Bundle) -> Unit): BaseFragment {
        // Replaces any existing arguments instead of merging into them. Returns this for chaining.
        arguments = Bundle().apply(bundle)
        return this
    }
}
