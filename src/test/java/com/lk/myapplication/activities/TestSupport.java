package com.lk.myapplication.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.lk.myapplication.utils.SharedPreferenceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gateway stand-in, started once for the whole run as the README says (ApiClient keeps its
 * first address), and the stored session that the login would leave behind.
 */
final class TestSupport {
    private static String gatewayAddress;
    private static final List<String> gatewayLines = Collections.synchronizedList(new ArrayList<>());

    private TestSupport() {
    }

    static synchronized String gateway() throws IOException, InterruptedException {
        if (gatewayAddress == null) {
            String java = ProcessHandle.current().info().command().orElse("java");
            Process process = new ProcessBuilder(java, "stubs/SmsGateway.java", "0")
                    .directory(new File(System.getProperty("basedir", ".")))
                    .redirectErrorStream(true)
                    .start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String first = out.readLine();
            assertTrue("gateway stand-in did not start: " + first, first != null && first.contains("http://"));
            gatewayAddress = first.substring(first.indexOf("http://"));
            Thread reader = new Thread(() -> {
                try {
                    for (String line; (line = out.readLine()) != null; ) gatewayLines.add(line);
                } catch (IOException ignored) {
                    // the stand-in ended
                }
            });
            reader.setDaemon(true);
            reader.start();
        }
        return gatewayAddress;
    }

    /** The stand-in's "recorded" lines for SMS with this message text, once count of them are there. */
    static List<String> recorded(String message, int count) throws InterruptedException {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 100 && found.size() < count; i++) {
            Thread.sleep(i == 0 ? 0 : 50);
            synchronized (gatewayLines) {
                found = gatewayLines.stream().filter(l -> l.endsWith(" message=" + message)).collect(Collectors.toList());
            }
        }
        return found;
    }

    /** Stores what the login would for this stand-in account (stubs/accounts.txt). */
    static void storeSession(String user, String password, String code, String key, String subCode, String subUser)
            throws Exception {
        SharedPreferenceUtils.setPref(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils.setStringPref(SharedPreferenceUtils.PREF_DOMAIN, gateway());
        SharedPreferenceUtils.setStringPref(SharedPreferenceUtils.PREF_USER_NAME, user);
        SharedPreferenceUtils.setStringPref(SharedPreferenceUtils.PREF_USER_PASS, password);
        SharedPreferenceUtils.setStringPref(SharedPreferenceUtils.PREF_USER_CODE, code);
        SharedPreferenceUtils.setStringPref(SharedPreferenceUtils.PREF_REG, "{\"uniqueid\":\"" + key + "\",\"Users\":[{\"sr_no\":\""
                + subCode + "\",\"userid\":\"" + subUser + "\"}]}");
        SharedPreferenceUtils.setStringPref(SharedPreferenceUtils.PREF_SENDER_ID,
                "{\"senderidList\":[{\"Trans\":\"TRNSID,TRNSTWO\"},{\"Promo\":\"PRMOID\"}]}");
        SharedPreferenceUtils.setStringPref(SharedPreferenceUtils.PREF_GROUP,
                "{\"groupDetails\":[{\"groupName\":\"Regulars\"},{\"groupName\":\"Staff\"}]}");
    }

    /** Starts the screen through its launcher entry in the manifest, as the host does. */
    static <T extends Activity> T launch(Class<T> screen) {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
            if (entry.activityInfo.name.equals(screen.getName())) {
                return Robolectric.buildActivity(screen, main.setClassName(app, entry.activityInfo.name)).setup().get();
            }
        }
        throw new AssertionError(screen.getName() + " is no launcher entry");
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the screen's next message dialog, the progress dialog aside, and gives its text. */
    static String awaitMessage() throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return message(ShadowDialog.getLatestDialog());
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button of the app's own dialog or of a platform one (the date and time pickers). */
    static void clickAndIdle(Dialog dialog, int button) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((android.app.AlertDialog) dialog).getButton(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
