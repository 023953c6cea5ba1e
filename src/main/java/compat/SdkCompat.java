/*
 * Reports whether the device runs API 35 or a preview build of it. API 35 and later answer
 * directly. An API 34 build answers true only when it is a non-release build whose codename sorts
 * at or after the target codename. When the class loads on API 30 and later, it also queries the
 * SDK extension versions for four SDK levels.
 */
package compat;

import kotlin.jvm.internal.Intrinsics;

import android.os.ext.SdkExtensions;

import android.os.Build;

import java.util.Locale;

public abstract class SdkCompat
{
   static {
      // SdkExtensions exists from API 30, so each query is guarded by that level.
      if(! (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
         SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
      }

      if(! (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
         SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
      }

      if(! (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
         SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
      }

      if(! (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
         SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
      }
   }

   public static final boolean isAtLeastVanillaIceCream()
   {
      // A released API 35 or later build needs no codename check.
      if((!(Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM))) {
         return true;
      } else {
         // Devices below API 34 skip this block and fall through to false.
         if(!(Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
             String deviceCodename = "";
             String targetCodename = "";
             String codename = Build.VERSION.CODENAME;
             Intrinsics.checkNotNullExpressionValue(codename, "CODENAME");
             if(!("REL".equals(codename))) {
                 // Uppercasing with the root locale makes the comparison ignore case and the
                 // device locale.
                 deviceCodename = codename.toUpperCase(Locale.ROOT);
                 Intrinsics.checkNotNullExpressionValue(deviceCodename, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                 targetCodename = "VanillaIceCream".toUpperCase(Locale.ROOT);
                 Intrinsics.checkNotNullExpressionValue(targetCodename, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            } else {
                // a released API 34 build is not a preview of the next version
                return false;
            }

            // The comparison is lexicographic: "VANILLAICECREAM" equals the target and gives true,
            // while "UPSIDEDOWNCAKE" sorts before it at 'U' and gives false.
            if (deviceCodename.compareTo(targetCodename) < 0) {
                return false;
            } else {
                return true;
            }
         }
      }
      return false;
   }
}
