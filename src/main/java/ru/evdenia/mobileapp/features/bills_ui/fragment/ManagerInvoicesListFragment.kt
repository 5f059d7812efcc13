/*
 * Shows a manager's invoices as one or two pages in a ViewPager, "my invoices" and PPR invoices,
 * driven by results that the ManagerInvoicesListViewModel reports to callbacks registered in
 * onViewCreated. The list-size result builds the pages and their tabs, later list results append
 * items to pages that already exist, and each page's Paginator asks the view model for more items,
 * passing the current item count as the offset. Sharing stores the bill in fields, asks for
 * storage permission where needed, then starts DownloadFileService. Deleting asks for
 * confirmation, calls deleteBill, and the delete result removes the matching item from the user
 * page. onCreate reads viewModelFactory, so initComponent's injection must already have run by
 * then.
 */
package ru.evdenia.mobileapp.features.bills_ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentManagerInvoicesListBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.bills_ui.di.ManagerBillsUiComponentApi
import ru.evdenia.mobileapp.features.bills_ui.item.InvoiceListItem
import ru.evdenia.mobileapp.features.bills_ui.pages.InvoiceListPage
import ru.evdenia.mobileapp.features.bills_ui.view_model.ManagerInvoicesListViewModel
import ru.evdenia.mobileapp.features.bills_ui.view_model.factory.ManagerBillsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.alert.PermissionAlert
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.AppDocument
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileDestinationType
import ru.evdenia.mobileapp.features.utils.debug

class ManagerInvoicesListFragment : BaseFragment(R.layout.fragment_manager_invoices_list) {

    companion object {
        /**
         * Takes no arguments because all data comes from the view model.
         */
        fun createInstance(): ManagerInvoicesListFragment {
            return ManagerInvoicesListFragment()
        }
    }

    private lateinit var viewModel: ManagerInvoicesListViewModel
    private val binding: FragmentManagerInvoicesListBinding by viewBinding(FragmentManagerInvoicesListBinding::bind)

    /**
     * Page order in this adapter is the pager position order: the user page is added first when it
     * has items, then the PPR page.
     */
    private val pagerItemAdapter = ItemAdapter<InvoiceListPage>()
    private val pagerAdapter = FastAdapter.with(pagerItemAdapter)
    /**
     * Both pages stay null until a list-size Success brings a non-empty list for them, and the
     * later handlers use safe calls, so results for a missing page are silently dropped.
     */
    private var userInvoicePage: InvoiceListPage? = null
    private var pprInvoicePage: InvoiceListPage? = null
    /**
     * Holds the last shared bill across the permission request, because the permission callback
     * receives only the grant flag.
     */
    private var billId: String? = null
    private var billNumber: String? = null
    /**
     * Created in onCreate and dismissed in onDestroyView, and shared by both list loaders.
     */
    private var progressDialog: ProgressBarDialog? = null


    @Inject
    lateinit var viewModelFactory: ManagerBillsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressBarDialog(requireContext(), "manager", false)
        // Not cancelable, so the user cannot close it while a load is running.
        progressDialog?.setCancelable(false)
        // Scoped to this fragment, so the same view model instance serves every view the fragment
        // creates.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ManagerInvoicesListViewModel::class.java)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every callback is bound to viewLifecycleOwner, so none runs after onDestroyView, and
        // binding is valid inside each one.
        viewModel.observeChekListsLiveDataDataResult(viewLifecycleOwner, ::onLoadInvoiceListSizeData)
        viewModel.observeUserInvoiceListDataResult(viewLifecycleOwner, ::onLoadUserInvoicesData)
        viewModel.observePprInvoiceListDataResult(viewLifecycleOwner, ::onLoadPprInvoicesData)
        viewModel.observeDeleteInvoicesDataResult(viewLifecycleOwner, ::onDeleteData)

        binding.viewPager.adapter = pagerAdapter
        // Tab labels come from position: 0 is "my invoices", anything else is "PPR invoices". They
        // only show when both pages exist, because the list-size handler hides the tab row
        // otherwise.
        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (position == 0) tab.text = "Мои счета" else tab.text = "Счета ППР"
        }
        tabLayoutMediator.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        // Each event passes the selected tab's name, then the other tab's name,
                        // then the invoice-list screen name.
                        trackAnalyticEvent(
                            ElementClickEvent(getString(R.string.analytics_invoice_list_my_invoices),getString(R.string.analytics_invoice_list_ppr_invoices), getString(R.string.analytics_invoice_list))
                        )
                    }
                    1 -> {
                        trackAnalyticEvent(
                            ElementClickEvent(getString(R.string.analytics_invoice_list_ppr_invoices),getString(R.string.analytics_invoice_list_my_invoices), getString(R.string.analytics_invoice_list))
                        )
                    }
                }
            }

            // Reselecting or leaving a tab is not tracked.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })

        initToolbar()


    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, so a dialog left open by a running load does not
        // outlive the screen.
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    override fun initComponent() {
        // The component is shared through componentStorage under its API class, and
        // releaseComponent frees that same entry.
        componentStorage.getOrCreateComponent(ManagerBillsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(ManagerBillsUiComponentApi::class)
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // The back arrow hands off to the activity's normal back handling.
            requireActivity().onBackPressed()
        }

        binding.toolbar.setOnMenuItemClickListener {

            when (it.itemId) {
                // Only closeFlow has an action, and it does nothing when flowNavigator is null.
                // Returning true marks every menu click as handled.
                R.id.closeFlow -> flowNavigator?.closeFlow()
            }
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * Progress is ignored here, and errors go to errorUiResolver. Success creates the pages, their
     * handlers and their paginators.
     */
    private fun onLoadInvoiceListSizeData(dataResult: ManagerInvoicesListViewModel.ListSizeDataResult) {
        when (dataResult) {
            ManagerInvoicesListViewModel.ListSizeDataResult.Progress -> {
            }
            is ManagerInvoicesListViewModel.ListSizeDataResult.Error -> {
                errorUiResolver.resolveError(this, dataResult.throwable)
            }
            is ManagerInvoicesListViewModel.ListSizeDataResult.Success -> {
                // The tab row is hidden unless both lists have items. For example, 3 user invoices
                // and 0 PPR invoices give one page and no tabs.
                if (dataResult.pprInvoiceList.isEmpty() || dataResult.userInvoiceList.isEmpty()) {
                    binding.tabLayout.gone()
                }

                if (dataResult.userInvoiceList.isNotEmpty()) {
                    binding.tabLayout.addTab(
                        binding.tabLayout.newTab()
                            .setText("Мои Счета")
                    )
                    // The page starts with the first batch of items, and onLoadUserInvoicesData
                    // appends later batches to the same adapter.
                    userInvoicePage = InvoiceListPage().apply {
                        itemAdapter.add(
                            dataResult.userInvoiceList.map {
                                InvoiceListItem(it)
                            }
                        )
                    }
                    pagerItemAdapter.add(userInvoicePage!!)
                    // false selects user invoices in Paginator.onLoadMore.
                    userInvoicePage?.paginator = Paginator(false)
                    // The id and document number are copied to fields so the permission callback
                    // can reuse them. The download starts only when both are non-null.
                    userInvoicePage?.onShareClickEvent = {
                        billId = it.id
                        billNumber = it.docNum
                        if (billId != null && billNumber != null){
                            requestPermissionAndDownloadFile(billId!!, billNumber!!)
                        }

                        trackAnalyticEvent(
                            ElementClickEvent(getString(R.string.analytics_invoice_list_share),getString(R.string.analytics_invoice_list), getString(R.string.analytics_invoice_list_my_invoices))
                        )
                    }
                    // Only the user page gets a delete handler, so PPR invoices cannot be deleted
                    // from this screen.
                    userInvoicePage?.onDeleteClickEvent = {
                        MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                            .setMessage("Вы уверены что хотите удалить счёт из списка?")
                            .setPositiveButton("Да") { dialog, which ->
                                val id = it.id
                                // With a null id, nothing is deleted, but the dialog still closes.
                                if (id != null) {
                                    viewModel.deleteBill(id)
                                }
                                dialog.dismiss()
                            }
                            .setNegativeButton("Отмена") { dialog, _ ->
                                dialog.dismiss()
                            }.show()

                        trackAnalyticEvent(
                            ElementClickEvent(getString(R.string.analytics_invoice_list_delete),getString(R.string.analytics_invoice_list), getString(R.string.analytics_invoice_list_my_invoices))
                        )

                    }
                }

                if (dataResult.pprInvoiceList.isNotEmpty()) {
                    binding.tabLayout.addTab(
                        binding.tabLayout.newTab()
                            .setText("Счета ППР")
                    )
                    pprInvoicePage = InvoiceListPage().apply {
                        itemAdapter.add(
                            dataResult.pprInvoiceList.map {
                                InvoiceListItem(it)
                            }
                        )
                    }
                    // The PPR page lands at pager position 1 when the user page exists, otherwise
                    // at 0.
                    pagerItemAdapter.add(pprInvoicePage!!)
                    // true routes its load-more calls to loadMorePprInvoices.
                    pprInvoicePage?.paginator = Paginator(true)

                    pprInvoicePage?.onShareClickEvent = {
                        billId = it.id
                        billNumber = it.docNum
                        if (billId != null && billNumber != null){
                            requestPermissionAndDownloadFile(billId!!, billNumber!!)
                        }

                        trackAnalyticEvent(
                            ElementClickEvent(getString(R.string.analytics_invoice_list_share),getString(R.string.analytics_invoice_list), getString(R.string.analytics_invoice_list_ppr_invoices))
                        )
                    }
                }


            }
        }

    }

    /**
     * Progress shows the blocking dialog, and both other outcomes close it. An error hides the tab
     * row. Success appends the mapped invoices after the existing user items.
     */
    private fun onLoadUserInvoicesData(dataResult: ManagerInvoicesListViewModel.InvoiceListResult) {
        when (dataResult) {
            ManagerInvoicesListViewModel.InvoiceListResult.Progress -> {
                progressDialog?.show()
            }
            is ManagerInvoicesListViewModel.InvoiceListResult.Error -> {
                progressDialog?.dismiss()
                binding.tabLayout.gone()

            }
            is ManagerInvoicesListViewModel.InvoiceListResult.Success -> {
                progressDialog?.dismiss()
                userInvoicePage?.itemAdapter?.add(
                    dataResult.invoices.map {
                        InvoiceListItem(it)
                    }
                )
            }
        }
    }

    /**
     * Same handling as the user list, but the items go to the PPR page.
     */
    private fun onLoadPprInvoicesData(invoiceListResult: ManagerInvoicesListViewModel.InvoiceListResult) {
        when (invoiceListResult) {
            ManagerInvoicesListViewModel.InvoiceListResult.Progress -> {
                progressDialog?.show()
            }
            is ManagerInvoicesListViewModel.InvoiceListResult.Error -> {
                progressDialog?.dismiss()
                binding.tabLayout.gone()
            }
            is ManagerInvoicesListViewModel.InvoiceListResult.Success -> {
                progressDialog?.dismiss()
                pprInvoicePage?.itemAdapter?.add(
                    invoiceListResult.invoices.map {
                        InvoiceListItem(it)
                    }
                )
            }
        }
    }

    /**
     * Only the user page is searched, matching the only page that offers deletion.
     */
    private fun onDeleteData(deleteResult: ManagerInvoicesListViewModel.DeleteInvoiceResult ) {
        when (deleteResult) {
            ManagerInvoicesListViewModel.DeleteInvoiceResult.Progress -> {
            }
            is ManagerInvoicesListViewModel.DeleteInvoiceResult.Error -> {
                errorUiResolver.resolveError(this, deleteResult.throwable)
            }
            is ManagerInvoicesListViewModel.DeleteInvoiceResult.Success -> {
                // The item is found by the document id returned with the result. Its FastAdapter
                // identifier, not its list index, is then used for removal.
                val deletedItem = userInvoicePage?.itemAdapter?.adapterItems?.firstOrNull {
                    it.document.id == deleteResult.billId
                }
                if (deletedItem != null) {
                    val deletedItemPosition = deletedItem.identifier

                    userInvoicePage?.itemAdapter?.removeByIdentifier(deletedItemPosition)
                }

            }
        }
    }

    /**
     * Registered as a property initializer so registration happens before the fragment starts,
     * which the Activity Result API requires. The callback reads billId and billNumber because
     * launch carries only the permission name.
     */
    private val writeFilesPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                if (billId != null && billNumber != null) {
                    downloadFile(billId!!, billNumber!!)
                }
            } else {
                // A denial that still allows a rationale gets a short toast. Otherwise the system
                // will not ask again, so the only route is the app settings screen, reached
                // through the alert.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showToast(
                        message = "Чтобы загрузить файл нужен доступ к памяти телефона"
                    )
                } else {

                    PermissionAlert.showRationaleWriteStoragePermissionAlert(requireContext()) { dialog, which ->
                        dialog.dismiss()
                        openAppSettings()
                    }
                }
            }
        }

    private fun requestPermissionAndDownloadFile(
        documentId: String,
        documentNumber: String
    ) {
        // From Android 10 the storage permission is never requested, and the download starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            downloadFile(documentId, documentNumber)

        } else {

            when {
                // When Android advises a rationale, an explanation alert comes first, and the
                // request launches only from its confirm button.
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                    PermissionAlert.showWriteStoragePermissionAlert(requireContext()) { dialog, which ->
                        dialog.dismiss()
                        writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }

                else -> {
                    writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    /**
     * The download runs in DownloadFileService rather than in the fragment, so it can continue
     * after the screen closes. The file goes to the common downloads destination.
     */
    private fun downloadFile(documentId: String, documentNumber: String) {
        val downloadIntent = DownloadFileService.createDownloadFileIntent(requireActivity(),DownloadFileArgs(
            appDocument = AppDocument.ManagerBill(
                billId = documentId,
                billNumber = documentNumber
            ),
            destination = DownloadFileDestinationType.COMMON_DOWNLOADS
        ))
        requireActivity().startService(downloadIntent)
    }

    /**
     * Opens this app's system details page, identified by a package URI built from packageName.
     */
    private fun openAppSettings() {
        try {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        } catch (error: Throwable) {
            // Any failure to open the settings screen is only logged, so it cannot crash the
            // fragment.
            debug(error)
        }
    }


    /**
     * An inner class so it can reach viewModel and the page fields. The offset is the page's
     * current item count: a page holding 20 items calls loadMore with 20, and a null page gives 0.
     * currentPage is not used.
     */
    inner class Paginator(private val isPprInvoices: Boolean): EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            if (isPprInvoices) {
                viewModel.loadMorePprInvoices(pprInvoicePage?.itemAdapter?.adapterItemCount ?: 0)
            } else {
                viewModel.loadMoreUserInvoices(userInvoicePage?.itemAdapter?.adapterItemCount ?: 0)

            }
        }
    }

}
