// Stand-in for Facebook's ad SDK (Audience Network), an ad service that is not rebuilt here.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        // Prefixes the code, so 1001 and "No fill" give "1001 No fill"; Audience Network's AdError
        // returns the message alone.
        return errorCode + " " + errorMessage;
    }
}
