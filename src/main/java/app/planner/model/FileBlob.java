/*
 * Holds one file's name, MIME type, size, SHA-256 string and raw bytes. It defines no equals or
 * hashCode, so instances compare by identity.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class FileBlob {
    public final String name;
    public final String mimeType;
    public final long sizeBytes;
    public final String sha256;
    public final byte[] data;

    public FileBlob(String name, String mime, long sizeBytes, String sha256, byte[] data) {
        // sizeBytes is stored as given and is never checked against data.length.
        PlannerComposables.checkNotNullParameter(mime, "mime");
        PlannerComposables.checkNotNullParameter(sha256, "sha256");
        this.name = name;
        this.mimeType = mime;
        this.sizeBytes = sizeBytes;
        this.sha256 = sha256;
        this.data = data;
    }
}
