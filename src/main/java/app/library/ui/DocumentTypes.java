/*
 * Lists the three MIME types DocumentLoader accepts (PDF, DOCX, PPTX), both as an array and as a
 * set built by m6.n_2.p1. It also holds two d7.f_2 patterns that vet display names.
 */
package app.library.ui;

import java.util.Set;

public abstract class DocumentTypes {
    public static final String[] supportedTypes = {"application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.presentationml.presentation"};
    public static final Set supportedTypeSet = m6.n_2.p1(DocumentTypes.supportedTypes);
    public static final d7.f_2 encodedNamePattern = new d7.f_2("");
    public static final d7.f_2 unsafeNamePattern = new d7.f_2("");
}
