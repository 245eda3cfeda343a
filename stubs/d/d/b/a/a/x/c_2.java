// Stand-in for the ads SDK's initialisation listener (the SDK is not served and no ad service is
// rebuilt).
package d.d.b.a.a.x;

public interface c_2 {
    void a(b_2 status);
}
