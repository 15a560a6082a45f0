// Stand-in for the picture picker module's FusionCode: the static-file address that shared images
// are taken from. No address is configured here (empty).
package com.luck.picture.lib;

public class FusionCode {
    public static String SERVER_STATIC_ADDR = "";
}
