/*
 * Counts the pages of a FileBlob and returns a positive Integer or null. A PDF is counted with
 * PdfRenderer, first on the source Uri and then on a temporary copy of the blob's bytes. A PPTX is
 * counted by its slide entries in the zip archive. Exceptions in these steps are logged under the
 * FileProbe tag and give null instead of propagating. d copies the probe for a new continuation,
 * and invoke runs the body of that copy.
 */
package app.library.ui;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.planner.model.FileBlob;

import com.selvidor.app.feature.planner.PlannerComponents;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class PageCountProbe extends q6.h_2 {
    public final Context context;
    public final Uri uri;
    public final FileBlob fileBlob;

    public PageCountProbe(Context context, Uri uri, FileBlob fileBlob, o6.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.fileBlob = fileBlob;
    }

    @Override
    public final o6.d_2 d(Object obj, o6.d_2 continuation) {
        // Returns a fresh probe with the same context, uri and blob, bound to the given
        // continuation; obj is ignored.
        return new PageCountProbe(this.context, this.uri, this.fileBlob, continuation);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a copy through d and runs its body with l6.m_2.a as the incoming value.
        return ((PageCountProbe) d((e7.w) coroutineScope, (o6.d_2) continuation)).i(l6.m_2.a);
    }

    @Override
    public final Object i(Object obj) {
        try {
            PlannerComponents.throwOnFailure(obj);
            FileBlob document = this.fileBlob;
            String type = document.mimeType;
            Context context = this.context;
            PlannerComposables.checkNotNullParameter(context, "context");
            // Types are compared exactly, so a null or differently spelled mimeType skips the PDF
            // branch and reaches the PPTX test.
            boolean isPdf = PlannerComposables.equalsNullSafe(type, "application/pdf");
            byte[] bytes = document.data;
            if (isPdf) {
                Uri location = this.uri;
                ParcelFileDescriptor parcelFileDescriptor = null;
                // A null uri skips the descriptor attempt and goes straight to the byte copy.
                if (location != null) {
                    try {
                        // Opens the Uri for reading; an exception is logged and treated as no
                        // descriptor, so the byte copy is tried next.
                        parcelFileDescriptor = context.getContentResolver().openFileDescriptor(location, "r");
                    } catch (Exception e) {
                        Log.d("FileProbe", "cannot open descriptor", e);
                        parcelFileDescriptor = null;
                    }
                }
                if (parcelFileDescriptor != null) {
                    Integer count;
                    try {
                        PdfRenderer pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                        try {
                            int pageCount = pdfRenderer.getPageCount();
                            // A count of zero is treated as unknown: 0 gives null, while 12 gives
                            // 12.
                            count = pageCount > 0 ? Integer.valueOf(pageCount) : null;
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                PlannerComponents.closeResourceSafely(pdfRenderer, error);
                                throw rethrown;
                            }
                        }
                        PlannerComponents.closeResourceSafely(pdfRenderer, null);
                    } catch (Exception e) {
                        Log.d("FileProbe", "pdf not readable for counting", e);
                        count = null;
                    }
                    // Only a positive count from the Uri returns here; otherwise the blob's bytes
                    // are tried.
                    if (count != null) {
                        return Integer.valueOf(count.intValue());
                    }
                }
                // Without bytes in the blob there is no fallback, so the PDF count is null.
                if (bytes == null) {
                    return null;
                }
                // Only set once the bytes are written, so a failed write leaves nothing to delete here
                File tempFile = null;
                try {
                    // Makes a cache-directory file with prefix preflight and suffix .pdf, since
                    // PdfRenderer reads from a file descriptor and not from an in-memory array.
                    File created = File.createTempFile("preflight", ".pdf", context.getCacheDir());
                    PlannerComposables.checkNotNullExpressionValue(created, "pdfPageCount$lambda$2");
                    PlannerComposables.writeBytes(created, bytes);
                    tempFile = created;
                    // 268435456 is ParcelFileDescriptor's read-only mode
                    ParcelFileDescriptor open = ParcelFileDescriptor.open(tempFile, 268435456);
                    Integer count;
                    try {
                        try {
                            PdfRenderer pdfRenderer2 = new PdfRenderer(open);
                            try {
                                int pageCount = pdfRenderer2.getPageCount();
                                // Same rule as for the Uri: zero pages gives null.
                                count = pageCount > 0 ? Integer.valueOf(pageCount) : null;
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    PlannerComponents.closeResourceSafely(pdfRenderer2, error);
                                    throw rethrown;
                                }
                            }
                            PlannerComponents.closeResourceSafely(pdfRenderer2, null);
                        } catch (Exception e2) {
                            Log.d("FileProbe", "pdf not readable for counting", e2);
                            count = null;
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            e7.x.Q(open, error);
                        }
                    }
                    e7.x.Q(open, null);
                    // Returns the count from the temp copy, or null when the renderer failed or
                    // found no pages.
                    return count;
                } catch (Exception e3) {
                    // Exceptions from creating, writing or opening the temp file are logged and
                    // give null.
                    Log.d("FileProbe", "pdf page count unavailable", e3);
                    return null;
                } finally {
                    // Runs on every exit from the try, after success or failure; the result of
                    // delete and any error it throws are ignored.
                    if (tempFile != null) {
                        try {
                            tempFile.delete();
                        } catch (Throwable error) {
                            PlannerComponents.toFailure(error);
                        }
                    }
                }
            }
            // A PPTX is read only from the blob bytes, never from the Uri. A PDF never gets here,
            // because each path in the PDF branch returns.
            if (PlannerComposables.equalsNullSafe(type, "application/vnd.openxmlformats-officedocument.presentationml.presentation")
                    && bytes != null) {
                try {
                    ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(bytes));
                    int i = 0;
                    try {
                        while (true) {
                            ZipEntry nextEntry = zipInputStream.getNextEntry();
                            if (nextEntry == null) {
                                break;
                            }
                            String name = nextEntry.getName();
                            PlannerComposables.checkNotNullExpressionValue(name, "name");
                            // Matches entries such as ppt/slides/slide3.xml.
                            // ppt/slides/_rels/slide3.xml.rels does not start with the prefix and
                            // is skipped.
                            if (name.startsWith("ppt/slides/slide") && d7.k_2.r2(name, ".xml", false)) {
                                i++;
                            }
                            zipInputStream.closeEntry();
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } catch (Throwable rethrown) {
                            e7.x.Q(zipInputStream, error);
                            throw rethrown;
                        }
                    }
                    e7.x.Q(zipInputStream, null);
                    Integer num3 = Integer.valueOf(i);
                    // An archive with no matching entries gives null, in line with the PDF rule.
                    return num3.intValue() > 0 ? num3 : null;
                } catch (Exception e4) {
                    // A malformed archive throws a ZipException, which is logged and falls through
                    // to null.
                    Log.d("FileProbe", "pptx slide count unavailable", e4);
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Throwables the handlers above do not catch, such as Errors, leave unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
