package io.zenvavik;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the Zenvavik in-app feedback SDK (a hosted feedback service that can't be had here).
 * It keeps what the app hands it (the identified contact, the activation methods, the button's
 * visibility) and logs an open request; nothing is sent anywhere.
 */
public class Zenvavik {
    private static Zenvavik instance;

    private final Application application;
    private String contactId;
    private ZenvavikSessionProperties contactProperties;
    private ZenvavikActivationMethod[] activationMethods = {ZenvavikActivationMethod.SHAKE};
    private boolean feedbackButtonShown = true;

    private Zenvavik(Application application) {
        this.application = application;
    }

    public static void initialize(String sdkKey, Application application) {
        instance = new Zenvavik(application);
    }

    /** Before initialize, calls go to a detached instance, as the app may identify a user first. */
    public static Zenvavik getInstance() {
        if (instance == null) {
            instance = new Zenvavik(null);
        }
        return instance;
    }

    public void identifyContact(String id, ZenvavikSessionProperties properties) {
        contactId = id;
        contactProperties = properties;
    }

    public void clearIdentity() {
        contactId = null;
        contactProperties = null;
    }

    public void showFeedbackButton(boolean show) {
        feedbackButtonShown = show;
    }

    public void setActivationMethods(ZenvavikActivationMethod[] methods) {
        activationMethods = methods;
    }

    public ZenvavikActivationMethod[] getActivationMethods() {
        return activationMethods;
    }

    public void open() {
        Log.i("Zenvavik", "feedback requested by " + (contactId == null ? "an anonymous user" : contactId));
    }
}
