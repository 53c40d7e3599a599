// Stands in for the Facebook SDK's GraphRequest (not served here): a Graph API request as built by graph/staging; nothing sends it.
package com.facebook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only holds what it was built with; unlike the SDK's GraphRequest, it has no way to execute or
 * send itself.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /**
     * Declares no method, unlike the SDK's Callback, whose onCompleted receives the response.
     */
    public interface Callback {
    }

    public static class ParcelableResourceWithMimeType<RESOURCE extends Parcelable> implements Parcelable {
        private final String mimeType;
        private final RESOURCE resource;

        public ParcelableResourceWithMimeType(RESOURCE resource, String mimeType) {
            this.mimeType = mimeType;
            this.resource = resource;
        }

        @Override
        public int describeContents() {
            return Parcelable.CONTENTS_FILE_DESCRIPTOR;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(mimeType);
            out.writeParcelable(resource, flags);
        }

        public static final Creator<ParcelableResourceWithMimeType<?>> CREATOR = new Creator<ParcelableResourceWithMimeType<?>>() {
            @Override
            public ParcelableResourceWithMimeType<?> createFromParcel(Parcel in) {
                String mimeType = in.readString();
                return new ParcelableResourceWithMimeType<>(in.readParcelable(ParcelableResourceWithMimeType.class.getClassLoader()), mimeType);
            }

            @Override
            public ParcelableResourceWithMimeType<?>[] newArray(int size) {
                return new ParcelableResourceWithMimeType<?>[size];
            }
        };
    }
}
