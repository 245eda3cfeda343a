// Stand-in for the ads SDK's ad request (the SDK is not served and no ad service is rebuilt).
package d.d.b.a.a;

public class e {

    /** Builds an ad request. */
    public static class a {
        public e a() {
            return new e();
        }
    }
}
