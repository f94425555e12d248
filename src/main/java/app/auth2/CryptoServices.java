/*
 * Lazily builds and returns a shared database object, and creates security-provider objects by
 * algorithm name. It also classifies an exception as an authorization failure by its HTTP status.
 * The integer kind fixed at construction decides which factory createCryptoInstance calls, so one
 * instance always produces the same kind of object. getDatabase publishes the built database in a
 * static field, so every later call returns that same object.
 */
package app.auth2;

import android.content.Context;

import com.selvidor.app.data.local.SelviDorDatabase;
import com.selvidor.app.feature.planner.PlannerComposables;

import app.api.AuthApiException;
import app.planner.mapping.CursorStore;

import app.content.ContentScreens;

import app.continuations.InsertContinuation;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public final class CryptoServices implements InsertContinuation {

    /**
     * Values 6 to 11 select Cipher, KeyAgreement, KeyFactory, KeyPairGenerator, Mac and
     * MessageDigest in that order; any other value, including the default 1, falls through to
     * Signature.
     */
    public int providerKind;

    public CryptoServices(int kind) {
        this.providerKind = kind;
    }

    // the second argument is not used
    public CryptoServices(int kind, int unused) {
        this(kind);
    }

    public CryptoServices() {
        // Kind 1 matches no case in createCryptoInstance, so this instance creates Signature
        // objects.
        this(1);
    }

    public static boolean isUnauthorized(Exception e) {
        AuthApiException authApiException = e instanceof AuthApiException ? (AuthApiException)e : null;
        // Only an AuthApiException with status 400, 401 or 403 counts; for example, 404 gives
        // false, and a null argument also gives false because instanceof fails on null.
        return authApiException != null && (authApiException.statusCode == 400 || authApiException.statusCode == 401 || authApiException.statusCode == 403);
    }

    public final SelviDorDatabase getDatabase(Context context) {
        PlannerComposables.checkNotNullParameter(context, "context");
        SelviDorDatabase instance = SelviDorDatabase.instance;
        // The first read is done without the lock; the second read inside the synchronized block
        // stops two racing threads from both building a database. The lock is this object, not the
        // class.
        if (instance == null) {
            synchronized (this) {
                instance = SelviDorDatabase.instance;
                if (instance == null) {
                    CryptoServices companion = SelviDorDatabase.migrationTo23;
                    // The application context is kept instead of the caller's context, so the
                    // singleton does not hold on to a short-lived context.
                    Context appContext = context.getApplicationContext();
                    PlannerComposables.checkNotNullExpressionValue(appContext, "context.applicationContext");
                    companion.getClass();
                    Class<SelviDorDatabase> selviDorDatabaseClass = SelviDorDatabase.class;
                    CursorStore databaseBuilder = ContentScreens.databaseBuilder(appContext, selviDorDatabaseClass, "selvidor.db");

                    // Only these two migrations are registered on the builder.
                    databaseBuilder.addMigrations(SelviDorDatabase.migrationOne, SelviDorDatabase.migrationTwo);

                    Object build = databaseBuilder.build();
                    instance = (SelviDorDatabase)build;
                    // Storing the result here makes later calls return at the first null check
                    // without taking the lock.
                    SelviDorDatabase.instance = instance;
                }
            }
        }
        return instance;
    }

    public final Object createCryptoInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (providerKind) {
            case 6:
                // With a null provider the default provider lookup is used; otherwise the named
                // provider must supply the algorithm. Either path throws NoSuchAlgorithmException
                // when the algorithm is unavailable.
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 7:
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            case 8:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            case 9:
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
            case 10:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
            case 11:
                return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }
}
