/*
 * Hosts a MapKit map of locator points and connects its controls to LocatorViewModel and
 * MapViewModel, both built in onCreate from the injected LocatorViewModelFactory. onViewCreated
 * binds the view, creates a LocatorRenderManager and a traffic layer, and centres the camera. It
 * then subscribes, with the view lifecycle, to points, filter state, the searched place, active
 * orders and map settings. Each observer updates views, and filterData caches the latest filter
 * state for later card and network choices and marker taps. MapKit start and stop follow onStart
 * and onStop, and view-bound objects are dropped in onDestroyView.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.traffic.TrafficLayer

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentLocatorBinding
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders.ActivePpayOrdersBottomSheet
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenLocatorScreenDeepLinkCommand
import ru.evdenia.mobileapp.features.domain.SearchPlaceData
import ru.evdenia.mobileapp.features.domain.SearchTargetPoint
import ru.evdenia.mobileapp.features.home_ui.common.fragment.SearchPlacesFragment
import ru.evdenia.mobileapp.features.home_ui.locator.di.LocatorUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.locator.item.QuickFilterItem
import ru.evdenia.mobileapp.features.home_ui.locator.map.MapSettings
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.LocatorViewModel
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.MapViewModel
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory
import ru.evdenia.mobileapp.features.locator.model.QuickFilterType
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeCardChooserBottomSheet

/**
 * The locator map: the points found with the current filter (clustered markers), the quick
 * filters, the card and product network choice, place search, map settings and the active PPR Pay
 * orders. A tap on a marker opens the point card.
 */
class LocatorFragment : BaseFragment(R.layout.fragment_locator), OnMarkerClickListener {

    /**
     * onCreate reads this to build both view models, so it must be assigned before onCreate runs.
     */
    @Inject
    lateinit var locatorViewModelFactory: LocatorViewModelFactory

    private lateinit var viewModel: LocatorViewModel
    private lateinit var mapViewModel: MapViewModel

    /**
     * Backing field for binding. It is set from the inflated view and nulled at the end of
     * onDestroyView so the fragment does not hold a destroyed view tree.
     */
    private var _binding: FragmentLocatorBinding? = null

    /** valid only between onViewCreated and onDestroyView */
    private val binding get() = _binding!!

    /**
     * Created in initMap from the current MapView and dropped in onDestroyView, because it belongs
     * to that view.
     */
    private var renderManager: LocatorRenderManager? = null
    private var trafficLayer: TrafficLayer? = null

    /** The latest filter state, for the card and product network choosers and the point card. */
    private var filterData: LocatorViewModel.FilterData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are stored in this fragment's ViewModelStore, so they outlive view
        // recreation and keep their state across it.
        viewModel = ViewModelProvider(this, locatorViewModelFactory)[LocatorViewModel::class.java]
        mapViewModel = ViewModelProvider(this, locatorViewModelFactory)[MapViewModel::class.java]
    }

    /**
     * The order matters: the map and controls are set up before the observers, because an observer
     * may deliver a result at once and it uses renderManager and binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentLocatorBinding.bind(view)
        initMap()
        initControls()

        viewModel.observeLocationPoints(viewLifecycleOwner, ::onLocationPointsResult)
        viewModel.observeSearchFilter(viewLifecycleOwner, ::onFilterData)
        viewModel.observeSelectedPlace(viewLifecycleOwner, ::onSelectedPlace)
        viewModel.observeActiveOrders(viewLifecycleOwner, ::onActiveOrders)
        mapViewModel.observeMapSettings(viewLifecycleOwner, ::onMapSettings)

        // The filters of a locator deep link are applied once, on first creation.
        if (savedInstanceState == null) {
            // Together with the savedInstanceState check above, takeDeepLinkCommand clears the
            // stored command, so a later view recreation finds nothing to apply.
            applyDeepLinkFilters(takeDeepLinkCommand())
        }
    }

    /**
     * Marker taps from the render manager come back to onMarkerClick. The first camera uses the
     * last network fix when there is permission and a fix; otherwise it uses the default point, at
     * DEFAULT_ZOOM 10 with azimuth and tilt 0.
     */
    private fun initMap() {
        val mapView = binding.mapView
        renderManager = LocatorRenderManager(mapView, requireContext()).also {
            it.onMarkerClickListener = this
        }
        // Its visibility is not set here; onMapSettings switches it when settings arrive.
        trafficLayer = MapKitFactory.getInstance().createTrafficLayer(mapView.mapWindow)
        val location = getLastKnownLocation()
        val start = com.yandex.mapkit.geometry.Point(
            location?.latitude ?: DEFAULT_LATITUDE,
            location?.longitude ?: DEFAULT_LONGITUDE
        )
        mapView.map.move(CameraPosition(start, DEFAULT_ZOOM, 0.0f, 0.0f))
    }

    /**
     * Every navigation goes through getFlowNavigator(); when that returns null, the tap does
     * nothing.
     */
    private fun initControls() = with(binding) {
        quickFiltersView.onQuickFilterClickListener = ::onQuickFilterClick
        quickFiltersView.onExtendedFilterClickListener = {
            getFlowNavigator()?.openFragment(LocatorExtendedFiltersFlowFragment.createInstance())
        }
        searchButton.setOnClickListener {
            // The search is centred on where the camera is looking now, not on the user's
            // location.
            val target = mapView.map.cameraPosition.target
            getFlowNavigator()?.openFragment(
                SearchPlacesFragment.createInstance(
                    SearchTargetPoint(latitude = target.latitude, longitude = target.longitude)
                )
            )
        }
        settingsButton.setOnClickListener {
            getFlowNavigator()?.openFragment(LocatorMapSettingsBottomSheet.createInstance())
        }
        // Each tap is one zoom level, animated by zoomBy.
        mapZoomPlus.setOnClickListener { zoomBy(1f) }
        mapZoomMinus.setOnClickListener { zoomBy(-1f) }
        goToMyLocationButton.setOnClickListener {
            // The fix is read at tap time, so a permission granted after the map opened is used.
            // With no permission or no fix, a toast appears and the camera stays where it is.
            val location = getLastKnownLocation()
            if (location == null) {
                showToast("Не удалось определить местоположение")
            } else {
                moveCamera(com.yandex.mapkit.geometry.Point(location.latitude, location.longitude), MY_LOCATION_ZOOM)
            }
        }
        cardInfoLayout.setOnClickListener { openCardChooser() }
        productNetworkInfoLayout.setOnClickListener { openProductNetworkChooser() }
        mapActiveOrdersButton.setOnClickListener { openActiveOrders() }
    }

    private fun onQuickFilterClick(item: QuickFilterItem) {
        // The selection extension has already toggled the chip when the listener runs.
        val checked = item.isSelected
        // Each chip type maps to one view model call that carries the chip's new checked state.
        when (item.quickFilterType) {
            QuickFilterType.PprPay -> viewModel.applyPprPayFilter(checked)
            QuickFilterType.PprCarPay -> viewModel.applyPprCarFilter(checked)
            QuickFilterType.BarCodePay -> viewModel.applyBarCodeFilter(checked)
            QuickFilterType.AzsGazStation -> viewModel.applyAzsGazStationFilterFilter(checked)
            QuickFilterType.CarWash -> viewModel.applyCarWashFilter(checked)
            QuickFilterType.Tire -> viewModel.applyTireFilter(checked)
        }
    }

    /**
     * Progress only shows the spinner. Success hides it, shows the count and redraws the markers.
     * Failed hides it and shows a toast, leaving the markers already drawn in place.
     */
    private fun onLocationPointsResult(result: LocatorViewModel.SearchLocationPointsResult) {
        when (result) {
            LocatorViewModel.SearchLocationPointsResult.Progress -> binding.progressBar.isVisible = true
            is LocatorViewModel.SearchLocationPointsResult.Success -> {
                binding.progressBar.isVisible = false
                // For example, a list of 42 points gives the text "Найдено точек: 42".
                binding.countPointTextView.text = "Найдено точек: ${result.locationPoints.size}"
                renderManager?.renderPoints(result.locationPoints)
            }
            is LocatorViewModel.SearchLocationPointsResult.Failed -> {
                binding.progressBar.isVisible = false
                showToast("Не удалось загрузить точки. Попробуйте позже.")
            }
        }
    }

    private fun onFilterData(data: LocatorViewModel.FilterData) {
        filterData = data
        binding.quickFiltersView.onFilterDataChange(data.currentFilter)

        // The card row shows with at least one card, and its drop-down arrow only with two or
        // more. This matches openCardChooser, which ignores taps below two cards, so a single card
        // shows the row without the arrow and a tap on it does nothing.
        val cards = data.cardList.orEmpty()
        binding.cardInfoLayout.isVisible = cards.isNotEmpty()
        binding.dropDownCard.isVisible = cards.size > 1
        // With no current card, the number and name keep the text they had before.
        data.currentCard?.let { card ->
            binding.cardNumberTextView.text = card.cardNumber
            binding.cardNameTextView.text = card.productName.orEmpty()
        }

        val productNetworks = data.productNetworkFilters
        // Shown only to managers, and only when at least one network filter exists.
        binding.productNetworkInfoLayout.isVisible =
            data.userRole == UserRole.MANAGER && !productNetworks.isNullOrEmpty()
        binding.productNetworkNameTextView.text =
            data.currentProductNetworkFilter?.productName ?: "Сеть приёма не выбрана"
    }

    /**
     * A place missing either coordinate is ignored. Otherwise it is marked on the map and the
     * camera flies there at MY_LOCATION_ZOOM 15.
     */
    private fun onSelectedPlace(place: SearchPlaceData) {
        val latitude = place.latitude ?: return
        val longitude = place.longitude ?: return
        val point = com.yandex.mapkit.geometry.Point(latitude, longitude)
        renderManager?.renderFoundPlace(point)
        moveCamera(point, MY_LOCATION_ZOOM)
    }

    private fun onActiveOrders(activeOrders: LocatorViewModel.ActiveOrderOnMap) {
        // The count drives both the button's visibility and its badge text, and openActiveOrders
        // reads that badge text back.
        val count = activeOrders.activeOrderList.size
        binding.mapActiveOrdersButton.isVisible = count > 0
        binding.mapCountActiveOrdersText.text = count.toString()
        // The sheet opens by itself once, the first time orders are seen.
        if (count > 0 && mapViewModel.checkNeedShowActiveOrders()) {
            mapViewModel.setNeedShowActiveOrders(false)
            openActiveOrders()
        }
    }

    private fun onMapSettings(settings: MapSettings) {
        // Zoom buttons follow showScaleButtons. Traffic follows isTrafficModeEnabled on the layer
        // created in initMap, and nothing happens if that layer is already gone.
        binding.zoomControlsLayout.isVisible = settings.showScaleButtons
        trafficLayer?.isTrafficVisible = settings.isTrafficModeEnabled
    }

    override fun onMarkerClick(point: Point) {
        // Reads the cached filterData. Before the first filter emission, card and role are null
        // and hasCardWithPpay is false.
        val data = filterData
        getFlowNavigator()?.openFragment(
            PointInfoFragment.newInstance(
                selectedPoint = point,
                card = data?.currentCard,
                role = data?.userRole,
                hasCardWithPpay = data?.cardList.orEmpty().any { it.isPetrolPay }
            )
        )
    }

    private fun openCardChooser() {
        // Needs filter data and at least two cards. A chosen card is first saved as the last card
        // number and then made current.
        val data = filterData ?: return
        val cards = data.cardList.orEmpty()
        if (cards.size < 2) return
        EmployeeCardChooserBottomSheet.newInstance(data.currentCard?.cardNumber, cards).apply {
            selectCardListener = { card ->
                viewModel.setLastCardNumber(card)
                viewModel.changeCurrentCard(card)
            }
        }.show(childFragmentManager, EmployeeCardChooserBottomSheet.TAG)
    }

    private fun openProductNetworkChooser() {
        // Needs filter data only; an absent network list is passed as an empty list.
        val data = filterData ?: return
        ProductNetworkChooserBottomSheet.newInstance(
            data.currentProductNetworkFilter,
            data.productNetworkFilters.orEmpty()
        ).apply {
            productNetworkSelectedListener = { viewModel.changeCurrentProductNetworkFilter(it) }
        }.show(childFragmentManager, "ProductNetworkChooserBottomSheet")
    }

    private fun openActiveOrders() {
        // The count comes from the badge text set in onActiveOrders; text that does not parse
        // falls back to 0.
        val count = binding.mapCountActiveOrdersText.text.toString().toIntOrNull() ?: 0
        getFlowNavigator()?.openFragment(ActivePpayOrdersBottomSheet.newInstance(count))
    }

    /**
     * The quick filters of a locator deep link, named as in the point search request:
     * onlyWithAbilityPPay, onlyWithAbilityRefuelAtTrkPPay, pointTypes (8, 10) and addedPointTypes
     * (9 car wash, 22 tyres), with ';' between the types.
     */
    private fun applyDeepLinkFilters(command: DeepLinkCommand?) {
        // Anything other than a locator command, or a command without filters, leaves the filters
        // unchanged. Each flag turns on only with the exact value "1".
        val filters = (command as? OpenLocatorScreenDeepLinkCommand)?.filters ?: return
        if (filters["onlyWithAbilityPPay"] == "1") viewModel.applyBarCodeFilter(true)
        if (filters["onlyWithAbilityRefuelAtTrkPPay"] == "1") viewModel.applyPprCarFilter(true)
        // For example, pointTypes "8;12" splits into ["8", "12"] and turns on the AzsGazStation
        // filter. A missing key splits into one empty string and matches nothing.
        val pointTypes = filters["pointTypes"].orEmpty().split(';')
        if (pointTypes.contains("8") || pointTypes.contains("10")) viewModel.applyAzsGazStationFilterFilter(true)
        val addedPointTypes = filters["addedPointTypes"].orEmpty().split(';')
        if (addedPointTypes.contains("9")) viewModel.applyCarWashFilter(true)
        if (addedPointTypes.contains("22")) viewModel.applyTireFilter(true)
    }

    /**
     * Returns the stored command once, then replaces it in the arguments with null, so a second
     * call returns null.
     */
    private fun takeDeepLinkCommand(): DeepLinkCommand? =
        (arguments?.getSerializable(EXT_DEEPLINK_COMMAND) as? DeepLinkCommand)?.also {
            arguments?.putSerializable(EXT_DEEPLINK_COMMAND, null)
        }

    /**
     * Keeps the target, azimuth and tilt and changes only the zoom, over 0.3 s with no bounds
     * check here. For example, zoom 10 with delta -1 goes to 9.
     */
    private fun zoomBy(delta: Float) {
        val position = binding.mapView.map.cameraPosition
        binding.mapView.map.move(
            CameraPosition(position.target, position.zoom + delta, position.azimuth, position.tilt),
            Animation(Animation.Type.SMOOTH, 0.3f),
            null
        )
    }

    /**
     * Resets azimuth and tilt to 0 and animates over 0.5 s.
     */
    private fun moveCamera(point: com.yandex.mapkit.geometry.Point, zoom: Float) {
        binding.mapView.map.move(
            CameraPosition(point, zoom, 0.0f, 0.0f),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
    }

    /** The last network fix, or null without a location permission or a fix. */
    private fun getLastKnownLocation(): Location? {
        // Returns null when the fragment has no context. Either fine or coarse permission is
        // enough to go on.
        val context = context ?: return null
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) return null
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return try {
            // Only the network provider is asked. A SecurityException, such as one from a
            // permission revoked between the check and the call, gives null.
            locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }

    override fun onStart() {
        super.onStart()
        // Both MapKit and the MapView are started. _binding is read null-safely here instead of
        // through binding, which would throw while it is null.
        MapKitFactory.getInstance().onStart()
        _binding?.mapView?.onStart()
    }

    override fun onStop() {
        // Stops in the reverse order of onStart.
        _binding?.mapView?.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Clears the drawn map objects and drops the view-bound references before the binding
        // itself is released.
        renderManager?.clear()
        renderManager = null
        trafficLayer = null
        super.onDestroyView()
        _binding = null
    }

    override fun initComponent() {
        // The component is looked up in the shared storage by LocatorUiComponentApi, and
        // releaseComponent removes it under the same key.
        getComponentStorage().getOrCreateComponent(LocatorUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(LocatorUiComponentApi::class)
    }

    companion object {
        /**
         * Argument key for the deep link command; takeDeepLinkCommand reads it and then clears it.
         */
        private const val EXT_DEEPLINK_COMMAND = "EXT_DEEPLINK_COMMAND"

        /** Moscow city centre, as in the place search, when no location is known. */
        private const val DEFAULT_LATITUDE = 55.752220
        private const val DEFAULT_LONGITUDE = 37.615560
        private const val DEFAULT_ZOOM = 10f
        /**
         * Zoom used for the user's location and for a searched place.
         */
        private const val MY_LOCATION_ZOOM = 15f

        /**
         * Creates the fragment with no arguments, so takeDeepLinkCommand returns null.
         */
        fun createInstance(): LocatorFragment = LocatorFragment()

        /**
         * A null command is stored as it is, and takeDeepLinkCommand then finds nothing to apply.
         */
        fun createInstance(deepLinkCommand: DeepLinkCommand?): LocatorFragment = LocatorFragment().also {
            it.arguments = bundleOf(EXT_DEEPLINK_COMMAND to deepLinkCommand)
        }
    }
}
