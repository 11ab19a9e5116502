package app.ads

import com.android.billingclient.api.ProductDetails

/** What the store said about the premium product: its one-time offer, once known. */
data class ProductState(val offerDetails: ProductDetails.OneTimePurchaseOfferDetails? = null) {
    fun withOfferDetails(details: ProductDetails.OneTimePurchaseOfferDetails?) = copy(offerDetails = details)
}
