/*
 * Runs the activity's takePhoto or takePhotoFromFile at once when the needed runtime permissions
 * are already held; otherwise it stores a pending request and asks the system for them. The
 * activity must pass its permission result to onRequestPermissionsResult, which matches the
 * request code, runs the pending action only if every permission was granted, and clears the
 * pending slot either way. Each flow has one static pending slot, and each pending request holds
 * the activity weakly.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class IdentificationMessageActivityPermissionsDispatcher {
  /**
   * Distinct codes (2 here, 3 below) let onRequestPermissionsResult tell the two flows apart.
   */
  private static final int REQUEST_TAKEPHOTO = 2;

  /**
   * Both camera and external-storage write must be held; a grant of only one still counts as a
   * denial.
   */
  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * One slot per flow: a second call before the result arrives overwrites the first, so only the
   * latest requestType is replayed.
   */
  private static GrantableRequest PENDING_TAKEPHOTO;

  private static final int REQUEST_TAKEPHOTOFROMFILE = 3;

  private static final String[] PERMISSION_TAKEPHOTOFROMFILE = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_TAKEPHOTOFROMFILE;

  private IdentificationMessageActivityPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(IdentificationMessageActivity target, int requestType) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto(requestType);
    } else {
      // requestType is saved for replay: a call with requestType 5 while the camera permission is
      // missing stores 5, shows the system dialog, and on grant calls takePhoto(5).
      PENDING_TAKEPHOTO = new IdentificationMessageActivityTakePhotoPermissionRequest(target, requestType);
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void takePhotoFromFileWithPermissionCheck(IdentificationMessageActivity target,
      int requestType) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOFROMFILE)) {
      target.takePhotoFromFile(requestType);
    } else {
      PENDING_TAKEPHOTOFROMFILE = new IdentificationMessageActivityTakePhotoFromFilePermissionRequest(target, requestType);
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOFROMFILE, REQUEST_TAKEPHOTOFROMFILE);
    }
  }

  /**
   * Results with other request codes fall through to default and are ignored, so the activity can
   * forward every result here.
   */
  static void onRequestPermissionsResult(IdentificationMessageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // If any one permission is denied, the action is skipped.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_TAKEPHOTO != null) {
          PENDING_TAKEPHOTO.grant();
        }
      }
      // Cleared whether or not permission was granted, so an old request cannot fire on a later
      // result.
      PENDING_TAKEPHOTO = null;
      break;
      case REQUEST_TAKEPHOTOFROMFILE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_TAKEPHOTOFROMFILE != null) {
          PENDING_TAKEPHOTOFROMFILE.grant();
        }
      }
      PENDING_TAKEPHOTOFROMFILE = null;
      break;
      default:
      break;
    }
  }

  private static final class IdentificationMessageActivityTakePhotoPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the static pending slot from holding a destroyed activity alive;
     * grant and proceed do nothing once it has been collected.
     */
    private final WeakReference<IdentificationMessageActivity> weakTarget;

    private final int requestType;

    private IdentificationMessageActivityTakePhotoPermissionRequest(IdentificationMessageActivity target,
        int requestType) {
      this.weakTarget = new WeakReference<IdentificationMessageActivity>(target);
      this.requestType = requestType;
    }

    @Override
    public void grant() {
      IdentificationMessageActivity target = weakTarget.get();
      if (target == null) return;
      target.takePhoto(requestType);
    }

    @Override
    public void proceed() {
      IdentificationMessageActivity target = weakTarget.get();
      if (target == null) return;
      // proceed asks again with the same permissions and code, so its result comes back through
      // the same case.
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Same pattern as the camera request, but it replays takePhotoFromFile and only needs read
   * access to external storage.
   */
  private static final class IdentificationMessageActivityTakePhotoFromFilePermissionRequest implements GrantableRequest {
    private final WeakReference<IdentificationMessageActivity> weakTarget;

    private final int requestType;

    private IdentificationMessageActivityTakePhotoFromFilePermissionRequest(
        IdentificationMessageActivity target, int requestType) {
      this.weakTarget = new WeakReference<IdentificationMessageActivity>(target);
      this.requestType = requestType;
    }

    @Override
    public void grant() {
      IdentificationMessageActivity target = weakTarget.get();
      if (target == null) return;
      target.takePhotoFromFile(requestType);
    }

    @Override
    public void proceed() {
      IdentificationMessageActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOFROMFILE, REQUEST_TAKEPHOTOFROMFILE);
    }

    @Override
    public void cancel() {
    }
  }
}
