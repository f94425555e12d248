package app.messaging;

import app.api.SelviDorApi;

/**
 * Holds a SelviDorApi that is fixed at construction and never replaced.
 */
public final class CallWrapper {
    public final SelviDorApi delegate;
    public CallWrapper(SelviDorApi api) {
        this.delegate = api;
    }

    /** The held client, under the name the registrar reads it by. */
    public SelviDorApi getApi() {
        return delegate;
    }
}
