/*
 * A read-only HTML pane that shows a JavaDocument and highlights one line and position in it.
 * setFileLinePosition looks up the document for the position's file in the repository and hands it
 * to setJavaDocument. setJavaDocument replaces the Swing document in a later event-thread task,
 * then queues the highlight as a further task. Each queued task first re-checks the current
 * fields, so work queued for an earlier selection is dropped.
 */
package dk.brics.java5.codeanalysis.doc.gui;

import dk.brics.java5.codeanalysis.doc.JavaDocument;
import dk.brics.java5.codeanalysis.doc.JavaDocumentRepository;
import dk.brics.util.file.FileLinePosition;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

/*
 * Pane for visualizing {@link JavaDocument}
 */
public class JavaDocumentPane extends JTextPane {

	/**
	 * May stay null until getJavaDocumentRepository first needs it and creates a default
	 * repository.
	 */
	private JavaDocumentRepository javaDocumentRepository;
	private FileLinePosition currentFileLinePosition;
	private JavaDocument currentJavaDocument;

	public JavaDocumentPane() {
		setEditable(false);
		setEditorKit(new HTMLEditorKit());
	}

	public JavaDocumentPane(JavaDocumentRepository javaDocumentRepository) {
		this();
		setJavaDocumentRepository(javaDocumentRepository);
	}

	public void setJavaDocumentRepository(JavaDocumentRepository javaDocumentRepository) {
		this.javaDocumentRepository = javaDocumentRepository;
	}

	public JavaDocumentRepository getJavaDocumentRepository() {
		if (javaDocumentRepository == null)
			javaDocumentRepository = new JavaDocumentRepository();
		return javaDocumentRepository;
	}

	public void setFileLinePosition(FileLinePosition fileLinePosition) {
		// Identity comparison: passing the same instance again does nothing, while an equal but
		// distinct position resolves the file again.
		if (fileLinePosition != currentFileLinePosition) {
			currentFileLinePosition = fileLinePosition;
			if (currentFileLinePosition != null)
				setJavaDocument(getJavaDocumentRepository().getJavaDocument(currentFileLinePosition.getFile()));
			else
				setJavaDocument(null);
		}
	}

	public void setJavaDocument(final JavaDocument javaDocument) {
		if (javaDocument != currentJavaDocument) {
			currentJavaDocument = javaDocument;

			if (currentJavaDocument != null) {
				// Captured at call time so the deferred highlight can tell whether a newer
				// position has replaced it.
				final FileLinePosition fileLinePosition = currentFileLinePosition ;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// The document is built inside the task, and the check after it discards
						// the result if another document was selected meanwhile.
						Document document = javaDocument.getDocument(JavaDocumentPane.this);
						if (javaDocument == currentJavaDocument) {
							setDocument(document);
							// Queued as a separate task so the highlight runs only after
							// setDocument has been applied.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									if (fileLinePosition == currentFileLinePosition)
										javaDocument.highlight(JavaDocumentPane.this,
												fileLinePosition.getLine(),
												fileLinePosition.getPos());
								}
							});
						}
					}
				});
			} else {
				// With no document the pane shows an empty document from its HTML kit and is
				// disabled below.
				setDocument(getEditorKit().createDefaultDocument());
			}
			setEnabled(currentJavaDocument != null);

		} else {
			// Same document as before: no reload, only the highlight moves to the new position.
			final FileLinePosition fileLinePosition = currentFileLinePosition;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (fileLinePosition == currentFileLinePosition)
						currentJavaDocument.highlight(JavaDocumentPane.this,
								fileLinePosition.getLine(),
								fileLinePosition.getPos());
				}
			});
		}
	}
}
