/*
 * Checks that a payment which uses the wallet changes the balance a later basket in the same
 * process shows. payWithWallet stores a login, lets main's start refresh it until actmain opens,
 * then opens actbasket, turns on the wallet and checks out. After the payment settles, nextBasket
 * runs the services the basket started, waits until the stored login has been rewritten by them,
 * closes the dialog, puts a course in the server's basket again and returns the text of a new
 * actbasket. The expected balances are computed from the wallet and basket totals given in the
 * comments.
 */
package ir.zenrevia;

import static ir.zenrevia.ActbasketTest.fa;
import static ir.zenrevia.ActbasketTest.screen;
import static ir.zenrevia.ActbasketTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SrupdatewalletTest extends WithServer {
    final Application app = RuntimeEnvironment.getApplication();

    /** After a settled payment, the next basket of the process offers the wallet the server holds now. */
    @Test
    public void nextBasketShowsTheNewBalance() throws Exception {
        // Ali's wallet (250,000) pays part of his basket (544,000), the bank the rest
        ActivityController<actbasket> c = payWithWallet("demo-token-ali");
        // A partial wallet payment leaves a remainder for the bank, so checkout opens the bank
        // link as the next started activity.
        Intent[] tab = new Intent[1];
        assertTrue(AppHarness.waitUntil(() -> (tab[0] = shadowOf(app).getNextStartedActivity()) != null));
        c.pause().stop();
        String link = tab[0].getDataString();
        // The part of the link after its last '/' is the key that the server's markPaid takes.
        server.markPaid(link.substring(link.lastIndexOf('/') + 1));
        // The return from the bank arrives as a browsable VIEW intent through newIntent, followed
        // by restart and resume, as when the user comes back from the browser.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(ActbasketTest.bankReturn(link))).addCategory(Intent.CATEGORY_BROWSABLE));
        c.restart().resume();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().startsWith(ActbasketTest.PAID)));
        // The wallet was spent completely on the part payment, so the next basket shows a balance
        // of 0.
        assertTrue(nextBasket("09121234567").contains(walletLine(0)));

        // Reza's wallet (2,000,000) pays the whole basket (520,000); no bank
        payWithWallet("demo-token-reza");
        // The wallet covers the whole basket, so no bank link opens and the result dialog ends
        // with BACK.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().endsWith(BACK)));
        // 2,000,000 − 520,000 = 1,480,000 is what the server holds after this payment.
        assertTrue(nextBasket("09351112233").contains(walletLine(1480000)));
    }

    /** The stored login, main's start (its refresh-token reads the wallet), the basket: wallet on, checkout. */
    private ActivityController<actbasket> payWithWallet(String token) throws Exception {
        login(token);
        AppHarness.launch(main.class, null);
        assertTrue(AppHarness.waitUntil(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(actmain.class.getName());
        }));
        ActivityController<actbasket> c = Robolectric.buildActivity(actbasket.class).setup();
        assertTrue(AppHarness.waitUntil(() -> screen(c.get()).contains(ActbasketTest.WALLET)));
        text(c.get(), ActbasketTest.WALLET).performClick();
        ((View) text(c.get(), ActbasketTest.CHECKOUT).getParent()).performClick();
        return c;
    }

    /** The service the paid basket started runs (its reply keeps the login in step); the basket closes,
     *  the user puts a course in it again, and a new basket opens: what it shows. */
    private String nextBasket(String mobile) throws Exception {
        // The login is read before the services run. Their reply rewrites the access file, so a
        // change in the file shows they have finished.
        String login = Files.readString(access().toPath());
        AppHarness.runServices();
        assertTrue(AppHarness.waitUntil(() -> !login.equals(readAccess())));
        // The neutral button closes the paid basket's dialog.
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL);
        server.addToBasket(mobile, "ielts-2");
        actbasket a = Robolectric.buildActivity(actbasket.class).setup().get();
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains(ActbasketTest.WALLET)));
        return screen(a);
    }

    static String walletLine(long balance) {
        // The wallet label followed by the amount, formatted with fa, and the currency label, in
        // parentheses.
        return ActbasketTest.WALLET + " (" + fa(balance) + " " + ActbasketTest.TOMAN + ")";
    }

    static String readAccess() {
        try {
            return Files.readString(access().toPath());
        } catch (java.io.IOException e) {
            // A file that is missing or cannot be read gives "" instead of an exception, so the
            // wait in nextBasket keeps polling.
            return "";
        }
    }
}
