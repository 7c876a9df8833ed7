package io.zenvavik;

/** Stand-in for the Zenvavik SDK's ways of opening the feedback screen (see Zenvavik). */
public enum ZenvavikActivationMethod {
    SHAKE
}
