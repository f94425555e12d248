/*
 * Immutable credential option for requesting an ID token, carrying a server client id, an optional
 * nonce and an optional hosted domain.
 */
package app.auth2;

import com.selvidor.app.feature.planner.PlannerComposables;

import app.dao.AnnotationDao;

import credentials.SyncDocumentContinuation;

public final class IdTokenOption extends SyncDocumentContinuation {

    public final String serverClientId;
    public final String nonce;
    public final String hostedDomain;

    public IdTokenOption(String serverClientId, String nonce, String hostedDomain) {
        // The last superclass argument is true here, while the filtered variant passes false.
        super(AnnotationDao.createIdTokenRequest(serverClientId, nonce, hostedDomain), AnnotationDao.createIdTokenRequest(serverClientId, nonce, hostedDomain), true);
        PlannerComposables.checkNotNullParameter(serverClientId, "serverClientId");
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.hostedDomain = hostedDomain;
        // The id must be non-empty; a null id fails the earlier not-null check instead.
        if (!(serverClientId.length() > 0)) {
            throw new IllegalArgumentException("serverClientId should not be empty".toString());
        }
    }
}
