/*
 * Wraps Play Billing for a single in-app product, whose id comes from
 * IpAddressFormatter.productId(), and keeps a premium flag in AppPreferences in step with what the
 * user owns. connectBillingClient builds the client once and, after a successful setup, calls
 * queryPurchases. That query either finds an owned purchase and grants or acknowledges it, or it
 * clears the flag and moves on to queryProductDetails, which caches the details and publishes the
 * offer through productDetailsFlow. launchPurchaseFlow needs those cached details and a ready
 * client, and purchases finished in the Play sheet come back through onPurchasesUpdated into the
 * same handlePurchases path.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.common.Analytics
import app.common.IpAddressFormatter
import ads.showToast
import solrelia.InternetController
import app.prefs.AppPreferences
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BillingManager(
    private val context: Context,
    private val internetController: InternetController,
    private val myPref: AppPreferences,
    private val coroutineScope: CoroutineScope
) : PurchasesUpdatedListener {

    /**
     * Created lazily in connectBillingClient; each other method that uses it first checks
     * isBillingClientMissing, because reading an uninitialized lateinit throws.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Set true only after a setup result of OK and back to false when the service disconnects;
     * while it is true, connectBillingClient skips startConnection.
     */
    private var connected = false
    /**
     * Stays null until queryProductDetails finds the matching product; launchPurchaseFlow refuses
     * to start while it is null, and ensureBillingConnected uses null as its cue to run
     * queryPurchases again.
     */
    private var productDetails: ProductDetails? = null
    /**
     * Changed only by replacing its value with withOfferDetails when a matching product arrives.
     */
    private val productDetailsState = MutableStateFlow(ProductState())
    val productDetailsFlow = productDetailsState.asStateFlow()

    /**
     * Rendezvous channel: each send in grantPremium suspends in its own coroutine until a
     * collector receives it, and receiveAsFlow hands each value to only one collector.
     */
    private val eventChannel = Channel<Boolean>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * runOnUiThread lets these toasts be called from any thread.
     */
    private fun Activity.showProductUnavailableToast() {
        runOnUiThread {
            showToast(this, getString(R.string.product_unavailable))
        }
    }

    private fun Activity.showNoInternetToast() {
        runOnUiThread {
            showToast(this, getString(R.string.network_error))
        }
    }

    // Query product details
    fun queryProductDetails() {
        // When offline, the query is skipped and any previously cached details stay in place.
        if (!internetController.isConnected()) {
            return
        }
        if (!isBillingClientMissing()) {
            try {
                val productList = listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(IpAddressFormatter.productId())
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )

                val queryParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

                // The callback runs later; it uses only an OK response with a non-empty list, and
                // the first entry whose id matches the configured product wins, so any other
                // products are ignored.
                billingClient.queryProductDetailsAsync(queryParams) { result, detailsList ->
                    try {
                        if (result.responseCode == BillingClient.BillingResponseCode.OK && detailsList.isNotEmpty()) {
                            for (details in detailsList) {
                                if (details.productId == IpAddressFormatter.productId()) {
                                    this.productDetails = details
                                    productDetailsState.update {
                                        // Only the one-time purchase offer is stored, which
                                        // matches the INAPP type requested above.
                                        it.withOfferDetails(details.oneTimePurchaseOfferDetails)
                                    }
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    // Connect to Play Billing
    fun connectBillingClient() {
        try {
            // The client is built once per manager; later calls reuse it and only retry the
            // connection.
            if (!::billingClient.isInitialized) {
                billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                    )
                    .setListener(this)
                    .build()
            }
            if (!connected) {
                // A new startConnection is made only when neither the callback flag nor the
                // client's own isReady shows a live connection.
                if (!billingClient.isReady) {
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(result: BillingResult) {
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                connected = true
                                // Each successful setup, reconnects included, reloads owned
                                // purchases so the premium flag is refreshed.
                                queryPurchases()
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            // No retry happens here; a new connection waits for a later
                            // reconnectBilling or ensureBillingConnected call.
                            connected = false
                        }
                    })
                }
            }
        } catch (e: Exception) {
        }
    }

    fun acknowledgeIfNeeded(purchase: Purchase) {
        try {
            if (!isBillingClientMissing()) {
                // Premium is granted only after Play reports the acknowledgement as OK, so a
                // failed acknowledgement leaves the flag as it was.
                coroutineScope.launch {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billingClient.acknowledgePurchase(params) { ackResult ->
                        if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            grantPremium()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun clearPremiumPref() {
        myPref.setAppPurchase(false)
    }

    /**
     * Receives the results of launchPurchaseFlow; cancelled or failed results fall through without
     * touching the premium flag.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            handlePurchases(purchases)
        }
    }

    /**
     * Runs both for already acknowledged purchases and after a fresh acknowledgement, so the event
     * is logged each time queryPurchases finds the owned purchase.
     */
    fun grantPremium() {
        Analytics.logEvent("Premium_buy_successful")
        myPref.setAppPurchase(true)
        coroutineScope.launch {
            eventChannel.send(true)
        }
    }

    // Ensure Play Billing is ready and premium state is loaded
    fun ensureBillingConnected() {
        // connectBillingClient only starts the connection, and its setup callback runs
        // queryPurchases too; the extra call here happens only while no product details are
        // cached.
        coroutineScope.launch {
            connectBillingClient()
            if (productDetails == null) {
                queryPurchases()
            }
        }
    }

    // Query existing purchases
    fun queryPurchases() {
        // When offline, the stored premium flag is left untouched rather than cleared.
        if (!internetController.isConnected()) {
            return
        }
        if (!isBillingClientMissing()) {
            try {
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

                billingClient.queryPurchasesAsync(params, object : PurchasesResponseListener {
                    override fun onQueryPurchasesResponse(
                        result: BillingResult,
                        purchases: List<Purchase>
                    ) {
                        // Any result other than an owned, matching purchase clears the premium
                        // flag and then loads product details so the user can buy; that covers an
                        // error response, an empty list, or a list holding only other products.
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (handlePurchases(purchases)) {
                                return
                            }
                        }
                        clearPremiumPref()
                        queryProductDetails()
                    }
                })
            } catch (e: Exception) {
            }
        }
    }

    // Connect to Play billing
    fun reconnectBilling() {
        coroutineScope.launch {
            connectBillingClient()
        }
    }

    // Helpers
    fun isBillingClientMissing(): Boolean = !::billingClient.isInitialized

    fun isBillingReady(): Boolean {
        return if (isBillingClientMissing()) {
            false
        } else {
            billingClient.isReady
        }
    }

    fun handlePurchases(purchases: List<Purchase>?): Boolean {
        // Null comes from onPurchasesUpdated when Play sends no list; null and empty both mean no
        // premium purchase.
        if (purchases.isNullOrEmpty()) {
            return false
        }

        for (purchase in purchases) {
            // Pending purchases fail the PURCHASED check, so they neither grant premium nor count
            // until a later update reports them as purchased.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                purchase.products.contains(IpAddressFormatter.productId())
            ) {
                if (purchase.isAcknowledged) {
                    grantPremium()
                } else {
                    acknowledgeIfNeeded(purchase)
                }
                // Stops at the first match; true means premium is granted now or after
                // acknowledgement, and it tells queryPurchases not to clear the flag.
                return true
            }
        }
        return false
    }

    fun launchPurchaseFlow(context: Activity) {
        if (!internetController.isConnected()) {
            context.showNoInternetToast()
            return
        }
        // A dropped connection and missing product details both show the same unavailable toast.
        if (!isBillingReady() || productDetails == null) {
            context.showProductUnavailableToast()
            return
        }
        if (!isBillingClientMissing()) {
            // A local val is needed because Kotlin cannot smart-cast the mutable productDetails
            // property.
            val detailsLocal = productDetails ?: return
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(detailsLocal)
                .build()

            val billingParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams))
                .build()

            // Only the launch is checked here; the outcome of the purchase arrives later in
            // onPurchasesUpdated.
            val result = billingClient.launchBillingFlow(context, billingParams)
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                Analytics.logEvent("App_Purchase_Start")
            }
        }
    }
}
