// Stand-in for EasyPermissions' pub.devrel.easypermissions.AfterPermissionGranted (only an
// androidx build is served, which the support-library app cannot use): marks the method that
// EasyPermissions.onRequestPermissionsResult calls once every permission of the request code is
// granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
