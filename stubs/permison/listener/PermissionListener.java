// Stand-in for the permison library's listener, which no registry here serves. Written from its only
// caller, LoginActivity.
package permison.listener;

public interface PermissionListener {

    /** Every permission asked for is granted. */
    void havePermission();

    /** At least one permission asked for was refused. */
    void requestPermissionFail();
}
