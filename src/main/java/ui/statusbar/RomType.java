/*
 * Classifies the device by a lower-cased substring match on Build.MANUFACTURER, checked in a fixed
 * order where the first match wins. A null or unmatched manufacturer gives OTHER.
 */
package ui.statusbar;

import android.os.Build;

/**
 * 手机系统品牌（按 Build.MANUFACTURER 判断）
 */
public class RomType {

    public enum RomBrand {
        MI_UI, MEI_ZU, OTHER
    }

    public static RomBrand getBrand() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return RomBrand.MI_UI;
        } else if (manufacturer.contains("meizu")) {
            return RomBrand.MEI_ZU;
        }
        return RomBrand.OTHER;
    }
}
