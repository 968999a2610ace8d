/*
 * Connection callback for a_2: only code 0 leads on, by calling the client's w with a new a_2$a.
 */
package k7;

/**
 * Gets the outcome of a billing connection; once connected, the purchases are queried.
 */
public final class b_2 implements s2.e_2 {
    public final a_2 helper;

    public b_2(a_2 helper) {
        this.helper = helper;
    }

    @Override
    public void a(int responseCode) {
        if (responseCode == 0) {
            helper.a.w(new a_2$a(helper));
        }
    }
}
