// Stand-in for the ads SDK's initialisation status (the SDK is not served and no ad service is
// rebuilt).
package d.d.b.a.a.x;

public class b_2 {
}
