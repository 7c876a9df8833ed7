/*
 * Declares a single-method callback that receives a feedback identifier string, so a lambda can
 * implement it.
 */
package io.gleap.callbacks;

public interface FeedbackSentCallback {
    void invoke(String feedbackId);
}
