/*
 * Keeps a static flag that onHasPermission sets; nothing here clears it.
 */
package org.cocos2dx.cpp;

public class SDKUtil {
    public static boolean hasPermission;

    public static void onHasPermission() {
        hasPermission = true;
    }
}
