// Stand-in for the Branch link-attribution library (no registry here serves it): own code written
// from this app's calls; the link data is the opening Uri's query and events go to the log only.
package io.branch.referral.util;

/**
 * Only two of the library's many standard events are defined here.
 */
public enum BRANCH_STANDARD_EVENT {
    START_TRIAL,
    PURCHASE
}
