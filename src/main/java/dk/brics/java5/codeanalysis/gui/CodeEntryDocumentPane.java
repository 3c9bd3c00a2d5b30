/*
 * A JavaDocumentPane driven by CodeEntry values: setCodeEntry resolves the entry's file through
 * the repository given to the constructor, and the overridden setJavaDocument loads the document
 * and highlights the entry's line and position. It keeps its own current entry and current
 * document, separate from the superclass fields, and each deferred step compares against them to
 * skip work queued for an earlier entry.
 */
package dk.brics.java5.codeanalysis.gui;

import dk.brics.java5.codeanalysis.CodeEntry;
import dk.brics.java5.codeanalysis.doc.JavaDocument;
import dk.brics.java5.codeanalysis.doc.JavaDocumentRepository;
import dk.brics.java5.codeanalysis.doc.gui.JavaDocumentPane;

import javax.swing.SwingUtilities;
import javax.swing.text.Document;

public class CodeEntryDocumentPane extends JavaDocumentPane {

	/**
	 * Used in place of the superclass repository, which this class never sets.
	 */
	private final JavaDocumentRepository javaDocumentRepository;
	private CodeEntry currentCodeEntry;
	private JavaDocument currentJavaDocument;

	public CodeEntryDocumentPane(JavaDocumentRepository javaDocumentRepository) {
		this.javaDocumentRepository = javaDocumentRepository;
	}

	public void setCodeEntry(CodeEntry codeEntry) {
		// Identity comparison: the same entry instance again leaves document and highlight
		// untouched.
		if (codeEntry != currentCodeEntry) {
			currentCodeEntry = codeEntry;
			if (currentCodeEntry != null)
				setJavaDocument(javaDocumentRepository.getJavaDocument(currentCodeEntry.getFile()));
			else
				setJavaDocument(null);
		}
	}

	@Override
	public void setJavaDocument(final JavaDocument javaDocument) {
		if (javaDocument != currentJavaDocument) {
			currentJavaDocument = javaDocument;

			if (currentJavaDocument != null) {
				// Captured so the queued highlight runs only if this entry is still current when
				// it executes.
				final CodeEntry codeEntry = currentCodeEntry;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						Document document = javaDocument.getDocument(CodeEntryDocumentPane.this);
						if (javaDocument == currentJavaDocument) {
							setDocument(document);
							// Queued after setDocument so the highlight applies to the new
							// document.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									if (codeEntry == currentCodeEntry)
										javaDocument.highlight(CodeEntryDocumentPane.this,
												codeEntry.getLine(),
												codeEntry.getPos());
								}
							});
						}
					}
				});
			} else {
				setDocument(getEditorKit().createDefaultDocument());
			}
			setEnabled(currentJavaDocument != null);

		} else {
			// Same document: only the highlight is moved to the current entry's line and position.
			final CodeEntry codeEntry = currentCodeEntry;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (codeEntry == currentCodeEntry)
						currentJavaDocument.highlight(CodeEntryDocumentPane.this,
								codeEntry.getLine(),
								codeEntry.getPos());
				}
			});
		}
	}
}
