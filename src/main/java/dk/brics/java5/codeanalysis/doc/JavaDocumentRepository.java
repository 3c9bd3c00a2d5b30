/*
 * Caches one JavaDocument per file through soft references, so the garbage collector may drop
 * cached documents. An entry is replaced when the file's modification time differs from the one
 * recorded when the document was created.
 */
package dk.brics.java5.codeanalysis.doc;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class JavaDocumentRepository {

    private Map<File, SoftReference<JavaDocument>> javaDocumentMap = new LinkedHashMap<File, SoftReference<JavaDocument>>();
    private Map<File, Long> fileDate = new LinkedHashMap<File, Long>();

    public JavaDocument getJavaDocument(final File file) {
        final SoftReference<JavaDocument> javaFileRef = javaDocumentMap.get(file);
        final Long lastModified = fileDate.get(file);
        JavaDocument javaFile = javaFileRef != null ? javaFileRef.get() : null;
        // A changed timestamp forces a new document even while the old one is still reachable.
        if (lastModified != null && lastModified.longValue() != file.lastModified()) {
            javaFile = null;
        }
        if (javaFile == null) {
            javaFile = new JavaDocument(file);
            fileDate.put(file, file.lastModified());
            javaDocumentMap.put(file, new SoftReference<JavaDocument>(javaFile));
        }
        return javaFile;
    }
}
