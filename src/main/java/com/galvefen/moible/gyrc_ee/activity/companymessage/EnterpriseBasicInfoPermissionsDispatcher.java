/*
 * Runs EnterpriseBasicInfo's photo actions only after their runtime permissions are held. Taking a
 * photo needs CAMERA and WRITE_EXTERNAL_STORAGE, and picking from a file needs
 * READ_EXTERNAL_STORAGE. When the permissions are already granted, the action runs at once.
 * Otherwise a pending request holding the image "type" is stored in a static field and the system
 * dialog is shown. The activity must forward its onRequestPermissionsResult here. That call
 * replays the stored action only if every permission was granted, and it clears the pending
 * request either way.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EnterpriseBasicInfoPermissionsDispatcher {
  /**
   * Request codes 0 and 1 let onRequestPermissionsResult tell the two dialogs apart.
   */
  private static final int REQUEST_TAKEPHOTO = 0;

  /**
   * Holds at most one pending camera request. A new call made before the result arrives replaces
   * the earlier one and its type.
   */
  private static GrantableRequest PENDING_TAKEPHOTO;

  private static final int REQUEST_TAKEPHOTOFROMFILE = 1;

  private static GrantableRequest PENDING_TAKEPHOTOFROMFILE;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_TAKEPHOTOFROMFILE = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private EnterpriseBasicInfoPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(EnterpriseBasicInfo target, int type) {
    // This check is true only when every permission in the array is already granted, so the action
    // runs with no dialog.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto(type);
    } else {
      // The type is kept so the same action can run later, once the permission result comes back.
      PENDING_TAKEPHOTO = new EnterpriseBasicInfoTakePhotoPermissionRequest(target, type);
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void takePhotoFromFileWithPermissionCheck(EnterpriseBasicInfo target, int type) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOFROMFILE)) {
      target.takePhotoFromFile(type);
    } else {
      PENDING_TAKEPHOTOFROMFILE = new EnterpriseBasicInfoTakePhotoFromFilePermissionRequest(target, type);
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOFROMFILE, REQUEST_TAKEPHOTOFROMFILE);
    }
  }

  /**
   * Called from the activity's own permission callback. It runs the stored action only when
   * verifyPermissions reports every result as granted.
   */
  static void onRequestPermissionsResult(EnterpriseBasicInfo target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if(PENDING_TAKEPHOTO != null)
            PENDING_TAKEPHOTO.grant();
        }
       // The pending request is cleared whether or not permission was granted. A denial therefore
       // runs nothing, and a later result cannot replay an old request.
       PENDING_TAKEPHOTO = null;
        break;
      case REQUEST_TAKEPHOTOFROMFILE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if(PENDING_TAKEPHOTOFROMFILE != null)
            PENDING_TAKEPHOTOFROMFILE.grant();
        }
       PENDING_TAKEPHOTOFROMFILE = null;
        break;
      // Unrelated request codes are ignored, so the activity can forward every result here.
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly, so the static pending field does not keep a destroyed activity
   * alive. proceed asks again, grant runs takePhoto with the saved type, and cancel does nothing.
   */
  private static final class EnterpriseBasicInfoTakePhotoPermissionRequest implements GrantableRequest {
    private final WeakReference<EnterpriseBasicInfo> weakTarget;

    private final int type;

    private EnterpriseBasicInfoTakePhotoPermissionRequest(EnterpriseBasicInfo target, int type) {
      this.weakTarget = new WeakReference<EnterpriseBasicInfo>(target);
      this.type = type;
    }

    @Override
    public void proceed() {
      EnterpriseBasicInfo target = weakTarget.get();
      // If the activity has already been collected, nothing is requested.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }

    @Override
    public void grant() {
      EnterpriseBasicInfo target = weakTarget.get();
      if (target == null) return;
      target.takePhoto(type);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * The same pattern for picking a photo from a file: proceed asks again for
   * READ_EXTERNAL_STORAGE, grant calls takePhotoFromFile with the saved type, and cancel does
   * nothing.
   */
  private static final class EnterpriseBasicInfoTakePhotoFromFilePermissionRequest implements GrantableRequest {
    private final WeakReference<EnterpriseBasicInfo> weakTarget;

    private final int type;

    private EnterpriseBasicInfoTakePhotoFromFilePermissionRequest(EnterpriseBasicInfo target,
        int type) {
      this.weakTarget = new WeakReference<EnterpriseBasicInfo>(target);
      this.type = type;
    }

    @Override
    public void proceed() {
      EnterpriseBasicInfo target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOFROMFILE, REQUEST_TAKEPHOTOFROMFILE);
    }

    @Override
    public void grant() {
      EnterpriseBasicInfo target = weakTarget.get();
      // Skips the action when the activity no longer exists.
      if (target == null) return;
      target.takePhotoFromFile(type);
    }

    @Override
    public void cancel() {
    }
  }
}
