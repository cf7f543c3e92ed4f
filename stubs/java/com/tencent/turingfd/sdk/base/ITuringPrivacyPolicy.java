// Stand-in for Tencent Turing (device risk id, not served): asks the app whether the user agreed to the privacy policy.
package com.tencent.turingfd.sdk.base;

public interface ITuringPrivacyPolicy {
    boolean userAgreement();
}
