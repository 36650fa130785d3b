// Stand-in for PermissionsDispatcher (not served): a pending request run once permission is given.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
