// Stand-in for fingerprint_auth (com.ra, not served): fingerprint login on a device with no enrolled fingerprint.
package com.ra.fingerprint_auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Built with a prompt title and a negative-button text (no prompt is shown here);
 * {@link #authenticate} answers on the main thread. The device here has no enrolled fingerprint, so every attempt ends in
 * {@link AuthenticationCallback#onAuthenticationError} with {@link #ERROR_NO_FINGERPRINTS}.
 */
public class FingerprintManager {
    /** The user has no fingerprint enrolled (the value Android's biometric APIs use). */
    public static final int ERROR_NO_FINGERPRINTS = 11;

    public interface AuthenticationCallback {
        void onAuthenticationSuccess();

        void onAuthenticationError(int errorCode, CharSequence errorMessage);
    }

    private FingerprintManager() {
    }

    public void authenticate(AuthenticationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAuthenticationError(ERROR_NO_FINGERPRINTS, "No fingerprints enrolled on this device."));
    }

    public static class FingerprintBuilder {
        private final Context context;
        private String title;
        private String negativeButtonText;

        public FingerprintBuilder(Context context) {
            this.context = context;
        }

        public FingerprintBuilder setTitle_2(String title) {
            this.title = title;
            return this;
        }

        public FingerprintBuilder setNegativeButtonText_2(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public FingerprintManager build() {
            return new FingerprintManager();
        }
    }
}
