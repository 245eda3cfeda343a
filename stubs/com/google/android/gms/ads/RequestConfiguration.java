// Stand-in for the ads SDK's request configuration (the SDK is not served and no ad service is
// rebuilt): it holds the child-directed tag.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    /**
     * A public field in this stub; the SDK exposes the tag through
     * getTagForChildDirectedTreatment().
     */
    public final int childDirectedTag;

    /**
     * Public in this stub; the SDK builds configurations only through its Builder.
     */
    public RequestConfiguration(int childDirectedTag) {
        this.childDirectedTag = childDirectedTag;
    }

    /** A builder that starts from this configuration. */
    public Builder toBuilder() {
        return new Builder(childDirectedTag);
    }

    /** Builds a request configuration. */
    public static class Builder {
        private int childDirectedTag;

        /**
         * Package-private here and seeded from an existing configuration; the SDK's Builder has a
         * public no-argument constructor.
         */
        Builder(int childDirectedTag) {
            this.childDirectedTag = childDirectedTag;
        }

        /** Sets the child-directed tag. */
        public Builder setTagForChildDirectedTreatment(int tag) {
            childDirectedTag = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(childDirectedTag);
        }
    }
}
