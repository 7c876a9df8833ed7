package io.gleap;

/** Stand-in for the Gleap SDK's ways of opening the feedback screen (see Gleap). */
public enum GleapActivationMethod {
    SHAKE
}
