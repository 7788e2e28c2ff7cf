/*
 * Walks the first-run path through SplashActivity, RegisterActivity, the terms and privacy
 * screens, and LicencesActivity. It checks what each step stores through MyDatabaseHelper and
 * which activity ends on top. A stored user's terms and privacy flags decide where
 * RegisterActivity sends them, so several tests set those flags first with storeUser.
 */
package com.philips.olfapure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.philips.olfapure.data.User;
import com.philips.olfapure.ui.LicencesActivity;
import com.philips.olfapure.ui.PrivacyPolicyActivity;
import com.philips.olfapure.ui.auth.RegisterActivity;

import org.junit.Test;

/** Splash, profile, consent and licences. */
public class OnboardingTest extends HostedTest {

    @Test
    public void splashOpensProfileAfterThreeSeconds() {
        host.launch(SplashActivity.class);
        // Still on the splash at 2.8 s and replaced by 3.2 s, so the delay lies between the two.
        host.settle(2800);
        assertTrue(host.top() instanceof SplashActivity);
        host.settle(400);
        assertTrue(host.top() instanceof RegisterActivity);
    }

    @Test
    public void profileIsSavedAndTermsOpen() {
        host.launch(RegisterActivity.class);
        host.type("etBdate", "30");
        host.tap("txtPersonType");
        // Ms is stored as gender 1 and ThirdParty as diag 1. Submit then opens the terms in
        // PrivacyPolicyActivity.
        host.tap("Ms");
        host.tap("ThirdParty");
        host.tap("Submit");
        User user = storedUser();
        assertEquals(30, user.getBirthYear());
        assertEquals(1, user.getGender());
        assertEquals(1, user.getDiag());
        assertTrue(host.top() instanceof PrivacyPolicyActivity);
        assertTrue(host.screen().contains("# Terms and conditions"));
    }

    @Test
    public void underSixteenOnlyWarns() {
        host.launch(RegisterActivity.class);
        // 15 is below the limit of 16, so only the warning appears. No birth year is stored and
        // the screen stays.
        host.type("etBdate", "15");
        host.tap("Submit");
        assertTrue(host.screen().contains("You must be at least 16 years old"));
        assertEquals(0, storedUser().getBirthYear());
        assertTrue(host.top() instanceof RegisterActivity);
    }

    @Test
    public void registeredUserIsRoutedByStoredConsent() {
        // Routing by stored consent: terms 0 opens the terms, terms 1 with privacy 0 opens the
        // privacy policy, and both at 1 go straight to MainActivity.
        storeUser(40, 0, 0);
        host.launch(RegisterActivity.class);
        assertTrue(host.screen().contains("# Terms and conditions"));

        storeUser(40, 1, 0);
        host.launch(RegisterActivity.class);
        assertTrue(host.screen().contains("# Privacy policy"));

        storeUser(40, 1, 1);
        host.launch(RegisterActivity.class);
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void acceptingTermsThenPrivacyStoresBothAndOpensMain() {
        host.launch(RegisterActivity.class);
        // Submit with no birth date typed still moves on to the terms.
        host.tap("Submit");
        host.tap("Accept");
        assertEquals(1, storedUser().getTerms());
        assertEquals(0, storedUser().getPrivacy());
        assertTrue(host.screen().contains("# Privacy policy"));
        // Back from the privacy policy returns to the terms, so Accept is needed twice more. The
        // first Accept repeats the terms and the second accepts privacy.
        host.back();
        assertTrue(host.screen().contains("# Terms and conditions"));
        host.tap("Accept");
        host.tap("Accept");
        assertEquals(1, storedUser().getPrivacy());
        assertTrue(host.top() instanceof MainActivity);
        // Back from MainActivity reached this way closes the app, not the consent screens.
        host.back();
        assertTrue(host.top() == null || host.top().isFinishing());
    }

    @Test
    public void licencesFromSettingsHideAcceptAndBackCloses() {
        Intent intent = new Intent(host.app, LicencesActivity.class)
                .putExtra("type", "licences").putExtra("isFromSettings", true);
        host.launch(intent);
        assertTrue(host.screen().contains("# Licences"));
        assertEquals(View.GONE, host.top().findViewById(R.id.btnAccept).getVisibility());
        host.back();
        assertTrue(host.top() == null);
    }

    @Test
    public void licencesOutsideSettingsAcceptIntoMainAndBackShowsLicences() {
        // Without a type extra, LicencesActivity opens on the privacy policy, with the licences
        // beneath it.
        host.launch(LicencesActivity.class);
        assertTrue(host.screen().contains("# Privacy policy"));
        host.back();
        assertTrue(host.screen().contains("# Licences"));
        host.back();
        assertTrue(host.top() == null);

        host.launch(LicencesActivity.class);
        // The first Accept stays outside MainActivity; only the second reaches it.
        host.tap("Accept");
        assertFalse(host.top() instanceof MainActivity);
        host.tap("Accept");
        assertTrue(host.top() instanceof MainActivity);
    }
}
