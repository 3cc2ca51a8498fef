/*
 * Checks AccountHelper's behaviour for integer account type codes. It covers labels, icons and
 * dialog texts from the resources, reading a bare handle out of pasted addresses, validation, and
 * the URL built to open an account. The installApp helper uses Robolectric's ShadowPackageManager
 * to install a fake app with a version code and a VIEW filter for a URI scheme. That lets the same
 * call be checked without the app, where it gives web URLs, and with it, where it gives app-scheme
 * URLs. The last test ties the AccountTypeRegex constants to the helper's own extraction.
 */
package com.zalviren.carbon.provider.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.zalviren.carbon.R;
import com.zalviren.carbon.provider.enums.AccountTypeRegex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AccountHelperTest {

    /**
     * The Robolectric application. Its package manager is the one installApp changes, and
     * Robolectric gives each test a fresh one, so fake apps do not carry over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Installs an app whose activity views links of that scheme.
     */
    private void installApp(String packageName, long versionCode, String scheme) {
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        // The version code is what facebookAppVersionChoosesTheLinks varies: 3002849 and 3002850
        // give different link forms.
        packageInfo.setLongVersionCode(versionCode);
        packageManager.installPackage(packageInfo);
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        // A package alone does not answer a VIEW intent. The activity, together with a filter
        // carrying the DEFAULT category and the scheme, lets an implicit intent for that scheme
        // resolve to this package.
        packageManager.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packageManager.addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void labelsOfATypeComeFromTheResources() {
        // An unknown code such as 99 falls back to the same label as 10.
        assertEquals("Website", AccountHelper.getVisibleName(10));
        assertEquals("Website", AccountHelper.getVisibleName(99));
        assertEquals("LinkedIn Showcase", AccountHelper.getVisibleName(24));

        assertEquals(R.drawable.ic_facebook, AccountHelper.getDrawableResource(27));
        // 99 falls back to the website icon as well. For 21 the test checks only that the id names
        // a loadable drawable.
        assertEquals(R.drawable.ic_website, AccountHelper.getDrawableResource(99));
        assertNotNull(app.getDrawable(AccountHelper.getDrawableResource(21)));

        assertEquals("Add new handle", app.getString(AccountHelper.getDialogTitle()));
        assertEquals("Please enter your email", app.getString(AccountHelper.getDialogMessage(5)));
        // An unknown type gets the generic prompt.
        assertEquals("Please add the info below", app.getString(AccountHelper.getDialogMessage(99)));

        assertEquals("Instagram username", AccountHelper.getDialogHint(3));
        assertEquals("youtube.com/c/", AccountHelper.getDialogHint(28));
        // For an unknown type the hint is an example domain.
        assertEquals("www.example.com", AccountHelper.getDialogHint(99));
    }

    @Test
    public void preFilledTextIsALinkedInAddressOnlyForProfiles() {
        // Type 7 gets the linkedin.com/in/ prefix, and getRealDetail strips it back off, so the
        // round trip returns the bare handle. Type 15 gets no prefix.
        String preFilled = AccountHelper.getPreFilledText("jane", 7);
        assertEquals("linkedin.com/in/jane", preFilled);
        assertEquals("jane", AccountHelper.getRealDetail(preFilled, 7));
        assertEquals("jane", AccountHelper.getPreFilledText("jane", 15));
    }

    @Test
    public void realDetailIsReadOutOfAddressesAndBareHandles() {
        // Surrounding spaces, the scheme, the m. host and the trailing slash all go, and a bare
        // handle passes through unchanged.
        assertEquals("jane", AccountHelper.getRealDetail(" https://m.facebook.com/jane/ ", 1));
        assertEquals("jane", AccountHelper.getRealDetail("jane", 1));
        // For type 26 the detail is the part after /groups/.
        assertEquals("carbon", AccountHelper.getRealDetail("https://www.facebook.com/groups/carbon", 26));
        // For type 10 the host stays and only the scheme goes.
        assertEquals("example.com", AccountHelper.getRealDetail("https://example.com", 10));
        assertEquals("jane@example.com", AccountHelper.getRealDetail("jane@example.com", 5));
        // Validity accepts the address form as well as a bare handle.
        assertTrue(AccountHelper.isRealDetailValid("instagram.com/jane", 3));
    }

    @Test
    public void phoneInputLosesSpacesBracketsAndDashes() {
        // Spaces, brackets and dashes go, and the leading plus stays.
        assertEquals("+15551234567", AccountHelper.getRealDetail("+1 (555) 123-4567", 8));
        // Letters make a phone entry invalid.
        assertFalse(AccountHelper.isRealDetailValid("555 CALL", 8));
    }

    @Test
    public void hashtagGetsItsHashOnce() {
        // Adding the hash is idempotent: the result is #carbon with or without a hash on the
        // input.
        assertEquals("#carbon", AccountHelper.getRealDetail("carbon", 22));
        assertEquals("#carbon", AccountHelper.getRealDetail("#carbon", 22));
    }

    @Test
    public void blankOrNonMatchingInputGivesNoDetail() {
        // Blank input trims to an empty string, not null, and the empty string is invalid.
        assertEquals("", AccountHelper.getRealDetail("   ", 3));
        assertFalse(AccountHelper.isRealDetailValid("", 3));
        // A non-matching input gives an empty string, not the input back.
        assertEquals("", AccountHelper.getRealDetail("jane.doe", 6));
        // localhost is rejected for type 10.
        assertFalse(AccountHelper.isRealDetailValid("localhost", 10));
    }

    @Test
    public void linksGoToTheWebWhenNoAppOpensThem() {
        assertEquals("https://instagram.com/jane", AccountHelper.getListItemOpenUrl(3, "jane"));
        assertEquals("https://www.facebook.com/jane", AccountHelper.getListItemOpenUrl(1, "jane"));
        assertEquals("mailto:jane@example.com", AccountHelper.getListItemOpenUrl(5, "jane@example.com"));
        assertEquals("weixin://", AccountHelper.getListItemOpenUrl(21, "jane"));
        assertEquals("http://example.com", AccountHelper.getListItemOpenUrl(99, "example.com"));
    }

    @Test
    public void linksGoToTheAppThatOpensThem() {
        // With an app for the instagram scheme installed, type 3 switches to the app link. Type 2
        // stays on the web because no app for it is installed.
        installApp("com.instagram.android", 1, "instagram");
        assertEquals("instagram://user?username=jane", AccountHelper.getListItemOpenUrl(3, "jane"));
        assertEquals("https://twitter.com/jane", AccountHelper.getListItemOpenUrl(2, "jane"));
    }

    @Test
    public void facebookAppVersionChoosesTheLinks() {
        installApp("com.facebook.katana", 3002849, "fb");
        assertEquals("fb://profile?app_scoped_user_id=jane", AccountHelper.getListItemOpenUrl(1, "jane"));
        assertEquals("fb://page/carbon", AccountHelper.getListItemOpenUrl(1, "carbon", true));

        // The second install reuses the package name with a version code one higher. From that
        // version on, links go through facewebmodal, and an all-digit handle becomes a
        // profile.php?id= address.
        installApp("com.facebook.katana", 3002850, "fb");
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/profile.php?id=12345",
                AccountHelper.getListItemOpenUrl(1, "12345"));
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/jane", AccountHelper.getListItemOpenUrl(1, "jane"));
    }

    @Test
    public void hashtagLinkIsUrlEncoded() {
        // The hash becomes %23 and the space becomes + rather than %20.
        assertEquals("https://twitter.com/search?q=%23carbon+2026", AccountHelper.getListItemOpenUrl(22, "#carbon 2026"));
    }

    @Test
    public void fullDetailIsTheWholeAddress() {
        assertEquals("https://linkedin.com/in/jane", AccountHelper.getFullDetail(7, "jane"));
        assertEquals("5551234", AccountHelper.getFullDetail(8, "5551234"));
        assertEquals("http://example.com", AccountHelper.getFullDetail(99, "example.com"));
        assertEquals("https://twitter.com/search?q=%23carbon", AccountHelper.getFullDetail(22, "#carbon"));
    }

    @Test
    public void orderValueGroupsTypesOfOneNetwork() {
        // Type 24 sorts at 14, and the unknown 99 sorts at 3.
        assertEquals(14, AccountHelper.getOrderValue(24));
        assertEquals(3, AccountHelper.getOrderValue(99));
    }

    @Test
    public void regexConstantsReadTheSameHandleAsTheHelper() {
        // Group 6 of the LINKEDIN_COMPANY pattern must hold exactly what getRealDetail returns for
        // type 15 on the same input.
        Matcher matcher = Pattern.compile(AccountTypeRegex.LINKEDIN_COMPANY).matcher("linkedin.com/company/acme");
        assertTrue(matcher.matches());
        assertEquals(AccountHelper.getRealDetail("linkedin.com/company/acme", 15), matcher.group(6));
        // The pattern must match the whole string, and jane.doe does not.
        assertFalse(Pattern.compile(AccountTypeRegex.SNAPCHAT).matcher("jane.doe").matches());
    }
}
