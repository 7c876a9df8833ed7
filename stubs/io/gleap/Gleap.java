package io.gleap;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the Gleap in-app feedback SDK (a hosted feedback service that can't be had here).
 * It keeps what the app hands it (the identified contact, the activation methods, the button's
 * visibility) and logs an open request; nothing is sent anywhere.
 */
public class Gleap {
    private static Gleap instance;

    private final Application application;
    private String contactId;
    private GleapSessionProperties contactProperties;
    private GleapActivationMethod[] activationMethods = {GleapActivationMethod.SHAKE};
    private boolean feedbackButtonShown = true;

    private Gleap(Application application) {
        this.application = application;
    }

    public static void initialize(String sdkKey, Application application) {
        // The SDK key is ignored, and nothing here connects to Gleap's service.
        instance = new Gleap(application);
    }

    /** Before initialize, calls go to a detached instance, as the app may identify a user first. */
    public static Gleap getInstance() {
        if (instance == null) {
            instance = new Gleap(null);
        }
        return instance;
    }

    public void identifyContact(String id, GleapSessionProperties properties) {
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

    public void setActivationMethods(GleapActivationMethod[] methods) {
        activationMethods = methods;
    }

    public GleapActivationMethod[] getActivationMethods() {
        return activationMethods;
    }

    public void open() {
        Log.i("Gleap", "feedback requested by " + (contactId == null ? "an anonymous user" : contactId));
    }
}
