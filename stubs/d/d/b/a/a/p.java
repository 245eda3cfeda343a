// Stand-in for the ads SDK's request configuration (the SDK is not served and no ad service is
// rebuilt): it holds the child-directed tag.
package d.d.b.a.a;

public class p {
    public static final int TAG_UNSPECIFIED = -1;

    public final int childDirectedTag;

    public p(int childDirectedTag) {
        this.childDirectedTag = childDirectedTag;
    }

    /** A builder that starts from this configuration. */
    public a a() {
        return new a(childDirectedTag);
    }

    /** Builds a request configuration. */
    public static class a {
        private int childDirectedTag;

        a(int childDirectedTag) {
            this.childDirectedTag = childDirectedTag;
        }

        /** Sets the child-directed tag (1: treat requests as child-directed). */
        public a b(int tag) {
            childDirectedTag = tag;
            return this;
        }

        public p a() {
            return new p(childDirectedTag);
        }
    }
}
