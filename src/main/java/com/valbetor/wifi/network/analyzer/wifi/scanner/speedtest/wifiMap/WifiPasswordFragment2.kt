/*
 * Shows a list of Wi-Fi networks with hidden passwords, with native ad rows mixed in and a search
 * filter over network names. The list comes either from the shared NetworkUtils.wifiModels cache
 * or from a fetch through WifiMapViewModel. The "forFetch" argument from newInstance picks the
 * path in onViewCreated. On the fetch path a state-flow collector fills both the cache and the
 * list, and onLocationUpdated starts a location-based load once. PasswordAdapter draws password
 * rows and ad rows, told apart by the marker items that insertAdItems places, and a password is
 * revealed only after a confirm dialog and a completed rewarded ad.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap

import android.location.Location
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdCloseListener
import app.ads.AppSettings
import app.ads.AdType
import app.ads.NativeAdLoader
import app.analytics.Analytics
import app.binding.ItemToolbarBinding
import app.binding.SearchListBinding
import app.network.NetworkUtils
import app.network.ScreenCallbacks
import ads.ClipboardHelper
import ads.KeyboardHider
import ads.hideIf
import ads.showIf
import ads.showToast
import app.wifi.map.WifiMapViewModel
import com.google.android.gms.maps.model.LatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.NetworkResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.RewardedAds

class WifiPasswordFragment2 : InjectableMeterStyleActivity(), ScreenCallbacks {

    // === View Binding ===
    private var _binding: SearchListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Read outside that window, the !! throws
     * NullPointerException, so the lambdas set up in onViewCreated capture a local reference
     * instead.
     */
    private val binding get() = _binding!!
    lateinit var copyController: ClipboardHelper

    lateinit var adLoader: NativeAdLoader

    lateinit var inputController: KeyboardHider
    /**
     * Set on the first location-driven load, so onLocationUpdated starts at most one load per
     * fragment instance.
     */
    private var locationFetched = false
    /**
     * Becomes true on the first Success with a non-empty list. After that the collector ignores
     * every later emission, so a later state can't replace the shown list.
     */
    private var hasData = false

    private val viewModel: WifiMapViewModel by viewModels()
    private var adapter: PasswordAdapter? = null

    companion object {
        /**
         * true makes onViewCreated fetch through the view model. false shows whatever
         * NetworkUtils.wifiModels already holds.
         */
        fun newInstance(fetchNeeded: Boolean): WifiPasswordFragment2 {
            return WifiPasswordFragment2().apply {
                arguments = bundleOf("forFetch" to fetchNeeded)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, so the binding getter throws instead of touching destroyed
        // views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header native ad. first throws NoSuchElementException if no AdType has a code equal to
        // AppSettings.splashRefreshSec.
        val native = AppSettings.reportAdRevenue
        adLoader.show(
            hostActivity, native, binding.headerLayout,
            AdType.all().first { it.code == AppSettings.splashRefreshSec }, "NATIVE_KEY_COMMON", false
        ) { _, _ -> }
        // Captured once, so the collector, the watcher and the click lambdas keep using this
        // view's binding without going through the throwing getter.
        val binding = binding
        // A var captured by the watcher lambda, so the Success branch's reassignment is what later
        // searches filter and what an emptied query restores. It also holds the inserted ad marker
        // items.
        var wifiModelList = ArrayList<MyWifiPasswordModel>()

        adapter = PasswordAdapter()
        binding.recyclerView.adapter = adapter


        try {
            arguments?.let { args ->
                if (!args.getBoolean("forFetch", false)) {
                    // Cached path: the list is built from the shared cache through copyModels, and
                    // ad markers are inserted before it is submitted.
                    wifiModelList = NetworkUtils.copyModels(NetworkUtils.wifiModels).let { ArrayList(it) }
                    if (wifiModelList.isNotEmpty()) {
                        binding.emptyState.hideIf()
                        binding.clearIcon.showIf()
                    } else {
                        binding.emptyState.showIf()
                    }
                    insertAdItems(wifiModelList)
                    adapter?.submitList(wifiModelList)
                } else {
                    // Fetch path: the dialog stays up until a Success or Error state dismisses it.
                    alertDialogs.showDismissibleDialog(hostActivity) { doNothing() }
                    viewLifecycleOwner.lifecycleScope.launch {
                        // collectLatest cancels the handling of an older state when a newer one
                        // arrives, and the collector ends with the view lifecycle scope.
                        viewModel.stateFlow.collectLatest { response ->
                            if (hasData){
                                return@collectLatest
                            }
                            when (response) {
                                is NetworkResponse.Loading -> {
                                    binding.progressBar.showIf()
                                }

                                is NetworkResponse.Success -> {
                                    // An empty or null result leaves hasData false, so a later
                                    // emission can still fill the list.
                                    if (!response.data.isNullOrEmpty()) {
                                        hasData = true
                                    }
                                    alertDialogs.dismissDialog(hostActivity)

                                    response.data?.let { dataList ->
                                        NetworkUtils.wifiModels.clear()
                                        NetworkUtils.wifiModels.addAll(dataList)
                                        wifiModelList = NetworkUtils.copyModels(dataList).let { ArrayList(it) }
                                        if (wifiModelList.isNotEmpty()) {
                                            // Set only when at least one network came back.
                                            NetworkUtils.connectedState.value = true
                                            insertAdItems(wifiModelList)
                                            binding.emptyState.hideIf()
                                            binding.clearIcon.showIf()
                                        } else {
                                            binding.emptyState.showIf()
                                        }
                                        binding.progressBar.hideIf()
                                        adapter?.submitList(wifiModelList)
                                    } ?: run {
                                        // Null data: the empty state and the search icon show, and
                                        // the adapter keeps its current list.
                                        binding.progressBar.hideIf()
                                        binding.emptyState.showIf()
                                        binding.clearIcon.showIf()
                                    }
                                }

                                is NetworkResponse.Error -> {
                                    alertDialogs.dismissDialog(hostActivity)
                                    binding.progressBar.hideIf()
                                    binding.emptyState.showIf()
                                    // A null error message shows no toast.
                                    response.error?.let { showToast(hostActivity, it) }
                                }

                                is NetworkResponse.Idle -> {}
                                else -> {}
                            }
                        }
                    }
                    startFetch()
                }
            }
        } catch (e: Exception) {
        }

        binding.searchIcon.setOnClickListener { onSearchClearClick(binding,it) }
        binding.clearIcon.setOnClickListener { showSearchBar(binding,it) }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filtering runs only while the filter bar is visible, which showSearchBar makes
                // it.
                if (binding.filterBar.visibility == View.VISIBLE) {
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        // Example: the query "Home" matches the ssIds "HOME_5G" and "myhome",
                        // because both sides are lowercased. Empty text submits the full list
                        // back, ad markers included.
                        val lowerCaseQuery = s.toString().lowercase()
                        var filteredList = ArrayList<MyWifiPasswordModel>()
                        for (model in wifiModelList) {
                            if (model.ssId.lowercase().contains(lowerCaseQuery)) {
                                filteredList.add(model)
                            }
                        }
                        // The filtered rows go through copyModels before submission, as on the
                        // other paths.
                        filteredList = ArrayList(NetworkUtils.copyModels(filteredList))
                        adapter?.submitList(filteredList)
                    } else {
                        adapter?.submitList(wifiModelList)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.searchPanel.setOnClickListener { onBackClick(it) }
        binding.listPanel.setOnClickListener { onBackButtonClick(it) }
    }

    override fun onLocationUpdated(location: Location) {
        val currentData = viewModel.stateFlow.value.data
        val currentState = viewModel.stateFlow.value

        // Loads when the current list is empty, when nothing was requested yet (Idle), or when the
        // last request failed. A Loading state or a Success with non-empty or null data skips the
        // load.
        val shouldFetch = (currentData?.isEmpty() == true) || currentState is NetworkResponse.Idle || currentState is NetworkResponse.Error

        if (shouldFetch && !locationFetched) {
            locationFetched = true
            // Goes through the binding getter, so this callback must arrive while the view exists.
            binding.progressBar.showIf()
            viewModel.loadNetworksAt(LatLng(location.latitude, location.longitude))
        }
    }

    override fun onFirstResume() {
    }

    override fun onBackPressed() {
        // Every back path leads here: the two panels, and the search icon when the query is blank.
        Analytics.logEvent("wifi_password_screen_backpress")
        // The lambda passes on the Boolean the loader reports, and onBackConfirmed finishes the
        // host activity whatever its value.
        interstitialSplashLoader.showSplashAd(
            hostActivity,
            "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
            AppSettings.bannerLoading,
            AppSettings.cacheMs,
            "Wifi_Pass_Screen_back"
        ) { onBackConfirmed(it) }
    }

    override fun onResumeScreen() {
    }

    // === All Callback Handlers ===

    private fun onBackConfirmed(showSplash: Boolean) {
        // The keyboard is closed first, and then the host activity is finished, which leaves this
        // screen.
        inputController.hideKeyboard(hostActivity)
        hostActivity.finish()
    }

    private fun doNothing() {

    }


    private fun onSearchClearClick( binding: SearchListBinding, view: View) {
        // Bound to searchIcon. A query of only spaces counts as blank and leads back out.
        // Otherwise the text is cleared, which through the watcher restores the full list.
        if (binding.searchInput.text.toString().trim().length > 0) {
            binding.searchInput.setText("")
        } else {
            inputController.hideKeyboard(hostActivity)
            onBackPressed()
        }
    }

    private fun showSearchBar( binding: SearchListBinding, view: View) {
        // Bound to clearIcon. Showing filterBar turns on the watcher's filtering, and the cleared
        // text then resubmits the full list.
        binding.filterBar.showIf()
        binding.searchInput.requestFocus()
        binding.searchInput.setText("")
    }
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    // === Helper Methods ===

    inner class PasswordAdapter : ListAdapter<MyWifiPasswordModel, RecyclerView.ViewHolder>(PasswordDiffCallbacks.diffCallback) {

        /**
         * Shared by all password rows, so the 1.5-second debounce in handleViewClick also covers
         * taps on different rows.
         */
        private var lastClickTime = 0L

        override fun getItemViewType(position: Int): Int {
            // Rows whose adress equals the marker inserted by insertAdItems get view type 0 (ad
            // frame). All others get 1 (password row).
            return if (getItem(position).adress != "#ADDD") 1 else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // An ad marker row is a frame for a native ad, not a password row.
            if (viewType == 0) return object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}
            val binding = ItemToolbarBinding.inflate(layoutInflater, parent, false)
            return PasswordViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder !is PasswordViewHolder) {
                // The ad frame is filled each time the row binds. The cast holds because
                // onCreateViewHolder builds a LinearLayout for type 0.
                adLoader.show(
                    hostActivity, AppSettings.reportAdRevenue, holder.itemView as LinearLayout,
                    AdType.all().first { it.code == AppSettings.splashRefreshSec }, "NATIVE_KEY_COMMON", true
                ) { _, _ -> }
                return
            }
            val binding = (holder as PasswordViewHolder).binding
            val item = getItem(position)
            binding.labelThree.text = item.ssId

            // The bound state comes from the model flag that revealPassword sets, so a row rebound
            // after a reveal shows the password.
            if (item.isPassVisible) {
                binding.iconTwo.setImageResource(R.drawable.ic_view)
                binding.labelTwo.text = getString(app.R.string.view_password_text)
                binding.labelOne.text = item.password
                binding.iconThree.hideIf()
            } else {
                binding.iconTwo.setImageResource(R.drawable.ic_hide)
                binding.labelTwo.text = getString(app.R.string.locked_text)
                binding.labelOne.text = "*******"
                binding.iconThree.showIf()
            }
        }

        // Inner ViewHolder class
        inner class PasswordViewHolder(val binding: ItemToolbarBinding) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.toolbar.setOnClickListener { handleViewClick(it) }
            }

            private fun handleViewClick(view: View) {
                Analytics.logEvent("view_password_btn")

                // The event is logged before this check, so ignored taps are still logged.
                // Example: taps at 10,000 ms and 11,000 ms of elapsed time differ by 1,000 ms,
                // under 1,500, so the second tap does nothing.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1500L) return
                lastClickTime = SystemClock.elapsedRealtime()

                val pos = bindingAdapterPosition
                // NO_POSITION means the holder is not tied to an item, so the tap is dropped.
                if (pos == RecyclerView.NO_POSITION) return

                val model = getItem(pos)
                // Hidden password: confirm, then ad, then reveal. Visible password: copy it to the
                // clipboard and show a toast.
                if (!model.isPassVisible) {
                    showPasswordConfirm(model)
                } else {
                    copyController.copyText( model.password)
                    showToast(hostActivity,getString(app.R.string.copied_to_clipboard))
                }
            }

            private fun showPasswordConfirm(model: MyWifiPasswordModel) {
                // getString needs an attached context, so a tap that arrives after detach shows
                // nothing.
                if (isAdded) {
                    val title = getString(app.R.string.unlockpassword_text)
                    val message = getString(app.R.string.view_pasword_confirm)
                    // The positive choice starts the rewarded ad.
                    alertDialogs.showMessageDialog(hostActivity, { showAdThenReveal(model) }, true, title, message)
                }
            }

            private fun showAdThenReveal(model: MyWifiPasswordModel) {
                // Only onCompletionChanged acts. The close and dismiss callbacks do nothing.
                RewardedAds.INSTANCE.loadRewardedAd(hostActivity, AppSettings.nativePreload, preferences, networkStatus, consentManager, app.R.string.reward_password_text, object : AdCloseListener {
                    override fun onAdClosed(adShown: Boolean) {}

                    override fun onCompletionChanged(isComplete: Boolean) {
                        if (isComplete) {
                            // LiveData delivers only to a started owner. The reveal therefore
                            // waits until this screen is back in front after the ad closes. With
                            // the view gone, the fragment itself observes and waits for a new view.
                            val owners = viewLifecycleOwnerLiveData
                            owners.observe(if (owners.value != null) viewLifecycleOwner else this@WifiPasswordFragment2, object : Observer<LifecycleOwner?> {
                                override fun onChanged(value: LifecycleOwner?) {
                                    if (value != null) {
                                        // Removed on the first non-null owner, so the reveal runs
                                        // once even if the view is created again later.
                                        owners.removeObserver(this)
                                        revealPassword(model)
                                    }
                                }
                            })
                        } else {
                            // An ad that did not complete reveals nothing and only shows a toast.
                            showToast(hostActivity,getString(app.R.string.ad_not_complete_text))
                        }
                    }

                    override fun onAdDismissed() {}
                })
            }

            private fun revealPassword(model: MyWifiPasswordModel) {
                // Changes the list item itself, so later binds of this row show the password
                // without a new submitList.
                model.isPassVisible = true
                alertDialogs.showPasswordDialog(hostActivity, model.password) { result: Boolean ->
                    if (!result) {
                        // On a false result, the row switches in place to the look
                        // onBindViewHolder draws for a visible model. A true result leaves the row
                        // as it is.
                        restoreItemView(binding, model)
                    }
                }
            }

            private fun restoreItemView(binding: ItemToolbarBinding, model: MyWifiPasswordModel) {
                binding.iconThree.hideIf()
                binding.iconTwo.setImageResource(R.drawable.ic_view)
                binding.labelTwo.text = getString(app.R.string.view_password_text)
                binding.labelOne.text = model.password
            }
        }
    }

    private fun insertAdItems(passwordList: ArrayList<MyWifiPasswordModel>) {
        // Markers go in only for users without a purchase and only when
        // AppSettings.reportAdRevenue is on, the same flag the header ad uses.
        if (!preferences.isAppPurchase() && AppSettings.reportAdRevenue) {
            // Example with five items a0 to a4: at i=2 a marker goes in before a2 and counter
            // becomes 5. At i=5 another goes in before a4, giving a0 a1 M a2 a3 M a4. Lists of two
            // items or fewer get no marker, and a marker is never appended at the end.
            var counter = 2
            var i = 0
            // The size is read again on each pass, so inserted items are walked over too
            while (i < passwordList.size) {
                if (i == counter) {
                    // Insert ADDD item at this index
                    passwordList.add(i, MyWifiPasswordModel("#ADDD"))

                    // Update counter to find next position 3 items after
                    counter = i + 3
                }
                // After an insertion, this step moves past the marker to the item it pushed
                // forward.
                i++
            }
        }
    }

}
