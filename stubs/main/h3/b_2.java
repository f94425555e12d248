// Stand-in for androidx.security.crypto's EncryptedSharedPreferences under its minified name:
// a(context, fileName, masterKey) = create. Keys and values are kept in the app's plain
// SharedPreferences file of that name (no encryption in this stand-in).
package h3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Every call goes to the app's plain SharedPreferences file of that name, so keys and values are
 * stored unencrypted, unlike EncryptedSharedPreferences, which encrypts both.
 */
public class b_2 implements SharedPreferences {
    private final SharedPreferences delegate;

    protected b_2(SharedPreferences delegate) {
        this.delegate = delegate;
    }

    public static b_2 a(Context context, String fileName, c_2.MasterKey masterKey) {
        if (masterKey == null) throw new IllegalArgumentException("masterKey");
        return new b_2(context.getSharedPreferences(fileName, Context.MODE_PRIVATE));
    }

    @Override public Map<String, ?> getAll() { return delegate.getAll(); }
    @Override public String getString(String key, String defValue) { return delegate.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return delegate.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return delegate.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return delegate.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return delegate.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return delegate.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return delegate.contains(key); }
    @Override public Editor edit() { return delegate.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { delegate.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { delegate.unregisterOnSharedPreferenceChangeListener(l); }
}
