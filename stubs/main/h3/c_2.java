// Stand-in for androidx.security.crypto's MasterKey.Builder under its minified name: b() = set the
// AES256-GCM key scheme, a() = build. The key is named, not used, in this stand-in.
package h3;

import android.content.Context;

public class c_2 {
    public static final class MasterKey {
        public final String alias;
        public final String keyScheme;

        MasterKey(String alias, String keyScheme) {
            this.alias = alias;
            this.keyScheme = keyScheme;
        }
    }

    private final Context context;
    private String keyScheme;

    public c_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public c_2 b() {
        keyScheme = "AES256_GCM";
        return this;
    }

    public MasterKey a() {
        if (keyScheme == null) throw new IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.");
        return new MasterKey("_androidx_security_master_key_", keyScheme);
    }
}
