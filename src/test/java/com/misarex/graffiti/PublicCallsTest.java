/*
 * Checks the public behaviour of the security config, progress view binding and payment response
 * classes directly, without any screen. The config getters are compared by identity. The binding
 * is inflated both from the real layout and through a fake inflater that returns a hand-built
 * root, and the response text is compared whole.
 */
package com.misarex.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.payment.response.PayResponse;
import app.security.ProviderConfig;
import app.security.SecurityConfig;
import app.threeds.views.ProgressViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void providersFallBackToTheGeneralOneAndRandomIsTheConfiguredOrANewOne() {
        // Takes the first two installed JCA providers, so at least two must be registered; only
        // their identity matters.
        Provider general = Security.getProviders()[0];
        Provider key = Security.getProviders()[1];
        ProviderConfig config = new ProviderConfig();
        config.provider = general;
        config.keyProvider = key;
        assertSame(key, config.getKeyProvider());
        // No signature or digest provider is set, so both getters return the general provider.
        assertSame(general, config.getSignatureProvider());
        assertSame(general, config.getDigestProvider());

        SecureRandom random = new SecureRandom();
        assertSame(random, new SecurityConfig(general, random).getRandom());
        // Without a configured random, ProviderConfig gives a non-null SecureRandom that is a
        // different object on each call.
        assertNotNull(config.getRandom());
        assertNotSame(config.getRandom(), config.getRandom());
    }

    @Test
    public void progressViewBindsLogoAndBarAndNamesTheFirstMissingOne() {
        Context context = RuntimeEnvironment.getApplication();
        ProgressViewBinding binding = ProgressViewBinding.inflate(LayoutInflater.from(context));
        assertEquals(com.stripe.android.stripe3ds2.R.id.brand_logo, binding.brandLogo.getId());
        assertEquals(com.stripe.android.stripe3ds2.R.id.progress_bar, binding.progressBar.getId());
        // Both views must sit directly inside the binding's linear layout.
        assertSame(binding.linearLayout, binding.brandLogo.getParent());
        assertSame(binding.linearLayout, binding.progressBar.getParent());

        LinearLayout root = new LinearLayout(context);
        // An empty root fails on brandLogo first; once a view with the logo id is added, the
        // message moves to progressBar, so the binding checks the views in that order.
        assertEquals("Missing required view with ID: brandLogo", missing(root));
        ImageView logo = new ImageView(context);
        logo.setId(com.stripe.android.stripe3ds2.R.id.brand_logo);
        root.addView(logo);
        assertEquals("Missing required view with ID: progressBar", missing(root));
    }

    @Test
    public void payResponseTextIsItsFixedSummary() {
        // A default-built response prints every field in this fixed order, each quoted: the
        // numbers as 0, the flag as false and everything else as null.
        assertEquals("PayResponse{amount = '0',created = '0',confirmationMethod = 'null',isLiveMode = 'false'"
                + ",objectType = 'null',canceledAt = '0',paymentMethodId = 'null',paymentMethod = 'null'"
                + ",paymentMethodTypes = 'null',captureMethod = 'null',clientSecret = 'null',currency = 'null'"
                + ",id = 'null',status = 'null'}", new PayResponse().toString());
    }

    /** Inflates through an inflater whose layout came out as the given root. */
    private static String missing(View root) {
        // cloneInContext returns this same inflater and inflate ignores the layout, so every
        // inflation the binding makes yields the given root.
        LayoutInflater inflater = new LayoutInflater(root.getContext()) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) {
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup parent, boolean attach) {
                return root;
            }
        };
        try {
            ProgressViewBinding.inflate(inflater);
        } catch (NullPointerException e) {
            return e.getMessage();
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("bound without the view");
        return null;
    }
}
