// Stand-in for Google UMP consent (com.google.android.ump:user-messaging-platform), which Maven
// Central does not serve.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
