/*
 * Sets the status-bar color and icon darkness. setStatusBarCompat picks a vendor-specific
 * reflective path or the standard system-UI flag according to RomType.getBrand, and applies the
 * color only when that path reports success. The vendor helpers reach hidden fields and methods by
 * reflection and return false when those are absent.
 */
package ui.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
   /**
    * colorRes is a resource id, resolved to a color through the window's resources; a null window
    * is ignored.
    */
   public static void setStatusBarColor(Window window, int colorRes) {
      if (window != null) {
         window.setStatusBarColor(window.getContext().getResources().getColor(colorRes));
      }
   }

   /**
    * Reads the bit from the static MEIZU_FLAG_DARK_STATUS_BAR_ICON field and the current value of
    * meizuFlags from the window's LayoutParams, sets or clears the bit, and writes the params back
    * with setAttributes, without which the change is not applied. Any reflection failure is
    * printed and the method returns false.
    */
   public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
      boolean result = false;
      if (window != null) {
         try {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Field darkIconFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkIconFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkIconFlag.getInt((Object)null);
            int flags = meizuFlags.getInt(attributes);
            if (dark) {
               flags |= bit;
            } else {
               flags &= ~bit;
            }

            meizuFlags.setInt(attributes, flags);
            window.setAttributes(attributes);
            result = true;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return result;
   }

   public static void setStatusBarCompat(Window window, int colorRes) {
      boolean applied = false;
      // Below API 23 nothing is changed, including the color.
      if (Build.VERSION.SDK_INT >= 23) {
         RomType.RomBrand brand = RomType.getBrand();
         RomType.RomBrand meizu = RomType.RomBrand.MEI_ZU;
         if (brand == meizu) {
            applied = setMiuiStatusBarDarkIcon(window, true);
         } else if (brand == meizu) {
            applied = setMeizuStatusBarDarkIcon(window, true);
         } else {
            setAndroidStatusBarDarkIcon(window, true);
            applied = true;
         }

         if (applied) {
            setStatusBarColor(window, colorRes);
         }
      }

   }

   /**
    * setExtraFlags takes a value and a mask: passing the flag as both sets it, while 0 with the
    * flag as mask clears it. The standard flag is then set to match.
    */
   public static boolean setMiuiStatusBarDarkIcon(Window window, boolean dark) {
      boolean result = false;
      if (window != null) {
         Class windowClass = window.getClass();
         try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Class[] parameterTypes = new Class[2];
            parameterTypes[0] = Integer.TYPE;
            parameterTypes[1] = Integer.TYPE;
            Method setExtraFlags = windowClass.getMethod("setExtraFlags", parameterTypes);
            if (dark) {
               setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
            } else {
               setExtraFlags.invoke(window, 0, darkModeFlag);
            }

            result = true;
            setAndroidStatusBarDarkIcon(window, dark);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return result;
   }

   public static void setAndroidStatusBarDarkIcon(Window window, boolean dark) {
      if (Build.VERSION.SDK_INT >= 23) {
         View decorView = window.getDecorView();
         int visibility = decorView.getSystemUiVisibility();
         int updated = visibility;
         // 0x2000 is the light status bar flag (dark icons)
         if (dark) {
            updated = visibility;
            if ((visibility & 0x2000) == 0) {
               updated = visibility | 0x2000;
            }
         }

         // The XOR runs only when the bit is set, so it can only clear it, never turn it on.
         if (!dark && (updated & 0x2000) != 0) {
            updated ^= 0x2000;
         }

         decorView.setSystemUiVisibility(updated);
      }
   }
}
