// Stand-in for the Branch link-attribution library (no registry here serves it): own code written
// from this app's calls; the link data is the opening Uri's query and events go to the log only.
package io.branch.referral;

public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
