/*
 * Shows an HTML page passed in by the caller inside a WebView, with a progress bar and a toolbar
 * back button. Callers build the launch intent with getIntent, which stores the HTML as an extra.
 * onCreate inflates the binding and then configures the WebView and toolbar, which both depend on
 * it. Dependencies come from the component keyed by ServerStatusUiComponentApi, which is created
 * on injection and released through the component storage.
 */
package ru.evdenia.mobileapp.features.server_status_ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.evdenia.mobileapp.databinding.ActivityDdosWarningBinding
import ru.evdenia.mobileapp.features.core_ui.activity.BaseActivity
import ru.evdenia.mobileapp.features.server_status_ui.di.ServerStatusUiComponentApi
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class DdosWarningActivity : BaseActivity() {

    companion object {
        private const val EXT_HTML_DATA = "EXT_HTML_DATA"

        /**
         * Builds the launch intent. FLAG_ACTIVITY_NEW_TASK allows starting it from a non-activity
         * context. A null htmlData is stored as is, and the activity then loads no page.
         */
        fun getIntent(
            context: Context,
            htmlData: String?
        ): Intent {
            return Intent(context, DdosWarningActivity::class.java).apply {
                putExtra(EXT_HTML_DATA, htmlData)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    /**
     * Read once, on first access, from the launch intent. It is null when the extra or the intent
     * is absent.
     */
    private val webViewData: String? by lazy { intent?.getStringExtra(EXT_HTML_DATA) }

    private lateinit var binding: ActivityDdosWarningBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initWebView and initToolbar, because a lateinit
        // access before assignment throws.
        binding = ActivityDdosWarningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebView()
        initToolbar()
    }

    private fun initWebView() {
        // With no HTML, the WebView stays unconfigured and the progress bar keeps its layout
        // visibility.
        webViewData?.let { htmlString ->
            binding.progressBar.show()
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                // Hides the spinner shown above once the page has finished loading.
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressBar.hide()
                    super.onPageFinished(view, url)
                }

                // Returning false keeps every link navigation inside this WebView.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return false
                }
            }
            // The HTML is loaded straight from the string as UTF-8, with null base and history
            // URLs.
            binding.webView.loadDataWithBaseURL(
                null,
                htmlString,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    private fun initToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Injects from the component keyed by ServerStatusUiComponentApi, creating that component in
     * the storage if absent.
     */
    override fun initComponent() {
        getComponentStorage()
            .getOrCreateComponent(ServerStatusUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage()
            .releaseComponent(ServerStatusUiComponentApi::class)
    }

}
