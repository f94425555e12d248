/*
 * Reads the document behind a content Uri into a FileBlob, or yields null. Body i first checks the
 * MIME type the resolver reports, then reads all bytes and rejects empty or oversized content. It
 * then looks up the display name and may swap it for its Uri-decoded form. Last, it fingerprints
 * the bytes with SHA-256. d copies the loader for a new continuation, and invoke runs the body of
 * that copy.
 */
package app.library.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.planner.model.FileBlob;

import com.selvidor.app.feature.planner.PlannerComponents;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.io.InputStream;
import java.security.MessageDigest;

public final class DocumentLoader extends q6.h_2 {
    public final Context context;
    public final Uri uri;

    public DocumentLoader(Context context, Uri uri, o6.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final o6.d_2 d(Object obj, o6.d_2 continuation) {
        // Returns a fresh loader for the same context and uri, bound to the given continuation;
        // obj is ignored.
        return new DocumentLoader(this.context, this.uri, continuation);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a copy through d and runs its body with l6.m_2.a as the incoming value.
        return ((DocumentLoader) d((e7.w) coroutineScope, (o6.d_2) continuation)).i(l6.m_2.a);
    }

    @Override
    public final Object i(Object obj) {
        try {
            PlannerComponents.throwOnFailure(obj);
            String[] supportedTypes = DocumentTypes.supportedTypes;
            Context context = this.context;
            PlannerComposables.checkNotNullParameter(context, "context");
            Uri uri = this.uri;
            PlannerComposables.checkNotNullParameter(uri, "uri");
            ContentResolver contentResolver = context.getContentResolver();
            // getType returns null when the resolver knows no type for the Uri; the check below
            // then leaves fileBlob null.
            String type = contentResolver.getType(uri);
            FileBlob fileBlob = null;
            // Only types in supportedTypeSet are read; any other or missing type returns null
            // without opening a stream.
            if (type != null && DocumentTypes.supportedTypeSet.contains(type)) {
                byte[] readAllBytes;
                try {
                    InputStream openInputStream = contentResolver.openInputStream(uri);
                    // A null stream ends the load with a null result.
                    if (openInputStream == null) {
                        return fileBlob;
                    }
                    try {
                        readAllBytes = PlannerComponents.readAllBytes(openInputStream);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } catch (Throwable rethrown) {
                            e7.x.Q(openInputStream, error);
                            throw rethrown;
                        }
                    }
                    e7.x.Q(openInputStream, null);
                } catch (Exception ignored) {
                    // An exception while opening or reading, including one rethrown from the inner
                    // handler, yields null instead of propagating.
                    return fileBlob;
                }
                // Keeps only non-empty content of at most 134217728 bytes (128 MiB). For example,
                // a 0-byte file or a 200 MiB file gives null.
                if (readAllBytes.length != 0 && readAllBytes.length <= 134217728L) {
                    // Asks only for the _display_name column; a null cursor leaves the name null.
                    Cursor query = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                    String displayName;
                    if (query != null) {
                        try {
                            if (query.moveToFirst()) {
                                int columnIndex = query.getColumnIndex("_display_name");
                                // getColumnIndex gives -1 when the column is absent, which yields
                                // a null name.
                                displayName = columnIndex >= 0 ? query.getString(columnIndex) : null;
                                // Decoding is tried only for a non-null name that matches
                                // encodedNamePattern.
                                if (displayName != null && DocumentTypes.encodedNamePattern.a(displayName)) {
                                    Object decoded;
                                    try {
                                        decoded = Uri.decode(displayName);
                                    } catch (Throwable error) {
                                        decoded = PlannerComponents.toFailure(error);
                                    }
                                    // A result of type l6.f_2 becomes null, and a null here keeps
                                    // the raw name.
                                    String decodedName = (String) (decoded instanceof l6.f_2 ? null : decoded);
                                    // The decoded name replaces the raw one only if it differs,
                                    // fails d7.k_2.z2 and does not match unsafeNamePattern.
                                    if (decodedName != null && !PlannerComposables.equalsNullSafe(decodedName, displayName)
                                            && !d7.k_2.z2(decodedName) && !DocumentTypes.unsafeNamePattern.a(decodedName)) {
                                        displayName = decodedName;
                                    }
                                }
                            } else {
                                // A cursor with no rows gives no name.
                                displayName = null;
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                e7.x.Q(query, error);
                            }
                        }
                        e7.x.Q(query, null);
                    } else {
                        displayName = null;
                    }
                    long size = readAllBytes.length;
                    // The local named thumbnail holds the 32-byte SHA-256 digest of the whole
                    // content, which m6.n_2.l1 turns into a string with ByteHex.INSTANCE.
                    byte[] thumbnail = MessageDigest.getInstance("SHA-256").digest(readAllBytes);
                    PlannerComposables.checkNotNullExpressionValue(thumbnail, "getInstance(\"SHA-256\")\n        .digest(bytes)");
                    String joinToString = m6.n_2.l1(thumbnail, ByteHex.INSTANCE);
                    // The blob keeps the possibly null name, the reported type, the byte count and
                    // the full byte array.
                    fileBlob = new FileBlob(displayName, type, size, joinToString, readAllBytes);
                }
            }
            return fileBlob;
        } catch (Throwable thrown) {
            // Any Throwable leaving the body is rethrown unchanged through sneakyThrow, so checked
            // ones such as NoSuchAlgorithmException need no declaration.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
