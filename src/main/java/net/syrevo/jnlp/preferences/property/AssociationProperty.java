/*
 * Boolean preference that mirrors a desktop file association for one MIME type and extension list
 * via the JNLP IntegrationService. Its listener requests the association while the value is true
 * and removes an existing one when it turns false.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;

import java.util.Arrays;

import javax.jnlp.IntegrationService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;

public class AssociationProperty extends BooleanProperty {
    public AssociationProperty(String page, String group, String name, String label, String description,
                               boolean defaultValue, String mimetype, String[] extensions) {
        super(page, group, name, label, description, defaultValue);
        this.mimetype = mimetype;
        this.extensions = extensions;
        // mimetype and extensions are assigned first because registering calls the listener at
        // once and it reads them; the listener field is already set here since field initialisers
        // run before this constructor body.
        addPropertyListener(listener);
    }

    protected final String mimetype;
    protected final String[] extensions;

    protected PropertyListener listener = new PropertyListener() {
        @Override
        public void onPropertyChange(PropertyEvent<?> event) {
            try {
                IntegrationService integrationService =
                    (IntegrationService) ServiceManager.lookup("javax.jnlp.IntegrationService");
                if (integrationService != null) {
                    boolean hasAssociation = integrationService.hasAssociation(mimetype, extensions);
                    if (getValue()) {
                        Log.log(this, "Requesting association: " + mimetype + ": " + Arrays.toString(extensions));
                        if (!integrationService.requestAssociation(mimetype, extensions)) {
                            // A refused request resets the value to false; that setValue re-enters
                            // this listener, which takes the removal branch before the outer call
                            // logs the status.
                            setValue(false);
                        }
                    } else if (!getValue() && hasAssociation) {
                        Log.log(this, "Removing association: " + mimetype + ": " + Arrays.toString(extensions));
                        integrationService.removeAssociation(mimetype, extensions);
                    }
                    Log.log(this, "Association status for " + mimetype + ": " + Arrays.toString(extensions) + ": " +
                            integrationService.hasAssociation(mimetype, extensions));
                }
            } catch (UnavailableServiceException e) {
                Log.log(e);
            }
        }
    };
}
