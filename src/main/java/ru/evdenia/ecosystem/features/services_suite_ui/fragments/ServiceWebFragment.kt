/*
 * Shows a web page inside a WebView, using the address passed in the fragment arguments, with a
 * toolbar that offers back navigation and a refresh item. onViewCreated binds the layout and loads
 * the page only when the address is valid and a connection is reported; otherwise it shows the
 * error layout. The WebViewClient keeps URLUtil-valid links inside the WebView, sends tel:,
 * whatsapp: and tg: links to other apps, and switches the progress bar, page and error views.
 * Main-frame failures set hasError, which stops onPageFinished from hiding the error layout until
 * the refresh item clears the flag.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.evdenia.ecosystem.features.services_suite_ui.di.ServiceSuiteUiComponentApi
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServiceWebViewModel
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentServiceWebBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.utils.ViewUtils
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class ServiceWebFragment : BaseFragment(R.layout.fragment_service_web) {
    lateinit var viewModel: ServiceWebViewModel

    /**
     * Must be injected before onCreate passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ServiceSuiteViewModelFactory

    /**
     * If the arguments or the EXT_URL key are missing, the result is an empty string, which
     * URLUtil.isValidUrl rejects, so the error layout is shown instead of a load.
     */
    private val url: String by lazy { arguments?.getString(EXT_URL, "") ?: "" }

    private var _binding: FragmentServiceWebBinding? = null
    /**
     * Throws until onViewCreated assigns _binding, so every reader, including the back callback
     * registered in onAttach, depends on that ordering.
     */
    private val binding get() = _binding!!

    /**
     * Written only by onReceivedError (true) and the refresh item (false), and read by
     * onPageFinished to decide whether the page may be revealed.
     */
    private var hasError: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is bound to this fragment's lifecycle, so it intercepts back presses only
        // while the fragment is started. It steps back through WebView history before it pops the
        // fragment.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        activity?.supportFragmentManager?.popBackStack(
                        )
                    }
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel =
            ViewModelProvider(this, viewModelFactory)[ServiceWebViewModel::class.java]
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentServiceWebBinding.bind(view)

        initToolbar()

        // Both checks must pass: an invalid address or a missing connection goes straight to the
        // error layout without touching the WebView.
        if (URLUtil.isValidUrl(url) && ViewUtils.hasConnection(view.context)) {
            binding.layoutLoadingError.layoutError.gone()
            initWebView(url)
        } else {
            binding.progressBar.gone()
            binding.layoutLoadingError.layoutError.show()
        }
    }

    /**
     * Can run a second time, from the refresh item when nothing has loaded yet, and each run
     * reapplies the settings and replaces both clients.
     */
    private fun initWebView(targetUrl: String) {
        binding.webView.settings.apply {
            loadsImagesAutomatically = true
            javaScriptEnabled = true
            domStorageEnabled = true

            loadWithOverviewMode = true
            useWideViewPort = true
        }

        binding.webView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            fitsSystemWindows = true

            webViewClient =
                object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        val url = request?.url.toString()

                        // Addresses accepted by URLUtil are loaded into the same WebView. Because
                        // the method always returns true, the WebView never performs the
                        // navigation itself, so this loadUrl call is what keeps browsing in place.
                        if (URLUtil.isValidUrl(url)) {
                            view?.loadUrl(url)
                        } else {
                            // A whatsapp: or tg: link whose app is not installed fails its guard
                            // and falls through to the error toast, the same as any other unknown
                            // scheme.
                            when {
                                url.startsWith("tel:") -> {
                                    try {
                                        startActivity(
                                            Intent(Intent.ACTION_DIAL, Uri.parse(url)),
                                        )
                                    } catch (e: ActivityNotFoundException) {
                                        showToast(R.string.eco_system_services_web_title_error)
                                    }
                                }

                                url.startsWith("whatsapp:") &&
                                    isChatAppAvailable("com.whatsapp") -> {
                                    openChatApp(url)
                                }

                                url.startsWith("tg:") &&
                                    isChatAppAvailable("org.telegram.messenger") -> {
                                    openChatApp(url)
                                }

                                else -> {
                                    showToast(R.string.eco_system_services_web_title_error)
                                }
                            }
                        }

                        return true
                    }

                    // An Enter key the page does not consume clears focus and hides the soft
                    // keyboard for this view's window.
                    override fun onUnhandledKeyEvent(
                        view: WebView?,
                        event: KeyEvent?,
                    ) {
                        when (event?.keyCode) {
                            KeyEvent.KEYCODE_ENTER -> {
                                view?.clearFocus()

                                ContextCompat
                                    .getSystemService(
                                        this@apply.context,
                                        InputMethodManager::class.java,
                                    )?.hideSoftInputFromWindow(view?.windowToken, 0)
                            }
                        }
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        super.onPageStarted(view, url, favicon)

                        binding.progressBar.show()
                    }

                    override fun onPageFinished(
                        view: WebView?,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)

                        // The toolbar title is updated even when hasError is set, so it reflects
                        // whatever document the WebView reports.
                        binding.toolbar.title = view?.title ?: ""

                        // Trace: a main-frame error sets hasError, and the onPageFinished that
                        // follows skips this block, so the error layout stays visible instead of
                        // the failed page.
                        if (!hasError) {
                            binding.webView.show()
                            binding.progressBar.gone()
                            binding.layoutLoadingError.layoutError.gone()
                        }
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        super.onReceivedError(view, request, error)

                        // Failures of subresources such as images or scripts are ignored; only the
                        // main document switches the screen to the error state.
                        if (request.isForMainFrame) {
                            binding.webView.hide()
                            binding.progressBar.gone()
                            binding.layoutLoadingError.layoutError.show()

                            hasError = true
                        }
                    }
                }

            webChromeClient =
                object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        val message = consoleMessage.message()

                        // The page cannot write to the clipboard itself, so the value is copied natively
                        return if (message.contains("Uncaught (in promise) NotAllowedError: Write permission denied.")) {
                            // The callback receives the script result JSON-encoded, so a string
                            // arrives wrapped in quotes; for example "\"AB12\"" becomes AB12 once
                            // every double quote is removed.
                            this@apply.evaluateJavascript(
                                "document.querySelector('.c-sliding-box__attrs-item').innerText",
                            ) {
                                val clipboardManager =
                                    ContextCompat.getSystemService(
                                        requireContext(),
                                        ClipboardManager::class.java,
                                    ) as ClipboardManager

                                val clip =
                                    ClipData.newPlainText("text", it.replace("\"", ""))

                                clipboardManager.setPrimaryClip(clip)
                            }

                            // Returning true marks this console message as handled; all other
                            // messages go to the default handling.
                            true
                        } else {
                            super.onConsoleMessage(consoleMessage)
                        }
                    }
                }

            loadUrl(targetUrl)
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not present, and that is the
     * only outcome that yields false.
     */
    private fun isChatAppAvailable(packageName: String): Boolean {
        try {
            requireContext().packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * ACTION_VIEW with the raw scheme URI lets the system resolve which installed app handles it.
     */
    private fun openChatApp(url: String) {
        val intent =
            Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }

        startActivity(intent)
    }

    private fun initToolbar() {
        binding.toolbar.apply {
            // Navigation pops the fragment directly, skipping the WebView history that the back
            // callback walks.
            setNavigationOnClickListener {
                activity?.supportFragmentManager?.popBackStack()
            }

            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.refresh_item -> {
                        // Cleared first so that the next onPageFinished is allowed to reveal the
                        // page again.
                        hasError = false

                        binding.webView.hide()

                        if (URLUtil.isValidUrl(url) &&
                            ViewUtils.hasConnection(requireContext())
                        ) {
                            // A null url means the WebView never started a load, because the
                            // initial checks failed, so its clients and settings still need
                            // setting up; otherwise the current page is reloaded.
                            if (binding.webView.url == null) {
                                initWebView(url)
                            } else {
                                binding.webView.reload()
                            }
                            binding.progressBar.show()
                        } else {
                            binding.progressBar.gone()
                            binding.layoutLoadingError.layoutError.show()
                        }
                    }
                }

                // Every menu click is reported as consumed, including ids other than refresh_item.
                true
            }

            inflateMenu(R.menu.service_web_menu)
        }
    }

    companion object {
        private const val EXT_URL = "EXT_URL"

        /**
         * Stores the address under EXT_URL, which the lazy url property reads on first access.
         */
        fun newInstance(url: String): BaseFragment =
            ServiceWebFragment()
                .setBundleExtras {
                    putString(EXT_URL, url)
                }
    }

    /**
     * Injects viewModelFactory from the ServiceSuiteUiComponentApi component, creating that
     * component if it is not yet stored.
     */
    override fun initComponent() =
        componentStorage.getOrCreateComponent(ServiceSuiteUiComponentApi::class)
            .inject(this)

    /**
     * Releases the same component type that initComponent obtained.
     */
    override fun releaseComponent() = componentStorage.releaseComponent(ServiceSuiteUiComponentApi::class)
}
