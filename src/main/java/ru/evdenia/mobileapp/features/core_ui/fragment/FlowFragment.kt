/*
 * Base for flow container fragments that host child screens in R.id.fragmentContainer and pass
 * deep links on to a resolver. The resolver is built from the activity in onAttach and dropped in
 * onDetach. On each onResume, unless disabled, the command stored in arguments is taken once,
 * cleared and handed to the resolver. Component setup and teardown surround super.onCreate and
 * super.onDestroy as in the other bases. The navigator and component storage are looked up from
 * the activity and application on each access.
 */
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
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageApi
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageHolder
import ru.evdenia.mobileapp.features.core_ui.doOnApplyWindowInsets
import ru.evdenia.mobileapp.features.core_ui.navigation.IFlowNavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigatorHolder
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.DefaultDeepLinkResolver
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkResolver
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkSupplier
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand
import ru.evdenia.mobileapp.features.utils.debug

abstract class FlowFragment : Fragment, IFlowNavigator, IDeepLinkSupplier {

    /**
     * Set in onAttach and cleared in onDetach, so a resolver set through setDeepLinkResolver is
     * replaced on the next attach.
     */
    private var deepLinkResolver: IDeepLinkResolver? = null
    /**
     * Defaults to true; when false, onResume skips deep link handling entirely and the stored
     * command stays in arguments.
     */
    private var deepLinkResolverEnabled: Boolean = true

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    abstract fun initComponent()

    abstract fun releaseComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // initComponent precedes super.onCreate so restored child fragments can find the
        // component.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    fun setDeepLinkResolverEnabled(enabled: Boolean) {
        this.deepLinkResolverEnabled = enabled
    }

    fun setDeepLinkResolver(deepLinkResolver: IDeepLinkResolver?) {
        this.deepLinkResolver = deepLinkResolver
    }

    override fun onResume() {
        super.onResume()

        if (deepLinkResolverEnabled) {
            // Runs on every resume; after the first one the command has been cleared, so later
            // calls pass null to the resolver.
            processDeepLinkCommand(deepLinkCommand = getDeepLinkCommand())
        }
    }

    private fun getDeepLinkCommand(): DeepLinkCommand? {
        // A missing key or a value that isn't a DeepLinkCommand both yield null, and nothing is
        // cleared then.
        return (arguments?.getSerializable("EXT_DEEPLINK_COMMAND") as? DeepLinkCommand)
            ?.also {
                // обрабатываем deeplink единственный раз, если он был получен в данном фрагменте
                arguments?.putSerializable("EXT_DEEPLINK_COMMAND", null)
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireActivity is safe after super.onAttach because the host is attached by then.
        setDeepLinkResolver(DefaultDeepLinkResolver(requireActivity()))
    }

    override fun onDetach() {
        super.onDetach()
        setDeepLinkResolver(null)
    }

    override fun processDeepLinkCommand(deepLinkCommand: DeepLinkCommand?) {
        // With no resolver (before attach or after detach) the command is dropped silently.
        deepLinkResolver?.processDeepLinkCommand(deepLinkCommand = deepLinkCommand)
    }

    override fun onDestroy() {
        // Release happens before super.onDestroy, mirroring creation before super.onCreate.
        releaseComponent()
        super.onDestroy()
    }

    /**
     * Показать короткий тоаст сообщения
     *
     * @param message - сообщение
     */
    fun showToast(message: String) {
        Toast.makeText(App.get(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Показать короткй тоаст сообщения
     *
     * @param resId - ресурсный идентификатор
     */
    fun showToast(@StringRes resId: Int) {
        Toast.makeText(App.get(), resId, Toast.LENGTH_SHORT).show()
    }


    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // requireActivity throws when detached, unlike BaseFragment's version, which does nothing
        // without an activity.
        var view = requireActivity().currentFocus
        view?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Заменить текушую дочерний фрагмент на текущем контейнере
     *
     * @param fragment      - новый фрагмент
     * @param addToBackStack - флаг добавления фрагмента в back stack
     */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val ft = childFragmentManager.beginTransaction().apply {
            // Tag and back stack name are the class's simple name, shared by all instances of one
            // class.
            replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
        }

        if (addToBackStack) ft.addToBackStack(fragment::class.java.simpleName)

        ft.commit()
    }

    /**
     * Добавить фрагмент поверх текущего
     *
     * @param fragment      - новый фрагмент
     * @param addToBackStack - флаг добавления фрагмента в back stack
     */
    fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
        val ft = childFragmentManager.beginTransaction().apply {
            add(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
        }

        // Unlike the bottom sheet base, the added fragment is never made the primary navigation
        // fragment.
        if (addToBackStack) ft.addToBackStack(fragment::class.java.simpleName)

        // commit is asynchronous; the fragment is in place only after the transaction runs.
        ft.commit()
    }

    /**
     * Получить [INavigator]
     */
    fun getNavigator(): INavigator {
        // Throws if detached or if the activity isn't an INavigatorHolder.
        return (requireActivity() as INavigatorHolder).navigator
    }

    /**
     * Получить [IComponentStorageApi]
     */
    fun getComponentStorage(): IComponentStorageApi =
        (requireActivity().application as IComponentStorageHolder).componentStorage

    val componentStorage: IComponentStorageApi
        @JvmName("componentStorage") get() = getComponentStorage()

    val navigator: INavigator
        @JvmName("navigator") get() = getNavigator()

    /**
     * Reified helper: componentStorage.getOrCreateComponent<Foo>() passes Foo::class for the
     * caller.
     */
    inline fun <reified T : Any> IComponentStorageApi.getOrCreateComponent(): T = getOrCreateComponent(T::class)

    /**
     * Needs an IComponentStorageApi receiver, so a bare releaseComponent() still calls the
     * abstract member.
     */
    inline fun <reified T : Any> IComponentStorageApi.releaseComponent() = releaseComponent(T::class)

    override fun onFlowBackPressed() {
    }

    fun applySystemBarsInsets(view: View?) {
        view?.doOnApplyWindowInsets { view, insets, initialPadding ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusBarHeight = systemBarsInsets.top
            val navigationBarHeight = systemBarsInsets.bottom

            // Example: status bar 24 plus initial top 8 gives 32, and navigation bar 48 plus
            // initial bottom 0 gives 48; side paddings are kept.
            val topPadding = statusBarHeight + initialPadding.top
            val bottomPadding = navigationBarHeight + initialPadding.bottom

            debug("apply insets: top = $topPadding | bottom = $bottomPadding")

            view.setPadding(
                view.paddingLeft,
                topPadding,
                view.paddingRight,
                bottomPadding
            )

            // Returns the insets unchanged so child views can still apply them, unlike
            // BaseFragment, which returns CONSUMED.
            insets
        }
    }
}
