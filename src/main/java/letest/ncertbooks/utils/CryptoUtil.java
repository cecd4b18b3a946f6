/*
 * Makes one encrypted install id and keeps it. initRemoteConfig checks the preferences off the
 * main thread, and only when nothing is stored does it encrypt a new random UUID and commit it;
 * the callback then follows on the main thread. getUuidEncrypt reads the stored value, so it gives
 * the empty default until the first initRemoteConfig has finished.
 */
package letest.ncertbooks.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.helper.task.TaskRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The install's encrypted id: a random UUID, encrypted (AES-GCM) under a key made from the app's
 * security code, kept in the default preferences.
 */
public class CryptoUtil {
    private static final String UUID_ENCRYPT = "uuid_encrypt";

    public interface onRemoteConfigLoad {
        void onRemoteConfigLoad();
    }

    /** The encrypted id, or "" before initRemoteConfig has made it. */
    public static String getUuidEncrypt(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(UUID_ENCRYPT, "");
    }

    /**
     * Off the main thread, makes and keeps the encrypted id when there is none yet, then calls
     * back on the main thread.
     */
    public static void initRemoteConfig(final Context context, final onRemoteConfigLoad callback) {
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (TextUtils.isEmpty(getUuidEncrypt(context))) {
                    String uuid = encrypt(UUID.randomUUID().toString(), SupportUtil.getSecurityCode(context));
                    // commit writes synchronously on this background thread, so the value is
                    // stored before the callback runs.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(UUID_ENCRYPT, uuid).commit();
                }
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                callback.onRemoteConfigLoad();
            }
        });
    }

    private static String encrypt(String value, String securityCode) throws Exception {
        // The first 16 bytes of the SHA-256 digest of the security code form an AES-128 key.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(securityCode.getBytes(StandardCharsets.UTF_8)), 16);
        byte[] iv = new byte[12];
        // Each call uses a fresh random 12-byte nonce, since GCM must not reuse a nonce with the
        // same key.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // The output is the 12 nonce bytes, then the ciphertext with the 16-byte tag that doFinal
        // appends (tag length 128 bits). A 36-character UUID gives 12 + 36 + 16 = 64 bytes, which
        // is 88 Base64 characters.
        byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
