/*
 * Base fragment that keeps its instance across configuration changes, gives subclasses a coroutine
 * context on the main dispatcher, and applies the user's custom font to each created view.
 * Subclasses do setup in initComponent, which runs before super.onCreate, and teardown in
 * releaseComponent, which runs before super.onDestroy. onFragmentDestroyed drops the retained view
 * and cancels the job, after which coroutines started on uiScope are cancelled at once.
 */
package ru.evdenia.mobileapp.manager.presentation.main.view.pagination_common

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.evdenia.mobileapp.legacy_port.ILegacyOnBackPressedCallback
import ru.evdenia.mobileapp.legacy_port.ILegacyOnFragmentDestroyedCallback
import ru.evdenia.mobileapp.utils.TextUtils

abstract class CustomFragment : Fragment(), ILegacyOnBackPressedCallback, ILegacyOnFragmentDestroyedCallback
{
    private var currentBackground: Int? = null
    var retainedView: View? = null

    // A SupervisorJob is used so that one failing child coroutine does not cancel its siblings.
    protected var job = SupervisorJob()
    protected var uiScope: CoroutineContext = job + Dispatchers.Main

    override fun onFragmentDestroyed()
    {
        retainedView = null
        job.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        initComponent()
        retainInstance = true
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy()
    {
        releaseComponent()
        super.onDestroy()
    }

    open fun initComponent()
    {

    }

    open fun releaseComponent()
    {

    }

    // Returns false so that, by default, back presses are not consumed.
    override fun onBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        TextUtils.setUserCustomFontIfNotDefault(view)
    }
}
