package com.google.android.gms.ads;

/**
 * Stand-in for an ad request of Google Mobile Ads, an ad service that is not served here. Nothing
 * reads a request, so it holds nothing.
 */
public class AdRequest {

    public static class Builder {

        /**
         * The device id is ignored here; the library's builder records it in the request.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
