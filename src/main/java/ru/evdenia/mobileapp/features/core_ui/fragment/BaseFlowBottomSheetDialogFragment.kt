/*
 * Base bottom sheet dialog fragment that hosts a stack of child fragments in
 * R.id.fragmentContainer and acts as their flow navigator and error handler. Subclasses supply
 * initComponent and releaseComponent, which run around super.onCreate and super.onDestroy, and
 * setupFullHeight, which the sheet callbacks re-apply whenever a non-cancelable sheet starts to
 * leave full height. The dialog's back key and the back callback both lead to onFlowBackPressed.
 * It pops the child back stack first, then the parent manager's, and dismisses the sheet only when
 * both are empty. The navigator and component storage are looked up from the activity and
 * application on every access.
 */
package ru.evdenia.mobileapp.features.core_ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageApi
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageHolder
import ru.evdenia.mobileapp.features.core_ui.navigation.IFlowNavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigatorHolder
import ru.evdenia.mobileapp.features.core_ui.navigation.IPaymentsErrorHandler

/**
 * Базовый класс для BottomSheet фрагментов
 *
 */
abstract class BaseFlowBottomSheetDialogFragment : BottomSheetDialogFragment(), IFlowNavigator,
    IPaymentsErrorHandler {

    /**
     * Back callback that forwards to onFlowBackPressed; it starts enabled, and onFlowBackPressed
     * turns it off just before dismissing the sheet.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onFlowBackPressed()
        }
    }

    /**
     * Called on every qualifying state change or slide of a non-cancelable sheet, so an
     * implementation must be safe to run many times.
     */
    abstract fun setupFullHeight(bottomSheetDialog: BottomSheetDialog)

    abstract fun initComponent()

    abstract fun releaseComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before the dialog is built in onCreateDialog, otherwise the theme is
        // not applied; initComponent runs before super.onCreate so the component exists while the
        // base class restores saved child fragments.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseBottomSheetDialogTheme)
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Убираем затемнение фона под диалогом
        bottomSheetDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // The sheet callback is attached on show, when the dialog's behavior is ready, and only on
        // the first show's listener call per show event.
        bottomSheetDialog.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val bottomSheet = dialog.behavior
            bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Any move away from full height (drag, collapse, hide, half-expand) re-applies
                // setupFullHeight when the sheet can't be cancelled; cancelable sheets keep normal
                // behavior.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Неотменяемый диалог возвращаем на полную высоту
                    if ((newState == BottomSheetBehavior.STATE_DRAGGING
                                || newState == BottomSheetBehavior.STATE_COLLAPSED
                                || newState == BottomSheetBehavior.STATE_HIDDEN
                                || newState == BottomSheetBehavior.STATE_HALF_EXPANDED)
                        && !isCancelable
                    ) {
                        setupFullHeight(dialog)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // With BottomSheetBehavior a slideOffset of 0 means the sheet sits at its
                    // collapsed position, so a visible non-cancelable sheet reaching that point is
                    // pushed back to full height.
                    if (slideOffset == 0.0f && bottomSheet.isShown && !isCancelable && !isCancelable) {
                        setupFullHeight(dialog)
                    }
                }
            })
        }

        // Back is handled here rather than by the dialog's default cancel, so the child back stack
        // gets popped first.
        bottomSheetDialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only ACTION_UP is handled and consumed, so one press calls onFlowBackPressed
                // once; the DOWN event returns false.
                if (event.action == KeyEvent.ACTION_UP) {
                    onFlowBackPressed()
                    return@setOnKeyListener true
                }
            }

            false
        }
        return bottomSheetDialog
    }

    override fun onDestroy() {
        // Releasing before super.onDestroy mirrors initComponent running before super.onCreate.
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

    override fun onHandleError(throwable: Throwable) {
        // TODO Not yet implemented
        TODO("Not yet implemented")
    }

    /**
     * Заменить текушую дочерний фрагмент на текущем контейнере
     *
     * @param fragment      - новый фрагмент
     * @param addToBackStack - флаг добавления фрагмента в back stack
     */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        // The tag and back stack name are the class's simple name, so two instances of the same
        // class share one tag.
        val ft = childFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
        }

        // Without addToBackStack the replaced fragment cannot be restored by onFlowBackPressed,
        // which then falls through to the parent or dismiss.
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

        if (addToBackStack) {
            ft.addToBackStack(fragment::class.java.simpleName)
            // The added fragment becomes the child manager's primary navigation fragment only when
            // it is on the back stack; FlowFragment's addFragment doesn't do this.
            ft.setPrimaryNavigationFragment(fragment)
        }

        // commit schedules the transaction; it runs later on the main thread, not before this call
        // returns.
        ft.commit()
    }

    /**
     * Получить [INavigator]
     */
    fun getNavigator(): INavigator {
        // requireActivity throws when detached, and the cast throws if the activity does not
        // implement INavigatorHolder.
        return (requireActivity() as INavigatorHolder).navigator
    }

    /**
     * Получить [IComponentStorageApi]
     */
    fun getComponentStorage(): IComponentStorageApi {
        return (requireActivity().application as IComponentStorageHolder).componentStorage
    }

    /**
     * JvmName keeps the property getter from compiling to getComponentStorage(), which would clash
     * with the function above on the JVM.
     */
    val componentStorage: IComponentStorageApi
        @JvmName("componentStorage") get() = getComponentStorage()

    val navigator: INavigator
        @JvmName("navigator") get() = getNavigator()

    /**
     * Reified helper so callers write componentStorage.getOrCreateComponent<Foo>() instead of
     * passing Foo::class.
     */
    inline fun <reified T : Any> IComponentStorageApi.getOrCreateComponent(): T = getOrCreateComponent(T::class)

    /**
     * Extension on IComponentStorageApi, so it needs that receiver; a bare releaseComponent()
     * inside the class still resolves to the abstract member.
     */
    inline fun <reified T : Any> IComponentStorageApi.releaseComponent() = releaseComponent(T::class)

    /**
     * Обработка на нажатие кнопки назад во фрагменте
     *
     */
    override fun onFlowBackPressed() {
        when {
            // Example: with two child entries, back pops one and the sheet stays; with none, the
            // parent manager's stack is tried next.
            childFragmentManager.backStackEntryCount > 0 -> {
                childFragmentManager.popBackStack()
            }

            requireFragmentManager().backStackEntryCount > 0 -> {
                requireFragmentManager().popBackStack()
            }
            else -> {
                // Disabling the callback before dismiss stops it from intercepting back after the
                // sheet is gone.
                onBackPressedCallback.isEnabled = false
                dismiss()
            }
        }
    }
}
