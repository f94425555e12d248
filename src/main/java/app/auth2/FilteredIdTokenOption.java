/*
 * Immutable credential option that carries a server client id, an optional nonce and an
 * account-filter flag. The constructor builds a filtered request from these three values and hands
 * it to the superclass. Auto-select, verified phone number, linked service and scopes are fixed to
 * false or null.
 */
package app.auth2;

import com.selvidor.app.feature.planner.PlannerComposables;

import app.dao.AnnotationDao;

import credentials.SyncDocumentContinuation;

import java.util.List;

public final class FilteredIdTokenOption extends SyncDocumentContinuation {

    public final String serverClientId;
    public final String nonce;
    public final boolean filterByAuthorizedAccounts;
    public final String linkedServiceId;
    public final List idTokenDepositionScopes;
    public final boolean autoSelectEnabled;
    public final boolean requestVerifiedPhoneNumber;

    public FilteredIdTokenOption(boolean filterByAuthorizedAccounts, String serverClientId, String nonce) {
        // The request is built twice, once for each superclass argument, because the super call
        // must come first. The client-id checks therefore run only after both requests exist.
        super(AnnotationDao.createFilteredRequest(filterByAuthorizedAccounts, serverClientId, nonce), AnnotationDao.createFilteredRequest(filterByAuthorizedAccounts, serverClientId, nonce), false);
        PlannerComposables.checkNotNullParameter(serverClientId, "serverClientId");
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        this.autoSelectEnabled = false;
        this.requestVerifiedPhoneNumber = false;
        this.linkedServiceId = null;
        this.idTokenDepositionScopes = null;
        // An empty id is rejected here; a null id was already rejected at the not-null check
        // above.
        if (!(serverClientId.length() > 0)) {
            throw new IllegalArgumentException("serverClientId should not be empty".toString());
        }
    }
}
