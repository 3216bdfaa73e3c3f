/*
 * Robolectric tests that check the app's package identity against BuildConfig, its label and icon,
 * the window settings its themes resolve to, and that every id in R resolves back to its own entry
 * name. Theme checks go through styled and windowBackground, which build a fresh theme, apply one
 * style and read a single attribute.
 */
package uni.peizhenshi.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void packageIsTheBuildsIdentity() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }

    @Test
    public void applicationHasNameAndIcon() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals("peizhenshi", app.getString(R.string.app_name));
        assertEquals(R.drawable.icon, info.icon);
    }

    @Test
    @Config(sdk = 29)
    public void splashThemesShowSplash() {
        assertEquals(R.drawable.splash, windowBackground(R.style.DCloudSplashTheme));
        assertEquals(R.drawable.splash, windowBackground(R.style.DCloudActivityWithSPlashTheme));
    }

    @Test
    @Config(sdk = 30)
    public void splashThemesShowAndroid11SplashFromApi30() {
        // Same themes as the sdk 29 test, but at API 30 they must resolve to the Android 11 splash
        // drawable instead.
        assertEquals(R.drawable.splash_for_android11, windowBackground(R.style.DCloudSplashTheme));
        assertEquals(R.drawable.splash_for_android11, windowBackground(R.style.DCloudActivityWithSPlashTheme));
    }

    @Test
    public void activityThemeIsOpaqueAndTranslucentThemeSeeThrough() {
        // The default false means a theme that leaves windowIsTranslucent unset still counts as
        // opaque.
        assertFalse(styled(R.style.DCloudActivityTheme, android.R.attr.windowIsTranslucent).getBoolean(0, false));
        // getResourceId yields 0 when the attribute is unset, so any nonzero id means a background
        // resource is set.
        assertNotEquals(0, windowBackground(R.style.DCloudActivityTheme));
        assertTrue(styled(R.style.DCloudTranslucentTheme, android.R.attr.windowIsTranslucent).getBoolean(0, false));
    }

    @Test
    public void pushIconIsADrawable() {
        assertNotNull(app.getDrawable(R.drawable.push));
    }

    @Test
    public void everyIdInRNamesItsResource() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Fields whose names begin with "agc_" are excluded from the name check.
                if (!field.getName().startsWith("agc_")) {
                    // getInt(null) reads the static id value; for example, the field
                    // R.drawable.push must resolve to the entry name "push".
                    assertEquals(field.getName(), res.getResourceEntryName(field.getInt(null)));
                }
            }
        }
    }

    private TypedArray styled(int theme, int attr) {
        Resources.Theme t = app.getResources().newTheme();
        // Passing true lets the style override attributes already present in the theme.
        t.applyStyle(theme, true);
        // Only one attribute is requested, so callers read it at index 0.
        return t.obtainStyledAttributes(new int[] {attr});
    }

    private int windowBackground(int theme) {
        return styled(theme, android.R.attr.windowBackground).getResourceId(0, 0);
    }
}
