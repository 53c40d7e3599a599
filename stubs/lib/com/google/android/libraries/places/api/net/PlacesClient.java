// Stands in for Google Places' PlacesClient: answers from a small list of places kept here, with no remote service.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Answers from the six places in PLACES, where Places asks its service. Autocomplete returns those
 * whose name and address contain the trimmed query, ignoring case, and none for an empty query.
 * The current place lists all six, nearest the most recent last known fix first, or in list order
 * when there is no fix or no location permission.
 */
public final class PlacesClient {
    private static final List<Place> PLACES = Arrays.asList(
            new Place("Central Park", "New York, NY, USA", new LatLng(40.7829, -73.9654)),
            new Place("Golden Gate Park", "San Francisco, CA, USA", new LatLng(37.7694, -122.4862)),
            new Place("British Museum", "Great Russell Street, London, UK", new LatLng(51.5194, -0.1270)),
            new Place("Eiffel Tower", "Champ de Mars, Paris, France", new LatLng(48.8584, 2.2945)),
            new Place("Tokyo Tower", "Shibakoen, Minato City, Tokyo, Japan", new LatLng(35.6586, 139.7454)),
            new Place("Sydney Opera House", "Bennelong Point, Sydney, Australia", new LatLng(-33.8568, 151.2153)));

    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim();
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : PLACES) {
            String text = (place.getName() + " " + place.getAddress()).toLowerCase(Locale.ROOT);
            if (!query.isEmpty() && text.contains(query.toLowerCase(Locale.ROOT))) {
                predictions.add(new AutocompletePrediction(place.getName(), place.getName() + ", " + place.getAddress(), query));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        List<Place> places = new ArrayList<>(PLACES);
        Location here = lastKnownLocation();
        if (here != null) places.sort(Comparator.comparingDouble(place -> distanceTo(here, place.getLatLng())));
        List<PlaceLikelihood> likelihoods = new ArrayList<>();
        for (Place place : places) likelihoods.add(new PlaceLikelihood(place.withFields(request.getPlaceFields())));
        return Tasks.forResult(new FindCurrentPlaceResponse(likelihoods));
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private static float distanceTo(Location here, LatLng latLng) {
        float[] result = new float[1];
        Location.distanceBetween(here.getLatitude(), here.getLongitude(), latLng.latitude, latLng.longitude, result);
        return result[0];
    }
}
