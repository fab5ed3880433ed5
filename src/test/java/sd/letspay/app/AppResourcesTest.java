/*
 * Checks under Robolectric that the app's resources load as declared: the manifest's package,
 * label, icon and theme, every id in the generated R class, and the splash theme's resolved
 * attributes, all read through one application context and its Resources.
 */
package sd.letspay.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void appPackageLoadsWithNameIconAndTheme() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals("sd.letspay.app", info.packageName);
    assertEquals(context.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdResolvesToItsTypeAndName() throws IllegalAccessException {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // R fields are static ints, so the field is read with a null receiver.
        int id = field.getInt(null);
        assertEquals("sd.letspay.app", resources.getResourcePackageName(id));
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // A style named Theme.App.SplashScreen becomes field Theme_App_SplashScreen, so dots turn
        // into underscores before comparing.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
        count++;
      }
    }
    // Adding or removing any resource changes this total and fails the test.
    assertEquals(46, count);
  }

  @Test
  public void splashScreenThemeTakesItsBackgroundAndAppThemeColours() {
    Resources.Theme theme = resources.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedValue value = new TypedValue();
    // Resolving references fills resourceId with the drawable instead of an attribute reference.
    theme.resolveAttribute(android.R.attr.windowBackground, value, true);
    assertEquals(R.drawable.splashscreen, value.resourceId);
    theme.resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(resources.getColor(R.color.colorPrimary, null), value.data);
  }
}
