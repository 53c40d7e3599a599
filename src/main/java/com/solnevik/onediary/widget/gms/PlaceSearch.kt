/*
 * Wraps the Google Places SDK behind one lazily created instance and turns its results into
 * LocationInfo objects. findCurrentPlace asks for the current place's name, address and
 * coordinates and passes the first likelihood, or null, to a callback. findAutocompletePredictions
 * turns each prediction for a query into a text-only LocationInfo. The PlacesClient is created on
 * first use, so initializePlaces has to run before either search, because Places must be
 * initialized before a client can be created.
 */
package com.solnevik.onediary.widget.gms

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import app.ext.AppContext
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.mc.fastkit.log.LogUtils

class PlaceSearch private constructor() {

    /**
     * Deferred, so constructing PlaceSearch creates no client; the first search call does.
     */
    private val lazyPlacesClient: Lazy<PlacesClient> = lazy { Places.createClient(AppContext.get()) }

    private val placesClient: PlacesClient
        get() = lazyPlacesClient.value

    companion object {

        private val lazyInstance = lazy { PlaceSearch() }

        /**
         * Returns the Lazy itself, so callers can check isInitialized without creating the
         * instance.
         */
        fun getLazyInstance() = lazyInstance

        fun getInstance() = lazyInstance.value

        /**
         * Lives in the companion so it needs no instance; the callback gets null when the task
         * fails or its result is null.
         */
        fun onCurrentPlaceResult(callback: (LocationInfo?) -> Unit, task: Task<FindCurrentPlaceResponse>) {
            if (task.isSuccessful && task.result != null) {
                val likelihood = task.result!!.placeLikelihoods.firstOrNull()
                val place = likelihood?.place
                // With no likelihood or no place, it returns without calling the callback at all.
                place ?: return
                // If latLng is absent, both coordinates become null, which LocationInfo parcels
                // through its presence flags.
                val latLng = place.latLng
                callback(
                    LocationInfo(
                        latitude = latLng?.latitude,
                        longitude = place.latLng?.longitude,
                        primaryText = place.name,
                        fullText = place.address
                    )
                )
            } else {
                callback(null)
            }
        }

        fun logError(e: Exception) {
            LogUtils.error(e)
        }
    }

    fun findCurrentPlace(callback: (LocationInfo?) -> Unit) {
        // Only these fields are requested, so the other Place getters return null on the results.
        val placeFields = listOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val request = FindCurrentPlaceRequest.newInstance(placeFields)

        // The complete listener runs on success and on failure alike, so a failed lookup reaches
        // the callback as null.
        placesClient.findCurrentPlace(request).addOnCompleteListener { onCurrentPlaceResult(callback, it) }
    }


    fun findAutocompletePredictions(query: String?, callback: (List<LocationInfo>) -> Unit) {
        // Create a new token for the autocomplete session.
        val token = AutocompleteSessionToken.newInstance()

        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token)
            .setQuery(query)
            .build()
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener {
                // Predictions carry no coordinates, so latitude and longitude keep their
                // Double.MIN_VALUE defaults.
                val list = ArrayList<LocationInfo>()
                it.autocompletePredictions.forEach { pair ->
                    list.add(
                        LocationInfo(
                            primaryText = pair.getPrimaryText(ForegroundColorSpan(Color.parseColor("#FF776A"))),
                            fullText = pair.getFullText(null)
                        )
                    )
                }
                // On failure only the error is logged, and this callback is never called.
                callback(list)
            }.addOnFailureListener { logError(it) }
    }

    /**
     * Must run before the first search, because the lazy client is built from the initialized
     * Places SDK.
     */
    fun initializePlaces() {
        Places.initializeWithNewPlacesApiEnabled(
            AppContext.get(),
            "YOUR_PLACES_API_KEY"
        )
    }
}
