package net.syrevo.jnlp;

import dk.brics.util.log.Log;

import javax.jnlp.ServiceManager;
import javax.jnlp.SingleInstanceListener;
import javax.jnlp.SingleInstanceService;
import javax.jnlp.UnavailableServiceException;

/**
 * Only one instance of the application may be opened at any one time. When an application is
 * opened, it will register a SingleInstanceListener. If the user tries to open another instance of
 * the application, the listener interface, defined below, will activate the existing application
 * and pass along any arguments.
 */
public class SingletonService {
    private static SingleInstanceService singleInstanceService = null;
    private static SingleInstanceListener singleInstanceListener = null;

    /**
     * Receives the arguments of a new activation.
     */
    public interface Listener {
        public void main(String[] args);
    }

    /**
     * Builds the listener before the lookup, so it is set even when the lookup fails. endService
     * needs both fields non-null and so does nothing in that case.
     */
    public static void startService(Listener listener) {
        // register listener
        singleInstanceListener = new SingleInstanceListener() {
            public void newActivation(String[] args) {
                // Catching Throwable keeps an exception from the listener from reaching the
                // service that delivers the activation. It is logged instead.
                try {
                    listener.main(args);
                } catch (Throwable e) {
                    Log.error(e);
                }
            }
        };

        try {
            // get service
            singleInstanceService =
                    (SingleInstanceService) ServiceManager.lookup("javax.jnlp.SingleInstanceService");

            Log.log(SingletonService.class, "Registering singleton listener");

            // add listener to it
            singleInstanceService.addSingleInstanceListener(singleInstanceListener);
        } catch (UnavailableServiceException e) {
            Log.error(e);
            // Clearing the field here makes endService skip removal when no service was found.
            singleInstanceService = null;
        }
    }

    public static void endService() {
        if (singleInstanceService != null && singleInstanceListener != null) {
            Log.log(SingletonService.class, "Unregistering singleton listener");
            singleInstanceService.removeSingleInstanceListener(singleInstanceListener);
            // Clearing both fields makes a second endService call a no-op.
            singleInstanceListener = null;
            singleInstanceService = null;
        }
    }
}
